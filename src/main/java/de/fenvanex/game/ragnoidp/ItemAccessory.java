/*
 * Declares an Item subclass for accessories, along with name constants for particular rings and
 * necklaces. It adds no behavior of its own: description, pricing and selling all come from Item.
 * Because getItemValueTotal checks for this exact class, an accessory's price also includes its
 * mReqLvForUse.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Accessories are always created with TYPE_INDIVIDUAL, so they never stack.
 */
public class ItemAccessory extends Item implements Serializable {

	private static final long serialVersionUID = 6328717393508554830L;

	/**
	 * getItemValue has no name branch for these names, so accessories using them are priced purely
	 * from their properties.
	 */
	public static final String RING_DOUBLE_STRIKES = "Ring of Double Strikes";
	public static final String RING_BASH = "Ring of Bash";
	public static final String RING_MAGNUS = "Ring of Magnus";
	public static final String RING_LIFE = "Ring of Life";
	public static final String RING_CASU = "Ring of Casu Ictus";
	public static final String RING_MIGHTY = "Ring of Maghty Bash";
	
	public static final String EXP_NECKLACE = "Empire's Red Jewel";
	public static final String DROP_NECKLACE = "Gems of Riches";
	public static final String UNLEASHING_NECKLACE = "Unleashing Necklace";

	public ItemAccessory(String pName, Point pGroundPositionOnField, Bitmap pBitmap, int pStatus, boolean pFlat) {
		super(pName, pGroundPositionOnField, pBitmap, pStatus, TYPE_INDIVIDUAL, pFlat);
	}
	
}
