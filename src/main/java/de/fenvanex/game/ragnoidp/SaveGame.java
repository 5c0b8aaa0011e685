/*
 * Holds a serializable snapshot of the player: current field, ground position, experience, HP,
 * base stats, equipped items, bag and storage. The constructors only copy references, but the
 * item-returning getters do work on every call. For the weapon, its slots and every item in bag or
 * storage, they first migrate items whose property table is null by moving legacy single stat
 * fields into it. They then reattach a bitmap looked up by item name through
 * GameWorld.world.resources. These getters therefore need GameWorld.world to exist, and they
 * mutate the stored items in place.
 */
package de.fenvanex.game.ragnoidp;

import java.io.Serializable;

public class SaveGame  implements Serializable{

	/**
	 * Java serialization compares this value when reading a stored save, so changing it makes
	 * saves written under the old value unreadable.
	 */
	private static final long serialVersionUID = 4900943970320388202L;

	private String mFieldName;
	private String mPlayerName;
	private Point mPlayerGroundPositionOnField;
	
	private int mPlayerExp;
	private int mPlayerHP;
	private int mPlayerStr;
	private int mPlayerVit;
	private int mPlayerAgi;
	private int mPlayerDex;
	private int mPlayerLuk;
	
	private ItemWeapon mPlayerWeapon;
	private ItemAccessory mPlayerAccessory;
	private ItemArmor mPlayerArmor;
	
	private Bag mPlayerBag;
	private Bag mPlayerStorage;
	
	/**
	 * Variant without armor: mPlayerArmor stays null, so getPlayerArmor returns null for a save
	 * built this way.
	 */
	public SaveGame(String pFieldName, String pPlayerName, Point pPlayerGroundPositionOnField,
			int pPlayerExp, int pPlayerHP, int pPlayerStr, int pPlayerVit, int pPlayerAgi,
			int pPlayerDex, int pPlayerLuk, ItemWeapon pPlayerWeapon, ItemAccessory pPlayerAccessory,
			ItemAccessory pPlayerAccessoryRight, Bag pPlayerBag, Bag pPlayerStorage) {

		mFieldName = pFieldName;
		mPlayerName = pPlayerName;
		mPlayerGroundPositionOnField = pPlayerGroundPositionOnField;
		
		mPlayerExp = pPlayerExp;
		mPlayerHP = pPlayerHP;
		
		mPlayerStr = pPlayerStr;
		mPlayerVit = pPlayerVit;
		mPlayerAgi = pPlayerAgi;
		mPlayerDex = pPlayerDex;
		mPlayerLuk = pPlayerLuk;
		
		mPlayerWeapon = pPlayerWeapon;
		mPlayerAccessory = pPlayerAccessory;
		
		mPlayerBag = pPlayerBag;
		mPlayerStorage = pPlayerStorage;
	}
	
	/**
	 * constructor for the saved game that also stores the player's armor
	 */
	public SaveGame(String pFieldName, String pPlayerName, Point pPlayerGroundPositionOnField,
			int pPlayerExp, int pPlayerHP, int pPlayerStr, int pPlayerVit, int pPlayerAgi,
			int pPlayerDex, int pPlayerLuk, ItemWeapon pPlayerWeapon, ItemAccessory pPlayerAccessory,
			ItemArmor pPlayerArmor, Bag pPlayerBag, Bag pPlayerStorage) {


		mFieldName = pFieldName;
		mPlayerName = pPlayerName;
		mPlayerGroundPositionOnField = pPlayerGroundPositionOnField;
		
		mPlayerExp = pPlayerExp;
		mPlayerHP = pPlayerHP;
		
		mPlayerStr = pPlayerStr;
		mPlayerVit = pPlayerVit;
		mPlayerAgi = pPlayerAgi;
		mPlayerDex = pPlayerDex;
		mPlayerLuk = pPlayerLuk;
		
		mPlayerWeapon = pPlayerWeapon;
		mPlayerAccessory = pPlayerAccessory;
		mPlayerArmor = pPlayerArmor;
		
		mPlayerBag = pPlayerBag;
		mPlayerStorage = pPlayerStorage;
	}

	public Point getPlayerGroundPositionOnField() {
		return mPlayerGroundPositionOnField;
	}

	public String getFieldName() {
		return mFieldName;
	}

	public String getPlayerName() {
		return mPlayerName;
	}

	public int getPlayerExp() {
		return mPlayerExp;
	}

	public int getPlayerHP() {
		return mPlayerHP;
	}

	public int getPlayerStr() {
		return mPlayerStr;
	}

	public int getPlayerVit() {
		return mPlayerVit;
	}

	public int getPlayerAgi() {
		return mPlayerAgi;
	}

	public int getPlayerDex() {
		return mPlayerDex;
	}

	public int getPlayerLuk() {
		return mPlayerLuk;
	}

	/**
	 * Returns the equipped weapon after migrating it and each non-null slotted item and reloading
	 * their bitmaps, or null when no weapon is equipped. Repeated calls reload the bitmaps again.
	 */
	public ItemWeapon getPlayerWeapon() {
		if( mPlayerWeapon != null ) {
			
			if( mPlayerWeapon.isPropertyNull() ) {
				
				convertItem( mPlayerWeapon );
			}
			
			// Runs for converted and unconverted weapons alike; only the stat migration depends on
			// isPropertyNull.
			mPlayerWeapon.mBitmap = GameWorld.world.resources.loadBitmapFromResources( mPlayerWeapon.mName );

			// Null slot entries are skipped, so a weapon with free slots needs no special
			// handling.
			for( Item slotableItem: mPlayerWeapon.mSlots ) {
				
				if( slotableItem != null ) {
					
					if( slotableItem.isPropertyNull() ) {
						
						convertItem( slotableItem );
					}
					
					slotableItem.mBitmap = GameWorld.world.resources.loadBitmapFromResources( slotableItem.mName );
				}
			}
		}

		return mPlayerWeapon;
	}

	/**
	 * Accessories only get their bitmap reattached; unlike weapons and bag items, they are never
	 * passed through convertItem.
	 */
	public ItemAccessory getPlayerAccessory() {
		
		if( mPlayerAccessory != null ) {
			
			mPlayerAccessory.mBitmap = GameWorld.world.resources.loadBitmapFromResources( mPlayerAccessory.mName );
		}
		
		return mPlayerAccessory;
	}
	
	// moves the old single stat fields of an item into its property table
	private void convertItem( Item pItem ) {
		
		// Callers only invoke this when isPropertyNull is true, so the table is created before any
		// setProperty call. Each legacy field is copied only when nonzero and then cleared, so
		// afterwards the value lives in the table alone. Example: mStr 3 and mAtk 0 yield a single
		// STR entry of 3, with mStr reset to 0 and no ATK entry.
		pItem.createProperty();
		
		if( pItem.mStr != 0 ) {
			pItem.setProperty( Item.STR, pItem.mStr );
			pItem.mStr = 0;
		}

		if( pItem.mAgi != 0 ) {
			pItem.setProperty( Item.AGI, pItem.mAgi );
			pItem.mAgi = 0;
		}
		
		if( pItem.mVit != 0 ) {
			pItem.setProperty( Item.VIT, pItem.mVit );
			pItem.mVit = 0;
		}
		
		if( pItem.mDex != 0 ) {
			pItem.setProperty( Item.DEX, pItem.mDex );
			pItem.mDex = 0;
		}
		
		if( pItem.mLuk != 0 ) {
			pItem.setProperty( Item.LUK, pItem.mLuk );
			pItem.mLuk = 0;
		}
		
		if( pItem.mHP != 0 ) {
			pItem.setProperty( Item.HP, pItem.mHP );
			pItem.mHP = 0;
		}
		
		if( pItem.mAtk != 0 ) {
			pItem.setProperty( Item.ATK, pItem.mAtk );
			pItem.mAtk = 0;
		}
		
		if( pItem.mDefByVit != 0 ) {
			pItem.setProperty( Item.DEF_BY_VIT, pItem.mDefByVit );
			pItem.mDefByVit = 0;
		}
		
		if( pItem.mDefByPercent != 0 ) {
			pItem.setProperty( Item.DEF_BY_PERCENT, pItem.mDefByPercent );
			pItem.mDefByPercent = 0;
		}
		
		if( pItem.mHit != 0 ) {
			pItem.setProperty( Item.HIT, pItem.mHit );
			pItem.mHit = 0;
		}
		
		if( pItem.mFlee != 0 ) {
			pItem.setProperty( Item.FLEE, pItem.mFlee );
			pItem.mFlee = 0;
		}
		
		if( pItem.mCritRate != 0 ) {
			pItem.setProperty( Item.CRIT_RATE, pItem.mCritRate );
			pItem.mCritRate = 0;
		}
		
		if( pItem.mCritMulti != 0 ) {
			pItem.setProperty( Item.CRIT_MULTI, pItem.mCritMulti );
			pItem.mCritMulti = 0;
		}
		
		if( pItem.mAspd != 0 ) {
			pItem.setProperty( Item.ASPD, pItem.mAspd );
			pItem.mAspd = 0;
		}
		
		if( pItem.mWspd != 0 ) {
			pItem.setProperty( Item.WSPD, pItem.mWspd );
			pItem.mWspd = 0;
		}
	}

	/**
	 * Armor gets its bitmap reattached but no stat migration; the result is null for saves made
	 * with the armor-less constructor.
	 */
	public ItemArmor getPlayerArmor(){
		if( mPlayerArmor != null ) {
			mPlayerArmor.mBitmap = GameWorld.world.resources.loadBitmapFromResources( mPlayerArmor.mName );
		}

		return mPlayerArmor;
	}

	/**
	 * Walks every non-null bag item: migrate it if needed, reload its bitmap, and for weapons do
	 * the same for their slotted items. A null bag is returned as is.
	 */
	public Bag getPlayerBag() {
		if( mPlayerBag != null ) {
			for( Item item: mPlayerBag.mItems ) {
				
				if( item != null ) {
					
					if( item.isPropertyNull() ) {
						
						convertItem( item );
					}
					
					item.mBitmap = GameWorld.world.resources.loadBitmapFromResources( item.mName );

					// Exact class comparison: only items whose runtime class is ItemWeapon itself
					// get their slots visited, not subclasses of it.
					if( item.getClass().equals( ItemWeapon.class )) {
						
						ItemWeapon weapon = (ItemWeapon) item;
						
						for( Item slotableItem: weapon.mSlots ) {
							
							if( slotableItem != null ) {
								
								if( slotableItem.isPropertyNull() ) {
									
									convertItem( slotableItem );
								}
								
								slotableItem.mBitmap = GameWorld.world.resources.loadBitmapFromResources( slotableItem.mName );
							}
						}
					}
				}
			}
		}
		return mPlayerBag;
	}

	/**
	 * Same processing as getPlayerBag, applied to the storage bag.
	 */
	public Bag getPlayerStorage() {
		if( mPlayerStorage != null ) {
			for( Item item: mPlayerStorage.mItems ) {
				
				if( item != null ) {
					
					if( item.isPropertyNull() ) {
						
						convertItem( item );
					}
					
					item.mBitmap = GameWorld.world.resources.loadBitmapFromResources( item.mName );

					if( item.getClass().equals( ItemWeapon.class )) {
						
						ItemWeapon weapon = (ItemWeapon) item;
						
						for( Item slotableItem: weapon.mSlots ) {
							
							if( slotableItem != null ) {
								
								if( slotableItem.isPropertyNull() ) {
									
									convertItem( slotableItem );
								}
								
								slotableItem.mBitmap = GameWorld.world.resources.loadBitmapFromResources( slotableItem.mName );
							}
						}
					}
				}
			}
		}

		return mPlayerStorage;
	}
}
