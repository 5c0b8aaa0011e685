/*
 * Holds the exact names of the armor pieces as string constants; the class adds no fields, and its
 * one constructor only forwards its arguments to Item.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Armor item; it passes TYPE_INDIVIDUAL and the flat flag through to Item.
 */
public class ItemArmor extends Item implements Serializable {

	private static final long serialVersionUID = 6328717393508554830L;

	/**
	 * Each value is the display text that ends up in mName, which the info screen shows verbatim
	 * as the title.
	 */
	public static final String STEEL_ARMOR = "Steel Armor";
	public static final String HARD_PLATE = "Hard Plate";
	public static final String RUSTY_ARMOR = "Rusty Armor";
	public static final String SLIMY_ARMOR = "Slimy Armor";
	public static final String TITANS_PLATE = "Titan's Plate";

	public ItemArmor(String pName, Point pGroundPositionOnField, Bitmap pBitmap, int pStatus, boolean pFlat) {
		super(pName, pGroundPositionOnField, pBitmap, pStatus, TYPE_INDIVIDUAL, pFlat);
	}

}
