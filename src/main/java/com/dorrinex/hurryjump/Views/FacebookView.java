/*
 * Drives the prompt shown before play, which offers a Facebook connection. It builds on
 * FacebookListener, which supplies the activity and the views manager. "Yes" requests the player's
 * own profile and passes this object as the response listener. "No" either starts play at once or,
 * when no pseudo is stored yet, first asks for one through a dialog. setStats must be called
 * before "No" is tapped, because that handler reads _stats.
 */
package com.dorrinex.hurryjump.Views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.listeners.FacebookListener;
import com.dorrinex.hurryjump.model.DoodleWorld;
import com.dorrinex.hurryjump.model.data.LoadSounds;
import com.dorrinex.hurryjump.model.data.Stats;
import com.dorrinex.hurryjump.screens.LaunchHUD;

public class FacebookView extends FacebookListener{

	private Stats _stats;
	/**
	 * _stats has no other assignment, so it stays null until this is called, and "No" would then
	 * throw.
	 */
	public void setStats(Stats stats){ _stats = stats; }
	
	private View _view;
	public TextView facebookView_TextViewOffre, facebookView_TextViewQuestion;
	public ImageView facebookView_Yes;
	public ImageView facebookView_No;

	public FacebookView(HurryJumpActivity context, ViewsManager vMG, View view, Typeface font){
		super(context, vMG);
		
		_view = view;
		
		facebookView_TextViewOffre = (TextView) _view.findViewById(R.id.textViewOffre);
		facebookView_TextViewOffre.setTypeface(font);
		facebookView_TextViewOffre.setTextColor(Color.rgb(73, 0, 74));
		
		facebookView_TextViewQuestion = (TextView) _view.findViewById(R.id.textViewQuestion);
		facebookView_TextViewQuestion.setTypeface(font);
		facebookView_TextViewQuestion.setTextColor(Color.rgb(73, 0, 74));
		
		facebookView_Yes = (ImageView) _view.findViewById(R.id.imageViewYes);
		facebookView_Yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("fields", "picture,name,first_name");
                // The inherited request code is set to 0 before the request goes out, and this
                // view is passed as the callback for "/me" with the picture, name and first-name
                // fields.
                REQUETE_FB = 0;
                Log.v("Friends", "Get Player From FB View");
                _context.getDorrinexFacebook().request("/me", params, FacebookView.this);
            	LoadSounds.click.play();
        	    
            }
        });
		
		facebookView_No = (ImageView) _view.findViewById(R.id.imageViewNo);
		facebookView_No.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	LoadSounds.click.play();
            	// A missing pseudo routes through the dialog. Otherwise the prompt closes, the
            	// pending game state becomes play, and the HUD overlay flag is cleared.
            	if(_stats.getPseudo() == null){
            		askForPseudo();
            	} else {
            		_viewsManager.setInvisible(_view);
            		_viewsManager.changeGameState = DoodleWorld.ChangeGameState.play;
            		LaunchHUD.isInView = false;
            	}
        	    
            }
        });
	}
	
	/**
	 * Opens a text-entry dialog pre-filled with a default name. Only a non-empty value closes the
	 * prompt and starts play. Tapping Ok with an empty field dismisses the dialog but leaves the
	 * prompt open, with the pseudo still unset.
	 */
	public void askForPseudo(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this._context);

		alert.setTitle("Pseudo");

		// Set an EditText view to get user input 
		final EditText input = new EditText(_context);
		input.setText("Blobby");
		alert.setView(input);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
		  String value = input.getText().toString();
		  // Example: clearing "Blobby" and tapping Ok gives "", so nothing is saved and the game
		  // does not start.
		  if(!value.equals("")){
			  _viewsManager.setInvisible(_view);
			  _viewsManager.changeGameState = DoodleWorld.ChangeGameState.play;
			  LaunchHUD.isInView = false;
			  // Saved locally and passed to dorrinexBase in the same step, so both hold the same
			  // pseudo.
			  _stats.setPseudo(value);
			  _stats.saveStats();
			  HurryJumpActivity.dorrinexBase.setPseudo(value);
		  }
		  }
		});

		alert.show();
	}
	
	/**
	 * Returns the prompt's root view; SplashView shows it through the views manager.
	 */
	public View get_view() {
		return _view;
	}
}
