/*
 * Runs one game of a vertical jumping game on AndEngine. It builds the scene, stacks boards,
 * background patterns, coins, enemies and pickups above the player, and drives them all from a
 * repeating timer whose callback switches on the current ChangeGameState. During play each tick
 * updates the jumper and then each object list; items below the camera are dropped and replaced
 * above the topmost one. updateScore may then move to the next difficulty and spawn more items,
 * and centrageCamera decides whether a drop below the camera means fail or a bonus state. The
 * constructor prepares the title screen and initialize starts a run. clearGame, posted from the
 * fail state, detaches everything and removes the engine's update handlers, so initialize must run
 * again before the next game.
 */
package com.dorrinex.hurryjump.model;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorManager;
import android.util.Log;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.Views.ViewsManager;
import com.dorrinex.hurryjump.handlers.ArmesHandler;
import com.dorrinex.hurryjump.handlers.DifficultyHandler;
import com.dorrinex.hurryjump.handlers.ItemHandler;
import com.dorrinex.hurryjump.handlers.NiveauHandler;
import com.dorrinex.hurryjump.model.data.Difficulty;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.data.Stats;
import com.dorrinex.hurryjump.model.enemies.Enemy;
import com.dorrinex.hurryjump.model.enemies.EnemyBoss;
import com.dorrinex.hurryjump.model.enemies.EnemyMouvantX;
import com.dorrinex.hurryjump.model.enemies.EnemyMouvantY;
import com.dorrinex.hurryjump.model.enemies.EnemyNormal;
import com.dorrinex.hurryjump.model.enemies.EnemyRocket;
import com.dorrinex.hurryjump.model.explosions.AtomicBomb;
import com.dorrinex.hurryjump.model.items.Coin;
import com.dorrinex.hurryjump.model.items.Finger;
import com.dorrinex.hurryjump.model.items.ItemJetpack;
import com.dorrinex.hurryjump.model.items.ItemShield;
import com.dorrinex.hurryjump.model.items.Jetpack;
import com.dorrinex.hurryjump.model.items.Shield;
import com.dorrinex.hurryjump.model.planches.Force;
import com.dorrinex.hurryjump.model.planches.Planche;
import com.dorrinex.hurryjump.model.weapons.Projectile;
import com.dorrinex.hurryjump.screens.GameHUD;
import com.dorrinex.hurryjump.screens.HudManager;
import com.dorrinex.hurryjump.util.Randomize;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * Holds the state shared by the constructor, initialize, the timer callback and clearGame; the
 * scene and activity are static so other code can reach them without an instance.
 */
public class DoodleWorld {

	/**
	 * Owns the spring, ramp and start sprite shown during begin and during the first part of play;
	 * created once in the constructor and reset by initializeBeginning.
	 */
	private LaunchRessort launchRessort;

	private Camera camera;
	public ViewsManager views;
	private Engine engine;

	/**
	 * Zero-size rectangles attached in this order act as layers: patterns go under repereFond, the
	 * title image and arrows under repereImageFond, and boards under reperePlanche, so boards draw
	 * over the background.
	 */
	private Rectangle repereFond = new Rectangle(0, 0, 0, 0);
	private Rectangle repereImageFond = new Rectangle(0, 0, 0, 0);
	private Rectangle reperePlanche = new Rectangle(0, 0, 0, 0);

	private SensorManager sensorManager;
	/**
	 * Single joining sprite placed between the last pattern of one texture and the first of the
	 * next; it waits off-screen at x = -offset.
	 */
	private Sprite raccord;
	/**
	 * Set by the constructor and used for dialogs, strings and the ad calls.
	 */
	public static HurryJumpActivity _activity;

	private Sprite fondHurry;
	private AnimatedSprite flecheAnime1;
	private AnimatedSprite flecheAnime2;
	private AnimatedSprite flecheAnime3;

	private DifficultyHandler difficultyHandler;
	private Difficulty difficultyActuelle;
	private ArmesHandler armesHandler;
	private ItemHandler itemsHandler;
	private NiveauHandler niveauHandler;

	private Jumper jumper;

	private List<Planche> planches;

	private List<Coin> coins;

	private ArrayList<Enemy> enemiesNormaux;
	private ArrayList<Enemy> enemiesMouvantX;
	private ArrayList<Enemy> enemiesMouvantY;
	private ArrayList<Enemy> enemiesBoss;
	private ArrayList<Enemy> enemiesRocket;


	/**
	 * Background pattern sprites, the last one in the list being the highest; removeMotif places
	 * each new pattern relative to that last element.
	 */
	private ArrayList<Sprite> motifs;

	private AnimatedSprite effectCoin;
	private AnimatedSprite explosion;
	private AnimatedSprite explosionBoss;

	/**
	 * Created in initialize only when a weapon is equipped, so it stays null otherwise; readers
	 * check for null and synchronize on the list itself.
	 */
	private ArrayList<Projectile> projectiles;

	private ArrayList<ItemJetpack> itemsJetpacks;
	private ArrayList<ItemShield> itemsShield;

	/**
	 * Camera centre captured at construction; begin and clearGame put the camera back here.
	 */
	private float cameraCenterX;
	private float cameraCenterY;

	/**
	 * Repeating timer registered by initialize, normally every 0.024 s and every 0.2 s after a hit
	 * during bullet time.
	 */
	private TimerHandler updateHandler;

	private Magasin magasin;
	private HudManager hudManager;

	/**
	 * Set outside this class; play shows the matching help text once and clears the flag.
	 */
	public static boolean tutoCanonToDo = false;
	public static boolean tutoExplosionToDo = false;

	/**
	 * Current state, read by the timer's switch on every tick and written through setStateGame and
	 * by the quit dialog.
	 */
	ChangeGameState changeGameState;

	/**
	 * Static so it is reachable without an instance; the constructor overwrites it with each new
	 * scene.
	 */
	public static Scene mainScene;

	/**
	 * False until the first begin tick starts the spring; clearGame resets it so the next begin
	 * starts the spring again.
	 */
	private boolean launchInitialized;

	/**
	 * Distance used to park sprites off-screen to the left and, in clearGame, to move the arrows
	 * to y = -2000.
	 */
	private int offset = 1000;

	/**
	 * Vertical step between patterns: 80 for plain and rounded ones, 115 for rectangle, circle and
	 * second-rectangle ones.
	 */
	private static int ecartMotifs = 80;
	private static int ecartMotifsRectangle = 115;
	/**
	 * Tick counter for the launch delay in the begin state.
	 */
	private int launchTicks;

	/**
	 * Keeps the first-game help from appearing more than once for this instance.
	 */
	private boolean tutoDone = false;
	
	/**
	 * Twenty 25 by 3 markers created at x = -1000, out of view; the constructor puts them in the
	 * static rectangles list and attaches them to the scene.
	 */
	public Rectangle rectangleFriend = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend2 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend3 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend4 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend5 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend6 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend7 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend8 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend9 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend10 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend11 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend12 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend13 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend14 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend15 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend16 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend17 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend18 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend19 = new Rectangle(-1000, 0, 25, 3);
	public Rectangle rectangleFriend20 = new Rectangle(-1000, 0, 25, 3);
	
	/**
	 * Static lists that the constructor fills with the twenty texts and twenty rectangles of the
	 * instance being built.
	 */
	public static ArrayList<ChangeableText> positions = new ArrayList<ChangeableText>();
	public static ArrayList<Rectangle> rectangles = new ArrayList<Rectangle>();
	
	/**
	 * In AndEngine a ChangeableText sizes its buffer from its initial text, so this 36-character
	 * placeholder sets the longest text each label can later show; each starts at x = -1000.
	 */
	public ChangeableText positionFriend = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend2 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend3 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend4 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend5 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend6 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend7 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend8 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend9 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend10 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend11 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend12 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend13 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend14 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend15 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend16 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend17 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend18 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend19 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	public ChangeableText positionFriend20 = new ChangeableText(-1000, 0, HurryJumpActivity.font20,"************************************");
	
	
	/**
	 * Tick counter for the two bonus states: gestionEffetQT blinks the prompt in ten-tick steps,
	 * above 100 the prompt is hidden, and above 150 the game fails. play, initialize and
	 * centrageCamera reset it to 0.
	 */
	private int QTtime = 0;

	/**
	 * True when the next pattern created should start a new texture with the joining sprite;
	 * updateScore sets it on each difficulty change and removeMotif clears it in every case except
	 * 0.
	 */
	boolean newMotif=true;

	/**
	 * Y values of items spawned since the last difficulty change; a spawner that computes a y
	 * equal to one of these exactly shifts its item by a fixed amount.
	 */
	private ArrayList<Float> positionItems = new ArrayList<Float>();

	/**
	 * Order matters: the shop and jumper exist before the views, touch listener and HUD read them,
	 * the layer rectangles are attached before the friend labels so the labels draw above them,
	 * and the title image and arrows are created before initializeBeginning positions them.
	 */
	public DoodleWorld(Camera camera, Scene scene, Engine engine,
			HurryJumpActivity activity, SensorManager sensorManager,
			ViewsManager views) {
		this.camera = camera;
		mainScene = scene;
		this.engine = engine;
		_activity = activity;
		this.sensorManager = sensorManager;
		this.views = views;

		cameraCenterX = this.camera.getCenterX();
		cameraCenterY = this.camera.getCenterY();

		magasin = new Magasin();

		// The level and shop handlers are created before the jumper, and the jumper takes the shop
		// in its constructor.
		initializeNiveaux(activity);
		initializeMagasin(activity);
		initializeJumper(activity);

		views.facebookView.setStats(jumper.getStats());
		views.setJumper(jumper);
		// The jumper is both the scene's touch listener and a registered touch area.
		scene.setOnSceneTouchListener(jumper);
		scene.registerTouchArea(jumper);

		jumper.getMagasinItems(magasin, magasin.weapons, magasin.jetpacks, magasin.itemsJumper, magasin.shields, magasin.explosions);

		views.setChangeGameState(ChangeGameState.splash);
		views.updateCategorie(magasin, jumper);
		views.updateDefis(jumper);
		views.updateShop(magasin, jumper);

		// The HUD manager needs this world and the engine; the two notifiers are given it right
		// away so their updates reach the HUD.
		hudManager = new HudManager(camera, this, engine);

		HurryJumpActivity.addNotifier.setHudManager(hudManager);
		HurryJumpActivity.earnedPointsNotifier.setHudManager(hudManager);

		hudManager.updateLaunchHUD(jumper.getStats());
		// The launch HUD is the first HUD shown.
		camera.setHUD(hudManager.launchHUD);

		// Any child scene is cleared before the three layer rectangles are attached as the first
		// scene children.
		mainScene.clearChildScene();
		mainScene.attachChild(repereFond);
		mainScene.attachChild(repereImageFond);
		mainScene.attachChild(reperePlanche);

		launchInitialized = false;
		launchRessort = new LaunchRessort(mainScene, this);
		// The joining sprite is only created here; removeMotif attaches and moves it later.
		raccord = new Sprite(-offset, 0, HurryJumpActivity.textureRegionRaccord);
		
		positions.add(positionFriend);
		positions.add(positionFriend2);
		positions.add(positionFriend3);
		positions.add(positionFriend4);
		positions.add(positionFriend5);
		positions.add(positionFriend6);
		positions.add(positionFriend7);
		positions.add(positionFriend8);
		positions.add(positionFriend9);
		positions.add(positionFriend10);
		positions.add(positionFriend11);
		positions.add(positionFriend12);
		positions.add(positionFriend13);
		positions.add(positionFriend14);
		positions.add(positionFriend15);
		positions.add(positionFriend16);
		positions.add(positionFriend17);
		positions.add(positionFriend18);
		positions.add(positionFriend19);
		positions.add(positionFriend20);
		
		// The labels are attached after the layer rectangles, so they draw above patterns and
		// boards.
		for(ChangeableText cT : positions){
			mainScene.attachChild(cT);
			
		}
		
		rectangles.add(rectangleFriend);
		rectangles.add(rectangleFriend2);
		rectangles.add(rectangleFriend3);
		rectangles.add(rectangleFriend4);
		rectangles.add(rectangleFriend5);
		rectangles.add(rectangleFriend6);
		rectangles.add(rectangleFriend7);
		rectangles.add(rectangleFriend8);
		rectangles.add(rectangleFriend9);
		rectangles.add(rectangleFriend10);
		rectangles.add(rectangleFriend11);
		rectangles.add(rectangleFriend12);
		rectangles.add(rectangleFriend13);
		rectangles.add(rectangleFriend14);
		rectangles.add(rectangleFriend15);
		rectangles.add(rectangleFriend16);
		rectangles.add(rectangleFriend17);
		rectangles.add(rectangleFriend18);
		rectangles.add(rectangleFriend19);
		rectangles.add(rectangleFriend20);
		
		for(Rectangle r : rectangles){
			mainScene.attachChild(r);
		}
		
		// When the stats' pub value equals 1 the banner for the current slot is stopped.
		if(Jumper.stats.getPub()==1){
			_activity.getAd().stopBanner(""+HurryJumpActivity._currentBannerSlotId);
		}
		
		views.coinView.update();
		
		// Each arrow gets its own clone of the tiled region because an AnimatedSprite keeps its
		// current frame in its region; sharing one region would make the three arrows switch
		// frames together.
		flecheAnime1=new AnimatedSprite(-offset,0,HurryJumpActivity.textureRegionFlecheFondAnime.clone());
		flecheAnime2=new AnimatedSprite(-offset,0,HurryJumpActivity.textureRegionFlecheFondAnime.clone());
		flecheAnime3=new AnimatedSprite(-offset,0,HurryJumpActivity.textureRegionFlecheFondAnime.clone());
		
		// Each arrow advances one frame every 220 ms and loops.
		flecheAnime1.animate(220);
		flecheAnime2.animate(220);
		flecheAnime3.animate(220);
		
		fondHurry=new Sprite(-offset, 0, HurryJumpActivity.textureRegionMotifHurry);
		
		// Runs before the title image and arrows are attached to repereImageFond, so they get
		// their starting positions first.
		initializeBeginning();

		repereImageFond.attachChild(fondHurry);
		repereImageFond.attachChild(flecheAnime1);
		repereImageFond.attachChild(flecheAnime2);
		repereImageFond.attachChild(flecheAnime3);
	}

	public Scene getMainScene() {
		return mainScene;
	}

	public HudManager getHudManager() {
		return hudManager;
	}

	public LaunchRessort getLaunchRessort() {
		return launchRessort;
	}

	/**
	 * Detaches are posted to the update thread so the entity tree is not changed while the engine
	 * walks it; the same holds for the four methods below.
	 */
	public void removePlancheSprite(final Planche planche) {
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				reperePlanche.detachChild(planche);
			}
		});
	}

	public void removeMotifSprite(final Sprite _sprite) {
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				repereFond.detachChild(_sprite);
			}
		});
	}

	/**
	 * Detaches from whatever entity is the scene's first child, not from the scene itself.
	 */
	public void removeFirstAnimatedSprite(final AnimatedSprite _sprite) {
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mainScene.getFirstChild().detachChild(_sprite);
			}
		});
	}

	public void removeAnimatedSprite(final AnimatedSprite _sprite) {
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mainScene.detachChild(_sprite);
			}
		});
	}

	/**
	 * Used for shield pickups, which are attached straight to the scene.
	 */
	public void removeSprite(final DoodleSprite _sprite) {
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mainScene.detachChild(_sprite);
			}
		});
	}

	public NiveauHandler getNiveauHandler() {
		return niveauHandler;
	}

	private void initializeNiveaux(HurryJumpActivity activity) {
		niveauHandler = new NiveauHandler(activity);
	}

	/**
	 * Shows the play button and a dialog that cannot be dismissed with Back. Yes destroys the ad
	 * and kills the whole process. No cancels the dialog and turns play into pause.
	 */
	public void showQuitDialog() {
		hudManager.gameHUD.playSprite.setVisible(true);
		AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
		builder.setMessage(_activity.getString(R.string.really_quit))
		.setCancelable(false)
		.setPositiveButton(_activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog,
					final int id) {
				_activity.getAd().onDestroy();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		})
		.setNegativeButton(_activity.getString(R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog,
					final int id) {
				dialog.cancel();
				// Only play becomes pause, and the field is set directly rather than through the
				// HUD manager; other states are left as they are.
				if (changeGameState == ChangeGameState.play) {
					changeGameState = ChangeGameState.pause;
				}
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Resets the spring, rebuilds the thirty starting patterns, centres the title image 50 px from
	 * the top, and places the three arrows at y = -2500 at the centre, the left edge and the right
	 * edge.
	 */
	public void initializeBeginning(){
		launchRessort.initialize();
		initializeMotifs();
		// Replaces any starting pattern already 1600 px or more below the jumper's current y.
		updateMotifs();
		
		fondHurry.setPosition(cameraCenterX-fondHurry.getWidth()/2,50);

		flecheAnime1.setPosition(cameraCenterX-flecheAnime1.getWidth()/2,-2500);
		flecheAnime2.setPosition(0,-2500);
		// 480 is the screen width assumed throughout this class, so this puts the third arrow
		// flush with the right edge.
		flecheAnime3.setPosition(480-flecheAnime3.getWidth(),-2500);

		flecheAnime1.setVisible(true);
		flecheAnime2.setVisible(true);
		flecheAnime3.setVisible(true);

	}

	public Sprite fondHurry(){
		return fondHurry;
	}

	/**
	 * Blinks the bonus prompt in ten-tick steps of QTtime. In each step from 0–9, 20–29, 40–49 and
	 * 60–69 the glow is hidden and the arrow sits 200 px above the button; in the steps in between
	 * it sits 150 px above and the glow shows. For example QTtime 25 hides the glow and puts the
	 * arrow at button y - 200. From 80 on nothing changes, so the last pose stays.
	 */
	public void gestionEffetQT() {
		if (QTtime < 10) {
			hudManager.gameHUD.effetQTE.setVisible(false);
			hudManager.gameHUD.flecheQTE.setPosition(hudManager.gameHUD.flecheQTE.getX(), hudManager.gameHUD.boutonQTE.getY() - 200);
		} else if (QTtime < 20) {
			hudManager.gameHUD.flecheQTE.setPosition(hudManager.gameHUD.flecheQTE.getX(), hudManager.gameHUD.boutonQTE.getY() - 150);
			hudManager.gameHUD.effetQTE.setVisible(true);
		} else if (QTtime < 30) {
			hudManager.gameHUD.effetQTE.setVisible(false);
			hudManager.gameHUD.flecheQTE.setPosition(hudManager.gameHUD.flecheQTE.getX(), hudManager.gameHUD.boutonQTE.getY() - 200);
		} else if (QTtime < 40) {
			hudManager.gameHUD.flecheQTE.setPosition(hudManager.gameHUD.flecheQTE.getX(), hudManager.gameHUD.boutonQTE.getY() - 150);
			hudManager.gameHUD.effetQTE.setVisible(true);
		} else if (QTtime < 50) {
			hudManager.gameHUD.effetQTE.setVisible(false);
			hudManager.gameHUD.flecheQTE.setPosition(hudManager.gameHUD.flecheQTE.getX(), hudManager.gameHUD.boutonQTE.getY() - 200);
		} else if (QTtime < 60) {
			hudManager.gameHUD.flecheQTE.setPosition(hudManager.gameHUD.flecheQTE.getX(), hudManager.gameHUD.boutonQTE.getY() - 150);
			hudManager.gameHUD.effetQTE.setVisible(true);
		} else if (QTtime < 70) {
			hudManager.gameHUD.effetQTE.setVisible(false);
			hudManager.gameHUD.flecheQTE.setPosition(hudManager.gameHUD.flecheQTE.getX(), hudManager.gameHUD.boutonQTE.getY() - 200);
		} else if (QTtime < 80) {
			hudManager.gameHUD.flecheQTE.setPosition(hudManager.gameHUD.flecheQTE.getX(), hudManager.gameHUD.boutonQTE.getY() - 150);
			hudManager.gameHUD.effetQTE.setVisible(true);
		}
	}

	/**
	 * Darkens the sky linearly with height in hundreds: each unit lowers red by 0.01, green by
	 * 0.004 and blue by 0.002. At hauteur 5 the colour is about (0.017, 0.760, 0.841), and red
	 * reaches zero a little before 7.
	 */
	public void gestionBackground(int hauteur) {
		mainScene.setBackground(new ColorBackground(0.06666667f - hauteur * 0.01f,
				0.78039217f - hauteur * 0.004f,
				0.8509804f - hauteur * 0.002f));
	}

	/**
	 * Posted to the update thread; it hides every board, enemy, coin and pickup without removing
	 * any of them, so they stay in their lists until clearGame empties them.
	 */
	public void hideItems(){
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				for (final Planche p : planches) {
					p.setVisible(false);
				}
				for (final Enemy e : enemiesNormaux) {
					e.setVisible(false);
				}
				for (final Enemy e : enemiesMouvantX) {
					e.setVisible(false);
				}
				for (final Enemy e : enemiesMouvantY) {
					e.setVisible(false);
				}
				for (final Enemy e : enemiesRocket) {
					e.setVisible(false);
				}
				for (final Enemy e : enemiesBoss) {
					e.setVisible(false);
				}
				for (final Coin c : coins) {
					c.setVisible(false);
				}
				if (itemsJetpacks.size() > 0) {
					for (final ItemJetpack i : itemsJetpacks) {
						i.setVisible(false);
					}
				}
				if (itemsShield.size() > 0) {
					for (final ItemShield i : itemsShield) {
						i.setVisible(false);
					}
				}
			}
		});
	}

	/**
	 * Starts a run. It sets difficulty 0 and the starting objects, resets the jumper and attaches
	 * its gear around it, creates the effect sprites and registers the 0.024 s timer. The coin,
	 * enemy and pickup lists are created only when null and are topped up to the difficulty's
	 * counts, so anything left in them counts toward those counts.
	 */
	public void initialize() {
		QTtime = 0;
		// Must come first because the board, coin, enemy and pickup setups all read
		// difficultyActuelle.
		initializeDifficulty(_activity);
		initializePlanches();
		initializeCoins();
		initializeEnemies();
		initializeJetpacks();
		initializeShields();

		// The jumper already exists from the constructor, so the setups above could read its
		// equipped jetpack and shield; here it is reset at the camera's centre x and y = -600.
		initializeJumper(_activity);
		if (jumper.getItemJumper() != null) {
			mainScene.attachChild(jumper.getItemJumper());
			jumper.getItemJumper().setVisible(false);
		}
		// Strong and medium jetpacks are attached before the jumper so they draw behind it, while
		// a weak one is attached after the jumper further down and draws in front.
		if ((jumper.getJetpackActuel() != null) && ((jumper.getJetpackActuel().getForce() == Force.Fort) || jumper.getJetpackActuel().getForce() == Force.Moyen)) {
			mainScene.attachChild(jumper.getJetpackActuel());
		}
		if (jumper.getShieldActuel() != null) {
			mainScene.attachChild(jumper.getShieldActuel());
			jumper.getShieldActuel().setVisible(false);
		}
		// Weapon, explosion and atomic bomb base are attached only with a weapon equipped; the
		// explosion and base start hidden, and the projectile list is created only in this case.
		if (jumper.getArmeActuelle() != null) {
			mainScene.attachChild(jumper.getArmeActuelle());
			if (jumper.getExplosionActuel() != null) {
				mainScene.attachChild(jumper.getExplosionActuel());
				jumper.getExplosionActuel().setVisible(false);
				if (jumper.getExplosionActuel() instanceof AtomicBomb) {
					AtomicBomb atomicBomb = (AtomicBomb) jumper.getExplosionActuel();
					mainScene.attachChild(atomicBomb.socle);
					atomicBomb.socle.setVisible(false);
				}
			}
			initializeWeapon();
			projectiles = new ArrayList<Projectile>();
		}
		mainScene.attachChild(jumper);
		// The straps are a child of the jumper, so they move and draw with it.
		if (jumper.getArmeActuelle() != null) {
			jumper.attachChild(jumper.getBretelles());
		}
		if (jumper.getJetpackActuel() != null) {
			if (jumper.getJetpackActuel().getForce() == Force.Faible) {
				mainScene.attachChild(jumper.getJetpackActuel());
			}
			jumper.getJetpackActuel().setVisible(false);
		}
		// Puts the camera on the jumper's starting height.
		camera.setCenter(camera.getCenterX(), jumper.getY());
		hudManager.updateLaunchHUD(jumper.getStats());

		// Effect sprites wait at x = -500 until a coin or enemy hit moves them and plays their
		// animation.
		effectCoin = new AnimatedSprite(-500, 0, HurryJumpActivity.textureRegionCoinsEffet);
		mainScene.attachChild(effectCoin);

		explosion = new AnimatedSprite(-500, 0, HurryJumpActivity.textureRegionExplosion);
		mainScene.attachChild(explosion);

		explosionBoss = new AnimatedSprite(-500, 0, HurryJumpActivity.textureRegionExplosionBoss);
		mainScene.attachChild(explosionBoss);

		// Crée le handler de rafraichissement des objets
		updateHandler = new TimerHandler(0.024f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// One tick of the game: each case below handles one state, and any state without a
				// case does nothing.
				switch (changeGameState) {
				// While the start sprite is still below y = -600 only the launch runs. After that
				// each tick shows at most one pending help text, which pauses the game, and then
				// runs the full update. The order is jumper, boards, patterns, projectiles, coins,
				// pickups, enemies, spent-projectile removal, score and camera.
				case play:
					QTtime = 0;
					if (launchRessort.getJumperStart().getY() > -600) {
						gestionLancement();
					} else {
						// Help texts take priority in this order: first game, cannon, explosion.
						// Each one pauses through the HUD manager, but the rest of this tick still
						// runs.
						if(Jumper.stats.firstGame() && !tutoDone){
							tutoDone=true;
							hudManager.gameHUD.changeTutoText(_activity.getString(R.string.help_1));
							hudManager.gameHUD.showTuto();
							hudManager.changeGameState(ChangeGameState.pause);
							hudManager.gameHUD.showFirstAltimetre();
						} else if(tutoCanonToDo){
							tutoCanonToDo=false;
							hudManager.gameHUD.changeTutoText(_activity.getString(R.string.help_2));
							hudManager.gameHUD.showTuto();
							hudManager.changeGameState(ChangeGameState.pause);
							hudManager.gameHUD.showFirstAltimetre();
						} else if(tutoExplosionToDo){
							tutoExplosionToDo=false;
							hudManager.gameHUD.changeTutoText(_activity.getString(R.string.help_3));
							hudManager.gameHUD.showTuto();
							hudManager.changeGameState(ChangeGameState.pause);
							hudManager.gameHUD.showFirstAltimetre();
						} else{
							hudManager.gameHUD.showAltimetre();
						}

						hudManager.gameHUD.boutonQTE.setVisible(false);
						hudManager.gameHUD.effetQTE.setVisible(false);
						hudManager.gameHUD.flecheQTE.setVisible(false);
						launchRessort.getJumperStart().setVisible(false);
						jumper.setVisible(true);
						if (jumper.getArmeActuelle() != null) {
							for (final Projectile p : getProjectiles()) {
								p.setVisible(true);
							}
						}
						// Effect sprites whose animation has ended go back to x = -500.
						if (!effectCoin.isAnimationRunning()) {
							effectCoin.setPosition(-500, 0);
						}
						if (!explosion.isAnimationRunning()) {
							explosion.setPosition(-500, 0);
						}
						if (!explosionBoss.isAnimationRunning()) {
							explosionBoss.setPosition(-500, 0);
						}
						// Projectiles move before the enemies receive the list, and spent ones are
						// removed only after that, so an enemy can still see a projectile that hit
						// it this tick.
						jumper.updatePlay(camera, hudManager); 
						updatePlanches();
						updateMotifs();
						updateProjectiles();
						updateCoins();
						updateJetpacks();
						updateShields();
						updateEnemies();
						removeProjectiles();
						// May switch to the next difficulty and spawn new items after the lists
						// were updated, then the camera decides about falls.
						updateScore();
						centrageCamera();

						// After a hit, a 0.2 s timer goes back to 0.024 s. If bullet time is on it
						// is switched off and the timer slows to 0.2 s, about eight times longer
						// per tick (0.2 / 0.024 ≈ 8.3). The jumper's vertical direction is then
						// set to 25.
						if (jumper.isCollidingEnemy()) {
							if (updateHandler.getTimerSeconds() == 0.2f) {
								updateHandler.setTimerSeconds(0.024f);
							}
							if (jumper.isBulletTime()) {
								jumper.setBulletTime(false);
								updateHandler.setTimerSeconds(0.2f);
							}
							jumper.direction.setY(25);
						}
					}
					break;

				// The camera locks on the first board in the list and the jumper keeps moving with
				// fall coefficient 2e-5. Once it is 300 px below that board, the final score is
				// computed and one screen is chosen: new best score first, otherwise level up,
				// otherwise the plain result. Each flag is cleared once its screen is shown.
				case fail:
					camera.setCenter(camera.getCenterX(), planches.get(0).getY());
					jumper.setCoeffChute(2 * 0.00001f);
					jumper.updatePlay(camera, hudManager); 

					if (jumper.getY() > planches.get(0).getY() + 300) {
						// clearGame only posts its work, so the score and HUD updates below run
						// before the world is actually cleared.
						clearGame();
						jumper.updateFinalScore(difficultyActuelle);
						hudManager.resultHUD.update(getStats(), difficultyActuelle);
						hudManager.launchHUD.update(getStats());
						if (jumper.is_newBestScore()) {
							hudManager.bestScoreHUD.update(getStats());
							camera.setHUD(hudManager.bestScoreHUD);
							jumper.set_newBestScore(false);
						} else if (jumper.isLvUp()) {
							hudManager.levelUpHUD.update(getStats());
							camera.setHUD(hudManager.levelUpHUD);
							jumper.setLvUp(false);
						} else {
							camera.setHUD(hudManager.resultHUD);
						}
						jumper.setVisible(false);
					}

					break;
					
				// Projectiles are hidden while paused and shown again by play.
				case pause:
					if (jumper.getArmeActuelle() != null) {
						for (final Projectile p : getProjectiles()) {
							p.setVisible(false);
						}
					}
					break;
					
				case begin:
					// Lancement de l'ouverture du ressort
					if (!launchInitialized) {
						// The first begin tick resets the start sprite, zeroes the launch counter
						// and starts the spring animation.
						launchRessort.getJumperStart().init();
						launchInitialized = true;
						launchTicks = 0;
						launchRessort.getRessort().start();

					}
					if (launchInitialized) {
						launchRessort.getJumperStart().updateLaunch();
						// Once the spring shows frame 6 and the start sprite is ready, 50 more
						// ticks (about 1.2 s at 0.024 s) pass before the spring launches and the
						// state becomes play.
						if(launchRessort.getRessort().getCurrentTileIndex()==6 && launchRessort.getJumperStart().isReady()){
							launchTicks++;
							if(launchTicks>=50){
								launchRessort.getRessort().launch();
								hudManager.changeGameState(ChangeGameState.play);
							}
						}
					}
					// Each begin tick puts the camera back at its starting centre and shows the
					// spring, ramp and start sprite while the real jumper stays hidden on frame 0.
					camera.setCenter(cameraCenterX, cameraCenterY);
					launchRessort.getJumperStart().setVisible(true);

					launchRessort.getRessort().setVisible(true);
					launchRessort.getRampe().setVisible(true);

					jumper.setVisible(false);
					jumper.setCurrentTileIndex(0);

					updateMotifs();
					updatePlanches();
					break;
					
				// While the prompt shows or the jumper is being dragged, QTtime advances, the
				// camera follows the jumper's highest point, and the jumper and its item update
				// while the prompt blinks.
				case bonusFinger:
					if (hudManager.gameHUD.boutonQTE.isVisible() || jumper.isDragged()) {
						QTtime++;
						camera.setCenter(cameraCenterX, jumper.getYMax());
						jumper.Update(camera, hudManager, changeGameState); 
						jumper.getItemJumper().Update(jumper);
						gestionEffetQT();
					}

					// Past 100 ticks the jumper falls normally, the prompt and red overlay are
					// hidden and all items are hidden. QTtime also advances here, so it reaches
					// 151 within 50 more ticks even without the first branch, and then the death
					// sound plays and the state becomes fail.
					if (QTtime > 100) {
						jumper.updatePlay(camera, hudManager); 
						hudManager.gameHUD.boutonQTE.setVisible(false);
						hudManager.gameHUD.effetQTE.setVisible(false);
						hudManager.gameHUD.flecheQTE.setVisible(false);
						hudManager.gameHUD.fondRouge.setVisible(false);
						hideItems();
						QTtime++;
					}
					if (QTtime > 150) {
						LoadSounds.mort.play();
						hudManager.changeGameState(ChangeGameState.fail);
					}
					break;

				// Same timing as bonusFinger, but QTtime advances only while the prompt is
				// visible, and neither the camera nor the item is updated.
				case classicBonus:
					if (hudManager.gameHUD.boutonQTE.isVisible()) {
						QTtime++;
						jumper.Update(camera, hudManager, changeGameState); 
						gestionEffetQT();
					}

					if (QTtime > 100) {
						jumper.updatePlay(camera, hudManager); 
						hudManager.gameHUD.boutonQTE.setVisible(false);
						hudManager.gameHUD.effetQTE.setVisible(false);
						hudManager.gameHUD.flecheQTE.setVisible(false);
						hudManager.gameHUD.fondRouge.setVisible(false);
						hideItems();
						QTtime++;						
					}
					if (QTtime > 150) {
						LoadSounds.mort.play();
						hudManager.changeGameState(ChangeGameState.fail);
					}
					break;
				default:

					break;
				}
			}
		});
		engine.registerUpdateHandler(updateHandler);
	}

	public List<Planche> getPlanches() {
		return planches;
	}

	/**
	 * Moves the start sprite; once its y is 200 or less the camera follows it. The real jumper
	 * stays hidden and boards keep updating, so any board below the camera is recycled during the
	 * launch.
	 */
	private void gestionLancement() {
		launchRessort.getJumperStart().Update();
		if (launchRessort.getJumperStart().getY() <= 200) {
			camera.setCenter(cameraCenterX, launchRessort.getJumperStart().getY());
		}
		jumper.setVisible(false);
		updatePlanches();
	}

	/**
	 * Index loop with i-- after each removal, because removeItemShield takes the item out of this
	 * list and shifts the next one into slot i. On pickup a hidden equipped shield gets the
	 * jumper's shield strength, shows the matching tile and becomes visible; a visible one is left
	 * as it is. Shield pickups are not refilled here.
	 */
	private void updateShields() {

		for (int i = 0; i < itemsShield.size(); i++) {
			ItemShield itemShield = itemsShield.get(i);
			itemShield.Update(jumper);
			if (itemShield.isColliding()) {
				removeItemShield(itemShield);
				if (jumper.getShieldActuel() != null) {
					if (!jumper.getShieldActuel().isVisible()) {
						jumper.getShieldActuel().setForce(jumper.getForceShield());
						jumper.getShieldActuel().setTileIndex(jumper.getShieldActuel().getForce());
						jumper.getShieldActuel().setVisible(true);
					}
				}
				// Steps back so the element moved into slot i is not skipped.
				i--;
			} else if (itemShield.isBelowCamera(camera.getMaxY())) {
				removeItemShield(itemShield);
				i--;
			}
		}
	}

	/**
	 * Same loop pattern as updateShields. Each pickup shows and restarts the equipped jetpack's
	 * animation, and jetpack pickups are not refilled here.
	 */
	private void updateJetpacks() {
		for (int i = 0; i < itemsJetpacks.size(); i++) {
			ItemJetpack itemJetpack = itemsJetpacks.get(i);
			itemJetpack.Update(jumper);
			if (itemJetpack.isColliding()) {
				removeItemJetpack(itemJetpack);
				if (jumper.getJetpackActuel() != null) {
					jumper.getJetpackActuel().setVisible(true);
					jumper.getJetpackActuel().animate();
				}
				i--;
			} else if (itemJetpack.isBelowCamera(camera.getMaxY())) {
				removeItemJetpack(itemJetpack);
				i--;
			}
		}
	}

	/**
	 * Holds the list's lock while moving projectiles, as removeProjectiles and clearGame do.
	 */
	private void updateProjectiles() {
		if (projectiles != null) {
			synchronized (projectiles) {
				for (Projectile projectile : projectiles) {
					projectile.Update(jumper);
				}
			}
		}

	}

	/**
	 * Replaces every pattern whose y is at least the jumper's y + 1600. For a jumper at y = -2000
	 * that is any pattern at y -400 or lower on screen, and removeMotif adds one on top for each,
	 * so the count stays at thirty.
	 */
	private void updateMotifs() {
		for (int i = 0; i < motifs.size(); i++) {
			Sprite motif = motifs.get(i);
			if(motif.getY() >= jumper.getY()+800+800){
				removeMotif(motif);
				i--;
			}
		}
	}

	/**
	 * Each board updates against the jumper; boards below the camera's bottom edge are recycled
	 * and i-- keeps the loop on the shifted element.
	 */
	private void updatePlanches() {		
		for (int i = 0; i < planches.size(); i++) {
			Planche planche = planches.get(i);
			planche.Update(jumper);
			if (planche.isBelowCamera(camera.getMaxY())) {
				removePlanche(planche);
				i--;
			}
		}
	}

	/**
	 * Removes the pattern from the list at once but detaches its sprite later on the update
	 * thread, then stacks a new one above the last pattern in the list. The texture follows the
	 * difficulty id modulo 5: 0 plain, 1 rounded, 2 rectangle, 3 circle, 4 second rectangle. For
	 * example id 7 gives 7 % 5 = 2, rectangle patterns 115 apart.
	 */
	private void removeMotif(Sprite motif) {
		motifs.remove(motif);

		removeMotifSprite(motif);
		float position;

		Sprite nouveauMotif;
		// raccord is one sprite: a later pattern change moves it, so it is attached once.
		if(newMotif)
			repereFond.detachChild(raccord);
		switch (difficultyActuelle.getId()%5) {
		case 0:
			nouveauMotif = new Sprite(0, motifs.get(motifs.size() - 1).getY() - ecartMotifs, HurryJumpActivity.textureRegionMotif);
			break;
		case 1:
			// On the first pattern after a change the joining sprite is placed with its bottom on
			// the top of the last pattern, and the new pattern goes 80 above the joint. For a last
			// pattern at y -1600 and a joint of height h, the joint sits at -1600 - h and the
			// pattern at -1680 - h.
			if(newMotif){
				newMotif=false;
				raccord.setPosition(0, motifs.get(motifs.size()-1).getY()-raccord.getHeight());
				nouveauMotif = new Sprite(0, raccord.getY() - ecartMotifs, HurryJumpActivity.textureRegionMotifArrondi);
				repereFond.attachChild(raccord);
			}else{
				nouveauMotif = new Sprite(0, motifs.get(motifs.size() - 1).getY() - ecartMotifs, HurryJumpActivity.textureRegionMotifArrondi);
			}

			break;
		case 2:
			// The first rectangle pattern also moves the three arrows to y = -5 × (height - start
			// / 2) of the current difficulty; height 300 and start 100 put them at y -1250.
			if(newMotif){
				newMotif=false;
				raccord.setPosition(0, motifs.get(motifs.size()-1).getY()-raccord.getHeight());
				Sprite last = new Sprite(0, raccord.getY() - ecartMotifsRectangle, HurryJumpActivity.textureRegionMotifRectangle);

				position=(difficultyActuelle.getHauteur()-difficultyActuelle.getDebut()/2);
				flecheAnime1.setPosition(flecheAnime1.getX(),-position*5);
				flecheAnime2.setPosition(flecheAnime2.getX(),-position*5);
				flecheAnime3.setPosition(flecheAnime3.getX(),-position*5);

				repereFond.attachChild(raccord);
			}
			nouveauMotif = new Sprite(0, motifs.get(motifs.size() - 1).getY() - ecartMotifsRectangle, HurryJumpActivity.textureRegionMotifRectangle);
			break;
		case 3:
			if(newMotif){
				newMotif=false;
				raccord.setPosition(0, motifs.get(motifs.size()-1).getY()-raccord.getHeight());
				Sprite last = new Sprite(0, raccord.getY() - ecartMotifsRectangle, HurryJumpActivity.textureRegionMotifCercle);
				repereFond.attachChild(raccord);

			}
			nouveauMotif = new Sprite(0, motifs.get(motifs.size() - 1).getY() - ecartMotifsRectangle, HurryJumpActivity.textureRegionMotifCercle);
			break;
		case 4:
			if(newMotif){
				newMotif=false;
				raccord.setPosition(0, motifs.get(motifs.size()-1).getY()-raccord.getHeight());
				Sprite last = new Sprite(0, raccord.getY() - ecartMotifsRectangle, HurryJumpActivity.textureRegionMotifRectangle2);
				repereFond.attachChild(raccord);
			}
			nouveauMotif = new Sprite(0, motifs.get(motifs.size() - 1).getY() - ecartMotifsRectangle, HurryJumpActivity.textureRegionMotifRectangle2);
			break;
		default:
			if(newMotif){
				newMotif=false;
				raccord.setPosition(0, motifs.get(motifs.size()-1).getY()-raccord.getHeight());
				Sprite last = new Sprite(0, raccord.getY() - ecartMotifsRectangle, HurryJumpActivity.textureRegionMotifRectangle2);
				repereFond.attachChild(raccord);
			}
			nouveauMotif = new Sprite(0, motifs.get(motifs.size() - 1).getY() - ecartMotifsRectangle, HurryJumpActivity.textureRegionMotif);
			break;
		}

		// Keeping the new pattern last in the list is what the next call measures from.
		motifs.add(nouveauMotif);
		repereFond.attachChild(nouveauMotif);
		return;
	}

	/**
	 * Removes the board and queues its detach, then adds a replacement one board gap above the
	 * last board in the list, so there are still fifty. A last board at y -4700 with a gap of 100
	 * gives a new board at -4800.
	 */
	private void removePlanche(Planche planche) {
		planches.remove(planche);
		planche.remove();
		removePlancheSprite(planche);

		Planche newPlanche = Planche.getNewPlanche(planches
				.get(planches.size() - 1).getY()
				- difficultyActuelle.getEcartPlanche());
		planches.add(newPlanche);
		reperePlanche.attachChild(newPlanche);
	}

	/**
	 * A collected coin is removed and plays the sparkle once at its position with 50 ms frames and
	 * the coin sound. A coin below the camera is removed silently.
	 */
	private void updateCoins() {
		for (int i = 0; i < coins.size(); i++) {
			Coin coin = coins.get(i);
			coin.Update(jumper);
			if (coin.isColliding()) {
				removeCoin(coin);
				// The coin's position is read after removeCoin, which is fine because the detach
				// itself only happens later on the update thread.
				effectCoin.setPosition(coin.getX(), coin.getY());
				effectCoin.animate(50, false);
				LoadSounds.coinSound.play();
				i--;
			} else if (coin.isBelowCamera(camera.getMaxY())) {
				removeCoin(coin);
				i--;
			}
		}
	}

	private void removeItemShield(ItemShield itemShield) {
		removeSprite(itemShield);
		itemsShield.remove(itemShield);
		itemShield.remove();

	}

	private void removeItemJetpack(ItemJetpack itemJetpack) {
		removeAnimatedSprite(itemJetpack);
		itemsJetpacks.remove(itemJetpack);
	}

	/**
	 * The list is shortened at once and the sprite is detached later.
	 */
	private void removeCoin(Coin coin) {
		removeAnimatedSprite(coin);
		coins.remove(coin);
		coin.remove();
		// A replacement is spawned only at the last difficulty and only while the list is short of
		// that difficulty's coin count; before that, coins come in batches from initializeCoins
		// when the difficulty rises.
		if (difficultyActuelle.isLast()) {
			if (coins.size() < difficultyActuelle.getNbCoins()) {
				coin = newCoin();
				coins.add(coin);
				mainScene.attachChild(coin);
			}
		}
	}

	/**
	 * All five enemy lists are handled the same way and each receives the projectile list, which
	 * is null when no weapon is equipped.
	 */
	private void updateEnemies() {
		removeEnemies(enemiesNormaux, projectiles);
		removeEnemies(enemiesMouvantX, projectiles);
		removeEnemies(enemiesMouvantY, projectiles);
		removeEnemies(enemiesBoss, projectiles);
		removeEnemies(enemiesRocket, projectiles);
	}

	/**
	 * Drops five coins in a plus shape 100 px apart around the enemy's centre and clears its flag
	 * so it pays out once. An enemy at (200, -1000) sized 60 by 60 has centre (230, -970), giving
	 * coins there and at (130, -970), (330, -970), (230, -1070) and (230, -870).
	 */
	public void giveCoins(final Enemy enemy) {
		Coin c = new Coin(enemy.getX() + enemy.getWidth()/2, enemy.getY() + enemy.getHeight()/2);
		mainScene.attachChild(c);
		coins.add(c);
		Coin c1 = new Coin(enemy.getX() + enemy.getWidth()/2 - 100, enemy.getY() + enemy.getHeight()/2);
		mainScene.attachChild(c1);
		coins.add(c1);
		Coin c2 = new Coin(enemy.getX() + enemy.getWidth()/2 + 100, enemy.getY() + enemy.getHeight()/2);
		mainScene.attachChild(c2);
		coins.add(c2);
		Coin c3 = new Coin(enemy.getX() + enemy.getWidth()/2, enemy.getY() + enemy.getHeight()/2 - 100);
		mainScene.attachChild(c3);
		coins.add(c3);
		Coin c4 = new Coin(enemy.getX() + enemy.getWidth()/2, enemy.getY() + enemy.getHeight()/2 + 100);
		mainScene.attachChild(c4);
		coins.add(c4);
		enemy.setGiveCoins(false);
	}

	/**
	 * Updates each enemy as well as removing it. A hit enemy may drop coins, plays an explosion at
	 * its position with 75 ms frames and the explosion sound, and is then removed. An enemy below
	 * the camera is removed silently, and i-- keeps the loop on the shifted element.
	 */
	private void removeEnemies(ArrayList<Enemy> enemies, List<Projectile> projectiles) {
		for (int i = 0; i < enemies.size(); i++) {
			Enemy enemy = enemies.get(i);
			enemy.Update(jumper, projectiles);
			if (enemy.isColliding()) {
				if (enemy.isGivingCoins()) {
					giveCoins(enemy);
				}
				// Bosses use their own explosion sprite, so a boss and a normal enemy can explode
				// at the same time.
				if(!(enemy instanceof EnemyBoss)){
					explosion.setPosition(enemy.getX(), enemy.getY());
					explosion.animate(75, false);
				} else {
					explosionBoss.setPosition(enemy.getX(), enemy.getY());
					explosionBoss.animate(75, false);
				}
				LoadSounds.explosion.play();
				removeEnemy(enemy, enemies);
				i--;
			} else if (enemy.isBelowCamera(camera.getMaxY())) {
				removeEnemy(enemy, enemies);
				i--;
			}
		}
	}

	/**
	 * Takes the enemy out of its list and the touch areas and queues its detach. At the last
	 * difficulty a new enemy of the same class is then spawned above the last one in that list.
	 */
	private void removeEnemy(Enemy enemy, ArrayList<Enemy> enemies) {
		enemies.remove(enemy);
		mainScene.unregisterTouchArea(enemy);
		enemy.remove();
		removeAnimatedSprite(enemy);
		// new enemy
		if (difficultyActuelle.isLast()) {
			// The limit read here is getNbEnemies for every enemy type, whichever list is being
			// refilled.
			if (enemies.size() < difficultyActuelle.getNbEnemies()) {
				if (enemy instanceof EnemyNormal) {
					enemy = newEnemyNormal();
				} else if (enemy instanceof EnemyMouvantX) {
					enemy = newEnemyMouvantX();
				} else if (enemy instanceof EnemyMouvantY) {
					enemy = newEnemyMouvantY();
				} else if (enemy instanceof EnemyRocket) {
					enemy = newEnemyRocket();
				} else if (enemy instanceof EnemyBoss) {
					enemy = newEnemyBoss();
				}
				enemies.add(enemy);
				mainScene.attachChild(enemy);
				mainScene.registerTouchArea(enemy);
			}
		}
	}

	/**
	 * Only runs with a weapon equipped and the list present; a projectile goes when it has
	 * collided, is far away or is unused.
	 */
	private void removeProjectiles() {
		if (jumper.getArmeActuelle() != null) {
			if (projectiles != null) {
				synchronized (projectiles) {
					// Walks backwards so removing at index i does not shift an unchecked element
					// into a slot already passed.
					for (int i = projectiles.size() - 1; i >= 0; i--) {
						Projectile projectile = projectiles.get(i);
						if (projectile.isColliding() || projectile.isFarAway()
								|| projectile.isUnused()) {
							removeAnimatedSprite(projectile);
							projectiles.remove(i);
						}
					}
				}
			}
		}
	}

	/**
	 * Posted to the update thread. It recentres the camera, resets the scene, then detaches and
	 * empties the patterns, boards, coins, enemies, pickups, projectiles and the gear attached by
	 * initialize. It hides the title image, moves the arrows to y = -2000, removes the update
	 * handlers, rebuilds the thirty starting patterns and clears launchInitialized so the next
	 * begin restarts the spring.
	 */
	public void clearGame() {
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				camera.setCenter(cameraCenterX, cameraCenterY);
				// Calls AndEngine's reset on the scene, which restores its own properties such as
				// position, scale and colour and does not detach its children.
				mainScene.reset();
				for (Coin coin : coins) {
					mainScene.detachChild(coin);
				}
				coins.clear();
				for(Sprite motif : motifs){
					repereFond.detachChild(motif);
				}
				motifs.clear();
				repereFond.detachChild(raccord);
				mainScene.detachChild(effectCoin);
				mainScene.detachChild(explosion);
				mainScene.detachChild(explosionBoss);
				for (Planche planche : planches) {
					reperePlanche.detachChild(planche);
				}
				planches.clear();
				if (jumper.getArmeActuelle() != null) {
					if(jumper.getExplosionActuel()!=null){
						mainScene.detachChild(jumper.getExplosionActuel());
					}
					if(jumper.getExplosionActuel() instanceof AtomicBomb){
						AtomicBomb atomicBomb = (AtomicBomb) jumper.getExplosionActuel();
						mainScene.detachChild(atomicBomb.socle);
					}
					mainScene.detachChild(jumper.getArmeActuelle());
					if (projectiles != null) {
						synchronized (projectiles) {
							for (Projectile projectile : projectiles) {
								mainScene.detachChild(projectile);
							}
						}
						projectiles.clear();
					}
				}

				if (jumper.getJetpackActuel() != null) {
					mainScene.detachChild(jumper.getJetpackActuel());
					if (itemsJetpacks != null) {
						for (ItemJetpack item : itemsJetpacks) {
							mainScene.detachChild(item);
						}
					}
				}
				itemsJetpacks.clear();

				if (jumper.getItemJumper() != null) {
					mainScene.detachChild(jumper.getItemJumper());
				}

				if (jumper.getShieldActuel() != null) {
					jumper.getShieldActuel().setActivated(false);
					mainScene.detachChild(jumper.getShieldActuel());
					if (itemsShield != null) {
						for (ItemShield itemShield : itemsShield) {
							mainScene.detachChild(itemShield);
						}
						itemsShield.clear();
					}
				}

				clearEnemies(enemiesNormaux);
				clearEnemies(enemiesMouvantX);
				clearEnemies(enemiesMouvantY);
				clearEnemies(enemiesBoss);
				clearEnemies(enemiesRocket);

				jumper.detachChild(jumper.getBretelles());
				mainScene.detachChild(jumper);

				fondHurry.setVisible(false);
				flecheAnime1.setPosition(flecheAnime1.getX(),-offset*2);
				flecheAnime2.setPosition(flecheAnime2.getX(),-offset*2);
				flecheAnime3.setPosition(flecheAnime3.getX(),-offset*2);

				// Removes every update handler on the engine, including this world's timer, so no
				// tick runs until initialize registers a new one.
				engine.clearUpdateHandlers();
				
				// motifs was emptied above, so this rebuilds the starting background for the title
				// screen.
				if(motifs != null){
					if(motifs.isEmpty()){
						initializeMotifs();
						updateMotifs();
					}
				}

				launchInitialized = false;
			}
		});
	}

	/**
	 * Detaches and unregisters directly, so callers must already be on the update thread, as
	 * clearGame's runnable is.
	 */
	public void clearEnemies(ArrayList<Enemy> enemies) {
		for (Enemy enemy : enemies) {
			mainScene.detachChild(enemy);
			mainScene.unregisterTouchArea(enemy);
		}
		enemies.clear();
	}

	/**
	 * Decides what a drop past the camera's bottom edge means; while the jumper has not dropped
	 * past it, the camera simply follows the jumper's highest point.
	 */
	public void centrageCamera() {
		// Only a jumper that is below the camera's bottom edge and still falling is handled here.
		if ((jumper.getY() > camera.getMaxY()) && jumper.isFalling()) {
			if ((jumper.getItemJumper() == null)
					|| jumper.isCollidingEnemy() || !jumper.getItemJumper().isUtilisable()) {
				// With no usable item, or after an enemy hit, the run fails unless anti-fall or
				// painting is active, in which case nothing happens this tick.
				if (!jumper.isUsingAntiChute()
						&& !jumper.isPainting()) {
					QTtime = 0;
					LoadSounds.mort.play();
					if (jumper.getShieldActuel() != null) {
						jumper.getShieldActuel().setForce(
								jumper.getForceShield());
						jumper.getShieldActuel().setActivated(false);
					}
					if (jumper.getExplosionActuel() != null) {
						jumper.getExplosionActuel().setVisible(false);
					}
					if (jumper.getArmeActuelle() != null) {
						initializeWeapon();
					}

					// The games-played count is increased only in this fail path, and the laser
					// and weapon overheat are switched off.
					hudManager.changeGameState(ChangeGameState.fail);
					jumper.getStats().setNbPartiesJouees(
							jumper.getStats().getNbPartiesJouees() + 1);
					jumper.setUsingLaser(false);
					if (jumper.getArmeActuelle() != null) {
						jumper.getArmeActuelle().setOverheat(false);
					}
					
					
					
					// Hides everything in place, like hideItems but done directly on this thread
					// instead of being posted.
					for (final Planche p : planches) {
						p.setVisible(false);
					}
					for (final Enemy e : enemiesNormaux) {
						e.setVisible(false);
					}
					for (final Enemy e : enemiesMouvantX) {
						e.setVisible(false);
					}
					for (final Enemy e : enemiesMouvantY) {
						e.setVisible(false);
					}
					for (final Enemy e : enemiesRocket) {
						e.setVisible(false);
					}
					for (final Enemy e : enemiesBoss) {
						e.setVisible(false);
					}
					for (final Coin c : coins) {
						c.setVisible(false);
					}
					if (itemsJetpacks.size() > 0) {
						for (final ItemJetpack i : itemsJetpacks) {
							i.setVisible(false);
						}
					}
					if (itemsShield.size() > 0) {
						for (final ItemShield i : itemsShield) {
							i.setVisible(false);
						}
					}
				}

			} else {
				// With a usable item, a Finger leads to bonusFinger and sets the jumper's highest
				// point to the first board's y for that state's camera; any other item leads to
				// classicBonus.
				if (jumper.isFalling()) {
					if (jumper.getItemJumper() instanceof Finger) {
						hudManager.changeGameState(ChangeGameState.bonusFinger);
						jumper.setYMax(planches.get(0).getY());
						
					} else {
						hudManager.changeGameState(ChangeGameState.classicBonus);
					}
				}
			}
		} else {
			// Follows the jumper's highest point instead of its current y, so the camera does not
			// move down while the jumper falls.
			camera.setCenter(camera.getCenterX(), jumper.getYMax());
		}
	}

	public Jumper getJumper() {
		return jumper;
	}

	/**
	 * Clears the shot count, overheat and laser and gives the weapon the current scene; used at
	 * the start of a run and when a run fails.
	 */
	private void initializeWeapon() {
		// Initialise l'arme à 0 tirs
		jumper.getArmeActuelle().setNombreTirActuel(0);
		jumper.getArmeActuelle().setOverheat(false);
		jumper.setUsingLaser(false);
		jumper.getArmeActuelle().setScene(mainScene);
	}

	/**
	 * A new handler is built for every run and the run starts at difficulty 0.
	 */
	private void initializeDifficulty(HurryJumpActivity activity) {
		difficultyHandler = new DifficultyHandler(activity);
		difficultyActuelle = difficultyHandler.getDifficulty(0);
	}

	private void initializeMagasin(HurryJumpActivity activity) {
		armesHandler = new ArmesHandler(magasin, activity);
		itemsHandler = new ItemHandler(magasin, activity);

	}

	/**
	 * The list is created only once; the number of shield pickups comes from the difficulty
	 * according to the equipped shield's strength, and without a shield none are added.
	 */
	private void initializeShields() {
		if (itemsShield == null) {
			itemsShield = new ArrayList<ItemShield>();
		}
		if (jumper.getShieldActuel() != null) {
			jumper.equipShield(jumper.getShieldActuel());
			switch (jumper.getShieldActuel().getForce()) {
			case Faible:
				ajoutShields(difficultyActuelle.getNbShieldFaible());
				break;
			case Moyen:
				ajoutShields(difficultyActuelle.getNbShieldMoyen());
				break;
			case Fort:
				ajoutShields(difficultyActuelle.getNbShieldFort());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Tops the list up to nombre rather than adding nombre: with 2 pickups present and nombre 3
	 * only one is added. Each new y is recorded in positionItems.
	 */
	private void ajoutShields(int nombre) {
		while (itemsShield.size() < nombre) {
			ItemShield itemShield = newItemShield(jumper.getShieldActuel());
			itemsShield.add(itemShield);
			mainScene.attachChild(itemShield);
			itemShield.animate(75, true);
			positionItems.add(itemShield.getY());
		}
	}

	/**
	 * New pickups stack above the last one in the list, or above -5 × the difficulty start for the
	 * first, using the difficulty's rocket gap. With start 100 and gap 300 the first pickup lands
	 * at y = 0 - 500 - 300 = -800.
	 */
	private ItemShield newItemShield(Shield shield) {
		ItemShield itemShield = new ItemShield(0, 0);
		// x is random in 0..479 and clamped so the item fits in 480 px: a 40 px wide pickup drawn
		// at 470 moves to 440.
		float positionX = Randomize.random.nextInt(480);
		if (positionX >= 480 - itemShield.getWidth()) {
			positionX = 480 - itemShield.getWidth();
		}
		float ecartDernierItemShield;
		// The item was created at y 0, so its own getY adds nothing to the sum below.
		if (itemsShield.size() >= 1) {
			ecartDernierItemShield = itemsShield.get(itemsShield.size() - 1).getY();
		} else {
			ecartDernierItemShield = difficultyActuelle.getDebut()*(-5);
		}
		float y = itemShield.getY() + ecartDernierItemShield - difficultyActuelle.getEcartEnemiesRocket();
		boolean yDejaPris=false;
		for(float position : positionItems){
			if(y == position){
				yDejaPris = true;
			}
		}
		// A y exactly equal to a recorded one moves the pickup 430 px higher.
		if(!yDejaPris){
			itemShield.setPosition(positionX, y );
		} else {
			itemShield.setPosition(positionX, y-430);
		}

		return itemShield;
	}

	/**
	 * Same scheme as initializeShields, with the jetpack counts for the equipped jetpack's
	 * strength; without a jetpack none are added.
	 */
	private void initializeJetpacks() {
		if (itemsJetpacks == null) {
			itemsJetpacks = new ArrayList<ItemJetpack>();
		}
		if (jumper.getJetpackActuel() != null) {
			switch (jumper.getJetpackActuel().getForce()) {
			case Faible:
				ajoutJetpacks(difficultyActuelle.getNbJetpackFaible());
				break;
			case Moyen:
				ajoutJetpacks(difficultyActuelle.getNbJetpackMoyen());
				break;
			case Fort:
				ajoutJetpacks(difficultyActuelle.getNbJetpackFort());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Tops up to nombre like ajoutShields and records each y in positionItems.
	 */
	private void ajoutJetpacks(int nombre) {
		while (itemsJetpacks.size() < nombre) {
			ItemJetpack itemJetpack = newItemJetpack(jumper.getJetpackActuel());
			itemsJetpacks.add(itemJetpack);
			mainScene.attachChild(itemJetpack);
			itemJetpack.animate(75, true);
			positionItems.add(itemJetpack.getY());
		}
	}

	/**
	 * Same placement as newItemShield, including the rocket gap; a clashing y moves the pickup
	 * 1145 px higher.
	 */
	private ItemJetpack newItemJetpack(Jetpack jetpack) {
		ItemJetpack itemJetpack = new ItemJetpack(0, 0);
		float positionX = Randomize.random.nextInt(480);
		if (positionX >= 480 - itemJetpack.getWidth()) {
			positionX = 480 - itemJetpack.getWidth();
		}
		float ecartDernierItemJetpacks;
		if (itemsJetpacks.size() >= 1) {
			ecartDernierItemJetpacks = itemsJetpacks.get(itemsJetpacks.size() - 1).getY();
		} else {
			ecartDernierItemJetpacks = difficultyActuelle.getDebut()*(-5);
		}
		float y = itemJetpack.getY() + ecartDernierItemJetpacks - difficultyActuelle.getEcartEnemiesRocket();
		boolean yDejaPris=false;
		for(float position : positionItems){
			if(y == position){
				yDejaPris = true;
			}
		}
		if(!yDejaPris){
			itemJetpack.setPosition(positionX, y );
		} else {
			itemJetpack.setPosition(positionX, -1145+y);
		}
		return itemJetpack;
	}

	/**
	 * Tops up each of the five enemy lists to its own difficulty count. Each new enemy is
	 * attached, registered as a touch area and has its y recorded, so types set up later are
	 * checked against the types set up before them.
	 */
	private void initializeEnemies() {
		EnemyNormal enemyNormal;
		if (enemiesNormaux == null) {
			enemiesNormaux = new ArrayList<Enemy>();
		}
		while (enemiesNormaux.size() < difficultyActuelle.getNbEnemies()) {
			enemyNormal = newEnemyNormal();
			enemiesNormaux.add(enemyNormal);
			mainScene.attachChild(enemyNormal);
			mainScene.registerTouchArea(enemyNormal);
			positionItems.add(enemyNormal.getY());
		}

		EnemyMouvantX enemyMouvantX;
		if (enemiesMouvantX == null) {
			enemiesMouvantX = new ArrayList<Enemy>();
		}
		while (enemiesMouvantX.size() < difficultyActuelle.getNbEnemiesMouvantX()) {
			enemyMouvantX = newEnemyMouvantX();
			enemiesMouvantX.add(enemyMouvantX);
			mainScene.attachChild(enemyMouvantX);
			mainScene.registerTouchArea(enemyMouvantX);
			positionItems.add(enemyMouvantX.getY());
		}

		EnemyMouvantY enemyMouvantY;
		if (enemiesMouvantY == null) {
			enemiesMouvantY = new ArrayList<Enemy>();
		}
		while (enemiesMouvantY.size() < difficultyActuelle.getNbEnemiesMouvantY()) {
			enemyMouvantY = newEnemyMouvantY();
			enemiesMouvantY.add(enemyMouvantY);
			mainScene.attachChild(enemyMouvantY);
			mainScene.registerTouchArea(enemyMouvantY);
			positionItems.add(enemyMouvantY.getY());
		}

		EnemyBoss enemyBoss;
		if (enemiesBoss == null) {
			enemiesBoss = new ArrayList<Enemy>();
		}
		while (enemiesBoss.size() < difficultyActuelle.getNbEnemiesBoss()) {
			enemyBoss = newEnemyBoss();
			enemiesBoss.add(enemyBoss);
			mainScene.attachChild(enemyBoss);
			mainScene.registerTouchArea(enemyBoss);
			positionItems.add(enemyBoss.getY());
		}

		EnemyRocket enemyRocket;
		if (enemiesRocket == null) {
			enemiesRocket = new ArrayList<Enemy>();
		}
		while (enemiesRocket.size() < difficultyActuelle.getNbEnemiesRocket()) {
			enemyRocket = newEnemyRocket();
			enemiesRocket.add(enemyRocket);
			mainScene.attachChild(enemyRocket);
			mainScene.registerTouchArea(enemyRocket);
			positionItems.add(enemyRocket.getY());
		}

	}

	/**
	 * Created at (-500, 0), so its own y adds 0. It is placed one rocket gap above the last
	 * rocket, and a clashing y moves it 300 px lower.
	 */
	private EnemyRocket newEnemyRocket() {
		EnemyRocket enemyRocket = new EnemyRocket(-500, 0);
		float positionX = Randomize.random.nextInt(480);
		if (positionX >= 480 - enemyRocket.getWidth()) {
			positionX = 480 - enemyRocket.getWidth();
		}
		float ecartDernierEnemyRocket;
		if (enemiesRocket.size() >= 1) {
			ecartDernierEnemyRocket = enemiesRocket.get(enemiesRocket.size() - 1).getY();
		} else {
			ecartDernierEnemyRocket = difficultyActuelle.getDebut()*(-5);
		}
		float y = enemyRocket.getY() + ecartDernierEnemyRocket - difficultyActuelle.getEcartEnemiesRocket();
		boolean yDejaPris=false;
		for(float position : positionItems){
			if(y == position){
				yDejaPris = true;
			}
		}
		if(!yDejaPris){
			enemyRocket.setPosition(positionX, y );
		} else {
			// Moving down rather than up means the shifted rocket lands between the last rocket
			// and its usual spot.
			enemyRocket.setPosition(positionX, y+300);
		}
		return enemyRocket;
	} 

	/**
	 * Placed one boss gap above the last boss, or above -5 × the difficulty start for the first,
	 * and animated as soon as it is created.
	 */
	private EnemyBoss newEnemyBoss() {
		EnemyBoss enemyBoss = new EnemyBoss(-500, 0);
		enemyBoss.animate();
		// Bosses, like MouvantY enemies, skip the positionItems check.
		float positionX = Randomize.random.nextInt(480);
		if (positionX >= 480 - enemyBoss.getWidth()) {
			positionX = 480 - enemyBoss.getWidth();
		}
		float ecartDernierEnemyBoss;
		if (enemiesBoss.size() >= 1) {
			ecartDernierEnemyBoss = enemiesBoss.get(enemiesBoss.size() - 1).getY();
		} else {
			ecartDernierEnemyBoss = difficultyActuelle.getDebut()*(-5);
		}
		enemyBoss.setPosition(
				positionX,
				enemyBoss.getY() + ecartDernierEnemyBoss - difficultyActuelle.getEcartEnemiesBoss());
		return enemyBoss;
	}

	/**
	 * Placed one gap above the last enemy of this type using its own MouvantY gap, with no clash
	 * check.
	 */
	private EnemyMouvantY newEnemyMouvantY() {
		EnemyMouvantY enemyMouvantY = new EnemyMouvantY(-500, 0);
		enemyMouvantY.animate();
		float positionX = Randomize.random.nextInt(480);
		if (positionX >= 480 - enemyMouvantY.getWidth()) {
			positionX = 480 - enemyMouvantY.getWidth();
		}
		float ecartDernierEnemyMouvant;
		if (enemiesMouvantY.size() >= 1) {
			ecartDernierEnemyMouvant = enemiesMouvantY.get(enemiesMouvantY.size() - 1).getY();
		} else {
			ecartDernierEnemyMouvant = difficultyActuelle.getDebut()*(-5);
		}
		float y = enemyMouvantY.getY() + ecartDernierEnemyMouvant- difficultyActuelle.getEcartEnemiesMouvantY();

		enemyMouvantY.setPosition(positionX, y);
		return enemyMouvantY;
	}

	/**
	 * Uses the MouvantX gap; a clashing y moves it 300 px lower.
	 */
	private EnemyMouvantX newEnemyMouvantX() {
		EnemyMouvantX enemyMouvantX = new EnemyMouvantX(-500, 0);
		enemyMouvantX.animate();
		float positionX = Randomize.random.nextInt(480);
		if (positionX >= 480 - enemyMouvantX.getWidth()) {
			positionX = 480 - enemyMouvantX.getWidth();
		}
		float ecartDernierEnemyMouvant;
		if (enemiesMouvantX.size() >= 1) {
			ecartDernierEnemyMouvant = enemiesMouvantX.get(enemiesMouvantX.size() - 1).getY();
		} else {
			ecartDernierEnemyMouvant = difficultyActuelle.getDebut()*(-5);
		}
		float y = enemyMouvantX.getY() + ecartDernierEnemyMouvant- difficultyActuelle.getEcartEnemiesMouvantX();
		boolean yDejaPris=false;
		for(float position : positionItems){
			if(y == position){
				yDejaPris = true;
			}
		}
		if(!yDejaPris){
			enemyMouvantX.setPosition(positionX, y);
		} else {
			enemyMouvantX.setPosition(positionX, y + 300);
		}
		return enemyMouvantX;
	}

	/**
	 * Uses the normal-enemy gap; a clashing y moves it 800 px higher.
	 */
	private EnemyNormal newEnemyNormal() {
		EnemyNormal enemyNormal = new EnemyNormal(-500, 0);
		enemyNormal.animate();
		float positionX = Randomize.random.nextInt(480);
		if (positionX >= 480 - enemyNormal.getWidth()) {
			positionX = 480 - enemyNormal.getWidth();
		}
		float ecartDernierEnemyNormal;
		if (enemiesNormaux.size() >= 1) {
			ecartDernierEnemyNormal = enemiesNormaux.get(enemiesNormaux.size() - 1).getY();
		} else {
			ecartDernierEnemyNormal = difficultyActuelle.getDebut()*(-5);
		}
		float y = enemyNormal.getY() + ecartDernierEnemyNormal - difficultyActuelle.getEcartEnemies();
		boolean yDejaPris=false;
		for(float position : positionItems){
			if(y == position){
				yDejaPris = true;
			}
		}
		if(!yDejaPris){
			enemyNormal.setPosition(positionX, y );
		} else {
			enemyNormal.setPosition(positionX, y-800);
		}
		// Logs the computed y, whether it clashed and the final y at verbose level under the tag
		// Enemy.
		Log.v("Enemy", "y: " + y + " yDejaPris " + yDejaPris + " enemyNormal " + enemyNormal.getY());
		return enemyNormal;
	}

	/**
	 * Coin stats are set for the difficulty before any coin is made, then the list is topped up to
	 * the coin count with each y recorded.
	 */
	private void initializeCoins() {
		Coin.initializeStats(difficultyActuelle);
		if (coins == null) {
			coins = new ArrayList<Coin>();
		}
		while (coins.size() < difficultyActuelle.getNbCoins()) {
			Coin coin = newCoin();
			coins.add(coin);
			mainScene.attachChild(coin);
			positionItems.add(coin.getY());
		}
	}

	/**
	 * Placed one coin gap above the last coin in the list, or above -5 × the difficulty start for
	 * the first; a clashing y moves it 775 px lower. Coins dropped by giveCoins are in the list
	 * too, so a new coin can be measured from one of them.
	 */
	private Coin newCoin() {
		Coin coin = new Coin(-500, 0);
		coin.animate(75, true);
		float positionX = Randomize.random.nextInt(480);
		if (positionX >= 480 - coin.getWidth()) {
			positionX = 480 - coin.getWidth();
		}
		float ecartDernierCoin;
		if (coins.size() >= 1) {
			ecartDernierCoin = coins.get(coins.size() - 1).getY();
		} else {
			ecartDernierCoin = difficultyActuelle.getDebut()*(-5);
		}
		float y = coin.getY() + ecartDernierCoin-difficultyActuelle.getEcartCoins();
		boolean yDejaPris=false;
		for(float position : positionItems){
			if(y == position){
				yDejaPris = true;
			}
		}
		if(!yDejaPris){
			coin.setPosition(positionX, y );
		} else {
			coin.setPosition(positionX, y+775);
		}
		return coin;
	}

	/**
	 * Builds thirty plain patterns 80 px apart from y 800 upward, the highest at 800 - 80 × 29 =
	 * -1520, and replaces the list, so callers first detach or drop the old patterns.
	 */
	private void initializeMotifs() {
		motifs = new ArrayList<Sprite>();
		int nbMotifs = 0;
		while(nbMotifs<30){
			Sprite motif = new Sprite(0, 800 - ecartMotifs * nbMotifs, HurryJumpActivity.textureRegionMotif);
			motifs.add(motif);
			repereFond.attachChild(motif);
			nbMotifs++;
		}
	}

	/**
	 * Resets the board stats and start counter, then stacks fifty boards from y 300 upward one gap
	 * apart; a gap of 100 gives 300, 200 and so on up to -4600.
	 */
	private void initializePlanches() {
		Planche.initializeStats(difficultyActuelle);
		int nbPlanche = 0;
		Planche.normalesDebut = 0;
		planches = new ArrayList<Planche>();

		while (nbPlanche < 50) {
			Planche planche = Planche.getNewPlanche(300 - difficultyActuelle.getEcartPlanche() * nbPlanche);
			planches.add(planche);
			reperePlanche.attachChild(planche);
			nbPlanche++;
		}
	}

	/**
	 * The first call builds the jumper at (400, -600); later calls reuse it and initialize it again
	 * at the camera's centre.
	 */
	private void initializeJumper(HurryJumpActivity activity) {
		if (jumper == null) {
			jumper = new Jumper(400, -600,
					HurryJumpActivity.textureRegionJumper, camera.getCenterX(),
					activity, sensorManager, this, magasin);
		} else {
			// Reusing the instance keeps the same object that the views, the scene's touch
			// listener and the shop were wired to in the constructor.
			jumper.initialize(camera.getCenterX(), -600);
		}
	}

	/**
	 * Converts the jumper's y into a height, updates the score and sky colour, and moves to the
	 * next difficulty when that height is reached.
	 */
	public void updateScore() {
		// Height is |y - 800| / 5, truncated. A jumper at y -1200 gives 2000 / 5 = 400, and the
		// sky uses 400 / 100 = 4.
		int hauteur = (int) Math.abs((jumper.getY() - 800) / 5);
		jumper.updateScore();
		gestionBackground(hauteur / 100);
		// When the height reaches the current difficulty's height and that difficulty is not the
		// last one, the next id is loaded. positionItems is cleared and the coins, jetpacks,
		// shields and enemies are topped up to the new counts above the last item of each list.
		// updateMotifs runs before the id changes, so patterns it replaces in that call still use
		// the old texture.
		if (hauteur >= difficultyActuelle.getHauteur()
				&& !difficultyActuelle.isLast()) {
			newMotif=true;
			updateMotifs();
			difficultyActuelle = difficultyHandler.getDifficulty(difficultyActuelle.getId() + 1);
			Planche.initializeStats(difficultyActuelle);
			positionItems.clear();
			initializeCoins();
			initializeJetpacks();
			initializeShields();
			initializeEnemies();
		}
	}

	/**
	 * Sets the state that the timer callback reads on its next tick.
	 */
	public void setStateGame(ChangeGameState gameState) {
		this.changeGameState = gameState;
	}

	public ChangeGameState getGameState() {
		return changeGameState;
	}

	public Stats getStats() {
		return jumper.getStats();
	}

	/**
	 * Null when no weapon is equipped; callers in this class check for a weapon before looping
	 * over it.
	 */
	public ArrayList<Projectile> getProjectiles() {
		return projectiles;
	}

	public GameHUD gameHud() {
		return hudManager.gameHUD;
	}

	public ArrayList<Enemy> getEnemiesNormaux() {
		return enemiesNormaux;
	}

	public ArrayList<Enemy> getEnemiesMouvantX() {
		return enemiesMouvantX;
	}

	public ArrayList<Enemy> getEnemiesMouvantY() {
		return enemiesMouvantY;
	}

	public ArrayList<Enemy> getEnemiesBoss() {
		return enemiesBoss;
	}

	public ArrayList<Enemy> getEnemiesRocket() {
		return enemiesRocket;
	}

	public JumperStart getJumperStart() {
		return launchRessort.getJumperStart();
	}

	/**
	 * Run states read by the timer callback; start, resume, recharge, splash, restart, levelup and
	 * boss have no case there and do nothing on a tick.
	 */
	public static enum ChangeGameState {
		start, play, fail, pause, resume, recharge, splash, restart, begin, levelup, bonusFinger, classicBonus, boss
	}

}
