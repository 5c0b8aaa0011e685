/*
 * Turns drawable resources into Bitmap objects for a tile-based game and keeps most of them cached
 * for reuse. Creature sprites are built on demand into 21-slot arrays indexed by pose and
 * direction, one array per creature kind. The Knight's array lives in a player map and all other
 * kinds in a monster map, so cleanMonsterBitmaps can recycle and drop monsters while the player's
 * sprites stay usable. Field tile sets are decoded afresh on each request, and getGameFieldCells
 * turns them into a grid of cells by reading every map value as an index into the tile set. Single
 * object and item images go through a long name lookup into a lazily created cache. Every decode
 * ends in one of the static createBitmap helpers, which paint a drawable onto a new bitmap of a
 * chosen pixel format.
 */
package de.fenvanex.game.ragnoidp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Array;
import java.util.HashMap;

/**
 * Holds one Resources handle plus three caches that live as long as the instance. The caches are
 * plain HashMaps with no locking of their own, so calls from several threads at once need outside
 * coordination.
 */
public class GameResources
{
	/**
	 * 8 bits per channel including alpha, 4 bytes per pixel. Public, so callers of the static
	 * createBitmap helpers can pass it as well as the two formats below.
	 */
	public final static Bitmap.Config BITMAP_CONFIG_ARGB_8888 = Bitmap.Config.ARGB_8888;
	/**
	 * 4 bits per channel including alpha, 2 bytes per pixel. Creature sprites and object images
	 * use it, keeping transparency at half the memory of ARGB_8888; a 64 by 64 sprite takes 64 *
	 * 64 * 2 = 8192 bytes instead of 16384.
	 */
	public final static Bitmap.Config BITMAP_CONFIG_ARGB_4444 = Bitmap.Config.ARGB_4444;
	/**
	 * 5, 6 and 5 bits for red, green and blue with no alpha channel, 2 bytes per pixel. Field
	 * tiles use it, so they carry no transparency.
	 */
	public final static Bitmap.Config BITMAP_CONFIG_RGB_565 = Bitmap.Config.RGB_565;
	
	/**
	 * Source of every drawable decoded by the instance methods, which hand it to the static
	 * helpers on each call. Set once in the constructor and never replaced.
	 */
	private Resources mResources;
	
	/**
	 * Cache for single object and item images, keyed by name or by a shared key such as "Card". It
	 * stays null until the first loadBitmapFromResources(String) call creates it, and load()
	 * depends on that having happened.
	 */
	private HashMap<String, Bitmap> mGameObjectBitmaps;
	/**
	 * Holds sprite arrays for the player kind, filled only under the key "Knight". It is kept
	 * apart from the monster map, so cleanMonsterBitmaps never recycles these bitmaps.
	 */
	private HashMap<String, Bitmap[]> mPlayerBitmaps;
	/**
	 * Holds 21-slot sprite arrays for every other creature kind, keyed by the canonical name of
	 * each branch in the creature loader. Alias names such as "Popo Boss" share the entry of
	 * "Popo". cleanMonsterBitmaps recycles the contents and empties the map.
	 */
	private HashMap<String, Bitmap[]> mMonsterBitmaps;
	
	
	/**
	 * mFieldBitmaps - Array with field cell Bitmaps.
	 */
	private Bitmap[] mFieldBitmaps;
	
	/**
	 * Constructor.
	 * 
	 * @param pResources
	 */
	public GameResources(Resources pResources)
	{
		// Only the resources handle and the two creature maps are set here. The object cache is
		// created on first use and the field tile set on the first getGameFieldCells call, so
		// nothing is decoded while constructing.
		mResources = pResources;
		
		// Created up front because the creature loader calls get() on it with no null check on its
		// very first call.
		mPlayerBitmaps = new HashMap<String, Bitmap[]>();
		
		// Created eagerly for the same reason, and because cleanMonsterBitmaps iterates it.
		// Cleaning before any monster was loaded just walks an empty key set.
		mMonsterBitmaps = new HashMap<String, Bitmap[]>();
	}
	
	/**
	 * loadBitmapsFromResources - Load bitmaps of alive objects from game resources.
	 * 
	 * @param pAliveGameObject - Alive object.
	 * @return Array with bitmaps of alive object.
	 */
	public Bitmap[] loadBitmapsFromResources(AliveObject pAliveGameObject)
	{
		// Picks a branch by exact, case-sensitive match on the object's mName. The first request
		// for a kind builds its sprite array, and later requests return the cached array. Every
		// array has 21 slots: 0-7 are standing and 8-15 are moving, each as a base plus a
		// direction 0-7. Slot 16 is dying and 17-20 are hitting. For example, a creature moving in
		// direction 2 uses slot 8 + 2 = 10. The returned array is the cached instance itself,
		// shared by every object of that kind, so any write into it is seen by all.
		Bitmap[] result = null;

		// ARGB_4444 keeps an alpha channel, so the transparent surroundings of each sprite survive
		// the paint into the new bitmap.
		Bitmap.Config bitmapConfig = BITMAP_CONFIG_ARGB_4444;
		
		// The Knight is the only kind stored in mPlayerBitmaps. This first test dereferences mName
		// directly, so a null object or a null name throws NullPointerException here, before any
		// branch runs.
		if(pAliveGameObject.mName.equals("Knight"))
		{
			// A null result means the kind was never built or its entry was removed. The array is
			// created, stored and only then filled in place, so the map entry is the very array
			// being populated below.
			if(mPlayerBitmaps.get("Knight") == null)
			{
				// Sized 21 to fit the fixed slot layout. Every kind uses the same size, so any
				// creature's array can be indexed the same way.
				mPlayerBitmaps.put("Knight", new Bitmap[21]);
				
				// Five distinct standing images cover directions 0 (up) to 4 (down). The Knight
				// and Dead Knight are the only kinds with separate up, right and down images.
				mPlayerBitmaps.get("Knight")[0] = createBitmap(mResources, R.drawable.knight_stand_up, bitmapConfig);
				mPlayerBitmaps.get("Knight")[1] = createBitmap(mResources, R.drawable.knight_stand_up_right, bitmapConfig);
				mPlayerBitmaps.get("Knight")[2] = createBitmap(mResources, R.drawable.knight_stand_right, bitmapConfig);
				mPlayerBitmaps.get("Knight")[3] = createBitmap(mResources, R.drawable.knight_stand_right_down, bitmapConfig);
				mPlayerBitmaps.get("Knight")[4] = createBitmap(mResources, R.drawable.knight_stand_down, bitmapConfig);
				
				// Directions 5 to 7 reuse the images of 3, 2 and 1, so slot d takes slot 8 - d;
				// direction 6 shows the same Bitmap as direction 2. No mirrored copy is made here;
				// the same Bitmap object is simply stored twice.
				mPlayerBitmaps.get("Knight")[5] = mPlayerBitmaps.get("Knight")[3];
				mPlayerBitmaps.get("Knight")[6] = mPlayerBitmaps.get("Knight")[2];
				mPlayerBitmaps.get("Knight")[7] = mPlayerBitmaps.get("Knight")[1];
				
				// Moving images follow the standing pattern one block of 8 later. Slots 8 to 12
				// hold five distinct images for directions 0 to 4.
				mPlayerBitmaps.get("Knight")[8] = createBitmap(mResources, R.drawable.knight_move_up, bitmapConfig);
				mPlayerBitmaps.get("Knight")[9] = createBitmap(mResources, R.drawable.knight_move_up_right, bitmapConfig);
				mPlayerBitmaps.get("Knight")[10] = createBitmap(mResources, R.drawable.knight_move_right, bitmapConfig);
				mPlayerBitmaps.get("Knight")[11] = createBitmap(mResources, R.drawable.knight_move_right_down, bitmapConfig);
				mPlayerBitmaps.get("Knight")[12] = createBitmap(mResources, R.drawable.knight_move_down, bitmapConfig);
				
				// Slots 13 to 15 alias 11, 10 and 9, so moving slot 8 + d for d in 5..7 takes slot
				// 8 + (8 - d). For example, direction 7 gives slot 15, which holds slot 9.
				mPlayerBitmaps.get("Knight")[13] = mPlayerBitmaps.get("Knight")[11];
				mPlayerBitmaps.get("Knight")[14] = mPlayerBitmaps.get("Knight")[10];
				mPlayerBitmaps.get("Knight")[15] = mPlayerBitmaps.get("Knight")[9];
				
				// Slot 16 is one dying image with no per-direction variants.
				mPlayerBitmaps.get("Knight")[16] = createBitmap(mResources, R.drawable.knight_dead, bitmapConfig);
				
				// Only two hit images are decoded. Slots 17 and 18 get them, and 19 and 20 reuse
				// them in reverse order, so the whole 21-slot array rests on 13 distinct bitmaps.
				mPlayerBitmaps.get("Knight")[17] = createBitmap(mResources, R.drawable.knight_hit_up_right, bitmapConfig);
				mPlayerBitmaps.get("Knight")[18] = createBitmap(mResources, R.drawable.knight_hit_right_down, bitmapConfig);
				mPlayerBitmaps.get("Knight")[19] = mPlayerBitmaps.get("Knight")[18];
				mPlayerBitmaps.get("Knight")[20] = mPlayerBitmaps.get("Knight")[17];
			}
			
			// Read back from the map, so the first call and every cached call return the same
			// instance.
			result = mPlayerBitmaps.get("Knight");
			
		}else
			if (pAliveGameObject.mName.equals("Dead Knight")
					|| pAliveGameObject.mName.equals("Deadarus"))
		{
			// Dead Knight and Deadarus share one entry under the key "Dead Knight". Whichever of
			// the two is requested first builds it, and the other reuses it.
			if(mMonsterBitmaps.get("Dead Knight") == null)
			{
				mMonsterBitmaps.put("Dead Knight", new Bitmap[21]);
				
				// The same knight drawables as the player's are decoded again into new Bitmap
				// objects instead of being taken from mPlayerBitmaps. The monster entry therefore
				// owns its own bitmaps, and cleanMonsterBitmaps can recycle them while the
				// Knight's stay drawable.
				mMonsterBitmaps.get("Dead Knight")[0] = createBitmap(mResources, R.drawable.knight_stand_up, bitmapConfig);
				mMonsterBitmaps.get("Dead Knight")[1] = createBitmap(mResources, R.drawable.knight_stand_up_right, bitmapConfig);
				mMonsterBitmaps.get("Dead Knight")[2] = createBitmap(mResources, R.drawable.knight_stand_right, bitmapConfig);
				mMonsterBitmaps.get("Dead Knight")[3] = createBitmap(mResources, R.drawable.knight_stand_right_down, bitmapConfig);
				mMonsterBitmaps.get("Dead Knight")[4] = createBitmap(mResources, R.drawable.knight_stand_down, bitmapConfig);
				
				// Same aliasing as the Knight: standing directions 5-7 point at the images of 3, 2
				// and 1.
				mMonsterBitmaps.get("Dead Knight")[5] = mMonsterBitmaps.get("Dead Knight")[3];
				mMonsterBitmaps.get("Dead Knight")[6] = mMonsterBitmaps.get("Dead Knight")[2];
				mMonsterBitmaps.get("Dead Knight")[7] = mMonsterBitmaps.get("Dead Knight")[1];
				
				mMonsterBitmaps.get("Dead Knight")[8] = createBitmap(mResources, R.drawable.knight_move_up, bitmapConfig);
				mMonsterBitmaps.get("Dead Knight")[9] = createBitmap(mResources, R.drawable.knight_move_up_right, bitmapConfig);
				mMonsterBitmaps.get("Dead Knight")[10] = createBitmap(mResources, R.drawable.knight_move_right, bitmapConfig);
				mMonsterBitmaps.get("Dead Knight")[11] = createBitmap(mResources, R.drawable.knight_move_right_down, bitmapConfig);
				mMonsterBitmaps.get("Dead Knight")[12] = createBitmap(mResources, R.drawable.knight_move_down, bitmapConfig);
				
				// Moving slots 13-15 point at 11, 10 and 9, exactly as in the player's array.
				mMonsterBitmaps.get("Dead Knight")[13] = mMonsterBitmaps.get("Dead Knight")[11];
				mMonsterBitmaps.get("Dead Knight")[14] = mMonsterBitmaps.get("Dead Knight")[10];
				mMonsterBitmaps.get("Dead Knight")[15] = mMonsterBitmaps.get("Dead Knight")[9];
				
				mMonsterBitmaps.get("Dead Knight")[16] = createBitmap(mResources, R.drawable.knight_dead, bitmapConfig);
				
				// Two decoded hit images at 17 and 18, reused at 20 and 19, giving 13 distinct
				// bitmaps as for the Knight.
				mMonsterBitmaps.get("Dead Knight")[17] = createBitmap(mResources, R.drawable.knight_hit_up_right, bitmapConfig);
				mMonsterBitmaps.get("Dead Knight")[18] = createBitmap(mResources, R.drawable.knight_hit_right_down, bitmapConfig);
				mMonsterBitmaps.get("Dead Knight")[19] = mMonsterBitmaps.get("Dead Knight")[18];
				mMonsterBitmaps.get("Dead Knight")[20] = mMonsterBitmaps.get("Dead Knight")[17];
			}
			
			// Both accepted names return this one shared array.
			result = mMonsterBitmaps.get("Dead Knight");
			
		}else
			// Monster
			
			// PLANT --------------------------------------------------------------------------------
			if(pAliveGameObject.mName.equals("Green Plant"))
			{
				// Only three images are decoded for this kind: one standing, one moving and one
				// dying.
				if(mMonsterBitmaps.get("Green Plant") == null)
				{
					mMonsterBitmaps.put("Green Plant", new Bitmap[21]);
					
					mMonsterBitmaps.get("Green Plant")[0] = createBitmap(mResources, R.drawable.monster_green_plant, bitmapConfig);
					
					// Every standing direction points at slot 0, so the kind looks the same
					// whichever way it faces.
					mMonsterBitmaps.get("Green Plant")[1] = mMonsterBitmaps.get("Green Plant")[0];	
					mMonsterBitmaps.get("Green Plant")[2] = mMonsterBitmaps.get("Green Plant")[0];	
					mMonsterBitmaps.get("Green Plant")[3] = mMonsterBitmaps.get("Green Plant")[0];	
					mMonsterBitmaps.get("Green Plant")[4] = mMonsterBitmaps.get("Green Plant")[0];
					mMonsterBitmaps.get("Green Plant")[5] = mMonsterBitmaps.get("Green Plant")[0];	
					mMonsterBitmaps.get("Green Plant")[6] = mMonsterBitmaps.get("Green Plant")[0];	
					mMonsterBitmaps.get("Green Plant")[7] = mMonsterBitmaps.get("Green Plant")[0];
										
					// One moving image is decoded and reused across all moving slots 8-15.
					mMonsterBitmaps.get("Green Plant")[8] = createBitmap(mResources, R.drawable.monster_green_plant_move, bitmapConfig);
					
					mMonsterBitmaps.get("Green Plant")[9] = mMonsterBitmaps.get("Green Plant")[8];	
					mMonsterBitmaps.get("Green Plant")[10] = mMonsterBitmaps.get("Green Plant")[8];	
					mMonsterBitmaps.get("Green Plant")[11] = mMonsterBitmaps.get("Green Plant")[8];
					mMonsterBitmaps.get("Green Plant")[12] = mMonsterBitmaps.get("Green Plant")[8];
					mMonsterBitmaps.get("Green Plant")[13] = mMonsterBitmaps.get("Green Plant")[8];	
					mMonsterBitmaps.get("Green Plant")[14] = mMonsterBitmaps.get("Green Plant")[8];	
					mMonsterBitmaps.get("Green Plant")[15] = mMonsterBitmaps.get("Green Plant")[8];
					
					// The dying image is the third and last decode for this kind.
					mMonsterBitmaps.get("Green Plant")[16] = createBitmap(mResources, R.drawable.monster_green_plant_die, bitmapConfig);
					
					// The hit slots 17-20 reuse the moving image in slot 8; this kind has no hit
					// drawables of its own.
					mMonsterBitmaps.get("Green Plant")[17] = mMonsterBitmaps.get("Green Plant")[8];
					mMonsterBitmaps.get("Green Plant")[18] = mMonsterBitmaps.get("Green Plant")[8];
					mMonsterBitmaps.get("Green Plant")[19] = mMonsterBitmaps.get("Green Plant")[8];
					mMonsterBitmaps.get("Green Plant")[20] = mMonsterBitmaps.get("Green Plant")[8];
				}
				
				// Repeat requests skip the building step and return this array.
				result = mMonsterBitmaps.get("Green Plant");
				
			}else
				// SILK --------------------------------------------------------------------------------
				if(pAliveGameObject.mName.equals("Cocoon"))
				{
					// Two images in total: slot 0 and the dying image in slot 16. Every other slot
					// references slot 0, so standing, moving and hitting all show one picture.
					if(mMonsterBitmaps.get("Cocoon") == null)
					{
						mMonsterBitmaps.put("Cocoon", new Bitmap[21]);
						
						mMonsterBitmaps.get("Cocoon")[0] = createBitmap(mResources, R.drawable.monster_cocoon, bitmapConfig);
						
						mMonsterBitmaps.get("Cocoon")[1] = mMonsterBitmaps.get("Cocoon")[0];	
						mMonsterBitmaps.get("Cocoon")[2] = mMonsterBitmaps.get("Cocoon")[0];	
						mMonsterBitmaps.get("Cocoon")[3] = mMonsterBitmaps.get("Cocoon")[0];
						mMonsterBitmaps.get("Cocoon")[4] = mMonsterBitmaps.get("Cocoon")[0];	
						mMonsterBitmaps.get("Cocoon")[5] = mMonsterBitmaps.get("Cocoon")[0];	
						mMonsterBitmaps.get("Cocoon")[6] = mMonsterBitmaps.get("Cocoon")[0];	
						mMonsterBitmaps.get("Cocoon")[7] = mMonsterBitmaps.get("Cocoon")[0];
						
						// The moving slots also take the standing image, unlike Green Plant, which
						// decodes a moving image of its own.
						mMonsterBitmaps.get("Cocoon")[8] = mMonsterBitmaps.get("Cocoon")[0];
						mMonsterBitmaps.get("Cocoon")[9] = mMonsterBitmaps.get("Cocoon")[0];	
						mMonsterBitmaps.get("Cocoon")[10] = mMonsterBitmaps.get("Cocoon")[0];	
						mMonsterBitmaps.get("Cocoon")[11] = mMonsterBitmaps.get("Cocoon")[0];
						mMonsterBitmaps.get("Cocoon")[12] = mMonsterBitmaps.get("Cocoon")[0];
						mMonsterBitmaps.get("Cocoon")[13] = mMonsterBitmaps.get("Cocoon")[0];	
						mMonsterBitmaps.get("Cocoon")[14] = mMonsterBitmaps.get("Cocoon")[0];	
						mMonsterBitmaps.get("Cocoon")[15] = mMonsterBitmaps.get("Cocoon")[0];
						
						// The only other decode. Slots 17-20 after it point back to slot 0 again.
						mMonsterBitmaps.get("Cocoon")[16] = createBitmap(mResources, R.drawable.monster_cocoon_die, bitmapConfig);
						
						mMonsterBitmaps.get("Cocoon")[17] = mMonsterBitmaps.get("Cocoon")[0];
						mMonsterBitmaps.get("Cocoon")[18] = mMonsterBitmaps.get("Cocoon")[0];
						mMonsterBitmaps.get("Cocoon")[19] = mMonsterBitmaps.get("Cocoon")[0];
						mMonsterBitmaps.get("Cocoon")[20] = mMonsterBitmaps.get("Cocoon")[0];
					}
					
					result = mMonsterBitmaps.get("Cocoon");
					
				}else
					// EGGS --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Eggs"))
					{
						// Built like Cocoon from its own two drawables: every slot except 16 holds
						// the slot 0 image.
						if(mMonsterBitmaps.get("Eggs") == null)
						{
							mMonsterBitmaps.put("Eggs", new Bitmap[21]);
							
							// The single standing image that 19 other slots alias.
							mMonsterBitmaps.get("Eggs")[0] = createBitmap(mResources, R.drawable.monster_eggs1, bitmapConfig);
							
							mMonsterBitmaps.get("Eggs")[1] = mMonsterBitmaps.get("Eggs")[0];	
							mMonsterBitmaps.get("Eggs")[2] = mMonsterBitmaps.get("Eggs")[0];	
							mMonsterBitmaps.get("Eggs")[3] = mMonsterBitmaps.get("Eggs")[0];
							mMonsterBitmaps.get("Eggs")[4] = mMonsterBitmaps.get("Eggs")[0];	
							mMonsterBitmaps.get("Eggs")[5] = mMonsterBitmaps.get("Eggs")[0];	
							mMonsterBitmaps.get("Eggs")[6] = mMonsterBitmaps.get("Eggs")[0];	
							mMonsterBitmaps.get("Eggs")[7] = mMonsterBitmaps.get("Eggs")[0];
							
							mMonsterBitmaps.get("Eggs")[8] = mMonsterBitmaps.get("Eggs")[0];
							mMonsterBitmaps.get("Eggs")[9] = mMonsterBitmaps.get("Eggs")[0];	
							mMonsterBitmaps.get("Eggs")[10] = mMonsterBitmaps.get("Eggs")[0];	
							mMonsterBitmaps.get("Eggs")[11] = mMonsterBitmaps.get("Eggs")[0];
							mMonsterBitmaps.get("Eggs")[12] = mMonsterBitmaps.get("Eggs")[0];
							mMonsterBitmaps.get("Eggs")[13] = mMonsterBitmaps.get("Eggs")[0];	
							mMonsterBitmaps.get("Eggs")[14] = mMonsterBitmaps.get("Eggs")[0];	
							mMonsterBitmaps.get("Eggs")[15] = mMonsterBitmaps.get("Eggs")[0];
							
							// Dying image, the second and last decode of this kind.
							mMonsterBitmaps.get("Eggs")[16] = createBitmap(mResources, R.drawable.monster_eggs1_die, bitmapConfig);
							
							mMonsterBitmaps.get("Eggs")[17] = mMonsterBitmaps.get("Eggs")[0];
							mMonsterBitmaps.get("Eggs")[18] = mMonsterBitmaps.get("Eggs")[0];
							mMonsterBitmaps.get("Eggs")[19] = mMonsterBitmaps.get("Eggs")[0];
							mMonsterBitmaps.get("Eggs")[20] = mMonsterBitmaps.get("Eggs")[0];
						}
						
						result = mMonsterBitmaps.get("Eggs");
						
					}else
					// HARD EGGS --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Hard Eggs"))
					{
						// Same two-image layout as Eggs, from the second egg drawables. It has its
						// own cache entry, so each kind keeps its own images.
						if(mMonsterBitmaps.get("Hard Eggs") == null)
						{
							mMonsterBitmaps.put("Hard Eggs", new Bitmap[21]);
								
							// The only non-dying image of this kind, shared by 20 of the 21 slots.
							mMonsterBitmaps.get("Hard Eggs")[0] = createBitmap(mResources, R.drawable.monster_eggs2, bitmapConfig);
							
							mMonsterBitmaps.get("Hard Eggs")[1] = mMonsterBitmaps.get("Hard Eggs")[0];	
							mMonsterBitmaps.get("Hard Eggs")[2] = mMonsterBitmaps.get("Hard Eggs")[0];	
							mMonsterBitmaps.get("Hard Eggs")[3] = mMonsterBitmaps.get("Hard Eggs")[0];
							mMonsterBitmaps.get("Hard Eggs")[4] = mMonsterBitmaps.get("Hard Eggs")[0];	
							mMonsterBitmaps.get("Hard Eggs")[5] = mMonsterBitmaps.get("Hard Eggs")[0];	
							mMonsterBitmaps.get("Hard Eggs")[6] = mMonsterBitmaps.get("Hard Eggs")[0];	
							mMonsterBitmaps.get("Hard Eggs")[7] = mMonsterBitmaps.get("Hard Eggs")[0];
							
							mMonsterBitmaps.get("Hard Eggs")[8] = mMonsterBitmaps.get("Hard Eggs")[0];
							mMonsterBitmaps.get("Hard Eggs")[9] = mMonsterBitmaps.get("Hard Eggs")[0];	
							mMonsterBitmaps.get("Hard Eggs")[10] = mMonsterBitmaps.get("Hard Eggs")[0];	
							mMonsterBitmaps.get("Hard Eggs")[11] = mMonsterBitmaps.get("Hard Eggs")[0];
							mMonsterBitmaps.get("Hard Eggs")[12] = mMonsterBitmaps.get("Hard Eggs")[0];
							mMonsterBitmaps.get("Hard Eggs")[13] = mMonsterBitmaps.get("Hard Eggs")[0];	
							mMonsterBitmaps.get("Hard Eggs")[14] = mMonsterBitmaps.get("Hard Eggs")[0];	
							mMonsterBitmaps.get("Hard Eggs")[15] = mMonsterBitmaps.get("Hard Eggs")[0];
							
							mMonsterBitmaps.get("Hard Eggs")[16] = createBitmap(mResources, R.drawable.monster_eggs2_die, bitmapConfig);
							
							mMonsterBitmaps.get("Hard Eggs")[17] = mMonsterBitmaps.get("Hard Eggs")[0];
							mMonsterBitmaps.get("Hard Eggs")[18] = mMonsterBitmaps.get("Hard Eggs")[0];
							mMonsterBitmaps.get("Hard Eggs")[19] = mMonsterBitmaps.get("Hard Eggs")[0];
							mMonsterBitmaps.get("Hard Eggs")[20] = mMonsterBitmaps.get("Hard Eggs")[0];
						}
						
						result = mMonsterBitmaps.get("Hard Eggs");
						
					}else
					// SNAKE EGG --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Snake Egg"))
					{
						// A further kind with the two-image layout: slot 16 is the dying image,
						// and every other slot holds the standing image.
						if(mMonsterBitmaps.get("Snake Egg") == null)
						{
							mMonsterBitmaps.put("Snake Egg", new Bitmap[21]);
						
							// Decoded once and then aliased by every non-dying slot.
							mMonsterBitmaps.get("Snake Egg")[0] = createBitmap(mResources, R.drawable.snake_egg, bitmapConfig);
							
							mMonsterBitmaps.get("Snake Egg")[1] = mMonsterBitmaps.get("Snake Egg")[0];	
							mMonsterBitmaps.get("Snake Egg")[2] = mMonsterBitmaps.get("Snake Egg")[0];	
							mMonsterBitmaps.get("Snake Egg")[3] = mMonsterBitmaps.get("Snake Egg")[0];
							mMonsterBitmaps.get("Snake Egg")[4] = mMonsterBitmaps.get("Snake Egg")[0];	
							mMonsterBitmaps.get("Snake Egg")[5] = mMonsterBitmaps.get("Snake Egg")[0];	
							mMonsterBitmaps.get("Snake Egg")[6] = mMonsterBitmaps.get("Snake Egg")[0];	
							mMonsterBitmaps.get("Snake Egg")[7] = mMonsterBitmaps.get("Snake Egg")[0];
							
							mMonsterBitmaps.get("Snake Egg")[8] = mMonsterBitmaps.get("Snake Egg")[0];
							mMonsterBitmaps.get("Snake Egg")[9] = mMonsterBitmaps.get("Snake Egg")[0];	
							mMonsterBitmaps.get("Snake Egg")[10] = mMonsterBitmaps.get("Snake Egg")[0];	
							mMonsterBitmaps.get("Snake Egg")[11] = mMonsterBitmaps.get("Snake Egg")[0];
							mMonsterBitmaps.get("Snake Egg")[12] = mMonsterBitmaps.get("Snake Egg")[0];
							mMonsterBitmaps.get("Snake Egg")[13] = mMonsterBitmaps.get("Snake Egg")[0];	
							mMonsterBitmaps.get("Snake Egg")[14] = mMonsterBitmaps.get("Snake Egg")[0];	
							mMonsterBitmaps.get("Snake Egg")[15] = mMonsterBitmaps.get("Snake Egg")[0];
							
							mMonsterBitmaps.get("Snake Egg")[16] = createBitmap(mResources, R.drawable.snake_egg_die, bitmapConfig);
							
							mMonsterBitmaps.get("Snake Egg")[17] = mMonsterBitmaps.get("Snake Egg")[0];
							mMonsterBitmaps.get("Snake Egg")[18] = mMonsterBitmaps.get("Snake Egg")[0];
							mMonsterBitmaps.get("Snake Egg")[19] = mMonsterBitmaps.get("Snake Egg")[0];
							mMonsterBitmaps.get("Snake Egg")[20] = mMonsterBitmaps.get("Snake Egg")[0];
						}
						
						result = mMonsterBitmaps.get("Snake Egg");
						
					}else
					// POPO --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Popo") || pAliveGameObject.mName.equals("Popo Boss"))
					{
						// Popo and Popo Boss share this entry. From here on, most kinds use two
						// facing images per pose, one drawn up-right and one right-down.
						if(mMonsterBitmaps.get("Popo") == null)
						{
							mMonsterBitmaps.put("Popo", new Bitmap[21]);
						
							// Slot 0 (up) and slot 1 (up-right) both use the up-right image.
							mMonsterBitmaps.get("Popo")[0] = createBitmap(mResources, R.drawable.popo_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Popo")[1] = mMonsterBitmaps.get("Popo")[0];
							// The right-down image serves directions 2 to 5, so slots 2, 3, 4 and
							// 5 all hold it.
							mMonsterBitmaps.get("Popo")[2] = createBitmap(mResources, R.drawable.popo_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Popo")[3] = mMonsterBitmaps.get("Popo")[2];
							mMonsterBitmaps.get("Popo")[4] = mMonsterBitmaps.get("Popo")[2];
							mMonsterBitmaps.get("Popo")[5] = mMonsterBitmaps.get("Popo")[2];
							
							// Directions 6 and 7 go back to the up-right image, so the eight
							// directions split four and four: 0, 1, 6 and 7 up-right, 2 to 5
							// right-down. For example, a Popo standing in direction 4 draws slot
							// 4, which holds the slot 2 image.
							mMonsterBitmaps.get("Popo")[6] = mMonsterBitmaps.get("Popo")[0];
							mMonsterBitmaps.get("Popo")[7] = mMonsterBitmaps.get("Popo")[0];
							
							// Moving repeats the split 8 slots later: the up-right moving image in
							// slot 8 also serves 9, 14 and 15.
							mMonsterBitmaps.get("Popo")[8] = createBitmap(mResources, R.drawable.popo_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Popo")[9] = mMonsterBitmaps.get("Popo")[8];
							// The right-down moving image in slot 10 serves 10 to 13. For example,
							// moving in direction 3 uses slot 8 + 3 = 11, which holds slot 10.
							mMonsterBitmaps.get("Popo")[10] = createBitmap(mResources, R.drawable.popo_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Popo")[11] = mMonsterBitmaps.get("Popo")[10];
							mMonsterBitmaps.get("Popo")[12] = mMonsterBitmaps.get("Popo")[10];
							mMonsterBitmaps.get("Popo")[13] = mMonsterBitmaps.get("Popo")[10];
							
							mMonsterBitmaps.get("Popo")[14] = mMonsterBitmaps.get("Popo")[8];
							mMonsterBitmaps.get("Popo")[15] = mMonsterBitmaps.get("Popo")[8];
							
							// One dying image, the same for every direction.
							mMonsterBitmaps.get("Popo")[16] = createBitmap(mResources, R.drawable.popo_die, bitmapConfig);
							
							// Hit images use the same two-way split over only four slots: 17 and
							// 20 are up-right, 18 and 19 are right-down. A kind built this way
							// decodes 7 distinct bitmaps: slots 0, 2, 8, 10, 16, 17 and 18.
							mMonsterBitmaps.get("Popo")[17] = createBitmap(mResources, R.drawable.popo_hit_up_right, bitmapConfig);
							mMonsterBitmaps.get("Popo")[18] = createBitmap(mResources, R.drawable.popo_hit_right_down, bitmapConfig);
							mMonsterBitmaps.get("Popo")[19] = mMonsterBitmaps.get("Popo")[18];
							mMonsterBitmaps.get("Popo")[20] = mMonsterBitmaps.get("Popo")[17];
						}
						
						// Both names return this one shared array.
						result = mMonsterBitmaps.get("Popo");
						
					}else
					// HERBAL POPO --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Herbal Popo") || pAliveGameObject.mName.equals("Giant Herbal Popo"))
					{
						// Herbal Popo and Giant Herbal Popo share this entry. It uses the
						// two-facing layout from its own herbal drawables.
						if(mMonsterBitmaps.get("Herbal Popo") == null)
						{
							mMonsterBitmaps.put("Herbal Popo", new Bitmap[21]);
						
							// Up-right standing image, aliased at slots 1, 6 and 7 below.
							mMonsterBitmaps.get("Herbal Popo")[0] = createBitmap(mResources, R.drawable.herbal_popo_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Herbal Popo")[1] = mMonsterBitmaps.get("Herbal Popo")[0];
							mMonsterBitmaps.get("Herbal Popo")[2] = createBitmap(mResources, R.drawable.herbal_popo_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Herbal Popo")[3] = mMonsterBitmaps.get("Herbal Popo")[2];
							mMonsterBitmaps.get("Herbal Popo")[4] = mMonsterBitmaps.get("Herbal Popo")[2];
							mMonsterBitmaps.get("Herbal Popo")[5] = mMonsterBitmaps.get("Herbal Popo")[2];
							
							mMonsterBitmaps.get("Herbal Popo")[6] = mMonsterBitmaps.get("Herbal Popo")[0];
							mMonsterBitmaps.get("Herbal Popo")[7] = mMonsterBitmaps.get("Herbal Popo")[0];
							
							mMonsterBitmaps.get("Herbal Popo")[8] = createBitmap(mResources, R.drawable.herbal_popo_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Herbal Popo")[9] = mMonsterBitmaps.get("Herbal Popo")[8];
							mMonsterBitmaps.get("Herbal Popo")[10] = createBitmap(mResources, R.drawable.herbal_popo_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Herbal Popo")[11] = mMonsterBitmaps.get("Herbal Popo")[10];
							mMonsterBitmaps.get("Herbal Popo")[12] = mMonsterBitmaps.get("Herbal Popo")[10];
							mMonsterBitmaps.get("Herbal Popo")[13] = mMonsterBitmaps.get("Herbal Popo")[10];
							
							mMonsterBitmaps.get("Herbal Popo")[14] = mMonsterBitmaps.get("Herbal Popo")[8];
							mMonsterBitmaps.get("Herbal Popo")[15] = mMonsterBitmaps.get("Herbal Popo")[8];
							
							mMonsterBitmaps.get("Herbal Popo")[16] = createBitmap(mResources, R.drawable.herbal_popo_die, bitmapConfig);
							
							mMonsterBitmaps.get("Herbal Popo")[17] = createBitmap(mResources, R.drawable.herbal_popo_hit_up_right, bitmapConfig);
							mMonsterBitmaps.get("Herbal Popo")[18] = createBitmap(mResources, R.drawable.herbal_popo_hit_right_down, bitmapConfig);
							mMonsterBitmaps.get("Herbal Popo")[19] = mMonsterBitmaps.get("Herbal Popo")[18];
							mMonsterBitmaps.get("Herbal Popo")[20] = mMonsterBitmaps.get("Herbal Popo")[17];
						}
						
						result = mMonsterBitmaps.get("Herbal Popo");
						
					}else
					// ANGRY POPO --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Angry Popo"))
					{
						// Only the exact name "Angry Popo" reaches this entry. It uses the same
						// two-facing, seven-decode layout as Popo with its own drawables.
						if(mMonsterBitmaps.get("Angry Popo") == null)
						{
							mMonsterBitmaps.put("Angry Popo", new Bitmap[21]);
						
							mMonsterBitmaps.get("Angry Popo")[0] = createBitmap(mResources, R.drawable.angry_popo_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Angry Popo")[1] = mMonsterBitmaps.get("Angry Popo")[0];
							mMonsterBitmaps.get("Angry Popo")[2] = createBitmap(mResources, R.drawable.angry_popo_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Angry Popo")[3] = mMonsterBitmaps.get("Angry Popo")[2];
							mMonsterBitmaps.get("Angry Popo")[4] = mMonsterBitmaps.get("Angry Popo")[2];
							mMonsterBitmaps.get("Angry Popo")[5] = mMonsterBitmaps.get("Angry Popo")[2];
							
							mMonsterBitmaps.get("Angry Popo")[6] = mMonsterBitmaps.get("Angry Popo")[0];
							mMonsterBitmaps.get("Angry Popo")[7] = mMonsterBitmaps.get("Angry Popo")[0];
							
							mMonsterBitmaps.get("Angry Popo")[8] = createBitmap(mResources, R.drawable.angry_popo_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Angry Popo")[9] = mMonsterBitmaps.get("Angry Popo")[8];
							mMonsterBitmaps.get("Angry Popo")[10] = createBitmap(mResources, R.drawable.angry_popo_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Angry Popo")[11] = mMonsterBitmaps.get("Angry Popo")[10];
							mMonsterBitmaps.get("Angry Popo")[12] = mMonsterBitmaps.get("Angry Popo")[10];
							mMonsterBitmaps.get("Angry Popo")[13] = mMonsterBitmaps.get("Angry Popo")[10];
							
							mMonsterBitmaps.get("Angry Popo")[14] = mMonsterBitmaps.get("Angry Popo")[8];
							mMonsterBitmaps.get("Angry Popo")[15] = mMonsterBitmaps.get("Angry Popo")[8];
							
							mMonsterBitmaps.get("Angry Popo")[16] = createBitmap(mResources, R.drawable.angry_popo_die, bitmapConfig);
							
							mMonsterBitmaps.get("Angry Popo")[17] = createBitmap(mResources, R.drawable.angry_popo_hit_up_right, bitmapConfig);
							mMonsterBitmaps.get("Angry Popo")[18] = createBitmap(mResources, R.drawable.angry_popo_hit_right_down, bitmapConfig);
							mMonsterBitmaps.get("Angry Popo")[19] = mMonsterBitmaps.get("Angry Popo")[18];
							mMonsterBitmaps.get("Angry Popo")[20] = mMonsterBitmaps.get("Angry Popo")[17];
						}
						
						result = mMonsterBitmaps.get("Angry Popo");
						
					}else
					// SNAKE --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Snake"))
					{
						// Two-facing layout for standing and moving, as for Popo.
						if(mMonsterBitmaps.get("Snake") == null)
						{
							mMonsterBitmaps.put("Snake", new Bitmap[21]);
						
							mMonsterBitmaps.get("Snake")[0] = createBitmap(mResources, R.drawable.snake_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Snake")[1] = mMonsterBitmaps.get("Snake")[0];
							mMonsterBitmaps.get("Snake")[2] = createBitmap(mResources, R.drawable.snake_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Snake")[3] = mMonsterBitmaps.get("Snake")[2];
							mMonsterBitmaps.get("Snake")[4] = mMonsterBitmaps.get("Snake")[2];
							mMonsterBitmaps.get("Snake")[5] = mMonsterBitmaps.get("Snake")[2];
							
							mMonsterBitmaps.get("Snake")[6] = mMonsterBitmaps.get("Snake")[0];
							mMonsterBitmaps.get("Snake")[7] = mMonsterBitmaps.get("Snake")[0];
							
							mMonsterBitmaps.get("Snake")[8] = createBitmap(mResources, R.drawable.snake_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Snake")[9] = mMonsterBitmaps.get("Snake")[8];
							mMonsterBitmaps.get("Snake")[10] = createBitmap(mResources, R.drawable.snake_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Snake")[11] = mMonsterBitmaps.get("Snake")[10];
							mMonsterBitmaps.get("Snake")[12] = mMonsterBitmaps.get("Snake")[10];
							mMonsterBitmaps.get("Snake")[13] = mMonsterBitmaps.get("Snake")[10];
							
							mMonsterBitmaps.get("Snake")[14] = mMonsterBitmaps.get("Snake")[8];
							mMonsterBitmaps.get("Snake")[15] = mMonsterBitmaps.get("Snake")[8];
							
							mMonsterBitmaps.get("Snake")[16] = createBitmap(mResources, R.drawable.snake_die, bitmapConfig);
							
							// The hit slots decode the moving drawables a second time. Slots 17
							// and 18 show the same pictures as slots 8 and 10 but are separate
							// Bitmap objects with their own pixel memory.
							mMonsterBitmaps.get("Snake")[17] = createBitmap(mResources, R.drawable.snake_move_up_right, bitmapConfig);
							mMonsterBitmaps.get("Snake")[18] = createBitmap(mResources, R.drawable.snake_move_right_down, bitmapConfig);
							mMonsterBitmaps.get("Snake")[19] = mMonsterBitmaps.get("Snake")[18];
							mMonsterBitmaps.get("Snake")[20] = mMonsterBitmaps.get("Snake")[17];
						}
						
						result = mMonsterBitmaps.get("Snake");
						
					}else
					// SNAKE LORD --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Snake Lord"))
					{
						// Same layout as Snake, including hit slots decoded again from the moving
						// drawables.
						if(mMonsterBitmaps.get("Snake Lord") == null)
						{
							mMonsterBitmaps.put("Snake Lord", new Bitmap[21]);
						
							mMonsterBitmaps.get("Snake Lord")[0] = createBitmap(mResources, R.drawable.snake_lord_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Snake Lord")[1] = mMonsterBitmaps.get("Snake Lord")[0];
							mMonsterBitmaps.get("Snake Lord")[2] = createBitmap(mResources, R.drawable.snake_lord_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Snake Lord")[3] = mMonsterBitmaps.get("Snake Lord")[2];
							mMonsterBitmaps.get("Snake Lord")[4] = mMonsterBitmaps.get("Snake Lord")[2];
							mMonsterBitmaps.get("Snake Lord")[5] = mMonsterBitmaps.get("Snake Lord")[2];
							
							mMonsterBitmaps.get("Snake Lord")[6] = mMonsterBitmaps.get("Snake Lord")[0];
							mMonsterBitmaps.get("Snake Lord")[7] = mMonsterBitmaps.get("Snake Lord")[0];
							
							mMonsterBitmaps.get("Snake Lord")[8] = createBitmap(mResources, R.drawable.snake_lord_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Snake Lord")[9] = mMonsterBitmaps.get("Snake Lord")[8];
							mMonsterBitmaps.get("Snake Lord")[10] = createBitmap(mResources, R.drawable.snake_lord_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Snake Lord")[11] = mMonsterBitmaps.get("Snake Lord")[10];
							mMonsterBitmaps.get("Snake Lord")[12] = mMonsterBitmaps.get("Snake Lord")[10];
							mMonsterBitmaps.get("Snake Lord")[13] = mMonsterBitmaps.get("Snake Lord")[10];
							
							mMonsterBitmaps.get("Snake Lord")[14] = mMonsterBitmaps.get("Snake Lord")[8];
							mMonsterBitmaps.get("Snake Lord")[15] = mMonsterBitmaps.get("Snake Lord")[8];
							
							mMonsterBitmaps.get("Snake Lord")[16] = createBitmap(mResources, R.drawable.snake_lord_die, bitmapConfig);
							
							// Second decode of the up-right moving drawable, separate from slot 8
							// and aliased at slot 20.
							mMonsterBitmaps.get("Snake Lord")[17] = createBitmap(mResources, R.drawable.snake_lord_move_up_right, bitmapConfig);
							mMonsterBitmaps.get("Snake Lord")[18] = createBitmap(mResources, R.drawable.snake_lord_move_right_down, bitmapConfig);
							mMonsterBitmaps.get("Snake Lord")[19] = mMonsterBitmaps.get("Snake Lord")[18];
							mMonsterBitmaps.get("Snake Lord")[20] = mMonsterBitmaps.get("Snake Lord")[17];
						}
						
						result = mMonsterBitmaps.get("Snake Lord");
						
					}else
					// MINU --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Minu"))
					{
						// Stored under "Minu" but decoded from the cat drawables, with the
						// two-facing layout and hit drawables of its own.
						if(mMonsterBitmaps.get("Minu") == null)
						{
							mMonsterBitmaps.put("Minu", new Bitmap[21]);
						
							// Up-right standing image serving directions 0, 1, 6 and 7.
							mMonsterBitmaps.get("Minu")[0] = createBitmap(mResources, R.drawable.cat_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Minu")[1] = mMonsterBitmaps.get("Minu")[0];
							mMonsterBitmaps.get("Minu")[2] = createBitmap(mResources, R.drawable.cat_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Minu")[3] = mMonsterBitmaps.get("Minu")[2];
							mMonsterBitmaps.get("Minu")[4] = mMonsterBitmaps.get("Minu")[2];
							mMonsterBitmaps.get("Minu")[5] = mMonsterBitmaps.get("Minu")[2];
							
							mMonsterBitmaps.get("Minu")[6] = mMonsterBitmaps.get("Minu")[0];
							mMonsterBitmaps.get("Minu")[7] = mMonsterBitmaps.get("Minu")[0];
							
							mMonsterBitmaps.get("Minu")[8] = createBitmap(mResources, R.drawable.cat_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Minu")[9] = mMonsterBitmaps.get("Minu")[8];
							mMonsterBitmaps.get("Minu")[10] = createBitmap(mResources, R.drawable.cat_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Minu")[11] = mMonsterBitmaps.get("Minu")[10];
							mMonsterBitmaps.get("Minu")[12] = mMonsterBitmaps.get("Minu")[10];
							mMonsterBitmaps.get("Minu")[13] = mMonsterBitmaps.get("Minu")[10];
							
							mMonsterBitmaps.get("Minu")[14] = mMonsterBitmaps.get("Minu")[8];
							mMonsterBitmaps.get("Minu")[15] = mMonsterBitmaps.get("Minu")[8];
							
							mMonsterBitmaps.get("Minu")[16] = createBitmap(mResources, R.drawable.cat_die, bitmapConfig);
							
							// Dedicated hit images: up-right for slots 17 and 20, right-down for
							// 18 and 19.
							mMonsterBitmaps.get("Minu")[17] = createBitmap(mResources, R.drawable.cat_hit_up_right, bitmapConfig);
							mMonsterBitmaps.get("Minu")[18] = createBitmap(mResources, R.drawable.cat_hit_right_down, bitmapConfig);
							mMonsterBitmaps.get("Minu")[19] = mMonsterBitmaps.get("Minu")[18];
							mMonsterBitmaps.get("Minu")[20] = mMonsterBitmaps.get("Minu")[17];
						}
						
						result = mMonsterBitmaps.get("Minu");
						
					}else
					// MINURIS --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Minuris"))
					{
						// Two-facing layout with its own standing, moving, dying and hit
						// drawables.
						if(mMonsterBitmaps.get("Minuris") == null)
						{
							mMonsterBitmaps.put("Minuris", new Bitmap[21]);
						
							mMonsterBitmaps.get("Minuris")[0] = createBitmap(mResources, R.drawable.minuris_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Minuris")[1] = mMonsterBitmaps.get("Minuris")[0];
							mMonsterBitmaps.get("Minuris")[2] = createBitmap(mResources, R.drawable.minuris_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Minuris")[3] = mMonsterBitmaps.get("Minuris")[2];
							mMonsterBitmaps.get("Minuris")[4] = mMonsterBitmaps.get("Minuris")[2];
							mMonsterBitmaps.get("Minuris")[5] = mMonsterBitmaps.get("Minuris")[2];
							
							mMonsterBitmaps.get("Minuris")[6] = mMonsterBitmaps.get("Minuris")[0];
							mMonsterBitmaps.get("Minuris")[7] = mMonsterBitmaps.get("Minuris")[0];
							
							mMonsterBitmaps.get("Minuris")[8] = createBitmap(mResources, R.drawable.minuris_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Minuris")[9] = mMonsterBitmaps.get("Minuris")[8];
							mMonsterBitmaps.get("Minuris")[10] = createBitmap(mResources, R.drawable.minuris_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Minuris")[11] = mMonsterBitmaps.get("Minuris")[10];
							mMonsterBitmaps.get("Minuris")[12] = mMonsterBitmaps.get("Minuris")[10];
							mMonsterBitmaps.get("Minuris")[13] = mMonsterBitmaps.get("Minuris")[10];
							
							mMonsterBitmaps.get("Minuris")[14] = mMonsterBitmaps.get("Minuris")[8];
							mMonsterBitmaps.get("Minuris")[15] = mMonsterBitmaps.get("Minuris")[8];
							
							mMonsterBitmaps.get("Minuris")[16] = createBitmap(mResources, R.drawable.minuris_die, bitmapConfig);
							
							mMonsterBitmaps.get("Minuris")[17] = createBitmap(mResources, R.drawable.minuris_hit_up_right, bitmapConfig);
							mMonsterBitmaps.get("Minuris")[18] = createBitmap(mResources, R.drawable.minuris_hit_right_down, bitmapConfig);
							mMonsterBitmaps.get("Minuris")[19] = mMonsterBitmaps.get("Minuris")[18];
							mMonsterBitmaps.get("Minuris")[20] = mMonsterBitmaps.get("Minuris")[17];
						}
						
						result = mMonsterBitmaps.get("Minuris");
						
					}else
					// FAT SLICK --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Fat Slick"))
					{
						// Reads the slick drawables and uses the same seven-decode, two-facing
						// layout.
						if(mMonsterBitmaps.get("Fat Slick") == null)
						{
							mMonsterBitmaps.put("Fat Slick", new Bitmap[21]);
						
							// Up-right standing image, reused at slots 1, 6 and 7.
							mMonsterBitmaps.get("Fat Slick")[0] = createBitmap(mResources, R.drawable.slick_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Fat Slick")[1] = mMonsterBitmaps.get("Fat Slick")[0];
							mMonsterBitmaps.get("Fat Slick")[2] = createBitmap(mResources, R.drawable.slick_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Fat Slick")[3] = mMonsterBitmaps.get("Fat Slick")[2];
							mMonsterBitmaps.get("Fat Slick")[4] = mMonsterBitmaps.get("Fat Slick")[2];
							mMonsterBitmaps.get("Fat Slick")[5] = mMonsterBitmaps.get("Fat Slick")[2];
							
							mMonsterBitmaps.get("Fat Slick")[6] = mMonsterBitmaps.get("Fat Slick")[0];
							mMonsterBitmaps.get("Fat Slick")[7] = mMonsterBitmaps.get("Fat Slick")[0];
							
							mMonsterBitmaps.get("Fat Slick")[8] = createBitmap(mResources, R.drawable.slick_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Fat Slick")[9] = mMonsterBitmaps.get("Fat Slick")[8];
							mMonsterBitmaps.get("Fat Slick")[10] = createBitmap(mResources, R.drawable.slick_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Fat Slick")[11] = mMonsterBitmaps.get("Fat Slick")[10];
							mMonsterBitmaps.get("Fat Slick")[12] = mMonsterBitmaps.get("Fat Slick")[10];
							mMonsterBitmaps.get("Fat Slick")[13] = mMonsterBitmaps.get("Fat Slick")[10];
							
							mMonsterBitmaps.get("Fat Slick")[14] = mMonsterBitmaps.get("Fat Slick")[8];
							mMonsterBitmaps.get("Fat Slick")[15] = mMonsterBitmaps.get("Fat Slick")[8];
							
							mMonsterBitmaps.get("Fat Slick")[16] = createBitmap(mResources, R.drawable.slick_die, bitmapConfig);
							
							mMonsterBitmaps.get("Fat Slick")[17] = createBitmap(mResources, R.drawable.slick_hit_up_right, bitmapConfig);
							mMonsterBitmaps.get("Fat Slick")[18] = createBitmap(mResources, R.drawable.slick_hit_right_down, bitmapConfig);
							mMonsterBitmaps.get("Fat Slick")[19] = mMonsterBitmaps.get("Fat Slick")[18];
							mMonsterBitmaps.get("Fat Slick")[20] = mMonsterBitmaps.get("Fat Slick")[17];
						}
						
						result = mMonsterBitmaps.get("Fat Slick");
						
					}else
					// VITA --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Vita"))
					{
						// Moving slots 8 and 10 use walk drawables. Otherwise it has the
						// two-facing layout with hit images of its own.
						if(mMonsterBitmaps.get("Vita") == null)
						{
							mMonsterBitmaps.put("Vita", new Bitmap[21]);
						
							mMonsterBitmaps.get("Vita")[0] = createBitmap(mResources, R.drawable.vita_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Vita")[1] = mMonsterBitmaps.get("Vita")[0];
							mMonsterBitmaps.get("Vita")[2] = createBitmap(mResources, R.drawable.vita_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Vita")[3] = mMonsterBitmaps.get("Vita")[2];
							mMonsterBitmaps.get("Vita")[4] = mMonsterBitmaps.get("Vita")[2];
							mMonsterBitmaps.get("Vita")[5] = mMonsterBitmaps.get("Vita")[2];
							
							mMonsterBitmaps.get("Vita")[6] = mMonsterBitmaps.get("Vita")[0];
							mMonsterBitmaps.get("Vita")[7] = mMonsterBitmaps.get("Vita")[0];
							
							// Up-right walking image, aliased at 9, 14 and 15. For example, moving
							// in direction 6 uses slot 14, which holds this image.
							mMonsterBitmaps.get("Vita")[8] = createBitmap(mResources, R.drawable.vita_walk_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Vita")[9] = mMonsterBitmaps.get("Vita")[8];
							mMonsterBitmaps.get("Vita")[10] = createBitmap(mResources, R.drawable.vita_walk_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Vita")[11] = mMonsterBitmaps.get("Vita")[10];
							mMonsterBitmaps.get("Vita")[12] = mMonsterBitmaps.get("Vita")[10];
							mMonsterBitmaps.get("Vita")[13] = mMonsterBitmaps.get("Vita")[10];
							
							mMonsterBitmaps.get("Vita")[14] = mMonsterBitmaps.get("Vita")[8];
							mMonsterBitmaps.get("Vita")[15] = mMonsterBitmaps.get("Vita")[8];
							
							mMonsterBitmaps.get("Vita")[16] = createBitmap(mResources, R.drawable.vita_die, bitmapConfig);
							
							mMonsterBitmaps.get("Vita")[17] = createBitmap(mResources, R.drawable.vita_hit_up_right, bitmapConfig);
							mMonsterBitmaps.get("Vita")[18] = createBitmap(mResources, R.drawable.vita_hit_right_down, bitmapConfig);
							mMonsterBitmaps.get("Vita")[19] = mMonsterBitmaps.get("Vita")[18];
							mMonsterBitmaps.get("Vita")[20] = mMonsterBitmaps.get("Vita")[17];
						}
						
						result = mMonsterBitmaps.get("Vita");
						
					}else
					// VITRESS --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Vitress"))
					{
						// Like Vita, with walk drawables for moving and its own hit images.
						if(mMonsterBitmaps.get("Vitress") == null)
						{
							mMonsterBitmaps.put("Vitress", new Bitmap[21]);
						
							mMonsterBitmaps.get("Vitress")[0] = createBitmap(mResources, R.drawable.vitress_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Vitress")[1] = mMonsterBitmaps.get("Vitress")[0];
							mMonsterBitmaps.get("Vitress")[2] = createBitmap(mResources, R.drawable.vitress_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Vitress")[3] = mMonsterBitmaps.get("Vitress")[2];
							mMonsterBitmaps.get("Vitress")[4] = mMonsterBitmaps.get("Vitress")[2];
							mMonsterBitmaps.get("Vitress")[5] = mMonsterBitmaps.get("Vitress")[2];
							
							mMonsterBitmaps.get("Vitress")[6] = mMonsterBitmaps.get("Vitress")[0];
							mMonsterBitmaps.get("Vitress")[7] = mMonsterBitmaps.get("Vitress")[0];
							
							mMonsterBitmaps.get("Vitress")[8] = createBitmap(mResources, R.drawable.vitress_walk_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Vitress")[9] = mMonsterBitmaps.get("Vitress")[8];
							mMonsterBitmaps.get("Vitress")[10] = createBitmap(mResources, R.drawable.vitress_walk_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Vitress")[11] = mMonsterBitmaps.get("Vitress")[10];
							mMonsterBitmaps.get("Vitress")[12] = mMonsterBitmaps.get("Vitress")[10];
							mMonsterBitmaps.get("Vitress")[13] = mMonsterBitmaps.get("Vitress")[10];
							
							mMonsterBitmaps.get("Vitress")[14] = mMonsterBitmaps.get("Vitress")[8];
							mMonsterBitmaps.get("Vitress")[15] = mMonsterBitmaps.get("Vitress")[8];
							
							mMonsterBitmaps.get("Vitress")[16] = createBitmap(mResources, R.drawable.vitress_die, bitmapConfig);
							
							mMonsterBitmaps.get("Vitress")[17] = createBitmap(mResources, R.drawable.vitress_hit_up_right, bitmapConfig);
							mMonsterBitmaps.get("Vitress")[18] = createBitmap(mResources, R.drawable.vitress_hit_right_down, bitmapConfig);
							mMonsterBitmaps.get("Vitress")[19] = mMonsterBitmaps.get("Vitress")[18];
							mMonsterBitmaps.get("Vitress")[20] = mMonsterBitmaps.get("Vitress")[17];
						}
						
						result = mMonsterBitmaps.get("Vitress");
						
					}else
					// FUNGY --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Fungy"))
					{
						// Two-facing layout. The hit slots decode the moving drawables again, as
						// for Snake.
						if(mMonsterBitmaps.get("Fungy") == null)
						{
							mMonsterBitmaps.put("Fungy", new Bitmap[21]);
						
							mMonsterBitmaps.get("Fungy")[0] = createBitmap(mResources, R.drawable.fungy_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Fungy")[1] = mMonsterBitmaps.get("Fungy")[0];
							mMonsterBitmaps.get("Fungy")[2] = createBitmap(mResources, R.drawable.fungy_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Fungy")[3] = mMonsterBitmaps.get("Fungy")[2];
							mMonsterBitmaps.get("Fungy")[4] = mMonsterBitmaps.get("Fungy")[2];
							mMonsterBitmaps.get("Fungy")[5] = mMonsterBitmaps.get("Fungy")[2];
							
							mMonsterBitmaps.get("Fungy")[6] = mMonsterBitmaps.get("Fungy")[0];
							mMonsterBitmaps.get("Fungy")[7] = mMonsterBitmaps.get("Fungy")[0];
							
							mMonsterBitmaps.get("Fungy")[8] = createBitmap(mResources, R.drawable.fungy_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Fungy")[9] = mMonsterBitmaps.get("Fungy")[8];
							mMonsterBitmaps.get("Fungy")[10] = createBitmap(mResources, R.drawable.fungy_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Fungy")[11] = mMonsterBitmaps.get("Fungy")[10];
							mMonsterBitmaps.get("Fungy")[12] = mMonsterBitmaps.get("Fungy")[10];
							mMonsterBitmaps.get("Fungy")[13] = mMonsterBitmaps.get("Fungy")[10];
							
							mMonsterBitmaps.get("Fungy")[14] = mMonsterBitmaps.get("Fungy")[8];
							mMonsterBitmaps.get("Fungy")[15] = mMonsterBitmaps.get("Fungy")[8];
							
							mMonsterBitmaps.get("Fungy")[16] = createBitmap(mResources, R.drawable.fungy_die, bitmapConfig);
							
							// Hit slot 17 takes a fresh decode of the up-right moving drawable
							// rather than pointing at slot 8.
							mMonsterBitmaps.get("Fungy")[17] = createBitmap(mResources, R.drawable.fungy_move_up_right, bitmapConfig);
							mMonsterBitmaps.get("Fungy")[18] = createBitmap(mResources, R.drawable.fungy_move_right_down, bitmapConfig);
							mMonsterBitmaps.get("Fungy")[19] = mMonsterBitmaps.get("Fungy")[18];
							mMonsterBitmaps.get("Fungy")[20] = mMonsterBitmaps.get("Fungy")[17];
						}
						
						result = mMonsterBitmaps.get("Fungy");
						
					}else
					// BIG FUNGY --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Big Fungy Boss"))
					{
						// Matched only by the full name "Big Fungy Boss". Same layout as Fungy,
						// with the hit slots again decoded from the moving drawables.
						if(mMonsterBitmaps.get("Big Fungy Boss") == null)
						{
							mMonsterBitmaps.put("Big Fungy Boss", new Bitmap[21]);
						
							mMonsterBitmaps.get("Big Fungy Boss")[0] = createBitmap(mResources, R.drawable.fungy_boss_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Big Fungy Boss")[1] = mMonsterBitmaps.get("Big Fungy Boss")[0];
							mMonsterBitmaps.get("Big Fungy Boss")[2] = createBitmap(mResources, R.drawable.fungy_boss_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Big Fungy Boss")[3] = mMonsterBitmaps.get("Big Fungy Boss")[2];
							mMonsterBitmaps.get("Big Fungy Boss")[4] = mMonsterBitmaps.get("Big Fungy Boss")[2];
							mMonsterBitmaps.get("Big Fungy Boss")[5] = mMonsterBitmaps.get("Big Fungy Boss")[2];
							
							mMonsterBitmaps.get("Big Fungy Boss")[6] = mMonsterBitmaps.get("Big Fungy Boss")[0];
							mMonsterBitmaps.get("Big Fungy Boss")[7] = mMonsterBitmaps.get("Big Fungy Boss")[0];
							
							mMonsterBitmaps.get("Big Fungy Boss")[8] = createBitmap(mResources, R.drawable.fungy_boss_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Big Fungy Boss")[9] = mMonsterBitmaps.get("Big Fungy Boss")[8];
							mMonsterBitmaps.get("Big Fungy Boss")[10] = createBitmap(mResources, R.drawable.fungy_boss_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Big Fungy Boss")[11] = mMonsterBitmaps.get("Big Fungy Boss")[10];
							mMonsterBitmaps.get("Big Fungy Boss")[12] = mMonsterBitmaps.get("Big Fungy Boss")[10];
							mMonsterBitmaps.get("Big Fungy Boss")[13] = mMonsterBitmaps.get("Big Fungy Boss")[10];
							
							mMonsterBitmaps.get("Big Fungy Boss")[14] = mMonsterBitmaps.get("Big Fungy Boss")[8];
							mMonsterBitmaps.get("Big Fungy Boss")[15] = mMonsterBitmaps.get("Big Fungy Boss")[8];
							
							mMonsterBitmaps.get("Big Fungy Boss")[16] = createBitmap(mResources, R.drawable.fungy_boss_die, bitmapConfig);
							
							mMonsterBitmaps.get("Big Fungy Boss")[17] = createBitmap(mResources, R.drawable.fungy_boss_move_up_right, bitmapConfig);
							mMonsterBitmaps.get("Big Fungy Boss")[18] = createBitmap(mResources, R.drawable.fungy_boss_move_right_down, bitmapConfig);
							mMonsterBitmaps.get("Big Fungy Boss")[19] = mMonsterBitmaps.get("Big Fungy Boss")[18];
							mMonsterBitmaps.get("Big Fungy Boss")[20] = mMonsterBitmaps.get("Big Fungy Boss")[17];
						}
						
						result = mMonsterBitmaps.get("Big Fungy Boss");
						
					}else
					// FLAMY FUNGY --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Flamy Fungy"))
					{
						// Same structure as Fungy with the flamy drawables. The hit slots are
						// separate decodes of the moving images.
						if(mMonsterBitmaps.get("Flamy Fungy") == null)
						{
							mMonsterBitmaps.put("Flamy Fungy", new Bitmap[21]);
						
							mMonsterBitmaps.get("Flamy Fungy")[0] = createBitmap(mResources, R.drawable.flamy_fungy_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Flamy Fungy")[1] = mMonsterBitmaps.get("Flamy Fungy")[0];
							mMonsterBitmaps.get("Flamy Fungy")[2] = createBitmap(mResources, R.drawable.flamy_fungy_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Flamy Fungy")[3] = mMonsterBitmaps.get("Flamy Fungy")[2];
							mMonsterBitmaps.get("Flamy Fungy")[4] = mMonsterBitmaps.get("Flamy Fungy")[2];
							mMonsterBitmaps.get("Flamy Fungy")[5] = mMonsterBitmaps.get("Flamy Fungy")[2];
							
							mMonsterBitmaps.get("Flamy Fungy")[6] = mMonsterBitmaps.get("Flamy Fungy")[0];
							mMonsterBitmaps.get("Flamy Fungy")[7] = mMonsterBitmaps.get("Flamy Fungy")[0];
							
							mMonsterBitmaps.get("Flamy Fungy")[8] = createBitmap(mResources, R.drawable.flamy_fungy_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Flamy Fungy")[9] = mMonsterBitmaps.get("Flamy Fungy")[8];
							mMonsterBitmaps.get("Flamy Fungy")[10] = createBitmap(mResources, R.drawable.flamy_fungy_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Flamy Fungy")[11] = mMonsterBitmaps.get("Flamy Fungy")[10];
							mMonsterBitmaps.get("Flamy Fungy")[12] = mMonsterBitmaps.get("Flamy Fungy")[10];
							mMonsterBitmaps.get("Flamy Fungy")[13] = mMonsterBitmaps.get("Flamy Fungy")[10];
							
							mMonsterBitmaps.get("Flamy Fungy")[14] = mMonsterBitmaps.get("Flamy Fungy")[8];
							mMonsterBitmaps.get("Flamy Fungy")[15] = mMonsterBitmaps.get("Flamy Fungy")[8];
							
							mMonsterBitmaps.get("Flamy Fungy")[16] = createBitmap(mResources, R.drawable.flamy_fungy_die, bitmapConfig);
							
							mMonsterBitmaps.get("Flamy Fungy")[17] = createBitmap(mResources, R.drawable.flamy_fungy_move_up_right, bitmapConfig);
							mMonsterBitmaps.get("Flamy Fungy")[18] = createBitmap(mResources, R.drawable.flamy_fungy_move_right_down, bitmapConfig);
							mMonsterBitmaps.get("Flamy Fungy")[19] = mMonsterBitmaps.get("Flamy Fungy")[18];
							mMonsterBitmaps.get("Flamy Fungy")[20] = mMonsterBitmaps.get("Flamy Fungy")[17];
						}
						
						result = mMonsterBitmaps.get("Flamy Fungy");
						
					}else
					// FUNGEVIL --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Fungevil"))
					{
						// Same structure as Fungy with the fungevil drawables, including
						// re-decoded moving images in the hit slots.
						if(mMonsterBitmaps.get("Fungevil") == null)
						{
							mMonsterBitmaps.put("Fungevil", new Bitmap[21]);
						
							mMonsterBitmaps.get("Fungevil")[0] = createBitmap(mResources, R.drawable.fungevil_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Fungevil")[1] = mMonsterBitmaps.get("Fungevil")[0];
							mMonsterBitmaps.get("Fungevil")[2] = createBitmap(mResources, R.drawable.fungevil_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Fungevil")[3] = mMonsterBitmaps.get("Fungevil")[2];
							mMonsterBitmaps.get("Fungevil")[4] = mMonsterBitmaps.get("Fungevil")[2];
							mMonsterBitmaps.get("Fungevil")[5] = mMonsterBitmaps.get("Fungevil")[2];
							
							mMonsterBitmaps.get("Fungevil")[6] = mMonsterBitmaps.get("Fungevil")[0];
							mMonsterBitmaps.get("Fungevil")[7] = mMonsterBitmaps.get("Fungevil")[0];
							
							mMonsterBitmaps.get("Fungevil")[8] = createBitmap(mResources, R.drawable.fungevil_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Fungevil")[9] = mMonsterBitmaps.get("Fungevil")[8];
							mMonsterBitmaps.get("Fungevil")[10] = createBitmap(mResources, R.drawable.fungevil_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Fungevil")[11] = mMonsterBitmaps.get("Fungevil")[10];
							mMonsterBitmaps.get("Fungevil")[12] = mMonsterBitmaps.get("Fungevil")[10];
							mMonsterBitmaps.get("Fungevil")[13] = mMonsterBitmaps.get("Fungevil")[10];
							
							mMonsterBitmaps.get("Fungevil")[14] = mMonsterBitmaps.get("Fungevil")[8];
							mMonsterBitmaps.get("Fungevil")[15] = mMonsterBitmaps.get("Fungevil")[8];
							
							mMonsterBitmaps.get("Fungevil")[16] = createBitmap(mResources, R.drawable.fungevil_die, bitmapConfig);
							
							mMonsterBitmaps.get("Fungevil")[17] = createBitmap(mResources, R.drawable.fungevil_move_up_right, bitmapConfig);
							mMonsterBitmaps.get("Fungevil")[18] = createBitmap(mResources, R.drawable.fungevil_move_right_down, bitmapConfig);
							mMonsterBitmaps.get("Fungevil")[19] = mMonsterBitmaps.get("Fungevil")[18];
							mMonsterBitmaps.get("Fungevil")[20] = mMonsterBitmaps.get("Fungevil")[17];
						}
						
						result = mMonsterBitmaps.get("Fungevil");
						
					}else
					// ROCKY FUNGY --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Rocky Fungy"))
					{
						// The roles are swapped here compared with most kinds: moving slots 8 and
						// 10 decode the standing drawables again, while hit slots 17 and 18 are
						// decoded from the mv drawables.
						if(mMonsterBitmaps.get("Rocky Fungy") == null)
						{
							mMonsterBitmaps.put("Rocky Fungy", new Bitmap[21]);
						
							mMonsterBitmaps.get("Rocky Fungy")[0] = createBitmap(mResources, R.drawable.mnstr_stn_fng_stnd_up_rght, bitmapConfig);
							
							mMonsterBitmaps.get("Rocky Fungy")[1] = mMonsterBitmaps.get("Rocky Fungy")[0];
							mMonsterBitmaps.get("Rocky Fungy")[2] = createBitmap(mResources, R.drawable.mnstr_stn_fng_stnd_rght_dwn, bitmapConfig);
							
							mMonsterBitmaps.get("Rocky Fungy")[3] = mMonsterBitmaps.get("Rocky Fungy")[2];
							mMonsterBitmaps.get("Rocky Fungy")[4] = mMonsterBitmaps.get("Rocky Fungy")[2];
							mMonsterBitmaps.get("Rocky Fungy")[5] = mMonsterBitmaps.get("Rocky Fungy")[2];
							
							mMonsterBitmaps.get("Rocky Fungy")[6] = mMonsterBitmaps.get("Rocky Fungy")[0];
							mMonsterBitmaps.get("Rocky Fungy")[7] = mMonsterBitmaps.get("Rocky Fungy")[0];
							
							// Second decode of the standing up-right drawable, a Bitmap separate
							// from slot 0 that looks the same.
							mMonsterBitmaps.get("Rocky Fungy")[8] = createBitmap(mResources, R.drawable.mnstr_stn_fng_stnd_up_rght, bitmapConfig);
							
							mMonsterBitmaps.get("Rocky Fungy")[9] = mMonsterBitmaps.get("Rocky Fungy")[8];
							mMonsterBitmaps.get("Rocky Fungy")[10] = createBitmap(mResources, R.drawable.mnstr_stn_fng_stnd_rght_dwn, bitmapConfig);
							
							mMonsterBitmaps.get("Rocky Fungy")[11] = mMonsterBitmaps.get("Rocky Fungy")[10];
							mMonsterBitmaps.get("Rocky Fungy")[12] = mMonsterBitmaps.get("Rocky Fungy")[10];
							mMonsterBitmaps.get("Rocky Fungy")[13] = mMonsterBitmaps.get("Rocky Fungy")[10];
							
							mMonsterBitmaps.get("Rocky Fungy")[14] = mMonsterBitmaps.get("Rocky Fungy")[8];
							mMonsterBitmaps.get("Rocky Fungy")[15] = mMonsterBitmaps.get("Rocky Fungy")[8];
							
							mMonsterBitmaps.get("Rocky Fungy")[16] = createBitmap(mResources, R.drawable.mnstr_stn_fng_die, bitmapConfig);
							
							// Hit slots take the mv drawables; no other slot of this kind shows
							// them.
							mMonsterBitmaps.get("Rocky Fungy")[17] = createBitmap(mResources, R.drawable.mnstr_stn_fng_mv_up_rght, bitmapConfig);
							mMonsterBitmaps.get("Rocky Fungy")[18] = createBitmap(mResources, R.drawable.mnstr_stn_fng_mv_rght_dwn, bitmapConfig);
							mMonsterBitmaps.get("Rocky Fungy")[19] = mMonsterBitmaps.get("Rocky Fungy")[18];
							mMonsterBitmaps.get("Rocky Fungy")[20] = mMonsterBitmaps.get("Rocky Fungy")[17];
						}
						
						result = mMonsterBitmaps.get("Rocky Fungy");
						
					}else
					// DEATH ROCK --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Death Rock"))
					{						
						// Same arrangement as Rocky Fungy: the moving slots repeat the standing
						// drawables, and the hit slots use the mv drawables.
						if(mMonsterBitmaps.get("Death Rock") == null)
						{
							mMonsterBitmaps.put("Death Rock", new Bitmap[21]);
						
							mMonsterBitmaps.get("Death Rock")[0] = createBitmap(mResources, R.drawable.death_rock_stnd_up_rght, bitmapConfig);
							
							mMonsterBitmaps.get("Death Rock")[1] = mMonsterBitmaps.get("Death Rock")[0];
							mMonsterBitmaps.get("Death Rock")[2] = createBitmap(mResources, R.drawable.death_rock_stnd_rght_dwn, bitmapConfig);
							
							mMonsterBitmaps.get("Death Rock")[3] = mMonsterBitmaps.get("Death Rock")[2];
							mMonsterBitmaps.get("Death Rock")[4] = mMonsterBitmaps.get("Death Rock")[2];
							mMonsterBitmaps.get("Death Rock")[5] = mMonsterBitmaps.get("Death Rock")[2];
							
							mMonsterBitmaps.get("Death Rock")[6] = mMonsterBitmaps.get("Death Rock")[0];
							mMonsterBitmaps.get("Death Rock")[7] = mMonsterBitmaps.get("Death Rock")[0];
							
							// Moving up-right reuses the standing drawable as a fresh decode.
							mMonsterBitmaps.get("Death Rock")[8] = createBitmap(mResources, R.drawable.death_rock_stnd_up_rght, bitmapConfig);
							
							mMonsterBitmaps.get("Death Rock")[9] = mMonsterBitmaps.get("Death Rock")[8];
							mMonsterBitmaps.get("Death Rock")[10] = createBitmap(mResources, R.drawable.death_rock_stnd_rght_dwn, bitmapConfig);
							
							mMonsterBitmaps.get("Death Rock")[11] = mMonsterBitmaps.get("Death Rock")[10];
							mMonsterBitmaps.get("Death Rock")[12] = mMonsterBitmaps.get("Death Rock")[10];
							mMonsterBitmaps.get("Death Rock")[13] = mMonsterBitmaps.get("Death Rock")[10];
							
							mMonsterBitmaps.get("Death Rock")[14] = mMonsterBitmaps.get("Death Rock")[8];
							mMonsterBitmaps.get("Death Rock")[15] = mMonsterBitmaps.get("Death Rock")[8];
							
							mMonsterBitmaps.get("Death Rock")[16] = createBitmap(mResources, R.drawable.death_rock_die, bitmapConfig);
							
							// The mv drawables appear only in the hit slots, 17 and 20 up-right,
							// 18 and 19 right-down.
							mMonsterBitmaps.get("Death Rock")[17] = createBitmap(mResources, R.drawable.death_rock_mv_up_rght, bitmapConfig);
							mMonsterBitmaps.get("Death Rock")[18] = createBitmap(mResources, R.drawable.death_rock_mv_rght_dwn, bitmapConfig);
							mMonsterBitmaps.get("Death Rock")[19] = mMonsterBitmaps.get("Death Rock")[18];
							mMonsterBitmaps.get("Death Rock")[20] = mMonsterBitmaps.get("Death Rock")[17];
						}
						
						result = mMonsterBitmaps.get("Death Rock");
						
					}else
					// SPOOK --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Spook") || pAliveGameObject.mName.equals("Fell Spook"))
					{
						// Spook and Fell Spook share this entry.
						if(mMonsterBitmaps.get("Spook") == null)
						{
							mMonsterBitmaps.put("Spook", new Bitmap[21]);
						
							mMonsterBitmaps.get("Spook")[0] = createBitmap(mResources, R.drawable.spook_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Spook")[1] = mMonsterBitmaps.get("Spook")[0];
							mMonsterBitmaps.get("Spook")[2] = createBitmap(mResources, R.drawable.spook_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Spook")[3] = mMonsterBitmaps.get("Spook")[2];
							mMonsterBitmaps.get("Spook")[4] = mMonsterBitmaps.get("Spook")[2];
							mMonsterBitmaps.get("Spook")[5] = mMonsterBitmaps.get("Spook")[2];
							
							mMonsterBitmaps.get("Spook")[6] = mMonsterBitmaps.get("Spook")[0];
							mMonsterBitmaps.get("Spook")[7] = mMonsterBitmaps.get("Spook")[0];

							// Moving uses walk drawables in the usual two-facing split.
							mMonsterBitmaps.get("Spook")[8] = createBitmap(mResources, R.drawable.spook_walk_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Spook")[9] = mMonsterBitmaps.get("Spook")[8];
							mMonsterBitmaps.get("Spook")[10] = createBitmap(mResources, R.drawable.spook_walk_right_down, bitmapConfig);

							mMonsterBitmaps.get("Spook")[11] = mMonsterBitmaps.get("Spook")[10];
							mMonsterBitmaps.get("Spook")[12] = mMonsterBitmaps.get("Spook")[10];
							mMonsterBitmaps.get("Spook")[13] = mMonsterBitmaps.get("Spook")[10];
							
							mMonsterBitmaps.get("Spook")[14] = mMonsterBitmaps.get("Spook")[8];
							mMonsterBitmaps.get("Spook")[15] = mMonsterBitmaps.get("Spook")[8];
							
							mMonsterBitmaps.get("Spook")[16] = createBitmap(mResources, R.drawable.spook_die, bitmapConfig);
							
							// A single hit image fills all four hit slots 17-20, so this kind
							// decodes 6 distinct bitmaps instead of 7.
							mMonsterBitmaps.get("Spook")[17] = createBitmap(mResources, R.drawable.spook_hit, bitmapConfig);
							mMonsterBitmaps.get("Spook")[18] = mMonsterBitmaps.get("Spook")[17];
							mMonsterBitmaps.get("Spook")[19] = mMonsterBitmaps.get("Spook")[17];
							mMonsterBitmaps.get("Spook")[20] = mMonsterBitmaps.get("Spook")[17];
						}
						
						result = mMonsterBitmaps.get("Spook");
						
					}else
					// BOOGOSS --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Boogoss") || pAliveGameObject.mName.equals("Horoboo"))
					{						
						// Boogoss and Horoboo share this entry. It is built from the spook boss
						// drawables with the Spook layout.
						if(mMonsterBitmaps.get("Boogoss") == null)
						{
							mMonsterBitmaps.put("Boogoss", new Bitmap[21]);
						
							// Up-right standing image for directions 0, 1, 6 and 7.
							mMonsterBitmaps.get("Boogoss")[0] = createBitmap(mResources, R.drawable.spook_boss_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Boogoss")[1] = mMonsterBitmaps.get("Boogoss")[0];
							mMonsterBitmaps.get("Boogoss")[2] = createBitmap(mResources, R.drawable.spook_boss_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Boogoss")[3] = mMonsterBitmaps.get("Boogoss")[2];
							mMonsterBitmaps.get("Boogoss")[4] = mMonsterBitmaps.get("Boogoss")[2];
							mMonsterBitmaps.get("Boogoss")[5] = mMonsterBitmaps.get("Boogoss")[2];
							
							mMonsterBitmaps.get("Boogoss")[6] = mMonsterBitmaps.get("Boogoss")[0];
							mMonsterBitmaps.get("Boogoss")[7] = mMonsterBitmaps.get("Boogoss")[0];

							mMonsterBitmaps.get("Boogoss")[8] = createBitmap(mResources, R.drawable.spook_boss_walk_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Boogoss")[9] = mMonsterBitmaps.get("Boogoss")[8];
							mMonsterBitmaps.get("Boogoss")[10] = createBitmap(mResources, R.drawable.spook_boss_walk_right_down, bitmapConfig);

							mMonsterBitmaps.get("Boogoss")[11] = mMonsterBitmaps.get("Boogoss")[10];
							mMonsterBitmaps.get("Boogoss")[12] = mMonsterBitmaps.get("Boogoss")[10];
							mMonsterBitmaps.get("Boogoss")[13] = mMonsterBitmaps.get("Boogoss")[10];
							
							mMonsterBitmaps.get("Boogoss")[14] = mMonsterBitmaps.get("Boogoss")[8];
							mMonsterBitmaps.get("Boogoss")[15] = mMonsterBitmaps.get("Boogoss")[8];
							
							mMonsterBitmaps.get("Boogoss")[16] = createBitmap(mResources, R.drawable.spook_boss_die, bitmapConfig);
							
							// As for Spook, one hit image serves slots 17 through 20.
							mMonsterBitmaps.get("Boogoss")[17] = createBitmap(mResources, R.drawable.spook_boss_hit, bitmapConfig);
							mMonsterBitmaps.get("Boogoss")[18] = mMonsterBitmaps.get("Boogoss")[17];
							mMonsterBitmaps.get("Boogoss")[19] = mMonsterBitmaps.get("Boogoss")[17];
							mMonsterBitmaps.get("Boogoss")[20] = mMonsterBitmaps.get("Boogoss")[17];
						}
						
						result = mMonsterBitmaps.get("Boogoss");
						
					}else
					// EVIL POPO --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Evil Popo"))
					{						
						// Two-facing layout with its own hit images; only the exact name "Evil
						// Popo" reaches it.
						if(mMonsterBitmaps.get("Evil Popo") == null)
						{
							mMonsterBitmaps.put("Evil Popo", new Bitmap[21]);
						
							mMonsterBitmaps.get("Evil Popo")[0] = createBitmap(mResources, R.drawable.evil_popo_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Evil Popo")[1] = mMonsterBitmaps.get("Evil Popo")[0];
							mMonsterBitmaps.get("Evil Popo")[2] = createBitmap(mResources, R.drawable.evil_popo_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Evil Popo")[3] = mMonsterBitmaps.get("Evil Popo")[2];
							mMonsterBitmaps.get("Evil Popo")[4] = mMonsterBitmaps.get("Evil Popo")[2];
							mMonsterBitmaps.get("Evil Popo")[5] = mMonsterBitmaps.get("Evil Popo")[2];
							
							mMonsterBitmaps.get("Evil Popo")[6] = mMonsterBitmaps.get("Evil Popo")[0];
							mMonsterBitmaps.get("Evil Popo")[7] = mMonsterBitmaps.get("Evil Popo")[0];
							
							mMonsterBitmaps.get("Evil Popo")[8] = createBitmap(mResources, R.drawable.evil_popo_move_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Evil Popo")[9] = mMonsterBitmaps.get("Evil Popo")[8];
							mMonsterBitmaps.get("Evil Popo")[10] = createBitmap(mResources, R.drawable.evil_popo_move_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Evil Popo")[11] = mMonsterBitmaps.get("Evil Popo")[10];
							mMonsterBitmaps.get("Evil Popo")[12] = mMonsterBitmaps.get("Evil Popo")[10];
							mMonsterBitmaps.get("Evil Popo")[13] = mMonsterBitmaps.get("Evil Popo")[10];
							
							mMonsterBitmaps.get("Evil Popo")[14] = mMonsterBitmaps.get("Evil Popo")[8];
							mMonsterBitmaps.get("Evil Popo")[15] = mMonsterBitmaps.get("Evil Popo")[8];
							
							mMonsterBitmaps.get("Evil Popo")[16] = createBitmap(mResources, R.drawable.evil_popo_die, bitmapConfig);
							
							// Dedicated hit images, up-right and right-down, reused at 20 and 19.
							mMonsterBitmaps.get("Evil Popo")[17] = createBitmap(mResources, R.drawable.evil_popo_hit_up_right, bitmapConfig);
							mMonsterBitmaps.get("Evil Popo")[18] = createBitmap(mResources, R.drawable.evil_popo_hit_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Evil Popo")[19] = mMonsterBitmaps.get("Evil Popo")[18];
							mMonsterBitmaps.get("Evil Popo")[20] = mMonsterBitmaps.get("Evil Popo")[17];
						}
						
						result = mMonsterBitmaps.get("Evil Popo");
						
					}else
					// RAGNAROTH --------------------------------------------------------------------------------
					if(pAliveGameObject.mName.equals("Ragnaroth"))
					{							
						// Stored under "Ragnaroth" and decoded from the ragnoid drawables.
						if(mMonsterBitmaps.get("Ragnaroth") == null)
						{
							mMonsterBitmaps.put("Ragnaroth", new Bitmap[21]);
						
							// Up-right standing image, aliased at slots 1, 6 and 7.
							mMonsterBitmaps.get("Ragnaroth")[0] = createBitmap(mResources, R.drawable.ragnoid_stand_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Ragnaroth")[1] = mMonsterBitmaps.get("Ragnaroth")[0];
							mMonsterBitmaps.get("Ragnaroth")[2] = createBitmap(mResources, R.drawable.ragnoid_stand_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Ragnaroth")[3] = mMonsterBitmaps.get("Ragnaroth")[2];
							mMonsterBitmaps.get("Ragnaroth")[4] = mMonsterBitmaps.get("Ragnaroth")[2];
							mMonsterBitmaps.get("Ragnaroth")[5] = mMonsterBitmaps.get("Ragnaroth")[2];
							
							mMonsterBitmaps.get("Ragnaroth")[6] = mMonsterBitmaps.get("Ragnaroth")[0];
							mMonsterBitmaps.get("Ragnaroth")[7] = mMonsterBitmaps.get("Ragnaroth")[0];
							
							mMonsterBitmaps.get("Ragnaroth")[8] = createBitmap(mResources, R.drawable.ragnoid_walk_up_right, bitmapConfig);
							
							mMonsterBitmaps.get("Ragnaroth")[9] = mMonsterBitmaps.get("Ragnaroth")[8];
							mMonsterBitmaps.get("Ragnaroth")[10] = createBitmap(mResources, R.drawable.ragnoid_walk_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Ragnaroth")[11] = mMonsterBitmaps.get("Ragnaroth")[10];
							mMonsterBitmaps.get("Ragnaroth")[12] = mMonsterBitmaps.get("Ragnaroth")[10];
							mMonsterBitmaps.get("Ragnaroth")[13] = mMonsterBitmaps.get("Ragnaroth")[10];
							
							mMonsterBitmaps.get("Ragnaroth")[14] = mMonsterBitmaps.get("Ragnaroth")[8];
							mMonsterBitmaps.get("Ragnaroth")[15] = mMonsterBitmaps.get("Ragnaroth")[8];
							
							mMonsterBitmaps.get("Ragnaroth")[16] = createBitmap(mResources, R.drawable.ragnoid_die, bitmapConfig);
							
							// Hit slots are fresh decodes of the walk drawables, matching slots 8
							// and 10 in appearance.
							mMonsterBitmaps.get("Ragnaroth")[17] = createBitmap(mResources, R.drawable.ragnoid_walk_up_right, bitmapConfig);
							mMonsterBitmaps.get("Ragnaroth")[18] = createBitmap(mResources, R.drawable.ragnoid_walk_right_down, bitmapConfig);
							
							mMonsterBitmaps.get("Ragnaroth")[19] = mMonsterBitmaps.get("Ragnaroth")[18];
							mMonsterBitmaps.get("Ragnaroth")[20] = mMonsterBitmaps.get("Ragnaroth")[17];
						}
						
						result = mMonsterBitmaps.get("Ragnaroth");
					}
		
		// Stays null when no branch matched, so callers get null for an unknown or misspelled
		// name; "popo" in lower case, for example, matches nothing.
		return result;
	}
	
	/**
	 * loadBitmapsFromResources - Load bitmaps of game field (objects) from game resources.
	 * 
	 * @param pObjectName - Game field name.
	 * @return Array with bitmaps of game field.
	 */
	public Bitmap[] loadBitmapsFromResources(String pObjectName)
	{
		// Unlike the creature arrays, tile sets are not cached: each call decodes every listed
		// drawable again and returns a new array. A drawable's position in the array is its tile
		// index, the value getGameFieldCells reads from each map cell, so reordering entries
		// changes what every map of that field shows. A name matching no branch returns null.
		Bitmap[] result = null;
		
		// RGB_565 takes 2 bytes per pixel, like ARGB_4444, but spends the bits on colour, 5, 6 and
		// 5 against 4, 4 and 4, with no alpha.
		Bitmap.Config bitmapConfig = BITMAP_CONFIG_RGB_565;
		
		// Names are matched exactly and case-sensitively; a null name throws NullPointerException
		// at this first comparison.
		if(pObjectName.equals("Coast Camp"))
		{
			// 15 tiles: index 0 is water02, 1 is water_f01, 2 to 5 are f01 to f04, and 6 to 14 are
			// f21 to f29. A map cell holding 7 therefore shows f22.
			result = new Bitmap[] 
				{
					createBitmap(mResources, R.drawable.water02, bitmapConfig),
					createBitmap(mResources, R.drawable.water_f01, bitmapConfig),
				    createBitmap(mResources, R.drawable.f01, bitmapConfig),
				    createBitmap(mResources, R.drawable.f02, bitmapConfig),
				    createBitmap(mResources, R.drawable.f03, bitmapConfig),
				    createBitmap(mResources, R.drawable.f04, bitmapConfig),
				    createBitmap(mResources, R.drawable.f21, bitmapConfig),
				    createBitmap(mResources, R.drawable.f22, bitmapConfig),
				    createBitmap(mResources, R.drawable.f23, bitmapConfig),
				    createBitmap(mResources, R.drawable.f24, bitmapConfig),
				    createBitmap(mResources, R.drawable.f25, bitmapConfig),
				    createBitmap(mResources, R.drawable.f26, bitmapConfig),
				    createBitmap(mResources, R.drawable.f27, bitmapConfig),
				    createBitmap(mResources, R.drawable.f28, bitmapConfig),
				    createBitmap(mResources, R.drawable.f29, bitmapConfig),
				};
		}else
			if(pObjectName.equals("Popo Field") || pObjectName.equals("Feline Lawn"))
		{
			// Two field names share this 4-tile set, f01 to f04 at indices 0 to 3. Each call still
			// decodes its own copies.
			result = new Bitmap[] 
				{
					createBitmap(mResources, R.drawable.f01, bitmapConfig),
				    createBitmap(mResources, R.drawable.f02, bitmapConfig),
				    createBitmap(mResources, R.drawable.f03, bitmapConfig),
				    createBitmap(mResources, R.drawable.f04, bitmapConfig),
				};
		}else
			if(pObjectName.equals("Desert"))
		{
			// A single tile, so every cell of a Desert map must hold 0; any other value indexes
			// past the end in getGameFieldCells.
			result = new Bitmap[] 
				{
					createBitmap(mResources, R.drawable.d01, bitmapConfig),
				};
		}else
			if(pObjectName.equals("Green Oasis"))
		{
			// 9 tiles: field_water_01 to 05 at 0-4, then f11 to f14 at 5-8. The grass tiles sit at
			// different indices than in Green Path, where f11 is index 0 instead of 5.
			result = new Bitmap[] 
				{
					createBitmap(mResources, R.drawable.field_water_01, bitmapConfig),
					createBitmap(mResources, R.drawable.field_water_02, bitmapConfig),
					createBitmap(mResources, R.drawable.field_water_03, bitmapConfig),
					createBitmap(mResources, R.drawable.field_water_04, bitmapConfig),
					createBitmap(mResources, R.drawable.field_water_05, bitmapConfig),
					createBitmap(mResources, R.drawable.f11, bitmapConfig),
				    createBitmap(mResources, R.drawable.f12, bitmapConfig),
				    createBitmap(mResources, R.drawable.f13, bitmapConfig),
				    createBitmap(mResources, R.drawable.f14, bitmapConfig),
				};
		}else
			if(pObjectName.equals("Green Path"))
		{
			// Four grass tiles, f11 to f14 at indices 0-3.
			result = new Bitmap[] 
				{
					createBitmap(mResources, R.drawable.f11, bitmapConfig),
				    createBitmap(mResources, R.drawable.f12, bitmapConfig),
				    createBitmap(mResources, R.drawable.f13, bitmapConfig),
				    createBitmap(mResources, R.drawable.f14, bitmapConfig),
				};
		}else
			if(pObjectName.equals("Grassland"))
		{
			// Grassland builds the same 4-tile set as Green Path in its own branch, so maps for
			// the two use the same index meanings.
			result = new Bitmap[] 
				{
					createBitmap(mResources, R.drawable.f11, bitmapConfig),
				    createBitmap(mResources, R.drawable.f12, bitmapConfig),
				    createBitmap(mResources, R.drawable.f13, bitmapConfig),
				    createBitmap(mResources, R.drawable.f14, bitmapConfig),
				};
		}else
			if(pObjectName.equals("The Fungy Lair"))
			{
				// Six dungeon tiles, dun_lair_01 to 06 at indices 0-5.
				result = new Bitmap[] 
					{
						createBitmap(mResources, R.drawable.dun_lair_01, bitmapConfig),
						createBitmap(mResources, R.drawable.dun_lair_02, bitmapConfig),
						createBitmap(mResources, R.drawable.dun_lair_03, bitmapConfig),
						createBitmap(mResources, R.drawable.dun_lair_04, bitmapConfig),
						createBitmap(mResources, R.drawable.dun_lair_05, bitmapConfig),
						createBitmap(mResources, R.drawable.dun_lair_06, bitmapConfig),
					};
			}else
		 		if(pObjectName.equals("Stone Pit"))
		{
			// Stone Pit lists the same six tiles in the same order, so a map value means the same
			// tile in both fields.
			result = new Bitmap[] 
				{
					createBitmap(mResources, R.drawable.dun_lair_01, bitmapConfig),
					createBitmap(mResources, R.drawable.dun_lair_02, bitmapConfig),
					createBitmap(mResources, R.drawable.dun_lair_03, bitmapConfig),
					createBitmap(mResources, R.drawable.dun_lair_04, bitmapConfig),
					createBitmap(mResources, R.drawable.dun_lair_05, bitmapConfig),
					createBitmap(mResources, R.drawable.dun_lair_06, bitmapConfig),
				};
		}else
			if(pObjectName.equals("Quiet Place"))
			{
				// Same f01-f04 set as Popo Field, indices 0-3.
				result = new Bitmap[] 
					{
						createBitmap(mResources, R.drawable.f01, bitmapConfig),
						createBitmap(mResources, R.drawable.f02, bitmapConfig),
						createBitmap(mResources, R.drawable.f03, bitmapConfig),
						createBitmap(mResources, R.drawable.f04, bitmapConfig),
					};
			}else
				if(pObjectName.equals("The Moor"))
				{
					// Five tiles, m01 to m05 at indices 0-4.
					result = new Bitmap[] 
						{
							createBitmap(mResources, R.drawable.m01, bitmapConfig),
							createBitmap(mResources, R.drawable.m02, bitmapConfig),
							createBitmap(mResources, R.drawable.m03, bitmapConfig),
							createBitmap(mResources, R.drawable.m04, bitmapConfig),
							createBitmap(mResources, R.drawable.m05, bitmapConfig),
						};
				}else
					if(pObjectName.equals("Dark Forest"))
					{
						// Four tiles, field_ghost_01 to 04 at indices 0-3.
						result = new Bitmap[] 
							{
								createBitmap(mResources, R.drawable.field_ghost_01, bitmapConfig),
								createBitmap(mResources, R.drawable.field_ghost_02, bitmapConfig),
								createBitmap(mResources, R.drawable.field_ghost_03, bitmapConfig),
								createBitmap(mResources, R.drawable.field_ghost_04, bitmapConfig),
							};
					}else
						if(pObjectName.equals("Rocky Valley"))
						{
							// 12 tiles: field_rocky_01 to 08 at 0-7 and field_st_01 to 04 at 8-11.
							result = new Bitmap[] 
								{
									createBitmap(mResources, R.drawable.field_rocky_01, bitmapConfig),
									createBitmap(mResources, R.drawable.field_rocky_02, bitmapConfig),
									createBitmap(mResources, R.drawable.field_rocky_03, bitmapConfig),
									createBitmap(mResources, R.drawable.field_rocky_04, bitmapConfig),
									createBitmap(mResources, R.drawable.field_rocky_05, bitmapConfig),
									createBitmap(mResources, R.drawable.field_rocky_06, bitmapConfig),
									createBitmap(mResources, R.drawable.field_rocky_07, bitmapConfig),
									createBitmap(mResources, R.drawable.field_rocky_08, bitmapConfig),
									createBitmap(mResources, R.drawable.field_st_01, bitmapConfig),
									createBitmap(mResources, R.drawable.field_st_02, bitmapConfig),
									createBitmap(mResources, R.drawable.field_st_03, bitmapConfig),
									createBitmap(mResources, R.drawable.field_st_04, bitmapConfig),
								};
						}else
							if(pObjectName.equals("Lords Castle"))
							{
								// 22 tiles, the largest set: f03 and f04 at 0-1, field_kies_01l
								// and 01r at 2-3, field_rocky_05 to 08 at 4-7 and field_st_01 to
								// 14 at 8-21. Indices 4 to 11 name the same drawables as in Rocky
								// Valley, while 0 to 3 differ.
								result = new Bitmap[] 
									{
										createBitmap(mResources, R.drawable.f03, bitmapConfig),
										createBitmap(mResources, R.drawable.f04, bitmapConfig),
								
										createBitmap(mResources, R.drawable.field_kies_01l, bitmapConfig),
										createBitmap(mResources, R.drawable.field_kies_01r, bitmapConfig),
										
										createBitmap(mResources, R.drawable.field_rocky_05, bitmapConfig),
										createBitmap(mResources, R.drawable.field_rocky_06, bitmapConfig),
										createBitmap(mResources, R.drawable.field_rocky_07, bitmapConfig),
										createBitmap(mResources, R.drawable.field_rocky_08, bitmapConfig),
										
										createBitmap(mResources, R.drawable.field_st_01, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_02, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_03, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_04, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_05, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_06, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_07, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_08, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_09, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_10, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_11, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_12, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_13, bitmapConfig),
										createBitmap(mResources, R.drawable.field_st_14, bitmapConfig),
									};
							}
		
		// Null for an unknown name; getGameFieldCells then fails at its first cell lookup.
		return result;
	}
	
	/**
	 * getGameFieldCells - Load bitmaps of game field cells from game resources.
	 * 
	 * @param pFieldName - Game field name.
	 * @param pFieldArray - Game field map in format of 2D array.
	 * @return 2D array of game field cells with bitmaps loaded from game resources.
	 */
	public GameFieldCell[][] getGameFieldCells(String pFieldName, int[][] pFieldArray)
	{
		// The tile set is stored in mFieldBitmaps before any cell is built, replacing the
		// reference to the previous field's array. An unknown field name leaves it null, and the
		// loop below then throws NullPointerException on the first cell.
		mFieldBitmaps = loadBitmapsFromResources(pFieldName);
		
		// Array.newInstance with dimensions {rows, columns} makes a rectangular
		// GameFieldCell[rows][columns], the same as the array creation expression. The column
		// count comes from row 0, so pFieldArray needs at least one row, or this line throws
		// ArrayIndexOutOfBoundsException.
		GameFieldCell[][] result = (GameFieldCell[][]) Array.newInstance(GameFieldCell.class, new int[]{pFieldArray.length, pFieldArray[0].length});

		// Map rows become the first index of the result and columns the second, so result[i][j]
		// corresponds to pFieldArray[i][j].
		for(int i = 0; i < pFieldArray.length; i++)
		{
			// Every row is read to the width of row 0: a shorter row throws
			// ArrayIndexOutOfBoundsException, and a longer row's extra values are ignored.
			for(int j = 0; j < pFieldArray[0].length; j++)
			{
				// The map value selects the tile and must lie between 0 and the tile count minus
				// 1. Cells with equal values receive the same Bitmap object. For example, the map
				// {{0,1,1},{2,0,1}} yields six cells over three bitmaps, and the three cells
				// holding 1 share one of them.
				result[i][j] = new GameFieldCell(mFieldBitmaps[pFieldArray[i][j]]);
			}
		}
		
		// The grid has the map's exact dimensions, and every cell is freshly constructed.
		return result;
	}
	
	/**
	 * loadBitmapFromResources - Load bitmaps of game objects from game resources.
	 * 
	 * @param pObjectName - Game object name.
	 * @return Bitmap of game object.
	 */
	public Bitmap loadBitmapFromResources(String pObjectName)
	{		
		// The object cache is created here on first use. load() is reached only from the
		// expression below and needs the map to exist, so this check must stay ahead of it.
		if(mGameObjectBitmaps == null)
			mGameObjectBitmaps = new HashMap<String, Bitmap>();
		
		// The chained conditional tests names in order and returns the first match, so each name
		// is compared against every earlier entry first. Each match calls load with a cache key
		// and a drawable id. Most use the name itself as key, but all monster card names use the
		// key "Card" and all boss card names use "Card Gold", so one bitmap serves a whole card
		// group. Matching is exact and case-sensitive. An unlisted name falls through to null, and
		// nothing is cached for it.
		return pObjectName.equals("frbll") ? 
				
				load(pObjectName, R.drawable.effect_fire_ball_flaw) : 
					
					pObjectName.equals("frbllimp") ?  
						
						load(pObjectName, R.drawable.effect_fire_ball_impact): 
				
						pObjectName.equals("tree1") ? 
		
							load(pObjectName, R.drawable.tree01): 
				
							pObjectName.equals("tree2") ? 
								
								load(pObjectName, R.drawable.tree02): 
								
								pObjectName.equals("tree3") ? 
									
									load(pObjectName, R.drawable.tree03): 
									
									pObjectName.equals("tree4") ? 
									
										load(pObjectName, R.drawable.tree04): 
									
										pObjectName.equals("tree5") ? 
									
											load(pObjectName, R.drawable.tree05): 
									
											pObjectName.equals("tree6") ? 
									
												load(pObjectName, R.drawable.tree06): 
									
												pObjectName.equals("tree7") ? 
										
													load(pObjectName, R.drawable.tree07): 
										
													pObjectName.equals("tree8") ? 
										
														load(pObjectName, R.drawable.tree08): 
											
														pObjectName.equals("tree9") ? 
											
															load(pObjectName, R.drawable.tree09): 
											
															pObjectName.equals("tree10") ? 
											
																load(pObjectName, R.drawable.tree10): 
											
																pObjectName.equals("tree11") ? 
											
																	load(pObjectName, R.drawable.tree11): 
															
																	pObjectName.equals("rock1") ? 
														
																		load(pObjectName, R.drawable.rock01): 
														
																		pObjectName.equals("rock2") ? 
															
																			load(pObjectName, R.drawable.rock02): 
															
																			pObjectName.equals("rock3") ? 
																
																				load(pObjectName, R.drawable.rock03): 
																				
																				pObjectName.equals("pl1") ? 
																	
																					load(pObjectName, R.drawable.plant01): 
																					
																					pObjectName.equals("cac1") ? 
																		
																						load(pObjectName, R.drawable.cactus01): 
																						
																						pObjectName.equals("pdl1") ? 
																			
																							load(pObjectName, R.drawable.obj_grnd_puddle1): 
																							
																							pObjectName.equals("pdl2") ? 
																				
																								load(pObjectName, R.drawable.obj_grnd_puddle2): 
																									
																								pObjectName.equals("pdl3") ? 
																					
																									load(pObjectName, R.drawable.obj_grnd_puddle3): 
																										
																									pObjectName.equals("pdl4") ? 
																						
																										load(pObjectName, R.drawable.obj_grnd_puddle4): 
																											
																										pObjectName.equals("gs1") ? 
																							
																											load(pObjectName, R.drawable.obj_gravestone1): 
																							
																											pObjectName.equals("gs2") ? 
																								
																												load(pObjectName, R.drawable.obj_gravestone2): 
																							
																												pObjectName.equals("st1") ? 
																								
																													load(pObjectName, R.drawable.obj_statue1): 
																								
																													pObjectName.equals("bridge") ? 
																									
																														load(pObjectName, R.drawable.bridge): 
																									
																														pObjectName.equals("fire place") ? 
																										
																															load(pObjectName, R.drawable.fireplace): 
																										
																															pObjectName.equals("castle") ? 
																											
																																load(pObjectName, R.drawable.castle): 
																											
																																pObjectName.equals("Rufus") ? 
																												
																																	load(pObjectName, R.drawable.npc_rufus): 
																												
																																	pObjectName.equals("Otes") ? 
																													
																																		load(pObjectName, R.drawable.npc_otes): 
																													
																																		pObjectName.equals("Rikk") ? 
																														
																																			load(pObjectName, R.drawable.npc_rikk): 
																												
																																			pObjectName.equals("Wiren") ? 
																															
																																				load(pObjectName, R.drawable.npc_wiren): 
																														
																																				pObjectName.equals("Cardea") ? 
																																
																																					load(pObjectName, R.drawable.npc_cardea): 
																														
																																					pObjectName.equals("Erato") ? 
																																		
																																						load(pObjectName, R.drawable.npc_erato): 
																									
																																						pObjectName.equals("Smith Athos") ? 
																																			
																																							load(pObjectName, R.drawable.npc_athos): 
																										
																																							pObjectName.equals("Merchant Baleeng") ? 
																																				
																																								load(pObjectName, R.drawable.npc_baleeng): 
																											
																																								pObjectName.equals("Adelia") ? 
																																					
																																									load(pObjectName, R.drawable.npc_adelia): 
																								
																																									pObjectName.equals("Hurt Popo") ? 
																																		
																																										load(pObjectName, R.drawable.npc_hurt_popo): 
																											
																																										pObjectName.equals("Rino") ? 
																																			
																																											load(pObjectName, R.drawable.npc_rino): 
																										
																																											pObjectName.equals("Frewo") ? 
																																				
																																												load(pObjectName, R.drawable.npc_frewo): 
																															
																																												pObjectName.equals("Altar of Hebe") ? 
																																					
																																													load(pObjectName, R.drawable.npc_altar_reset): 
																																						
																																													pObjectName.equals("Storage Chest") ? 
																																							
																																														load(pObjectName, R.drawable.other_storage_box): 
																															
																																														pObjectName.equals("g1") ? 
																																							
																																															load(pObjectName, R.drawable.ui_new_item_bg): 
																												
																																															pObjectName.equals("gras1") ? 
																																								
																																															load(pObjectName, R.drawable.gras1): 
																													
																																															pObjectName.equals("gras2") ? 
																																									
																																															load(pObjectName, R.drawable.gras2): 
																														
																																															pObjectName.equals("gras3") ? 
																																										
																																															load(pObjectName, R.drawable.gras3): 
																															
																																															pObjectName.equals("gras4") ? 
																																												
																																															load(pObjectName, R.drawable.gras4): 
																														
																																															pObjectName.equals("gras5") ? 
																																													
																																															load(pObjectName, R.drawable.gras5): 
																															
																																															pObjectName.equals("gras6") ? 
																																												
																																															load(pObjectName, R.drawable.gras6): 
																														
																																															pObjectName.equals("gras7") ? 
																																													
																																															load(pObjectName, R.drawable.gras7): 
																														
																																															pObjectName.equals("gras8") ? 
																																															
																																															load(pObjectName, R.drawable.gras8): 
																														
																																															pObjectName.equals("gras9") ? 
																																															
																																															load(pObjectName, R.drawable.gras9): 
																														 
																																															pObjectName.equals("gras11") ? 
																																															
																																															load(pObjectName, R.drawable.gras11):
																															 
																																															pObjectName.equals("gras22") ? 
																																															
																																															load(pObjectName, R.drawable.gras22):
																														 
																																															pObjectName.equals("stone1") ? 
																																															
																																															load(pObjectName, R.drawable.stone1): 
																															
																																															pObjectName.equals("stone2") ? 
																																															
																																															load(pObjectName, R.drawable.stone2):
																															
																																															pObjectName.equals("stone3") ? 
																																											 
																																															load(pObjectName, R.drawable.stone3): 
																												
																																															pObjectName.equals("stone4") ? 
																												
																																															load(pObjectName, R.drawable.stone4):
																												
																																															
																																															// ITEMS BELOW ===================================================================================
																												
																																															pObjectName.equals("Scroll of Double Strikes") ? 
																																															
																																															load(pObjectName, R.drawable.scroll_double_strike): 
																												
																																															pObjectName.equals("Scroll of Triple Strikes") ? 
																																															
																																															load(pObjectName, R.drawable.scroll_triple_strike): 
																												
																																															pObjectName.equals("Scroll of Bash") ? 
																																															
																																															load(pObjectName, R.drawable.scroll_bash): 
																												
																																															pObjectName.equals("Scroll of Magnus Strikes") ? 
																																 											
																																															load(pObjectName, R.drawable.scroll_magnus_strike):
																												
																																															pObjectName.equals("Scroll of Vital Strikes") ? 
																																															 
																																															load(pObjectName, R.drawable.scroll_vital_strike):
																												
																																															pObjectName.equals("Scroll of Critical Strikes") ? 
																												
																																															load(pObjectName, R.drawable.scroll_critical_strike):
																												
																																															pObjectName.equals("Scroll of Life Thirst") ? 
																												
																																															load(pObjectName, R.drawable.scroll_life_thirst):
																												
																																															pObjectName.equals("Scroll of Casu Ictus") ? 
																												
																																															load(pObjectName, R.drawable.scroll_casu_ictus):
																												
																																															pObjectName.equals("Scroll of Mighty Bash") ? 
																												
																																															load(pObjectName, R.drawable.scroll_mighty_bash):
																												
																																															pObjectName.equals("Scroll of Provoke") ? 
																												
																																															load(pObjectName, R.drawable.scroll_provoke):
																												
																																															
																												
																																															pObjectName.equals("Wooden Stick") ? 
																												
																																															load(pObjectName, R.drawable.weapon_wooden_stick_hdpi):
																												
																																															pObjectName.equals("Kitchen Knife") ? 
																												
																																															load(pObjectName, R.drawable.weapon_kitchen_knife):
																												
																																															pObjectName.equals("Big Knife") ? 
																												
																																															load(pObjectName, R.drawable.weapon_big_knife):
																												
																																															pObjectName.equals("Machete") ? 
																												
																																															load(pObjectName, R.drawable.weapon_machete):
																												
																																															pObjectName.equals("Farmer's Sword") ? 
																												
																																															load(pObjectName, R.drawable.weapon_farmers_sword):
																												
																																															pObjectName.equals("Snake Club") ? 
																												
																																															load(pObjectName, R.drawable.weapon_snake_club):
																												
																																															pObjectName.equals("Armor Breaker") ? 
																												
																																															load(pObjectName, R.drawable.weapon_armor_breaker):
																												
																																															pObjectName.equals("Green Sword of Life") ? 
																												
																																															load(pObjectName, R.drawable.weapon_life_sword):
																												
																																															pObjectName.equals("Agile Sword of Minuris") ? 
																												
																																															load(pObjectName, R.drawable.weapon_minuris_sword):
																												
																																															pObjectName.equals("Dark Sword") ? 
																												
																																															load(pObjectName, R.drawable.weapon_dark_blade):
																												
																																															pObjectName.equals("Fury Club") ? 
																												
																																															load(pObjectName, R.drawable.weapon_fury_club):
																												
																																															pObjectName.equals("Deadly Dagger") ? 
																												
																																															load(pObjectName, R.drawable.weapon_deadly_dagger):
																												
																																															pObjectName.equals("Bone Crusher") ? 
																												
																																															load(pObjectName, R.drawable.weapon_bone_crusher):
																												
																																															pObjectName.equals("Brutal Axe") ? 
																												
																																															load(pObjectName, R.drawable.weapon_brutal_axe):
																												
																																															pObjectName.equals("Quick Silver Dagger") ? 
																												
																																															load(pObjectName, R.drawable.weapon_legendary_dagger):
																												
																																															pObjectName.equals("Sword of the Guard") ? 
																												
																																															load(pObjectName, R.drawable.weapon_stone_dagger):
																												
																																															pObjectName.equals("Sword of the Defender") ? 
																												
																																															load(pObjectName, R.drawable.weapon_sword_of_the_defender):
																												
																																															pObjectName.equals("Hammer of Rufus") ? 
																												
																																															load(pObjectName, R.drawable.weapon_rufus_hammer):
																												
																																															pObjectName.equals("Golden Mace") ? 
																												
																																															load(pObjectName, R.drawable.weapon_golden_mace):
																												
																																															pObjectName.equals("Ghostly Slaughterer") ? 
																												
																																															load(pObjectName, R.drawable.weapon_iced_blade):
																												
																																															pObjectName.equals("Bloody Sword") ? 
																												
																																															load(pObjectName, R.drawable.weapon_bloody_sword):
																												
																																															pObjectName.equals("Sword of Ragnaroth") ? 
																												
																																															load(pObjectName, R.drawable.weapon_sword_of_ragnaroth):
																												
																																															
																												
																																															pObjectName.equals("hitWindDown") ? 
																												
																																															load(pObjectName, R.drawable.hit_wind_dl): 
																												
																																															pObjectName.equals("hitWindUp") ? 
																												
																																															load(pObjectName, R.drawable.hit_wind_up):
																												
																																															pObjectName.equals("Glass Button") ? 
																												
																																															load(pObjectName, R.drawable.button_glass):
																												
																																															pObjectName.equals("guisu") ? 
																												
																																															load(pObjectName, R.drawable.other_speed_up):
																												
																																															pObjectName.equals("sign") ? 
																												
																																															load(pObjectName, R.drawable.sign):
																												
																																															pObjectName.equals("hole1") ? 
																												
																																															load(pObjectName, R.drawable.hole1):
																												
																																															pObjectName.equals("holeup1") ? 
																												
																																															load(pObjectName, R.drawable.hole_up1):
																												
																																															pObjectName.equals("buttonToStorage") ? 
																												
																																															load(pObjectName, R.drawable.button_to_storage):
																												
																																															pObjectName.equals("buttonToBag") ? 
																												
																																															load(pObjectName, R.drawable.button_to_bag):
																												
																																															
																												
																																															pObjectName.equals("Heal Potion") ? 
																												
																																															load(pObjectName, R.drawable.usable_item_heal_potion):
																												
																																															pObjectName.equals("Big Heal Potion") ? 
																												
																																															load(pObjectName, R.drawable.usable_big_heal_potion):
																												
																																															pObjectName.equals("Speed Potion") ? 
																												
																																															load(pObjectName, R.drawable.usable_item_speed_potion):
																												
																																															pObjectName.equals("Master Elixir") ? 
																												
																																															load(pObjectName, R.drawable.usable_item_exp_elixir):
																												
																																															pObjectName.equals("Lucky Elixir") ? 
																												
																																															load(pObjectName, R.drawable.usable_item_drop_elixir):
																												
																																															pObjectName.equals("Blue Four Leaf Clover") ? 
																												
																																															load(pObjectName, R.drawable.usable_item_blue_four_leaf_clover):
																												
																																															pObjectName.equals("Leaf of Breath") ? 
																												
																																															load(pObjectName, R.drawable.usable_leaf_of_breath):
																												
																																															pObjectName.equals("Monster Branch") ? 
																												
																																															load(pObjectName, R.drawable.usable_monster_branch):
																												
																																															pObjectName.equals("Deadly Branch") ? 
																												
																																															load(pObjectName, R.drawable.deadly_branch):
																												
																																															pObjectName.equals("Old Mystic Box") ? 
																												
																																															load(pObjectName, R.drawable.usable_old_mystic_box):
																												
																																															pObjectName.equals("Lost Bag") ? 
																												
																																															load(pObjectName, R.drawable.bag):
																												
																																															pObjectName.equals("Demon's Hand") ? 
																												
																																															load(pObjectName, R.drawable.usable_demons_hand):
																												
																																															
																												
																																															pObjectName.equals("Stone of Strength") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_str_stone):
																												
																																															pObjectName.equals("Stone of Vitality") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_vit_stone):
																												
																																															pObjectName.equals("Stone of Agility") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_agi_stone):
																												
																																															pObjectName.equals("Stone of Dexterity") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_dex_stone):
																												
																																															pObjectName.equals("Stone of Luck") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_luk_stone):
																												
																																															pObjectName.equals("Accuracy Gem") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_accuracy_stone):
																												
																																															pObjectName.equals("Fallacy Gem") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_fallacy_stone):
																												
																																															pObjectName.equals("Ametrin") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_ametrin):
																												
																																															pObjectName.equals("Erratic Pain") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_erratic_pain):
																												
																																															pObjectName.equals("Eye of Minuris") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_eye_of_minuris):
																												
																																															pObjectName.equals("Claw of Minuris") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_claw_of_minuris):
																												
																																															pObjectName.equals("Spiky Skin") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_spiky_skin):
																												
																																															pObjectName.equals("Emblem of Ragnaroth") ? 
																												
																																															load(pObjectName, R.drawable.item_slotable_ragnoid_emblem):
																												
																																															
																												
																																															pObjectName.equals("Ring of Double Strikes") ? 
																												
																																															load(pObjectName, R.drawable.item_acc_doublestrike):
																												
																																															pObjectName.equals("Ring of Magnus") ? 
																												
																																															load(pObjectName, R.drawable.item_acc_magnus):
																												
																																															pObjectName.equals("Ring of Bash") ? 
																												
																																															load(pObjectName, R.drawable.item_acc_bash):
																												
																																															pObjectName.equals("Ring of Life") ? 
																												
																																															load(pObjectName, R.drawable.item_acc_life):
																												
																																															pObjectName.equals("Ring of Casu Ictus") ? 
																												
																																															load(pObjectName, R.drawable.item_acc_casu):
																												
																																															pObjectName.equals("Ring of Maghty Bash") ? 
																												
																																															load(pObjectName, R.drawable.item_acc_mighty):
																												
																																															pObjectName.equals("Unleashing Necklace") ? 
																												
																																															load(pObjectName, R.drawable.item_acc_unlea_necklace):
																												
																																															pObjectName.equals("Empire's Red Jewel") ? 
																												
																																															load(pObjectName, R.drawable.item_acc_exp_necklace):
																												
																																															pObjectName.equals("Gems of Riches") ? 
																												
																																															load(pObjectName, R.drawable.item_acc_drop_necklace):
																												
																																															
																												
																																															pObjectName.equals("Slimy Armor") ? 
																												
																																															load(pObjectName, R.drawable.item_ar_slimy_armor):
																												
																																															pObjectName.equals("Rusty Armor") ? 
																												
																																															load(pObjectName, R.drawable.item_ar_rusty_armor):
																												
																																															pObjectName.equals("Steel Armor") ? 
																												
																																															load(pObjectName, R.drawable.item_ar_steel_armor):
																												
																																															pObjectName.equals("Titan's Plate") ? 
																												
																																															load(pObjectName, R.drawable.item_ar_critical_armor):
																												
																																															pObjectName.equals("Hard Plate") ? 
																												
																																															load(pObjectName, R.drawable.item_ar_hard_plate):
																												
																																															
																											
																																															// Monster cards share one common bitmap
																																															pObjectName.equals("Cocoon Card") ||
																											
																																															pObjectName.equals("Egg Card") ||
																											
																																															pObjectName.equals("Hard Egg Card") ||
																											
																																															pObjectName.equals("Snake Egg Card") ||
																											
																																															pObjectName.equals("Popo Card") ||
																											
																																															pObjectName.equals("Angry Popo Card") ||
																											
																																															pObjectName.equals("Herbal Popo Card") ||
																											
																																															pObjectName.equals("Giant Herbal Popo Card") ||
																											
																																															pObjectName.equals("Minu Card") ||
																											
																																															pObjectName.equals("Snake Card") ||
																											
																																															pObjectName.equals("Vita Card") ||
																											
																																															pObjectName.equals("Fungy Card") ||
																											
																																															pObjectName.equals("Flamy Fungy Card") ||
																											
																																															pObjectName.equals("Rocky Fungy Card") ||
																											
																																															pObjectName.equals("Spook Card") ||
																											
																																															pObjectName.equals("Fell Spook Card") ||
																											
																																															pObjectName.equals("Dead Knight Card") ||
																											
																																															pObjectName.equals("Evil Popo Card") ? 
																											
																																															load("Card", R.drawable.item_slotable_card) :
																																												
																																																// Boss cards share one common gold bitmap
																																																pObjectName.equals("Popo Boss Card") ||
																																												
																																																pObjectName.equals("Fat Slick Card") ||
																																												
																																																pObjectName.equals("Minuris Card") ||
																																												
																																																pObjectName.equals("Snake Lord Card") ||
																																												
																																																pObjectName.equals("Vitress Card") ||
																																												
																																																pObjectName.equals("Big Fungy Boss Card") ||
																																												
																																																pObjectName.equals("Fungevil Card") ||
																																												
																																																pObjectName.equals("Death Rock Card") ||
																																												
																																																pObjectName.equals("Boogoss Card") ||
																																												
																																																pObjectName.equals("Horoboo Card") ||
																																												
																																																pObjectName.equals("Deadarus Card") ||
																																												
																																																pObjectName.equals("Ragnaroth Card") ||
																																												
																																																pObjectName.equals("Mysterious Creature Card") ?
																																												
																																																load("Card Gold", R.drawable.item_slotable_card_gold) :
																																									
																																																pObjectName.equals("Gold Coin") ? 
																																									
																																																load(pObjectName, R.drawable.item_gold_coin):
																																									
																																																pObjectName.equals("Gold Nuggets") ? 
																																									
																																																load(pObjectName, R.drawable.item_gold_dust):
																																									
																																																pObjectName.equals("Crystal Piece") ? 
																																									
																																																load(pObjectName, R.drawable.item_crystal_piece):
																																									
																																																pObjectName.equals("Quest Voucher") ? 
																																									
																																																load(pObjectName, R.drawable.item_quest_voucher):
																																									
																																																pObjectName.equals("Popo Boss Doll") ? 
																																									
																																																load(pObjectName, R.drawable.popo_boss_doll):
																																									
																																																pObjectName.equals("Minuris Doll") ? 
																																									
																																																load(pObjectName, R.drawable.minuris_doll):
																																									
																																																pObjectName.equals("Vitress Doll") ? 
																																									
																																																load(pObjectName, R.drawable.vitress_doll):
																																									
																																																pObjectName.equals("Fat Slick Doll") ? 
																																									
																																																load(pObjectName, R.drawable.fat_slick_doll):
																																									
																																																pObjectName.equals("Big Fungy Boss Doll") ? 
																																									
																																																load(pObjectName, R.drawable.big_fungy_boss_doll):
																																									
																																																pObjectName.equals("Fungevil Doll") ? 
																																									
																																																load(pObjectName, R.drawable.fungevil_doll):
																																									
																																																pObjectName.equals("Death Rock Doll") ? 
																																									
																																																load(pObjectName, R.drawable.death_rock_doll):
																																									
																																																pObjectName.equals("Boogoss Doll") ? 
																																									
																																																load(pObjectName, R.drawable.boogoss_doll):
																																									
																																																pObjectName.equals("Horoboo Doll") ? 
																																									
																																																load(pObjectName, R.drawable.horoboo_doll):
																																									
																																																pObjectName.equals("Snake Lord Doll") ? 
																																									
																																																load(pObjectName, R.drawable.snake_lord_doll):
																																									
																																																pObjectName.equals("Deadarus Doll") ? 
																																									
																																																load(pObjectName, R.drawable.deadarus_doll):
																																									
																																																pObjectName.equals("Ragnaroth Doll") ? 
																																									
																																																load(pObjectName, R.drawable.ragnaroth_doll):
																																									
																																																null;
	}

	/**
	 * load - Load bitmap of game object from game resources once and keep it cached under its name.
	 * 
	 * @param pObjectName - Game object name (cache key).
	 * @param pResourceId - Drawable resource id.
	 * @return Bitmap of game object.
	 */
	private Bitmap load(String pObjectName, int pResourceId)
	{
		// Decodes on the first request for a key and returns the stored bitmap on every later one.
		// The resource id matters only on that first request, so two calls with the same key and
		// different ids both get the bitmap of whichever came first. mGameObjectBitmaps must
		// already exist, which loadBitmapFromResources(String) ensures.
		Bitmap result = null;

		// Object and item images use the same 2-bytes-per-pixel format with alpha as the creature
		// sprites.
		Bitmap.Config bitmapConfig = BITMAP_CONFIG_ARGB_4444;
		
		// Checked by key presence, so each key is decoded once for the life of this object;
		// nothing in this class removes entries from this map.
		if(mGameObjectBitmaps.containsKey(pObjectName) == false)
		{
			mGameObjectBitmaps.put(pObjectName, createBitmap(mResources, pResourceId, bitmapConfig));
		}
		
		// After the put above the key is always present, so this branch runs on every call and the
		// cached value is what gets returned.
		if(mGameObjectBitmaps.containsKey(pObjectName))
		{
			result = mGameObjectBitmaps.get(pObjectName);
		}
		
		// Every caller asking for one key receives the same Bitmap instance.
		return result;
	}
	
	/** 
	  * Returns a Bitmap representation of the drawable resource with the given size. 
	  * @param pId Resource id of the Drawable. 
	  * @param pX Width of the Bitmap. 
	  * @param pY Height of the Bitmap. 
	  * @return Bitmap 
	  */ 
	public static Bitmap createBitmap(Resources pResources, int pId, float pX, float pY, Bitmap.Config pBitmapConfig)
	{ 
		// Renders the drawable at an explicit size instead of its intrinsic one, stretching it to
		// fill width by height. A null config returns null before the resources are touched.
		Bitmap result = null;
		
		if(pBitmapConfig != null)
		{
			// Sizes are rounded to the nearest int, so 31.5f becomes 32 and 31.4f becomes 31. A
			// rounded size of 0 or less makes Bitmap.createBitmap throw IllegalArgumentException.
			int width = Math.round(pX);
			int height = Math.round(pY);
			
			// Throws Resources.NotFoundException when the id does not exist.
			Drawable drawable = pResources.getDrawable(pId); 
			
			// The new bitmap is mutable and starts blank, so the Canvas below can paint into it.
			result = Bitmap.createBitmap(width, height, pBitmapConfig); 
			
			// The canvas writes straight into result, so the drawing lands in the returned bitmap.
			Canvas canvas = new Canvas(result); 
			// Bounds must be set before drawing: a Drawable draws into its bounds, which are empty
			// by default, so without this call nothing would be painted. Setting them to 0, 0,
			// width, height scales the image to cover the whole bitmap.
			drawable.setBounds(0, 0, width, height); 
			drawable.draw(canvas); 
		}
		
		return result; 
	}
	
	/** 
	  * Returns a Bitmap representation of the drawable resource. 
	  * @param pId Resource id of the Drawable. 
	  * @return Bitmap 
	  */ 
	public static Bitmap createBitmap(Resources pResources, int pId, Bitmap.Config pBitmapConfig)
	{ 
		// Same rendering as the sized overload but at the drawable's intrinsic size, so the bitmap
		// matches the drawable with no scaling by this code. A null config returns null without
		// loading anything.
		Bitmap result = null;
		
		if(pBitmapConfig != null)
		{
			// Throws Resources.NotFoundException for an id that does not exist.
			Drawable drawable = pResources.getDrawable(pId); 
			// For an image resource the intrinsic size is its pixel size after Android's density
			// scaling, so one id can give different bitmap sizes on different screens. A drawable
			// with no intrinsic size reports -1, and the createBitmap call below then throws
			// IllegalArgumentException.
			int width = drawable.getIntrinsicWidth(); 
			int height = drawable.getIntrinsicHeight();
			
			// Painting through a Canvas converts whatever format the drawable decoded to into
			// pBitmapConfig. This is how sprites come out as ARGB_4444 and field tiles as RGB_565.
			result = Bitmap.createBitmap(width, height, pBitmapConfig); 
			
			Canvas canvas = new Canvas(result); 
			// Bounds equal to the intrinsic size draw the image unscaled, corner to corner.
			drawable.setBounds(0, 0, width, height); 
			drawable.draw(canvas); 
		}
		
		return result; 
	}

	/**
	 * Frees every monster sprite and empties the monster cache; the next creature-loader call for
	 * a monster name rebuilds its array from resources. The Knight's array in mPlayerBitmaps is
	 * not touched, and its bitmaps were decoded separately from Dead Knight's, so nothing recycled
	 * here is one of the player's bitmaps.
	 */
	public void cleanMonsterBitmaps()
	{
		// Only array contents change during the loop. The map itself is cleared after it, because
		// removing entries while iterating the key set would throw
		// ConcurrentModificationException.
		for(String monster : mMonsterBitmaps.keySet())
		{
			// The creature loader always stores a non-null array, so this passes for each entry it
			// created.
			if(mMonsterBitmaps.get(monster) != null)
			{
				// Walks all 21 slots. Slots alias each other, so one Bitmap can be reached several
				// times; a Popo's slot 2 image, for instance, is also in slots 3, 4 and 5.
				for(int i = 0, lenght = mMonsterBitmaps.get(monster).length; i < lenght; i++)
				{
			        // recycle() releases the pixel memory; drawing a recycled bitmap fails, so no
			        // creature may still draw from these arrays once this runs.
			        mMonsterBitmaps.get(monster)[i].recycle();
			        // Nulling the slot drops the array's reference. Callers were handed this same
			        // array instance, so any of them still holding it now finds null in every
			        // slot.
			        mMonsterBitmaps.get(monster)[i] = null;			
				}			
			}
		}
		
		// With the map empty, the next lookup of any monster name sees null and rebuilds, so a
		// cleaned kind is never served from a recycled array.
		mMonsterBitmaps.clear();
	}

}
