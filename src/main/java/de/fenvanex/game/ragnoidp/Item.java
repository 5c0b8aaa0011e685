/*
 * Defines a game item that can lie on the field or sit in the player's bag, and carries up to ten
 * numeric properties keyed by the int codes declared below. Properties are written with
 * setProperty and read with getProperty. getStatDescription and getDescription turn them into text
 * broken with <br>, and getItemValue and getItemValueTotal turn them into a price that sell pays
 * out as Gold Nuggets. While the item is dropped, update ages it and hands it to the field for
 * removal once it has lain there too long. Several methods use the static GameWorld.world
 * instance, so it must exist before they run.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.Serializable;

public class Item extends GameObject implements Serializable {

	private static final long serialVersionUID = 4503030449011430894L;

	/**
	 * Item names that getItemValue and other code compare against mName.
	 */
	public static final String CRYSTAL_PIECE = "Crystal Piece";
	
	public static final String QUEST_VOUCHER = "Quest Voucher";
	public static final String GOLD_NUGGETS = "Gold Nuggets";
	public static final String GOLD_COIN = "Gold Coin";

	/**
	 * getItemValue prices every doll name in this group at a flat 100.
	 */
	public static final String POPO_BOSS_DOLL = "Popo Boss Doll";
	public static final String MINURIS_DOLL = "Minuris Doll";
	public static final String VITRESS_DOLL = "Vitress Doll";
	public static final String FAT_SLICK_DOLL = "Fat Slick Doll";
	public static final String SNAKE_LORD_DOLL = "Snake Lord Doll";
	public static final String BOOGOSS_DOLL = "Boogoss Doll";
	public static final String HOROBOO_DOLL = "Horoboo Doll";
	public static final String BIG_FUNGY_BOSS_DOLL = "Big Fungy Boss Doll";
	public static final String FUNGEVIL_DOLL = "Fungevil Doll";
	public static final String DEATH_ROCK_DOLL = "Death Rock Doll";
	public static final String DEADARUS_DOLL = "Deadarus Doll";
	public static final String RAGNAROTH_DOLL = "Ragnaroth Doll";	
	
	public static final int TYPE_INDIVIDUAL = 0;
	public static final int TYPE_STACKABLE = 1;

	/**
	 * Starts at (-1,0), the same value that resetPositionInBag restores.
	 */
	public Point mBitmapPositionInBag = new Point(-1,0);
	/**
	 * Stack count: removeAmount decrements it, and getItemValueTotal multiplies the price by it
	 * when it is above 1.
	 */
	public int mAmount = 1;
	/**
	 * Starts at -1, but every constructor overwrites it with its pType argument.
	 */
	public int mType = -1;

	/**
	 * update removes the item only once mTimeOnGround is strictly greater than this limit.
	 */
	private static final int MAX_TIME_ON_GROUND = 60;

	private float mTimeOnGround;

	/**
	 * Property codes for setProperty and getProperty. None of them is 0, because setProperty
	 * treats a key of 0 as an empty slot.
	 */
	public static final int REQ_LV = 1;
	public static final int STR = 2;
	public static final int AGI = 3;
	public static final int VIT = 4;
	public static final int DEX = 5;
	
	public static final int LUK = 6;
	public static final int HP = 7;
	public static final int ATK = 8;
	public static final int DEF_BY_VIT = 9;
	public static final int DEF_BY_PERCENT = 10;
	public static final int HIT = 11;
	public static final int FLEE = 12;
	public static final int CRIT_RATE = 13;
	public static final int CRIT_MULTI = 14;
	public static final int ASPD = 15;
	public static final int WSPD = 16;
	public static final int EXP_RATE = 17;
	public static final int DROP_RATE = 18;
	public static final int HP_BY_PERCENT = 19;
	public static final int ATK_BY_PERCENT = 20;
	public static final int HP_RECOVERY = 51; //in percent
	public static final int REDUCE_CRIT_DMG = 50;
	
	public static final int AUTO_SKILL_DOUBLE_STRIKE = 30;
	public static final int AUTO_SKILL_MAGNUS_STRIKE = 31;
	public static final int AUTO_SKILL_BASH = 32;
	public static final int AUTO_SKILL_LIFE_THIRST = 33;
	public static final int AUTO_SKILL_CASU_ICTUS = 34;
	public static final int AUTO_SKILL_MIGHTY_BASH = 35;
	
	public static final int AGI_FOR_8LUK = 70;
	public static final int VIT_FOR_10LUK = 71;
	public static final int LUK_FOR_10VIT = 72;
	
	public static final int DROP_BIG_HEAL_POTION = 200;
	public static final int DROP_OLD_MYSTIC_BOX = 201;
	
	public static final int QUEST_VOUCHER_20_POPOS = 100;
	
	public static final int ASPD_UP_BY_50 = 90;
	public static final int ASPD_DOUBLE = 91;
	
	
	/**
	 * properties:
	 * 1 - reqLvForUse
	 * 2 - str
	 * 3 - agi
	 * 4 - vit
	 * 5 - dex
	 * 6 - luk
	 * 7 - hp
	 * 8 - atk. See atk by percent too
	 * 9 - def by vit
	 * 10 - def percent
	 * 11 - hit
	 * 12 - flee
	 * 13 - critical rate percent
	 * 14 - critical damage percent
	 * 15 - aspd
	 * 16 - wspd
	 * 17 - exp rate
	 * 18 - drop rate
	 * 19 - hp by percent
	 * 20 - atk by percent
	 * 
	 * 30 - automatic skill - double strike
	 * 31 - automatic skill - magnus strike
	 * 32 - automatic skill - bash
	 * 33 - automatic skill - life thirst
	 * 34 - automatic skill - casu ictus
	 * 35 - automatic skill - mighty bash
	 * 50 - reduce critical damage percent
	 * 51 - hp recovery
	 * 
	 * Specials:
	 * 70 - agi for 8 luk
	 * 71 - vit for 10 luk
	 * 72 - luk for 10 vit
	 * 
	 * 90 - chance of an attack speed boost
	 * 91 - chance of double attack speed
	 * 100 - complete quest in x seconds
	 * 200 - drop rate of big heal potion
	 * 201 - drop rate of old mystic box
	 * 
	 * */
	private int[] propertyKey = new int[10];
	/**
	 * Parallel to propertyKey: propertyValue[i] belongs to propertyKey[i]. A key of 0 marks a free
	 * slot, so an item holds at most ten distinct properties.
	 */
	private int[] propertyValue = new int[10];
	/**
	 * A plain field, separate from the REQ_LV property. getStatDescription and getItemValueTotal
	 * read this field and never call getProperty(REQ_LV).
	 */
	protected int mReqLvForUse;

	protected int mStr;
	protected int mAgi;
	protected int mVit;
	protected int mDex;
	protected int mLuk;
	protected int mHP;
	protected int mAtk;
	protected int mDefByVit;
	protected int mDefByPercent;
	protected int mHit;
	protected int mFlee;
	protected int mCritRate;
	protected int mCritMulti;
	protected int mAspd;
	protected int mWspd;
	protected int mExpRate;
	protected int mDropRate;
	protected int mMisc1;
	protected int mMisc2;
	protected int mMisc3;
	protected int mMisc4;
	protected int mMisc5;
	protected int mMisc6;
	protected int mMisc7;
	protected int mMisc8;
	protected int mMisc9;
	protected int mMisc10;
	protected int mMisc11;
	protected int mMisc12;
	protected int mMisc13;
	protected int mMisc14;
	protected int mMisc15;
	protected int mMisc16;
	protected int mMisc17;
	protected int mMisc18;
	protected int mMisc19;
	protected int mMisc20;

	/**
	 * Defaults to the empty string, which getDescription checks for to decide whether to print a
	 * leading text block.
	 */
	public String mDescription = "";
	protected boolean isNew = true;

	public Item(String pName, Point pGroundPositionOnField, Bitmap pBitmap, int pStatus, int pType) {
		super(pName, pGroundPositionOnField, pBitmap,pStatus);
		mType = pType;
	}

	public Item(String pName, Point pGroundPositionOnField, Bitmap pBitmap, int pStatus, int pType, boolean pFlat) {
		super(pName, pGroundPositionOnField, pBitmap, pStatus, pFlat);
		mType = pType;
	}

	/**
	 * Only STATUS_DROPPED ages the item. Once the accumulated time passes MAX_TIME_ON_GROUND, the item
	 * is handed to the field for removal; the time is summed in the same unit as pElapsedMillis.
	 */
	@Override
	public void update(double pElapsedMillis) {

		super.update(pElapsedMillis);

		// STATUS_DROPPED: lying on the ground
		if (mStatus == STATUS_DROPPED) {
			// Accumulates only while the item is dropped. Picking the item up stops the counting
			// but does not reset the total.
			mTimeOnGround += pElapsedMillis;

			// An item named "Lost Bag" is exempt and stays on the ground however long it lies
			// there.
			if (mTimeOnGround > MAX_TIME_ON_GROUND && !mName.equals("Lost Bag"))
				GameWorld.world.mGameField.mItemToRemove = this;

		}
	}

	/**
	 * Items are drawn only while lying on the ground (STATUS_DROPPED). In a bag or equipped, nothing is
	 * drawn here.
	 */
	@Override
	public void draw(Canvas pCanvas) {
		if (mStatus == STATUS_DROPPED)
			super.draw(pCanvas);
	}

	public void setProperty(int pWhat, int pValue) {
		// Writes into the first slot that is either free or already holds pWhat, so setting the
		// same key again overwrites its value. If all ten slots hold other keys, the value is not
		// stored.
		for (int i = 0; i < 10; i++) {
			if (propertyKey[i] == 0 || propertyKey[i] == pWhat) { // prevent duplicates
				propertyKey[i] = pWhat;
				propertyValue[i] = pValue;
				break;
			}
		}
	}

	/**
	 * Reports whether either property array is missing, so a caller can call createProperty before
	 * using setProperty or getProperty.
	 */
	public boolean isPropertyNull() {
		return (propertyKey == null || propertyValue == null);
	}

	/**
	 * Allocates fresh arrays, which discards every property the item had.
	 */
	public void createProperty() {
		propertyKey = new int[10];
		propertyValue = new int[10];
	}

	public int getProperty(int pWhat) {
		int value;
		// Returns the value from the first slot whose key matches, or 0 if none matches. A missing
		// property and a stored 0 therefore read the same way.
		for (int i = 0; i < 10; i++) {
			if (propertyKey[i] == pWhat) {
				value = propertyValue[i];
				return value;
			}
		}

		return 0;
	}

	public String getStatDescription() {

		// Builds one line per nonzero property, in the fixed order below, and ends each line with
		// <br>. Flat ATK is not listed here because getDescription adds it first.
		String text = "";
		
		int value;

		value = getProperty(ATK_BY_PERCENT);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% Attack", value) + "<br>";

		
		value = getProperty(STR);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Str", value) + "<br>";

		value = getProperty(VIT);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Vit", value) + "<br>";

		value = getProperty(AGI);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Agi", value) + "<br>";

		value = getProperty(DEX);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Dex", value) + "<br>";

		value = getProperty(LUK);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Luk", value) + "<br>";

		value = getProperty(HP_BY_PERCENT);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% HP", value) + "<br>";

		value = getProperty(HP);
		// HP and HP recovery use the three-argument overload with true. The other stats use the
		// two-argument form.
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" HP", value, true) + "<br>";
		
		value = getProperty(HP_RECOVERY);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% HP recovery", value, true) + "<br>";

		value = getProperty(AGI_FOR_8LUK);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Agi for 8 Luk", value) + "<br>";

		value = getProperty(VIT_FOR_10LUK);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Vit for 10 Luk", value) + "<br>";

		value = getProperty(LUK_FOR_10VIT);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Luk for 10 Vit", value) + "<br>";

		value = getProperty(DEF_BY_VIT);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Defense", value) + "<br>";

		value = getProperty(DEF_BY_PERCENT);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% Defense", value) + "<br>";

		value = getProperty(HIT);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Hit", value) + "<br>";

		value = getProperty(FLEE);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Dodge", value) + "<br>";

		value = getProperty(CRIT_RATE);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% Critical Rate", value) + "<br>";

		value = getProperty(CRIT_MULTI);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% Critical Damage", value) + "<br>";

		value = getProperty(ASPD);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Attack Speed", value) + "<br>";

		value = getProperty(WSPD);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Walk Speed", value) + "<br>";

		value = getProperty(AUTO_SKILL_DOUBLE_STRIKE);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% chance for Double Strike", value) + "<br>";
		
		value = getProperty(AUTO_SKILL_MAGNUS_STRIKE);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% chance for Magnus Strike", value) + "<br>";

		value = getProperty(AUTO_SKILL_BASH);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% chance for Bash", value) + "<br>";
		
		value = getProperty(AUTO_SKILL_LIFE_THIRST);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% chance for Life Thirst", value) + "<br>";

		value = getProperty(AUTO_SKILL_CASU_ICTUS);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% chance for Casu Ictus", value) + "<br>";
		
		value = getProperty(AUTO_SKILL_MIGHTY_BASH);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% chance for Mighty Bash", value) + "<br>";
		
		value = getProperty(REDUCE_CRIT_DMG);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% reduction of critcal damage", value) + "<br>";

		
		
		value = getProperty(DROP_BIG_HEAL_POTION);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% extra chance to gain Big Heal Potion", value) + "<br>";

		value = getProperty(DROP_OLD_MYSTIC_BOX);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% extra chance to gain Old Mystic Box", value) + "<br>";

		
		value = getProperty(ASPD_UP_BY_50);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% chance for Attack Speed boost", value) + "<br>";
		
		value = getProperty(ASPD_DOUBLE);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue("% chance for double Attack Speed", value) + "<br>";
		
		
		value = getProperty(EXP_RATE);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Exp Rate", value) + "<br>";

		value = getProperty(DROP_RATE);
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Drop Rate", value) + "<br>";
		

		value = getProperty(QUEST_VOUCHER_20_POPOS);
		// The quest voucher value is shown through formatCompletedInSeconds instead of the
		// green/red stat format.
		if (value != 0) text += GameConfigUtils.formatCompletedInSeconds("20 Popos killed in ", value) + "<br>";
		
		// The required level is formatted against the player's current level and is preceded by an
		// extra <br> to set it apart.
		if (mReqLvForUse != 0)
			text += "<br>" + GameConfigUtils.formatRedOrGrayForValue(
					"Requires Lv. ", mReqLvForUse, GameWorld.world.mPlayer.mLv) + "<br>";

		return text;
	}

	public String getDescription() {

		String text = "";

		// A custom description comes first and is separated from the stat lines by two breaks.
		if (!mDescription.equals(""))
			text = mDescription + "<br><br>";

		//basic for weapons
		int value = getProperty(ATK);
		// Flat Attack is placed before the stat lines, so it is the first stat shown.
		if (value != 0) text += GameConfigUtils.formatGreenOrRedForValue(" Attack", value) + "<br>";

		text += getStatDescription();

		// Every non-empty text ends in "<br>", so the last 4 characters are cut off. For example,
		// "Sword<br><br> Attack 5<br>" becomes "Sword<br><br> Attack 5". An item with no
		// description and no properties gets the fallback sentence instead.
		if (text.equals(""))
			text = "This item has no effect!\n";
		else
			text = text.substring(0, text.length() - 4);

		return text;
	}

	public boolean removeAmount(int pAmountToRemove) {
		// Asking for more than the stack holds changes nothing and returns false. With mAmount 3,
		// removing 3 leaves 0, destroys the item through GameWorld and returns true, while
		// removing 4 returns false.
		if (pAmountToRemove <= mAmount) {
			mAmount = mAmount - pAmountToRemove;
			if (mAmount == 0)
				GameWorld.world.destroyItem(this);
			return true;
		} else
			return false;
	}


	public void vanishFromGround() {
		// Removes the item from both the field's dropped-item list and mDrawGravity.
		GameWorld.world.mGameField.mDroppedItems.remove(this);
		GameWorld.world.mDrawGravity.removeGameObject(this);
	}

	public void resetPositionInBag() {
		mBitmapPositionInBag.x = -1;
		mBitmapPositionInBag.y = 0;
	}

	public int getItemValueTotal() {
		// Starts from the per-unit value in getItemValue, adds class-specific extras, scales by
		// stack size and clamps to a minimum of 1.
		float total = 0;
		total = total + getItemValue(this);
		
		// getClass().equals matches only these exact classes, not their subclasses. Weapons add
		// mHardAtk and mReqLvForUse, while accessories and armor add only mReqLvForUse.
		if (getClass().equals(ItemWeapon.class)) {
			ItemWeapon item = (ItemWeapon) this;
			total = total + item.mHardAtk;
			total = total + item.mReqLvForUse;
		}
		else if (getClass().equals(ItemAccessory.class)) {
			ItemAccessory item = (ItemAccessory) this;
			total = total + item.mReqLvForUse;			
		}
		else if (getClass().equals(ItemArmor.class)) {
			ItemArmor item = (ItemArmor) this;
			total = total + item.mReqLvForUse;			
		}
		
		// For example, a Heal Potion worth 0.3 in a stack of 5 totals 1.5, which Math.round turns
		// into 2.
		if (mAmount > 1) {
			total = total * mAmount;
		}
		
		// A single Heal Potion at 0.3 is raised to 1, so no item is ever worth 0.
		if (total < 1) total = 1;
		return Math.round(total);
	}
	
	/**
	 * Checks fixed item names in order and returns the first matching flat price. Any other item
	 * is priced by a weighted sum of its properties.
	 */
	public static float getItemValue(Item item) {

		// scrolls
		if (
				item.mName.equals("Scroll of Double Strikes") ||
				item.mName.equals("Scroll of Bash") ||
				item.mName.equals("Scroll of Magnus Strikes") ||
				item.mName.equals("Scroll of Vital Strikes") ||
				item.mName.equals("Scroll of Critical Strikes")  || 
				item.mName.equals("Scroll of Provoke") ||
				item.mName.equals("Scroll of Life Thirst") ||
				item.mName.equals("Scroll of Casu Ictus") ||
				item.mName.equals("Scroll of Mighty Bash")
		)		
			return (float) 0.1; 
		
		// low potions
		if (item.mName.equals("Heal Potion") ||
				item.mName.equals("Blue Four Leaf Clover")
		)
			return (float) 0.3;

		// BIG HEAL POTION slightly more value
		if (item.mName.equals("Big Heal Potion")
		)
			return (float) 2;

		// speed potion, lost bag and monster branch
		if (item.mName.equals("Speed Potion") ||
				item.mName.equals("Lost Bag") ||
				item.mName.equals("Monster Branch")
		)
			return (float) 10;

		// statboosters are more valuable
		if (item.mName.equals("Leaf of Breath") 
		)
			return (float) (1 + 10 + 1);
		
		
		// old mystic box, crystal piece
		if (item.mName.equals("Old Mystic Box") ||
				item.mName.equals(ItemAccessory.CRYSTAL_PIECE)
				)
			return (float) (20);

		// deadly branch, master and lucky elixir
		if (item.mName.equals("Deadly Branch") ||
				item.mName.equals("Master Elixir") ||
				item.mName.equals("Lucky Elixir") 
				)
			return (float) (50);

		
		// dolls
		if (item.mName.equals(POPO_BOSS_DOLL) || 
				item.mName.equals(MINURIS_DOLL) || 
				item.mName.equals(VITRESS_DOLL) ||
				item.mName.equals(FAT_SLICK_DOLL) ||
				item.mName.equals(SNAKE_LORD_DOLL) ||
				item.mName.equals(BOOGOSS_DOLL) ||
				item.mName.equals(HOROBOO_DOLL) ||
				item.mName.equals(BIG_FUNGY_BOSS_DOLL) ||
				item.mName.equals(FUNGEVIL_DOLL) ||
				item.mName.equals(DEATH_ROCK_DOLL) ||
				item.mName.equals(DEADARUS_DOLL) ||
				item.mName.equals(RAGNAROTH_DOLL)
				)
			return 100;
		
		
		// The sum uses int arithmetic, so the divided terms truncate. For example, STR 2 and HP 40
		// give 2*3 + 40/20 = 8, while HP 19 alone adds 19/20 = 0.
		int value = (item.getProperty(STR) * 3
				+ item.getProperty(VIT) * 3
				+ item.getProperty(AGI) * 3
				+ item.getProperty(DEX) * 3
				+ item.getProperty(LUK) * 3
				+ item.getProperty(HP) / 20
				+ item.getProperty(ATK) / 5
				+ item.getProperty(DEF_BY_VIT)
				+ item.getProperty(DEF_BY_PERCENT) * 4
				+ item.getProperty(HIT) / 2
				+ item.getProperty(FLEE) / 2
				+ item.getProperty(CRIT_RATE) * 3
				+ item.getProperty(CRIT_MULTI) * 2
				+ item.getProperty(ASPD) * 7
				+ item.getProperty(WSPD) / 2
				+ item.getProperty(EXP_RATE) * 140
				+ item.getProperty(DROP_RATE) * 160
				+ item.getProperty(ATK_BY_PERCENT) * 2

				+ item.getProperty(HP_BY_PERCENT) * 2
				
				+ item.getProperty(AUTO_SKILL_DOUBLE_STRIKE) * 5
				+ item.getProperty(AUTO_SKILL_MAGNUS_STRIKE) * 5
				+ item.getProperty(AUTO_SKILL_BASH) * 5
				+ item.getProperty(AUTO_SKILL_LIFE_THIRST) * 5
				+ item.getProperty(AUTO_SKILL_CASU_ICTUS) * 5
				+ item.getProperty(AUTO_SKILL_MIGHTY_BASH) * 5
				
				+ item.getProperty(REDUCE_CRIT_DMG) * 2
				
				+ item.getProperty(HP_RECOVERY) * 2
				
				+ item.getProperty(AGI_FOR_8LUK) * 10
				+ item.getProperty(LUK_FOR_10VIT) * 8
				
				+ item.getProperty(ASPD_UP_BY_50) * 45
				+ item.getProperty(ASPD_DOUBLE) * 100
				+ item.getProperty(VIT_FOR_10LUK) * 12
				
				+ item.getProperty(DROP_BIG_HEAL_POTION) * 5
				+ item.getProperty(DROP_OLD_MYSTIC_BOX) * 50);

		return value;
	}

	protected void sell() {
		// The price is taken before the item is destroyed, and it includes the whole stack.
		int value = getItemValueTotal();
		    
		// The payment is a single Gold Nuggets item whose mAmount equals the price, created
		// already in bagged status.
		Item gold = GameConfig.createItem(GOLD_NUGGETS, null, STATUS_BAGGED);
		gold.mAmount = value;
		GameWorld.world.mPlayer.mBag.addItemToBag(gold);
		
	    // Destroys the whole item whatever its mAmount, since the price above already covered the
	    // full stack.
	    GameWorld.world.destroyItem(this);

		GameWorld.world.mSound.playSound(Sound.BUY_SELL);
	}
	

	@Override
	public String toString() {
		// Produces class name, item name, ground position and amount joined by colons, for example
		// "Item:Heal Potion:<position>:3".
		return getClass().getSimpleName() + ":" + mName + ":" + mGroundPositionOnField + ":" + mAmount;
	}

}
