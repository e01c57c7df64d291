/*
 * Fills a shop model (Magasin) with jetpacks, jumper items and shields, either from hard-coded
 * defaults or from an XML stream. The resource-based constructor calls createItems, which reads
 * string resources, builds each object, sets its strength (Force) where the class takes one, and
 * appends it to the shop lists. The stream constructor needs a later call to parse(). The SAX
 * callbacks then collect the property text of each Item into fields. When Item closes, its type
 * text and id attribute decide which object is created and which list it joins.
 */
package com.dorrinex.hurryjump.handlers;

import android.util.Log;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.R;
import com.dorrinex.hurryjump.model.Magasin;
import com.dorrinex.hurryjump.model.items.Finger;
import com.dorrinex.hurryjump.model.items.Grappin;
import com.dorrinex.hurryjump.model.items.Graviton;
import com.dorrinex.hurryjump.model.items.ItemWorld;
import com.dorrinex.hurryjump.model.items.Jetpack;
import com.dorrinex.hurryjump.model.items.Parachute;
import com.dorrinex.hurryjump.model.items.Pinceau;
import com.dorrinex.hurryjump.model.items.Shield;
import com.dorrinex.hurryjump.model.planches.Force;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ItemHandler extends DefaultHandler
{
	/**
	 * Chosen from the text of the type child element, not from an attribute, and mapped with a
	 * case-sensitive valueOf.
	 */
	private enum TypeItem
	{
		itemWorld, itemJumper
	}// types possibles de classes

	private InputStream inputStream;
	private Magasin magasin;
	private HurryJumpActivity context;
	private StringBuffer buffer;
	private String titre;
	private String description;
	private int prix;
	private int niveau;
	private Jetpack jet;
	private ItemWorld item;
	/**
	 * The Item "id" attribute; it picks the jumper subclass or the jetpack strength.
	 */
	private String id;
	private TypeItem typeItem;
	private boolean readIt;

	public ItemHandler(Magasin magasin, InputStream inputStream)
	{
		this.magasin = magasin;
		this.inputStream = inputStream;
	}

	// valeurs par défaut, après création des modèles
	public ItemHandler(Magasin magasin, HurryJumpActivity c)
	{
		this.magasin = magasin;
		this.context = c;
		// context must already be set, because createItems reads every resource through it.
		createItems();
	}

	/**
	 * Jetpacks and shields share the same pattern: the helper copies the text fields, then the
	 * Force goes from Faible to Moyen to Fort in creation order. Jetpacks and shields are listed
	 * only after all three are configured. Each jumper item is added as soon as it is built.
	 */
	public void createItems()
	{
		Jetpack j1 = new Jetpack(-500, 0, HurryJumpActivity.textureRegionBonusJump);
		createJetpack(j1, context.getString(R.string.shop_jetpack_01_name), context.getString(R.string.shop_jetpack_01_description),
				Integer.parseInt(context.getString(R.string.shop_jetpack_01_price)), Integer.parseInt(context.getString(R.string.shop_jetpack_01_level)));
		j1.setForce(Force.Faible);

		Jetpack j2 = new Jetpack(-500, 0, HurryJumpActivity.textureRegionBonusJump);
		createJetpack(j2, context.getString(R.string.shop_jetpack_02_name), context.getString(R.string.shop_jetpack_02_description),
				Integer.parseInt(context.getString(R.string.shop_jetpack_02_price)), Integer.parseInt(context.getString(R.string.shop_jetpack_02_level)));
		j2.setForce(Force.Moyen);

		Jetpack j3 = new Jetpack(-500, 0, HurryJumpActivity.textureRegionBonusJump);
		createJetpack(j3, context.getString(R.string.shop_jetpack_03_name), context.getString(R.string.shop_jetpack_03_description),
				Integer.parseInt(context.getString(R.string.shop_jetpack_03_price)), Integer.parseInt(context.getString(R.string.shop_jetpack_03_level)));
		j3.setForce(Force.Fort);

		magasin.jetpacks.add(j1);
		magasin.jetpacks.add(j2);
		magasin.jetpacks.add(j3);

		// items jumper
		Parachute p = new Parachute(context.getString(R.string.shop_safety_01_name), context.getString(R.string.shop_safety_01_description),
				Integer.parseInt(context.getString(R.string.shop_safety_01_price)), Integer.parseInt(context.getString(R.string.shop_safety_01_level)));
		magasin.itemsJumper.add(p);

		Finger f = new Finger(context.getString(R.string.shop_safety_02_name), context.getString(R.string.shop_safety_02_description),
				Integer.parseInt(context.getString(R.string.shop_safety_02_price)), Integer.parseInt(context.getString(R.string.shop_safety_02_level)));
		magasin.itemsJumper.add(f);

		Grappin t = new Grappin(context.getString(R.string.shop_safety_03_name), context.getString(R.string.shop_safety_03_description),
				Integer.parseInt(context.getString(R.string.shop_safety_03_price)), Integer.parseInt(context.getString(R.string.shop_safety_03_level)));
		magasin.itemsJumper.add(t);

		Graviton gr = new Graviton(context.getString(R.string.shop_safety_04_name), context.getString(R.string.shop_safety_04_description),
				Integer.parseInt(context.getString(R.string.shop_safety_04_price)), Integer.parseInt(context.getString(R.string.shop_safety_04_level)));
		magasin.itemsJumper.add(gr);

		// Unlike the others, this item takes literal text, a price of 0 and a level of 1 instead
		// of resource strings.
		Pinceau pinceau = new Pinceau("Pinceau", "Cree une planche", 0, 1);
		magasin.itemsJumper.add(pinceau);

		// shields
		Shield s1 = new Shield();
		this.createShield(s1, context.getString(R.string.shop_secondchance_01_name), context.getString(R.string.shop_secondchance_01_description),
				Integer.parseInt(context.getString(R.string.shop_secondchance_01_price)), Integer.parseInt(context.getString(R.string.shop_secondchance_01_level)));
		s1.setForce(Force.Faible);

		Shield s2 = new Shield();
		this.createShield(s2, context.getString(R.string.shop_secondchance_02_name), context.getString(R.string.shop_secondchance_02_description),
				Integer.parseInt(context.getString(R.string.shop_secondchance_02_price)), Integer.parseInt(context.getString(R.string.shop_secondchance_02_level)));
		s2.setForce(Force.Moyen);

		Shield s3 = new Shield();
		this.createShield(s3, context.getString(R.string.shop_secondchance_03_name), context.getString(R.string.shop_secondchance_03_description),
				Integer.parseInt(context.getString(R.string.shop_secondchance_03_price)), Integer.parseInt(context.getString(R.string.shop_secondchance_03_level)));
		s3.setForce(Force.Fort);

		magasin.shields.add(s1);
		magasin.shields.add(s2);
		magasin.shields.add(s3);
	}

	/**
	 * Only copies the four shop fields; Force is set separately by the caller.
	 */
	public void createShield(Shield s, String nom, String desc, int prix, int nv)
	{
		s.setNom(nom);
		s.setDescription(desc);
		s.setPrix(prix);
		s.setNiveauRequis(nv);
	}

	public void createJetpack(Jetpack j, String nom, String desc, int prix, int nv)
	{
		j.setNom(nom);
		j.setDescription(desc);
		j.setPrix(prix);
		j.setNiveauRequis(nv);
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
			// Callbacks run synchronously within this call, one Item after another.
			xr.parse(new InputSource(inputStream));
		}
		catch (Exception e)
		{
			// A bad number, an unknown type, or a null typeItem or id ends the parse here, and
			// items already added are kept.
			Log.v("ERREUR", e.getMessage());
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		// Leaves typeItem untouched, so it still holds the previous Item's type until this Item's
		// type element closes.
		if (qName.equals("Item"))
		{
			buffer = new StringBuffer();
			id = attributes.getValue("id");

		}

		else
		{

			// The type tag is collected like the other properties, so its text reaches endElement
			// through the same buffer.
			if (qName.equals("nom") || qName.equals("description") || qName.equals("prix") || qName.equals("niveau") || qName.equals("type")) // propriétés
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
		if (qName.equals("Item"))
		{

			// If no type element has closed yet, typeItem is null and the switch throws
			// NullPointerException.
			switch (typeItem)
			{
				// Only the ids parachute, finger and graviton create an object; any other id under
				// itemJumper adds nothing.
				case itemJumper:
					if (id.equals("parachute"))
					{

						Parachute jump = new Parachute(titre, description, prix, niveau);
						magasin.itemsJumper.add(jump);
					}
					if (id.equals("finger"))
					{

						Finger jump = new Finger(titre, description, prix, niveau);
						magasin.itemsJumper.add(jump);
					}
					if (id.equals("graviton"))
					{

						Graviton jump = new Graviton(titre, description, prix, niveau);
						magasin.itemsJumper.add(jump);
					}
					break;
				case itemWorld:
					// Each itemWorld Item gets a new Jetpack. It is added before its force is set,
					// but the list holds the same object, so the force still applies.
					jet = new Jetpack(-500, 0, HurryJumpActivity.textureRegionBonusJump);

					jet.setNom(titre);
					jet.setDescription(description);
					jet.setPrix(prix);
					jet.setNiveauRequis(niveau);
					magasin.jetpacks.add(jet);

					// Example: id="jetMoyen" with type itemWorld, nom "J", prix "50" and niveau
					// "2" yields a jetpack named J costing 50 at level 2 with Force.Moyen. Any
					// other id leaves force as Jetpack sets it itself.
					if (id.equals("jetSimple"))
					{
						jet.setForce(Force.Faible);
					}
					else if (id.equals("jetMoyen"))
					{
						jet.setForce(Force.Moyen);
					}
					else if (id.equals("jetFort"))
					{
						jet.setForce(Force.Fort);
					}
					break;
			}

		}

		// This runs for every closing tag, including Item, which matches none of the names below.
		// This is why an Item's type is captured here before its own closing tag runs the switch.
		if (readIt)
		{
			if (qName.equals("nom"))
			{
				titre = buffer.toString();
			}
			else if (qName.equals("description"))
			{
				description = buffer.toString();
			}
			else if (qName.equals("prix"))
			{
				// Text is parsed without trimming, so surrounding whitespace inside the tag throws
				// NumberFormatException.
				prix = Integer.parseInt(buffer.toString());
			}
			else if (qName.equals("niveau"))
			{
				niveau = Integer.parseInt(buffer.toString());
			}
			else if (qName.equals("type"))
			{
				// Only "itemWorld" or "itemJumper" are accepted; other text throws
				// IllegalArgumentException.
				typeItem = TypeItem.valueOf(buffer.toString());
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		// Text can arrive in several chunks per element, so it is appended to the buffer made in
		// startElement.
		if (readIt)
		{
			String lecture = new String(ch, start, length);

			if (buffer != null)
				buffer.append(lecture);
		}
	}

}
