/*
 * An empty class with a no-argument constructor and no state.
 */
package com.dorrinex.hurryjump.model.data;

public class LoadTextures
{
	public LoadTextures()
	{
	}
}
