/*
 * Runs a two-tab leaderboard screen: a general ranking and a friends ranking, each drawn into 20
 * fixed table rows of a layout that was inflated elsewhere. The constructor looks up every widget
 * once and puts the numbered widgets into ordered lists, so list index i addresses the widget
 * numbered i + 1. It also wires the close, tab and invite click handlers. Data arrives through
 * callbacks: updateClassement and updateFriends query HurryJumpActivity.dorrinexBase, and gotData
 * and gotDataFriends then fill rows on the UI thread. A row is shown by attaching it to its
 * TableLayout and hidden by detaching it, so each fill re-attaches all 20 rows and ends by
 * removing those past the last index filled.
 */
package com.dorrinex.hurryjump.Views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.listeners.FacebookListener;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.Friend;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.screens.LaunchHUD;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends FacebookListener, so it can be passed as the listener of the Facebook requests it sends;
 * REQUETE_FB, _context and _viewsManager, used throughout without a declaration here, are
 * inherited.
 */
public class ClassementView extends FacebookListener {
	
	/**
	 * Friends matched in the latest friends reply, sorted before drawing, so position i is the
	 * friend shown in row i. The list is static, so every instance shares it and other classes can
	 * read it. gotDataFriends clears it and refills it for each reply it parses.
	 */
	public static ArrayList<Friend> friendsRanked = new ArrayList<Friend>();
	
	// Layout
	private View _view;
	/**
	 * Used in the constructor for the title and the two tab labels, and again in showNoFriends for
	 * the invite and credits texts.
	 */
	private Typeface _font;
	
	public ImageView imageGeneral1;
	public ImageView imageGeneral2;
	public ImageView imageGeneral3;
	public ImageView imageGeneral4;
	public ImageView imageGeneral5;
	public ImageView imageGeneral6;
	public ImageView imageGeneral7;
	public ImageView imageGeneral8;
	public ImageView imageGeneral9;
	public ImageView imageGeneral10;
	public ImageView imageGeneral11;
	public ImageView imageGeneral12;
	public ImageView imageGeneral13;
	public ImageView imageGeneral14;
	public ImageView imageGeneral15;
	public ImageView imageGeneral16;
	public ImageView imageGeneral17;
	public ImageView imageGeneral18;
	public ImageView imageGeneral19;
	public ImageView imageGeneral20;
	/**
	 * Holds imageGeneral1 to imageGeneral20 in that order, so index 0 is imageGeneral1;
	 * createListeImages fills both the fields and this list.
	 */
	public ArrayList<ImageView> listeGeneralImages;
	
	public ImageView imagePictureGeneral1;
	public ImageView imagePictureGeneral2;
	public ImageView imagePictureGeneral3;
	public ImageView imagePictureGeneral4;
	public ImageView imagePictureGeneral5;
	public ImageView imagePictureGeneral6;
	public ImageView imagePictureGeneral7;
	public ImageView imagePictureGeneral8;
	public ImageView imagePictureGeneral9;
	public ImageView imagePictureGeneral10;
	public ImageView imagePictureGeneral11;
	public ImageView imagePictureGeneral12;
	public ImageView imagePictureGeneral13;
	public ImageView imagePictureGeneral14;
	public ImageView imagePictureGeneral15;
	public ImageView imagePictureGeneral16;
	public ImageView imagePictureGeneral17;
	public ImageView imagePictureGeneral18;
	public ImageView imagePictureGeneral19;
	public ImageView imagePictureGeneral20;
	/**
	 * Same ordering for the general picture views, whose layout IDs are the imageClassementPicture
	 * ones rather than names matching these fields.
	 */
	public ArrayList<ImageView> listeGeneralImagesPicture;
	
	public TextView textGeneralNom1;
	public TextView textGeneralNom2;
	public TextView textGeneralNom3;
	public TextView textGeneralNom4;
	public TextView textGeneralNom5;
	public TextView textGeneralNom6;
	public TextView textGeneralNom7;
	public TextView textGeneralNom8;
	public TextView textGeneralNom9;
	public TextView textGeneralNom10;
	public TextView textGeneralNom11;
	public TextView textGeneralNom12;
	public TextView textGeneralNom13;
	public TextView textGeneralNom14;
	public TextView textGeneralNom15;
	public TextView textGeneralNom16;
	public TextView textGeneralNom17;
	public TextView textGeneralNom18;
	public TextView textGeneralNom19;
	public TextView textGeneralNom20;
	/**
	 * Name cells of the general table; gotData writes the name of the reply's i-th entry into
	 * index i, or Anonymous when the name is empty.
	 */
	public ArrayList<TextView> listeGeneralNoms;
	
	public TextView textGeneralScore1;
	public TextView textGeneralScore2;
	public TextView textGeneralScore3;
	public TextView textGeneralScore4;
	public TextView textGeneralScore5;
	public TextView textGeneralScore6;
	public TextView textGeneralScore7;
	public TextView textGeneralScore8;
	public TextView textGeneralScore9;
	public TextView textGeneralScore10;
	public TextView textGeneralScore11;
	public TextView textGeneralScore12;
	public TextView textGeneralScore13;
	public TextView textGeneralScore14;
	public TextView textGeneralScore15;
	public TextView textGeneralScore16;
	public TextView textGeneralScore17;
	public TextView textGeneralScore18;
	public TextView textGeneralScore19;
	public TextView textGeneralScore20;
	/**
	 * General score cells; gotData writes the value followed by " m", so a best score of 350 shows
	 * as "350 m".
	 */
	public ArrayList<TextView> listeGeneralScores;
	
	public TextView textGeneralLevel1;
	public TextView textGeneralLevel2;
	public TextView textGeneralLevel3;
	public TextView textGeneralLevel4;
	public TextView textGeneralLevel5;
	public TextView textGeneralLevel6;
	public TextView textGeneralLevel7;
	public TextView textGeneralLevel8;
	public TextView textGeneralLevel9;
	public TextView textGeneralLevel10;
	public TextView textGeneralLevel11;
	public TextView textGeneralLevel12;
	public TextView textGeneralLevel13;
	public TextView textGeneralLevel14;
	public TextView textGeneralLevel15;
	public TextView textGeneralLevel16;
	public TextView textGeneralLevel17;
	public TextView textGeneralLevel18;
	public TextView textGeneralLevel19;
	public TextView textGeneralLevel20;
	/**
	 * General level cells, written as "lv " and the number, so level 4 shows as "lv 4".
	 */
	public ArrayList<TextView> listeGeneralLevels;
	
	public TableRow tableRowClassementGeneral1;
	public TableRow tableRowClassementGeneral2;
	public TableRow tableRowClassementGeneral3;
	public TableRow tableRowClassementGeneral4;
	public TableRow tableRowClassementGeneral5;
	public TableRow tableRowClassementGeneral6;
	public TableRow tableRowClassementGeneral7;
	public TableRow tableRowClassementGeneral8;
	public TableRow tableRowClassementGeneral9;
	public TableRow tableRowClassementGeneral10;
	public TableRow tableRowClassementGeneral11;
	public TableRow tableRowClassementGeneral12;
	public TableRow tableRowClassementGeneral13;
	public TableRow tableRowClassementGeneral14;
	public TableRow tableRowClassementGeneral15;
	public TableRow tableRowClassementGeneral16;
	public TableRow tableRowClassementGeneral17;
	public TableRow tableRowClassementGeneral18;
	public TableRow tableRowClassementGeneral19;
	public TableRow tableRowClassementGeneral20;
	
	/**
	 * Parent that general rows are added to and removed from; showing or hiding a ranking row
	 * means changing its membership here.
	 */
	public TableLayout tableLayout;
	/**
	 * Same role for the friends rows.
	 */
	public TableLayout tableLayoutFriends;
	
	/**
	 * The 20 general rows in number order; clearTableLayout and initTableLayout walk this list, so
	 * its order decides which rows survive a partial clear.
	 */
	public ArrayList<TableRow> listeGeneralRows;
	
	public ImageView imageFriends1;
	public ImageView imageFriends2;
	public ImageView imageFriends3;
	public ImageView imageFriends4;
	public ImageView imageFriends5;
	public ImageView imageFriends6;
	public ImageView imageFriends7;
	public ImageView imageFriends8;
	public ImageView imageFriends9;
	public ImageView imageFriends10;
	public ImageView imageFriends11;
	public ImageView imageFriends12;
	public ImageView imageFriends13;
	public ImageView imageFriends14;
	public ImageView imageFriends15;
	public ImageView imageFriends16;
	public ImageView imageFriends17;
	public ImageView imageFriends18;
	public ImageView imageFriends19;
	public ImageView imageFriends20;
	/**
	 * Friends row images; showNoFriends turns index 1 into an invite button with its own
	 * background and click handler.
	 */
	public ArrayList<ImageView> listeFriendsImages;
	
	public ImageView imagePictureFriends1;
	public ImageView imagePictureFriends2;
	public ImageView imagePictureFriends3;
	public ImageView imagePictureFriends4;
	public ImageView imagePictureFriends5;
	public ImageView imagePictureFriends6;
	public ImageView imagePictureFriends7;
	public ImageView imagePictureFriends8;
	public ImageView imagePictureFriends9;
	public ImageView imagePictureFriends10;
	public ImageView imagePictureFriends11;
	public ImageView imagePictureFriends12;
	public ImageView imagePictureFriends13;
	public ImageView imagePictureFriends14;
	public ImageView imagePictureFriends15;
	public ImageView imagePictureFriends16;
	public ImageView imagePictureFriends17;
	public ImageView imagePictureFriends18;
	public ImageView imagePictureFriends19;
	public ImageView imagePictureFriends20;
	/**
	 * Targets of downloadFile in gotDataFriends: the friend at sorted position i has the picture
	 * at its urlImage loaded into index i.
	 */
	public ArrayList<ImageView> listeFriendsImagesPicture;
	
	public TextView textFriendsNom1;
	public TextView textFriendsNom2;
	public TextView textFriendsNom3;
	public TextView textFriendsNom4;
	public TextView textFriendsNom5;
	public TextView textFriendsNom6;
	public TextView textFriendsNom7;
	public TextView textFriendsNom8;
	public TextView textFriendsNom9;
	public TextView textFriendsNom10;
	public TextView textFriendsNom11;
	public TextView textFriendsNom12;
	public TextView textFriendsNom13;
	public TextView textFriendsNom14;
	public TextView textFriendsNom15;
	public TextView textFriendsNom16;
	public TextView textFriendsNom17;
	public TextView textFriendsNom18;
	public TextView textFriendsNom19;
	public TextView textFriendsNom20;
	/**
	 * Friends name cells; index 0 shows the player's own pseudo when showNoFriends runs, and each
	 * friend's name or Anonymous after a friends reply.
	 */
	public ArrayList<TextView> listeFriendsNoms;
	
	public TextView textFriendsScore1;
	public TextView textFriendsScore2;
	public TextView textFriendsScore3;
	public TextView textFriendsScore4;
	public TextView textFriendsScore5;
	public TextView textFriendsScore6;
	public TextView textFriendsScore7;
	public TextView textFriendsScore8;
	public TextView textFriendsScore9;
	public TextView textFriendsScore10;
	public TextView textFriendsScore11;
	public TextView textFriendsScore12;
	public TextView textFriendsScore13;
	public TextView textFriendsScore14;
	public TextView textFriendsScore15;
	public TextView textFriendsScore16;
	public TextView textFriendsScore17;
	public TextView textFriendsScore18;
	public TextView textFriendsScore19;
	public TextView textFriendsScore20;
	/**
	 * Friends score cells, in the same "<value> m" format as the general table.
	 */
	public ArrayList<TextView> listeFriendsScores;
	
	public TextView textFriendsLevel1;
	public TextView textFriendsLevel2;
	public TextView textFriendsLevel3;
	public TextView textFriendsLevel4;
	public TextView textFriendsLevel5;
	public TextView textFriendsLevel6;
	public TextView textFriendsLevel7;
	public TextView textFriendsLevel8;
	public TextView textFriendsLevel9;
	public TextView textFriendsLevel10;
	public TextView textFriendsLevel11;
	public TextView textFriendsLevel12;
	public TextView textFriendsLevel13;
	public TextView textFriendsLevel14;
	public TextView textFriendsLevel15;
	public TextView textFriendsLevel16;
	public TextView textFriendsLevel17;
	public TextView textFriendsLevel18;
	public TextView textFriendsLevel19;
	public TextView textFriendsLevel20;
	/**
	 * Friends level cells, in the same "lv <number>" format as the general table.
	 */
	public ArrayList<TextView> listeFriendsLevels;
	
	public TableRow tableRowClassementFriends1;
	public TableRow tableRowClassementFriends2;
	public TableRow tableRowClassementFriends3;
	public TableRow tableRowClassementFriends4;
	public TableRow tableRowClassementFriends5;
	public TableRow tableRowClassementFriends6;
	public TableRow tableRowClassementFriends7;
	public TableRow tableRowClassementFriends8;
	public TableRow tableRowClassementFriends9;
	public TableRow tableRowClassementFriends10;
	public TableRow tableRowClassementFriends11;
	public TableRow tableRowClassementFriends12;
	public TableRow tableRowClassementFriends13;
	public TableRow tableRowClassementFriends14;
	public TableRow tableRowClassementFriends15;
	public TableRow tableRowClassementFriends16;
	public TableRow tableRowClassementFriends17;
	public TableRow tableRowClassementFriends18;
	public TableRow tableRowClassementFriends19;
	public TableRow tableRowClassementFriends20;
	
	/**
	 * The 20 friends rows in number order, walked by clearTableFriends and initTableFriendsLayout.
	 */
	public ArrayList<TableRow> listeFriendsRows;
	
	/**
	 * Made visible as soon as a reply is handed to gotData or gotDataFriends, and hidden again at
	 * the end of the UI-thread runnable that draws it.
	 */
	public ProgressBar progressBar;

	/**
	 * Friends-tab extras that change with the state: showNoFriends hides rang2 and shows invite
	 * and creditsEarn, and gotDataFriends does the reverse. coin and carre get their images
	 * cleared in showNoFriends.
	 */
	TextView rang2;
	ImageView coin;
	TextView invite;
	ImageView carre;
	TextView creditsEarn;
	
	/**
	 * Tab controls: each tab has an Off and an On image. Clicking an Off image selects that tab,
	 * and each handler shows one On image, one Off image and one scroll view while hiding the
	 * other three.
	 */
	public TextView TextTitre;
	public ImageView closeViewImage;
	public TextView TextAmis;
	public TextView TextGeneral;
	public ImageView AmisOff;
	public ImageView AmisOn;
	public ImageView GeneralOff;
	public ImageView GeneralOn;
	public ScrollView ScrollAmis;
	public ScrollView ScrollGeneral;
	
	
	
	
	/**
	 * Expects an already inflated layout in classementView holding every ID looked up below.
	 * findViewById returns null for an ID it cannot find, and the first call made on that widget
	 * then throws.
	 */
	public ClassementView(HurryJumpActivity context, ViewsManager viewsManager, View classementView, Typeface font)
	{
		// The parent receives the activity and the views manager; _context and _viewsManager used
		// below are inherited.
		super(context, viewsManager);
		
		// Must come before any lookup, since every findViewById below, including those in the
		// createListe methods, runs on _view.
		_view = classementView;
		_font = font;
		

		// We store the view elements
		this.ScrollAmis = (ScrollView) _view.findViewById(R.id.scrollViewFriends);
		this.ScrollGeneral = (ScrollView) _view.findViewById(R.id.scrollViewGeneral);
		
		this.TextTitre = (TextView) _view.findViewById(R.id.textViewTitreClassement);
		this.TextTitre.setTypeface(font);
		this.TextTitre.setTextColor(Color.rgb(250, 144, 0));
		
		this.closeViewImage = (ImageView) _view.findViewById(R.id.imageViewClose);
		// The handler reads the _view field when clicked, not when created, so after set_view it
		// hides the new root. It also plays the click sound and sets LaunchHUD.isInView to false.
		this.closeViewImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				_view.setVisibility(View.GONE);
				LoadSounds.click.play();
				LaunchHUD.isInView = false;
			}
		});
		
		this.TextAmis = (TextView) _view.findViewById(R.id.textViewAmis);
		this.TextAmis.setTypeface(font); 
		this.TextAmis.setTextColor(Color.rgb(255, 255, 255));
		
		this.TextGeneral = (TextView) _view.findViewById(R.id.textViewGeneral);
		this.TextGeneral.setTypeface(font); 
		this.TextGeneral.setTextColor(Color.rgb(255, 255, 255));
				
		this.AmisOff = (ImageView) _view.findViewById(R.id.imageViewClassementAmiOff);
		this.AmisOn = (ImageView) _view.findViewById(R.id.imageViewClassementAmiOn);
		this.GeneralOff = (ImageView) _view.findViewById(R.id.imageViewClassementGenOff);
		this.GeneralOn = (ImageView) _view.findViewById(R.id.imageViewClassementGenOn);
			
		// Selecting the friends tab. With a Facebook session the friends list is requested, and
		// the table fills only when that reply is processed. Without one, showNoFriends fills it
		// at once. The tab switch below runs straight away in both cases, before any reply.
		this.AmisOff.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				if (Jumper.stats.isFacebookConnected()) {
					// REQUETE_FB is set to 2 before the friends request here, and to 1 before the
					// "me" requests sent by the creditsEarn handler and by the row-1 image in
					// showNoFriends.
					REQUETE_FB = 2;
					Log.v("Friends", "Get Friends From Ranking");
					requeteFriends();
				} else {
					showNoFriends();
				}
				
				_viewsManager.setVisible(AmisOn);
				_viewsManager.setVisible(ScrollAmis);
				_viewsManager.setVisible(GeneralOff);
				_viewsManager.setInvisible(GeneralOn);
				_viewsManager.setInvisible(AmisOff);
				_viewsManager.setInvisible(ScrollGeneral);
				
				LoadSounds.click.play();
            }
         });
		
		// Selecting the general tab switches the images first, then asks for a fresh ranking on
		// every click, so the table is redrawn each time this tab is chosen.
		this.GeneralOff.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				
				_viewsManager.setVisible(AmisOff);
				_viewsManager.setVisible(GeneralOn);
				_viewsManager.setVisible(ScrollGeneral);
				
				_viewsManager.setInvisible(GeneralOff);
				_viewsManager.setInvisible(AmisOn);
				_viewsManager.setInvisible(ScrollAmis);
				
            	updateClassement();
            	
            	LoadSounds.click.play();
            }
         });
	
		//textview amis classement
		rang2 = (TextView) _view.findViewById(R.id.textFriendsRang2);
		//coin de credits dispo
		coin = (ImageView) _view.findViewById(R.id.imageFriendsCoins);
		//invite amis
		invite = (TextView) _view.findViewById(R.id.textFriendsAdd);
		// The progress bar is shared by both tables; gotData and gotDataFriends show it and hide
		// it.
		progressBar = (ProgressBar) _view.findViewById(R.id.progressBar);
		carre = (ImageView) _view.findViewById(R.id.imageCarreFriends);
		creditsEarn = (TextView) _view.findViewById(R.id.textFriendsCreditsEarn);
		// Sends a "me" request for picture, name and first_name, with this object as the listener
		// and REQUETE_FB set to 1 first; the same request is wired to row 1's image in
		// showNoFriends.
		creditsEarn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				REQUETE_FB = 1;
				Log.v("Friends", "Get Player From Ranking");
				Bundle params1 = new Bundle();
	            params1.putString("fields", "picture,name,first_name");
	            _context.getDorrinexFacebook().request("me", params1, ClassementView.this);
			}
		});
		
		// The lists must exist before the clear calls at the end of the constructor, which loop
		// over listeGeneralRows and listeFriendsRows.
		createListeNoms();
		createListeScores();
		createListeLevels();
		createListeRows();
		createListeImages();
		
		// Both tables are looked up after the lists but before the clear calls, which remove rows
		// from them.
		tableLayout = (TableLayout) _view.findViewById(R.id.tableLayoutClassementGeneral);
		tableLayoutFriends = (TableLayout) _view.findViewById(R.id.tableLayoutClassementFriends);
		
		Log.v("Ranking", "init");
		// Start on the general tab, with the same visibility that the GeneralOff handler sets, but
		// without requesting any data.
		_viewsManager.setInvisible(AmisOn);
		_viewsManager.setInvisible(ScrollAmis);
		_viewsManager.setInvisible(GeneralOff);
		_viewsManager.setVisible(GeneralOn);
		_viewsManager.setVisible(AmisOff);
		_viewsManager.setVisible(ScrollGeneral);
		
		// Detach every row from both tables. Nothing is requested here, so both stay empty until
		// updateClassement, a friends reply or showNoFriends puts rows back.
		clearTableFriends(0);
		clearTableLayout(0);
		
	}
	
	public void requeteFriends() {
		// Asks for the picture, name and first_name fields of each of the player's friends, with
		// this object as the listener; the AmisOff handler sets REQUETE_FB to 2 before calling
		// this.
		Bundle params1 = new Bundle();
        params1.putString("fields", "picture,name,first_name");
        _context.getDorrinexFacebook().request("me/friends", params1, ClassementView.this);
	}
	
	//remove les rows en plus
	public void clearTableLayout(int j) {
		// Detaches rows j to 19 from tableLayout and leaves rows before j in place. j = 0 empties
		// the table and j = 20 removes nothing. For example, after 7 results clearTableLayout(7)
		// keeps rows 0 to 6.
		for(int i = j; i < listeGeneralRows.size(); i++) {
			tableLayout.removeView(listeGeneralRows.get(i));
		}
	}
	
	//remet les rows de la table generale
	public void initTableLayout() {
		// Every row is detached before the loop, because addView throws for a view that still has
		// a parent; the rows then come back in list order, row 1 first.
		clearTableLayout(0);
		
		for(int i = 0; i < listeGeneralRows.size(); i++) {
			tableLayout.addView(listeGeneralRows.get(i));
		}
	}
	
	//remet les tablerows d'amis invisibles
	public void clearTableFriends(int j) {
		// Same as clearTableLayout, for the friends table. showNoFriends passes 2 to keep the
		// player row and the invite row, and gotDataFriends passes the number of friends it drew.
		for(int i = j; i < listeFriendsRows.size(); i++) {
			tableLayoutFriends.removeView(listeFriendsRows.get(i));
		}
	}
	
	/**
	 * Same as initTableLayout, for the friends table: clear first, then re-add all 20 rows in list
	 * order.
	 */
	public void initTableFriendsLayout() {
		clearTableFriends(0);
		for(int i = 0; i < listeFriendsRows.size(); i++) {
			tableLayoutFriends.addView(listeFriendsRows.get(i));
		}
	}
	
	/**
	 * Fills the friends tab without friends data. Row 0 shows the player from Jumper.stats, and
	 * row 1 becomes an invitation whose image sends the "me" request when tapped. All rows are
	 * re-attached first so that rows 0 and 1 exist, and rows 2 to 19 are removed at the end.
	 */
	public void showNoFriends() {
		initTableFriendsLayout();
		String varName = Jumper.stats.getPseudo();
		// The value from getHauteurMaxAtteinte goes in the score cell, in the same "<value> m"
		// format used for other players.
		int varScore = Jumper.stats.getHauteurMaxAtteinte();
		// The level shown is the id of getNiveau(), formatted like the other rows as "lv <id>".
		int varLevel = Jumper.stats.getNiveau().getId();
		listeFriendsNoms.get(0).setText(varName);
		listeFriendsScores.get(0).setText(varScore+" m");
		listeFriendsLevels.get(0).setText("lv " + varLevel);
		// invite and creditsEarn are restyled on every call, with the constructor's font, the
		// yellow-orange colour and a size of 14.
		_viewsManager.setVisible(invite);
		invite.setTextColor(Color.rgb(253, 204, 63));
		invite.setTypeface(_font);
		invite.setTextSize(14.0f);
		_viewsManager.setVisible(invite);
		// setImageResource(0) and then setImageDrawable(null) leave coin with no foreground image,
		// so only the fondpiece background set next shows.
		coin.setImageResource(0);
		coin.setImageDrawable(null);
		coin.setBackgroundResource(R.drawable.fondpiece);
		// carre has its foreground image cleared the same way, with no new background.
		carre.setImageResource(0);
		carre.setImageDrawable(null);
		creditsEarn.setTextColor(Color.rgb(253, 204, 63));
		creditsEarn.setTypeface(_font);
		creditsEarn.setTextSize(14.0f);
		_viewsManager.setVisible(creditsEarn);
		// Row 1's image becomes the invite button. setOnClickListener replaces any earlier
		// listener, so repeated calls do not stack handlers.
		listeFriendsImages.get(1).setImageResource(0);
		listeFriendsImages.get(1).setImageDrawable(null);
		listeFriendsImages.get(1).setBackgroundResource(R.drawable.fondclassement);
		listeFriendsImages.get(1).setOnClickListener(new View.OnClickListener(){
	        public void onClick(View v){
	        	// Same request as the creditsEarn handler: REQUETE_FB 1, then "me" with picture,
	        	// name and first_name.
	        	REQUETE_FB = 1;
	            Log.v("Friends", "Get Player From Ranking");
	        	Bundle params1 = new Bundle();
	            params1.putString("fields", "picture,name,first_name");
	            _context.getDorrinexFacebook().request("me", params1, ClassementView.this);
	        }
		  });
		// Row 1 keeps only its image: its name, score and level cells and the rang2 label are
		// hidden here, and gotDataFriends shows them again.
		_viewsManager.setInvisible(listeFriendsLevels.get(1));
		_viewsManager.setInvisible(listeFriendsScores.get(1));
		_viewsManager.setInvisible(listeFriendsNoms.get(1));
		_viewsManager.setInvisible(rang2);
		// Keep the player row and the invite row, and drop rows 2 to 19.
		clearTableFriends(2);
	}
	
	public void gotData(final String response) {
	    // Draws a general-ranking reply: response is JSON text whose "results" array holds objects
	    // with "nom", "bestscore", "lv" and "fbuid". Entry i goes into row i, in the order the
	    // reply lists them; nothing is sorted here. The progress bar is shown on the calling
	    // thread, and all other widget work is posted to the UI thread.
	    Log.v("Ranking General", "Ca marche!!!!" + response);
	    _viewsManager.setVisible(progressBar);
	    // Android only lets the UI thread change views, so the whole redraw is posted there;
	    // response is final so the runnable can capture it.
	    _context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// i is declared outside the try, so after a failure it still counts the rows fully
				// filled, and clearTableLayout(i) below removes the rest. For example, a JSON
				// error in the fourth entry leaves i at 3, so rows 0 to 2 stay and rows 3 to 19
				// go. Text that cannot be parsed leaves i at 0 and empties the table.
				int i = 0;
				try {
			    	initTableLayout();
		            JSONObject json = new JSONObject(response);
		            // The loop follows the reply's length. Only 20 cells exist, so a 21st entry
		            // would make get(20) throw into the catch below, with i at 20, and rows 0 to
		            // 19 would stay as drawn.
		            for(i = 0; i < json.getJSONArray("results").length(); i++) {
		            	Log.v("Ranking general", " index " + i + " jsonlength" + json.getJSONArray("results").length());
		            	String varName = json.getJSONArray("results").getJSONObject(i).getString("nom");
		            	int varScore = json.getJSONArray("results").getJSONObject(i).getInt("bestscore");
		            	int varLevel = json.getJSONArray("results").getJSONObject(i).getInt("lv");
		            	Log.v("Ranking", "Level"+varLevel);
		            	// The value is not stored, but getString throws when the key is missing,
		            	// so an entry without "fbuid" ends the loop through the catch.
		            	json.getJSONArray("results").getJSONObject(i).getString("fbuid");
		            	// org.json's getString turns a JSON null into the text "null", so that
		            	// text, like an empty name, is shown as Anonymous.
		            	if(varName.equals("") || varName == null|| varName.equals("null")) {
		            		listeGeneralNoms.get(i).setText("Anonymous");
		            	} else {
		            		listeGeneralNoms.get(i).setText(varName);
		            	}
		            	listeGeneralScores.get(i).setText(varScore+" m");
		            	listeGeneralLevels.get(i).setText("lv "+varLevel);
		            	Log.v("Ranking", "index"+(i + 1));
		            }
	            } catch (Exception e) {
	                e.printStackTrace();
	                Log.v("Ranking general", "Error: "+ e.getMessage());
	            }
	            // Runs whether the loop ended normally or through the catch, so the table always
	            // ends with exactly i rows from the start of the list.
	            clearTableLayout(i);
	            _viewsManager.setInvisible(progressBar);
			}
	    	
	    });
	}
	
	//requete general ranking
	public void updateClassement() {
		// Asks dorrinexBase.getGeneralRanking with the arguments 1 and 20. The reply object is
		// turned back into text for gotData, which parses it again.
		Log.v("Ranking", "Update classement");
        HurryJumpActivity.dorrinexBase.getGeneralRanking(1,20, new ICallback() {
			
			@Override
			public void callback(JSONObject response) {
				gotData(response.toString());
			}
		});
	}
	
	//affiche le classement des amis renvoye par le web service
	public void gotDataFriends(final String response, final ArrayList<Friend> friends) {
	    // Draws a friends-ranking reply. response holds a "res" array whose items each carry a
	    // "results" array of entries with "bestscore", "lv" and "fbuid". Each entry is matched by
	    // fbuid to a Friend in friends, which supplies the name and picture URL. Scores and levels
	    // are written into those Friend objects, so the caller's list sees them as well.
	    Log.v("Friends", "Ca marche!!!!" + response);
	    _viewsManager.setVisible(progressBar);
	    _context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// i counts items of "res", not rows; rows are counted by index after the sort.
				int i  = 0;
				try {
					Log.v("Friends", "Classement View web service gotdatafriends");
			    	// The rows are re-attached first, since a previous reply or showNoFriends may
			    	// have detached all but a few of them. What showNoFriends hid on row 1 comes back
			    	// and its invitation texts go.
			    	initTableFriendsLayout();
			    	_viewsManager.setVisible(listeFriendsLevels.get(1));
			    	_viewsManager.setVisible(listeFriendsScores.get(1));
			    	_viewsManager.setVisible(listeFriendsNoms.get(1));
			    	_viewsManager.setVisible(rang2);
			    	_viewsManager.setInvisible(invite);
			    	_viewsManager.setInvisible(creditsEarn);
			    	// The parse comes before friendsRanked.clear(). If the text cannot be parsed,
			    	// the previous ranking stays in friendsRanked, and the code after the catch
			    	// draws it again.
			    	JSONObject json = new JSONObject(response);
			    	friendsRanked.clear();
	            	Log.v("Friends", "res"+json);
		            JSONArray resArray = json.getJSONArray("res");
		            JSONArray results;
		            // Every entry of every "results" array is scanned. An fbuid with no match in
		            // friends is skipped, so only people in that list can appear.
		            for(i = 0; i < resArray.length(); i++) {
		            	results = resArray.getJSONObject(i).getJSONArray("results");
		            	for(int j = 0; j < results.length(); j++) {
		            		
		            		// Example: entries for the same fbuid with bestscore 120 and then 90
		            		// give one row showing "120 m", because the second entry finds the
		            		// friend already in friendsRanked.
		            		int varScore = results.getJSONObject(j).getInt("bestscore");
			            	int varLevel = results.getJSONObject(j).getInt("lv");
			            	String varFbid = results.getJSONObject(j).getString("fbuid");
			            	// On cherche le friend correspondant dans la liste des amis
			            	for(Friend f : friends) {
			            		// A friend already ranked is not added again by a later result.
			            		if (f.fbUid.equals(varFbid) && !friendsRanked.contains(f)) {
			            			Log.v("Friends", "Friend ranking "+ f.name);
			            			f.bestScore = varScore;
				            		f.level = varLevel;
				            		friendsRanked.add(f);
			            		}
			            	}
		            	}
		            }
	            } catch (Exception e) {
	                // A failure stops the scan; friends matched before it are still sorted and
	                // drawn below.
	                e.printStackTrace();
	                Log.v("Friends", "Error: "+ e.getMessage());
	            }
            	// Order follows Friend's natural ordering, its compareTo. The sort runs after the
            	// catch, so a partly read reply is still sorted and drawn.
            	Collections.sort(friendsRanked);
            	// index counts the rows drawn; after the loop it equals friendsRanked.size().
            	int index = 0;
            	Log.v("Friends", "size"+friendsRanked.size());
	            // index selects the row slot and must stay below 20, the size of each liste list.
	            // This loop has no bound of its own: friendsRanked holds each friend once, and the
	            // friends list that FacebookListener passes holds 20 at most.
	            for(Friend f : friendsRanked) {
	        		Log.v("Friends", index+"Friend "+ f.name+"score"+f.bestScore);
	            	// Unlike gotData, the null check comes first here; an empty name and the text
	            	// "null" are also shown as Anonymous.
	            	if(f.name == null || f.name.equals("") || f.name.equals("null")) {
	            		listeFriendsNoms.get(index).setText("Anonymous");
	            	} else {
	            		listeFriendsNoms.get(index).setText(f.name);
	            	}
	            	listeFriendsScores.get(index).setText(f.bestScore+" m");
	            	listeFriendsLevels.get(index).setText("lv "+f.level);
	            	Log.v("URL", "url+ "+f.urlImage);
	            	// Each picture loads on its own thread and may arrive after this method has
	            	// returned. A null urlImage starts nothing, so the row keeps whatever picture
	            	// it had.
	            	downloadFile(f.urlImage,listeFriendsImagesPicture.get(index));
	            	index++;
	            }
	            // Example: 3 friends ranked give index 3, so rows 3 to 19 are removed; with none
	            // ranked every row goes, the player row included.
	            clearTableFriends(index);
	            _viewsManager.setInvisible(progressBar);
			}
	    	
	    });
	}
	
	/**
	 * Loads an image from fileUrl into imView. A null URL does nothing, and a malformed one is
	 * logged and skipped. The download runs on its own thread, since Android forbids network
	 * access on the UI thread, and the image is set back on the UI thread. An I/O error is logged
	 * and leaves the view's current image. BitmapFactory.decodeStream returns null for data it
	 * cannot decode, and setting that null clears the image.
	 */
	public void downloadFile(final String fileUrl, final ImageView imView) {
	    // The null check wraps the whole body, so a null URL neither logs anything nor starts a
	    // thread.
	    if(fileUrl != null){
	    URL myFileUrl = null;          
	    try {
	        myFileUrl= new URL(fileUrl);
	    } catch (MalformedURLException e) {
	    	Log.v("URL", "URL Exception "+ e.getMessage());
	    	return;
	    }
	    // Copied into a final local because the anonymous Runnable can only capture final locals.
	    final URL url = myFileUrl;
	    // Each call starts its own thread. Several rows load in parallel and can finish in any
	    // order, but each thread sets only its own imView.
	    new Thread(new Runnable() {
	    public void run() {
	    try {
	        // The cast holds for http and https URLs; openConnection makes no network contact
	        // until connect() below.
	        HttpURLConnection conn= (HttpURLConnection)url.openConnection();
	        conn.setDoInput(true);
	        conn.connect();
	        Log.v("URL", "Connection ");
	        InputStream is = conn.getInputStream();
	        Log.v("URL", "InputStream ");
	        final Bitmap bmImg = BitmapFactory.decodeStream(is);
	        Log.v("URL", "DecodeStream ");
	        // The stream is closed and the connection released before the image is posted, so
	        // nothing stays open while the UI thread sets it.
	        is.close();
	        conn.disconnect();
	        // bmImg is final so this runnable can capture it; setImageBitmap runs on the UI
	        // thread, the only thread allowed to change views.
	        _context.runOnUiThread(new Runnable() {
	        	public void run() {
	        		imView.setImageBitmap(bmImg);
	        	}
	        });
	        Log.v("URL", "SetImage ");
	        
	    } catch (IOException e) {
	    	e.printStackTrace();
	        Log.v("URL", "Malfor Exception "+ e.getMessage());
	    }
	    }
	    }).start();
	    }
	}
	//requete friends ranking
	public void updateFriends(ArrayList<String> listeFriends, final ArrayList<Friend> friends) {
		// Sends listeFriends as given to dorrinexBase.getFriendsRank. The reply goes to
		// gotDataFriends as text, together with friends, which turns each returned fbuid back into
		// a name and a picture. Exceptions thrown while sending the request are logged here and
		// not passed on.
		try {
			Log.v("Friends", "update friends");
			// friends is final so the callback can capture it and pass the same list on to
			// gotDataFriends.
			HurryJumpActivity.dorrinexBase.getFriendsRank(listeFriends, new ICallback() {
	            @Override
	            public void callback(JSONObject result)
	            {
						
					Log.v("Friends", "Friends 1 callback" + result.toString());
	            	gotDataFriends(result.toString(), friends);
					Log.v("Friends", "Friends 2 callback" + result.toString());
	            }
	        });
			
		} catch (Exception e) {
			Log.v("Friends", "Exception updatefriends" + e.getMessage());
		}
	}
	
	
	public View get_view() {
		// Returns the root that the close handler hides.
		return _view;
	}

	public void set_view(View _view) {
		// Replaces only the stored root. The widgets found in the constructor still come from the
		// old layout, but the close handler hides whichever view _view holds when it is clicked.
		this._view = _view;
	}
	
	////////
	//initialisation des listes d'elements
	/////////////
	
	public void createListeRows() {
		
		// Finds the 20 general rows and then the 20 friends rows, and lists each set in number
		// order, so index i holds the row numbered i + 1. clearTableLayout and clearTableFriends
		// cut at a list index, which relies on that order.
		listeGeneralRows = new ArrayList<TableRow>();
		
		tableRowClassementGeneral1 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral1);
		tableRowClassementGeneral2 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral2);
		tableRowClassementGeneral3 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral3);
		tableRowClassementGeneral4 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral4);
		tableRowClassementGeneral5 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral5);
		tableRowClassementGeneral6 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral6);
		tableRowClassementGeneral7 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral7);
		tableRowClassementGeneral8 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral8);
		tableRowClassementGeneral9 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral9);
		tableRowClassementGeneral10 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral10);
		tableRowClassementGeneral11 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral11);
		tableRowClassementGeneral12 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral12);
		tableRowClassementGeneral13 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral13);
		tableRowClassementGeneral14 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral14);
		tableRowClassementGeneral15 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral15);
		tableRowClassementGeneral16 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral16);
		tableRowClassementGeneral17 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral17);
		tableRowClassementGeneral18 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral18);
		tableRowClassementGeneral19 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral19);
		tableRowClassementGeneral20 = (TableRow) _view.findViewById(R.id.tableRowClassementGeneral20);
		
		listeGeneralRows.add(tableRowClassementGeneral1);
		listeGeneralRows.add(tableRowClassementGeneral2);
		listeGeneralRows.add(tableRowClassementGeneral3);
		listeGeneralRows.add(tableRowClassementGeneral4);
		listeGeneralRows.add(tableRowClassementGeneral5);
		listeGeneralRows.add(tableRowClassementGeneral6);
		listeGeneralRows.add(tableRowClassementGeneral7);
		listeGeneralRows.add(tableRowClassementGeneral8);
		listeGeneralRows.add(tableRowClassementGeneral9);
		listeGeneralRows.add(tableRowClassementGeneral10);
		listeGeneralRows.add(tableRowClassementGeneral11);
		listeGeneralRows.add(tableRowClassementGeneral12);
		listeGeneralRows.add(tableRowClassementGeneral13);
		listeGeneralRows.add(tableRowClassementGeneral14);
		listeGeneralRows.add(tableRowClassementGeneral15);
		listeGeneralRows.add(tableRowClassementGeneral16);
		listeGeneralRows.add(tableRowClassementGeneral17);
		listeGeneralRows.add(tableRowClassementGeneral18);
		listeGeneralRows.add(tableRowClassementGeneral19);
		listeGeneralRows.add(tableRowClassementGeneral20);
		
		// The friends rows follow the same numbering, with index 0 the player row that
		// showNoFriends fills.
		listeFriendsRows = new ArrayList<TableRow>();
		
		tableRowClassementFriends1= (TableRow) _view.findViewById(R.id.tableRowClassementFriends1);
		tableRowClassementFriends2= (TableRow) _view.findViewById(R.id.tableRowClassementFriends2);
		tableRowClassementFriends3= (TableRow) _view.findViewById(R.id.tableRowClassementFriends3);
		tableRowClassementFriends4= (TableRow) _view.findViewById(R.id.tableRowClassementFriends4);
		tableRowClassementFriends5= (TableRow) _view.findViewById(R.id.tableRowClassementFriends5);
		tableRowClassementFriends6= (TableRow) _view.findViewById(R.id.tableRowClassementFriends6);
		tableRowClassementFriends7= (TableRow) _view.findViewById(R.id.tableRowClassementFriends7);
		tableRowClassementFriends8= (TableRow) _view.findViewById(R.id.tableRowClassementFriends8);
		tableRowClassementFriends9= (TableRow) _view.findViewById(R.id.tableRowClassementFriends9);
		tableRowClassementFriends10= (TableRow) _view.findViewById(R.id.tableRowClassementFriends10);
		tableRowClassementFriends11= (TableRow) _view.findViewById(R.id.tableRowClassementFriends11);
		tableRowClassementFriends12= (TableRow) _view.findViewById(R.id.tableRowClassementFriends12);
		tableRowClassementFriends13= (TableRow) _view.findViewById(R.id.tableRowClassementFriends13);
		tableRowClassementFriends14= (TableRow) _view.findViewById(R.id.tableRowClassementFriends14);
		tableRowClassementFriends15= (TableRow) _view.findViewById(R.id.tableRowClassementFriends15);
		tableRowClassementFriends16= (TableRow) _view.findViewById(R.id.tableRowClassementFriends16);
		tableRowClassementFriends17= (TableRow) _view.findViewById(R.id.tableRowClassementFriends17);
		tableRowClassementFriends18= (TableRow) _view.findViewById(R.id.tableRowClassementFriends18);
		tableRowClassementFriends19= (TableRow) _view.findViewById(R.id.tableRowClassementFriends19);
		tableRowClassementFriends20= (TableRow) _view.findViewById(R.id.tableRowClassementFriends20);
		
		listeFriendsRows.add(tableRowClassementFriends1);
		listeFriendsRows.add(tableRowClassementFriends2);
		listeFriendsRows.add(tableRowClassementFriends3);
		listeFriendsRows.add(tableRowClassementFriends4);
		listeFriendsRows.add(tableRowClassementFriends5);
		listeFriendsRows.add(tableRowClassementFriends6);
		listeFriendsRows.add(tableRowClassementFriends7);
		listeFriendsRows.add(tableRowClassementFriends8);
		listeFriendsRows.add(tableRowClassementFriends9);
		listeFriendsRows.add(tableRowClassementFriends10);
		listeFriendsRows.add(tableRowClassementFriends11);
		listeFriendsRows.add(tableRowClassementFriends12);
		listeFriendsRows.add(tableRowClassementFriends13);
		listeFriendsRows.add(tableRowClassementFriends14);
		listeFriendsRows.add(tableRowClassementFriends15);
		listeFriendsRows.add(tableRowClassementFriends16);
		listeFriendsRows.add(tableRowClassementFriends17);
		listeFriendsRows.add(tableRowClassementFriends18);
		listeFriendsRows.add(tableRowClassementFriends19);
		listeFriendsRows.add(tableRowClassementFriends20);
		
	}
	
	public void createListeNoms() {
		
		// Same pattern for the name cells. gotData and gotDataFriends use one index for names,
		// scores, levels and rows, so the four lists must keep the same order.
		listeGeneralNoms = new ArrayList<TextView>();
		
		textGeneralNom1 = (TextView) _view.findViewById(R.id.textGeneralNom1);
		textGeneralNom2 = (TextView) _view.findViewById(R.id.textGeneralNom2);
		textGeneralNom3 = (TextView) _view.findViewById(R.id.textGeneralNom3);
		textGeneralNom4 = (TextView) _view.findViewById(R.id.textGeneralNom4);
		textGeneralNom5 = (TextView) _view.findViewById(R.id.textGeneralNom5);
		textGeneralNom6 = (TextView) _view.findViewById(R.id.textGeneralNom6);
		textGeneralNom7 = (TextView) _view.findViewById(R.id.textGeneralNom7);
		textGeneralNom8 = (TextView) _view.findViewById(R.id.textGeneralNom8);
		textGeneralNom9 = (TextView) _view.findViewById(R.id.textGeneralNom9);
		textGeneralNom10 = (TextView) _view.findViewById(R.id.textGeneralNom10);
		textGeneralNom11 = (TextView) _view.findViewById(R.id.textGeneralNom11);
		textGeneralNom12 = (TextView) _view.findViewById(R.id.textGeneralNom12);
		textGeneralNom13 = (TextView) _view.findViewById(R.id.textGeneralNom13);
		textGeneralNom14 = (TextView) _view.findViewById(R.id.textGeneralNom14);
		textGeneralNom15 = (TextView) _view.findViewById(R.id.textGeneralNom15);
		textGeneralNom16 = (TextView) _view.findViewById(R.id.textGeneralNom16);
		textGeneralNom17 = (TextView) _view.findViewById(R.id.textGeneralNom17);
		textGeneralNom18 = (TextView) _view.findViewById(R.id.textGeneralNom18);
		textGeneralNom19 = (TextView) _view.findViewById(R.id.textGeneralNom19);
		textGeneralNom20 = (TextView) _view.findViewById(R.id.textGeneralNom20);
		
		listeGeneralNoms.add(textGeneralNom1);
		listeGeneralNoms.add(textGeneralNom2);
		listeGeneralNoms.add(textGeneralNom3);
		listeGeneralNoms.add(textGeneralNom4);
		listeGeneralNoms.add(textGeneralNom5);
		listeGeneralNoms.add(textGeneralNom6);
		listeGeneralNoms.add(textGeneralNom7);
		listeGeneralNoms.add(textGeneralNom8);
		listeGeneralNoms.add(textGeneralNom9);
		listeGeneralNoms.add(textGeneralNom10);
		listeGeneralNoms.add(textGeneralNom11);
		listeGeneralNoms.add(textGeneralNom12);
		listeGeneralNoms.add(textGeneralNom13);
		listeGeneralNoms.add(textGeneralNom14);
		listeGeneralNoms.add(textGeneralNom15);
		listeGeneralNoms.add(textGeneralNom16);
		listeGeneralNoms.add(textGeneralNom17);
		listeGeneralNoms.add(textGeneralNom18);
		listeGeneralNoms.add(textGeneralNom19);
		listeGeneralNoms.add(textGeneralNom20);
		
		// Friends name cells, in the same order as listeFriendsRows.
		listeFriendsNoms = new ArrayList<TextView>();
		
		textFriendsNom1 = (TextView) _view.findViewById(R.id.textFriendsNom1);
		textFriendsNom2 = (TextView) _view.findViewById(R.id.textFriendsNom2);
		textFriendsNom3 = (TextView) _view.findViewById(R.id.textFriendsNom3);
		textFriendsNom4 = (TextView) _view.findViewById(R.id.textFriendsNom4);
		textFriendsNom5 = (TextView) _view.findViewById(R.id.textFriendsNom5);
		textFriendsNom6 = (TextView) _view.findViewById(R.id.textFriendsNom6);
		textFriendsNom7 = (TextView) _view.findViewById(R.id.textFriendsNom7);
		textFriendsNom8 = (TextView) _view.findViewById(R.id.textFriendsNom8);
		textFriendsNom9 = (TextView) _view.findViewById(R.id.textFriendsNom9);
		textFriendsNom10 = (TextView) _view.findViewById(R.id.textFriendsNom10);
		textFriendsNom11 = (TextView) _view.findViewById(R.id.textFriendsNom11);
		textFriendsNom12 = (TextView) _view.findViewById(R.id.textFriendsNom12);
		textFriendsNom13 = (TextView) _view.findViewById(R.id.textFriendsNom13);
		textFriendsNom14 = (TextView) _view.findViewById(R.id.textFriendsNom14);
		textFriendsNom15 = (TextView) _view.findViewById(R.id.textFriendsNom15);
		textFriendsNom16 = (TextView) _view.findViewById(R.id.textFriendsNom16);
		textFriendsNom17 = (TextView) _view.findViewById(R.id.textFriendsNom17);
		textFriendsNom18 = (TextView) _view.findViewById(R.id.textFriendsNom18);
		textFriendsNom19 = (TextView) _view.findViewById(R.id.textFriendsNom19);
		textFriendsNom20 = (TextView) _view.findViewById(R.id.textFriendsNom20);
		
		listeFriendsNoms.add(textFriendsNom1);
		listeFriendsNoms.add(textFriendsNom2);
		listeFriendsNoms.add(textFriendsNom3);
		listeFriendsNoms.add(textFriendsNom4);
		listeFriendsNoms.add(textFriendsNom5);
		listeFriendsNoms.add(textFriendsNom6);
		listeFriendsNoms.add(textFriendsNom7);
		listeFriendsNoms.add(textFriendsNom8);
		listeFriendsNoms.add(textFriendsNom9);
		listeFriendsNoms.add(textFriendsNom10);
		listeFriendsNoms.add(textFriendsNom11);
		listeFriendsNoms.add(textFriendsNom12);
		listeFriendsNoms.add(textFriendsNom13);
		listeFriendsNoms.add(textFriendsNom14);
		listeFriendsNoms.add(textFriendsNom15);
		listeFriendsNoms.add(textFriendsNom16);
		listeFriendsNoms.add(textFriendsNom17);
		listeFriendsNoms.add(textFriendsNom18);
		listeFriendsNoms.add(textFriendsNom19);
		listeFriendsNoms.add(textFriendsNom20);
	}
	
	public void createListeImages() {
		
		// Builds four lists in turn: the general images, the general pictures, the friends images
		// and the friends pictures. Each follows the 1-to-20 order used by the row lists.
		listeGeneralImages = new ArrayList<ImageView>();
		
		imageGeneral1 = (ImageView) _view.findViewById(R.id.imageGeneral1);
		imageGeneral2 = (ImageView) _view.findViewById(R.id.imageGeneral2);
		imageGeneral3 = (ImageView) _view.findViewById(R.id.imageGeneral3);
		imageGeneral4 = (ImageView) _view.findViewById(R.id.imageGeneral4);
		imageGeneral5 = (ImageView) _view.findViewById(R.id.imageGeneral5);
		imageGeneral6 = (ImageView) _view.findViewById(R.id.imageGeneral6);
		imageGeneral7 = (ImageView) _view.findViewById(R.id.imageGeneral7);
		imageGeneral8 = (ImageView) _view.findViewById(R.id.imageGeneral8);
		imageGeneral9 = (ImageView) _view.findViewById(R.id.imageGeneral9);
		imageGeneral10 = (ImageView) _view.findViewById(R.id.imageGeneral10);
		imageGeneral11 = (ImageView) _view.findViewById(R.id.imageGeneral11);
		imageGeneral12 = (ImageView) _view.findViewById(R.id.imageGeneral12);
		imageGeneral13 = (ImageView) _view.findViewById(R.id.imageGeneral13);
		imageGeneral14 = (ImageView) _view.findViewById(R.id.imageGeneral14);
		imageGeneral15 = (ImageView) _view.findViewById(R.id.imageGeneral15);
		imageGeneral16 = (ImageView) _view.findViewById(R.id.imageGeneral16);
		imageGeneral17 = (ImageView) _view.findViewById(R.id.imageGeneral17);
		imageGeneral18 = (ImageView) _view.findViewById(R.id.imageGeneral18);
		imageGeneral19 = (ImageView) _view.findViewById(R.id.imageGeneral19);
		imageGeneral20 = (ImageView) _view.findViewById(R.id.imageGeneral20);
		
		listeGeneralImages.add(imageGeneral1);
		listeGeneralImages.add(imageGeneral2);
		listeGeneralImages.add(imageGeneral3);
		listeGeneralImages.add(imageGeneral4);
		listeGeneralImages.add(imageGeneral5);
		listeGeneralImages.add(imageGeneral6);
		listeGeneralImages.add(imageGeneral7);
		listeGeneralImages.add(imageGeneral8);
		listeGeneralImages.add(imageGeneral9);
		listeGeneralImages.add(imageGeneral10);
		listeGeneralImages.add(imageGeneral11);
		listeGeneralImages.add(imageGeneral12);
		listeGeneralImages.add(imageGeneral13);
		listeGeneralImages.add(imageGeneral14);
		listeGeneralImages.add(imageGeneral15);
		listeGeneralImages.add(imageGeneral16);
		listeGeneralImages.add(imageGeneral17);
		listeGeneralImages.add(imageGeneral18);
		listeGeneralImages.add(imageGeneral19);
		listeGeneralImages.add(imageGeneral20);
		
		// The general picture views are found by the imageClassementPicture IDs.
		listeGeneralImagesPicture = new ArrayList<ImageView>();
		
		imagePictureGeneral1 = (ImageView) _view.findViewById(R.id.imageClassementPicture1);
		imagePictureGeneral2 = (ImageView) _view.findViewById(R.id.imageClassementPicture2);
		imagePictureGeneral3 = (ImageView) _view.findViewById(R.id.imageClassementPicture3);
		imagePictureGeneral4 = (ImageView) _view.findViewById(R.id.imageClassementPicture4);
		imagePictureGeneral5 = (ImageView) _view.findViewById(R.id.imageClassementPicture5);
		imagePictureGeneral6 = (ImageView) _view.findViewById(R.id.imageClassementPicture6);
		imagePictureGeneral7 = (ImageView) _view.findViewById(R.id.imageClassementPicture7);
		imagePictureGeneral8 = (ImageView) _view.findViewById(R.id.imageClassementPicture8);
		imagePictureGeneral9 = (ImageView) _view.findViewById(R.id.imageClassementPicture9);
		imagePictureGeneral10 = (ImageView) _view.findViewById(R.id.imageClassementPicture10);
		imagePictureGeneral11 = (ImageView) _view.findViewById(R.id.imageClassementPicture11);
		imagePictureGeneral12 = (ImageView) _view.findViewById(R.id.imageClassementPicture12);
		imagePictureGeneral13 = (ImageView) _view.findViewById(R.id.imageClassementPicture13);
		imagePictureGeneral14 = (ImageView) _view.findViewById(R.id.imageClassementPicture14);
		imagePictureGeneral15 = (ImageView) _view.findViewById(R.id.imageClassementPicture15);
		imagePictureGeneral16 = (ImageView) _view.findViewById(R.id.imageClassementPicture16);
		imagePictureGeneral17 = (ImageView) _view.findViewById(R.id.imageClassementPicture17);
		imagePictureGeneral18 = (ImageView) _view.findViewById(R.id.imageClassementPicture18);
		imagePictureGeneral19 = (ImageView) _view.findViewById(R.id.imageClassementPicture19);
		imagePictureGeneral20 = (ImageView) _view.findViewById(R.id.imageClassementPicture20);
		
		listeGeneralImagesPicture.add(imagePictureGeneral1);
		listeGeneralImagesPicture.add(imagePictureGeneral2);
		listeGeneralImagesPicture.add(imagePictureGeneral3);
		listeGeneralImagesPicture.add(imagePictureGeneral4);
		listeGeneralImagesPicture.add(imagePictureGeneral5);
		listeGeneralImagesPicture.add(imagePictureGeneral6);
		listeGeneralImagesPicture.add(imagePictureGeneral7);
		listeGeneralImagesPicture.add(imagePictureGeneral8);
		listeGeneralImagesPicture.add(imagePictureGeneral9);
		listeGeneralImagesPicture.add(imagePictureGeneral10);
		listeGeneralImagesPicture.add(imagePictureGeneral11);
		listeGeneralImagesPicture.add(imagePictureGeneral12);
		listeGeneralImagesPicture.add(imagePictureGeneral13);
		listeGeneralImagesPicture.add(imagePictureGeneral14);
		listeGeneralImagesPicture.add(imagePictureGeneral15);
		listeGeneralImagesPicture.add(imagePictureGeneral16);
		listeGeneralImagesPicture.add(imagePictureGeneral17);
		listeGeneralImagesPicture.add(imagePictureGeneral18);
		listeGeneralImagesPicture.add(imagePictureGeneral19);
		listeGeneralImagesPicture.add(imagePictureGeneral20);
		
		// Friends row images, index 1 of which showNoFriends turns into the invite button.
		listeFriendsImages = new ArrayList<ImageView>();
		
		imageFriends1 = (ImageView) _view.findViewById(R.id.imageFriends1);
		imageFriends2 = (ImageView) _view.findViewById(R.id.imageFriends2);
		imageFriends3 = (ImageView) _view.findViewById(R.id.imageFriends3);
		imageFriends4 = (ImageView) _view.findViewById(R.id.imageFriends4);
		imageFriends5 = (ImageView) _view.findViewById(R.id.imageFriends5);
		imageFriends6 = (ImageView) _view.findViewById(R.id.imageFriends6);
		imageFriends7 = (ImageView) _view.findViewById(R.id.imageFriends7);
		imageFriends8 = (ImageView) _view.findViewById(R.id.imageFriends8);
		imageFriends9 = (ImageView) _view.findViewById(R.id.imageFriends9);
		imageFriends10 = (ImageView) _view.findViewById(R.id.imageFriends10);
		imageFriends11 = (ImageView) _view.findViewById(R.id.imageFriends11);
		imageFriends12 = (ImageView) _view.findViewById(R.id.imageFriends12);
		imageFriends13 = (ImageView) _view.findViewById(R.id.imageFriends13);
		imageFriends14 = (ImageView) _view.findViewById(R.id.imageFriends14);
		imageFriends15 = (ImageView) _view.findViewById(R.id.imageFriends15);
		imageFriends16 = (ImageView) _view.findViewById(R.id.imageFriends16);
		imageFriends17 = (ImageView) _view.findViewById(R.id.imageFriends17);
		imageFriends18 = (ImageView) _view.findViewById(R.id.imageFriends18);
		imageFriends19 = (ImageView) _view.findViewById(R.id.imageFriends19);
		imageFriends20 = (ImageView) _view.findViewById(R.id.imageFriends20);
		
		listeFriendsImages.add(imageFriends1);
		listeFriendsImages.add(imageFriends2);
		listeFriendsImages.add(imageFriends3);
		listeFriendsImages.add(imageFriends4);
		listeFriendsImages.add(imageFriends5);
		listeFriendsImages.add(imageFriends6);
		listeFriendsImages.add(imageFriends7);
		listeFriendsImages.add(imageFriends8);
		listeFriendsImages.add(imageFriends9);
		listeFriendsImages.add(imageFriends10);
		listeFriendsImages.add(imageFriends11);
		listeFriendsImages.add(imageFriends12);
		listeFriendsImages.add(imageFriends13);
		listeFriendsImages.add(imageFriends14);
		listeFriendsImages.add(imageFriends15);
		listeFriendsImages.add(imageFriends16);
		listeFriendsImages.add(imageFriends17);
		listeFriendsImages.add(imageFriends18);
		listeFriendsImages.add(imageFriends19);
		listeFriendsImages.add(imageFriends20);
		
		// Friends picture views, which downloadFile fills by sorted position in gotDataFriends.
		listeFriendsImagesPicture = new ArrayList<ImageView>();
		
		imagePictureFriends1 = (ImageView) _view.findViewById(R.id.imageFriendsPicture1);
		imagePictureFriends2 = (ImageView) _view.findViewById(R.id.imageFriendsCoins);
		imagePictureFriends3 = (ImageView) _view.findViewById(R.id.imageFriendsPicture3);
		imagePictureFriends4 = (ImageView) _view.findViewById(R.id.imageFriendsPicture4);
		imagePictureFriends5 = (ImageView) _view.findViewById(R.id.imageFriendsPicture5);
		imagePictureFriends6 = (ImageView) _view.findViewById(R.id.imageFriendsPicture6);
		imagePictureFriends7 = (ImageView) _view.findViewById(R.id.imageFriendsPicture7);
		imagePictureFriends8 = (ImageView) _view.findViewById(R.id.imageFriendsPicture8);
		imagePictureFriends9 = (ImageView) _view.findViewById(R.id.imageFriendsPicture9);
		imagePictureFriends10 = (ImageView) _view.findViewById(R.id.imageFriendsPicture10);
		imagePictureFriends11 = (ImageView) _view.findViewById(R.id.imageFriendsPicture11);
		imagePictureFriends12 = (ImageView) _view.findViewById(R.id.imageFriendsPicture12);
		imagePictureFriends13 = (ImageView) _view.findViewById(R.id.imageFriendsPicture13);
		imagePictureFriends14 = (ImageView) _view.findViewById(R.id.imageFriendsPicture14);
		imagePictureFriends15 = (ImageView) _view.findViewById(R.id.imageFriendsPicture15);
		imagePictureFriends16 = (ImageView) _view.findViewById(R.id.imageFriendsPicture16);
		imagePictureFriends17 = (ImageView) _view.findViewById(R.id.imageFriendsPicture17);
		imagePictureFriends18 = (ImageView) _view.findViewById(R.id.imageFriendsPicture18);
		imagePictureFriends19 = (ImageView) _view.findViewById(R.id.imageFriendsPicture19);
		imagePictureFriends20 = (ImageView) _view.findViewById(R.id.imageFriendsPicture20);
		
		listeFriendsImagesPicture.add(imagePictureFriends1);
		listeFriendsImagesPicture.add(imagePictureFriends2);
		listeFriendsImagesPicture.add(imagePictureFriends3);
		listeFriendsImagesPicture.add(imagePictureFriends4);
		listeFriendsImagesPicture.add(imagePictureFriends5);
		listeFriendsImagesPicture.add(imagePictureFriends6);
		listeFriendsImagesPicture.add(imagePictureFriends7);
		listeFriendsImagesPicture.add(imagePictureFriends8);
		listeFriendsImagesPicture.add(imagePictureFriends9);
		listeFriendsImagesPicture.add(imagePictureFriends10);
		listeFriendsImagesPicture.add(imagePictureFriends11);
		listeFriendsImagesPicture.add(imagePictureFriends12);
		listeFriendsImagesPicture.add(imagePictureFriends13);
		listeFriendsImagesPicture.add(imagePictureFriends14);
		listeFriendsImagesPicture.add(imagePictureFriends15);
		listeFriendsImagesPicture.add(imagePictureFriends16);
		listeFriendsImagesPicture.add(imagePictureFriends17);
		listeFriendsImagesPicture.add(imagePictureFriends18);
		listeFriendsImagesPicture.add(imagePictureFriends19);
		listeFriendsImagesPicture.add(imagePictureFriends20);
		
	}
	
	public void createListeScores() {
		
		// Score cells, built in the same order as the rows so that index i matches the row at
		// index i.
		listeGeneralScores = new ArrayList<TextView>();
		
		textGeneralScore1 = (TextView) _view.findViewById(R.id.textGeneralScore1);
		textGeneralScore2 = (TextView) _view.findViewById(R.id.textGeneralScore2);
		textGeneralScore3 = (TextView) _view.findViewById(R.id.textGeneralScore3);
		textGeneralScore4 = (TextView) _view.findViewById(R.id.textGeneralScore4);
		textGeneralScore5 = (TextView) _view.findViewById(R.id.textGeneralScore5);
		textGeneralScore6 = (TextView) _view.findViewById(R.id.textGeneralScore6);
		textGeneralScore7 = (TextView) _view.findViewById(R.id.textGeneralScore7);
		textGeneralScore8 = (TextView) _view.findViewById(R.id.textGeneralScore8);
		textGeneralScore9 = (TextView) _view.findViewById(R.id.textGeneralScore9);
		textGeneralScore10 = (TextView) _view.findViewById(R.id.textGeneralScore10);
		textGeneralScore11 = (TextView) _view.findViewById(R.id.textGeneralScore11);
		textGeneralScore12 = (TextView) _view.findViewById(R.id.textGeneralScore12);
		textGeneralScore13 = (TextView) _view.findViewById(R.id.textGeneralScore13);
		textGeneralScore14 = (TextView) _view.findViewById(R.id.textGeneralScore14);
		textGeneralScore15 = (TextView) _view.findViewById(R.id.textGeneralScore15);
		textGeneralScore16 = (TextView) _view.findViewById(R.id.textGeneralScore16);
		textGeneralScore17 = (TextView) _view.findViewById(R.id.textGeneralScore17);
		textGeneralScore18 = (TextView) _view.findViewById(R.id.textGeneralScore18);
		textGeneralScore19 = (TextView) _view.findViewById(R.id.textGeneralScore19);
		textGeneralScore20 = (TextView) _view.findViewById(R.id.textGeneralScore20);
		
		listeGeneralScores.add(textGeneralScore1);
		listeGeneralScores.add(textGeneralScore2);
		listeGeneralScores.add(textGeneralScore3);
		listeGeneralScores.add(textGeneralScore4);
		listeGeneralScores.add(textGeneralScore5);
		listeGeneralScores.add(textGeneralScore6);
		listeGeneralScores.add(textGeneralScore7);
		listeGeneralScores.add(textGeneralScore8);
		listeGeneralScores.add(textGeneralScore9);
		listeGeneralScores.add(textGeneralScore10);
		listeGeneralScores.add(textGeneralScore11);
		listeGeneralScores.add(textGeneralScore12);
		listeGeneralScores.add(textGeneralScore13);
		listeGeneralScores.add(textGeneralScore14);
		listeGeneralScores.add(textGeneralScore15);
		listeGeneralScores.add(textGeneralScore16);
		listeGeneralScores.add(textGeneralScore17);
		listeGeneralScores.add(textGeneralScore18);
		listeGeneralScores.add(textGeneralScore19);
		listeGeneralScores.add(textGeneralScore20);
		
		// Friends score cells; showNoFriends writes the player's value into index 0 and hides
		// index 1.
		listeFriendsScores = new ArrayList<TextView>();
		
		textFriendsScore1 = (TextView) _view.findViewById(R.id.textFriendsScore1);
		textFriendsScore2 = (TextView) _view.findViewById(R.id.textFriendsScore2);
		textFriendsScore3 = (TextView) _view.findViewById(R.id.textFriendsScore3);
		textFriendsScore4 = (TextView) _view.findViewById(R.id.textFriendsScore4);
		textFriendsScore5 = (TextView) _view.findViewById(R.id.textFriendsScore5);
		textFriendsScore6 = (TextView) _view.findViewById(R.id.textFriendsScore6);
		textFriendsScore7 = (TextView) _view.findViewById(R.id.textFriendsScore7);
		textFriendsScore8 = (TextView) _view.findViewById(R.id.textFriendsScore8);
		textFriendsScore9 = (TextView) _view.findViewById(R.id.textFriendsScore9);
		textFriendsScore10 = (TextView) _view.findViewById(R.id.textFriendsScore10);
		textFriendsScore11 = (TextView) _view.findViewById(R.id.textFriendsScore11);
		textFriendsScore12 = (TextView) _view.findViewById(R.id.textFriendsScore12);
		textFriendsScore13 = (TextView) _view.findViewById(R.id.textFriendsScore13);
		textFriendsScore14 = (TextView) _view.findViewById(R.id.textFriendsScore14);
		textFriendsScore15 = (TextView) _view.findViewById(R.id.textFriendsScore15);
		textFriendsScore16 = (TextView) _view.findViewById(R.id.textFriendsScore16);
		textFriendsScore17 = (TextView) _view.findViewById(R.id.textFriendsScore17);
		textFriendsScore18 = (TextView) _view.findViewById(R.id.textFriendsScore18);
		textFriendsScore19 = (TextView) _view.findViewById(R.id.textFriendsScore19);
		textFriendsScore20 = (TextView) _view.findViewById(R.id.textFriendsScore20);
		
		listeFriendsScores.add(textFriendsScore1);
		listeFriendsScores.add(textFriendsScore2);
		listeFriendsScores.add(textFriendsScore3);
		listeFriendsScores.add(textFriendsScore4);
		listeFriendsScores.add(textFriendsScore5);
		listeFriendsScores.add(textFriendsScore6);
		listeFriendsScores.add(textFriendsScore7);
		listeFriendsScores.add(textFriendsScore8);
		listeFriendsScores.add(textFriendsScore9);
		listeFriendsScores.add(textFriendsScore10);
		listeFriendsScores.add(textFriendsScore11);
		listeFriendsScores.add(textFriendsScore12);
		listeFriendsScores.add(textFriendsScore13);
		listeFriendsScores.add(textFriendsScore14);
		listeFriendsScores.add(textFriendsScore15);
		listeFriendsScores.add(textFriendsScore16);
		listeFriendsScores.add(textFriendsScore17);
		listeFriendsScores.add(textFriendsScore18);
		listeFriendsScores.add(textFriendsScore19);
		listeFriendsScores.add(textFriendsScore20);
	}
	
	public void createListeLevels() {
		
		// Level cells, built in the same order as the rows.
		listeGeneralLevels = new ArrayList<TextView>();
		
		textGeneralLevel1 = (TextView) _view.findViewById(R.id.textGeneralLevel1);
		textGeneralLevel2 = (TextView) _view.findViewById(R.id.textGeneralLevel2);
		textGeneralLevel3 = (TextView) _view.findViewById(R.id.textGeneralLevel3);
		textGeneralLevel4 = (TextView) _view.findViewById(R.id.textGeneralLevel4);
		textGeneralLevel5 = (TextView) _view.findViewById(R.id.textGeneralLevel5);
		textGeneralLevel6 = (TextView) _view.findViewById(R.id.textGeneralLevel6);
		textGeneralLevel7 = (TextView) _view.findViewById(R.id.textGeneralLevel7);
		textGeneralLevel8 = (TextView) _view.findViewById(R.id.textGeneralLevel8);
		textGeneralLevel9 = (TextView) _view.findViewById(R.id.textGeneralLevel9);
		textGeneralLevel10 = (TextView) _view.findViewById(R.id.textGeneralLevel10);
		textGeneralLevel11 = (TextView) _view.findViewById(R.id.textGeneralLevel11);
		textGeneralLevel12 = (TextView) _view.findViewById(R.id.textGeneralLevel12);
		textGeneralLevel13 = (TextView) _view.findViewById(R.id.textGeneralLevel13);
		textGeneralLevel14 = (TextView) _view.findViewById(R.id.textGeneralLevel14);
		textGeneralLevel15 = (TextView) _view.findViewById(R.id.textGeneralLevel15);
		textGeneralLevel16 = (TextView) _view.findViewById(R.id.textGeneralLevel16);
		textGeneralLevel17 = (TextView) _view.findViewById(R.id.textGeneralLevel17);
		textGeneralLevel18 = (TextView) _view.findViewById(R.id.textGeneralLevel18);
		textGeneralLevel19 = (TextView) _view.findViewById(R.id.textGeneralLevel19);
		textGeneralLevel20 = (TextView) _view.findViewById(R.id.textGeneralLevel20);
		
		listeGeneralLevels.add(textGeneralLevel1);
		listeGeneralLevels.add(textGeneralLevel2);
		listeGeneralLevels.add(textGeneralLevel3);
		listeGeneralLevels.add(textGeneralLevel4);
		listeGeneralLevels.add(textGeneralLevel5);
		listeGeneralLevels.add(textGeneralLevel6);
		listeGeneralLevels.add(textGeneralLevel7);
		listeGeneralLevels.add(textGeneralLevel8);
		listeGeneralLevels.add(textGeneralLevel9);
		listeGeneralLevels.add(textGeneralLevel10);
		listeGeneralLevels.add(textGeneralLevel11);
		listeGeneralLevels.add(textGeneralLevel12);
		listeGeneralLevels.add(textGeneralLevel13);
		listeGeneralLevels.add(textGeneralLevel14);
		listeGeneralLevels.add(textGeneralLevel15);
		listeGeneralLevels.add(textGeneralLevel16);
		listeGeneralLevels.add(textGeneralLevel17);
		listeGeneralLevels.add(textGeneralLevel18);
		listeGeneralLevels.add(textGeneralLevel19);
		listeGeneralLevels.add(textGeneralLevel20);
		
		// Friends level cells; index 1 is hidden by showNoFriends and shown again by
		// gotDataFriends.
		listeFriendsLevels = new ArrayList<TextView>();
		
		textFriendsLevel1 = (TextView) _view.findViewById(R.id.textFriendsLevel1);
		textFriendsLevel2 = (TextView) _view.findViewById(R.id.textFriendsLevel2);
		textFriendsLevel3 = (TextView) _view.findViewById(R.id.textFriendsLevel3);
		textFriendsLevel4 = (TextView) _view.findViewById(R.id.textFriendsLevel4);
		textFriendsLevel5 = (TextView) _view.findViewById(R.id.textFriendsLevel5);
		textFriendsLevel6 = (TextView) _view.findViewById(R.id.textFriendsLevel6);
		textFriendsLevel7 = (TextView) _view.findViewById(R.id.textFriendsLevel7);
		textFriendsLevel8 = (TextView) _view.findViewById(R.id.textFriendsLevel8);
		textFriendsLevel9 = (TextView) _view.findViewById(R.id.textFriendsLevel9);
		textFriendsLevel10 = (TextView) _view.findViewById(R.id.textFriendsLevel10);
		textFriendsLevel11 = (TextView) _view.findViewById(R.id.textFriendsLevel11);
		textFriendsLevel12 = (TextView) _view.findViewById(R.id.textFriendsLevel12);
		textFriendsLevel13 = (TextView) _view.findViewById(R.id.textFriendsLevel13);
		textFriendsLevel14 = (TextView) _view.findViewById(R.id.textFriendsLevel14);
		textFriendsLevel15 = (TextView) _view.findViewById(R.id.textFriendsLevel15);
		textFriendsLevel16 = (TextView) _view.findViewById(R.id.textFriendsLevel16);
		textFriendsLevel17 = (TextView) _view.findViewById(R.id.textFriendsLevel17);
		textFriendsLevel18 = (TextView) _view.findViewById(R.id.textFriendsLevel18);
		textFriendsLevel19 = (TextView) _view.findViewById(R.id.textFriendsLevel19);
		textFriendsLevel20 = (TextView) _view.findViewById(R.id.textFriendsLevel20);
		
		listeFriendsLevels.add(textFriendsLevel1);
		listeFriendsLevels.add(textFriendsLevel2);
		listeFriendsLevels.add(textFriendsLevel3);
		listeFriendsLevels.add(textFriendsLevel4);
		listeFriendsLevels.add(textFriendsLevel5);
		listeFriendsLevels.add(textFriendsLevel6);
		listeFriendsLevels.add(textFriendsLevel7);
		listeFriendsLevels.add(textFriendsLevel8);
		listeFriendsLevels.add(textFriendsLevel9);
		listeFriendsLevels.add(textFriendsLevel10);
		listeFriendsLevels.add(textFriendsLevel11);
		listeFriendsLevels.add(textFriendsLevel12);
		listeFriendsLevels.add(textFriendsLevel13);
		listeFriendsLevels.add(textFriendsLevel14);
		listeFriendsLevels.add(textFriendsLevel15);
		listeFriendsLevels.add(textFriendsLevel16);
		listeFriendsLevels.add(textFriendsLevel17);
		listeFriendsLevels.add(textFriendsLevel18);
		listeFriendsLevels.add(textFriendsLevel19);
		listeFriendsLevels.add(textFriendsLevel20);
		
	}
	
}
