/*
 * Three strength levels; moving planks map them to speeds 2, 4 and 6.
 */
package com.dorrinex.hurryjump.model.planches;

public enum Force {
	Faible,
	Moyen,
	Fort
}
