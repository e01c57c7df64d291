package com.dorrinex.hurryjump.model.data;

/**
 * Holds no state and loads nothing. Constructing it has no effect.
 */
public class LoadTextures
{
	public LoadTextures()
	{
	}
}
