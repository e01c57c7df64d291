/*
 * Friend record ordered by best score, highest first: compareTo returns -1 when this score is
 * larger, so sorting puts the top scorer at index 0, and equal scores compare as 0. A non-Friend
 * argument throws ClassCastException.
 */
package com.dorrinex.hurryjump.model.data;

public class Friend implements Comparable{
	
	public String fbUid;
	public String name;
	public String urlImage;
	public String prenom;
	public int bestScore;
	public int level;
	
	public Friend(String fbUid, String name, String urlImage, String prenom) {
		super();
		this.fbUid = fbUid;
		this.name = name;
		this.urlImage = urlImage;
		this.prenom = prenom;
	}
	
	public Friend(String fbUid, String name, String urlImage, int bestScore, int level) {
		super();
		this.fbUid = fbUid;
		this.name = name;
		this.urlImage = urlImage;
		this.bestScore = bestScore;
		this.level = level;
	}

	@Override
	public int compareTo(Object other) {
		return this.bestScore == ((Friend)other).bestScore ? 0 : (this.bestScore > ((Friend)other).bestScore ? -1 : 1);
	}

}
