/*
 * Switches the game's overlays as play moves between states, with one HUD of each kind built at
 * construction over the world's shared stats. Each HUD receives this manager, so it can reach the
 * camera and the world through it. changeGameState first records the new state in the world, then
 * shows or hides the launch spring and ramp, pauses or resumes music, toggles the ad banner and
 * picks the HUD the camera draws. Some states chain: restart resets the world and recurses into
 * start, and resume ends by storing play.
 */
package com.dorrinex.hurryjump.screens;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.Views.ClassementView;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.DoodleWorld.ChangeGameState;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.Friend;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.data.Stats;
import com.dorrinex.hurryjump.model.items.Pinceau;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.ChangeableText;

public class HudManager{
	public LaunchHUD launchHUD;
	public GameHUD gameHUD;
	public ResultHUD resultHUD;
	private RechargeHUD rechargeHUD;
	public LevelUpHUD levelUpHUD;
	public BestScoreHUD bestScoreHUD;
	private Camera camera;
	private DoodleWorld doodleWorld;
	private Engine engine;
	public DoodleWorld getDoodleWorld() {
		return doodleWorld;
	}
	/**
	 * The world must already expose its views, stats and jumper, and DoodleWorld._activity must be
	 * set, because the HUD constructors read them here.
	 */
	public HudManager(Camera camera, DoodleWorld doodleWorld, Engine engine){
		this.camera = camera;
		this.doodleWorld = doodleWorld;
		this.engine = engine;
		launchHUD = new LaunchHUD(this, doodleWorld.views, DoodleWorld._activity);
		gameHUD = new GameHUD(this, doodleWorld.getStats());
		resultHUD = new ResultHUD(this, doodleWorld.getStats(),DoodleWorld._activity);
		rechargeHUD = new RechargeHUD(this, doodleWorld.getStats(),camera, DoodleWorld._activity);
		levelUpHUD = new LevelUpHUD(this, doodleWorld.getStats(),DoodleWorld._activity);
		bestScoreHUD = new BestScoreHUD(this, doodleWorld.getStats(),DoodleWorld._activity, doodleWorld.getJumper());
		
	}
	public void setGameHUDScore(int score){
		gameHUD.update(score);
	}

	public void updateLaunchHUD(Stats stats){
		launchHUD.update(stats);

	}


	/**
	 * The state is stored before the switch, so whatever the world runs next already sees it;
	 * resume and recharge then store a state again at their end.
	 */
	public void changeGameState(ChangeGameState state){
		
		doodleWorld.setStateGame(state);
		switch (state) {
		case start:
			
			
			doodleWorld.gestionBackground(0);


			doodleWorld.getLaunchRessort().getRessort().setVisible(true);
			doodleWorld.getLaunchRessort().getRampe().setVisible(true);
			doodleWorld.fondHurry().setVisible(true);

			launchHUD.update(doodleWorld.getStats());
			if (Jumper.stats.isFacebookConnected()){
				int index = 0 ;
				// When the ranked list is empty a fetch is requested, and the loop walks whatever
				// the list holds at that moment.
				if(ClassementView.friendsRanked.isEmpty()) {
					ClassementView.getFriends();
				}
				// Friend i takes the marker rectangle and label at index i, so
				// DoodleWorld.rectangles and positions need at least as many entries as there are
				// ranked friends.
				for (final Friend f : ClassementView.friendsRanked){
					final Rectangle rToShow = DoodleWorld.rectangles.get(index);
					// A higher best score places the marker further up: a best score of 120 gives
					// y = -600.
					rToShow.setPosition(0, -f.bestScore*5); //create an indicator for each friend
					final ChangeableText friendToShow = DoodleWorld.positions.get(index);
					friendToShow.setText(""+ f.prenom);
					// The label sits just above its rectangle, raised by its own height plus half
					// the rectangle's width.
					friendToShow.setPosition(0, rToShow.getY()-friendToShow.getHeight()-rToShow.getWidth()/2);

					index ++;
				}
			}
			camera.setHUD(launchHUD);
			// Loops frames 0 to 3, showing them for 1000, 100, 40 and 100 ms, so the first frame
			// holds longest.
			doodleWorld.getJumperStart().animate(new long[]{1000, 100, 40, 100},0,3, true);
			break;

		case play:
			DoodleWorld._activity.setVisible(HurryJumpActivity._adL);
			doodleWorld.getLaunchRessort().getRessort().setVisible(false);
			doodleWorld.getLaunchRessort().getRampe().setVisible(false);


			gameHUD.replaySprite.setVisible(false);
			// During play, screen touches go straight to the jumper.
			doodleWorld.getMainScene().setOnSceneTouchListener(doodleWorld.getJumper());
			
			
			gameHUD.init();

			// The overheat gauge, its effect and its background appear only when the jumper holds
			// a weapon.
			if (doodleWorld.getJumper().getArmeActuelle() == null){
				gameHUD.surchauffeActuelle.setVisible(false);
				gameHUD.effetSurchauffe.setVisible(false);
				gameHUD.fondSurchauffe.setVisible(false);
			} else {
				gameHUD.surchauffeActuelle.setVisible(true);
				gameHUD.effetSurchauffe.setVisible(true);
				gameHUD.fondSurchauffe.setVisible(true);
			}
			break;

		case fail :
			// The banner is hidden and its slot stopped only when getPub() returns 0.
			if(Jumper.stats.getPub() == 0){
				DoodleWorld._activity.setInvisible(HurryJumpActivity._adL);
				DoodleWorld._activity.getAd()
						.stopBanner(String.valueOf(HurryJumpActivity._currentBannerSlotId));
			}
			if (LoadSounds.inGameMusic.isPlaying())
				LoadSounds.inGameMusic.pause();

			doodleWorld.getLaunchRessort().getRessort().setVisible(false);
			doodleWorld.getLaunchRessort().getRampe().setVisible(false);

			doodleWorld.getJumperStart().setVisible(false);

			
			gameHUD.showAltimetre();

			LoadSounds.gameOver.play();
			break;

		case pause : 
			DoodleWorld._activity.setInvisible(HurryJumpActivity._adL);
			if (LoadSounds.inGameMusic.isPlaying())
				LoadSounds.inGameMusic.pause();
			break;

		case resume : 
			DoodleWorld._activity.setVisible(HurryJumpActivity._adL);
			// Music comes back only when sound isn't muted and the track isn't already playing.
			if (!LoadSounds.isMuted && !LoadSounds.inGameMusic.isPlaying())
				LoadSounds.inGameMusic.resume();
			camera.setHUD(gameHUD);
			// Resume is transient: the world ends up in play, which is also what getStateGame
			// reports.
			doodleWorld.setStateGame(ChangeGameState.play);

			break;

		case recharge : 
			camera.setHUD(rechargeHUD);

			doodleWorld.getJumperStart().setVisible(false);

			doodleWorld.setStateGame(ChangeGameState.recharge);
			break;

		case restart : 
			if (LoadSounds.inGameMusic.isPlaying())
				LoadSounds.inGameMusic.pause();
			if (!LoadSounds.isMuted && !LoadSounds.introMusic.isPlaying())
				LoadSounds.introMusic.resume();
			// After clearing the game, the call to start below stores start and redoes its setup,
			// including the launch HUD and friend markers.
			doodleWorld.clearGame();
			doodleWorld.gestionBackground(0);

			doodleWorld.getLaunchRessort().getRessort().setVisible(true);
			doodleWorld.getLaunchRessort().getRampe().setVisible(true);

			doodleWorld.getJumperStart().setVisible(true);

			changeGameState(ChangeGameState.start);
			break;

		case begin :
			// The world is initialized before the launch sprites are shown, and the altimeter
			// shown on fail is hidden again.
			doodleWorld.initialize();
			if (LoadSounds.introMusic.isPlaying())
				LoadSounds.introMusic.pause();

			doodleWorld.getLaunchRessort().getRessort().setVisible(true);
			doodleWorld.getLaunchRessort().getRampe().setVisible(true);

			doodleWorld.getJumperStart().setVisible(true);

			gameHUD.hideAltimetre();

			LoadSounds.launch.play();
			LoadSounds.launchSound.play();

			break;

		case bonusFinger :
			// The camera keeps its X and moves vertically to the jumper; the button is then
			// centred on it, e.g. centre 240 and width 100 give x = 140.
			camera.setCenter(camera.getCenterX(), doodleWorld.getJumper().getY());
			gameHUD.boutonQTE.setVisible(true);
			gameHUD.effetQTE.setVisible(true);
			gameHUD.flecheQTE.setVisible(true);
			gameHUD.fondRouge.setVisible(true);
			gameHUD.boutonQTE.setPosition(camera.getCenterX()-(gameHUD.boutonQTE.getWidth()/2), gameHUD.boutonQTE.getY());
			break;
		case classicBonus :


			// Only a Pinceau item recentres the camera; any other item shows the same button at
			// the current camera position.
			if (doodleWorld.getJumper().getItemJumper() instanceof Pinceau) //all class should implement the attribut x to center the camera on the platform
				camera.setCenter(camera.getCenterX(), doodleWorld.getJumper().getY());
			gameHUD.boutonQTE.setVisible(true);
			gameHUD.effetQTE.setVisible(true);
			gameHUD.flecheQTE.setVisible(true);
			gameHUD.fondRouge.setVisible(true);
			gameHUD.boutonQTE.setPosition(camera.getCenterX()-(gameHUD.boutonQTE.getWidth()/2), gameHUD.boutonQTE.getY());
			break;
		default:
			break;
		}
	}
	/**
	 * The state is read back from the world, so it reflects any change made outside this manager.
	 */
	public ChangeGameState getStateGame(){
		return doodleWorld.getGameState();
	}

	public Camera getCamera() {
		return camera;
	}
}
