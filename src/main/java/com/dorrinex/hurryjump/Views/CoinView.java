/*
 * Builds and wires the coin shop panel from an already-inflated layout. The constructor looks up
 * every child view by id, styles the texts, and binds each pack image to a click handler. Paid
 * packs go to the activity's billing object as product ids, the free pack opens the Tapjoy offer
 * wall, and the close button hides the panel. A GameBillingListener is created and registered with
 * the billing object once, when the panel is built. update() is meant to be called later, to drop
 * the ad-removal offer once stats report it as bought.
 */
package com.dorrinex.hurryjump.Views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.listeners.GameBillingListener;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.screens.LaunchHUD;
import com.tapjoy.TapjoyConnect;

public class CoinView{
	
	public Typeface font;
	private HurryJumpActivity _context;
	/**
	 * Root of the panel; every lookup below searches inside it, and the close handler hides it.
	 */
	public View _view;
	public TextView coinView_TextTitre;
	
	/**
	 * Each pack image is bound to its own purchase or offer handler in the constructor; the fields
	 * only keep those references.
	 */
	private ImageView imageViewPack1, imageViewPack2, imageViewPack3, imageViewPack4, imageViewPack5, imageViewPack6, imageViewPack7,
		imageViewPackFree, imageViewPackNoPub;
	
	public ImageView closeViewImage;
	private TextView textViewPack1, textViewPack2, textViewPack3, textViewPack4, textViewPack5, textViewPack6, textViewPack7, textViewPackFree,
		textViewPackNoPub;
	public TextView textViewPubBarre;
	
	/**
	 * The ad-removal row is kept so that update() can detach it from tableLayoutCoins.
	 */
	private TableRow tableRowNoPub;
	private TableLayout tableLayoutCoins;
	
	private ViewsManager _viewsManager;
	
	/**
	 * One listener per CoinView; it is registered with billing in the constructor and handed out
	 * unchanged by getGameBillingListener().
	 */
	private GameBillingListener gameBillingListener;

	/**
	 * The given view must contain every id looked up below, because findViewById returns null for
	 * a missing id and the setter call that follows would then throw NullPointerException.
	 */
	public CoinView(final HurryJumpActivity context, ViewsManager vMG, View view, Typeface font){
		_view = view;
		_context = context;
		_viewsManager = vMG;
		
		coinView_TextTitre = (TextView) _view.findViewById(R.id.textViewTitreCredits);
		coinView_TextTitre.setTypeface(font);
		coinView_TextTitre.setTextColor(Color.rgb(255, 255, 255));
		
		// Registered before any handler is bound, so the listener is already attached by the time
		// a pack click can start a purchase.
		gameBillingListener = new GameBillingListener();
		_context.getDorrinexBilling().addListener(gameBillingListener);

		tableLayoutCoins = (TableLayout) _view.findViewById(R.id.tableLayoutCoins);
		tableRowNoPub = (TableRow) _view.findViewById(R.id.tableRowNoPub);

		closeViewImage = (ImageView) _view.findViewById(R.id.imageViewClose);
		// Closing uses GONE rather than INVISIBLE so the panel takes no layout space, and it
		// clears the shared LaunchHUD.isInView flag that the other views also reset when they
		// leave.
		closeViewImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	_view.setVisibility(View.GONE);
            	LaunchHUD.isInView = false;
        	    
            }
        });
		
		imageViewPack1 = (ImageView) _view.findViewById(R.id.imageViewPack1);
		imageViewPack1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Product ids are passed to billing as literal strings and do not follow one
            	// pattern (pack_2_b, pack_5_a, pack_6_a), so each image's id must be copied
            	// exactly when a pack is edited.
            	_context.getDorrinexBilling().purchase("pack_1");
        	
            }
        });

		
		imageViewPack2 = (ImageView) _view.findViewById(R.id.imageViewPack2);
		imageViewPack2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	_context.getDorrinexBilling().purchase("pack_2_b");
        	    
            }
        });

		
		imageViewPack3 = (ImageView) _view.findViewById(R.id.imageViewPack3);
		imageViewPack3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	_context.getDorrinexBilling().purchase("pack_3");
        	    
            }
        });

		
		imageViewPack4 = (ImageView) _view.findViewById(R.id.imageViewPack4);
		imageViewPack4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	_context.getDorrinexBilling().purchase("pack_4");
        	    
            }
        });

		
		imageViewPack5 = (ImageView) _view.findViewById(R.id.imageViewPack5);
		imageViewPack5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	_context.getDorrinexBilling().purchase("pack_5_a");
        	    
            }
        });

		
		imageViewPack6 = (ImageView) _view.findViewById(R.id.imageViewPack6);
		imageViewPack6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	_context.getDorrinexBilling().purchase("pack_6_a");
        	    
            }
        });

		
		imageViewPack7 = (ImageView) _view.findViewById(R.id.imageViewPack7);
		imageViewPack7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	_context.getDorrinexBilling().purchase("pack_7");
        	    
            }
        });

		
		imageViewPackFree = (ImageView) _view.findViewById(R.id.imageViewPackFree);
		imageViewPackFree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// The free pack does not go through the billing object; it opens the Tapjoy offer
            	// wall through the SDK singleton.
            	TapjoyConnect.getTapjoyConnectInstance().showOffers();
        	    
            }
        });

		
		imageViewPackNoPub = (ImageView) _view.findViewById(R.id.imageViewNoPub);
		imageViewPackNoPub.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Ad removal is bought through the same billing path as the coin packs; update()
            	// later hides this offer based on the stats flag.
            	_context.getDorrinexBilling().purchase("pack_nopub");
            	
            }
        });
		
		textViewPack1 = (TextView) _view.findViewById(R.id.textViewPack1);
		textViewPack2 = (TextView) _view.findViewById(R.id.textViewPack2);
		textViewPack3 = (TextView) _view.findViewById(R.id.textViewPack3);
		textViewPack4 = (TextView) _view.findViewById(R.id.textViewPack4);
		textViewPack5 = (TextView) _view.findViewById(R.id.textViewPack5);
		textViewPack6 = (TextView) _view.findViewById(R.id.textViewPack6);
		textViewPack7 = (TextView) _view.findViewById(R.id.textViewPack7);
		textViewPackFree = (TextView) _view.findViewById(R.id.textViewPackFree);
		textViewPackNoPub = (TextView) _view.findViewById(R.id.textViewPackNoPub);
		textViewPubBarre = (TextView) _view.findViewById(R.id.textViewPubBarree);
		
		// The seven paid packs share gold text at size 17. Below, the free pack is shrunk to 10
		// and the ad-removal label is pink at 14.
		textViewPack1.setTextColor(Color.rgb(253, 204, 63));
		textViewPack1.setTypeface(font);
		textViewPack1.setTextSize(17);
		textViewPack2.setTextColor(Color.rgb(253, 204, 63));
		textViewPack2.setTypeface(font);
		textViewPack2.setTextSize(17);
		textViewPack3.setTextColor(Color.rgb(253, 204, 63));
		textViewPack3.setTypeface(font);
		textViewPack3.setTextSize(17);
		textViewPack4.setTextColor(Color.rgb(253, 204, 63));
		textViewPack4.setTypeface(font);
		textViewPack4.setTextSize(17);
		textViewPack5.setTextColor(Color.rgb(253, 204, 63));
		textViewPack5.setTypeface(font);
		textViewPack5.setTextSize(17);
		textViewPack6.setTextColor(Color.rgb(253, 204, 63));
		textViewPack6.setTypeface(font);
		textViewPack6.setTextSize(17);
		textViewPack7.setTextColor(Color.rgb(253, 204, 63));
		textViewPack7.setTypeface(font);
		textViewPack7.setTextSize(17);
		textViewPackFree.setTextColor(Color.rgb(253, 204, 63));
		textViewPackFree.setTypeface(font);
		textViewPackFree.setTextSize(10);
		textViewPackNoPub.setTextColor(Color.rgb(255, 29, 90));
		textViewPackNoPub.setTypeface(font);
		textViewPackNoPub.setTextSize(14);

		// Only the font and size change here, so this label keeps the colour set in its layout.
		textViewPubBarre.setTypeface(font);
		textViewPubBarre.setTextSize(14);
	}
	
	/**
	 * When the stats pub flag equals 1, the ad-removal row is detached from the table. Nothing
	 * shown puts it back, so the offer stays hidden for the life of this panel.
	 */
	public void update(){

		if(Jumper.stats.getPub() == 1){
			tableLayoutCoins.removeView(tableRowNoPub);
		}
		
	}
	
	public GameBillingListener getGameBillingListener(){
		return gameBillingListener;
	}
	
	/**
	 * Returns the same root view that the close handler hides.
	 */
	public View get_view() {
		return _view;
	}
}
