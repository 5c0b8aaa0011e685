/*
 * Models a weapon item whose stats are its own item properties plus those of up to seven socketed
 * items. getProperty adds the slot sum to the base value. getDescription separates the two again,
 * so base attack and slot attack each get their own line before the shared stat text.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.Serializable;

public class ItemWeapon extends Item implements Serializable
{

	private static final long serialVersionUID = -5411235158965131575L;
	protected static final String DARK_BLADE = "Dark Sword";
	protected static final String LIFE_SWORD = "Green Sword of Life";
	protected static final String AGILE_SWORD_OF_MINURIS = "Agile Sword of Minuris";
	protected static final String FURY_CLUB = "Fury Club";
	protected static final String DEADLY_DAGGER = "Deadly Dagger";
	protected static final String GOLDEN_MACE = "Golden Mace";
	protected static final String RUFUS_HAMMER = "Hammer of Rufus";
	protected static final String BRUTAL_AXE = "Brutal Axe";
	protected static final String BIG_KNIFE = "Big Knife";
	protected static final String KITCHEN_KNIFE = "Kitchen Knife";
	protected static final String BLOODY_SWORD = "Bloody Sword";
	protected static final String SWORD_OF_THE_GUARD = "Sword of the Guard";
	protected static final String FARMERS_SWORD = "Farmer's Sword";
	protected static final String SWORD_OF_THE_DEFENDER = "Sword of the Defender";
	protected static final String SNAKE_CLUB = "Snake Club";
	protected static final String BONE_CRUSHER = "Bone Crusher";
	protected static final String ARMOR_BREAKER = "Armor Breaker";
	protected static final String MACHETE = "Machete";
	protected static final String WOODEN_STICK = "Wooden Stick";
	protected static final String GHOSTLY_SLAUGHTERER = "Ghostly Slaughterer";
	protected static final String QUICK_SILVER_DAGGER = "Quick Silver Dagger";
	protected static final String SWORD_OF_RAGNAROTH = "Sword of Ragnaroth";
	public static final int HARD_ATK_VALUE = 5;
	protected int mHardAtk;
	/**
	 * Seven sockets whose items' properties are summed into every getProperty query; an empty
	 * socket is null and contributes nothing.
	 */
	protected Item[] mSlots = new Item[7];
	
	public ItemWeapon(String pName, Point pGroundPositionOnField, Bitmap pBitmap, int pStatus, boolean pFlat)
	{
		super(pName, pGroundPositionOnField, pBitmap, pStatus, TYPE_INDIVIDUAL, pFlat);
	}
	
	@Override
	public void draw(Canvas pCanvas)
	{
		// The save/restore pair keeps the rotation from affecting anything drawn after this item.
		pCanvas.save();
        // Turns the canvas 120 degrees counterclockwise around the bitmap's center, then draws the
        // bitmap 20 scaled pixels above its stored position.
        pCanvas.rotate(-120, this.mBitmapPositionOnDisplay.x+this.mWidth/2, this.mBitmapPositionOnDisplay.y+this.mHeight/2);
        pCanvas.drawBitmap(this.mBitmap, this.mBitmapPositionOnDisplay.x, this.mBitmapPositionOnDisplay.y - 20 * GameWorld.scaleDpi, null);
    	pCanvas.restore();
	}
	
	@Override
	public int getProperty(int pWhat)
	{
		int bonus = super.getProperty(pWhat);
		return bonus + this.getPropertyFromSlots(pWhat);
	}
	
	private int getPropertyFromSlots(int pWhat)
	{
		int bonus = 0;
		// The loop bound matches the seven-element socket array, and the same property is asked of
		// each filled socket, so sockets giving 2 and 3 add 5.
		for (int i = 0; i < 7; i++) {
			if (this.mSlots[i] != null) {
				bonus += this.mSlots[i].getProperty(pWhat);
			}
		}
		return bonus;
	}
	
	@Override
	public String getDescription()
	{
		String completeDescription = "" + this.mDescription;
		// getProperty already includes the sockets, so subtracting them again leaves the weapon's
		// own attack, e.g. 15 total minus 3 from sockets gives 12.
		int atk = this.getProperty(ATK) - this.getPropertyFromSlots(ATK);
		if (atk != 0) {
			completeDescription += atk + " Attack<br><br>";
		}
		// Socket attack is listed on its own line, colored by GameConfigUtils according to its
		// value.
		int atkBonus = this.getPropertyFromSlots(ATK);
		if (atkBonus != 0) {
			completeDescription += GameConfigUtils.formatGreenOrRedForValue(" Attack", atkBonus) + "<br>";
		}
		completeDescription += this.getStatDescription();
		// The empty check only matches when the description, stat text and both attack lines are
		// all empty; otherwise the trailing line break is cut off.
		if (completeDescription.equals("")) {
			completeDescription = "This item has no effect!\n";
		} else {
			completeDescription = completeDescription.substring(0, completeDescription.length()-4);
		}
		return completeDescription;
	} 

}
