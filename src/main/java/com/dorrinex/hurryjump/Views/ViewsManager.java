/*
 * Builds and drives the in-game shop on Android: a category overview screen and a per-category
 * detail page, plus holders for the ranking, challenge, Facebook, splash and coin views, which all
 * share one font. shopView(View) and categorieDetailView(View) look up the widgets and wire their
 * handlers. updateCategorie(...) then stores the Magasin, paints each item's locked, price, bought
 * or equipped state, and registers item clicks that leave at most one of five selection fields
 * non-null. The buy/equip button acts on that selection, saves, and repaints both screens.
 * setVisible and setInvisible route visibility changes through the activity's UI thread.
 */
package com.dorrinex.hurryjump.Views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.Magasin;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.explosions.Explosion;
import com.dorrinex.hurryjump.model.items.Item;
import com.dorrinex.hurryjump.model.items.ItemJumper;
import com.dorrinex.hurryjump.model.items.Jetpack;
import com.dorrinex.hurryjump.model.items.Shield;
import com.dorrinex.hurryjump.model.weapons.CanonExplosion;
import com.dorrinex.hurryjump.model.weapons.Weapon;
import com.dorrinex.hurryjump.screens.LaunchHUD;

import java.util.ArrayList;

/**
 * Holds widget references for both shop screens and the item the player is currently inspecting.
 * Each public view setter must run before the methods that touch its widgets, or those methods hit
 * null references.
 */
public class ViewsManager {
	/**
	 * Loaded once in the constructor. It is applied to the shop texts and handed to every sub-view
	 * built by the init methods, so all screens render with the same face.
	 */
	public Typeface font;

	private boolean isBuying;
	public View shopView;
	public View categorieDetailView;
	public HurryJumpActivity context;
	public String equipementSelectionne;
	public DoodleWorld.ChangeGameState changeGameState;
	/**
	 * Stays null until the first updateCategorie call stores it. The category touch handlers in
	 * shopView(View) read this field, so updateCategorie must have run before any category is
	 * tapped.
	 */
	public Magasin magasin = null;
	/**
	 * Set through setJumper. The updateText overloads read this field's stats for the level and
	 * credit checks, so it must be set before any item is shown. The buy handler uses the jumper
	 * passed to updateCategorie instead.
	 */
	private Jumper jumper;
	/**
	 * shopView_TextTitre is assigned in shopView(View) and assigned again in
	 * categorieDetailView(View). Whichever of the two runs last decides which title view the
	 * category handlers write to.
	 */
	public TextView shopView_TextTitre, shopView_TextViewNombreItemsCategorieCanon, shopView_TextViewNombreItemsCategorieJets,
			shopView_TextViewNombreItemsCategorieSecondeChance, shopView_TextViewNombreItemsCategorieAntiChute, shopView_TextViewNombreItemsCategorieRocket;
	private ImageView shopView_ImageCategorieCanon;
	public ImageView shopView_ImageCategorieJets, shopView_ImageCategorieSecondeChance, shopView_ImageCategorieAntiChute,
			shopView_ImageCategorieRocket, closeViewImage, shopView_ImageJumperJet, shopView_ImageJumperCanon, shopView_ImageJumperRocket,
			shopView_ImageJumperSecondeChance, shopView_ImageJumperAntiChute;
	private ImageView shopView_BackgroundImageCategorieCanon;
	public ImageView shopView_BackgroundImageCategorieJets, shopView_BackgroundImageCategorieSecondeChance, shopView_BackgroundImageCategorieAntiChute,
			shopView_BackgroundImageCategorieRocket;
	public ImageView categorieDetailView_canonChargeSelection, categorieDetailView_canonMultipleSelection, categorieDetailView_canonSimpleSelection,
			categorieDetailView_canonVSelection, categorieDetailView_jetFortSelection, categorieDetailView_jetSimpleSelection,
			categorieDetailView_jetMoyenSelection, categorieDetailView_shieldFortSelection, categorieDetailView_shieldMoyenSelection,
			categorieDetailView_shieldSimpleSelection, categorieDetailView_grappinSelection, categorieDetailView_fingerSelection,
			categorieDetailView_gravitonSelection, categorieDetailView_parachuteSelection, categorieDetailView_missileSimpleSelection,
			categorieDetailView_missileMoyenSelection, categorieDetailView_missileFortSelection, categorieDetailView_canonChargeCadenas,
			categorieDetailView_canonMultipleCadenas, categorieDetailView_canonSimpleCadenas, categorieDetailView_canonVCadenas,
			categorieDetailView_shieldFortCadenas, categorieDetailView_shieldMoyenCadenas, categorieDetailView_shieldSimpleCadenas,
			categorieDetailView_parachuteCadenas, categorieDetailView_fingerCadenas, categorieDetailView_missileSimpleCadenas,
			categorieDetailView_missileMoyenCadenas, categorieDetailView_missileFortCadenas, categorieDetailView_gravitonCadenas,
			categorieDetailView_grappinCadenas, categorieDetailView_jetFortCadenas, categorieDetailView_jetMoyenCadenas, categorieDetailView_jetSimpleCadenas,
			categorieDetailView_retour, categorieDetailView_flecheDroite, categorieDetailView_flecheGauche, categorieDetailView_ImageCategorie,
			categorieDetailView_ImageAcheterEquiper, categorieDetailView_canonChargeOk, categorieDetailView_canonMultipleOk, categorieDetailView_canonSimpleOk,
			categorieDetailView_canonVOk, categorieDetailView_jetFortOk, categorieDetailView_jetSimpleOk, categorieDetailView_jetMoyenOk,
			categorieDetailView_shieldFortOk, categorieDetailView_shieldMoyenOk, categorieDetailView_shieldSimpleOk, categorieDetailView_grappinOk,
			categorieDetailView_fingerOk, categorieDetailView_gravitonOk, categorieDetailView_parachuteOk, categorieDetailView_missileSimpleOk,
			categorieDetailView_missileMoyenOk, categorieDetailView_missileFortOk, jumperIcon;
	public TextView categorieDetailView_TextTitre, categorieDetailView_TextViewNombreItemsCategorieCanon, categorieDetailView_TextTitreItem,
			categorieDetailView_TextDescription, categorieDetailView_TextAcheterEquiper, categorieDetailView_canonChargeNiveau,
			categorieDetailView_canonMultipleNiveau, categorieDetailView_canonSimpleNiveau, categorieDetailView_canonVNiveau, categorieDetailView_jetFortNiveau,
			categorieDetailView_jetFaibleNiveau, categorieDetailView_jetMoyenNiveau, categorieDetailView_shieldFortNiveau, categorieDetailView_shieldFaibleNiveau,
			categorieDetailView_shieldMoyenNiveau, categorieDetailView_grappinNiveau, categorieDetailView_fingerNiveau, categorieDetailView_gravitonNiveau,
			categorieDetailView_parachuteNiveau, categorieDetailView_missileSimpleNiveau, categorieDetailView_missileMoyenNiveau, categorieDetailView_missileFortNiveau;
	public Button categorieDetailView_canonCharge, categorieDetailView_canonMultiple,
			categorieDetailView_canonSimple, categorieDetailView_canonV, categorieDetailView_jetFort, categorieDetailView_jetSimple, categorieDetailView_jetMoyen,
			categorieDetailView_parachute, categorieDetailView_finger, categorieDetailView_graviton, categorieDetailView_grappin, categorieDetailView_shieldFort,
			categorieDetailView_shieldMoyen, categorieDetailView_shieldSimple, categorieDetailView_missileSimple, categorieDetailView_missileMoyen,
			categorieDetailView_missileFort;
	public HorizontalScrollView categorieDetailView_scrollCanons, categorieDetailView_scrollJets, categorieDetailView_scrollAntiChute,
			categorieDetailView_scrollShields, categorieDetailView_scrollRocket;

	/**
	 * The five selection fields. Every category tap and item click sets one of them and nulls the
	 * other four, so at most one is non-null. The buy handler tests each field in turn and acts
	 * only on the one that is set.
	 */
	private Explosion explosionSelected;
	private Shield shieldSelected;
	private Jetpack jetpackSelected;
	private ItemJumper itemJumper;
	private Weapon weaponSelected;

	/**
	 * Builds the typeface from the activity's assets, so the font file must be packaged under that
	 * asset path. The context is kept for strings, assets and UI-thread posting.
	 */
	public ViewsManager(HurryJumpActivity baseGame) {
		super();
		this.context = baseGame;
		font = Typeface.createFromAsset(context.getAssets(), "gfx/font/komikax.ttf");
	}

	public DoodleWorld.ChangeGameState getChangeGameState() {
		return changeGameState;
	}

	public void setChangeGameState(DoodleWorld.ChangeGameState changeGameState) {
		this.changeGameState = changeGameState;
	}

	/**
	 * Activity.runOnUiThread runs the action at once when it is called on the UI thread and queues
	 * it otherwise. Inside click handlers the change is therefore immediate and keeps its order
	 * relative to direct setVisibility calls.
	 */
	public void setVisible(final View v) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				v.setVisibility(View.VISIBLE);
			}
		});

	}

	/**
	 * Uses GONE rather than INVISIBLE, so the view also gives up its layout space. Like
	 * setVisible, it runs at once on the UI thread and is queued from any other thread.
	 */
	public void setInvisible(final View v) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				v.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * Forwards the raw response to the static classementView. initClassement must have run first,
	 * or this call dereferences null.
	 */
	public void gotGeneralRanking(String response) {
		classementView.gotData(response);
	}

	public void gotFriendsRanking(String response) {

	}

	public void addIdPlayer(String fbuid, String name) {

	}

	/**
	 * Hides the highlight frame of each of the 17 item buttons across all five categories. Every
	 * caller then shows exactly one frame, so only the current choice is outlined. The frames must
	 * already be bound by categorieDetailView(View).
	 */
	public void hideSelections() {
		setInvisible(categorieDetailView_canonSimpleSelection);
		setInvisible(categorieDetailView_canonChargeSelection);
		setInvisible(categorieDetailView_canonVSelection);
		setInvisible(categorieDetailView_canonMultipleSelection);
		setInvisible(categorieDetailView_jetSimpleSelection);
		setInvisible(categorieDetailView_jetMoyenSelection);
		setInvisible(categorieDetailView_jetFortSelection);
		setInvisible(categorieDetailView_shieldSimpleSelection);
		setInvisible(categorieDetailView_shieldMoyenSelection);
		setInvisible(categorieDetailView_shieldFortSelection);
		setInvisible(categorieDetailView_parachuteSelection);
		setInvisible(categorieDetailView_grappinSelection);
		setInvisible(categorieDetailView_fingerSelection);
		setInvisible(categorieDetailView_gravitonSelection);
		setInvisible(categorieDetailView_missileSimpleSelection);
		setInvisible(categorieDetailView_missileMoyenSelection);
		setInvisible(categorieDetailView_missileFortSelection);
	}

	/**
	 * Binds the category overview layout and installs a close handler plus one touch handler per
	 * category. Each touch handler switches to the shared detail page, shows only that category's
	 * scroll strip, and preselects the first item of the matching Magasin list.
	 */
	public void shopView(View view) {
		shopView = view;
		shopView_TextTitre = (TextView) shopView.findViewById(R.id.textViewTitreShop);
		shopView_TextTitre.setTypeface(font);
		// Brown title text. The detail page's title is given the same colour in
		// categorieDetailView(View).
		shopView_TextTitre.setTextColor(Color.rgb(113, 51, 0));
		closeViewImage = (ImageView) shopView.findViewById(R.id.imageViewClose);
		// Closing the overview only hides it and clears LaunchHUD.isInView, so the HUD treats the
		// shop as no longer open. No selection state is reset here.
		closeViewImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setInvisible(shopView);
				LaunchHUD.isInView = false;
				LoadSounds.click.play();
			}
		});
		// /// categorie canons
		shopView_TextViewNombreItemsCategorieCanon = (TextView) shopView.findViewById(R.id.textViewNombreItemsCategorieCanon);
		shopView_TextViewNombreItemsCategorieCanon.setTypeface(font);
		shopView_TextViewNombreItemsCategorieCanon.setTextColor(Color.rgb(69, 162, 144));
		shopView_ImageCategorieCanon = (ImageView) shopView.findViewById(R.id.imageViewCanon);
		shopView_ImageJumperCanon = (ImageView) shopView.findViewById(R.id.imageViewJumperCanon);
		// Canon category tile. The touch handler gives pressed feedback on ACTION_DOWN and opens
		// the canon detail page on ACTION_UP.
		shopView_ImageCategorieCanon.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// The pressed image is applied only while the overview is visible, so touches that
				// reach a hidden overview change nothing.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					if (shopView.getVisibility() == View.VISIBLE) {
						shopView_ImageCategorieCanon.setImageResource(R.drawable.laseron);
					}

				}
				// The release opens the category. The visibility check also keeps a release that
				// arrives after the overview was hidden from reopening the detail page.
				if (event.getAction() == MotionEvent.ACTION_UP) {

					if (shopView.getVisibility() == View.VISIBLE) {
						shopView_TextTitre.setText(context.getString(R.string.shop_laser));
						LoadSounds.click.play();
						shopView_ImageCategorieCanon.setImageResource(R.drawable.laseroff);

						setInvisible(shopView);

						// Shows exactly one of the five scroll strips, so the detail page lists
						// only this category's items.
						setVisible(categorieDetailView_scrollCanons);
						setInvisible(categorieDetailView_scrollShields);
						setInvisible(categorieDetailView_scrollJets);
						setInvisible(categorieDetailView_scrollAntiChute);
						setInvisible(categorieDetailView_scrollRocket);

						setVisible(categorieDetailView);
						categorieDetailView_ImageCategorie.setImageResource(R.drawable.laserboutique);
						// The texts are cleared and all highlights hidden before the default item
						// is chosen, so nothing from the previously viewed category remains on
						// screen.
						clearTextCategorie();
						hideSelections();

						// Preselects weapons entry 0, the item whose button is
						// categorieDetailView_canonSimple. This needs magasin to be non-null and
						// the list to be non-empty.
						weaponSelected = magasin.weapons.get(0);
						shieldSelected = null;
						jetpackSelected = null;
						itemJumper = null;
						explosionSelected = null;
						// Fills the name, description and action label for the preselected weapon
						// through the updateText overload that matches its type.
						updateText(weaponSelected);
						categorieDetailView_canonSimpleSelection.setVisibility(ImageView.VISIBLE);
						// The arrows are shown for the canon and anti-fall categories only; the
						// jet, shield and explosion handlers hide them.
						categorieDetailView_flecheDroite.setVisibility(ImageView.VISIBLE);
						categorieDetailView_flecheGauche.setVisibility(ImageView.VISIBLE);
						// The preview icon stays hidden until an item is clicked. The item click
						// handlers make it visible again.
						jumperIcon.setVisibility(ImageView.GONE);

					}
				}
				// If the gesture leaves the tile or is cancelled, the released image is restored,
				// because ACTION_UP will not come.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_CANCEL) {

					shopView_ImageCategorieCanon.setImageResource(R.drawable.laseroff);
				}

				// Returning true consumes ACTION_DOWN. Without that, the view would not receive
				// the later ACTION_UP that opens the category.
				return true;
			}
		});
		shopView_BackgroundImageCategorieCanon = (ImageView) shopView.findViewById(R.id.imageBackgroundCanon);
		// ///// categorie jets
		shopView_TextViewNombreItemsCategorieJets = (TextView) shopView.findViewById(R.id.textViewNombreItemsCategorieJets);
		shopView_TextViewNombreItemsCategorieJets.setTypeface(font);
		shopView_TextViewNombreItemsCategorieJets.setTextColor(Color.rgb(69, 162, 144));
		shopView_ImageCategorieJets = (ImageView) shopView.findViewById(R.id.imageViewJetpack);
		shopView_ImageJumperJet = (ImageView) shopView.findViewById(R.id.imageViewJumperJet);
		shopView_ImageCategorieJets.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					if (shopView.getVisibility() == View.VISIBLE) {
						shopView_ImageCategorieJets.setImageResource(R.drawable.jeton);
					}

				}
				if (event.getAction() == MotionEvent.ACTION_UP) {

					if (shopView.getVisibility() == View.VISIBLE) {
						LoadSounds.click.play();
						shopView_TextTitre.setText(context.getString(R.string.shop_jetpack));
						shopView_ImageCategorieJets.setImageResource(R.drawable.jetoff);
						// This handler sets visibility directly while the canon handler uses
						// setInvisible. Both run on the UI thread, so the two forms have the same
						// effect here.
						shopView.setVisibility(View.GONE);

						categorieDetailView_scrollShields.setVisibility(View.GONE);
						categorieDetailView_scrollJets.setVisibility(View.VISIBLE);
						categorieDetailView_scrollAntiChute.setVisibility(View.GONE);
						categorieDetailView_scrollCanons.setVisibility(View.GONE);
						categorieDetailView_scrollRocket.setVisibility(View.GONE);

						categorieDetailView_ImageCategorie.setImageResource(R.drawable.jetboutique);
						categorieDetailView.setVisibility(View.VISIBLE);
						clearTextCategorie();
						hideSelections();

						// Preselects jetpacks entry 0, the item bound to
						// categorieDetailView_jetSimple. This needs magasin to be set and the list
						// to be non-empty.
						jetpackSelected = magasin.jetpacks.get(0);

						itemJumper = null;
						shieldSelected = null;
						weaponSelected = null;
						explosionSelected = null;
						updateText(jetpackSelected);
						categorieDetailView_jetSimpleSelection.setVisibility(ImageView.VISIBLE);
						categorieDetailView_flecheDroite.setVisibility(ImageView.GONE);
						categorieDetailView_flecheGauche.setVisibility(ImageView.GONE);
						jumperIcon.setVisibility(ImageView.GONE);

					}
				}
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_CANCEL) {

					shopView_ImageCategorieJets.setImageResource(R.drawable.jetoff);
				}

				return true;
			}
		});
		shopView_BackgroundImageCategorieJets = (ImageView) shopView.findViewById(R.id.imageBackgroundJets);
		// /// categorie seconde chance
		shopView_TextViewNombreItemsCategorieSecondeChance = (TextView) shopView.findViewById(R.id.textViewNombreItemsCategorieChance);
		shopView_TextViewNombreItemsCategorieSecondeChance.setTypeface(font);
		shopView_TextViewNombreItemsCategorieSecondeChance.setTextColor(Color.rgb(69, 162, 144));
		shopView_ImageCategorieSecondeChance = (ImageView) shopView.findViewById(R.id.imageViewSecondeChance);
		shopView_ImageJumperSecondeChance = (ImageView) shopView.findViewById(R.id.imageViewJumperShield);
		shopView_ImageCategorieSecondeChance.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					if (shopView.getVisibility() == View.VISIBLE) {
						shopView_ImageCategorieSecondeChance.setImageResource(R.drawable.bouclieron);
					}

				}
				if (event.getAction() == MotionEvent.ACTION_UP) {

					if (shopView.getVisibility() == View.VISIBLE) {
						LoadSounds.click.play();
						shopView_TextTitre.setText(context.getString(R.string.shop_secondchance));
						shopView_ImageCategorieSecondeChance.setImageResource(R.drawable.bouclieroff);
						shopView.setVisibility(View.GONE);

						categorieDetailView_scrollShields.setVisibility(View.VISIBLE);
						categorieDetailView_scrollJets.setVisibility(View.GONE);
						categorieDetailView_scrollAntiChute.setVisibility(View.GONE);
						categorieDetailView_scrollCanons.setVisibility(View.GONE);
						categorieDetailView_scrollRocket.setVisibility(View.GONE);

						categorieDetailView_ImageCategorie.setImageResource(R.drawable.bouclierboutique);
						categorieDetailView.setVisibility(View.VISIBLE);
						clearTextCategorie();
						hideSelections();
						weaponSelected = null;
						explosionSelected = null;
						// Preselects shields entry 0, the item bound to
						// categorieDetailView_shieldSimple.
						shieldSelected = magasin.shields.get(0);
						jetpackSelected = null;
						itemJumper = null;
						updateText(shieldSelected);
						categorieDetailView_shieldSimpleSelection.setVisibility(ImageView.VISIBLE);
						categorieDetailView_flecheDroite.setVisibility(ImageView.GONE);
						categorieDetailView_flecheGauche.setVisibility(ImageView.GONE);
						jumperIcon.setVisibility(ImageView.GONE);

					}
				}
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_CANCEL) {

					shopView_ImageCategorieSecondeChance.setImageResource(R.drawable.bouclieroff);
				}

				return true;
			}
		});
		shopView_BackgroundImageCategorieSecondeChance = (ImageView) shopView.findViewById(R.id.imageBackgroundSecondeChance);
		// //// categorie antichute
		shopView_TextViewNombreItemsCategorieAntiChute = (TextView) shopView.findViewById(R.id.textViewNombreItemsCategorieAntiChute);
		shopView_TextViewNombreItemsCategorieAntiChute.setTypeface(font);
		shopView_TextViewNombreItemsCategorieAntiChute.setTextColor(Color.rgb(69, 162, 144));
		shopView_ImageCategorieAntiChute = (ImageView) shopView.findViewById(R.id.imageViewAntiChute);
		shopView_ImageJumperAntiChute = (ImageView) shopView.findViewById(R.id.imageViewJumperAntiChute);
		shopView_ImageCategorieAntiChute.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					if (shopView.getVisibility() == View.VISIBLE) {
						shopView_ImageCategorieAntiChute.setImageResource(R.drawable.antichuteon);
					}

				}
				if (event.getAction() == MotionEvent.ACTION_UP) {

					if (shopView.getVisibility() == View.VISIBLE) {
						LoadSounds.click.play();
						shopView_TextTitre.setText(context.getString(R.string.shop_safety));
						shopView_ImageCategorieAntiChute.setImageResource(R.drawable.antichuteoff);
						shopView.setVisibility(View.GONE);

						categorieDetailView_scrollShields.setVisibility(View.GONE);
						categorieDetailView_scrollJets.setVisibility(View.GONE);
						categorieDetailView_scrollAntiChute.setVisibility(View.VISIBLE);
						categorieDetailView_scrollCanons.setVisibility(View.GONE);
						categorieDetailView_scrollRocket.setVisibility(View.GONE);

						categorieDetailView_ImageCategorie.setImageResource(R.drawable.antichute);
						categorieDetailView.setVisibility(View.VISIBLE);
						clearTextCategorie();
						hideSelections();
						explosionSelected = null;
						weaponSelected = null;
						shieldSelected = null;
						jetpackSelected = null;
						// Preselects itemsJumper entry 0, the parachute button, which matches the
						// highlight shown just below.
						itemJumper = magasin.itemsJumper.get(0);
						updateText(itemJumper);
						categorieDetailView_parachuteSelection.setVisibility(ImageView.VISIBLE);
						categorieDetailView_flecheDroite.setVisibility(ImageView.VISIBLE);
						categorieDetailView_flecheGauche.setVisibility(ImageView.VISIBLE);
						jumperIcon.setVisibility(ImageView.GONE);

					}
				}
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_CANCEL) {

					shopView_ImageCategorieAntiChute.setImageResource(R.drawable.antichuteoff);
				}

				return true;
			}
		});
		shopView_BackgroundImageCategorieAntiChute = (ImageView) shopView.findViewById(R.id.imageBackgroundAntiChute);
		// /// categorie rockets
		shopView_TextViewNombreItemsCategorieRocket = (TextView) shopView.findViewById(R.id.textViewNombreItemsCategorieRocket);
		shopView_TextViewNombreItemsCategorieRocket.setTypeface(font);
		shopView_TextViewNombreItemsCategorieRocket.setTextColor(Color.rgb(69, 162, 144));
		shopView_ImageCategorieRocket = (ImageView) shopView.findViewById(R.id.imageViewRocket);
		shopView_ImageJumperRocket = (ImageView) shopView.findViewById(R.id.imageViewJumperRocket);
		shopView_ImageCategorieRocket.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					if (shopView.getVisibility() == View.VISIBLE) {
						shopView_ImageCategorieRocket.setImageResource(R.drawable.xploon);
					}

				}
				if (event.getAction() == MotionEvent.ACTION_UP) {

					if (shopView.getVisibility() == View.VISIBLE) {
						LoadSounds.click.play();
						shopView_TextTitre.setText(context.getString(R.string.shop_explosion));
						shopView_ImageCategorieRocket.setImageResource(R.drawable.xplooff);
						shopView.setVisibility(View.GONE);

						categorieDetailView_scrollShields.setVisibility(View.GONE);
						categorieDetailView_scrollJets.setVisibility(View.GONE);
						categorieDetailView_scrollAntiChute.setVisibility(View.GONE);
						categorieDetailView_scrollRocket.setVisibility(View.VISIBLE);
						categorieDetailView_scrollCanons.setVisibility(View.GONE);

						categorieDetailView_ImageCategorie.setImageResource(R.drawable.explosionboutique);
						categorieDetailView.setVisibility(View.VISIBLE);
						clearTextCategorie();
						hideSelections();
						weaponSelected = null;
						shieldSelected = null;
						jetpackSelected = null;
						// Preselects explosions entry 0, the missileSimple button.
						explosionSelected = magasin.explosions.get(0);
						itemJumper = null;

						updateText(explosionSelected);
						categorieDetailView_missileSimpleSelection.setVisibility(ImageView.VISIBLE);
						categorieDetailView_flecheDroite.setVisibility(ImageView.GONE);
						categorieDetailView_flecheGauche.setVisibility(ImageView.GONE);
						// The icon is cleared and given the first missile image, but it stays
						// hidden until an item is clicked. The other categories leave the icon's
						// image unchanged.
						jumperIcon.setImageResource(0);
						jumperIcon.setImageDrawable(null);
						jumperIcon.setImageResource(R.drawable.jumpermissile1);
						jumperIcon.setVisibility(ImageView.GONE);
					}
				}
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_CANCEL) {

					shopView_ImageCategorieRocket.setImageResource(R.drawable.xplooff);
				}

				return true;
			}
		});
		shopView_BackgroundImageCategorieRocket = (ImageView) shopView.findViewById(R.id.imageBackgroundRocket);
	}

	/**
	 * Sets the jumper that updateText reads; call this before opening any category.
	 */
	public void setJumper(Jumper jumper) {
		this.jumper = jumper;
	}

	public Jumper getJumper() {
		return this.jumper;
	}

	/**
	 * Shows the equipped item's drawable on the tile and switches the background to the white
	 * variant. A null item, or one that is a CanonExplosion, leaves the tile as
	 * clearBackgroundShop left it: empty with the "none" background. Setting resource 0 and then a
	 * null drawable empties the view before the new image is set.
	 */
	public void updateImageShop(Item item, ImageView jumper, ImageView background) {
		if (item != null && !(item instanceof CanonExplosion)) {
			jumper.setImageResource(0);
			jumper.setImageDrawable(null);
			jumper.setImageResource(item.getDrawable());
			background.setImageResource(0);
			background.setImageDrawable(null);
			background.setImageResource(R.drawable.backgroundboutiqueiwhite);
		}
	}

	/**
	 * Empties the jumper image and resets the background to the "none" drawable. updateShop calls
	 * this before updateImageShop, so a category with nothing equipped shows as empty.
	 */
	public void clearBackgroundShop(ImageView jumper, ImageView background) {
		jumper.setImageResource(0);
		jumper.setImageDrawable(null);
		background.setImageResource(0);
		background.setImageDrawable(null);
		background.setImageResource(R.drawable.backgroundboutiquenone);
	}

	/**
	 * Repaints the overview from the jumper's current equipment. Each of the five tiles is first
	 * cleared, then painted with whatever is equipped in that slot. After that, each category's
	 * owned/total counter is refreshed. The shopView(View) widgets must already be bound.
	 */
	public void updateShop(Magasin magasin, Jumper jumper) {
		clearBackgroundShop(shopView_ImageJumperCanon, shopView_BackgroundImageCategorieCanon);
		updateImageShop(jumper.getArmeActuelle(), shopView_ImageJumperCanon, shopView_BackgroundImageCategorieCanon);
		clearBackgroundShop(shopView_ImageJumperJet, shopView_BackgroundImageCategorieJets);
		updateImageShop(jumper.getJetpackActuel(), shopView_ImageJumperJet, shopView_BackgroundImageCategorieJets);
		clearBackgroundShop(shopView_ImageJumperRocket, shopView_BackgroundImageCategorieRocket);
		updateImageShop(jumper.getExplosionActuel(), shopView_ImageJumperRocket, shopView_BackgroundImageCategorieRocket);
		clearBackgroundShop(shopView_ImageJumperSecondeChance, shopView_BackgroundImageCategorieSecondeChance);
		updateImageShop(jumper.getShieldActuel(), shopView_ImageJumperSecondeChance, shopView_BackgroundImageCategorieSecondeChance);
		clearBackgroundShop(shopView_ImageJumperAntiChute, shopView_BackgroundImageCategorieAntiChute);
		updateImageShop(jumper.getItemJumper(), shopView_ImageJumperAntiChute, shopView_BackgroundImageCategorieAntiChute);
		// Each counter pairs the jumper's purchased list with the shop's full list for the same
		// category, for example purchased weapons against magasin.weapons.
		changeNumberItems(jumper.getArmesAchetees(), magasin.weapons, shopView_TextViewNombreItemsCategorieCanon);
		changeNumberItems(jumper.getJetpackAchetes(), magasin.jetpacks, shopView_TextViewNombreItemsCategorieJets);
		changeNumberItems(jumper.getItemsAchetes(), magasin.itemsJumper, shopView_TextViewNombreItemsCategorieAntiChute);
		changeNumberItems(jumper.getShieldsAchetes(), magasin.shields, shopView_TextViewNombreItemsCategorieSecondeChance);
		changeNumberItems(jumper.getExplosionsAchetes(), magasin.explosions, shopView_TextViewNombreItemsCategorieRocket);
	}

	/**
	 * Writes owned over available as plain text. For example, 2 bought of 4 weapons gives "2/4",
	 * and an empty bought list gives "0/4".
	 */
	public void changeNumberItems(ArrayList<?> achetees, ArrayList<?> total, TextView text) {
		text.setText(Integer.toString(achetees.size()) + "/" + Integer.toString(total.size()));
	}

	/**
	 * Sets visibility directly without posting to the UI thread, so call it only from the UI
	 * thread. It always returns true.
	 */
	public boolean showView(View view) {
		view.setVisibility(View.VISIBLE);
		return true;
	}

	/******************* CLASSEMENT **********************/
	public static ClassementView classementView;

	public void initClassement(View classement) {
		classementView = new ClassementView(context, this, classement, font);
	}

	public void updateClassement() {
		// Requires initClassement to have run; classementView is null before that.
		classementView.updateClassement();
	}

	/******************* DEFIS **********************/
	public DefiView defiView;

	public void initDefi(View defi) {
		defiView = new DefiView(context, this, defi, font);
	}

	public void updateDefis(Jumper jumper) {
		// The count of obtained challenges is set to 0 before the per-type update calls.
		// updateNombreDefis runs after the five category updates, and the stats are saved only
		// once, after all of them.
		jumper.getStats().setNbDefisObtenus(0);
		defiView.updateDefisEnnemi(jumper);
		defiView.updateDefisHauteur(jumper);
		defiView.updateDefisPartie(jumper);
		defiView.updateDefisRebonds(jumper);
		defiView.updateDefisAchat(jumper);
		defiView.updateNombreDefis(jumper);
		jumper.getStats().saveStats();
	}

	/******************* FACEBOOK **********************/
	public FacebookView facebookView;

	/**
	 * Stores the Facebook view and also returns it, so the caller can keep its own reference.
	 */
	public FacebookView initFacebook(View fb) {
		facebookView = new FacebookView(context, this, fb, font);
		return facebookView;
	}

	/******************* SPLASH SCREEN **********************/
	public SplashView splashView;

	public void initSplash(View splash) {
		splashView = new SplashView(context, this, splash, font);
	}

	/******************* BONUS COINS **********************/
	public CoinView coinView;

	public void initCoin(View coin) {
		coinView = new CoinView(context, this, coin, font);
	}

	/**
	 * Hides the overview, the detail page and all five sub-views. Every init method,
	 * shopView(View) and categorieDetailView(View) must have run first, or one of these references
	 * is null. It always returns false.
	 */
	public boolean hideViews() {
		setInvisible(shopView);
		setInvisible(coinView.get_view());
		setInvisible(classementView.get_view());
		setInvisible(defiView.get_view());
		setInvisible(facebookView.get_view());
		setInvisible(categorieDetailView);
		setInvisible(splashView.get_view());
		return false;
	}

	/******************* PAGES CATEGORIES ********************/

	public void categorieDetailView(View view) {
		// Binds the detail page layout. Item buttons are looked up here but get their click
		// handlers only in updateCategorie, so that method must run before items respond to
		// clicks.
		categorieDetailView = view;
		// The close-button field is reassigned to the detail page's own close image, replacing the
		// overview's reference. The overview's listener stays attached to its own view.
		closeViewImage = (ImageView) categorieDetailView.findViewById(R.id.imageViewClose);
		closeViewImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing the detail page hides both screens and clears LaunchHUD.isInView. The
				// preview icon is made visible again here, undoing the GONE set by the category
				// handlers.
				jumperIcon.setVisibility(ImageView.VISIBLE);
				categorieDetailView.setVisibility(View.GONE);
				shopView.setVisibility(View.GONE);
				LaunchHUD.isInView = false;
			}
		});
		// From here on, shopView_TextTitre points to the detail page's title. The category touch
		// handlers write to this field after this method has run.
		shopView_TextTitre = (TextView) categorieDetailView.findViewById(R.id.textViewTitreShop);
		shopView_TextTitre.setTypeface(font);
		shopView_TextTitre.setTextColor(Color.rgb(113, 51, 0));
		categorieDetailView_TextTitreItem = (TextView) categorieDetailView.findViewById(R.id.textViewNomEquipement);
		categorieDetailView_TextTitreItem.setTextColor(Color.rgb(254, 103, 144));
		categorieDetailView_TextDescription = (TextView) categorieDetailView.findViewById(R.id.textViewDescription);
		categorieDetailView_TextDescription.setTextColor(Color.rgb(255, 28, 89));
		jumperIcon = (ImageView) categorieDetailView.findViewById(R.id.imageViewIcon);
		categorieDetailView_TextAcheterEquiper = (TextView) categorieDetailView.findViewById(R.id.textViewAcheterEquiper);
		categorieDetailView_TextAcheterEquiper.setTypeface(font);
		categorieDetailView_ImageCategorie = (ImageView) categorieDetailView.findViewById(R.id.imageViewCategorie);
		categorieDetailView_retour = (ImageView) categorieDetailView.findViewById(R.id.imageViewRetour);
		// The back arrow returns to the overview without clearing the selection fields. The next
		// category tap overwrites them anyway.
		categorieDetailView_retour.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setVisibility(ImageView.VISIBLE);
				categorieDetailView.setVisibility(View.GONE);
				shopView.setVisibility(View.VISIBLE);
			}
		});
		///// canon

		categorieDetailView_scrollCanons = (HorizontalScrollView) categorieDetailView.findViewById(R.id.scrollViewArme);
		// For each item button, four companion views are bound alongside it: a padlock, a check
		// mark for the equipped item, a selection frame, and a text showing either the required
		// level or the price. changeEtat receives them in that order: padlock, check, text,
		// button.
		categorieDetailView_canonSimple = (Button) categorieDetailView.findViewById(R.id.canonSimple);
		categorieDetailView_canonSimpleCadenas = (ImageView) categorieDetailView.findViewById(R.id.canonSimpleCadenas);
		categorieDetailView_canonSimpleOk = (ImageView) categorieDetailView.findViewById(R.id.canonSimpleChecked);
		categorieDetailView_canonSimpleSelection = (ImageView) categorieDetailView.findViewById(R.id.canonSimpleSelection);
		categorieDetailView_canonSimpleNiveau = (TextView) categorieDetailView.findViewById(R.id.canonSimpleNiveauText);
		categorieDetailView_canonV = (Button) categorieDetailView.findViewById(R.id.canonV);
		categorieDetailView_canonVSelection = (ImageView) categorieDetailView.findViewById(R.id.canonVSelection);
		categorieDetailView_canonVCadenas = (ImageView) categorieDetailView.findViewById(R.id.canonVCadenas);
		categorieDetailView_canonVOk = (ImageView) categorieDetailView.findViewById(R.id.canonVChecked);
		categorieDetailView_canonVNiveau = (TextView) categorieDetailView.findViewById(R.id.canonVNiveauText);
		categorieDetailView_canonCharge = (Button) categorieDetailView.findViewById(R.id.canonCharge);
		categorieDetailView_canonChargeSelection = (ImageView) categorieDetailView.findViewById(R.id.canonChargeSelection);
		categorieDetailView_canonChargeCadenas = (ImageView) categorieDetailView.findViewById(R.id.canonChargeCadenas);
		categorieDetailView_canonChargeOk = (ImageView) categorieDetailView.findViewById(R.id.canonChargeChecked);
		categorieDetailView_canonChargeNiveau = (TextView) categorieDetailView.findViewById(R.id.canonChargeNiveauText);
		categorieDetailView_canonMultiple = (Button) categorieDetailView.findViewById(R.id.canonMultiples);
		categorieDetailView_canonMultipleCadenas = (ImageView) categorieDetailView.findViewById(R.id.canonMultipleCadenas);
		categorieDetailView_canonMultipleSelection = (ImageView) categorieDetailView.findViewById(R.id.canonMultipleSelection);
		categorieDetailView_canonMultipleOk = (ImageView) categorieDetailView.findViewById(R.id.canonMultipleChecked);
		categorieDetailView_canonMultipleNiveau = (TextView) categorieDetailView.findViewById(R.id.canonMultipleNiveauText);

		// jets
		categorieDetailView_scrollJets = (HorizontalScrollView) categorieDetailView.findViewById(R.id.scrollViewJets);
		categorieDetailView_jetSimple = (Button) categorieDetailView.findViewById(R.id.jetFaible);
		categorieDetailView_jetSimpleSelection = (ImageView) categorieDetailView.findViewById(R.id.jetFaibleSelection);
		categorieDetailView_jetSimpleCadenas = (ImageView) categorieDetailView.findViewById(R.id.jetFaibleCadenas);
		categorieDetailView_jetSimpleOk = (ImageView) categorieDetailView.findViewById(R.id.jetFaibleChecked);
		categorieDetailView_jetFaibleNiveau = (TextView) categorieDetailView.findViewById(R.id.jetFaibleNiveauText);
		categorieDetailView_jetMoyen = (Button) categorieDetailView.findViewById(R.id.jetMoyen);
		categorieDetailView_jetMoyenSelection = (ImageView) categorieDetailView.findViewById(R.id.jetMoyenSelection);
		categorieDetailView_jetMoyenCadenas = (ImageView) categorieDetailView.findViewById(R.id.jetMoyenCadenas);
		categorieDetailView_jetMoyenOk = (ImageView) categorieDetailView.findViewById(R.id.jetMoyenChecked);
		categorieDetailView_jetMoyenNiveau = (TextView) categorieDetailView.findViewById(R.id.jetMoyenNiveauText);
		categorieDetailView_jetFort = (Button) categorieDetailView.findViewById(R.id.jetFort);
		categorieDetailView_jetFortSelection = (ImageView) categorieDetailView.findViewById(R.id.jetFortSelection);
		categorieDetailView_jetFortCadenas = (ImageView) categorieDetailView.findViewById(R.id.jetFortCadenas);
		categorieDetailView_jetFortOk = (ImageView) categorieDetailView.findViewById(R.id.jetFortChecked);
		categorieDetailView_jetFortNiveau = (TextView) categorieDetailView.findViewById(R.id.jetFortNiveauText);

		// boucliers
		categorieDetailView_scrollShields = (HorizontalScrollView) categorieDetailView.findViewById(R.id.scrollViewShield);
		categorieDetailView_shieldSimple = (Button) categorieDetailView.findViewById(R.id.shieldFaible);
		categorieDetailView_shieldSimpleSelection = (ImageView) categorieDetailView.findViewById(R.id.shieldFaibleSelection);
		categorieDetailView_shieldSimpleCadenas = (ImageView) categorieDetailView.findViewById(R.id.shieldFaibleCadenas);
		categorieDetailView_shieldFaibleNiveau = (TextView) categorieDetailView.findViewById(R.id.shieldFaibleNiveauText);
		categorieDetailView_shieldSimpleOk = (ImageView) categorieDetailView.findViewById(R.id.shieldFaibleChecked);
		categorieDetailView_shieldMoyen = (Button) categorieDetailView.findViewById(R.id.shieldMoyen);
		categorieDetailView_shieldMoyenSelection = (ImageView) categorieDetailView.findViewById(R.id.shieldMoyenSelection);
		categorieDetailView_shieldMoyenCadenas = (ImageView) categorieDetailView.findViewById(R.id.shieldMoyenCadenas);
		categorieDetailView_shieldMoyenOk = (ImageView) categorieDetailView.findViewById(R.id.shieldMoyenChecked);
		categorieDetailView_shieldMoyenNiveau = (TextView) categorieDetailView.findViewById(R.id.shieldMoyenNiveauText);
		categorieDetailView_shieldFort = (Button) categorieDetailView.findViewById(R.id.shieldFort);
		categorieDetailView_shieldFortCadenas = (ImageView) categorieDetailView.findViewById(R.id.shieldFortCadenas);
		categorieDetailView_shieldFortSelection = (ImageView) categorieDetailView.findViewById(R.id.shieldFortSelection);
		categorieDetailView_shieldFortOk = (ImageView) categorieDetailView.findViewById(R.id.shieldFortChecked);
		categorieDetailView_shieldFortNiveau = (TextView) categorieDetailView.findViewById(R.id.shieldFortNiveauText);

		// anti chute
		categorieDetailView_scrollAntiChute = (HorizontalScrollView) categorieDetailView.findViewById(R.id.scrollViewAntiChute);
		categorieDetailView_parachute = (Button) categorieDetailView.findViewById(R.id.parachute);
		categorieDetailView_parachuteCadenas = (ImageView) categorieDetailView.findViewById(R.id.parachuteCadenas);
		categorieDetailView_parachuteSelection = (ImageView) categorieDetailView.findViewById(R.id.parachuteSelection);
		categorieDetailView_parachuteOk = (ImageView) categorieDetailView.findViewById(R.id.parachuteChecked);
		categorieDetailView_parachuteNiveau = (TextView) categorieDetailView.findViewById(R.id.parachuteNiveauText);
		categorieDetailView_finger = (Button) categorieDetailView.findViewById(R.id.finger);
		categorieDetailView_fingerCadenas = (ImageView) categorieDetailView.findViewById(R.id.fingerCadenas);
		categorieDetailView_fingerSelection = (ImageView) categorieDetailView.findViewById(R.id.fingerSelection);
		categorieDetailView_fingerOk = (ImageView) categorieDetailView.findViewById(R.id.fingerChecked);
		categorieDetailView_fingerNiveau = (TextView) categorieDetailView.findViewById(R.id.fingerNiveauText);
		categorieDetailView_graviton = (Button) categorieDetailView.findViewById(R.id.graviton);
		categorieDetailView_gravitonSelection = (ImageView) categorieDetailView.findViewById(R.id.gravitonSelection);
		categorieDetailView_gravitonCadenas = (ImageView) categorieDetailView.findViewById(R.id.gravitonCadenas);
		categorieDetailView_gravitonOk = (ImageView) categorieDetailView.findViewById(R.id.gravitonChecked);
		categorieDetailView_gravitonNiveau = (TextView) categorieDetailView.findViewById(R.id.gravitonNiveauText);
		categorieDetailView_grappin = (Button) categorieDetailView.findViewById(R.id.grappin);
		categorieDetailView_grappinSelection = (ImageView) categorieDetailView.findViewById(R.id.grappinSelection);
		categorieDetailView_grappinCadenas = (ImageView) categorieDetailView.findViewById(R.id.grappinCadenas);
		categorieDetailView_grappinOk = (ImageView) categorieDetailView.findViewById(R.id.grappinChecked);
		categorieDetailView_grappinNiveau = (TextView) categorieDetailView.findViewById(R.id.grappinNiveauText);

		// The single buy/equip/remove button. Its handler is installed in updateCategorie and acts
		// on whichever selection field is set.
		categorieDetailView_ImageAcheterEquiper = (ImageView) categorieDetailView.findViewById(R.id.imageViewAcheterEquiper);

		// explosions
		categorieDetailView_scrollRocket = (HorizontalScrollView) categorieDetailView.findViewById(R.id.scrollViewExplosions);
		categorieDetailView_missileSimple = (Button) categorieDetailView.findViewById(R.id.missileSimple);
		categorieDetailView_missileSimpleSelection = (ImageView) categorieDetailView.findViewById(R.id.missileSimpleSelection);
		categorieDetailView_missileSimpleCadenas = (ImageView) categorieDetailView.findViewById(R.id.missileSimpleCadenas);
		categorieDetailView_missileSimpleOk = (ImageView) categorieDetailView.findViewById(R.id.missileSimpleChecked);
		categorieDetailView_missileSimpleNiveau = (TextView) categorieDetailView.findViewById(R.id.missileSimpleNiveauText);
		categorieDetailView_missileMoyen = (Button) categorieDetailView.findViewById(R.id.missileMoyen);
		categorieDetailView_missileMoyenSelection = (ImageView) categorieDetailView.findViewById(R.id.missileMoyenSelection);
		categorieDetailView_missileMoyenCadenas = (ImageView) categorieDetailView.findViewById(R.id.missileMoyenCadenas);
		categorieDetailView_missileMoyenOk = (ImageView) categorieDetailView.findViewById(R.id.missileMoyenChecked);
		categorieDetailView_missileMoyenNiveau = (TextView) categorieDetailView.findViewById(R.id.missileMoyenNiveauText);
		categorieDetailView_missileFort = (Button) categorieDetailView.findViewById(R.id.missileFort);
		categorieDetailView_missileFortSelection = (ImageView) categorieDetailView.findViewById(R.id.missileFortSelection);
		categorieDetailView_missileFortCadenas = (ImageView) categorieDetailView.findViewById(R.id.missileFortCadenas);
		categorieDetailView_missileFortOk = (ImageView) categorieDetailView.findViewById(R.id.missileFortChecked);
		categorieDetailView_missileFortNiveau = (TextView) categorieDetailView.findViewById(R.id.missileFortNiveauText);

		// The arrow views are bound here. The category handlers show them for the canon and
		// anti-fall categories and hide them for the other three.
		categorieDetailView_flecheDroite = (ImageView) categorieDetailView.findViewById(R.id.imageViewFlecheD);
		categorieDetailView_flecheGauche = (ImageView) categorieDetailView.findViewById(R.id.imageViewFlecheG);

	}

	/**
	 * Paints one anti-fall item's tile. If the player's level id is below the required level, the
	 * tile shows the lock background, a white text made of the default_level string, a space and
	 * the level number, and the padlock; otherwise it shows the coin background and the price in
	 * gold. For example, level 3 against a requirement of 5 gives the locked form with 5 in the
	 * text. A bought or equipped item then switches to the green background with the text hidden.
	 */
	public void changeEtat(Jumper jumper, ItemJumper item, ImageView cadenas, ImageView ok, TextView niveau, Button bouton) {
		if (jumper.getStats().getNiveau().getId() < item.getNiveauRequis()) {
			bouton.setBackgroundResource(R.drawable.bloclock);
			niveau.setBackgroundResource(R.drawable.fondlevel);
			niveau.setTypeface(font);
			niveau.setTextColor(Color.rgb(255, 255, 255));
			niveau.setText(context.getString(R.string.default_level) + " " + item.getNiveauRequis());
			cadenas.setVisibility(ImageView.VISIBLE);
		} else {
			cadenas.setVisibility(ImageView.GONE);
			bouton.setBackgroundResource(R.drawable.bloccoinz);
			niveau.setBackgroundResource(R.drawable.fondprix);
			niveau.setTypeface(font);
			niveau.setTextColor(Color.rgb(250, 199, 56));
			niveau.setText(item.getPrix() + "");
		}
		// These checks run after the level branch, so their visibility settings override it. An
		// unbought item keeps its text visible whether it is locked or priced.
		if (!item.isBought()) {
			niveau.setVisibility(View.VISIBLE);
		}
		// Ownership wins over the level check: a bought item below the required level still ends
		// up green with no text.
		if (item.isBought() || item.isEquiped()) {
			niveau.setVisibility(View.GONE);
			bouton.setBackgroundResource(R.drawable.blocvert);
		}
		// The check mark is shown only for the equipped item and hidden for every other item, so
		// the two ifs together set it on every call.
		if (!item.isEquiped()) {
			ok.setVisibility(View.GONE);
		}
		if (item.isEquiped()) {
			ok.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Jetpack version of the tile painter. In the locked branch it does not change the padlock's
	 * visibility, and for a bought or equipped item it hides the padlock as well as the text.
	 */
	public void changeEtat(Jumper jumper, Jetpack item, ImageView cadenas, ImageView ok, TextView niveau, Button bouton) {
		if (jumper.getStats().getNiveau().getId() < item.getNiveauRequis()) {
			bouton.setBackgroundResource(R.drawable.bloclock);
			niveau.setBackgroundResource(R.drawable.fondlevel);
			niveau.setTypeface(font);
			niveau.setTextColor(Color.rgb(255, 255, 255));
			niveau.setText(context.getString(R.string.default_level) + " " + item.getNiveauRequis());
		} else {
			cadenas.setVisibility(ImageView.GONE);

			bouton.setBackgroundResource(R.drawable.bloccoinz);
			niveau.setBackgroundResource(R.drawable.fondprix);
			niveau.setTypeface(font);
			niveau.setTextColor(Color.rgb(250, 199, 56));
			niveau.setText(item.getPrix() + "");
		}
		if (!item.isBought()) {
			niveau.setVisibility(View.VISIBLE);
		}
		if (item.isBought() || item.isEquiped()) {
			cadenas.setVisibility(ImageView.GONE);
			niveau.setVisibility(View.GONE);
			bouton.setBackgroundResource(R.drawable.blocvert);
		}
		if (!item.isEquiped()) {
			ok.setVisibility(View.GONE);
		}
		if (item.isEquiped()) {
			ok.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shield version, with the same steps as the Jetpack overload: the locked branch leaves the
	 * padlock as it is, and ownership hides both the padlock and the text.
	 */
	public void changeEtat(Jumper jumper, Shield item, ImageView cadenas, ImageView ok, TextView niveau, Button bouton) {
		if (jumper.getStats().getNiveau().getId() < item.getNiveauRequis()) {
			bouton.setBackgroundResource(R.drawable.bloclock);
			niveau.setBackgroundResource(R.drawable.fondlevel);
			niveau.setTypeface(font);
			niveau.setTextColor(Color.rgb(255, 255, 255));
			niveau.setText(context.getString(R.string.default_level) + " " + item.getNiveauRequis());
		} else {
			cadenas.setVisibility(ImageView.GONE);
			bouton.setBackgroundResource(R.drawable.bloccoinz);
			niveau.setBackgroundResource(R.drawable.fondprix);
			niveau.setTypeface(font);
			niveau.setTextColor(Color.rgb(250, 199, 56));
			niveau.setText(item.getPrix() + "");
		}
		if (!item.isBought()) {
			niveau.setVisibility(View.VISIBLE);
		}
		if (item.isBought() || item.isEquiped()) {
			cadenas.setVisibility(ImageView.GONE);
			niveau.setVisibility(View.GONE);
			bouton.setBackgroundResource(R.drawable.blocvert);
		}
		if (!item.isEquiped()) {
			ok.setVisibility(View.GONE);
		}
		if (item.isEquiped()) {
			ok.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Uses >=, so meeting the requirement exactly passes: level id 5 against a requirement of 5
	 * returns true.
	 */
	public boolean hasEnoughLevel(Jumper jumper, Item item) {
		return (jumper.getStats().getNiveau().getId() >= item.getNiveauRequis());
	}

	/**
	 * A balance equal to the price is enough: 50 credits against a price of 50 returns true.
	 */
	public boolean hasEnoughCredit(Jumper jumper, Item item) {
		boolean hasEnoughCredits = jumper.getStats().getCredits() >= item.getPrix();
		return hasEnoughCredits;
	}

	/**
	 * Repaints every item tile and (re)registers every item click handler and the buy button. It
	 * runs on first display and again after each buy click. The same Magasin lists drive both the
	 * tiles and the clicks, so tile order and handler order must match.
	 */
	public void updateCategorie(final Magasin magasin, final Jumper jumper) {

		// Only the first Magasin passed in is kept in the field. The category handlers read that
		// stored instance, while the listeners below capture the parameter.
		if (this.magasin == null)
			this.magasin = magasin;

		// The weapon index mapping is 0 simple, 1 charge, 2 V, 3 multiple; the tiles are painted
		// in the order 0, 2, 1, 3. The list needs at least four entries, or get throws
		// IndexOutOfBoundsException.
		changeEtat(jumper, magasin.weapons.get(0), categorieDetailView_canonSimpleCadenas, categorieDetailView_canonSimpleOk,
				categorieDetailView_canonSimpleNiveau, categorieDetailView_canonSimple);
		changeEtat(jumper, magasin.weapons.get(2), categorieDetailView_canonVCadenas, categorieDetailView_canonVOk,
				categorieDetailView_canonVNiveau, categorieDetailView_canonV);
		changeEtat(jumper, magasin.weapons.get(1), categorieDetailView_canonChargeCadenas, categorieDetailView_canonChargeOk,
				categorieDetailView_canonChargeNiveau, categorieDetailView_canonCharge);
		changeEtat(jumper, magasin.weapons.get(3), categorieDetailView_canonMultipleCadenas, categorieDetailView_canonMultipleOk,
				categorieDetailView_canonMultipleNiveau, categorieDetailView_canonMultiple);
		// setOnClickListener replaces the previous listener, so calling this method again does not
		// stack handlers; each call rebinds them to the new magasin and jumper.
		categorieDetailView_canonSimple.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the icon's foreground image before setting a background, so an image left
				// by the explosion category does not cover the preview.
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpercanonsimple);

				// The other four selections are nulled first, so the buy handler acts on this
				// weapon alone.
				jetpackSelected = null;
				itemJumper = null;
				shieldSelected = null;
				explosionSelected = null;

				weaponSelected = magasin.weapons.get(0);

				// The label is refreshed before the highlights are changed. hideSelections runs at
				// once on the UI thread, so the single frame shown after it stays visible.
				updateText(weaponSelected);
				hideSelections();
				categorieDetailView_canonSimpleSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		categorieDetailView_canonCharge.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);

				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpercanonlaser);

				jetpackSelected = null;
				itemJumper = null;
				shieldSelected = null;
				explosionSelected = null;

				weaponSelected = magasin.weapons.get(1);

				updateText(weaponSelected);
				hideSelections();
				categorieDetailView_canonChargeSelection.setVisibility(ImageView.VISIBLE);
			}
		});

		categorieDetailView_canonV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpercanonv);

				jetpackSelected = null;
				itemJumper = null;
				shieldSelected = null;
				explosionSelected = null;

				weaponSelected = magasin.weapons.get(2);

				updateText(weaponSelected);
				hideSelections();
				categorieDetailView_canonVSelection.setVisibility(ImageView.VISIBLE);
			}
		});

		categorieDetailView_canonMultiple.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpercanonmultiple);

				jetpackSelected = null;
				itemJumper = null;
				explosionSelected = null;
				shieldSelected = null;

				weaponSelected = magasin.weapons.get(3);

				updateText(weaponSelected);
				hideSelections();
				categorieDetailView_canonMultipleSelection.setVisibility(ImageView.VISIBLE);
			}
		});

		// jets
		changeEtat(jumper, magasin.jetpacks.get(0), categorieDetailView_jetSimpleCadenas, categorieDetailView_jetSimpleOk,
				categorieDetailView_jetFaibleNiveau, categorieDetailView_jetSimple);
		changeEtat(jumper, magasin.jetpacks.get(1), categorieDetailView_jetMoyenCadenas, categorieDetailView_jetMoyenOk,
				categorieDetailView_jetMoyenNiveau, categorieDetailView_jetMoyen);
		changeEtat(jumper, magasin.jetpacks.get(2), categorieDetailView_jetFortCadenas, categorieDetailView_jetFortOk,
				categorieDetailView_jetFortNiveau, categorieDetailView_jetFort);

		categorieDetailView_jetSimple.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumperjetpack1);

				weaponSelected = null;
				itemJumper = null;
				explosionSelected = null;
				shieldSelected = null;

				jetpackSelected = magasin.jetpacks.get(0);

				updateText(jetpackSelected);
				hideSelections();
				categorieDetailView_jetSimpleSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		categorieDetailView_jetMoyen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumperjetpack2);

				weaponSelected = null;
				itemJumper = null;
				shieldSelected = null;
				explosionSelected = null;

				jetpackSelected = magasin.jetpacks.get(1);
				updateText(jetpackSelected);
				hideSelections();
				categorieDetailView_jetMoyenSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		categorieDetailView_jetFort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumperjetpack3);

				weaponSelected = null;
				itemJumper = null;
				explosionSelected = null;

				// shieldSelected is cleared after the jetpack is assigned rather than before. The
				// order does not matter because nothing reads the fields in between.
				jetpackSelected = magasin.jetpacks.get(2);

				shieldSelected = null;
				updateText(jetpackSelected);
				hideSelections();

				categorieDetailView_jetFortSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		// shields
		changeEtat(jumper, magasin.shields.get(0), categorieDetailView_shieldSimpleCadenas, categorieDetailView_shieldSimpleOk,
				categorieDetailView_shieldFaibleNiveau, categorieDetailView_shieldSimple);
		changeEtat(jumper, magasin.shields.get(1), categorieDetailView_shieldMoyenCadenas, categorieDetailView_shieldMoyenOk,
				categorieDetailView_shieldMoyenNiveau, categorieDetailView_shieldMoyen);
		changeEtat(jumper, magasin.shields.get(2), categorieDetailView_shieldFortCadenas, categorieDetailView_shieldFortOk,
				categorieDetailView_shieldFortNiveau, categorieDetailView_shieldFort);

		categorieDetailView_shieldSimple.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpershield1);
				weaponSelected = null;
				itemJumper = null;
				jetpackSelected = null;
				explosionSelected = null;

				shieldSelected = magasin.shields.get(0);
				updateText(shieldSelected);
				hideSelections();
				categorieDetailView_shieldSimpleSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		categorieDetailView_shieldMoyen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpershield2);

				weaponSelected = null;
				itemJumper = null;
				jetpackSelected = null;
				explosionSelected = null;

				shieldSelected = magasin.shields.get(1);
				updateText(shieldSelected);
				hideSelections();
				categorieDetailView_shieldMoyenSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		categorieDetailView_shieldFort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpershield3);

				weaponSelected = null;
				itemJumper = null;
				jetpackSelected = null;
				explosionSelected = null;

				shieldSelected = magasin.shields.get(2);
				updateText(shieldSelected);
				hideSelections();

				categorieDetailView_shieldFortSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		// antichute
		changeEtat(jumper, magasin.itemsJumper.get(0), categorieDetailView_parachuteCadenas, categorieDetailView_parachuteOk,
				categorieDetailView_parachuteNiveau, categorieDetailView_parachute);
		changeEtat(jumper, magasin.itemsJumper.get(1), categorieDetailView_fingerCadenas, categorieDetailView_fingerOk,
				categorieDetailView_fingerNiveau, categorieDetailView_finger);
		changeEtat(jumper, magasin.itemsJumper.get(2), categorieDetailView_grappinCadenas, categorieDetailView_grappinOk,
				categorieDetailView_grappinNiveau, categorieDetailView_grappin);
		changeEtat(jumper, magasin.itemsJumper.get(3), categorieDetailView_gravitonCadenas, categorieDetailView_gravitonOk,
				categorieDetailView_gravitonNiveau, categorieDetailView_graviton);

		categorieDetailView_parachute.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumperparachute);

				weaponSelected = null;
				jetpackSelected = null;
				shieldSelected = null;
				explosionSelected = null;

				itemJumper = magasin.itemsJumper.get(0);
				updateText(itemJumper);
				hideSelections();

				categorieDetailView_parachuteSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		categorieDetailView_finger.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumperfinger);

				weaponSelected = null;
				shieldSelected = null;
				jetpackSelected = null;
				explosionSelected = null;

				itemJumper = magasin.itemsJumper.get(1);
				updateText(itemJumper);
				hideSelections();
				categorieDetailView_fingerSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		categorieDetailView_graviton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpergraviton);

				weaponSelected = null;
				shieldSelected = null;
				jetpackSelected = null;
				explosionSelected = null;

				// Graviton is index 3 of itemsJumper, the same entry painted onto the graviton
				// tile above.
				itemJumper = magasin.itemsJumper.get(3);
				updateText(itemJumper);
				hideSelections();
				categorieDetailView_gravitonSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		categorieDetailView_grappin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpergrappin);

				weaponSelected = null;
				explosionSelected = null;
				shieldSelected = null;
				jetpackSelected = null;

				// Grappin is index 2 of itemsJumper, the same entry painted onto the grappin tile.
				itemJumper = magasin.itemsJumper.get(2);
				updateText(itemJumper);
				hideSelections();
				categorieDetailView_grappinSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		// missile
		changeEtat(jumper, magasin.explosions.get(0), categorieDetailView_missileSimpleCadenas, categorieDetailView_missileSimpleOk,
				categorieDetailView_missileSimpleNiveau, categorieDetailView_missileSimple);
		changeEtat(jumper, magasin.explosions.get(1), categorieDetailView_missileMoyenCadenas, categorieDetailView_missileMoyenOk,
				categorieDetailView_missileMoyenNiveau, categorieDetailView_missileMoyen);
		changeEtat(jumper, magasin.explosions.get(2), categorieDetailView_missileFortCadenas, categorieDetailView_missileFortOk,
				categorieDetailView_missileFortNiveau, categorieDetailView_missileFort);

		categorieDetailView_missileSimple.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpermissile1);

				weaponSelected = null;
				shieldSelected = null;
				jetpackSelected = null;
				itemJumper = null;

				explosionSelected = magasin.explosions.get(0);
				updateText(explosionSelected);
				hideSelections();
				categorieDetailView_missileSimpleSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		categorieDetailView_missileMoyen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpermissile2);

				weaponSelected = null;
				shieldSelected = null;
				jetpackSelected = null;
				itemJumper = null;

				explosionSelected = magasin.explosions.get(1);
				updateText(explosionSelected);
				hideSelections();
				categorieDetailView_missileMoyenSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		categorieDetailView_missileFort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumperIcon.setImageResource(0);
				jumperIcon.setImageDrawable(null);
				jumperIcon.setVisibility(ImageView.VISIBLE);
				jumperIcon.setBackgroundResource(R.drawable.jumpermissile3);

				weaponSelected = null;
				shieldSelected = null;
				jetpackSelected = null;
				itemJumper = null;

				explosionSelected = magasin.explosions.get(2);
				updateText(explosionSelected);
				hideSelections();
				categorieDetailView_missileFortSelection.setVisibility(ImageView.VISIBLE);

			}
		});

		// Handles the single action button. For the selected item: below the required level, it
		// toasts and changes nothing; if not yet bought, it buys, adds and equips the item when
		// credits suffice, or otherwise switches to the coin screen; if bought, it toggles between
		// equipped and unequipped. It then saves and repaints.
		categorieDetailView_ImageAcheterEquiper.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The level check comes first, so an item that is too high-level never reaches the
				// credit check or the coin screen, even if the player cannot afford it.
				if (weaponSelected != null) {
					if (hasEnoughLevel(jumper, weaponSelected)) {
						if (!weaponSelected.isBought()) {
							if (hasEnoughCredit(jumper, weaponSelected)) {

								// Purchase order: the item is marked bought, the launch HUD is
								// refreshed from Jumper.stats, the item is added to the jumper's
								// owned list, and then it is equipped on both the item and the
								// jumper.
								weaponSelected.buy();
								context.getDoodleWorld().getHudManager().updateLaunchHUD(Jumper.stats);
								jumper.addWeapon(weaponSelected);
								weaponSelected.equip();
								// A new weapon purchase sets the canon tutorial flag on
								// DoodleWorld. Re-equipping a weapon the player already owns does
								// not set it.
								DoodleWorld.tutoCanonToDo = true;
								jumper.equip(weaponSelected);

							} else {
								// When the player lacks credits, the detail page is replaced by
								// the coin view. The selection fields are left as they were.
								setInvisible(categorieDetailView);
								setVisible(coinView.get_view());
								Toast.makeText(context, "Vous n'avez pas assez d'argent", 100).show();
							}
						} else if (!weaponSelected.isEquiped()) {
							weaponSelected.equip();
							jumper.equip(weaponSelected);
						} else if (weaponSelected.isEquiped()) {
							weaponSelected.unequip();
							jumper.unequipWeapon();
						}
					} else {
						Toast.makeText(context, "Vous n'avez pas le niveau requis", 100).show();
					}
					// The action label is refreshed in every branch, including the failed ones, so
					// it always reflects the item's current state.
					updateText(weaponSelected);
				}
				// Jetpack branch: the same level, purchase and toggle steps as the weapon branch,
				// using the jumper's jetpack add and equip calls.
				if (jetpackSelected != null) {
					if (hasEnoughLevel(jumper, jetpackSelected)) {
						if (!jetpackSelected.isBought()) {
							if (hasEnoughCredit(jumper, jetpackSelected)) {
								jetpackSelected.buy();

								context.getDoodleWorld().getHudManager().updateLaunchHUD(Jumper.stats);
								jumper.addJetpack(jetpackSelected);
								jetpackSelected.equip();
								jumper.equip(jetpackSelected);

							} else {
								setInvisible(categorieDetailView);
								setVisible(coinView.get_view());
								Toast.makeText(context, "Vous n'avez pas assez d'argent", 100).show();
							}
						} else if (!jetpackSelected.isEquiped()) {
							jetpackSelected.equip();
							jumper.equip(jetpackSelected);
						} else if (jetpackSelected.isEquiped()) {
							jetpackSelected.unequip();
							jumper.unequipJet();
						}
					} else {
						Toast.makeText(context, "Vous n'avez pas le niveau requis", 100).show();
					}
					updateText(jetpackSelected);
				}
				// Anti-fall branch: the same steps, using addItem, equipItem and unequipItem on
				// the jumper.
				if (itemJumper != null) {
					if (hasEnoughLevel(jumper, itemJumper)) {
						if (!itemJumper.isBought()) {
							if (hasEnoughCredit(jumper, itemJumper)) {

								itemJumper.buy();
								context.getDoodleWorld().getHudManager().updateLaunchHUD(Jumper.stats);
								jumper.addItem(itemJumper);
								itemJumper.equip();
								jumper.equipItem(itemJumper);

							} else {
								setInvisible(categorieDetailView);
								setVisible(coinView.get_view());
								Toast.makeText(context, "Vous n'avez pas assez d'argent", 100).show();
							}
						} else if (!itemJumper.isEquiped()) {
							itemJumper.equip();
							jumper.equipItem(itemJumper);
						} else if (itemJumper.isEquiped()) {
							itemJumper.unequip();
							jumper.unequipItem();
						}
					} else {
						Toast.makeText(context, "Vous n'avez pas le niveau requis", 100).show();
					}
					updateText(itemJumper);
				}
				// Shield branch: the same steps, using the jumper's shield-specific add, equip and
				// unequip calls.
				if (shieldSelected != null) {
					if (hasEnoughLevel(jumper, shieldSelected)) {
						if (!shieldSelected.isBought()) {
							if (hasEnoughCredit(jumper, shieldSelected)) {

								shieldSelected.buy();
								context.getDoodleWorld().getHudManager().updateLaunchHUD(Jumper.stats);
								jumper.addShield(shieldSelected);
								shieldSelected.equip();
								jumper.equipShield(shieldSelected);

							} else {
								setInvisible(categorieDetailView);
								setVisible(coinView.get_view());
								Toast.makeText(context, "Vous n'avez pas assez d'argent", 100).show();
							}
						} else if (!shieldSelected.isEquiped()) {
							shieldSelected.equip();
							jumper.equipShield(shieldSelected);
						} else if (shieldSelected.isEquiped()) {
							shieldSelected.unequip();
							jumper.unequipShield();
						}
					} else {
						Toast.makeText(context, "Vous n'avez pas le niveau requis", 100).show();
					}
					updateText(shieldSelected);
				}
				// Explosion branch: the same steps. A fresh purchase also sets the explosion
				// tutorial flag.
				if (explosionSelected != null) {
					if (hasEnoughLevel(jumper, explosionSelected)) {
						if (!explosionSelected.isBought()) {
							if (hasEnoughCredit(jumper, explosionSelected)) {

								explosionSelected.buy();
								context.getDoodleWorld().getHudManager().updateLaunchHUD(Jumper.stats);
								jumper.addExplosion(explosionSelected);
								explosionSelected.equip();
								DoodleWorld.tutoExplosionToDo = true;
								jumper.equipExplosion(explosionSelected);

							} else {
								setInvisible(categorieDetailView);
								setVisible(coinView.get_view());
								Toast.makeText(context, "Vous n'avez pas assez d'argent", 100).show();
							}
						} else if (!explosionSelected.isEquiped()) {
							explosionSelected.equip();
							jumper.equipExplosion(explosionSelected);
						} else if (explosionSelected.isEquiped()) {
							explosionSelected.unequip();
							jumper.unequipExplosion();
						}
					} else {
						Toast.makeText(context, "Vous n'avez pas le niveau requis", 100).show();
					}
					updateText(explosionSelected);
				}
				// After any branch, the jumper's shop items are saved and both screens are
				// repainted, so the tile states and the owned/total counters match the change.
				// updateCategorie also re-installs this listener.
				jumper.saveMagasinItem();
				updateCategorie(magasin, jumper);
				updateShop(magasin, jumper);

			}

		});
	}

	/**
	 * Sets the name and description, then chooses the action label by first match: equipped gives
	 * the remove label; bought gives the equip label; level too low gives the default_level string
	 * followed by the level; too few credits gives the literal text; otherwise the buy label. For
	 * example, an unbought shield with 40 credits against a price of 50 shows the coins text. The
	 * jumper field must be set.
	 */
	public void updateText(Shield item) {
		categorieDetailView_TextTitreItem.setText(item.getNom());
		categorieDetailView_TextDescription.setText(item.getDescription());
		if (item.isEquiped()) {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_remove));
		} else if (item.isBought()) {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_equip));
		} else if (jumper.getStats().getNiveau().getId() < item.getNiveauRequis()) {
			// There is no space between the prefix and the level here, unlike the tile text built
			// in changeEtat.
			categorieDetailView_TextAcheterEquiper.setText(context.getString(R.string.default_level) + item.getNiveauRequis());
		} else if (jumper.getStats().getCredits() < item.getPrix()) {
			categorieDetailView_TextAcheterEquiper.setText("+ de coins");
		} else {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_buy));
		}
	}

	/**
	 * Explosion version with the same label order: remove, equip, required level, not enough
	 * coins, buy.
	 */
	public void updateText(Explosion item) {
		categorieDetailView_TextTitreItem.setText(item.getNom());
		categorieDetailView_TextDescription.setText(item.getDescription());
		if (item.isEquiped()) {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_remove));
		} else if (item.isBought()) {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_equip));
		} else if (jumper.getStats().getNiveau().getId() < item.getNiveauRequis()) {
			categorieDetailView_TextAcheterEquiper.setText(context.getString(R.string.default_level) + item.getNiveauRequis());
		} else if (jumper.getStats().getCredits() < item.getPrix()) {
			categorieDetailView_TextAcheterEquiper.setText("+ de coins");
		} else {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_buy));
		}
	}

	/**
	 * Jetpack version with the same label order.
	 */
	public void updateText(Jetpack item) {
		categorieDetailView_TextTitreItem.setText(item.getNom());
		categorieDetailView_TextDescription.setText(item.getDescription());
		if (item.isEquiped()) {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_remove));
		} else if (item.isBought()) {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_equip));
		} else if (jumper.getStats().getNiveau().getId() < item.getNiveauRequis()) {
			categorieDetailView_TextAcheterEquiper.setText(context.getString(R.string.default_level) + item.getNiveauRequis());
		} else if (jumper.getStats().getCredits() < item.getPrix()) {
			categorieDetailView_TextAcheterEquiper.setText("+ de coins");
		} else {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_buy));
		}
	}

	/**
	 * Anti-fall version with the same label order. It is also used for the anti-fall category's
	 * default selection in shopView(View).
	 */
	public void updateText(ItemJumper item) {
		categorieDetailView_TextTitreItem.setText(item.getNom());
		categorieDetailView_TextDescription.setText(item.getDescription());
		if (item.isEquiped()) {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_remove));
		} else if (item.isBought()) {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_equip));
		} else if (jumper.getStats().getNiveau().getId() < item.getNiveauRequis()) {
			categorieDetailView_TextAcheterEquiper.setText(context.getString(R.string.default_level) + item.getNiveauRequis());
		} else if (jumper.getStats().getCredits() < item.getPrix()) {
			categorieDetailView_TextAcheterEquiper.setText("+ de coins");
		} else {
			categorieDetailView_TextAcheterEquiper.setText(DoodleWorld._activity.getString(R.string.shop_buy));
		}
	}

	/**
	 * Clears the three text views so that switching categories shows nothing from the previous
	 * item before updateText fills them again.
	 */
	public void clearTextCategorie() {
		categorieDetailView_TextAcheterEquiper.setText("");
		categorieDetailView_TextDescription.setText("");
		categorieDetailView_TextTitreItem.setText("");
	}
}
