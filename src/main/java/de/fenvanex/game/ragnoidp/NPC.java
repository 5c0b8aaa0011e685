/*
 * Holds the trade and service actions that non-player characters offer in dialogs, along with the
 * fixed names, option labels and reply texts those dialogs use. talk() prepares this NPC through
 * GameConfig, opens NPCActivity and marks itself as the world's active NPC. Every action that
 * costs items sends its price to pay(), which checks the whole price against the player's bag
 * before it takes anything. On a shortfall, pay() returns a "<count>x <name></b>!" fragment, which
 * callers either append to the "Come back when you got <b>" prefix or replace with a fixed reply.
 * On success, an action usually creates an item with GameConfig.createItem, adds it to
 * GameWorld.world.mPlayer.mBag, shows it through the world indicator and returns the reply text
 * for the dialog.
 */
package de.fenvanex.game.ragnoidp;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.Iterator;

public class NPC extends GameObject
{
   // new actions
   // [NAME_EDIT]
   // [PLAYER_NAME]
   // [SHOW_BAG]
   // [SHOW_STATS]
   
   // names
   protected static final String ATHOS = "Smith Athos";   
   public static final String FREWO = "Frewo";   
   public static final String RINO = "Rino";   
   protected static final String RUFUS = "Rufus";   
   protected static final String WIREN = "Wiren";   
   protected static final String NAME_EDIT = "[NAME_EDIT]";
   protected static final String ERATO = "Erato";
   protected static final String ADELIA = "Adelia";
   protected static final String HURT_POPO = "Hurt Popo";
   protected static final String BALEENG = "Merchant Baleeng";
   protected static final String CARDEA = "Cardea";
   protected static final String RIKK = "Rikk";
   protected static final String OTES = "Otes";
   
   // actions
   protected static final String ACTION_SHOW_BAG = "[SHOW_BAG]";
   protected static final String ACTION_SHOW_STATS = "[SHOW_STATS]";
   /**
    * Same text as the prefix that several actions below build inline before appending pay()'s
    * missing-item fragment, which closes the bold tag.
    */
   protected static final String ACTION_NO_ITEM_X = "Come back when you got <b>";
   protected static final String ACTION_OPTION_ENTER_TEXT = "Enter text";
   protected static final String ACTION_OPTION_UPGRADE = "Yes, do it!";
   protected static final String ACTION_OPTION_HEAL = "Heal me!";
   protected static final String ACTION_OPTION_GET_RUFUS_HAMMER = "Yes!";
   protected static final String ACTION_OPTION_SMELT_GOLD_COINS = "?x Gold Coins";
   protected static final String ACTION_OPTION_SMELT_GOLD_NUGGETS = "100x Gold Nuggets";
   protected static final String ACTION_OPTION_SHOP_BALEENG = "Shop Baleeng";
   protected static final String ACTION_OPTION_GET_MACHETE = "Of course!";
   protected static final String ACTION_OPTION_SHOP_FREWO = "Shop Frewo";
   protected static final String ACTION_OPTION_RESET = "Reset";
   protected static final String ACTION_OPTION_UNSLOT = "Remove!";
   protected static final String ACTION_OPTION_NOTHING = "Nothing!";
   protected static final String ACTION_OPTION_TRANSFORM_STONES = "Here it is!";
   protected static final String ACTION_OPTION_DEMONS_HAND = "Create it!";
   protected static final String ACTION_OPTION_START_QUEST = "Start";
   protected static final String ACTION_OPTION_DONT_HAVE = "No, not yet!";
   protected static final String ACTION_OPTION_STORAGE_PUT = "Insert Items ";
   protected static final String ACTION_OPTION_STORAGE_TAKE = " Take Items  ";
   
   protected static final String ACTION_OPTION_ADD_NAME = " OK ";
   protected static final String ACTION_OPTION_NO = "  No  ";
   
   // results 
   protected static final String ACTION_RESULT_WEAPON_UPGRADE_RESET = "Oh no!!! I broke all upgrades... I'm sorry.";
   protected static final String ACTION_RESULT_SUCCESS = "Yeah!! It worked!";
   protected static final String ACTION_RESULT_NO_WEAPON = "You have to equip a weapon first!";
   protected static final String ACTION_RESULT_HEALED = "Your health is renerated now!";
   protected static final String ACTION_RESULT_NO_GOLD_COINS = "You don't have enough <b>Gold Coins</b>!";
   protected static final String ACTION_RESULT_NO_GOLD_NUGGETS = "You don't have enough <b>Gold Nuggets</b>!";
   protected static final String ACTION_RESULT_VERY_GOOD_HERE = "Very good! Here you are!";
   protected static final String ACTION_RESULT_RESETED = "A wise decision!";
   protected static final String ACTION_RESULT_DENIED = "Ok, come back later!";
   protected static final String ACTION_RESULT_NOT_COMPLETE = "No sorry you don't have what I need!";
   protected static final String ACTION_RESULT_NO_STONES = "You don't have enough useless <b>Stones</b>! Bring me three slotable <b>Stones</b> without effects.";
   protected static final String ACTION_RESULT_NEW_STONE = "Very good!! I created a new stone for you. Look in your bag!";
   /**
    * The reply embeds the same bracketed token as PLAYER_NAME, so anything that substitutes that
    * token also works on this text.
    */
   protected static final String ACTION_RESULT_NAME_CHANGED = "Yeah right ... [PLAYER_NAME]";

   protected static final String PLAYER_NAME = "[PLAYER_NAME]";

   protected static final String STORAGE_CHEST = "Storage Chest";
   protected static final String ALTAR_RESET = "Altar of Hebe";

   protected boolean mIsRandomText;
	
	public String[] mText;
	
	/**
	 * Only passes its arguments to GameObject; the dialog fields are not set here.
	 */
	public NPC( String pName, Point pGroundPositionOnField, Bitmap pBitmap, int pStatus )
	{
		super( pName, pGroundPositionOnField, pBitmap, pStatus );
	}

   protected void talk()
   {
      // The NPC is configured before the dialog activity starts, so its settings are in place by
      // the time the dialog is launched.
      GameConfig.configureNpc( 
         this );
      Intent intentNpcDialog = new Intent(GameWorld.world.getContext(), NPCActivity.class);
      GameWorld.world.getContext().startActivity(intentNpcDialog);
      
      // Stores this NPC in the shared world state as the active one, replacing any earlier NPC
      // stored there.
      GameWorld.world.mActiveNPC = this;
   }
   
   
   // ============================================
   // Shared NPC Actions
   // ======================================
   
   protected String upgradeWeapon( ItemWeapon pWeapon ) {
      String result = null;

      if (pWeapon == null)
      {
         result = ACTION_RESULT_NO_WEAPON;
      }
      else
      {
         String[] itemName = { "Crystal Piece", "Gold Coin" };
         int[] itemAmount = { 1, 1 };

         String resultItemsMissing = pay(itemName, itemAmount, null, null);
         if (resultItemsMissing != null)
         {
            result = "Come back when you got <b>" + resultItemsMissing;
         }
         else
         {
            // Success chance is 80 plus total luck divided by 6 and rounded, for example luck 30
            // plus bonus 6 gives 36/6 = 6, so 86 percent. Math.round(14.5f) is 15, so a total of
            // 87 already reaches the cap of 95.
            int upgradeSuccessChance = Math.round((GameWorld.world.mPlayer.mLuk+GameWorld.world.mPlayer.mLukBonus) / 6f)+80;
            if (upgradeSuccessChance > 95) upgradeSuccessChance = 95;
            
            int random = GameWorld.mRandom.next1to100();
            // A roll at or below the chance adds 5 to the weapon's hard attack. Any higher roll
            // sets hard attack to 0 and so wipes out every earlier upgrade.
            if (random <= upgradeSuccessChance)
            {
               pWeapon.mHardAtk += 5;
               result = ACTION_RESULT_SUCCESS;
            }
            else
            {
               pWeapon.mHardAtk = 0;
               result = ACTION_RESULT_WEAPON_UPGRADE_RESET;
            }
         }

      }
      return result;
   }
   
   
   /**
    * Costs ten Gold Nuggets and restores health to its maximum whatever the current value is.
    */
   protected String healPlayer()
   {
      String result = null;
      
      String[] itemName = { "Gold Nuggets" };
      int[] itemAmount = { 10 };

      String resultItemsMissing = pay(itemName, itemAmount, null, null);

      if (resultItemsMissing != null)
      {
         result = ACTION_RESULT_NO_GOLD_NUGGETS;
      }
      else
      {
         // Shows the healed amount before health is restored, because after the assignment below
         // the difference would be 0 (max 200, current 150 shows "50").
         GameWorld.world.mWorldIndicator.displayNewAction( Integer.toString( GameWorld.world.mPlayer.mHpMax - GameWorld.world.mPlayer.mHpIs), 
            GameWorld.mPaintGreenHeal, 
            GameWorld.world.mPlayer, 
            WorldIndicator.EFFECT_POP );
         
         GameWorld.world.mPlayer.mHpIs = GameWorld.world.mPlayer.mHpMax;
         result = ACTION_RESULT_HEALED;
      }      
      
      return result;
   }
   
   /**
    * Needs three separate bag entries that are effect-free stones. The count is taken per entry,
    * not from mAmount, so one entry holding three stones is not enough.
    */
   public String transformStones()
   {
      String result = null;
      
      Item item = null;
      ItemSlotable stone1 = null;
      ItemSlotable stone2 = null;
      ItemSlotable stone3 = null;
      
      for (Iterator<Item> iterator = GameWorld.world.mPlayer.mBag.mItems.iterator(); 
         iterator.hasNext(); )
      {
         item = iterator.next();
         if ( item.mName.equals("Stone of Strength") ||
              item.mName.equals("Stone of Vitality") ||
              item.mName.equals("Stone of Agility") ||
              item.mName.equals("Stone of Dexterity") ||
              item.mName.equals("Stone of Luck"))
         {
            // The cast assumes that every item with one of these five names is an ItemSlotable,
            // otherwise a ClassCastException is thrown.
            ItemSlotable stone = (ItemSlotable) item;
            // Only stones whose five stat properties are all zero count, so stones already made by
            // this method (which carry +3) are never consumed again.
            if (stone.getProperty(Item.STR) == 0 &&
                  stone.getProperty(Item.VIT) == 0 &&
                  stone.getProperty(Item.AGI) == 0 &&
                  stone.getProperty(Item.DEX) == 0 &&
                  stone.getProperty(Item.LUK) == 0 )
            {
               if (stone1 == null)
               {
                  stone1 = stone;
               }
               else if (stone2 == null)
               {
                  stone2 = stone;
               }
               else if (stone3 == null)
               {
                  stone3 = stone;
                  // The scan stops at the third match so that later stones in the bag are left
                  // alone.
                  break;
               }
            }
         }
      }
      
      // If stone3 is still null, fewer than three qualifying entries were found and nothing is
      // changed or consumed.
      if (stone3 == null)
      {
         result = ACTION_RESULT_NO_STONES;
      }
      else
      {
         // Each switch case maps one draw to one of the five stone names, and the chosen stone
         // gets +3 in the matching stat below.
         int random = GameWorld.mRandom.nextInt(5);
         String stoneName = null;
         switch (random)
         {
            case 0 :
               stoneName = "Stone of Strength";
               break;
            case 1 :
               stoneName = "Stone of Vitality";
               break;
            case 2 :
               stoneName = "Stone of Agility";
               break;
            case 3 :
               stoneName = "Stone of Dexterity";
               break;
            case 4 :
               stoneName = "Stone of Luck";
               break;
            default:
               break;
         }
         Item stone = GameConfig.createItem(
            stoneName, 
            null,
            STATUS_BAGGED);
         
         // These checks compare by reference and match because stoneName always holds one of the
         // string literals from the switch above. The literals here and there must be kept
         // identical.
         if (stoneName == "Stone of Strength")
         {
            stone.setProperty(Item.STR, stone.getProperty(Item.STR) + 3);
         }
         else if (stoneName == "Stone of Vitality")
         {
            stone.setProperty(Item.VIT, stone.getProperty(Item.VIT) + 3);
         }
         else if (stoneName == "Stone of Agility")
         {
            stone.setProperty(Item.AGI, stone.getProperty(Item.AGI) + 3);
         }
         else if (stoneName == "Stone of Dexterity")
         {
            stone.setProperty(Item.DEX, stone.getProperty(Item.DEX) + 3);
         }
         else if (stoneName == "Stone of Luck")
         {
            stone.setProperty(Item.LUK, stone.getProperty(Item.LUK) + 3);
         }
         
         // The new stone goes into the bag before the three source stones are reduced, and each
         // source entry loses exactly one.
         GameWorld.world.mPlayer.mBag.addItemToBag(stone);
         stone1.removeAmount(1);
         stone2.removeAmount(1);
         stone3.removeAmount(1);
         
         GameWorld.world.mWorldIndicator.displayNewMessage( stone );
         
         result = ACTION_RESULT_NEW_STONE;
      }
      
      return result;
   }
   
   
   /**
    * Asks for a Stone of Luck with exactly 5 LUK, two Crystal Pieces, a Sword of the Guard and
    * three Gold Coins, and pays through the property-matching path of pay().
    */
   public String getRufusHammer()
   {
      String result = null;

      String[] itemName = { "Stone of Luck", "Crystal Piece", "Sword of the Guard", "Gold Coin" };
      int[] itemAmount = { 1, 2, 1, 3 };
      // The Stone of Luck must carry exactly 5 in LUK; the other entries pass 0 for
      // property 0.
      int[] itemProperty = { Item.LUK, 0, 0, 0 };
      int[] itemPropertyValue= { 5, 0, 0, 0 };

      String resultItemsMissing = pay(itemName, itemAmount, itemProperty, itemPropertyValue);
      
      if (resultItemsMissing != null)
      {
         result = "Come back when you got <b>" + resultItemsMissing;
      }
      else
      {
         Item hammerOfRufus = GameConfig.createItem(
            "Hammer of Rufus", 
            null,
            STATUS_BAGGED);
         GameWorld.world.mPlayer.mBag.addItemToBag(hammerOfRufus);
         GameWorld.world.mWorldIndicator.displayNewMessage( hammerOfRufus );
         result = ACTION_RESULT_VERY_GOOD_HERE;
      }
      
      return result;
   }
   

   /**
    * Costs ten Big Heal Potions, one Crystal Piece and one Monster Branch.
    */
   public String getMachete()
   {
      String result = null;

      String[] itemName = { "Big Heal Potion", "Crystal Piece", "Monster Branch", };
      int[] itemAmount = { 10, 1 , 1 };

      String resultItemsMissing = pay(itemName, itemAmount, null, null);
      if (resultItemsMissing != null)
      {
         result = "Come back when you got <b>" + resultItemsMissing;
      }
      else
      {
         Item machete = GameConfig.createItem(
            "Machete", 
            null,
            STATUS_BAGGED);
         GameWorld.world.mPlayer.mBag.addItemToBag(machete);
         GameWorld.world.mWorldIndicator.displayNewMessage( machete );
         result = ACTION_RESULT_VERY_GOOD_HERE;
      }

      return result;
   }
   
   
   public String smeltGoldCoins()
   {
      String result = null;
      
      Item goldNuggets = GameWorld.world.mPlayer.mBag.hasItem("Gold Nuggets");
      int possibleGoldCoins = 0;
      if (goldNuggets != null)
      {
         // Integer division after subtracting one, so 250 nuggets give 249/100 = 2 coins, while
         // exactly 100 nuggets give 0 and are refused.
         possibleGoldCoins = ((goldNuggets.mAmount - 1) / 100);
      }

      if (possibleGoldCoins == 0)
      {
         result = ACTION_RESULT_NO_GOLD_NUGGETS;
      }
      else
      {
         String[] itemName = { "Gold Nuggets" };
         // The charge is the coin count times 100 plus one, for example 201 nuggets for 2 coins,
         // which leaves 49 of 250.
         int[] itemAmount = { possibleGoldCoins * 100 + 1 };


         String resultItemsMissing = pay(itemName, itemAmount, null, null);
         if (resultItemsMissing != null)
         {
            result = ACTION_RESULT_NO_GOLD_NUGGETS;
         }
         else
         {
            Item goldCoins = GameConfig.createItem(
               "Gold Coin", 
               null,
               STATUS_BAGGED);
            // One Gold Coin item is created and its amount is set to the whole count instead of
            // adding several items.
            goldCoins.mAmount = possibleGoldCoins;
            GameWorld.world.mPlayer.mBag.addItemToBag(goldCoins);
            GameWorld.world.mWorldIndicator.displayNewMessage( goldCoins );

            result = ACTION_RESULT_SUCCESS;
         }
      }
      
      return result;
   }
   
   /**
    * Trades one Gold Coin for a single Gold Nuggets item with amount 99.
    */
   public String smeltGoldNuggets()
   {
      String result = null;
      
      String[] itemName = { "Gold Coin" };
      int[] itemAmount = { 1 };

      String resultItemsMissing = pay(itemName, itemAmount, null, null);
      if (resultItemsMissing != null)
      {
         result = ACTION_RESULT_NO_GOLD_COINS;
      }
      else
      {
         Item goldcoins = GameConfig.createItem(
            "Gold Nuggets", 
            null,
            STATUS_BAGGED);
         goldcoins.mAmount = 99;
         GameWorld.world.mPlayer.mBag.addItemToBag(goldcoins);
         GameWorld.world.mWorldIndicator.displayNewMessage( goldcoins );

         result = ACTION_RESULT_SUCCESS;
      }
      
      return result;
   }
   
   /**
    * Returns false only when the price cannot be paid, and in that case the bag is unchanged and
    * no sound plays.
    */
   public boolean buyItem( ShopItem pShopItem )
   {
      boolean result = true;
      
      // A shop item can be priced in any item name through mCurrency, and pay() treats it like any
      // other cost.
      String[] itemName = { pShopItem.mCurrency };
      int[] itemAmount = { pShopItem.mPrice };

      String resultItemsMissing = pay(itemName, itemAmount, null, null);
      if (resultItemsMissing != null)
      {
         result = false;
      }
      else
      {
         Item purchase = GameConfig.createItem(
            pShopItem.mName, 
            null,
            STATUS_BAGGED);
         // Amounts of 1 or less leave the amount that createItem gives.
         if (pShopItem.mAmount > 1)
         {
            purchase.mAmount = pShopItem.mAmount;
         }
         GameWorld.world.mPlayer.mBag.addItemToBag(purchase);
         GameWorld.world.mWorldIndicator.displayNewMessage( purchase );
         GameWorld.world.mSound.playSound( Sound.BUY_SELL );

         result = true;
      }
      
      return result;
   }
   
   /**
    * Costs 20 Gold Coins and 20 Leaves of Breath, then sets all five base stats to 1.
    */
   public String resetStats()
   {
      String result = null;
      
      String[] itemName = { "Gold Coin", "Leaf of Breath" };
      int[] itemAmount = { 20, 20 };

      String resultItemsMissing = pay(itemName, itemAmount, null, null);
      if (resultItemsMissing != null)
      {
         result = "Come back when you got <b>" + resultItemsMissing + "</b>!";
      }
      else
      {
         GameWorld.world.mPlayer.mStr = 1;
         GameWorld.world.mPlayer.mVit = 1;
         GameWorld.world.mPlayer.mAgi = 1;
         GameWorld.world.mPlayer.mDex = 1;
         GameWorld.world.mPlayer.mLuk = 1;
         // Derived values depend on the base stats, so they have to be worked out again after the
         // reset.
         GameWorld.world.mPlayer.calculateProperties();

         GameWorld.world.mWorldIndicator.displayNewMessage( "Woahha!!!" );
         result = ACTION_RESULT_RESETED;
      }
      
      return result;
   }
   
   /**
    * Costs ten Gold Coins and needs an equipped weapon, which is checked before anything is paid.
    */
   public String unslot()
   {
      String result = null;
      if (GameWorld.world.mPlayer.mWeapon == null)
      {
         result = ACTION_RESULT_NO_WEAPON;
      }
      else
      {
         String[] itemName = { "Gold Coin" };
         int[] itemAmount = { 10 };
         
         String resultItemsMissing = pay(itemName, itemAmount, null, null);
         if (resultItemsMissing != null)
         {
            result = "Come back when you got <b>" + resultItemsMissing;
         }
         else
         {
            // Each filled slot has its item moved into the bag with its bag position reset, and
            // the slot is cleared. Empty slots are skipped.
            for ( int index = 0; 
               index < GameWorld.world.mPlayer.mWeapon.mSlots.length; 
               index++ )
            {
               Item item = GameWorld.world.mPlayer.mWeapon.mSlots[ index ];
               if ( item != null )
               {
                  GameWorld.world.mPlayer.mBag.addItemToBag( item );
                  item.resetPositionInBag();
                  GameWorld.world.mPlayer.mWeapon.mSlots[ index ] = null;
               }
            }
            
            // Recalculated after the slots are emptied because the slotted items no longer affect
            // the player.
            GameWorld.world.mPlayer.calculateProperties();
            result = ACTION_RESULT_SUCCESS + " Hm, ok ... actually it always works.";
         }

      }
      
      return result;
   }
   
   /**
    * Asks for twelve different boss dolls, the Emblem of Ragnaroth, three Deadly Branches and 66
    * Gold Coins.
    */
   public String createDemonsHand()
   {
      String result = null;
      
      String[] itemName = { "Popo Boss Doll", "Minuris Doll", "Vitress Doll", "Fat Slick Doll", 
         "Big Fungy Boss Doll", "Boogoss Doll", "Horoboo Doll", "Fungevil Doll", "Snake Lord Doll", 
         "Deadarus Doll", "Death Rock Doll", "Ragnaroth Doll", 
         "Emblem of Ragnaroth", "Deadly Branch", "Gold Coin" };
      
      // Amounts pair with itemName by index, so both arrays must keep the same order and length.
      int[] itemAmount = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 66 };
      
      String resultItemsMissing = pay(itemName, itemAmount, null, null);
      if (resultItemsMissing != null)
      {
         result = "Come back when you got <b>" + resultItemsMissing;
      }
      else
      {
         Item item = GameConfig.createItem(
            "Demon's Hand", 
            null,
            STATUS_BAGGED);
         item.mAmount = 100;
         
         GameWorld.world.mPlayer.mBag.addItemToBag(item);
         GameWorld.world.mWorldIndicator.displayNewMessage( item );
         result = "Great! Here take it!";
      }
      
      return result;
   }
   
   /**
    * The arrays are parallel by index. When pItemProperty is given, pItemPropertyValue must cover
    * the same indexes. Returns null when the whole price has been removed.
    */
   private String pay(String[] pItemName, int[] pItemAmount, int[] pItemProperty, int[] pItemPropertyValue)
   {
      // chek for items
      for (int index = 0; index < pItemName.length; index++)
      {
         // check if items exist in amounts

         Item item = null;
         // With property arrays, the first bag entry that has both the name and the exact property
         // value is used, and entries with other values are passed over.
         if (pItemProperty != null)
         {
            for (Iterator<Item> iterator = GameWorld.world.mPlayer.mBag.mItems.iterator(); 
               iterator.hasNext(); )
            {
               Item bagItem = iterator.next();
               if (bagItem.mName.equals(pItemName[index]))
               {
                  if (bagItem.getProperty(pItemProperty[index]) == pItemPropertyValue[index])
                  {
                     item = bagItem;
                     break;
                  }
               }
            }
         }
         else
         {
            item = GameWorld.world.mPlayer.mBag.hasItem(pItemName[index]);
         }
         
         
         // Returns at the first shortfall, before the removal loop, so a partly affordable price
         // takes nothing. For example, missing coins give "66x Gold Coin</b>!".
         if ((item == null) ||
            (item != null && item.mAmount < pItemAmount[index]))
         {
            return 
                  pItemAmount[index] + 
                  "x " + 
                  pItemName[index]
                     + "</b>!";
         }
      }
      
      // remove items
      for (int index = 0; index < pItemName.length; index++)
      {
         if (pItemProperty != null)
         {
            // only a matching item is charged, a missing one is skipped
            for (Iterator<Item> iterator = GameWorld.world.mPlayer.mBag.mItems.iterator(); 
               iterator.hasNext(); )
            {
               Item bagItem = iterator.next();
               if (bagItem.mName.equals(pItemName[index]))
               {
                  if (bagItem.getProperty(pItemProperty[index]) == pItemPropertyValue[index])
                  {
                     bagItem.removeAmount(pItemAmount[index]);
                     break;
                  }
               }
            }
         }
         else
         {
            // The first loop has already found this item for the same name, so the lookup here is
            // expected to succeed again.
            GameWorld.world.mPlayer.mBag.hasItem(pItemName[index]).removeAmount(pItemAmount[index]);
         }
      }
      
      return null;
   }
   
   
}
