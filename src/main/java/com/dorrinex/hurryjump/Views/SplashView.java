/*
 * Sets up the splash screen's buttons on an inflated layout. Play always hides the splash. It then
 * starts the game directly when stats report a Facebook connection or a first game, and otherwise
 * shows the Facebook prompt first. The three other images open external web pages through
 * ACTION_VIEW intents started from the activity. The progress bar is only looked up here; nothing
 * in this class updates it.
 */
package com.dorrinex.hurryjump.Views;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.screens.LaunchHUD;

import java.util.Locale;

public class SplashView {

	private HurryJumpActivity _context;
	public View _view;
	private ViewsManager _viewsManager;
	
	public ImageView play, jeux, twitter, facebook;
	public ProgressBar progress;

	public SplashView(HurryJumpActivity context, ViewsManager vMG, View view, Typeface font){
		_view = view;

		_viewsManager = vMG;

		_context = context;
		
		play = (ImageView) _view.findViewById(R.id.splashPlay);
		play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	_viewsManager.setInvisible(_view);
            	LoadSounds.click.play();
            	// Either condition skips the Facebook prompt. A returning player who is not
            	// connected is sent to FacebookView, which then decides whether play can start.
            	if((Jumper.stats.isFacebookConnected() || Jumper.stats.firstGame())){
                	_viewsManager.setInvisible(_view);
            		_viewsManager.changeGameState = DoodleWorld.ChangeGameState.play;
            		LaunchHUD.isInView = false;
            	} else {
	                // This reads facebookView from the views manager, so that view must be built
	                // before Play can be tapped.
	                _viewsManager.setVisible(_viewsManager.facebookView.get_view());
            	}
        	    
            }
        });
		
		// The bar is exposed as a public field so that code outside this class can drive it.
		progress = (ProgressBar) _view.findViewById(R.id.progressBarSplash);
		
		facebook = (ImageView) _view.findViewById(R.id.imageViewFacebook);
		facebook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://social.example/pages/example-page"));
            	_context.startActivity(viewIntent);
        	    
            }
        });
		twitter = (ImageView) _view.findViewById(R.id.imageViewTwitter);
		twitter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://microblog.example/examplegame"));
            	_context.startActivity(viewIntent);
        	    
            }
        });

		jeux = (ImageView) _view.findViewById(R.id.imageViewDorrinex);
		jeux.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Picks the site's language parameter from the device locale. Locale language
            	// codes are lowercase, such as "de", so a German device gets ?l=de. A code
            	// matching none of the five, such as "ja", gets the base address with no
            	// parameter.
            	String langue = Locale.getDefault().getLanguage();
            	String url = "http://m.games.example";
            	if(langue.contains("fr")){
	        		url = "http://m.games.example/?l=fr";
	        	} else if(langue.contains("en")) {
	        		url = "http://m.games.example/?l=en";
	        	} else if(langue.contains("de")) {
	        		url = "http://m.games.example/?l=de";
	        	} else if(langue.contains("it")) {
	        		url = "http://m.games.example/?l=it";
	        	} else if(langue.contains("es")) {
	        		url = "http://m.games.example/?l=es";
	        	}
            	Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            	_context.startActivity(viewIntent);
        	    
            }
        });

	}
	
	/**
	 * Returns the splash root that the Play handler hides.
	 */
	public View get_view() {
		return _view;
	}

}
