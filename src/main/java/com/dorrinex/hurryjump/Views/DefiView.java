/*
 * Builds a challenge panel on an Android layout. It binds 25 Defi objects, five in each of five
 * groups, and refreshes them from a Jumper's statistics and purchase lists. The constructor keeps
 * the root view, styles the title and the counter, and wires the close button. It then calls the
 * five listeDefis methods; each one looks up its widgets by id, styles their labels, and creates
 * five Defi instances with fixed ids from 1 to 25 and credit gains parsed from string resources.
 * The update methods read the fields those calls fill in. For each group they write one value into
 * all five bars and score labels, then run setChecked where the stats flag equals 1, and checkDefi
 * for every slot.
 */
package com.dorrinex.hurryjump.Views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.Defi;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.screens.LaunchHUD;

import java.util.ArrayList;

/**
 * Classe gérant la vue des defis Elle initialise les controleurs
 */
public class DefiView
{

	/**
	 * Root of the panel. Every findViewById call in this class searches under it, and the close
	 * button hides it to dismiss the panel.
	 */
	private View _view;
	/**
	 * The activity passed to every Defi constructor. It is also used to read the gain_defi_*
	 * string resources.
	 */
	private HurryJumpActivity _context;
	/**
	 * Typeface applied to the title, the counter and every credit and challenge label. It is kept
	 * public, so other code can read or replace it after construction.
	 */
	public Typeface font;

	private ViewsManager _viewsManager;
	/**
	 * Title label, styled once in the constructor and never written to afterwards in this class.
	 */
	public TextView TextTitre;
	public ImageView closeViewImage;
	/**
	 * Label showing the challenge count as "N / 25"; only updateNombreDefis sets its text.
	 */
	public TextView TextNombreDefis;

	/**
	 * Height group widgets. For each slot there is a credits label, a score label and a challenge
	 * label. All five score labels receive the same height text in updateDefisHauteur.
	 */
	public TextView TextViewCreditsDefiHauteur1;
	public TextView TextViewScoreHauteur1;
	public TextView TextViewDefiHauteur1;
	public TextView TextViewDefiHauteur2;
	public TextView TextViewDefiHauteur3;
	public TextView TextViewDefiHauteur4;
	public TextView TextViewDefiHauteur5;

	public TextView TextViewScoreHauteur2;
	public TextView TextViewScoreHauteur3;
	public TextView TextViewScoreHauteur4;
	public TextView TextViewScoreHauteur5;

	/**
	 * The five height challenges with ids 1 to 5. They are created by listeDefisHauteurs and
	 * refreshed by updateDefisHauteur, so they are null until the constructor has run.
	 */
	Defi dH1;
	Defi dH2;
	Defi dH3;
	Defi dH4;
	Defi dH5;

	public TextView TextViewCreditsDefiHauteur2;
	public TextView TextViewCreditsDefiHauteur3;
	public TextView TextViewCreditsDefiHauteur4;
	public TextView TextViewCreditsDefiHauteur5;

	/**
	 * Games-played group labels. The score labels show the number of games played, and the credits
	 * and challenge labels are styled in listeDefisParties.
	 */
	public TextView TextViewScorePartie1;
	public TextView TextViewScorePartie2;
	public TextView TextViewScorePartie3;
	public TextView TextViewScorePartie4;
	public TextView TextViewScorePartie5;
	public TextView TextViewDefiPartie1;
	public TextView TextViewDefiPartie2;
	public TextView TextViewDefiPartie3;
	public TextView TextViewDefiPartie4;
	public TextView TextViewDefiPartie5;

	public TextView TextViewCreditsDefiPartie1;
	public TextView TextViewCreditsDefiPartie2;
	public TextView TextViewCreditsDefiPartie3;
	public TextView TextViewCreditsDefiPartie4;
	public TextView TextViewCreditsDefiPartie5;

	/**
	 * The five games-played challenges with ids 6 to 10, refreshed by updateDefisPartie.
	 */
	Defi dP1;
	Defi dP2;
	Defi dP3;
	Defi dP4;
	Defi dP5;

	/**
	 * Elimination group labels. The score labels show the best elimination count, with a singular
	 * or plural word chosen in updateDefisEnnemi.
	 */
	public TextView TextViewScoreEnnemi1;
	public TextView TextViewScoreEnnemi2;
	public TextView TextViewScoreEnnemi3;
	public TextView TextViewScoreEnnemi4;
	public TextView TextViewScoreEnnemi5;
	public TextView TextViewDefiEnnemi1;
	public TextView TextViewDefiEnnemi2;
	public TextView TextViewDefiEnnemi3;
	public TextView TextViewDefiEnnemi4;
	public TextView TextViewDefiEnnemi5;

	public TextView TextViewCreditsDefiEnnemi1;
	public TextView TextViewCreditsDefiEnnemi2;
	public TextView TextViewCreditsDefiEnnemi3;
	public TextView TextViewCreditsDefiEnnemi4;
	public TextView TextViewCreditsDefiEnnemi5;

	/**
	 * The five elimination challenges with ids 11 to 15, refreshed by updateDefisEnnemi.
	 */
	Defi dE1;
	Defi dE2;
	Defi dE3;
	Defi dE4;
	Defi dE5;

	/**
	 * Bounce group labels, styled with a smaller challenge text size (10) than the height, games
	 * and elimination groups (12).
	 */
	public TextView TextViewScoreRebond1;
	public TextView TextViewScoreRebond2;
	public TextView TextViewScoreRebond3;
	public TextView TextViewScoreRebond4;
	public TextView TextViewScoreRebond5;
	public TextView TextViewDefiRebond1;
	public TextView TextViewDefiRebond2;
	public TextView TextViewDefiRebond3;
	public TextView TextViewDefiRebond4;
	public TextView TextViewDefiRebond5;

	public TextView TextViewCreditsDefiRebond1;
	public TextView TextViewCreditsDefiRebond2;
	public TextView TextViewCreditsDefiRebond3;
	public TextView TextViewCreditsDefiRebond4;
	public TextView TextViewCreditsDefiRebond5;

	/**
	 * The five bounce challenges with ids 16 to 20, refreshed by updateDefisRebonds.
	 */
	Defi dR1;
	Defi dR2;
	Defi dR3;
	Defi dR4;
	Defi dR5;

	/**
	 * Purchase group labels. Unlike the other groups, each score label here shows the size of a
	 * different purchase list.
	 */
	public TextView TextViewScoreAchat1;
	public TextView TextViewScoreAchat2;
	public TextView TextViewScoreAchat3;
	public TextView TextViewScoreAchat4;
	public TextView TextViewScoreAchat5;
	public TextView TextViewDefiAchat1;
	public TextView TextViewDefiAchat2;
	public TextView TextViewDefiAchat3;
	public TextView TextViewDefiAchat4;
	public TextView TextViewDefiAchat5;

	public TextView TextViewCreditsDefiAchat1;
	public TextView TextViewCreditsDefiAchat2;
	public TextView TextViewCreditsDefiAchat3;
	public TextView TextViewCreditsDefiAchat4;
	public TextView TextViewCreditsDefiAchat5;

	/**
	 * The five purchase challenges with ids 21 to 25, refreshed by updateDefisAchat.
	 */
	Defi dA1;
	Defi dA2;
	Defi dA3;
	Defi dA4;
	Defi dA5;

	/**
	 * Progress bars, five per group. Each one is also handed to its Defi. Only the bounce bars get
	 * a maximum set in this class; the others keep whatever maximum they already have when looked
	 * up.
	 */
	public ProgressBar ProgressBarDefiHauteur1;
	public ProgressBar ProgressBarDefiHauteur2;
	public ProgressBar ProgressBarDefiHauteur3;
	public ProgressBar ProgressBarDefiHauteur4;
	public ProgressBar ProgressBarDefiHauteur5;

	public ProgressBar ProgressBarDefiPartie1;
	public ProgressBar ProgressBarDefiPartie2;
	public ProgressBar ProgressBarDefiPartie3;
	public ProgressBar ProgressBarDefiPartie4;
	public ProgressBar ProgressBarDefiPartie5;

	public ProgressBar ProgressBarDefiEnnemi1;
	public ProgressBar ProgressBarDefiEnnemi2;
	public ProgressBar ProgressBarDefiEnnemi3;
	public ProgressBar ProgressBarDefiEnnemi4;
	public ProgressBar ProgressBarDefiEnnemi5;

	public ProgressBar ProgressBarDefiRebond1;
	public ProgressBar ProgressBarDefiRebond2;
	public ProgressBar ProgressBarDefiRebond3;
	public ProgressBar ProgressBarDefiRebond4;
	public ProgressBar ProgressBarDefiRebond5;

	public ProgressBar ProgressBarDefiAchat1;
	public ProgressBar ProgressBarDefiAchat2;
	public ProgressBar ProgressBarDefiAchat3;
	public ProgressBar ProgressBarDefiAchat4;
	public ProgressBar ProgressBarDefiAchat5;

	/**
	 * Icon views, one per challenge. They are only looked up here and handed to the matching Defi;
	 * this class never changes them directly.
	 */
	public ImageView ImageDefiHauteur1;
	public ImageView ImageDefiHauteur2;
	public ImageView ImageDefiHauteur3;
	public ImageView ImageDefiHauteur4;
	public ImageView ImageDefiHauteur5;
	public ImageView ImageDefiPartie1;
	public ImageView ImageDefiPartie2;
	public ImageView ImageDefiPartie3;
	public ImageView ImageDefiPartie4;
	public ImageView ImageDefiPartie5;
	public ImageView ImageDefiEnnemi1;
	public ImageView ImageDefiEnnemi2;
	public ImageView ImageDefiEnnemi3;
	public ImageView ImageDefiEnnemi4;
	public ImageView ImageDefiEnnemi5;
	public ImageView ImageDefiRebond1;
	public ImageView ImageDefiRebond2;
	public ImageView ImageDefiRebond3;
	public ImageView ImageDefiRebond4;
	public ImageView ImageDefiRebond5;
	public ImageView ImageDefiAchat1;
	public ImageView ImageDefiAchat2;
	public ImageView ImageDefiAchat3;
	public ImageView ImageDefiAchat4;
	public ImageView ImageDefiAchat5;

	/**
	 * Background views, one per challenge. Like the icons, they are passed to the Defi
	 * constructors and not otherwise touched in this class.
	 */
	public ImageView BackgroundDefiHauteur1;
	public ImageView BackgroundDefiHauteur2;
	public ImageView BackgroundDefiHauteur3;
	public ImageView BackgroundDefiHauteur4;
	public ImageView BackgroundDefiHauteur5;
	public ImageView BackgroundDefiPartie1;
	public ImageView BackgroundDefiPartie2;
	public ImageView BackgroundDefiPartie3;
	public ImageView BackgroundDefiPartie4;
	public ImageView BackgroundDefiPartie5;
	public ImageView BackgroundDefiEnnemi1;
	public ImageView BackgroundDefiEnnemi2;
	public ImageView BackgroundDefiEnnemi3;
	public ImageView BackgroundDefiEnnemi4;
	public ImageView BackgroundDefiEnnemi5;
	public ImageView BackgroundDefiRebond1;
	public ImageView BackgroundDefiRebond2;
	public ImageView BackgroundDefiRebond3;
	public ImageView BackgroundDefiRebond4;
	public ImageView BackgroundDefiRebond5;
	public ImageView BackgroundDefiAchat1;
	public ImageView BackgroundDefiAchat2;
	public ImageView BackgroundDefiAchat3;
	public ImageView BackgroundDefiAchat4;
	public ImageView BackgroundDefiAchat5;

	/**
	 * Constructeur
	 * 
	 * @param context
	 * @param viewsManager
	 * @param defiView
	 */
	public DefiView(HurryJumpActivity context, ViewsManager viewsManager,
			View defiView, Typeface font)
	{
		// Must be stored before any lookup, because every findViewById below goes through _view.
		_view = defiView;
		this.font = font;

		_viewsManager = viewsManager;
		_context = context;

		// If the layout lacks this id, findViewById returns null and the next line throws a
		// NullPointerException. The same holds for every lookup in this class.
		TextTitre = (TextView) _view.findViewById(R.id.textViewTitreCredits);
		TextTitre.setTypeface(font);
		TextTitre.setTextColor(Color.rgb(26, 110, 0));

		closeViewImage = (ImageView) _view.findViewById(R.id.imageViewClose);
		// The listener captures this instance, so it reads the current _view field when clicked
		// rather than a copy.
		closeViewImage.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// GONE removes the panel from layout as well as hiding it, so it takes no space
				// until made visible again.
				_view.setVisibility(View.GONE);
				// LaunchHUD.isInView is static, so clearing it here is seen by every other reader
				// of that field.
				LaunchHUD.isInView = false;
				// The click sound plays only after the panel is hidden and the flag is cleared.
				LoadSounds.click.play();
			}
		});

		// The counter stays empty until updateNombreDefis is called; here only its font, white
		// colour and size 10 are set.
		TextNombreDefis = (TextView) _view.findViewById(R.id.textViewNombreDefis);
		TextNombreDefis.setTypeface(font);
		TextNombreDefis.setTextColor(Color.rgb(255, 255, 255));
		TextNombreDefis.setTextSize(10);

		// These five calls fill every widget and Defi field. Each update method depends on its own
		// call having run, and all five run here, so any update made after construction finds its
		// fields set. Each Defi gets a literal id, so the order of these calls does not change
		// which id goes to which slot.
		this.listeDefisHauteurs();
		this.listeDefisParties();
		this.listeDefisEnnemis();
		this.listeDefisRebonds();
		this.listeDefisAchats();
	}

	
	
	/**
	 * Creer les defis sur les hauteurs
	 */
	public void listeDefisHauteurs()
	{
		// Holds only the credits and challenge labels, so the loop below restyles those ten views.
		// The score labels keep their layout style.
		ArrayList<TextView> listeDefis = new ArrayList<TextView>();

		TextViewCreditsDefiHauteur1 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiHauteur1);
		TextViewScoreHauteur1 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiHauteur1);
		TextViewDefiHauteur1 = (TextView) _view
				.findViewById(R.id.textViewDefiHauteur1);
		
		BackgroundDefiHauteur1 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiHauteur1);
		ImageDefiHauteur1 = (ImageView) _view
				.findViewById(R.id.imageViewDefiHauteur1);

		TextViewCreditsDefiHauteur2 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiHauteur2);
		TextViewCreditsDefiHauteur3 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiHauteur3);
		TextViewCreditsDefiHauteur4 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiHauteur4);
		TextViewCreditsDefiHauteur5 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiHauteur5);
		TextViewScoreHauteur2 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiHauteur2);
		TextViewScoreHauteur3 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiHauteur3);
		TextViewScoreHauteur4 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiHauteur4);
		TextViewScoreHauteur5 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiHauteur5);

		// No maximum is set on the height bars here, unlike the bounce bars in listeDefisRebonds.
		ProgressBarDefiHauteur1 = (ProgressBar) _view
				.findViewById(R.id.progressBarHauteur1);
		ProgressBarDefiHauteur2 = (ProgressBar) _view
				.findViewById(R.id.progressBarHauteur2);
		ProgressBarDefiHauteur3 = (ProgressBar) _view
				.findViewById(R.id.progressBarHauteur3);
		ProgressBarDefiHauteur4 = (ProgressBar) _view
				.findViewById(R.id.progressBarHauteur4);
		ProgressBarDefiHauteur5 = (ProgressBar) _view
				.findViewById(R.id.progressBarHauteur5);

		TextViewDefiHauteur2 = (TextView) _view
				.findViewById(R.id.textViewDefiHauteur2);
		TextViewDefiHauteur3 = (TextView) _view
				.findViewById(R.id.textViewDefiHauteur3);
		TextViewDefiHauteur4 = (TextView) _view
				.findViewById(R.id.textViewDefiHauteur4);
		TextViewDefiHauteur5 = (TextView) _view
				.findViewById(R.id.textViewDefiHauteur5);
		
		BackgroundDefiHauteur2 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiHauteur2);
		BackgroundDefiHauteur3 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiHauteur3);
		BackgroundDefiHauteur4 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiHauteur4);
		BackgroundDefiHauteur5 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiHauteur5);
		
		ImageDefiHauteur2 = (ImageView) _view
				.findViewById(R.id.imageViewDefiHauteur2);
		ImageDefiHauteur3 = (ImageView) _view
				.findViewById(R.id.imageViewDefiHauteur3);
		ImageDefiHauteur4 = (ImageView) _view
				.findViewById(R.id.imageViewDefiHauteur4);
		ImageDefiHauteur5 = (ImageView) _view
				.findViewById(R.id.imageViewDefiHauteur5);

		// Labels are added in slot order as credits, then challenge text. Only membership matters,
		// since the loop applies the same colour and font to each.
		listeDefis.add(TextViewCreditsDefiHauteur1);
		listeDefis.add(TextViewDefiHauteur1);
		listeDefis.add(TextViewCreditsDefiHauteur2);
		listeDefis.add(TextViewDefiHauteur2);
		listeDefis.add(TextViewCreditsDefiHauteur3);
		listeDefis.add(TextViewDefiHauteur3);
		listeDefis.add(TextViewCreditsDefiHauteur4);
		listeDefis.add(TextViewDefiHauteur4);
		listeDefis.add(TextViewCreditsDefiHauteur5);
		listeDefis.add(TextViewDefiHauteur5);

		// Each label gets the same golden colour and the shared font. Any label added to
		// listeDefis above gets this style too.
		for (TextView t : listeDefis)
		{
			t.setTextColor(Color.rgb(253, 204, 63));
			t.setTypeface(font);
		}

		// setTextSize with a single float uses scaled pixels, so 12 here scales with the user's
		// font size setting.
		TextViewDefiHauteur1.setTextSize(12);
		TextViewDefiHauteur2.setTextSize(12);
		TextViewDefiHauteur3.setTextSize(12);
		TextViewDefiHauteur4.setTextSize(12);
		TextViewDefiHauteur5.setTextSize(12);

		// Integer.parseInt turns the gain resource text into the credit value passed last. For
		// example, a resource text of "100" gives 100, while text with any non-digit such as a
		// unit suffix throws NumberFormatException and aborts the constructor.
		dH1 = new Defi(
				_context,
				1,
				TextViewCreditsDefiHauteur1,
				ProgressBarDefiHauteur1,
				TextViewScoreHauteur1,
				BackgroundDefiHauteur1,
				ImageDefiHauteur1,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_hauteur_01)));

		dH2 = new Defi(
				_context,
				2,
				TextViewCreditsDefiHauteur2,
				ProgressBarDefiHauteur2,
				TextViewScoreHauteur2,
				BackgroundDefiHauteur2,
				ImageDefiHauteur2,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_hauteur_02)));

		dH3 = new Defi(
				_context,
				3,
				TextViewCreditsDefiHauteur3,
				ProgressBarDefiHauteur3,
				TextViewScoreHauteur3,
				BackgroundDefiHauteur3,
				ImageDefiHauteur3,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_hauteur_03)));

		dH4 = new Defi(
				_context,
				4,
				TextViewCreditsDefiHauteur4,
				ProgressBarDefiHauteur4,
				TextViewScoreHauteur4,
				BackgroundDefiHauteur4,
				ImageDefiHauteur4,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_hauteur_04)));

		dH5 = new Defi(
				_context,
				5,
				TextViewCreditsDefiHauteur5,
				ProgressBarDefiHauteur5,
				TextViewScoreHauteur5,
				BackgroundDefiHauteur5,
				ImageDefiHauteur5,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_hauteur_05)));	
	}

	/**
	 * Creer les defis sur les parties
	 */
	public void listeDefisParties()
	{
		// Same shape as listeDefisHauteurs for the games-played group. Only the credits and
		// challenge labels are collected for styling.
		ArrayList<TextView> listeDefis = new ArrayList<TextView>();

		TextViewCreditsDefiPartie1 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiPartie1);
		TextViewCreditsDefiPartie2 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiPartie2);
		TextViewCreditsDefiPartie3 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiPartie3);
		TextViewCreditsDefiPartie4 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiPartie4);
		TextViewCreditsDefiPartie5 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiPartie5);

		TextViewScorePartie1 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiPartie1);
		TextViewScorePartie2 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiPartie2);
		TextViewScorePartie3 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiPartie3);
		TextViewScorePartie4 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiPartie4);
		TextViewScorePartie5 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiPartie5);

		ProgressBarDefiPartie1 = (ProgressBar) _view
				.findViewById(R.id.progressBarPartie1);
		ProgressBarDefiPartie2 = (ProgressBar) _view
				.findViewById(R.id.progressBarPartie2);
		ProgressBarDefiPartie3 = (ProgressBar) _view
				.findViewById(R.id.progressBarPartie3);
		ProgressBarDefiPartie4 = (ProgressBar) _view
				.findViewById(R.id.progressBarPartie4);
		ProgressBarDefiPartie5 = (ProgressBar) _view
				.findViewById(R.id.progressBarPartie5);

		TextViewDefiPartie1 = (TextView) _view
				.findViewById(R.id.textViewDefiPartie1);
		TextViewDefiPartie2 = (TextView) _view
				.findViewById(R.id.textViewDefiPartie2);
		TextViewDefiPartie3 = (TextView) _view
				.findViewById(R.id.textViewDefiPartie3);
		TextViewDefiPartie4 = (TextView) _view
				.findViewById(R.id.textViewDefiPartie4);
		TextViewDefiPartie5 = (TextView) _view
				.findViewById(R.id.textViewDefiPartie5);
		
		BackgroundDefiPartie1 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiPartie1);
		BackgroundDefiPartie2 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiPartie2);
		BackgroundDefiPartie3 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiPartie3);
		BackgroundDefiPartie4 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiPartie4);
		BackgroundDefiPartie5 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiPartie5);
		
		ImageDefiPartie1 = (ImageView) _view
				.findViewById(R.id.imageViewDefiPartie1);
		ImageDefiPartie2 = (ImageView) _view
				.findViewById(R.id.imageViewDefiPartie2);
		ImageDefiPartie3 = (ImageView) _view
				.findViewById(R.id.imageViewDefiPartie3);
		ImageDefiPartie4 = (ImageView) _view
				.findViewById(R.id.imageViewDefiPartie4);
		ImageDefiPartie5 = (ImageView) _view
				.findViewById(R.id.imageViewDefiPartie5);

		listeDefis.add(TextViewCreditsDefiPartie1);
		listeDefis.add(TextViewDefiPartie1);
		listeDefis.add(TextViewCreditsDefiPartie2);
		listeDefis.add(TextViewDefiPartie2);
		listeDefis.add(TextViewCreditsDefiPartie3);
		listeDefis.add(TextViewDefiPartie3);
		listeDefis.add(TextViewCreditsDefiPartie4);
		listeDefis.add(TextViewDefiPartie4);
		listeDefis.add(TextViewCreditsDefiPartie5);
		listeDefis.add(TextViewDefiPartie5);

		for (TextView t : listeDefis)
		{
			t.setTextColor(Color.rgb(253, 204, 63));
			t.setTypeface(font);
		}

		// Challenge text size 12, matching the height and elimination groups.
		TextViewDefiPartie1.setTextSize(12);
		TextViewDefiPartie2.setTextSize(12);
		TextViewDefiPartie3.setTextSize(12);
		TextViewDefiPartie4.setTextSize(12);
		TextViewDefiPartie5.setTextSize(12);

		// Ids continue from 6 so that the 25 challenges across the five groups never share an id.
		dP1 = new Defi(
				_context,
				6,
				TextViewCreditsDefiPartie1,
				ProgressBarDefiPartie1,
				TextViewScorePartie1,
				BackgroundDefiPartie1,
				ImageDefiPartie1,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_partie_01)));

		dP2 = new Defi(
				_context,
				7,
				TextViewCreditsDefiPartie2,
				ProgressBarDefiPartie2,
				TextViewScorePartie2,
				BackgroundDefiPartie2,
				ImageDefiPartie2,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_partie_02)));

		dP3 = new Defi(
				_context,
				8,
				TextViewCreditsDefiPartie3,
				ProgressBarDefiPartie3,
				TextViewScorePartie3,
				BackgroundDefiPartie3,
				ImageDefiPartie3,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_partie_03)));

		dP4 = new Defi(
				_context,
				9,
				TextViewCreditsDefiPartie4,
				ProgressBarDefiPartie4,
				TextViewScorePartie4,
				BackgroundDefiPartie4,
				ImageDefiPartie4,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_partie_04)));

		dP5 = new Defi(
				_context,
				10,
				TextViewCreditsDefiPartie5,
				ProgressBarDefiPartie5,
				TextViewScorePartie5,
				BackgroundDefiPartie5,
				ImageDefiPartie5,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_partie_05)));
	}

	/**
	 * Creer les defis sur les eliminations
	 */
	public void listeDefisEnnemis()
	{
		// Elimination group. The resource ids use "Ennemis" while the fields use "Ennemi", so a
		// renamed layout id must be matched here by hand.
		ArrayList<TextView> listeDefis = new ArrayList<TextView>();

		TextViewCreditsDefiEnnemi1 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiEnnemis1);

		TextViewCreditsDefiEnnemi2 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiEnnemis2);
		TextViewCreditsDefiEnnemi3 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiEnnemis3);
		TextViewCreditsDefiEnnemi4 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiEnnemis4);
		TextViewCreditsDefiEnnemi5 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiEnnemis5);

		TextViewScoreEnnemi1 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiEnnemis1);
		TextViewScoreEnnemi2 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiEnnemis2);
		TextViewScoreEnnemi3 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiEnnemis3);
		TextViewScoreEnnemi4 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiEnnemis4);
		TextViewScoreEnnemi5 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiEnnemis5);

		ProgressBarDefiEnnemi1 = (ProgressBar) _view
				.findViewById(R.id.progressBarEnnemis1);
		ProgressBarDefiEnnemi2 = (ProgressBar) _view
				.findViewById(R.id.progressBarEnnemis2);
		ProgressBarDefiEnnemi3 = (ProgressBar) _view
				.findViewById(R.id.progressBarEnnemis3);
		ProgressBarDefiEnnemi4 = (ProgressBar) _view
				.findViewById(R.id.progressBarEnnemis4);
		ProgressBarDefiEnnemi5 = (ProgressBar) _view
				.findViewById(R.id.progressBarEnnemis5);

		TextViewDefiEnnemi1 = (TextView) _view
				.findViewById(R.id.textViewDefiEnnemis1);
		TextViewDefiEnnemi2 = (TextView) _view
				.findViewById(R.id.textViewDefiEnnemis2);
		TextViewDefiEnnemi3 = (TextView) _view
				.findViewById(R.id.textViewDefiEnnemis3);
		TextViewDefiEnnemi4 = (TextView) _view
				.findViewById(R.id.textViewDefiEnnemis4);
		TextViewDefiEnnemi5 = (TextView) _view
				.findViewById(R.id.textViewDefiEnnemis5);
		
		BackgroundDefiEnnemi1 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiEnnemis1);
		BackgroundDefiEnnemi2 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiEnnemis2);
		BackgroundDefiEnnemi3 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiEnnemis3);
		BackgroundDefiEnnemi4 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiEnnemis4);
		BackgroundDefiEnnemi5 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiEnnemis5);
		
		ImageDefiEnnemi1 = (ImageView) _view
				.findViewById(R.id.imageViewDefiEnnemis1);
		ImageDefiEnnemi2 = (ImageView) _view
				.findViewById(R.id.imageViewDefiEnnemis2);
		ImageDefiEnnemi3 = (ImageView) _view
				.findViewById(R.id.imageViewDefiEnnemis3);
		ImageDefiEnnemi4 = (ImageView) _view
				.findViewById(R.id.imageViewDefiEnnemis4);
		ImageDefiEnnemi5 = (ImageView) _view
				.findViewById(R.id.imageViewDefiEnnemis5);

		listeDefis.add(TextViewCreditsDefiEnnemi1);
		listeDefis.add(TextViewDefiEnnemi1);
		listeDefis.add(TextViewCreditsDefiEnnemi2);
		listeDefis.add(TextViewDefiEnnemi2);
		listeDefis.add(TextViewCreditsDefiEnnemi3);
		listeDefis.add(TextViewDefiEnnemi3);
		listeDefis.add(TextViewCreditsDefiEnnemi4);
		listeDefis.add(TextViewDefiEnnemi4);
		listeDefis.add(TextViewCreditsDefiEnnemi5);
		listeDefis.add(TextViewDefiEnnemi5);

		for (TextView t : listeDefis)
		{
			t.setTextColor(Color.rgb(253, 204, 63));
			t.setTypeface(font);
		}

		// Challenge text size 12, matching the height and games groups.
		TextViewDefiEnnemi1.setTextSize(12);
		TextViewDefiEnnemi2.setTextSize(12);
		TextViewDefiEnnemi3.setTextSize(12);
		TextViewDefiEnnemi4.setTextSize(12);
		TextViewDefiEnnemi5.setTextSize(12);

		// Ids 11 to 15 for the elimination challenges, with gains parsed from gain_defi_ennemi_01
		// to _05.
		dE1 = new Defi(
				_context,
				11,
				TextViewCreditsDefiEnnemi1,
				ProgressBarDefiEnnemi1,
				TextViewScoreEnnemi1,
				BackgroundDefiEnnemi1,
				ImageDefiEnnemi1,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_ennemi_01)));

		dE2 = new Defi(
				_context,
				12,
				TextViewCreditsDefiEnnemi2,
				ProgressBarDefiEnnemi2,
				TextViewScoreEnnemi2,
				BackgroundDefiEnnemi2,
				ImageDefiEnnemi2,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_ennemi_02)));

		dE3 = new Defi(
				_context,
				13,
				TextViewCreditsDefiEnnemi3,
				ProgressBarDefiEnnemi3,
				TextViewScoreEnnemi3,
				BackgroundDefiEnnemi3,
				ImageDefiEnnemi3,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_ennemi_03)));

		dE4 = new Defi(
				_context,
				14,
				TextViewCreditsDefiEnnemi4,
				ProgressBarDefiEnnemi4,
				TextViewScoreEnnemi4,
				BackgroundDefiEnnemi4,
				ImageDefiEnnemi4,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_ennemi_04)));

		dE5 = new Defi(
				_context,
				15,
				TextViewCreditsDefiEnnemi5,
				ProgressBarDefiEnnemi5,
				TextViewScoreEnnemi5,
				BackgroundDefiEnnemi5,
				ImageDefiEnnemi5,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_ennemi_05)));
	}

	/**
	 * Creer les defis sur les rebonds
	 */
	public void listeDefisRebonds()
	{
		// Bounce group. Its background and icon resource ids use "Rebonds" while its labels and
		// bars use "Rebond".
		ArrayList<TextView> listeDefis = new ArrayList<TextView>();

		TextViewCreditsDefiRebond1 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiRebond1);

		TextViewCreditsDefiRebond2 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiRebond2);
		TextViewCreditsDefiRebond3 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiRebond3);
		TextViewCreditsDefiRebond4 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiRebond4);
		TextViewCreditsDefiRebond5 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiRebond5);

		TextViewScoreRebond1 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiRebond1);
		TextViewScoreRebond2 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiRebond2);
		TextViewScoreRebond3 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiRebond3);
		TextViewScoreRebond4 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiRebond4);
		TextViewScoreRebond5 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiRebond5);

		ProgressBarDefiRebond1 = (ProgressBar) _view
				.findViewById(R.id.progressBarRebond1);
		ProgressBarDefiRebond2 = (ProgressBar) _view
				.findViewById(R.id.progressBarRebond2);
		ProgressBarDefiRebond3 = (ProgressBar) _view
				.findViewById(R.id.progressBarRebond3);
		ProgressBarDefiRebond4 = (ProgressBar) _view
				.findViewById(R.id.progressBarRebond4);
		ProgressBarDefiRebond5 = (ProgressBar) _view
				.findViewById(R.id.progressBarRebond5);

		// These maxima set how many bounces fill each bar. ProgressBar clamps progress to its
		// maximum. With 100 bounces, bars 1 and 2 are full (30/30, 80/80), bar 3 shows 100/150,
		// bar 4 100/300 and bar 5 100/500.
		ProgressBarDefiRebond1.setMax(30);
		ProgressBarDefiRebond2.setMax(80);
		ProgressBarDefiRebond3.setMax(150);
		ProgressBarDefiRebond4.setMax(300);
		ProgressBarDefiRebond5.setMax(500);

		TextViewDefiRebond1 = (TextView) _view
				.findViewById(R.id.textViewDefiRebond1);
		TextViewDefiRebond2 = (TextView) _view
				.findViewById(R.id.textViewDefiRebond2);
		TextViewDefiRebond3 = (TextView) _view
				.findViewById(R.id.textViewDefiRebond3);
		TextViewDefiRebond4 = (TextView) _view
				.findViewById(R.id.textViewDefiRebond4);
		TextViewDefiRebond5 = (TextView) _view
				.findViewById(R.id.textViewDefiRebond5);
		
		BackgroundDefiRebond1 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiRebonds1);
		BackgroundDefiRebond2 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiRebonds2);
		BackgroundDefiRebond3 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiRebonds3);
		BackgroundDefiRebond4 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiRebonds4);
		BackgroundDefiRebond5 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiRebonds5);
		
		ImageDefiRebond1 = (ImageView) _view
				.findViewById(R.id.imageViewDefiRebonds1);
		ImageDefiRebond2 = (ImageView) _view
				.findViewById(R.id.imageViewDefiRebonds2);
		ImageDefiRebond3 = (ImageView) _view
				.findViewById(R.id.imageViewDefiRebonds3);
		ImageDefiRebond4 = (ImageView) _view
				.findViewById(R.id.imageViewDefiRebonds4);
		ImageDefiRebond5 = (ImageView) _view
				.findViewById(R.id.imageViewDefiRebonds5);

		listeDefis.add(TextViewCreditsDefiRebond1);
		listeDefis.add(TextViewDefiRebond1);
		listeDefis.add(TextViewCreditsDefiRebond2);
		listeDefis.add(TextViewDefiRebond2);
		listeDefis.add(TextViewCreditsDefiRebond3);
		listeDefis.add(TextViewDefiRebond3);
		listeDefis.add(TextViewCreditsDefiRebond4);
		listeDefis.add(TextViewDefiRebond4);
		listeDefis.add(TextViewCreditsDefiRebond5);
		listeDefis.add(TextViewDefiRebond5);

		for (TextView t : listeDefis)
		{
			t.setTextColor(Color.rgb(253, 204, 63));
			t.setTypeface(font);
		}

		// Bounce challenge text is size 10, smaller than the 12 used by the height, games and
		// elimination groups.
		TextViewDefiRebond1.setTextSize(10);
		TextViewDefiRebond2.setTextSize(10);
		TextViewDefiRebond3.setTextSize(10);
		TextViewDefiRebond4.setTextSize(10);
		TextViewDefiRebond5.setTextSize(10);

		// Ids 16 to 20 for the bounce challenges. Each receives the bar whose maximum was set
		// above.
		dR1 = new Defi(
				_context,
				16,
				TextViewCreditsDefiRebond1,
				ProgressBarDefiRebond1,
				TextViewScoreRebond1,
				BackgroundDefiRebond1,
				ImageDefiRebond1,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_rebond_01)));

		dR2 = new Defi(
				_context,
				17,
				TextViewCreditsDefiRebond2,
				ProgressBarDefiRebond2,
				TextViewScoreRebond2,
				BackgroundDefiRebond2,
				ImageDefiRebond2,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_rebond_02)));

		dR3 = new Defi(
				_context,
				18,
				TextViewCreditsDefiRebond3,
				ProgressBarDefiRebond3,
				TextViewScoreRebond3,
				BackgroundDefiRebond3,
				ImageDefiRebond3,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_rebond_03)));

		dR4 = new Defi(
				_context,
				19,
				TextViewCreditsDefiRebond4,
				ProgressBarDefiRebond4,
				TextViewScoreRebond4,
				BackgroundDefiRebond4,
				ImageDefiRebond4,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_rebond_04)));

		dR5 = new Defi(
				_context,
				20,
				TextViewCreditsDefiRebond5,
				ProgressBarDefiRebond5,
				TextViewScoreRebond5,
				BackgroundDefiRebond5,
				ImageDefiRebond5,
				Integer.parseInt(_context
						.getString(R.string.gain_defi_rebond_05)));
	}

	/**
	 * Creer les defis sur les achats
	 */
	public void listeDefisAchats()
	{
		// Purchase group. Its labels, bars, backgrounds and icons all use "Achat" in their
		// resource ids.
		ArrayList<TextView> listeDefis = new ArrayList<TextView>();

		TextViewCreditsDefiAchat1 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiAchat1);

		TextViewCreditsDefiAchat2 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiAchat2);
		TextViewCreditsDefiAchat3 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiAchat3);
		TextViewCreditsDefiAchat4 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiAchat4);
		TextViewCreditsDefiAchat5 = (TextView) _view
				.findViewById(R.id.textViewCreditsDefiAchat5);

		TextViewScoreAchat1 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiAchat1);
		TextViewScoreAchat2 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiAchat2);
		TextViewScoreAchat3 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiAchat3);
		TextViewScoreAchat4 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiAchat4);
		TextViewScoreAchat5 = (TextView) _view
				.findViewById(R.id.textViewScoreDefiAchat5);

		ProgressBarDefiAchat1 = (ProgressBar) _view
				.findViewById(R.id.progressBarAchat1);
		ProgressBarDefiAchat2 = (ProgressBar) _view
				.findViewById(R.id.progressBarAchat2);
		ProgressBarDefiAchat3 = (ProgressBar) _view
				.findViewById(R.id.progressBarAchat3);
		ProgressBarDefiAchat4 = (ProgressBar) _view
				.findViewById(R.id.progressBarAchat4);
		ProgressBarDefiAchat5 = (ProgressBar) _view
				.findViewById(R.id.progressBarAchat5);

		TextViewDefiAchat1 = (TextView) _view
				.findViewById(R.id.textViewDefiAchat1);
		TextViewDefiAchat2 = (TextView) _view
				.findViewById(R.id.textViewDefiAchat2);
		TextViewDefiAchat3 = (TextView) _view
				.findViewById(R.id.textViewDefiAchat3);
		TextViewDefiAchat4 = (TextView) _view
				.findViewById(R.id.textViewDefiAchat4);
		TextViewDefiAchat5 = (TextView) _view
				.findViewById(R.id.textViewDefiAchat5);
		
		BackgroundDefiAchat1 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiAchat1);
		BackgroundDefiAchat2 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiAchat2);
		BackgroundDefiAchat3 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiAchat3);
		BackgroundDefiAchat4 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiAchat4);
		BackgroundDefiAchat5 = (ImageView) _view
				.findViewById(R.id.imageViewBackgroundDefiAchat5);

		
		ImageDefiAchat1 = (ImageView) _view
				.findViewById(R.id.imageViewDefiAchat1);
		ImageDefiAchat2 = (ImageView) _view
				.findViewById(R.id.imageViewDefiAchat2);
		ImageDefiAchat3 = (ImageView) _view
				.findViewById(R.id.imageViewDefiAchat3);
		ImageDefiAchat4 = (ImageView) _view
				.findViewById(R.id.imageViewDefiAchat4);
		ImageDefiAchat5 = (ImageView) _view
				.findViewById(R.id.imageViewDefiAchat5);

		listeDefis.add(TextViewCreditsDefiAchat1);
		listeDefis.add(TextViewDefiAchat1);
		listeDefis.add(TextViewCreditsDefiAchat2);
		listeDefis.add(TextViewDefiAchat2);
		listeDefis.add(TextViewCreditsDefiAchat3);
		listeDefis.add(TextViewDefiAchat3);
		listeDefis.add(TextViewCreditsDefiAchat4);
		listeDefis.add(TextViewDefiAchat4);
		listeDefis.add(TextViewCreditsDefiAchat5);
		listeDefis.add(TextViewDefiAchat5);

		for (TextView t : listeDefis)
		{
			t.setTextColor(Color.rgb(253, 204, 63));
			t.setTypeface(font);
		}

		// Challenge text size 10, the same as the bounce group.
		TextViewDefiAchat1.setTextSize(10);
		TextViewDefiAchat2.setTextSize(10);
		TextViewDefiAchat3.setTextSize(10);
		TextViewDefiAchat4.setTextSize(10);
		TextViewDefiAchat5.setTextSize(10);

		// Ids 21 to 25 close the range, which matches the fixed 25 shown by updateNombreDefis.
		dA1 = new Defi(
				_context,
				21,
				TextViewCreditsDefiAchat1,
				ProgressBarDefiAchat1,
				TextViewScoreAchat1,
				BackgroundDefiAchat1,
				ImageDefiAchat1,
				Integer.parseInt(_context.getString(R.string.gain_defi_achat_01)));

		dA2 = new Defi(
				_context,
				22,
				TextViewCreditsDefiAchat2,
				ProgressBarDefiAchat2,
				TextViewScoreAchat2,
				BackgroundDefiAchat2,
				ImageDefiAchat2,
				Integer.parseInt(_context.getString(R.string.gain_defi_achat_02)));

		dA3 = new Defi(
				_context,
				23,
				TextViewCreditsDefiAchat3,
				ProgressBarDefiAchat3,
				TextViewScoreAchat3,
				BackgroundDefiAchat3,
				ImageDefiAchat3,
				Integer.parseInt(_context.getString(R.string.gain_defi_achat_03)));

		dA4 = new Defi(
				_context,
				24,
				TextViewCreditsDefiAchat4,
				ProgressBarDefiAchat4,
				TextViewScoreAchat4,
				BackgroundDefiAchat4,
				ImageDefiAchat4,
				Integer.parseInt(_context.getString(R.string.gain_defi_achat_04)));

		dA5 = new Defi(
				_context,
				25,
				TextViewCreditsDefiAchat5,
				ProgressBarDefiAchat5,
				TextViewScoreAchat5,
				BackgroundDefiAchat5,
				ImageDefiAchat5,
				Integer.parseInt(_context.getString(R.string.gain_defi_achat_05)));
	}

	/**
	 * Mettre a jour les progressbars de la vue des defis hauteur
	 * 
	 * @param jumper
	 */
	public void updateDefisHauteur(Jumper jumper)
	{
		// All five bars get the same maximum height. How full each one looks depends on that bar's
		// own maximum, so the higher slots fill more slowly.
		ProgressBarDefiHauteur1.setProgress(jumper.getStats()
				.getHauteurMaxAtteinte());
		ProgressBarDefiHauteur2.setProgress(jumper.getStats()
				.getHauteurMaxAtteinte());
		ProgressBarDefiHauteur3.setProgress(jumper.getStats()
				.getHauteurMaxAtteinte());
		ProgressBarDefiHauteur4.setProgress(jumper.getStats()
				.getHauteurMaxAtteinte());
		ProgressBarDefiHauteur5.setProgress(jumper.getStats()
				.getHauteurMaxAtteinte());

		// Appends " m" to the height, giving for example "42 m"; the concatenation also produces a
		// String rather than an int.
		TextViewScoreHauteur1.setText(jumper.getStats()
				.getHauteurMaxAtteinte() + " m");
		TextViewScoreHauteur2.setText(jumper.getStats()
				.getHauteurMaxAtteinte() + " m");
		TextViewScoreHauteur3.setText(jumper.getStats()
				.getHauteurMaxAtteinte() + " m");
		TextViewScoreHauteur4.setText(jumper.getStats()
				.getHauteurMaxAtteinte() + " m");
		TextViewScoreHauteur5.setText(jumper.getStats()
				.getHauteurMaxAtteinte() + " m");

		// setChecked runs only when the stats flag for this slot equals 1. Any other value,
		// including 0, skips it. checkDefi then runs in every case, after setChecked when both
		// run. The same pattern repeats for each slot and in every update method.
		if (jumper.getStats().getDefiH1() == 1)
		{
			dH1.setChecked(jumper.getStats());
		}
		dH1.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiH2() == 1)
		{
			dH2.setChecked(jumper.getStats());
		}
		dH2.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiH3() == 1)
		{
			dH3.setChecked(jumper.getStats());
		}
		dH3.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiH4() == 1)
		{
			dH4.setChecked(jumper.getStats());
		}
		dH4.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiH5() == 1)
		{
			dH5.setChecked(jumper.getStats());
		}
		dH5.checkDefi(jumper.getStats());
	}

	/**
	 * Mettre a jour les progressbars de la vue des defis sur les ennemis tués /
	 * une partie
	 * 
	 * @param jumper
	 */
	public void updateDefisEnnemi(Jumper jumper)
	{
		// Every elimination bar receives the same best count from the stats; the bar's own maximum
		// decides its fill.
		ProgressBarDefiEnnemi1.setProgress(jumper.getStats()
				.getNbMaxEnnemisTues());
		ProgressBarDefiEnnemi2.setProgress(jumper.getStats()
				.getNbMaxEnnemisTues());
		ProgressBarDefiEnnemi3.setProgress(jumper.getStats()
				.getNbMaxEnnemisTues());
		ProgressBarDefiEnnemi4.setProgress(jumper.getStats()
				.getNbMaxEnnemisTues());
		ProgressBarDefiEnnemi5.setProgress(jumper.getStats()
				.getNbMaxEnnemisTues());

		// Counts of 0 and 1 take the singular. For example, 0 gives "0 élimination", 1 gives "1
		// élimination" and 2 gives "2 éliminations".
		if (jumper.getStats().getNbMaxEnnemisTues() <= 1)
		{
			TextViewScoreEnnemi1.setText(jumper.getStats().getNbMaxEnnemisTues()
					+ " élimination");
			TextViewScoreEnnemi2.setText(jumper.getStats().getNbMaxEnnemisTues()
					+ " élimination");
			TextViewScoreEnnemi3.setText(jumper.getStats().getNbMaxEnnemisTues()
					+ " élimination");
			TextViewScoreEnnemi4.setText(jumper.getStats().getNbMaxEnnemisTues()
					+ " élimination");
			TextViewScoreEnnemi5.setText(jumper.getStats().getNbMaxEnnemisTues()
					+ " élimination");
		}
		else
		{
			TextViewScoreEnnemi1.setText(jumper.getStats().getNbMaxEnnemisTues()
					+ " éliminations");
			TextViewScoreEnnemi2.setText(jumper.getStats().getNbMaxEnnemisTues()
					+ " éliminations");
			TextViewScoreEnnemi3.setText(jumper.getStats().getNbMaxEnnemisTues()
					+ " éliminations");
			TextViewScoreEnnemi4.setText(jumper.getStats().getNbMaxEnnemisTues()
					+ " éliminations");
			TextViewScoreEnnemi5.setText(jumper.getStats().getNbMaxEnnemisTues()
					+ " éliminations");
		}
		// Same flag-then-check sequence as for height, driven by the getDefiE1 to getDefiE5 flags.
		if (jumper.getStats().getDefiE1() == 1)
		{
			dE1.setChecked(jumper.getStats());
		}
		dE1.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiE2() == 1)
		{
			dE2.setChecked(jumper.getStats());
		}
		dE2.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiE3() == 1)
		{
			dE3.setChecked(jumper.getStats());
		}
		dE3.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiE4() == 1)
		{
			dE4.setChecked(jumper.getStats());
		}
		dE4.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiE5() == 1)
		{
			dE5.setChecked(jumper.getStats());
		}
		dE5.checkDefi(jumper.getStats());
	}

	/**
	 * Mettre a jour les progressbars de la vue des defis sur les rebonds
	 * 
	 * @param jumper
	 */
	public void updateDefisRebonds(Jumper jumper)
	{
		// The bounce bars have maxima 30, 80, 150, 300 and 500 from listeDefisRebonds, so the same
		// count fills them to different levels.
		ProgressBarDefiRebond1.setProgress(jumper.getStats().getNbMaxRebonds());
		ProgressBarDefiRebond2.setProgress(jumper.getStats().getNbMaxRebonds());
		ProgressBarDefiRebond3.setProgress(jumper.getStats().getNbMaxRebonds());
		ProgressBarDefiRebond4.setProgress(jumper.getStats().getNbMaxRebonds());
		ProgressBarDefiRebond5.setProgress(jumper.getStats().getNbMaxRebonds());

		// Singular for 0 or 1 bounce, plural from 2. For example, 1 gives "1 rebond" and 5 gives
		// "5 rebonds".
		if(jumper.getStats().getNbMaxRebonds() <= 1)
		{
			TextViewScoreRebond1.setText(jumper.getStats().getNbMaxRebonds()
					+ " rebond");
			TextViewScoreRebond2.setText(jumper.getStats().getNbMaxRebonds()
					+ " rebond");
			TextViewScoreRebond3.setText(jumper.getStats().getNbMaxRebonds()
					+ " rebond");
			TextViewScoreRebond4.setText(jumper.getStats().getNbMaxRebonds()
					+ " rebond");
			TextViewScoreRebond5.setText(jumper.getStats().getNbMaxRebonds()
					+ " rebond");
		}
		else
		{
			TextViewScoreRebond1.setText(jumper.getStats().getNbMaxRebonds()
					+ " rebonds");
			TextViewScoreRebond2.setText(jumper.getStats().getNbMaxRebonds()
					+ " rebonds");
			TextViewScoreRebond3.setText(jumper.getStats().getNbMaxRebonds()
					+ " rebonds");
			TextViewScoreRebond4.setText(jumper.getStats().getNbMaxRebonds()
					+ " rebonds");
			TextViewScoreRebond5.setText(jumper.getStats().getNbMaxRebonds()
					+ " rebonds");
		}
		// Flags getDefiR1 to getDefiR5 decide setChecked. checkDefi runs for every bounce slot
		// afterwards.
		if (jumper.getStats().getDefiR1() == 1)
		{
			dR1.setChecked(jumper.getStats());
		}
		dR1.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiR2() == 1)
		{
			dR2.setChecked(jumper.getStats());
		}
		dR2.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiR3() == 1)
		{
			dR3.setChecked(jumper.getStats());
		}
		dR3.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiR4() == 1)
		{
			dR4.setChecked(jumper.getStats());
		}
		dR4.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiR5() == 1)
		{
			dR5.setChecked(jumper.getStats());
		}
		dR5.checkDefi(jumper.getStats());
	}

	/**
	 * Mettre a jour les progressbars de la vue des defis sur les parties
	 * jouees
	 * 
	 * @param jumper
	 */
	public void updateDefisPartie(Jumper jumper)
	{
		// Every games bar receives the total number of games played from the stats.
		ProgressBarDefiPartie1.setProgress(jumper.getStats()
				.getNbPartiesJouees());
		ProgressBarDefiPartie2.setProgress(jumper.getStats()
				.getNbPartiesJouees());
		ProgressBarDefiPartie3.setProgress(jumper.getStats()
				.getNbPartiesJouees());
		ProgressBarDefiPartie4.setProgress(jumper.getStats()
				.getNbPartiesJouees());
		ProgressBarDefiPartie5.setProgress(jumper.getStats()
				.getNbPartiesJouees());

		// Singular for 0 or 1 game, plural from 2. For example, 3 gives "3 parties".
		if (jumper.getStats().getNbPartiesJouees() <= 1)
		{
			TextViewScorePartie1.setText(jumper.getStats().getNbPartiesJouees()
					+ " partie");
			TextViewScorePartie2.setText(jumper.getStats().getNbPartiesJouees()
					+ " partie");
			TextViewScorePartie3.setText(jumper.getStats().getNbPartiesJouees()
					+ " partie");
			TextViewScorePartie4.setText(jumper.getStats().getNbPartiesJouees()
					+ " partie");
			TextViewScorePartie5.setText(jumper.getStats().getNbPartiesJouees()
					+ " partie");
		}
		else
		{
			TextViewScorePartie1.setText(jumper.getStats().getNbPartiesJouees()
					+ " parties");
			TextViewScorePartie2.setText(jumper.getStats().getNbPartiesJouees()
					+ " parties");
			TextViewScorePartie3.setText(jumper.getStats().getNbPartiesJouees()
					+ " parties");
			TextViewScorePartie4.setText(jumper.getStats().getNbPartiesJouees()
					+ " parties");
			TextViewScorePartie5.setText(jumper.getStats().getNbPartiesJouees()
					+ " parties");
		}
		// Flags getDefiP1 to getDefiP5 decide setChecked for the games challenges. checkDefi runs
		// for each of them regardless.
		if (jumper.getStats().getDefiP1() == 1)
		{
			dP1.setChecked(jumper.getStats());
		}
		dP1.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiP2() == 1)
		{
			dP2.setChecked(jumper.getStats());
		}
		dP2.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiP3() == 1)
		{
			dP3.setChecked(jumper.getStats());
		}
		dP3.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiP4() == 1)
		{
			dP4.setChecked(jumper.getStats());
		}
		dP4.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiP5() == 1)
		{
			dP5.setChecked(jumper.getStats());
		}
		dP5.checkDefi(jumper.getStats());
	}

	/**
	 * Mettre a jour les progressbars de la vue des defis sur les achats
	 * 
	 * @param jumper
	 */
	public void updateDefisAchat(Jumper jumper)
	{
		// Each purchase slot tracks a different list, read from getArmesAchetees,
		// getExplosionsAchetes, getJetpackAchetes, getItemsAchetes and getShieldsAchetes in that
		// order.
		ProgressBarDefiAchat1.setProgress(jumper.getArmesAchetees().size());
		ProgressBarDefiAchat2.setProgress(jumper.getExplosionsAchetes().size());
		ProgressBarDefiAchat3.setProgress(jumper.getJetpackAchetes().size());
		ProgressBarDefiAchat4.setProgress(jumper.getItemsAchetes().size());
		ProgressBarDefiAchat5.setProgress(jumper.getShieldsAchetes().size());

		// Prefixing "" makes the size a String. TextView.setText(int) would treat a bare int as a
		// resource id and fail to find a string for it.
		TextViewScoreAchat1.setText("" + jumper.getArmesAchetees().size());
		TextViewScoreAchat2.setText("" + jumper.getExplosionsAchetes().size());
		TextViewScoreAchat3.setText("" + jumper.getJetpackAchetes().size());
		TextViewScoreAchat4.setText("" + jumper.getItemsAchetes().size());
		TextViewScoreAchat5.setText("" + jumper.getShieldsAchetes().size());

		// The flags still come from getStats, even though progress here comes from the jumper's
		// purchase lists. checkDefi is passed the stats only.
		if (jumper.getStats().getDefiA1() == 1)
		{
			dA1.setChecked(jumper.getStats());
		}
		dA1.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiA2() == 1)
		{
			dA2.setChecked(jumper.getStats());
		}
		dA2.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiA3() == 1)
		{
			dA3.setChecked(jumper.getStats());
		}
		dA3.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiA4() == 1)
		{
			dA4.setChecked(jumper.getStats());
		}
		dA4.checkDefi(jumper.getStats());
		if (jumper.getStats().getDefiA5() == 1)
		{
			dA5.setChecked(jumper.getStats());
		}
		dA5.checkDefi(jumper.getStats());
	}

	/**
	 * Update le nombre de defis obtenus
	 * 
	 * @param jumper
	 */
	public void updateNombreDefis(Jumper jumper)
	{
		// The denominator is the literal 25, matching the ids 1 to 25 created above. For example,
		// 7 challenges obtained shows "7 / 25". Adding a challenge means changing this text as
		// well as adding the Defi.
		TextNombreDefis.setText(jumper.getStats().getNbDefisObtenus() + " / 25");
	}

	/**
	 * Returns the root panel so callers can show it again after the close button has set it to
	 * GONE.
	 */
	public View get_view()
	{
		return _view;
	}
}
