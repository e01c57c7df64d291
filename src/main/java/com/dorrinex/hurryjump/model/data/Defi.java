/*
 * Ties one challenge to its on-screen views and its reward. checkDefi(Stats) treats a full
 * progress bar as completion: it switches the views to the gold look on every such call, but
 * grants the reward only while the challenge is not yet checked, then marks it checked. An
 * incomplete bar records flag 0 in the stats. setChecked counts the challenge but grants no
 * credits.
 */
package com.dorrinex.hurryjump.model.data;

import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrinex.afw.base.ICallback;
import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;

import org.json.JSONObject;

public class Defi {
	public static enum TypeDefi {
		Hauteur, Partie,Ennemis, Rebond, Achat, Stupide
	}

	private HurryJumpActivity _context;
	public TextView TextViewDefi;
	public TextView TextViewCredits;
	public ProgressBar ProgressBarDefi;
	public TextView TextViewScore;
	public ImageView BackgroundDefi;
	public ImageView ImageDefi;
	private int id;
	private int gainCredit;
	private boolean checked;
	private TypeDefi typeDefi;
	
	public Defi(HurryJumpActivity context,int id,TextView textViewCredits, ProgressBar progressBarDefi,
			TextView textViewScore, ImageView backgroundDefi,
			ImageView imageDefi,int gainCredit) {
		super();
		this._context = context;
		this.id=id;
		TextViewCredits = textViewCredits;
		ProgressBarDefi = progressBarDefi;
		TextViewScore = textViewScore;
		BackgroundDefi = backgroundDefi;
		ImageDefi = imageDefi;
		this.checked=false;
		this.gainCredit=gainCredit;
	}

	public void checkDefi(Stats stats){
		if(ProgressBarDefi.getProgress()>=ProgressBarDefi.getMax()){
			BackgroundDefi.setImageResource(R.drawable.backgrounddefigold);
			// Absolute layout with width 72, wrap-content height, at x 350 and y 20.
			ImageDefi.setLayoutParams(new AbsoluteLayout.LayoutParams(72, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 350, 20));
			ImageDefi.setImageResource(R.drawable.cupgold);
			TextViewCredits.setText("");
			// The checked flag stops the count, the credits and the achievement call from being
			// granted again on later calls while the bar stays full.
			if(!isChecked()){
				
				stats.setNbDefisObtenus(stats.getNbDefisObtenus()+1);
				stats.addCredits(gainCredit);
				stats.checkDefi(id,1);
				HurryJumpActivity.dorrinexBase.setAchivement(id, new ICallback() {
					
					@Override
					public void callback(JSONObject result) {
					}
				});
				this.checked=true;
			}
		}
		else{
			stats.checkDefi(id,0);
		}
	}
	public int getId() {
		return id;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(Stats stats) {
		stats.setNbDefisObtenus(stats.getNbDefisObtenus()+1);
		this.checked = true;
	}
	public int getGainCredit() {
		return gainCredit;
	}
	public void setGainCredit(int gainCredit) {
		this.gainCredit = gainCredit;
	}
	public TypeDefi getTypeDefi() {
		return typeDefi;
	}
	public void setTypeDefi(String typeDefi) {
		// valueOf needs the exact name of a constant, such as "Hauteur"; any other string throws
		// IllegalArgumentException, and null throws NullPointerException.
		this.typeDefi = TypeDefi.valueOf(typeDefi);
	}
	
}
