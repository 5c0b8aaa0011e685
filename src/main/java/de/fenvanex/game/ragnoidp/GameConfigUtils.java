/*
 * Gathers static helpers for the game: HTML snippets that colour stat values, hit tests of touch
 * or tap points against rectangles and bitmap bounds, the physical screen diagonal, weighted
 * random loot for two container items, and mapping of scroll item names to skill names. The two
 * loot tables are filled once in the static block and are only read afterwards, by getRandomItem.
 * The skill-name constants are the same strings that getScrollNameD returns, so callers can
 * compare its result against them.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.util.HashMap;

public class GameConfigUtils
{
	/**
	 * Skill names as used by the game; getScrollNameD turns each "Scroll of …" item name into one
	 * of these.
	 */
	public static final String SCROLL_DOUBLE_STRIKE = "Double Strike";
	public static final String SCROLL_MAGNUS_STRIKE = "Magnus Strike";
	public static final String SCROLL_BASH = "Bash";
	public static final String SCROLL_LIFE_THIRST = "Life Thirst";
	public static final String SCROLL_VITAL_STRIKE = "Vital Strike";
	public static final String SCROLL_CASU_ICTUS = "Casu Ictus";
	public static final String SCROLL_MIGHTY_BASH = "Mighty Bash";
	public static final String SCROLL_CRITICAL_STRIKE = "Critical Strike";
	public static final String SCROLL_PROVOKE = "Provoke";
	public static final String SCROLL_DEMONS_STRIKE = "Demon's Strike";
	
	public static final String PLUS = "+";
	
	/**
	 * Maps an item name to a relative drop weight, not a percentage: an item's chance is its
	 * weight divided by the sum of all weights in the table.
	 */
	private static HashMap<String, Integer> itemsForOldMysticBox = new HashMap<String, Integer>();
	/**
	 * Weights for the Lost Bag drop; it also lists "Old Mystic Box" and "Lost Bag", so opening one
	 * container can yield another.
	 */
	private static HashMap<String, Integer> itemsForLostBag = new HashMap<String, Integer>();
	/**
	 * Runs once when the class is loaded, so both tables are complete before any call to
	 * getRandomItem.
	 */
	static
	{
		itemsForOldMysticBox.put("Big Heal Potion", 6500);
		itemsForOldMysticBox.put("Leaf of Breath", 4000);
		itemsForOldMysticBox.put("Old Mystic Box", 1200);
		itemsForOldMysticBox.put("Lost Bag", 2000);
		itemsForOldMysticBox.put("Speed Potion", 2000);
		itemsForOldMysticBox.put("Monster Branch", 350); 
		itemsForOldMysticBox.put("Deadly Branch", 100); 
		itemsForOldMysticBox.put("Master Elixir", 80);
		itemsForOldMysticBox.put("Lucky Elixir", 60);
		itemsForOldMysticBox.put("Scroll of Double Strikes", 400);
		itemsForOldMysticBox.put("Scroll of Bash", 400);
		itemsForOldMysticBox.put("Scroll of Magnus Strikes", 300);
		itemsForOldMysticBox.put("Scroll of Critical Strikes", 300);
		itemsForOldMysticBox.put("Scroll of Vital Strikes", 450);
		itemsForOldMysticBox.put("Scroll of Casu Ictus", 400);
		itemsForOldMysticBox.put("Scroll of Mighty Bash", 450);
		itemsForOldMysticBox.put("Scroll of Life Thirst", 420);
		itemsForOldMysticBox.put("Scroll of Provoke", 400);
		itemsForOldMysticBox.put("Crystal Piece", 220);
		itemsForOldMysticBox.put("Gold Coin", 120);
		itemsForOldMysticBox.put("Gold Nuggets", 220);
		itemsForOldMysticBox.put("Stone of Strength", 180);
		itemsForOldMysticBox.put("Stone of Vitality", 180);
		itemsForOldMysticBox.put("Stone of Agility", 180);
		itemsForOldMysticBox.put("Stone of Dexterity", 180);
		itemsForOldMysticBox.put("Stone of Luck", 200);
		itemsForOldMysticBox.put("Accuracy Gem", 200);
		itemsForOldMysticBox.put("Fallacy Gem", 200);
		itemsForOldMysticBox.put("Ametrin", 250);
		itemsForOldMysticBox.put("Erratic Pain", 200);
		itemsForOldMysticBox.put("Spiky Skin", 250);
		itemsForOldMysticBox.put("Claw of Minuris", 150);
		itemsForOldMysticBox.put("Eye of Minuris", 120);
		itemsForOldMysticBox.put("Emblem of Ragnaroth", 10);
		itemsForOldMysticBox.put("Egg Card", 400);
		itemsForOldMysticBox.put("Hard Egg Card", 390);
		itemsForOldMysticBox.put("Snake Egg Card", 385);
		itemsForOldMysticBox.put("Cocoon Card", 380);
		itemsForOldMysticBox.put("Popo Card", 350);
		itemsForOldMysticBox.put("Angry Popo Card", 330);
		itemsForOldMysticBox.put("Minu Card", 290);
		itemsForOldMysticBox.put("Snake Card", 270);
		itemsForOldMysticBox.put("Herbal Popo Card", 260);
		itemsForOldMysticBox.put("Vita Card", 230);
		itemsForOldMysticBox.put("Fungy Card", 210);
		itemsForOldMysticBox.put("Flamy Fungy Card", 200);
		itemsForOldMysticBox.put("Spook Card", 200);
		itemsForOldMysticBox.put("Fell Spook Card", 190);
		itemsForOldMysticBox.put("Dead Knight Card", 150);
		itemsForOldMysticBox.put("Evil Popo Card", 140);
		itemsForOldMysticBox.put("Rocky Fungy Card", 130);
		itemsForOldMysticBox.put("Popo Boss Card", 50);
		itemsForOldMysticBox.put("Minuris Card", 5);
		itemsForOldMysticBox.put("Vitress Card", 3);
		itemsForOldMysticBox.put("Fat Slick Card", 2);
		itemsForOldMysticBox.put("Big Fungy Boss Card", 2);
		itemsForOldMysticBox.put("Snake Lord Card", 2);
		itemsForOldMysticBox.put("Fungevil Card", 2);
		itemsForOldMysticBox.put("Boogoss Card", 1);
		itemsForOldMysticBox.put("Horoboo Card", 1);
		itemsForOldMysticBox.put("Deadarus Card", 1);
		itemsForOldMysticBox.put("Death Rock Card", 1);
		itemsForOldMysticBox.put("Wooden Stick", 250);
		itemsForOldMysticBox.put("Kitchen Knife", 230);
		itemsForOldMysticBox.put("Big Knife", 210);
		itemsForOldMysticBox.put("Snake Club", 170);
		itemsForOldMysticBox.put("Dark Sword", 150);
		itemsForOldMysticBox.put("Farmer's Sword", 140);
		itemsForOldMysticBox.put("Armor Breaker", 135);
		itemsForOldMysticBox.put("Green Sword of Life", 130);
		itemsForOldMysticBox.put("Agile Sword of Minuris", 130);
		itemsForOldMysticBox.put("Brutal Axe", 120);
		itemsForOldMysticBox.put("Quick Silver Dagger", 90);
		itemsForOldMysticBox.put("Fury Club", 100);
		itemsForOldMysticBox.put("Bone Crusher", 100);
		itemsForOldMysticBox.put("Sword of the Guard", 330);
		itemsForOldMysticBox.put("Sword of the Defender", 120);
		itemsForOldMysticBox.put("Golden Mace", 60);
		itemsForOldMysticBox.put("Ghostly Slaughterer", 50);
		itemsForOldMysticBox.put("Dark Sword", 45);
		itemsForOldMysticBox.put("Bloody Sword", 30);
		itemsForOldMysticBox.put("Ring of Double Strikes", 300);
		itemsForOldMysticBox.put("Ring of Magnus", 150);
		itemsForOldMysticBox.put("Ring of Bash", 130);
		itemsForOldMysticBox.put("Ring of Life", 120);
		itemsForOldMysticBox.put("Ring of Casu Ictus", 120); 
		itemsForOldMysticBox.put("Ring of Maghty Bash", 120);	
		itemsForOldMysticBox.put("Slimy Armor", 300);
		itemsForOldMysticBox.put("Rusty Armor", 150);
		itemsForOldMysticBox.put("Steel Armor", 130);
		itemsForOldMysticBox.put("Titan's Plate", 100);
		itemsForOldMysticBox.put("Hard Plate", 80);
		
		itemsForLostBag.put("Heal Potion", 3500);
		itemsForLostBag.put("Big Heal Potion", 3000);
		itemsForLostBag.put("Speed Potion", 2500);
		itemsForLostBag.put("Leaf of Breath", 1000);
		itemsForLostBag.put("Old Mystic Box", 2200);
		itemsForLostBag.put("Lost Bag", 1000);
		itemsForLostBag.put("Monster Branch", 920); 
		itemsForLostBag.put("Master Elixir", 50); 
		itemsForLostBag.put("Lucky Elixir", 50);
		itemsForLostBag.put("Scroll of Double Strikes", 400);
		itemsForLostBag.put("Scroll of Bash", 400);
		itemsForLostBag.put("Scroll of Magnus Strikes", 300);
		itemsForLostBag.put("Scroll of Critical Strikes", 300);
		itemsForLostBag.put("Scroll of Vital Strikes", 450);
		itemsForLostBag.put("Scroll of Casu Ictus", 400);
		itemsForLostBag.put("Scroll of Mighty Bash", 450);
		itemsForLostBag.put("Scroll of Life Thirst", 420);
		itemsForLostBag.put("Scroll of Provoke", 400);
		itemsForLostBag.put("Crystal Piece", 900);
		itemsForLostBag.put("Gold Coin", 520);
		itemsForLostBag.put("Gold Nuggets", 720);
		itemsForLostBag.put("Stone of Strength", 380);
		itemsForLostBag.put("Stone of Vitality", 380);
		itemsForLostBag.put("Stone of Agility", 380);
		itemsForLostBag.put("Stone of Dexterity", 380);
		itemsForLostBag.put("Stone of Luck", 380);
		itemsForLostBag.put("Accuracy Gem", 380);
		itemsForLostBag.put("Fallacy Gem", 380);
		itemsForLostBag.put("Ametrin", 380);
		itemsForLostBag.put("Erratic Pain", 200);
		itemsForLostBag.put("Spiky Skin", 250);
		itemsForLostBag.put("Claw of Minuris", 150);
		itemsForLostBag.put("Eye of Minuris", 120);
		itemsForLostBag.put("Wooden Stick", 250);
		itemsForLostBag.put("Kitchen Knife", 230);
		itemsForLostBag.put("Big Knife", 210);
		itemsForLostBag.put("Farmer's Sword", 140);
		itemsForLostBag.put("Snake Club", 140);
		itemsForLostBag.put("Machete", 110);
		itemsForLostBag.put("Quick Silver Dagger", 90);
		itemsForLostBag.put("Ring of Double Strikes", 200);
		itemsForLostBag.put("Ring of Magnus", 150);
		itemsForLostBag.put("Ring of Bash", 130);
		itemsForLostBag.put("Slimy Armor", 300);
		itemsForLostBag.put("Rusty Armor", 150);
		itemsForLostBag.put("Steel Armor", 130);
	}
	/**
	 * Returns an empty string for zero, so a caller can append the result unconditionally.
	 * Otherwise negatives get one colour and positives one of three tiers: with pHighValue false,
	 * 25 reaches the middle tier and 60 the top; with pHighValue true, 600 is middle, 1000 is
	 * still middle and only 1001 is top. The output is the number, then pText, bold inside a font
	 * tag, e.g. "+25 Str".
	 */
	public static String formatGreenOrRedForValue(String pText, int pValue, boolean pHighValue)
	{
		String rtn = "";
		String color = "#006400";
		if (pValue != 0)
		{
			if (pValue < 0)
			{
				color= "#980000";
			}
			else if (!pHighValue && pValue >= 50 || pHighValue && pValue > 1000)
			{
				color = "#891594";
			}
			else if (!pHighValue && pValue >= 20 || pHighValue && pValue >= 500)
			{
				color = "#1B35C4";
			}
			// Positives get an explicit "+" from minusOrPlusString, while negatives already carry
			// "-" from the int's own text.
			rtn = "<font color='" + color + "'><b>" + minusOrPlusString(pValue) + pValue + pText + "</b></font>";
		}
		return rtn;
	}
	
	/**
	 * Uses the low thresholds (20 and 50).
	 */
	public static String formatGreenOrRedForValue(String pText, int pValue)
	{
		return formatGreenOrRedForValue(pText, pValue, false);
	}
	
	/**
	 * A value above pLv gets the warning colour; a value equal to pLv stays gray. The text comes
	 * before the number, and there is no bold.
	 */
	public static String formatRedOrGrayForValue(String pText, int pValue, int pLv)
	{
		String color = "#808080";
		if (pValue > pLv)
		{
			color = "#980000";
		}
		return "<font color='" + color + "'>" + pText + pValue + "</font>";
	}
	
	/**
	 * pValue is taken as tenths of a second, divided as a float: 125 becomes "12.5 seconds!".
	 */
	public static String formatCompletedInSeconds(String pText, int pValue)
	{
		return "<font color='#000000'><b>" + pText + pValue / 10.0f + " seconds!</b></font>";
	}
	
	/**
	 * Zero and negative numbers both give an empty string.
	 */
	public static String minusOrPlusString(int pNumber)
	{
		return pNumber > 0?"+":"";
	}
	
	/**
	 * All four edges count as inside; a null event or null rectangle gives false instead of
	 * throwing.
	 */
	public static boolean clickedRect(MotionEvent pClickedPoint, RectF pRectToBeChecked)
	{
		 return pClickedPoint != null && pRectToBeChecked != null && pClickedPoint.getX() >= pRectToBeChecked.left && pClickedPoint.getX() <= pRectToBeChecked.right && pClickedPoint.getY() >= pRectToBeChecked.top && pClickedPoint.getY() <= pRectToBeChecked.bottom;
	}
	
	/**
	 * The box runs from the given position to position plus the bitmap's width and height, edges
	 * included; any null argument gives false.
	 */
	public static boolean clickedRect(MotionEvent pTouchedPoint, Point pPositionToCheck, Bitmap pBitmapToCheck)
	{
		 return pTouchedPoint != null && pPositionToCheck != null && pBitmapToCheck != null && pTouchedPoint.getX() >= pPositionToCheck.x && pTouchedPoint.getX() <= pPositionToCheck.x+pBitmapToCheck.getWidth() && pTouchedPoint.getY() >= pPositionToCheck.y && pTouchedPoint.getY() <= pPositionToCheck.y+pBitmapToCheck.getHeight();
	}
	
	/**
	 * Same test as the MotionEvent overload, but for a point whose x and y are read directly.
	 */
	public static boolean clickedRect(Point pTapPoint, Point pPositionToCheck, Bitmap pBitmapToCheck)
	{
		 return pTapPoint != null && pPositionToCheck != null && pBitmapToCheck != null && pTapPoint.x >= pPositionToCheck.x && pTapPoint.x <= pPositionToCheck.x+pBitmapToCheck.getWidth() && pTapPoint.y >= pPositionToCheck.y && pTapPoint.y <= pPositionToCheck.y+pBitmapToCheck.getHeight();
	}
	
	/**
	 * Computes the diagonal in inches by Pythagoras on the width and height in inches. For
	 * example, 1080 px at 480 dpi is 2.25 in and 1920 px at 480 dpi is 4 in, giving sqrt(5.0625 +
	 * 16) ≈ 4.59.
	 */
	public static float getScreenInches(DisplayMetrics pDisplayMetrics)
	{
	    // A null argument is replaced with a freshly built DisplayMetrics rather than throwing.
	    DisplayMetrics dm = pDisplayMetrics != null ? pDisplayMetrics : new DisplayMetrics();

	    // widthPixels is an int but xdpi is a float, so the division is done in floating point and
	    // keeps fractions.
	    double x = Math.pow(dm.widthPixels/dm.xdpi,2);
	    double y = Math.pow(dm.heightPixels/dm.ydpi,2);

	    double inches = Math.sqrt(x + y);

	    return (float) inches;
	}
	
	// Picks a key at random, weighted by its value in the chosen table
	public static String getRandomItem(String pForItem)
	{
		// Only "Old Mystic Box" and "Lost Bag" select a table.
		HashMap<String, Integer> items = null;
		if (pForItem.equals("Old Mystic Box"))
		{
			items = itemsForOldMysticBox;
		}
		else if (pForItem.equals("Lost Bag"))
		{
			items = itemsForLostBag;
		}
		// The total weight sets the range for the draw below.
		int sum = 0;
		for (String key : items.keySet())
		{
			sum += items.get(key); 
		}
		
		// Draws from 1 to sum inclusive, because nextInt(sum) gives 0 to sum−1 and 1 is added.
		int randomFromSum = GameWorld.mRandom.nextInt(sum)+1;
		int sumToRandom = 0;
		// Walks the same key order again and returns the first key whose running total reaches the
		// draw. With weights A=3 and B=1 (sum 4), draws 1–3 return A and a draw of 4 returns B.
		// Both loops see the same order because the map is not changed between them.
		for (String key : items.keySet())
		{
			sumToRandom+=items.get(key);
			if (sumToRandom >= randomFromSum)
			{
				return key;
			}
		}
		// Reached only if the running total never reaches the draw.
		return null;
	}
	
	/**
	 * Each "Scroll of …" name becomes the matching SCROLL_* skill name, e.g. "Scroll of Critical
	 * Strikes" gives "Critical Strike". Any other string is returned unchanged. The argument must
	 * not be null, because equals is called on it.
	 */
	public static String getScrollNameD(String pScrollName)
	{
		if (pScrollName.equals("Scroll of Double Strikes"))
		{
			pScrollName = "Double Strike";
		}
		else if (pScrollName.equals("Scroll of Magnus Strikes"))
		{
			pScrollName = "Magnus Strike";
		}
		else if (pScrollName.equals("Scroll of Bash"))
		{
			pScrollName = "Bash";
		}
		else if (pScrollName.equals("Scroll of Vital Strikes"))
		{
			pScrollName = "Vital Strike";
		}
		else if (pScrollName.equals("Scroll of Life Thirst"))
		{
			pScrollName = "Life Thirst";
		}
		else if (pScrollName.equals("Scroll of Casu Ictus"))
		{
			pScrollName = "Casu Ictus";
		}
		else if (pScrollName.equals("Scroll of Mighty Bash"))
		{
			pScrollName = "Mighty Bash";
		}
		else if (pScrollName.equals("Scroll of Critical Strikes"))
		{
			pScrollName = "Critical Strike";
		}
		else if (pScrollName.equals("Scroll of Provoke"))
		{
			pScrollName = "Provoke";
		}
		else if (pScrollName.equals("Demon's Strike!"))
		{
			pScrollName = "Demon's Strike";
		}
		return pScrollName;
	}
}
