package com.dorrinex.hurryjump.util;

import java.util.Random;

/**
 * The shared random source of the game world.
 */
public class Randomize {

	public static final Random random = new Random();
}
