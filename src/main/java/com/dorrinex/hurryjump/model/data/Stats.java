/*
 * Holds the player's progress and current-run counters, backed by the private SharedPreferences
 * file "gameSave". getStats fills the fields from that file, or sets first-game defaults when the
 * file is empty and can then pull the profile from the web service. saveStats writes a subset of
 * the fields back, and checkDefi writes single challenge keys straight to the file. Call getStats
 * after construction; otherwise only niveau is set from the saved data path.
 */
package com.dorrinex.hurryjump.model.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.handlers.NiveauHandler;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.Magasin;

import java.util.Map;

import org.json.JSONObject;

public class Stats
{

	private int vie;
	private int credits;
	/**
	 * Holds only the amount from the most recent addCredits call, not a running total.
	 */
	private int creditsGagnes = 0;
	private int experience;
	private int experienceTotale;
	private int nbEnnemisTues;
	private int nbMaxEnnemisTues;
	private int score;
	private int nbPartiesJouees;
	private int nbRebonds;
	private int nbMaxRebonds;
	private int hauteurMaxAtteinte;
	private int hauteurActuelle;
	/**
	 * Counter for the current run. initCoins resets it, and it is never written to preferences.
	 */
	private int coins;

	public void addCoins()
	{
		coins++;
	}

	public void initCoins()
	{
		coins = 0;
	}

	public int getCoins()
	{
		return coins;
	}

	private SharedPreferences gameData;
	/**
	 * Replaced by each method that writes, so getGameDataEditor returns the editor from the last
	 * write, or null before any write.
	 */
	private SharedPreferences.Editor gameDataEditor;
	private Magasin magasin;
	private Jumper jumper;

	/**
	 * Stored as an int, where 1 means connected. setFacebookConnected can only set it to 1; the
	 * other value it can take comes from getStats.
	 */
	private int facebookConnect;

	public int getNbDefisObtenus()
	{
		return nbDefisObtenus;
	}

	public void setNbDefisObtenus(int nbDefisObtenus)
	{
		this.nbDefisObtenus = nbDefisObtenus;
	}

	/**
	 * Neither getStats nor saveStats reads or writes this field, so it lives in memory only.
	 */
	private int nbDefisObtenus;
	/**
	 * Loaded by getStats from keys "defi1" to "defi25" in groups of five: H from 1 to 5, P from 6
	 * to 10, E from 11 to 15, R from 16 to 20, A from 21 to 25. These values are persisted only
	 * through checkDefi.
	 */
	private int defiH1;
	private int defiH2;
	private int defiH3;
	private int defiH4;
	private int defiH5;
	private int defiP1;
	private int defiP2;
	private int defiP3;
	private int defiP4;
	private int defiP5;
	private int defiE1;
	private int defiE2;
	private int defiE3;
	private int defiE4;
	private int defiE5;
	private int defiR1;
	private int defiR2;
	private int defiR3;
	private int defiR4;
	private int defiR5;
	private int defiA1;
	private int defiA2;
	private int defiA3;
	private int defiA4;
	private int defiA5;
	private int pub;
	private String prenom;
	private String pseudo;

	public String getPrenom()
	{
		return prenom;
	}

	public void setPrenom(String pr)
	{
		prenom = pr;
	}

	public void setPub(int b)
	{
		pub = b;
	}

	public int getPub()
	{
		return pub;
	}

	private String urlImage;

	public void setFbUid(String id)
	{
		fbUid = id;
	}

	public String getFbUid()
	{
		return fbUid;
	}

	private String fbUid;

	public void setUrlImg(String url)
	{
		urlImage = url;
	}

	public String getImg()
	{
		return urlImage;
	}

	public boolean isFacebookConnected()
	{
		return facebookConnect == 1;
	}

	public void setFacebookConnected()
	{
		facebookConnect = 1;
	}

	private Niveau niveau;

	private NiveauHandler niveauHandler;

	private boolean firstGame;

	public Stats(HurryJumpActivity activity, NiveauHandler niveauH, Magasin magasin, Jumper jumper)
	{
		gameData = activity.getSharedPreferences("gameSave", Context.MODE_PRIVATE);
		niveauHandler = niveauH;
		this.magasin = magasin;
		this.jumper = jumper;
		// Starts at level 1 as given by the handler, so niveau has a value before getStats or the
		// web callback replaces it.
		this.niveau = niveauHandler.getNiveau(1);
	}

	/**
	 * Writes and commits one key right away. For example, defiNbr 7 writes "defi7", which getStats
	 * later reads into defiP2. The matching field changes only on the next getStats.
	 */
	public void checkDefi(int defiNbr, int objectifReussi)
	{
		gameDataEditor = gameData.edit();
		gameDataEditor.putInt("defi" + defiNbr, objectifReussi);
		gameDataEditor.commit();
	}

	public void getUserFromWebService()
	{
		Log.v("user", "getUserFromService");
		// The fields are updated only inside the callback, so they keep their current values until
		// it runs.
		HurryJumpActivity.dorrinexBase.getUser(new ICallback()
		{

			@Override
			public void callback(JSONObject json)
			{
				Log.v("user", "callback" + json.toString());
				try
				{
					// All six values are read before any field is assigned. If a key is missing,
					// the method throws before assignment and the fields and saved file are left
					// unchanged.
					JSONObject results = json.getJSONObject("results");
					Log.v("user", "tmp" + results.length());
					int cre = results.getInt("credits");
					int niv = results.getInt("lv");
					int exp = results.getInt("xp");
					int nbEne = results.getInt("obstaclesTotal");
					int nbRb = results.getInt("rebondsTotal");
					int nbParties = results.getInt("partiesTotal");
					Log.v("user", "niv " + niv + " nbE" + nbEne);

					niveau = niveauHandler.getNiveau(niv);
					credits = cre;
					experienceTotale = exp;
					nbPartiesJouees = nbParties;
					nbRebonds = nbRb;
					nbEnnemisTues = nbEne;
					// Persists the fetched values at once, which gives later getStats calls a
					// non-empty file.
					saveStats();

				}
				catch (Exception e)
				{
					Log.v("user", "Jumper stats Exception" + e.getMessage());
				}

				// This is a separate try block, so the store items are still requested when
				// reading the stats fails.
				try
				{
					jumper.getMagasinItems(magasin, magasin.weapons, magasin.jetpacks, magasin.itemsJumper, magasin.shields,
							magasin.explosions);
				}
				catch (Exception e)
				{
					Log.v("user", "Magasin Exception" + e.getMessage());
				}

			}
		});
	}

	/**
	 * Any entry at all in the file counts as a returning player. The int fields unbox their
	 * values, so every key listed here must have been stored with a matching type, including all
	 * 25 defi keys.
	 */
	public void getStats()
	{
		Map<String, ?> allData = gameData.getAll();
		Log.v("user", "allData" + allData.size());
		if (allData.size() > 0)
		{
			firstGame = false;
			score = (Integer) allData.get("score");
			fbUid = (String) allData.get("fbuid");
			pseudo = (String) allData.get("pseudo");
			urlImage = (String) allData.get("urlImage");
			prenom = (String) allData.get("prenom");
			pub = (Integer) allData.get("nopub");
			int niveauId = (Integer) allData.get("niveauId");
			niveau = niveauHandler.getNiveau(niveauId);
			facebookConnect = (Integer) allData.get("facebookConnect");
			vie = (Integer) allData.get("vie");
			credits = (Integer) allData.get("credits");
			experienceTotale = (Integer) allData.get("experienceTotale");
			// Reads the key "nbEnnemisTues" into the max field, the same field saveStats writes
			// under that key.
			nbMaxEnnemisTues = (Integer) allData.get("nbEnnemisTues");
			nbPartiesJouees = (Integer) allData.get("nbPartiesJouees");
			nbMaxRebonds = (Integer) allData.get("nbRebonds");
			hauteurMaxAtteinte = (Integer) allData.get("hauteurMaxAtteinte");
			defiH1 = (Integer) allData.get("defi1");
			defiH2 = (Integer) allData.get("defi2");
			defiH3 = (Integer) allData.get("defi3");
			defiH4 = (Integer) allData.get("defi4");
			defiH5 = (Integer) allData.get("defi5");
			defiP1 = (Integer) allData.get("defi6");
			defiP2 = (Integer) allData.get("defi7");
			defiP3 = (Integer) allData.get("defi8");
			defiP4 = (Integer) allData.get("defi9");
			defiP5 = (Integer) allData.get("defi10");
			defiE1 = (Integer) allData.get("defi11");
			defiE2 = (Integer) allData.get("defi12");
			defiE3 = (Integer) allData.get("defi13");
			defiE4 = (Integer) allData.get("defi14");
			defiE5 = (Integer) allData.get("defi15");
			defiR1 = (Integer) allData.get("defi16");
			defiR2 = (Integer) allData.get("defi17");
			defiR3 = (Integer) allData.get("defi18");
			defiR4 = (Integer) allData.get("defi19");
			defiR5 = (Integer) allData.get("defi20");
			defiA1 = (Integer) allData.get("defi21");
			defiA2 = (Integer) allData.get("defi22");
			defiA3 = (Integer) allData.get("defi23");
			defiA4 = (Integer) allData.get("defi24");
			defiA5 = (Integer) allData.get("defi25");
		}
		else
		{
			// On an empty file, vie starts at 70 and the level at 1. The profile is fetched only
			// when the activity reports a web service connection.
			vie = 70;
			firstGame = true;
			niveau = niveauHandler.getNiveau(1);
			if (HurryJumpActivity._webServConnected)
			{
				getUserFromWebService();
			}
		}
	}

	/**
	 * Commits synchronously. The level is saved by id, and getStats rebuilds it through the
	 * handler; the saved name and required experience are not read back. The defi fields, coins,
	 * experience, nbRebonds, nbEnnemisTues and hauteurActuelle are not written here.
	 */
	public void saveStats()
	{
		gameDataEditor = gameData.edit();
		gameDataEditor.putInt("score", score);
		gameDataEditor.putInt("niveauId", niveau.getId());
		gameDataEditor.putString("niveauNom", niveau.getNom());
		gameDataEditor.putInt("niveauExperienceRequise", niveau.getExperienceRequise());
		gameDataEditor.putInt("vie", vie);
		gameDataEditor.putInt("credits", credits);
		gameDataEditor.putInt("experienceTotale", experienceTotale);
		gameDataEditor.putInt("nbEnnemisTues", nbMaxEnnemisTues);
		gameDataEditor.putInt("nbPartiesJouees", nbPartiesJouees);
		gameDataEditor.putInt("nbRebonds", nbMaxRebonds);
		gameDataEditor.putInt("hauteurMaxAtteinte", hauteurMaxAtteinte);
		gameDataEditor.putInt("facebookConnect", facebookConnect);
		gameDataEditor.putString("pseudo", pseudo);
		gameDataEditor.putString("fbuid", fbUid);
		gameDataEditor.putString("urlImage", urlImage);
		gameDataEditor.putString("prenom", prenom);
		gameDataEditor.putInt("nopub", pub);

		gameDataEditor.commit();

	}

	public void firstGameDone()
	{
		firstGame = false;
	}

	/**
	 * True only after getStats has found an empty file, until firstGameDone is called. The flag
	 * itself is not saved.
	 */
	public boolean firstGame()
	{
		return firstGame;
	}

	public void setVie(int vie)
	{
		this.vie = vie;
	}

	/**
	 * Subtracts with no lower bound. For example, vie 70 followed by lessVie(80) leaves vie at
	 * -10.
	 */
	public void lessVie(int vie)
	{
		this.vie = this.vie - vie;

	}

	public void setCredits(int credits)
	{
		this.credits = credits;
	}

	/**
	 * Adds to the total but replaces creditsGagnes. For example, credits 100, then addCredits(30)
	 * and addCredits(5), gives credits 135 and creditsGagnes 5.
	 */
	public void addCredits(int credits)
	{
		this.creditsGagnes = credits;
		this.credits = this.credits + credits;
	}

	public void setExperience(int experience)
	{
		this.experience = experience;
	}

	/**
	 * Unlike addCredits, this changes only the total. The experience field is left as it is.
	 */
	public void addExperienceTotale(int experience)
	{
		setExperienceTotale(getExperienceTotale() + experience);
	}

	public void setNbEnnemisTues(int nbEnnemisTues)
	{
		this.nbEnnemisTues = nbEnnemisTues;
	}

	public void setScore(int score)
	{
		this.score = score;
	}

	public void setNbPartiesJouees(int nbPartiesJouees)
	{
		this.nbPartiesJouees = nbPartiesJouees;
	}

	public void setNbRebonds(int nbRebonds)
	{
		this.nbRebonds = nbRebonds;
	}

	public void setNiveau(Niveau niveau)
	{
		this.niveau = niveau;
	}

	/**
	 * Updates the record only on a strictly greater value and returns whether it did. With a max
	 * of 12, passing 12 returns false and passing 13 returns true. The record setters below follow
	 * the same rule.
	 */
	public boolean setNbMaxRebonds(int nbR)
	{
		boolean nouveauRecord = false;
		if (nbR > nbMaxRebonds)
		{
			nbMaxRebonds = nbR;
			nouveauRecord = true;
		}
		return nouveauRecord;
	}

	public boolean setNbMaxEnnemisTue(int nbE)
	{
		boolean nouveauRecord = false;
		if (nbE > nbMaxEnnemisTues)
		{
			nbMaxEnnemisTues = nbE;
			nouveauRecord = true;
		}
		return nouveauRecord;
	}

	public boolean setHauteurMaxAtteinte(int hauteurMax)
	{
		boolean nouveauRecord = false;
		if (hauteurMax > hauteurMaxAtteinte)
		{
			this.hauteurMaxAtteinte = hauteurMax;
			nouveauRecord = true;
		}
		return nouveauRecord;
	}

	public int getHauteurMaxAtteinte()
	{
		return hauteurMaxAtteinte;
	}

	public void initializeHauteur()
	{
		hauteurActuelle = 0;
	}

	/**
	 * Keeps the highest value of the run. For example, 50 then 40 leaves 50. Only
	 * initializeHauteur lowers it, back to 0.
	 */
	public void setHauteurActuelle(int hauteur)
	{
		if (hauteur > hauteurActuelle)
		{
			hauteurActuelle = hauteur;
		}
	}

	public int getHauteurActuelle()
	{
		return hauteurActuelle;
	}

	public int getVie()
	{
		return vie;
	}

	public int getCredits()
	{
		return credits;
	}

	public int getExperience()
	{
		return experience;
	}

	public int getNbMaxEnnemisTues()
	{
		return nbMaxEnnemisTues;
	}

	public int getNbEnnemisTues()
	{
		return nbEnnemisTues;
	}

	public int getScore()
	{
		return score;
	}

	public int getNbPartiesJouees()
	{
		return nbPartiesJouees;
	}

	public int getNbMaxRebonds()
	{
		return nbMaxRebonds;
	}

	public int getNbRebonds()
	{
		return nbRebonds;
	}

	public Niveau getNiveau()
	{
		return niveau;
	}

	public int getExperienceTotale()
	{
		return experienceTotale;
	}

	public void setExperienceTotale(int experienceTotale)
	{
		this.experienceTotale = experienceTotale;
	}

	public SharedPreferences getGameData()
	{
		return gameData;
	}

	public SharedPreferences.Editor getGameDataEditor()
	{
		return gameDataEditor;
	}

	public NiveauHandler getNiveauHandler()
	{
		return niveauHandler;
	}

	public int getFacebookConnect()
	{
		return facebookConnect;
	}

	public int getDefiH1()
	{
		return defiH1;
	}

	public int getDefiH2()
	{
		return defiH2;
	}

	public int getDefiH3()
	{
		return defiH3;
	}

	public int getDefiH4()
	{
		return defiH4;
	}

	public int getDefiH5()
	{
		return defiH5;
	}

	public int getDefiP1()
	{
		return defiP1;
	}

	public int getDefiP2()
	{
		return defiP2;
	}

	public int getDefiP3()
	{
		return defiP3;
	}

	public int getDefiP4()
	{
		return defiP4;
	}

	public int getDefiP5()
	{
		return defiP5;
	}

	public int getDefiE1()
	{
		return defiE1;
	}

	public int getDefiE2()
	{
		return defiE2;
	}

	public int getDefiE3()
	{
		return defiE3;
	}

	public int getDefiE4()
	{
		return defiE4;
	}

	public int getDefiE5()
	{
		return defiE5;
	}

	public int getDefiR1()
	{
		return defiR1;
	}

	public int getDefiR2()
	{
		return defiR2;
	}

	public int getDefiR3()
	{
		return defiR3;
	}

	public int getDefiR4()
	{
		return defiR4;
	}

	public int getDefiR5()
	{
		return defiR5;
	}

	public int getDefiA1()
	{
		return defiA1;
	}

	public int getDefiA2()
	{
		return defiA2;
	}

	public int getDefiA3()
	{
		return defiA3;
	}

	public int getDefiA4()
	{
		return defiA4;
	}

	public int getDefiA5()
	{
		return defiA5;
	}

	public String getPseudo()
	{
		return pseudo;
	}

	public void setPseudo(String pseudo)
	{
		this.pseudo = pseudo;
	}

}
