/*
 * Fills a shop model (Magasin) with weapons, either from built-in defaults or from an XML stream.
 * The first constructor reads names, descriptions, prices and levels from Android string resources
 * and adds four weapons and three explosions at once. The second only stores a stream, and parse()
 * then drives the SAX callbacks. startElement picks which text to collect, characters gathers it
 * into a buffer, and endElement stores each value in a field. When an Arme element closes, one
 * weapon is built from those fields and appended to magasin.weapons.
 */
package com.dorrinex.hurryjump.handlers;

import android.util.Log;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Magasin;
import com.dorrinex.hurryjump.model.explosions.AtomicBomb;
import com.dorrinex.hurryjump.model.explosions.Deluge;
import com.dorrinex.hurryjump.model.explosions.Missile;
import com.dorrinex.hurryjump.model.weapons.CanonCharge;
import com.dorrinex.hurryjump.model.weapons.CanonMultiple;
import com.dorrinex.hurryjump.model.weapons.CanonSimple;
import com.dorrinex.hurryjump.model.weapons.CanonV;
import com.dorrinex.hurryjump.model.weapons.Weapon;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ArmesHandler extends DefaultHandler
{
	/**
	 * Constant names must match the Arme "id" attribute exactly, because startElement maps it with
	 * valueOf, which is case-sensitive.
	 */
	private enum TypeArme
	{
		canonSimple, canonV, canonMultiple, canonCharge
	};

	private InputStream inputStream;
	private Magasin magasin;
	private HurryJumpActivity context;
	private StringBuffer buffer;
	private String titre;
	private String description;
	private int prix;
	private int niveau;
	private Weapon weapon;
	private TypeArme typeArme;
	/**
	 * Set true only inside nom, description, prix and niveau, so characters() ignores text
	 * anywhere else.
	 */
	private boolean readIt;

	// valeurs par défaut, après créations des modèles
	public ArmesHandler(Magasin magasin, HurryJumpActivity c)
	{
		this.magasin = magasin;
		this.context = c;
		// context must be assigned before this call, because createWeapons reads every string
		// through it.
		createWeapons();
	}

	/**
	 * Reads nothing yet; parse() must be called, and createWeapons cannot be used here because
	 * context stays null.
	 */
	public ArmesHandler(Magasin magasin, InputStream inputStream)
	{
		this.magasin = magasin;
		this.inputStream = inputStream;
	}

	public void createWeapon(Weapon w, String nom, String desc, int prix, int nv)
	{
		w.setNom(nom);
		w.setDescription(desc);
		w.setPrix(prix);
		w.setNiveauRequis(nv);
	}

	/**
	 * All four weapons are configured before any is added, so a price or level resource that fails
	 * Integer.parseInt throws before magasin.weapons changes. Explosions are added one at a time,
	 * so a failure there keeps the ones already added.
	 */
	public void createWeapons()
	{

		Weapon canonSimple = new CanonSimple(-500, 0, HurryJumpActivity.textureRegionCanonSimple, 10);
		this.createWeapon(canonSimple, context.getString(R.string.shop_canon_01_name),
				context.getString(R.string.shop_canon_01_description), Integer.parseInt(context.getString(R.string.shop_canon_01_price)),
				Integer.parseInt(context.getString(R.string.shop_canon_01_level)));

		Weapon canonCharge = new CanonCharge(-500, 0, HurryJumpActivity.textureRegionCanonCharge, 10);
		this.createWeapon(canonCharge, context.getString(R.string.shop_canon_02_name),
				context.getString(R.string.shop_canon_02_description), Integer.parseInt(context.getString(R.string.shop_canon_02_price)),
				Integer.parseInt(context.getString(R.string.shop_canon_02_level)));

		Weapon canonV = new CanonV(-500, 0, HurryJumpActivity.textureRegionCanonV, 5);
		this.createWeapon(canonV, context.getString(R.string.shop_canon_03_name),
				context.getString(R.string.shop_canon_03_description), Integer.parseInt(context.getString(R.string.shop_canon_03_price)),
				Integer.parseInt(context.getString(R.string.shop_canon_03_level)));

		Weapon canonMultiple = new CanonMultiple(-500, 0, HurryJumpActivity.textureRegionCanonMultiple, 2);
		this.createWeapon(canonMultiple, context.getString(R.string.shop_canon_04_name),
				context.getString(R.string.shop_canon_04_description), Integer.parseInt(context.getString(R.string.shop_canon_04_price)),
				Integer.parseInt(context.getString(R.string.shop_canon_04_level)));

		magasin.weapons.add(canonSimple);
		magasin.weapons.add(canonCharge);
		magasin.weapons.add(canonV);
		magasin.weapons.add(canonMultiple);

		// explosions
		Missile missileSimple = new Missile(HurryJumpActivity.textureRegionMissileSimple);
		missileSimple.createExplosion(context.getString(R.string.shop_explosion_01_name),
				context.getString(R.string.shop_explosion_01_description), Integer.parseInt(context.getString(R.string.shop_explosion_01_price)),
				Integer.parseInt(context.getString(R.string.shop_explosion_01_level)));
		magasin.explosions.add(missileSimple);

		Deluge deluge = new Deluge(HurryJumpActivity.textureRegionMissileCoins);
		deluge.createExplosion(context.getString(R.string.shop_explosion_02_name),
				context.getString(R.string.shop_explosion_02_description), Integer.parseInt(context.getString(R.string.shop_explosion_02_price)),
				Integer.parseInt(context.getString(R.string.shop_explosion_02_level)));
		magasin.explosions.add(deluge);

		AtomicBomb megaMissile = new AtomicBomb(HurryJumpActivity.textureRegionMissileAtomicLaser);
		megaMissile.createExplosion(context.getString(R.string.shop_explosion_03_name),
				context.getString(R.string.shop_explosion_03_description), Integer.parseInt(context.getString(R.string.shop_explosion_03_price)),
				Integer.parseInt(context.getString(R.string.shop_explosion_03_level)));
		magasin.explosions.add(megaMissile);

	}

	public void parse()
	{
		try
		{
			/* Get a SAXParser from the SAXParserFactory. */
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();

			/* Get the XMLReader of the SAXParser we created. */
			XMLReader xr = sp.getXMLReader();
			/* Apply this handler to the XML-Reader */
			xr.setContentHandler(this);
			// Every callback below runs synchronously inside this call, in document order.
			xr.parse(new InputSource(inputStream));
		}
		catch (Exception e)
		{
			// Parse errors end up here, as do a NumberFormatException from a price or level and an
			// IllegalArgumentException from an unknown id; weapons added before the failure stay
			// in magasin.
			Log.v("ERREUR", e.getMessage());
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		if (qName.equals("Arme"))
		{
			buffer = new StringBuffer();
			String type = attributes.getValue("id");
			// A missing or unknown id throws at this point, which aborts the whole parse.
			typeArme = TypeArme.valueOf(type);
		}
		else
		{
			// Each known child gets a fresh buffer, so text from one field never leaks into the
			// next.
			if (qName.equals("nom") || qName.equals("description") || qName.equals("prix") || qName.equals("niveau")) // balise que l'on sait traiter
			{
				readIt = true;
				buffer = new StringBuffer();
			}
			else
			{
				readIt = false;
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		if (qName.equals("Arme"))
		{
			// Example: with id="canonV" and children nom "X", prix "100" and niveau "2", this
			// builds a CanonV with the same constructor arguments as createWeapons, then sets X,
			// 100 and 2.
			switch (typeArme)
			{
				case canonSimple:
					weapon = new CanonSimple(-500, 0, HurryJumpActivity.textureRegionCanonSimple, 10);
					break;
				case canonV:
					weapon = new CanonV(-500, 0, HurryJumpActivity.textureRegionCanonV, 5);
					break;
				case canonMultiple:
					weapon = new CanonMultiple(-500, 0, HurryJumpActivity.textureRegionCanonMultiple, 2);
					break;
				case canonCharge:
					weapon = new CanonCharge(-500, 0, HurryJumpActivity.textureRegionCanonCharge, 10);
					break;
			}

			// on insere dans le model
			weapon.setNom(titre);
			weapon.setDescription(description);
			weapon.setPrix(prix);
			weapon.setNiveauRequis(niveau);
			// titre, description, prix and niveau are never reset between Arme elements, so an
			// element that lacks a child reuses the previous weapon's value.
			magasin.weapons.add(weapon);

		}
		else
		{
			if (readIt)
			{
				if (qName.equals("nom"))
				{
					titre = buffer.toString();
				}
				else
				{
					if (qName.equals("description"))
					{
						description = buffer.toString();
					}
					else
					{
						if (qName.equals("prix"))
						{
							// The text is not trimmed, so " 100" with spaces or line breaks inside
							// the tag throws NumberFormatException.
							prix = Integer.parseInt(buffer.toString());
						}
						else
						{
							if (qName.equals("niveau"))
							{
								niveau = Integer.parseInt(buffer.toString());
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		// SAX may deliver one text node in several chunks, which is why the text is appended
		// rather than assigned.
		if (readIt)
		{
			String lecture = new String(ch, start, length);

			if (buffer != null)
				buffer.append(lecture);
		}
	}

}
