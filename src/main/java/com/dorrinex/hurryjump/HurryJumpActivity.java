/*
 * Hosts the whole game on AndEngine. It sets up a 480x800 portrait engine, stacks Android panels
 * over the GL surface, and loads every texture and font into static fields that other classes
 * read. BaseGameActivity drives the order: onLoadEngine runs first, then onSetContentView builds
 * the layout, billing and ad server, and onLoadResources starts a timer thread plus six loader
 * threads. Each loader bumps loadingState when it finishes. threadChargement polls that count
 * until it reaches 6, then reveals the menu buttons and builds DoodleWorld on the UI thread.
 * onKeyDown routes Back and Home to DoodleWorld once it exists.
 */
package com.dorrinex.hurryjump;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrinex.afw.base.DorrinexBase;
import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.Views.FacebookView;
import com.dorrinex.hurryjump.Views.ViewsManager;
import com.dorrinex.hurryjump.listeners.AddNotifier;
import com.dorrinex.hurryjump.listeners.EarnedPointsNotifier;
import com.dorrinex.hurryjump.listeners.FBListener;
import com.dorrinex.hurryjump.listeners.PointsNotifier;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.lib.adserver.AdServerBannerListener;
import com.dorrinex.lib.adserver.DorrinexAdServer;
import com.dorrinex.lib.afw.DorrinexFramework;
import com.dorrinex.lib.billing.DorrinexBilling;
import com.dorrinex.lib.facebook.DorrinexFacebook;
import com.dorrinex.lib.facebook.DorrinexFacebookPostCallListener;
import com.dorrinex.lib.util.FrameworkConsts;
import com.flurry.android.FlurryAgent;
import com.tapjoy.TapjoyConnect;

import java.util.concurrent.atomic.AtomicInteger;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.json.JSONObject;

/**
 * The static texture and font fields below stay null until the loader method that fills them has
 * returned. DoodleWorld is constructed only after all six loaders have incremented loadingState,
 * so code it starts can read any of them.
 */
public class HurryJumpActivity extends BaseGameActivity
{
	/**
	 * Passed as a string to setBannerActive in onSetContentView, so the value 1 selects the banner
	 * slot "1".
	 */
	public static int _currentBannerSlotId = 1;
	/**
	 * Filled by load_1 from one TrueType asset at sizes 46, 30, 20 and 15, each font drawn into
	 * its own 512x512 texture and then registered with the engine's font manager.
	 */
	public static Font font46,font30,font20,font15;

	/**
	 * Filled by load_1 inside texturePackCustom4 at x=481, next to the HUD background placed at
	 * the origin.
	 */
	public static TextureRegion textureRegionFondRecord; // fond du record dans le level up

	public static TextureRegion textureRegionBackgroundHUD; // background du HUD
	public static TextureRegion textureRegionFondHUD;// fond du HUD
	public static TiledTextureRegion textureRegionBoutonQTE, textureRegionLifeEmpty; // bouton appui + Recharge de vie vide
	public static TextureRegion textureRegionEffetQTE, textureRegionRaccord; // bouton appui / Raccord de jetpack
	public static TiledTextureRegion textureRegionAntiGrav, textureRegionEffetSurchauffe; // symbole AntiGrav / effet sur la surchauffe
	public static TiledTextureRegion textureRegionSlowTime; // symbole slowtime
	public static TiledTextureRegion textureRegionGrappin, textureRegionParachute;// sprite du grappin
	public static TiledTextureRegion textureRegionLaser; // le laser
	public static TiledTextureRegion textureRegionShop;// bouton dans le menu principal
	public static TiledTextureRegion textureRegionClassements;// bouton dans le menu principal
	public static TiledTextureRegion textureRegionStart, textureRegionMute; // bouton dans le menu principal , Icone de muet
	public static TiledTextureRegion textureRegionPlay, textureRegionReplay;
	public static TextureRegion textureRegionMotif, textureRegionFondSurchauffe;// motif du décor , fond de la surchauffe
	public static TextureRegion textureRegionSurchauffe, textureRegionRampe;
	public static TextureRegion textureRegionJaugeVie; // jauge de vie
	/**
	 * The four missile regions come from load_3 as 3-frame or 1-frame strips, while
	 * textureRegionBonusJump comes from load_pixelperfect1 as a 5x5 sheet.
	 */
	public static TiledTextureRegion textureRegionMissileSimple, textureRegionMissileCoins, textureRegionMissileAtomic, textureRegionMissileAtomicLaser, textureRegionBonusJump ;//missile

	public static TextureRegion textureRegionMotifRectangle, textureRegionMotifRectangle2, textureRegionMotifRectangle3; // motif rectangle du décor
	public static TextureRegion textureRegionMotifArrondi, textureRegionMotifCercle; // motif de la popup starting
	public static TextureRegion textureRegionMotifHurry, textureRegionMotifExplosion; // motif de la popup starting

	public static TiledTextureRegion textureRegionFleche, textureRegionFlecheFondAnime; // Fleche du next , fleche de la popup levelup
	public static TextureRegion textureRegionFondLevelUp; // fond popup levelup

	public static TextureRegion textureRegionFacebook, textureRegionFondCercle ; // bouton facebook , Fond du cercle dans la popup de level up
	public static TiledTextureRegion textureRegionJumper, textureRegionJumperStart; // Sprite du jumper
	public static TextureRegion textureRegionPersoLvUp;
	public static TextureRegion textureRegionReboostCoins, textureRegionRebooste; // Bouton d'achat de coins / Bouton de reboost
	public static TextureRegion textureRegionXPdown, textureRegionXPup; // Flèches de l'xp pour le level up
	public static TextureRegion textureRegionLifedown, textureRegionLifeup;
	public static TiledTextureRegion textureRegionBretelles, textureRegionPlanche; // Bretelles et planche
	public static TextureRegion textureRegionTuto;
	public static TiledTextureRegion textureRegionExplosion, textureRegionExplosionBoss; // Explosion

	public static TiledTextureRegion textureRegionCanonSimple, textureRegionCanonV, textureRegionCanonCharge, textureRegionCanonMultiple; // les canons
	public static TiledTextureRegion textureRegionLancement; // animation de l'écran de lancement
	public static TextureRegion textureRegionLevelId, textureRegionLevelIdtextureRegionMotif ; // l'icone de level id

	/**
	 * All these plain regions are rectangles cut from pack1.png or pack2.png by load_4, except
	 * textureRegionPack1 and textureRegionPack2, which cover each whole image.
	 */
	public static TextureRegion textureRegionFondStart, textureRegionBarresMenu, textureRegionPack1,textureRegionPack2, textureRegionFlecheHUD, textureRegionPause, textureRegionPausePub ; // Flèche de la jauge du HUD , icon de pause dans le HUD
	public static TextureRegion textureRegionFondTextRecord; // texte record
	public static TextureRegion textureRegionJaugeFondXP, textureRegionEtoile; // Fond de l'XP pour le Level up / l'étoile
	public static TextureRegion textureRegionFlecheQTE; //Fleche du qte
	
	/**
	 * textureRegionShield is filled by load_3 from texturePackCustom; the two item icons come from
	 * texturePackCustom2 as 10-frame strips.
	 */
	public static TiledTextureRegion textureRegionShield, textureRegionItemShield,textureRegionItemJetpack; //les items d'immunité
	/**
	 * load_3 fills the coin and challenge regions, and load_pixelperfect2 fills the three enemy
	 * regions.
	 */
	public static TiledTextureRegion textureRegionCoins, textureRegionCoinsEffet, textureRegionCoinz, textureRegionEnemy, textureRegionEnemyRocket, textureRegionEnemyBoss, textureRegionDefis;
	public static TiledTextureRegion textureRegionRocketSimple, textureRegionRocketV, textureRegionRocketCharge, textureRegionRocketMultiple; // les roquettes 
	public static TextureRegion textureRegionBackgroundPerso;
	/**
	 * Created in onLoadScene and handed to DoodleWorld when loading finishes.
	 */
	private Scene mainScene;
	/**
	 * Created in onLoadEngine with the same 480x800 size as the resolution policy, and later
	 * passed to DoodleWorld.
	 */
	private Camera camera;
	/**
	 * Null until the UI-thread runnable posted by threadChargement constructs it. onKeyDown and
	 * getDoodleWorld can therefore see null during loading.
	 */
	private DoodleWorld doodleWorld;
	/**
	 * Built in onSetContentView. threadDorrinex and threadChargement read views.splashView, so
	 * this must be set before onLoadResources starts those threads.
	 */
	private ViewsManager views;
	/**
	 * Counts up while threadChargement waits for the loaders. threadDorrinex resets it to 0 before
	 * that wait starts.
	 */
	public int myProgress = 0;
	/**
	 * Assigned in onSetContentView. onStart, onStop and onDestroy call it without a null check.
	 */
	private DorrinexAdServer _adServer;
	/**
	 * Static handle on the banner container inside the publicite layout. It is hidden as soon as
	 * it is created and is shared with other classes.
	 */
	public static LinearLayout _adL;
	/**
	 * Static, built once per process in onStart and then reused by every later instance of this
	 * activity.
	 */
	public static DorrinexBase dorrinexBase;
	/**
	 * Static, so it outlives a recreated activity. DorrinexBase is built at most once per process.
	 */
	private static boolean isCreated = false; // Dit si su c'est la première fois qu'il créé l'DorrinexBase
	/**
	 * Set to true only by callbackConnect. Nothing in this class sets it back to false.
	 */
	public static boolean _webServConnected = false;
	/**
	 * The three notifiers are recreated on every onCreate but kept in static fields, so other
	 * classes reach the instance from the latest activity.
	 */
	public static PointsNotifier pointsNotifier;
	public static AddNotifier addNotifier;
	public static EarnedPointsNotifier earnedPointsNotifier;
	/**
	 * Filled in onSetContentView from the default display, and used only to pick the layout size
	 * variants.
	 */
	DisplayMetrics metrics;

	/**
	 * Created once in onStart, the first time it is null, and kept across later onStart calls.
	 */
	private DorrinexFacebook dorrinexFacebook; // Dorrinex Facebook
	private FBListener listener; // Listener pour facebook
	/**
	 * Only setDorrinexFramework assigns this field in this class.
	 */
	private DorrinexFramework dorrinexFramework;
	private DorrinexBilling dorrinexBilling; // Dorrinex Billing
	/**
	 * The object returned by views.initFacebook for the inflated Facebook panel.
	 */
	public FacebookView facebook;
	/**
	 * The spinner inside the chosen splash layout. It rotates from onSetContentView until
	 * threadChargement clears its animation.
	 */
	public ImageView loading;
	public Bitmap bMap;
	public Bitmap bMapRotate;
	public Matrix mat;
	/**
	 * The first screen shown over the render surface. threadDorrinex hides it after 3 s and shows
	 * the splash view in its place.
	 */
	public View dorrinex;

	private AdServerBannerListener aBListener;

	/**
	 * Given to DorrinexBase in onStart. It only raises _webServConnected.
	 */
	public ICallback callbackConnect = new ICallback() {
		// callbackParams is ignored; only the fact that the callback fired is recorded.
		public void callback(JSONObject callbackParams) {
			_webServConnected=true;
		}

	};

	/**
	 * Runs on its own thread, started first in onLoadResources. It keeps the dorrinex view on
	 * screen for 3 s, then starts the loading wait and swaps to the splash view. Visibility
	 * changes go through setVisible/setInvisible because this is not the UI thread.
	 */
	private Runnable threadDorrinex = new Runnable() {

		public void run() {
			
			try{
				Thread.sleep(3000);
			} catch(InterruptedException r){r.printStackTrace();}
			
			myProgress = 0;
			// threadChargement starts before the view swap is posted, so its own 3 s wait begins
			// while the dorrinex view is being hidden.
			Thread th = new Thread(threadChargement);
			th.start();
			// Both calls post to the UI thread's queue in this order, so the dorrinex view goes
			// away before the splash view appears.
			setInvisible(dorrinex);
			setVisible(views.splashView.get_view());
		}
	};
	
	/**
	 * Thread pour la barre de chargement pour démarer le jeux.
	 */
	private Runnable threadChargement = new Runnable() {

		// Created when the activity object is constructed, so it is bound to the main thread's
		// looper. Every handleMessage call, and so every write to myProgress, runs on that thread
		// and not on the polling thread.
		Handler myHandle = new Handler()
		{
			/**
			 * Incrémentation de la barre.
			 */
			public void handleMessage(Message msg)
			{
				myProgress++;
			}
		};
		
		// This 3 s sleep comes after the 3 s in threadDorrinex, so DoodleWorld is built no sooner
		// than about 6 s after onLoadResources.
		public void run() {
			// Any exception from the sleep is swallowed, and the wait simply ends early.
			try {
				Thread.sleep(3000);
				
			} catch (Exception r) {
			}

			// attend la fin des six threads de chargement
			while (loadingState.get() < 6) {
				try {
					// Each pass posts one message and then sleeps 100 ms, so myProgress grows by
					// about 10 per second. If the loaders finish 2 s after polling starts, it ends
					// near 20. A loader that throws never increments loadingState, so this loop
					// keeps polling.
					myHandle.sendMessage(myHandle.obtainMessage());
					Thread.sleep(100);
				} catch (Throwable t) {

				}
			} // end of while loop

			// Reached only after all six loader Runnables have finished. The menu buttons appear
			// and the spinner and progress bar are hidden. The spinner's animation is stopped and
			// DoodleWorld is then constructed on the UI thread, since its constructor fills the
			// shop, challenge and coin views.
			changeBackground();
			// changeBackground was posted just before these calls, so the splash background
			// changes before the play, Facebook, games and Twitter buttons become visible.
			setVisible(views.splashView.play);
			setVisible(views.splashView.facebook);
			setVisible(views.splashView.jeux);
			setVisible(views.splashView.twitter);
			setInvisible(loading);
			setInvisible(views.splashView.progress);
			// This runnable joins the same UI queue after the visibility posts above. DoodleWorld
			// is therefore built after the menu buttons are shown and the spinner is hidden.
			runOnUiThread(new Runnable() {
				public void run() {
					loading.clearAnimation();
					// The sensor manager is fetched here and passed in, along with the shared
					// camera, scene, engine and views.
					doodleWorld = new DoodleWorld(camera, mainScene, getEngine(),
							HurryJumpActivity.this,
							(SensorManager) getSystemService(SENSOR_SERVICE), views);
				}
			});
						
		}
	};
	
	
	
	/**
	 * AtomicInteger because the six loader threads increment it concurrently. A plain int could
	 * lose an increment and leave threadChargement waiting forever. The target of 6 equals the
	 * number of loader Runnables started in onLoadResources.
	 */
	public final AtomicInteger loadingState = new AtomicInteger();
	/**
	 * Each loader Runnable increments only after its load method returns, so the count tracks
	 * finished loads and not started ones.
	 */
	private Runnable threadLoading1 = new Runnable() {
		public void run() {
			load_1(HurryJumpActivity.this);
			loadingState.incrementAndGet();
		}
	};
	
	private Runnable threadLoading2 = new Runnable() {
		public void run() {
			load_2(HurryJumpActivity.this);
			loadingState.incrementAndGet();
		}
	};
	

	private Runnable threadLoading3 = new Runnable() {
		public void run() {
			load_3(HurryJumpActivity.this);
			loadingState.incrementAndGet();
		}
	};
	
	private Runnable threadLoading4 = new Runnable() {
		public void run() {
			load_4(HurryJumpActivity.this);
			loadingState.incrementAndGet();
		}
	};
	
	/**
	 * The two pixel-perfect loaders each fill a single 1024x1024 texture with one 5x5 sheet.
	 */
	private Runnable threadpixelperfect1 = new Runnable() {
		public void run() {
			load_pixelperfect1(HurryJumpActivity.this);
			loadingState.incrementAndGet();
		}
	};
	
	private Runnable threadpixelperfect2 = new Runnable() {
		public void run() {
			load_pixelperfect2(HurryJumpActivity.this);
			loadingState.incrementAndGet();
		}
	};

	/**
	 * Initialise les listeners et Tapjoy.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		// BaseGameActivity's onCreate runs onLoadEngine and onSetContentView, so views, _adServer
		// and dorrinexBilling exist once this call returns.
		super.onCreate(pSavedInstanceState);
		
		// Returned by getListener as the post-call listener for Facebook posts.
		listener = new FBListener(this);
		pointsNotifier = new PointsNotifier();
		addNotifier = new AddNotifier();
		earnedPointsNotifier = new EarnedPointsNotifier(this);
		// The Tapjoy connection must be requested before getTapjoyConnectInstance on the next line
		// and before the getTapPoints call in onStart.
		TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		// Tapjoy reports earned points to this notifier, which holds a reference to this activity.
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(earnedPointsNotifier);

	}

	@Override
	protected void onPause()
	{
		// Nothing is paused here beyond what BaseGameActivity does.
		super.onPause();
		
	}

	@Override
	protected void onStop() {
		// _adServer is assigned in onSetContentView, which BaseGameActivity runs during onCreate, so
		// it is set before onStart and onStop.
		_adServer.onStop();
		// Billing is stopped only when it exists, mirroring the check in onStart.
		if(dorrinexBilling != null)
			dorrinexBilling.onStop();
		
		
		// Ends the Flurry session opened in onStart, so each onStart/onStop pair brackets one
		// session.
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	protected void onStart() {
		// The ad server is started before the other services and before super.onStart.
		_adServer.onStart();

		// Asks only for the "publish_stream" permission. Because of the null check, a restarted
		// activity keeps its existing instance.
		if(dorrinexFacebook == null )
			setDorrinexFacebook(new DorrinexFacebook(this, "YOUR_FACEBOOK_APP_ID",
			new String[] { "publish_stream" }));

		// Opens the Flurry session that onStop closes.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
		// Guards against building a second DorrinexBase when the activity restarts.
		if (!isCreated) {
			Log.v("Dorrinex", "Create instance of Dorrinex Base");
			// The flag is raised before the constructor runs, so a constructor that throws is not
			// retried on a later onStart.
			isCreated = true;
			dorrinexBase = new DorrinexBase(
					this,
					"YOUR_DORRINEX_APP_ID",
					"YOUR_DORRINEX_SECRET_KEY",
					callbackConnect,
					FrameworkConsts.FWArchitecture.PROD_DEBUG);
		}
		
		// dorrinexBilling is created in onSetContentView, so this check only skips when that has
		// not run.
		if(dorrinexBilling != null)
			dorrinexBilling.onStart();
		
		// The superclass onStart runs after the ad server, Facebook, Flurry, DorrinexBase and
		// billing have been started.
		super.onStart();
		
		// Relies on the connection requested in onCreate. The balance is delivered to
		// pointsNotifier.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(pointsNotifier);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Tears down the ad server before billing and before the superclass.
		_adServer.onDestroy();
		if(dorrinexBilling != null)
		{
			// The coin view's billing listener is detached before billing is destroyed, which
			// needs views.coinView to have been built in onSetContentView.
			dorrinexBilling.removeListener(views.coinView.getGameBillingListener());
			dorrinexBilling.onDestroy();
		}
		
		super.onDestroy();
		finish();
	}

	@Override
	protected void onSetContentView() {
		// Billing is created here, before onStart, which calls dorrinexBilling.onStart.
		dorrinexBilling = new DorrinexBilling(this,"YOUR_BILLING_PUBLIC_KEY");
		// Must exist before the layouts below are handed to its init methods.
		views = new ViewsManager(this);
		Log.v("Views", "Debut");
		metrics = new DisplayMetrics();
		// The display size is read before any layout is chosen, because the choice below depends
		// on it.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// mRenderSurfaceView is the BaseGameActivity field. It is built and bound to mEngine here
		// so this method can place it inside its own FrameLayout.
		mRenderSurfaceView = new RenderSurfaceView(this);
		// With false, GLSurfaceView picks a configuration without a depth buffer.
		mRenderSurfaceView.setEGLConfigChooser(false);
		mRenderSurfaceView.setRenderer(mEngine);
		FrameLayout customLayout;

			// FrameLayout draws children in the order they are added, later ones on top. The stack
			// ends up as surface, dorrinex, splash, banner, shop, challenges, rankings, Facebook,
			// coins and category details.
			Log.v("Views", "Debut");
			customLayout = new FrameLayout(this);
			customLayout.addView(this.mRenderSurfaceView, createSurfaceViewLayoutParams());
			// Dorrinex
			dorrinex = getLayoutInflater().inflate(R.layout.dorrinex, null);
			// setVisible is called from the UI thread here, and Activity.runOnUiThread runs the
			// action at once in that case, so the view is visible immediately.
			customLayout.addView(dorrinex);
			setVisible(dorrinex);
			// These default inflations stay in use only when no size branch below matches.
			// classementView is never re-inflated, so every screen size uses the same rankings
			// layout.
			View splashView = getLayoutInflater().inflate(R.layout.splash, null);
			View facebookView = getLayoutInflater().inflate(R.layout.facebook, null);
			View shopView = getLayoutInflater().inflate(R.layout.shop, null);
			View coinView = getLayoutInflater().inflate(R.layout.coinz, null);
			View defisView = getLayoutInflater().inflate(R.layout.defis, null);
			View classementView = getLayoutInflater().inflate(R.layout.classement, null);
			View categorieDetailView = getLayoutInflater().inflate(R.layout.categoriedetails, null);

			
			// The two numbers are joined with no separator, so a 480x800 display logs "480800".
			Log.v("Metric", "" + metrics.widthPixels + metrics.heightPixels);

			// Branches are checked from the largest size down and the first match wins. For
			// example, 540x960 takes the _hdpi layouts, while 480x854 and 600x800 fail this test
			// and take the next branch. 320x480 takes _mdpi, 240x320 takes _ldpi, and anything
			// smaller keeps the defaults above.
			if (metrics.widthPixels >= 500 && metrics.heightPixels >= 900) {
				splashView = getLayoutInflater().inflate(R.layout.splash_hdpi, null);
				facebookView = getLayoutInflater().inflate(R.layout.facebook_hdpi, null);
				shopView = getLayoutInflater().inflate(R.layout.shop_hdpi, null);
				coinView = getLayoutInflater().inflate(R.layout.coinz_hdpi, null);
				defisView = getLayoutInflater().inflate(R.layout.defis_hdpi, null);
				categorieDetailView = getLayoutInflater().inflate(R.layout.categoriedetails, null);

				} else if (metrics.widthPixels >= 480 && metrics.heightPixels >= 800) {
				// This branch re-inflates the same layouts as the defaults, giving 480x800-class
				// screens fresh copies.
				splashView = getLayoutInflater().inflate(R.layout.splash, null);
				facebookView = getLayoutInflater().inflate(R.layout.facebook, null);
				shopView = getLayoutInflater().inflate(R.layout.shop, null);
				coinView = getLayoutInflater().inflate(R.layout.coinz, null);
				defisView = getLayoutInflater().inflate(R.layout.defis, null);
				categorieDetailView = getLayoutInflater().inflate(R.layout.categoriedetails, null);

			} else if (metrics.widthPixels >= 320 && metrics.heightPixels >= 480) {
				splashView = getLayoutInflater().inflate(R.layout.splash_mdpi, null);
				facebookView = getLayoutInflater().inflate(R.layout.facebook_mdpi, null);
				shopView = getLayoutInflater().inflate(R.layout.shop_mdpi, null);
				coinView = getLayoutInflater().inflate(R.layout.coinz_mdpi, null);
				defisView = getLayoutInflater().inflate(R.layout.defis_mdpi, null);
				categorieDetailView = getLayoutInflater().inflate(R.layout.categoriedetails_mdpi, null);

			} else if (metrics.widthPixels >= 240 && metrics.heightPixels >= 320) {
				facebookView = getLayoutInflater().inflate(R.layout.facebook_ldpi,null);
				splashView = getLayoutInflater().inflate(R.layout.splash_ldpi,null);
				shopView = getLayoutInflater().inflate(R.layout.shop_ldpi, null);
				coinView = getLayoutInflater().inflate(R.layout.coinz_ldpi, null);
				defisView = getLayoutInflater().inflate(R.layout.defis_ldpi, null);
				categorieDetailView = getLayoutInflater().inflate(R.layout.categoriedetails_ldpi, null);

			}

			// The splash view is added above the render surface and the dorrinex view, below every
			// panel added later.
			views.initSplash(splashView);

			// The splash view lies over the dorrinex view, but threadDorrinex keeps it hidden
			// until the dorrinex view has had its 3 s.
			customLayout.addView(views.splashView.get_view());

			// Looked up in splashView after the branches, so it is the spinner of whichever size
			// variant was chosen.
			loading = (ImageView) splashView.findViewById(R.id.imageViewLoading);
			// The rotation keeps running until threadChargement calls clearAnimation on the UI
			// thread.
			loading.startAnimation(AnimationUtils.loadAnimation(this,R.anim.rotate_loading));

			facebook = views.initFacebook(facebookView);

			views.shopView(shopView);

			views.initCoin(coinView);

			views.initClassement(classementView);

			views.initDefi(defisView);

			views.categorieDetailView(categorieDetailView);

			// Called after every panel has been initialised and before any of them is added to the
			// layout.
			views.hideViews();

			View publicite = getLayoutInflater().inflate(R.layout.publicite, null);

			// The banner container is looked up inside the inflated publicite layout before the ad
			// server is told to fill it.
			_adL = (LinearLayout) publicite.findViewById(R.id.adLayout);
			_adServer = new DorrinexAdServer(this);
			_adServer.setBannerActive(String.valueOf(_currentBannerSlotId), _adL);

			// Runs at once because this method runs on the UI thread, so the banner container
			// starts out GONE.
			setInvisible(_adL);
			customLayout.addView(publicite);

			// Panels added from here on lie above the banner, and the category details view, added
			// last, is the topmost view.
			customLayout.addView(views.shopView);

			customLayout.addView(views.defiView.get_view());

			customLayout.addView(ViewsManager.classementView.get_view());

			customLayout.addView(views.facebookView.get_view());

			customLayout.addView(views.coinView.get_view());
			
			customLayout.addView(views.categorieDetailView);
		
			// The FrameLayout becomes the activity's content view in place of a bare render
			// surface.
			setContentView(customLayout);
	}

	/**
	 * Callable from any thread. On the UI thread it applies the change at once; elsewhere it posts
	 * it, and posts from one thread apply in call order.
	 */
	public void setVisible(final View v) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				v.setVisibility(View.VISIBLE);

			}
		});
	}

	/**
	 * Uses GONE rather than INVISIBLE, so the view is hidden and also takes no layout space.
	 */
	public void setInvisible(final View v) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				v.setVisibility(View.GONE);

			}
		});
	}

	/**
	 * Posts the background change to the UI thread. threadChargement calls it just before
	 * revealing the menu buttons.
	 */
	public void changeBackground() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				views.splashView.get_view().setBackgroundResource(
						R.drawable.premierecran);
			}
		});
	}

	/**
	 * The camera and the ratio policy both use 480x800, a 0.6 aspect ratio. On a 480x854 screen
	 * the scene is scaled to 480x800 and the remaining 54 pixels stay unused.
	 */
	@Override
	public Engine onLoadEngine() {
		camera = new Camera(0, 0, 480, 800); // Taille de la camera
		RatioResolutionPolicy ratio = new RatioResolutionPolicy(480, 800); // full
																			// screen
		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, ratio, camera).setNeedsMusic(true)
				.setNeedsSound(true);
		// Disables the engine's use of the vertex buffer object extension in its render options.
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources()
	{
		// Started first so the 3 s display of the dorrinex view overlaps all the loading work
		// below.
		Thread th = new Thread(threadDorrinex);
		th.start();

		
		// The loaders resolve asset names against this base path, so "pack1.png" is read from
		// "gfx/pack1.png". It is set before any loader thread starts.
		TextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("gfx/");
		TextureRegionFactory.setAssetBasePath("gfx/");

		Log.v("Load", "begin");
		// Sounds load on the calling thread before any texture loader starts, so this call delays
		// the six threads below.
		LoadSounds.load(this);
		
		// The six loaders run concurrently, and each one writes its own set of static fields.
		Thread th2 = new Thread(threadLoading1);
		th2.start();

		Thread th3 = new Thread(threadLoading2);
		th3.start();
		
		Thread th4 = new Thread(threadLoading3);
		th4.start();
		
		Thread th5 = new Thread(threadLoading4);
		th5.start();
		
		Thread th6 = new Thread(threadpixelperfect1);
		th6.start();
		
		Thread th7 = new Thread(threadpixelperfect2);
		th7.start();

		

	}

	@Override
	public Scene onLoadScene() {
		// Registers an FPS logger as an update handler on the engine.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The scene is built with one layer.
		this.mainScene = new Scene(1);

		// The colour components are on AndEngine's 0 to 1 scale; multiplied by 255 they come to
		// 17, 199 and 217.
		mainScene.setBackground(new ColorBackground(0.0666666667f, 0.780392157f, 0.850980392f));
		return mainScene;
	}

	/**
	 * Left empty because DoodleWorld is created by threadChargement, not here.
	 */
	@Override
	public void onLoadComplete() {
	}


	/**
	 * Transmet le résultat de l'activity à Dorrinex Facebook.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The result is forwarded to Facebook after the superclass has handled it.
		super.onActivityResult(requestCode, resultCode, data);
		// dorrinexFacebook is created in onStart, which runs before any result can arrive.
		dorrinexFacebook.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Null until the first onStart has run.
	 */
	public DorrinexFacebook getDorrinexFacebook() {
		return dorrinexFacebook;
	}

	/**
	 * onStart uses this setter to store the instance it creates.
	 */
	public void setDorrinexFacebook(DorrinexFacebook dorrinexFacebook) {
		this.dorrinexFacebook = dorrinexFacebook;
	}

	/**
	 * Returns the FBListener built in onCreate.
	 */
	public DorrinexFacebookPostCallListener getListener() {
		return listener;
	}

	/**
	 * Returns null unless setDorrinexFramework has been called.
	 */
	public DorrinexFramework getDorrinexFramework() {
		return dorrinexFramework;
	}

	public void setDorrinexFramework(DorrinexFramework dorrinexFramework) {
		this.dorrinexFramework = dorrinexFramework;
	}

	/**
	 * Back and Home are both consumed (true) even while doodleWorld is still null during
	 * loading. Back opens the quit dialog instead of closing the activity, and Home pauses the game.
	 */
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Back is consumed whether or not doodleWorld exists. During loading, pressing it
		// therefore does nothing.
		if(pKeyCode == KeyEvent.KEYCODE_BACK){
			if(doodleWorld != null){
				doodleWorld.showQuitDialog();
			}
			return true;
		} else if(pKeyCode == KeyEvent.KEYCODE_HOME){
			if(doodleWorld != null){
				doodleWorld.getHudManager().changeGameState(DoodleWorld.ChangeGameState.pause);
			}
			return true;
		} else {
			// Every other key gets the default handling.
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	
	/**
	 * Returns the ad server created in onSetContentView.
	 */
	public DorrinexAdServer getAd(){
		return this._adServer;
	}
	
	/**
	 * Returns the billing object created in onSetContentView.
	 */
	public DorrinexBilling getDorrinexBilling()
	{
		return dorrinexBilling;
	}
	
	/**
	 * Fills the cannon, QTE and loading-screen regions across four 1024x1024 textures, then hands
	 * them all to the texture manager in one call.
	 */
	static public void load_2(BaseGameActivity activity)
	{
		/**
		 * Canons
		 */
		Texture textureCanons = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each cannon texture holds two sheets, one at y=0 and one at y=451. Each sheet is cut
		// into 5 columns by 3 rows, giving 15 frames.
		Texture textureCanons2 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionCanonSimple = TextureRegionFactory.createTiledFromAsset(textureCanons, activity, "Personnages/canon-1.png", 0, 0, 5, 3);
		textureRegionCanonV = TextureRegionFactory.createTiledFromAsset(textureCanons, activity, "Personnages/canon-3.png", 0, 451, 5, 3);
		textureRegionCanonCharge = TextureRegionFactory.createTiledFromAsset(textureCanons2, activity, "Personnages/canon-2.png", 0, 0, 5, 3);
		textureRegionCanonMultiple = TextureRegionFactory.createTiledFromAsset(textureCanons2, activity, "Personnages/canon-4.png", 0, 451, 5, 3);
		
		/**
		 * Textures QTE etc
		 */
		Texture textureStandQTE = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The launch animation is an 11-frame single row placed at (2,2). The QTE button and its
		// effect sit at y=297 beside it.
		textureRegionLancement = TextureRegionFactory.createTiledFromAsset(textureStandQTE, activity, "Menu/animeStart.png", 2, 2, 11, 1);
		textureRegionBoutonQTE = TextureRegionFactory.createTiledFromAsset(textureStandQTE, activity, "qte/bouton-antichute.png", 494, 297, 2, 1);
		textureRegionEffetQTE =  TextureRegionFactory.createFromAsset(textureStandQTE, activity, "qte/bouton-antichute-effet.png", 2, 297);
		textureRegionFondTextRecord =  TextureRegionFactory.createFromAsset(textureStandQTE, activity, "Hud/hudfondtextrecord.png", 2, 923);
		
		/**
		 * Chargement
		 */
		
		Texture textureChargement = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 3-frame arrow strip at the origin, with the star image placed at x=451 in the same
		// texture.
		textureRegionFlecheFondAnime = TextureRegionFactory.createTiledFromAsset(textureChargement, activity, "Chargement/element-decor-01.png", 0, 0, 3, 1);
		textureRegionEtoile = TextureRegionFactory.createFromAsset(textureChargement, activity, "Chargement/element-decor-03.png", 451, 0);
		
		activity.getEngine().getTextureManager().loadTextures(textureCanons,textureCanons2, textureStandQTE,textureChargement);
	}
	
	/**
	 * Holds the jet-pack sheet alone, cut into 5x5 = 25 frames.
	 */
	static public void  load_pixelperfect1(BaseGameActivity activity)
	{
		/**
		 * Textures pour pixel perfect : jet-packs
		 */

		Texture texturePackCustom5 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The 25 frames of the jet-pack sheet fill textureRegionBonusJump.
		textureRegionBonusJump = TextureRegionFactory.createTiledFromAsset(texturePackCustom5, activity, "Personnages/jet-packs.png", 0, 0, 5, 5);
		
		Log.v("Load", "texturepackcustom5");
		activity.getEngine().getTextureManager().loadTextures(
				texturePackCustom5);
	}
	
	/**
	 * Fills the three enemy regions from a single texture.
	 */
	static public void load_pixelperfect2(BaseGameActivity activity)
	{
		/**
		 * Textures pour pixel perfect Range Ennemis
		 */

		Texture texturePackCustom6 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegionEnemy = TextureRegionFactory.createTiledFromAsset(texturePackCustom6, activity, "Personnages/ennemis.png", 0, 0, 5, 5);
		textureRegionEnemyBoss = TextureRegionFactory.createTiledFromAsset(texturePackCustom6, activity, "Personnages/ennemis.png", 0, 0, 5, 5);
		textureRegionEnemyRocket = TextureRegionFactory.createTiledFromAsset(texturePackCustom6, activity, "Personnages/ennemis.png", 0, 0, 5, 5);

		activity.getEngine().getTextureManager().loadTextures(
				texturePackCustom6);
	}
	
	/**
	 * Loads two packed images whole and cuts every other region out of them as rectangles. No
	 * further assets are read for those cuts.
	 */
	static public void load_4(BaseGameActivity activity)
	{
		Texture texturePack1 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture texturePack2 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		/**
		 * Textures classé plus "rustiquement" ;)
		 */
		textureRegionPack1 = TextureRegionFactory.createFromAsset(texturePack1, activity, "pack1.png", 0, 0);
		
		
		// extractFromTexture takes (texture, x, y, width, height) from the already placed
		// pack1.png. For example, the HUD arrow is the 34x38 area starting at (966,2).
		textureRegionFacebook = TextureRegionFactory.extractFromTexture(texturePack1, 30, 917, 270,95 );
		textureRegionPersoLvUp = TextureRegionFactory.extractFromTexture(texturePack1, 414, 891, 140, 110);
		
		textureRegionReboostCoins = TextureRegionFactory.extractFromTexture(texturePack1, 584, 706, 130, 146);
		textureRegionBackgroundPerso = TextureRegionFactory.extractFromTexture(texturePack1, 584, 214, 380, 490);
		textureRegionFlecheQTE = TextureRegionFactory.extractFromTexture(texturePack1, 302, 891, 110, 130);
		textureRegionFlecheHUD = TextureRegionFactory.extractFromTexture(texturePack1, 966, 2, 34, 38);
		
		textureRegionLevelId = TextureRegionFactory.extractFromTexture(texturePack1, 484, 214, 76, 76);
		textureRegionFondSurchauffe = TextureRegionFactory.extractFromTexture(texturePack1, 2, 679, 26,320);
		textureRegionSurchauffe = TextureRegionFactory.extractFromTexture(texturePack1, 1002, 2, 14,244 );
		
		textureRegionRebooste = TextureRegionFactory.extractFromTexture(texturePack1, 556, 891, 220 , 80);
		textureRegionPausePub = TextureRegionFactory.extractFromTexture(texturePack1, 30, 679, 220 , 236);
		textureRegionTuto = TextureRegionFactory.extractFromTexture(texturePack1, 252, 679, 330, 210);
		textureRegionJaugeVie =  TextureRegionFactory.extractFromTexture(texturePack1, 556, 891, 196 , 22);
			
		textureRegionXPdown = TextureRegionFactory.extractFromTexture(texturePack1, 979, 42, 11 , 23);
		textureRegionXPup = TextureRegionFactory.extractFromTexture(texturePack1, 966, 42, 11 , 23);
		textureRegionBarresMenu = TextureRegionFactory.extractFromTexture(texturePack1, 484, 2, 480, 210);
		textureRegionPause = TextureRegionFactory.extractFromTexture(texturePack1, 484, 292, 62, 62);
		textureRegionFondLevelUp = TextureRegionFactory.extractFromTexture(texturePack1, 2, 2, 480 , 675);
		textureRegionLifeup = TextureRegionFactory.extractFromTexture(texturePack1, 978, 67, 10,22);
		textureRegionLifedown = TextureRegionFactory.extractFromTexture(texturePack1, 966, 67, 10,22);
		Log.v("Load", "texturepack1");
		
		// pack2.png follows the same scheme: the whole image sits at the origin, and the
		// sub-regions are rectangles cut from it.
		textureRegionPack2 = TextureRegionFactory.createFromAsset(texturePack2, activity, "pack2.png", 0, 0);
		textureRegionFondCercle = TextureRegionFactory.extractFromTexture(texturePack2, 349, 439, 324, 342);
		textureRegionFondStart = TextureRegionFactory.extractFromTexture(texturePack2, 675, 439, 290, 300);
		textureRegionJaugeFondXP = TextureRegionFactory.extractFromTexture(texturePack2, 484, 2, 440, 236);
		
		textureRegionMotif = TextureRegionFactory.extractFromTexture(texturePack2, 484, 357, 480, 80);
		textureRegionMotifRectangle3 = TextureRegionFactory.extractFromTexture(texturePack2, 484, 783, 480, 114);
		textureRegionMotifArrondi = TextureRegionFactory.extractFromTexture(texturePack2, 2, 932, 480, 80);
		textureRegionMotifRectangle2 = TextureRegionFactory.extractFromTexture(texturePack2, 2, 815, 480, 115);
		textureRegionMotifCercle = TextureRegionFactory.extractFromTexture(texturePack2, 484, 783, 480, 114);
		textureRegionMotifHurry = TextureRegionFactory.extractFromTexture(texturePack2, 2, 372, 345, 441);
		textureRegionMotifRectangle = TextureRegionFactory.extractFromTexture(texturePack2, 484, 240, 480, 115);
		textureRegionRaccord = TextureRegionFactory.extractFromTexture(texturePack2, 484, 899, 480, 37);
		
		textureRegionRampe = TextureRegionFactory.extractFromTexture(texturePack2, 2, 2, 480 , 368);
	

		// Both pack textures are handed to the texture manager together once every region has been
		// defined.
		activity.getEngine().getTextureManager().loadTextures(texturePack1,texturePack2);
		
	}

	
	/**
	 * Fills the item, power-up and HUD strips into texturePackCustom, and the character, pickup
	 * and menu strips into texturePackCustom2.
	 */
	static public void load_3(BaseGameActivity activity)
	{
		/**
		 * Texture PackCustom1
		 */
		Texture texturePackCustom = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The tile counts give the frame numbers; for example, the platform sheet at (2,606) is
		// cut into 3 columns by 7 rows, giving 21 frames.
		Texture texturePackCustom2 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// Platforms, shield, harness, power-up icons, lasers, mute button, parachute, grappling
		// hook and overheat effect all share texturePackCustom at distinct offsets.
		textureRegionPlanche = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Items/plateformes-animes.png", 2, 606, 3, 7);
		textureRegionShield = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Personnages/shield.png", 364, 606, 3, 1);
		textureRegionBretelles = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Personnages/bretellesAnime.png", 2, 2, 5, 3);
		textureRegionSlowTime = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Personnages/slow-time.png", 754, 454, 1, 1);
		textureRegionAntiGrav = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Personnages/stand.png", 706, 758, 1, 1);
		textureRegionRocketSimple = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Personnages/laser-canon-1.png", 816, 599, 1, 1);
		textureRegionRocketV = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Personnages/laser-canon-2.png", 946, 454, 1, 1);
		textureRegionRocketMultiple = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Personnages/laser-canon-4.png", 899, 454, 1, 1);
		textureRegionLaser = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Personnages/laser-colonne.png", 754, 2, 3, 1);
		textureRegionMute = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Hud/mute.png", 364, 925, 2, 1);
		textureRegionParachute = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Personnages/parachute.png", 2, 454, 5, 1);
		textureRegionGrappin = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Personnages/grappin.png", 364, 758, 2, 1);
		textureRegionEffetSurchauffe = TextureRegionFactory.createTiledFromAsset(texturePackCustom, activity, "Hud/effetSurchauffe.png", 1, 958, 2, 1);
		
		Log.v("Load", "texturepackcustom");
		
		/**
		 * Texture packCustom2=> personnage
		 */
		
		textureRegionJumper = TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Personnages/jumper.png", 2, 2, 5, 4);
		// The jumper sheet above is cut into 5x4 = 20 frames, and the start pose here is a 5-frame
		// row at y=898.
		textureRegionJumperStart = TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Personnages/perso-start.png", 0, 898, 5, 1);
		textureRegionItemShield = TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Items/iconshieldingame.png", 284, 604, 10, 1);
		
		textureRegionMissileSimple = TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Items/missileSimple.png", 754, 2, 3, 1);
		textureRegionMissileCoins =  TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Items/missileCoins.png", 2, 766, 3, 1);
		textureRegionMissileAtomic =  TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Items/missileAtomique.png", 484, 748, 3, 1);
		textureRegionMissileAtomicLaser = TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Items/laserMissileAtomique.png", 504, 880, 1, 1);
		
		textureRegionItemJetpack = TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Items/iconjetingame.png", 284, 676, 10, 1);
		textureRegionCoins = TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Items/coinz-animes.png", 504, 912, 10, 1);
		textureRegionCoinsEffet = TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Items/coinz-effet.png", 754, 164, 6, 1);
		textureRegionCoinz = TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Menu/coinz.png", 754, 196, 2, 1);
		
		textureRegionDefis = TextureRegionFactory.createTiledFromAsset(texturePackCustom2, activity, "Menu/defis.png", 2, 604, 2, 1);
	
		activity.getEngine().getTextureManager().loadTextures(texturePackCustom,texturePackCustom2);
	}
	
	/**
	 * Fills the four fonts, the menu and HUD button strips, the explosion sheets and the HUD
	 * backgrounds.
	 */
	static public void load_1(BaseGameActivity activity)
	{
		/**
		 * Texture PackCustom1
		 */
		Texture texturePackCustom1 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		
		// Each font gets its own 512x512 texture, so the glyphs of one size do not compete for
		// space with another.
		Texture textureFont46 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture textureFont30 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture textureFont20 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture textureFont15 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		Log.v("Load", "texturepackcanons");

		// The arguments after the asset path are the size, antialiasing on, and white glyphs; the
		// four calls differ only in size.
		font46  = FontFactory.createFromAsset(textureFont46, activity, "font/komika_display/KMKDSKBW.ttf", 46, true, Color.WHITE);
		font30  = FontFactory.createFromAsset(textureFont30, activity, "font/komika_display/KMKDSKBW.ttf", 30, true, Color.WHITE);
		font20  = FontFactory.createFromAsset(textureFont20, activity, "font/komika_display/KMKDSKBW.ttf", 20, true, Color.WHITE);
		font15 = FontFactory.createFromAsset(textureFont15, activity, "font/komika_display/KMKDSKBW.ttf", 15, true, Color.WHITE);
		

		textureRegionPlay = TextureRegionFactory.createTiledFromAsset(texturePackCustom1, activity, "Hud/play.png", 564, 373, 2, 1);
		textureRegionReplay = TextureRegionFactory.createTiledFromAsset(texturePackCustom1, activity, "Hud/replay.png", 604, 204, 2, 1);
		textureRegionShop = TextureRegionFactory.createTiledFromAsset(texturePackCustom1, activity, "Menu/shop.png", 2, 838, 2, 1);
		textureRegionStart = TextureRegionFactory.createTiledFromAsset(texturePackCustom1, activity, "Menu/start.png", 604, 2, 2, 1);
		textureRegionClassements = TextureRegionFactory.createTiledFromAsset(texturePackCustom1, activity, "Menu/classements.png", 2, 676, 2, 1);
		
		textureRegionExplosion = TextureRegionFactory.createTiledFromAsset(texturePackCustom1, activity, "Personnages/boum.png", 2, 416, 4, 2);
		textureRegionExplosionBoss = TextureRegionFactory.createTiledFromAsset(texturePackCustom1, activity, "Personnages/boumBoss.png", 2, 2, 4, 2);
		textureRegionFondHUD  = TextureRegionFactory.createFromAsset(texturePackCustom1, activity, "Hud/fond-hud.png", 492, 565);
		textureRegionLifeEmpty  = TextureRegionFactory.createTiledFromAsset(texturePackCustom1, activity, "RechargeVie/recharge-empty.png", 2, 304, 2, 1);
		textureRegionFleche = TextureRegionFactory.createTiledFromAsset(texturePackCustom1, activity, "Hud/next.png", 284, 676, 2, 1);
		
		Log.v("Load", "texturepackcustom3");
		

		Texture texturePackCustom4= new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegionFondRecord  = TextureRegionFactory.createFromAsset(texturePackCustom4, activity, "Hud/screen-record.png", 481, 0);
		textureRegionBackgroundHUD  = TextureRegionFactory.createFromAsset(texturePackCustom4, activity, "Hud/background.png", 0, 0);

		
		// The font textures are loaded together with the two image packs before the fonts
		// themselves are loaded.
		activity.getEngine().getTextureManager().loadTextures(textureFont20,textureFont30,textureFont15,textureFont46,
				texturePackCustom1,texturePackCustom4);
		
		// The fonts are registered only after their backing textures have been handed to the
		// texture manager on the line above.
		activity.getEngine().getFontManager().loadFonts(font46,font30,font20,font15);
		
	}
	
	// Getters and Setters
	public DoodleWorld getDoodleWorld() {
		// Null while loading is still running.
		return this.doodleWorld;
	}

	/**
	 * Replaces the world that threadChargement built, and onKeyDown uses whatever is set here.
	 */
	public void setDoodleWorld(DoodleWorld doodleWorld) {
		this.doodleWorld = doodleWorld;
	}

}
