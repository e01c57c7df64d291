/*
 * A View subclass that carries public ImageView and TextView fields but sets up none of them; its
 * constructor only passes the context to View, so every field stays null until other code assigns
 * it.
 */
package com.dorrinex.hurryjump.screens;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CategorieArmeView extends View
{
	public ImageView acheter;
	public TextView description;
	public TextView prixDescription;
	public TextView prixSimple;
	public TextView prixCharge;
	public TextView prixV;
	public TextView prixMultiple;
	public ImageView fondSimple;
	public ImageView fondMultiple;
	public ImageView fondV;
	public ImageView fondCharge;
	public TextView titre;
	public ImageView equiper;
	public ImageView ok;
	public ImageView locked;

	public CategorieArmeView(Context context)
	{
		super(context);
	}
	
	public void getData()
	{
	}

}
