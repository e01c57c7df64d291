/*
 * Counts items currently present against a cap; a negative max means unlimited, and the count
 * never drops below zero.
 */
package com.dorrinex.hurryjump.model.items;

public class StatItem {

	private int actuel;
	private int max;

	public boolean isNeeded() {
		return ((max < 0) || (actuel < max));
	}

	public void added() {
		actuel++;
	}

	public void removed() {
		actuel--;
		if (actuel < 0) {
			actuel = 0;
		}
	}

	public StatItem(int actuel, int max) {
		this.actuel = actuel;
		this.max = max;
	}
}
