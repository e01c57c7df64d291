/*
 * Abstract callbacks that receive general and friends ranking strings and add a score.
 */
package com.dorrinex.hurryjump.Views;

public abstract class DorrinexFrameworkView {

	public abstract void gotGeneralRanking(String ranks);
	public abstract void gotFriendsRanking(String friendsRanks);
	public abstract void addScoreRanking();
}
