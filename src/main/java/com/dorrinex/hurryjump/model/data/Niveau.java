/*
 * Holds one level: its id, name, required experience and credit gain. Levels are linked one-way
 * through nextNiveau into a chain, and a level counts as the last one when it has no successor.
 */
package com.dorrinex.hurryjump.model.data;

public class Niveau
{

	private int id;
	private String nom;
	private int experienceRequise;
	/**
	 * Null until nextNiveau(Niveau) is called, so a newly built level reports isLast() true.
	 */
	private Niveau nextNiveau;
	private int gainCredit;

	public Niveau(int id, String nom, int experienceRequise, int gain)
	{
		this.id = id;
		this.nom = nom;
		this.experienceRequise = experienceRequise;

		// Stored as given. The constructor does not check the range or sign of any of its
		// arguments.
		gainCredit = gain;
	}

	public int gainCredit()
	{
		return gainCredit;
	}

	public boolean isLast()
	{
		return nextNiveau == null;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getNom()
	{
		return nom;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public int getExperienceRequise()
	{
		return experienceRequise;
	}

	public void setExperienceRequise(int experienceRequise)
	{
		this.experienceRequise = experienceRequise;
	}

	public Niveau getNextNiveau()
	{
		return nextNiveau;
	}

	/**
	 * Sets the successor. Passing null makes this level the last one again.
	 */
	public void nextNiveau(Niveau nextNiveau)
	{
		this.nextNiveau = nextNiveau;
	}

}
