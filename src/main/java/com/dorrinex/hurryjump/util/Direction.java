package com.dorrinex.hurryjump.util;

/**
 * A mutable velocity, in pixels per tick.
 */
public class Direction {

	private float x;
	private float y;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
