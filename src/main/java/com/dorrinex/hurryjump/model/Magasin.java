/*
 * Holds five public lists, all empty at first, of weapons, jetpacks, jumper items, shields and
 * explosions. The class adds no behavior, so callers fill and read the lists directly and share
 * them through the instance.
 */
package com.dorrinex.hurryjump.model;

import com.dorrinex.hurryjump.model.explosions.Explosion;
import com.dorrinex.hurryjump.model.items.ItemJumper;
import com.dorrinex.hurryjump.model.items.Jetpack;
import com.dorrinex.hurryjump.model.items.Shield;
import com.dorrinex.hurryjump.model.weapons.Weapon;

import java.util.ArrayList;

public class Magasin {

	public ArrayList<Weapon> weapons = new ArrayList<Weapon>();
	public ArrayList<Jetpack> jetpacks = new ArrayList<Jetpack>();
	public ArrayList<ItemJumper> itemsJumper = new ArrayList<ItemJumper>();
	public ArrayList<Shield> shields = new ArrayList<Shield>();
	public ArrayList<Explosion> explosions = new ArrayList<Explosion>();
	public Magasin() {
		
	}
}
