package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class Player extends AliveObject
{				

	// -----------------------
	public String mPlayerName = "";							// Player name

	// Profession
	protected static final String KNIGHT = "Knight";
	
	// Bitmaps
	private Bitmap mBitmapHitWindDown;
	private Bitmap mBitmapHitWindUp;
	protected static final String HIT_WIND_DOWN = "hitWindDown";		// Bitmap name
	protected static final String HIT_WIND_UP = "hitWindUp";			// Bitmap name
	
	// Extension
	protected boolean mIsLvUp;					// Triggered if LV was up
	protected float mLVpercent;					// Lv percentage of the next level
	protected int mStatPoints; 					// Unspent stat points
	private int[] expForLvTable;				// Needed EXP amount for each LV
	protected static final int MAX_STAT = 120;	// The maximum of one stat
	
	// Walking speed
	private static final int WALK_SPEED = 210;	// Walking speed for player
	
	// Drawing
	private static final String EXP = " exp";	// Name

	// Equipment
	protected ItemWeapon mWeapon;				// Weapon actually equipped
	protected ItemArmor mArmor; 				// Armor actually equipped
	protected ItemAccessory mAccessory; 		// Accessory actually equipped
	
	// -----------------------
	// Manages the bag
	protected Bag mBag = new Bag();
	protected Bag mStorage = new Bag();
	
	// Effects
	public Effect effect;
	
	// Quests
	public Quests quests = new Quests();

	// ===============================================================
	// Constructor
	// ===============================================================
	public Player(String pObjectName, Point pPositionOnField)
	{	
		// Animation Properties
		super(pObjectName, pPositionOnField, STATUS_ALIVE, TYPE_PLAYER);

		mVisibility = VISIBLE;
		mAction = ACTION_STAND_DOWN;

		// Paint attack
		mPaintDamage.setShadowLayer(5.0f, 0.0f, 0.0f, Color.BLACK);
		mPaintDamage.setTypeface(GameWorld.fontActionMan);
		mPaintDamage.setColor(Color.rgb(200, 0, 0));
		mNamePaint = GameWorld.mPaintWhiteSmallText;

		// Bitmaps
		mBitmapHitWindDown = GameWorld.world.resources.loadBitmapFromResources(HIT_WIND_DOWN);
		mBitmapHitWindUp = GameWorld.world.resources.loadBitmapFromResources(HIT_WIND_UP);	
	}	

	// ===============================================================
	// Set the initial data
	// ===============================================================
	@Override
	protected void initialize()
	{	
		super.initialize();	
		mVisibility = VISIBLE;
		
		// Add the object to the gravitational draw list.
		GameWorld.world.mDrawGravity.addGameObject(this);
	}
	
	// ===============================================================
	// Living objects are being hit
	// ===============================================================
	@Override
	public int incomingHit(final AliveObject pHitBy, int pAtk, int pHardAtk, final int pHit, final boolean pCritical, final boolean pFromSkill)
	{
		// Has armor special properties?
		if (pCritical == true && mArmor != null)
		{
			// Armor special property: Reduce Critical Dmg.
			int reduceCritDmg = mArmor.getProperty(Item.REDUCE_CRIT_DMG);
			if (reduceCritDmg != 0)
			{
				// Both damage values are reduced by the armor property as a percentage. For
				// example, 150 atk with 20 gives 150 / 100 * 80 = 120. Only critical hits are
				// affected, and only while armor is worn.
				pAtk = (int)(((float)pAtk / 100.0f) * (100 - reduceCritDmg));
				pHardAtk = (int)(((float)pHardAtk / 100.0f) * (100 - reduceCritDmg));
			}
		}

		// Then delegate into super implementation
		return super.incomingHit(pHitBy, pAtk, pHardAtk, pHit, pCritical, pFromSkill);
	}

	// ===============================================================
	// Sets the name which can be displayed
	// ===============================================================
	@Override
	protected void setDisplayedName()
	{
		// Rebuilt from mLv and mPlayerName, so it must be called again after either changes.
		mNameDisplayed = "Lv." + Integer.toString(mLv) + "  " + mPlayerName;
	}

	// ===============================================================
	// Specifieser der Darstellungsposition fuer Spieler - objekt
	// ===============================================================
	@Override
	protected void calcDisplayPosition()
	{
		// Update darstellungsposition der spielflaeche (field).
		// Global zu setzten!!!
		GameWorld.world.mGameField.calcDisplayPosition();

		// Berechnung fuer x-Koordinate.
		// x - Koordinate bezogen auf das Spielfeld.
		// Spielerbreite halbiert abziehen -> zentrieren.
		float x = mGroundPositionOnField.x - (mWidth / 2);
		// + x - Koordnate des Spielfelds bezogen auf das Darstellungsfenster.
		x += GameWorld.world.mGameField.mFieldPositionOnDisplay.x;
		mBitmapPositionOnDisplay.x = x;

		// Berechnung fuer y - Koordnate.
		// y - Koordinate bezogen auf das Spielfeld.
		// Spielerhoehe muss nicht halbiert werden, da sich die "Fuesse" auf der y-Koordinate der Position befinden.
		// Nur noch 90% der Spielerhoehe abziehen um ein einpraegsameres Bild zu erzeugen.
		float y = mGroundPositionOnField.y - (mHeight * 0.90f);
		// + y - Koordinate des Spielfelds bezogen auf das Darstellungsfenster.
		y += GameWorld.world.mGameField.mFieldPositionOnDisplay.y;
		mBitmapPositionOnDisplay.y = y;
	}

	// ===============================================================
	// Update - Methode fuer den Spieler
	// ===============================================================
	@Override
	public void update(double pElapsedSeconds)
	{	
		// Super Klasse
		super.update(pElapsedSeconds);
		
		// Quests
		if (quests.questTimer != 0)
		{
			// Counts down only while non-zero. After clamping to 0, the sound plays once and the
			// timer stays idle.
			quests.questTimer -= pElapsedSeconds;
			
			if (quests.questTimer < 0)
			{
				quests.questTimer = 0;
				GameWorld.world.mSound.playSound(Sound.QUEST_FAILED);
			}
		}

		// Effect
		if (effect != null && effect.isEffectFinished == false)
			effect.update(pElapsedSeconds);
		else
			effect = null;
	}	

	// ===============================================================
	// Draw the bitmap
	// - g: The Canvas
	// ===============================================================
	@Override	
	public void draw(Canvas pCanvas)
	{
		// ---------------------------------------------
		// Draw weapon
		// ---------------------------------------------
		if (mWeapon != null)
		{	
			// Rotation center (middle of the player)
			float posX1 = (mBitmapPositionOnDisplay.x + mWidth / 2f);
			float posY1 = (mBitmapPositionOnDisplay.y + mHeight / 2f);
			
			// Weapon bitmap centered on the rotation center
			float posX2 = posX1 - (mWeapon.mWidth / 2f);
			float posY2 = posY1 - (mWeapon.mHeight / 2f);
			
			// =====================================================================================
			// Draw weapon behind player
			// =====================================================================================
			if (mActionLast == ACTION_STAND_DOWN || 
					mActionLast == ACTION_MOVE_DOWN)
			{
				// Each transform is wrapped in save() and restore() so rotation and scaling do not
				// leak into the player or name drawing.
				pCanvas.save();
				pCanvas.rotate(165, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2, 
									posY2,
									null);
				pCanvas.restore();
			}

			else if (mActionLast == ACTION_STAND_RIGHT_DOWN || 
					mActionLast == ACTION_MOVE_RIGHT_DOWN)
			{												
				pCanvas.save();
				pCanvas.rotate(165, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 + 2 * GameWorld.scaleDpi, 
									posY2,
									null);
				pCanvas.restore();
			}
			
			else if (mActionLast == ACTION_STAND_DOWN_LEFT || 
					mActionLast == ACTION_MOVE_DOWN_LEFT)
			{												
				pCanvas.save();
				pCanvas.rotate(165, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - 6 * GameWorld.scaleDpi, 
									posY2,
									null);
				pCanvas.restore();
			}
			
			else if (mActionLast == ACTION_STAND_LEFT || 
					mActionLast == ACTION_MOVE_LEFT)
			{												
				pCanvas.save();
				// Squeezing the weapon horizontally to 45% before the 180-degree turn foreshortens
				// it. The negative factor in the next branch mirrors the same pose.
				pCanvas.scale(0.45f, 1, posX1,  posY1);
				pCanvas.rotate(180, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (27 * GameWorld.scaleDpi), 
									posY2,
									null);
				pCanvas.restore();
			}
			
			// Mirrored
			else if (mActionLast == ACTION_STAND_RIGHT || 
					mActionLast == ACTION_MOVE_RIGHT)
			{												
				pCanvas.save();
				pCanvas.scale(-0.45f, 1, posX1,  posY1);
				pCanvas.rotate(180, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (27 * GameWorld.scaleDpi), 
									posY2,
									null);
				pCanvas.restore();
			}
			
			// Swing down - Frame 1
			else if (mActionLast == ACTION_HIT_DOWN_LEFT && 
					mAnimation.mCurrentFrame == 1)
			{	
				pCanvas.save();
				pCanvas.rotate(55, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (15 * GameWorld.scaleDpi), 
									posY2 - (82 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing down - Frame 2
			else if (mActionLast == ACTION_HIT_DOWN_LEFT && 
					mAnimation.mCurrentFrame == 2)
			{	
				pCanvas.save();
				pCanvas.rotate(40, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (5 * GameWorld.scaleDpi), 
									posY2 - (77 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing down - Frame 3
			else if (mActionLast == ACTION_HIT_DOWN_LEFT && 
					mAnimation.mCurrentFrame == 3)
			{	
				// Weapon
				pCanvas.save();
				pCanvas.rotate(30, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (5 * GameWorld.scaleDpi), 
									posY2 - (71 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
				
				// Wind
				pCanvas.drawBitmap(	mBitmapHitWindDown,
									mBitmapPositionOnDisplay.x - (40 * GameWorld.scaleDpi), 
									mBitmapPositionOnDisplay.y - (15 * GameWorld.scaleDpi),
									null);
			}
			
			// Swing down - Frame 4
			else if (mActionLast == ACTION_HIT_DOWN_LEFT && 
					mAnimation.mCurrentFrame == 4)
			{	
				// Weapon
				pCanvas.save();
				pCanvas.rotate(-100, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (1 * GameWorld.scaleDpi), 
									posY2 - (65 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
				
				// Wind
				pCanvas.drawBitmap(	mBitmapHitWindDown,
									mBitmapPositionOnDisplay.x - (40 * GameWorld.scaleDpi), 
									mBitmapPositionOnDisplay.y - (15 * GameWorld.scaleDpi),
									null);
			}
			
			// Swing down - Frame 5
			else if (mActionLast == ACTION_HIT_DOWN_LEFT && 
					mAnimation.mCurrentFrame == 5)
			{	
				pCanvas.save();
				pCanvas.rotate(-110, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 + (2 * GameWorld.scaleDpi), 
									posY2 - (68 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing down mirrored - Frame 1
			else if (mActionLast == ACTION_HIT_RIGHT_DOWN && 
					mAnimation.mCurrentFrame == 1)
			{	
				pCanvas.save();
				pCanvas.scale(-1, 1, posX1,  posY1);
				pCanvas.rotate(55, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (15 * GameWorld.scaleDpi), 
									posY2 - (82 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing down mirrored - Frame 2
			if (mActionLast == ACTION_HIT_RIGHT_DOWN && 
					mAnimation.mCurrentFrame == 2)
			{	
				pCanvas.save();
				pCanvas.scale(-1, 1, posX1,  posY1);
				pCanvas.rotate(40, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (5 * GameWorld.scaleDpi), 
									posY2 - (77 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing down mirrored - Frame 3
			else if (mActionLast == ACTION_HIT_RIGHT_DOWN && 
					mAnimation.mCurrentFrame == 3)
			{	
				// Wind
				pCanvas.save();
				// The wind is drawn after the mirror but before the rotation, so it is flipped yet
				// stays upright. The single restore() undoes both transforms.
				pCanvas.scale(-1, 1, posX1,  posY1);
				pCanvas.drawBitmap(	mBitmapHitWindDown,
									mBitmapPositionOnDisplay.x - (40 * GameWorld.scaleDpi), 
									mBitmapPositionOnDisplay.y - (15 * GameWorld.scaleDpi),
									null);
				
				// Weapon
				pCanvas.rotate(30, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (5 * GameWorld.scaleDpi), 
									posY2 - (71 * GameWorld.scaleDpi),
									null);
				
				pCanvas.restore();
			}
			
			// Swing down mirrored - Frame 4
			else if (mActionLast == ACTION_HIT_RIGHT_DOWN && 
					mAnimation.mCurrentFrame == 4)
			{	
				// Wind
				pCanvas.save();
				pCanvas.scale(-1, 1, posX1,  posY1);
				pCanvas.drawBitmap(	mBitmapHitWindDown,
									mBitmapPositionOnDisplay.x - (40 * GameWorld.scaleDpi), 
									mBitmapPositionOnDisplay.y - (15 * GameWorld.scaleDpi),
									null);
				
				// Weapon
				pCanvas.rotate(-100, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (1 * GameWorld.scaleDpi), 
									posY2 - (65 * GameWorld.scaleDpi),
									null);
				
				pCanvas.restore();
			}
			
			// Swing down mirrored - Frame 5
			else if (mActionLast == ACTION_HIT_RIGHT_DOWN && 
					mAnimation.mCurrentFrame == 5)
			{	
				pCanvas.save();
				pCanvas.scale(-1, 1, posX1,  posY1);
				pCanvas.rotate(-110, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 + (2 * GameWorld.scaleDpi), 
									posY2 - (68 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing up - Frame 4
			else if (mActionLast == ACTION_HIT_LEFT_UP && 
					mAnimation.mCurrentFrame == 4)
			{	
				// Weapon
				pCanvas.save();
				pCanvas.rotate(-80, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (11 * GameWorld.scaleDpi), 
									posY2 - (54 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
				
				// Wind
				pCanvas.drawBitmap(	mBitmapHitWindUp,
									mBitmapPositionOnDisplay.x - (15 * GameWorld.scaleDpi), 
									mBitmapPositionOnDisplay.y - (15 * GameWorld.scaleDpi),
									null);
			}
			
			// Swing up - Frame 5
			else if (mActionLast == ACTION_HIT_LEFT_UP && 
					mAnimation.mCurrentFrame == 5)
			{	
				pCanvas.save();
				pCanvas.rotate(-90, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (8 * GameWorld.scaleDpi), 
									posY2 - (57 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing up mirrored - Frame 4
			else if (mActionLast == ACTION_HIT_UP_RIGHT && 
					mAnimation.mCurrentFrame == 4)
			{	
				// Wind
				pCanvas.save();
				// As with the swing-down wind, the mirror applies to the wind and the rotation
				// only to the weapon.
				pCanvas.scale(-1, 1, posX1,  posY1);
				pCanvas.drawBitmap(	mBitmapHitWindUp,
									mBitmapPositionOnDisplay.x - (15 * GameWorld.scaleDpi), 
									mBitmapPositionOnDisplay.y - (15 * GameWorld.scaleDpi),
									null);
				
				// Weapon
				pCanvas.rotate(-80, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (11 * GameWorld.scaleDpi), 
									posY2 - (54 * GameWorld.scaleDpi),
									null);
				
				pCanvas.restore();
			}
			
			// Swing up mirrored - Frame 5
			else if (mActionLast == ACTION_HIT_UP_RIGHT && 
					mAnimation.mCurrentFrame == 5)
			{	
				pCanvas.save();
				pCanvas.scale(-1, 1, posX1,  posY1);
				pCanvas.rotate(-90, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (8 * GameWorld.scaleDpi), 
									posY2 - (57 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
						
			// =====================================================================================
			// Draw player
			// =====================================================================================
			super.draw(pCanvas);
			
			
			// =====================================================================================
			// Draw weapon upon player
			// =====================================================================================			
			if (mActionLast == ACTION_STAND_UP ||
					mActionLast == ACTION_MOVE_UP)
			{												
				pCanvas.save();
				pCanvas.rotate(195, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2, 
									posY2 - (5 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			else if (mActionLast == ACTION_STAND_UP_RIGHT || 
					mActionLast == ACTION_MOVE_UP_RIGHT)
			{												
				pCanvas.save();
				pCanvas.rotate(198, posX1, posY1);
				pCanvas.scale(0.87f, 1, posX1,  posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 + (7 * GameWorld.scaleDpi), 
									posY2 - (5 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			else if (mActionLast == ACTION_STAND_LEFT_UP || 
					mActionLast == ACTION_MOVE_LEFT_UP)
			{												
				pCanvas.save();
				pCanvas.rotate(192, posX1, posY1);
				pCanvas.scale(0.85f, 1, posX1,  posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (5 * GameWorld.scaleDpi), 
									posY2 - (5 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing up - Frame 1
			else if (mActionLast == ACTION_HIT_LEFT_UP && 
					mAnimation.mCurrentFrame == 1)
			{	
				pCanvas.save();
				pCanvas.rotate(140, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (30 * GameWorld.scaleDpi), 
									posY2 - (28 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing up - Frame 2
			else if (mActionLast == ACTION_HIT_LEFT_UP && 
					mAnimation.mCurrentFrame == 2)
			{	
				pCanvas.save();
				pCanvas.rotate(130, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (28 * GameWorld.scaleDpi), 
									posY2 - (33 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing up - Frame 3
			else if (mActionLast == ACTION_HIT_LEFT_UP && 
					mAnimation.mCurrentFrame == 3)
			{	
				// Weapon
				pCanvas.save();
				pCanvas.rotate(115, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (29 * GameWorld.scaleDpi), 
									posY2 - (33 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
				
				// Wind
				pCanvas.drawBitmap(	mBitmapHitWindUp,
									mBitmapPositionOnDisplay.x - (15 * GameWorld.scaleDpi), 
									mBitmapPositionOnDisplay.y - (15 * GameWorld.scaleDpi),
									null);
			}
			
			// Swing up mirrored - Frame 1
			else if (mActionLast == ACTION_HIT_UP_RIGHT && 
					mAnimation.mCurrentFrame == 1)
			{	
				pCanvas.save();
				pCanvas.scale(-1, 1, posX1,  posY1);
				pCanvas.rotate(140, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (30 * GameWorld.scaleDpi), 
									posY2 - (28 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing up mirrored - Frame 2
			else if (mActionLast == ACTION_HIT_UP_RIGHT && 
					mAnimation.mCurrentFrame == 2)
			{
				pCanvas.save();
				pCanvas.scale(-1, 1, posX1,  posY1);
				pCanvas.rotate(130, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (28 * GameWorld.scaleDpi), 
									posY2 - (33 * GameWorld.scaleDpi),
									null);
				pCanvas.restore();
			}
			
			// Swing up mirrored - Frame 3
			else if (mActionLast == ACTION_HIT_UP_RIGHT && 
					mAnimation.mCurrentFrame == 3)
			{
				//Wind
				pCanvas.save();
				pCanvas.scale(-1, 1, posX1,  posY1);
				pCanvas.drawBitmap(	mBitmapHitWindUp,
									mBitmapPositionOnDisplay.x - (15 * GameWorld.scaleDpi), 
									mBitmapPositionOnDisplay.y - (15 * GameWorld.scaleDpi),
									null);

				// Weapon
				pCanvas.rotate(115, posX1, posY1);
				pCanvas.drawBitmap(	mWeapon.mBitmap,
									posX2 - (29 * GameWorld.scaleDpi), 
									posY2 - (33 * GameWorld.scaleDpi),
									null);
				
				pCanvas.restore();
			}
		}
		else
			super.draw(pCanvas);
			
		// Update Color
		if (mIsLvUp == true)
			mNamePaint = GameWorld.mPaintGoldSmallText;
		else
			mNamePaint = GameWorld.mPaintWhiteSmallText;
		
		// Draw Name
		pCanvas.drawText(	mNameDisplayed, 			
				    		mBitmapPositionOnDisplay.x + mOffsetName, 
				    		mBitmapPositionOnDisplay.y + mHeight + (7 * GameWorld.scaleDpi),
				    		mNamePaint);
		
		// Draw Effect
		if (effect != null)
			effect.draw(pCanvas);	
	}	

	// ===============================================================
	// Player is dying
	// - elapsedMillis: Time in seconds since last call
	// ===============================================================
	@Override
	protected void die(double pElapsedMillis)
	{
		// Dying starts
		if (mAction != ACTION_DIE)
		{
			mAction = ACTION_DIE;
			mAttackingEnemy = null;
			mAttackingEnemyLast = null;
			mAttackedByEnemy = null;
			mFlat = true;		
			activeStatus.clear();
			
			// lose Exp.
			loseExp();
		}
		else if (mAction == ACTION_DIE && mPaintForBitmap.getAlpha() > 0)
		{
			// Reduce visibility
			int alpha = ((mPaintForBitmap.getAlpha() * 10) - (int)(300.0 * pElapsedMillis));
			alpha = (int)((float)alpha / (float)10);
			// Clamped so the next call sees exactly 0 and moves on to the branch that changes
			// mStatus.
			if (alpha < 0) alpha = 0;
			mPaintForBitmap.setAlpha(alpha); 
		}
		else if (mAction == ACTION_DIE && mPaintForBitmap.getAlpha() == 0 && mStatus == STATUS_ALIVE)
		{
			// Legen des Lebensstatus auf "nuking".
			// Eigentliche nuking-Aktion wird in der Application-methode ausgefuehrt.
			mStatus = STATUS_DEAD;
		}
	}
	
	// ===============================================================
	// Respawn at Coast Camp
	// - elapsedMillis: Time in seconds since last call
	// ===============================================================
	@Override
	protected void respawn(double pElapsedMillis)
	{
		// Lebensstatus auf "Lebendig stehend" gesetzt.
		mStatus = STATUS_ALIVE;
		mAction = ACTION_STAND_DOWN; // = stehen
		mFlat = false;

		// Letzten angreifenden Gegner auf null setzten...
		mAttackingEnemy = null;
		mAttackingEnemyLast = null;
		
		// No item to use
		mUsableItemToUseOnNextAttack = null;
		
		// Respawn
		GameWorld.world.loadNewGameField("Coast Camp",					// Field name
											new Point(512f, 145f, GameWorld.scaleDpi));
		// Restore 10% of the max HP
		mHpIs = (int)(mHpMax / 10f);
				
		// The full alpha is restored here, having been faded to 0 in die().
		mPaintForBitmap.setAlpha(ALPHA_NORMAL);
	}

	// ===============================================================
	// Setzten der (neuen) Koordinaten des Spielers mit Hilfe der Koordinaten des Bildschirms.
	// Hierdurch wird vermieden, dass sich der Spieler bei Bildlauf aus dem Field navigiert.
	// - pFootPoint: Touched point on Display
	// ===============================================================
	public void setNewPlayerPositionByTouchedPoint(Point pFootPoint)
	{	
		// Neue x- Koordinate innerhalb des Spielfelds.
		mNewGroundPositionOnField.x = pFootPoint.x - GameWorld.world.mGameField.mFieldPositionOnDisplay.x;
		
		// Neue y- Koordinate innerhalb des Spielfelds.
		mNewGroundPositionOnField.y = pFootPoint.y - GameWorld.world.mGameField.mFieldPositionOnDisplay.y;
		
		// ------------------------	
		// Korrektur wenn der Spieler aus dem Spielfeld "laufen" will.
		// ========================================================================
		// X- Achse
		if (mNewGroundPositionOnField.x < 1)
		{
			mNewGroundPositionOnField.x = 1;
		}
		else if (mNewGroundPositionOnField.x > GameWorld.world.mGameField.mFieldSizePx)
		{
			mNewGroundPositionOnField.x = GameWorld.world.mGameField.mFieldSizePx;
		}
		
		// ========================================================================
		// Y- Achse
		if (mNewGroundPositionOnField.y < 1)
		{
			mNewGroundPositionOnField.y = 1;
		}
		else if (mNewGroundPositionOnField.y > GameWorld.world.mGameField.mFieldSizePx)
		{
			mNewGroundPositionOnField.y = GameWorld.world.mGameField.mFieldSizePx;
		}
		
		// Coast Camp
		if (GameWorld.world.mGameField.mFieldName.equals("Coast Camp"))
		if (mNewGroundPositionOnField.x < GameWorld.world.mGameField.mCellSize * 2)
		{
			mNewGroundPositionOnField.x = GameWorld.world.mGameField.mCellSize * 2;
		}
		
		// Castle
		if (GameWorld.world.mGameField.mFieldName.equals("Lords Castle"))
		if (mNewGroundPositionOnField.y < 248 * GameWorld.scaleDpi)
		{
			mNewGroundPositionOnField.y = 248 * GameWorld.scaleDpi;
		}
	}
	
	// ===============================================================
	// Berechnet alle Attribute des Spielers
	// ===============================================================
	@Override
	protected void calculateProperties()
	{	
		super.calculateProperties();
		
		// Set skills
		setSkills();
		
		// Set status chances
		setStatusChances();	
		
		// LV-percent:
		mLVpercent = getLvPercent();
		// Recomputed from scratch on every call rather than counted down, so any change to a stat
		// or to mLv is reflected here.
		mStatPoints = getAllAvaliableStatPoints(mLv) - getAllUsedStatPoints();
	}
	
	// ===============================================================
	// Setzt alle skillChances
	// ===============================================================
	private void setSkills()
	{
		// Reset
		skillChances.clear();
		
		// Scrolls
		setSkill(Item.AUTO_SKILL_DOUBLE_STRIKE, "Scroll of Double Strikes");
		setSkill(Item.AUTO_SKILL_MAGNUS_STRIKE, "Scroll of Magnus Strikes");
		setSkill(Item.AUTO_SKILL_BASH, "Scroll of Bash");
		setSkill(Item.AUTO_SKILL_LIFE_THIRST, "Scroll of Life Thirst");
		setSkill(Item.AUTO_SKILL_CASU_ICTUS, "Scroll of Casu Ictus");
		setSkill(Item.AUTO_SKILL_MIGHTY_BASH, "Scroll of Mighty Bash");
	}
	private void setSkill(final int pAutoSkill, final String pSkillName)
	{
		// Get skill chance
		int value = getEquipProperty(pAutoSkill);
		
		if (value != 0)
			skillChances.put(pSkillName, value);
	}
	
	// ===============================================================
	// Setzt alle statusChances
	// ===============================================================
	private void setStatusChances()
	{
		// Reset
		statusChances.clear();
		
		// Statuses
		setStatusChance(Item.ASPD_UP_BY_50, "+50 Atk Speed");
		setStatusChance(Item.ASPD_DOUBLE, "2x Atk Speed");
	}
	private void setStatusChance(final int pItemProperty, final String pStatusName)
	{
		// Get status chance
		int value = getEquipProperty(pItemProperty);
		
		if (value != 0)
			statusChances.put(pStatusName, value);
	}
	
	// ===============================================================
	// Berechnette die Prozente for naechste Lv. up.
	// ===============================================================
	private float getLvPercent()
	{
		float percent = 100;
		
		if (mLv != GameConfig.MAX_PLAYER_LV)
		{
			// Guarded by the level-75 check because expForLvTable has 76 entries (0..75), so mLv +
			// 1 would be out of range at the top level. The table is filled lazily in getLv(),
			// which must therefore have run before this.
			int currentLvExp = mExp - expForLvTable[mLv];
			// Share of the current level's EXP span already earned. For example, a span of 200
			// with 50 earned gives 100 / 200 * 50 = 25.
			percent = (float)100 / (expForLvTable[mLv + 1] - expForLvTable[mLv]) * currentLvExp;
		}
		
		return percent;
	}

	// ===============================================================
	// Give the allready stat points back you allready used
	// ===============================================================
	protected int getAllUsedStatPoints()
	{
		int usedPoints = 0;
		
		// A stat starts at 1 for free, and each point above that is summed with the same cost
		// addStr() checks at the time of raising. A stat at 11 has cost 9 * 2 + 3 = 21.
		for (int i = 2; i <= mStr; i++)
			usedPoints += getStatPointCost(i - 1);
	
		for (int i = 2; i <= mVit; i++)
			usedPoints += getStatPointCost(i - 1);
			
		for (int i = 2; i <= mAgi; i++)
			usedPoints += getStatPointCost(i - 1);
			
		for (int i = 2; i <= mDex; i++)
			usedPoints += getStatPointCost(i - 1);
			
		for (int i = 2; i <= mLuk; i++)
			usedPoints += getStatPointCost(i - 1);
		
		return usedPoints;
	}

	// ===============================================================
	// Adds new exp to player
	// ===============================================================
	protected void addExp(final int pAmount)
	{
		// The base gain is twice the amount, each point of item property EXP_RATE adds one more
		// multiple, and the status adds one more. For example, 10 with rate 1 and the status gives
		// 20 + 10 + 10 = 40.
		int exp = (int)((float)pAmount * GameConfig.EXP_RATE);
		
		// Has exp buffs
		int itemRate = getEquipProperty(Item.EXP_RATE);
		if (itemRate != 0) 
		{
			exp += pAmount * itemRate;
		}
		if (GameWorld.world.mPlayer.hasStatus("+1 Exp Rate"))
			exp += pAmount;
		
		// At level 75 no EXP is added, but the indicator below still shows the gain.
		if (mLv < GameConfig.MAX_PLAYER_LV)
		{
			// Add
			mExp += exp;
		}
		
		// Calculate
		calculateProperties();
				
		// Indicator
		GameWorld.world.mWorldIndicator.displayNewAction(Integer.toString(exp) + EXP, GameWorld.paintBlueExp, this, WorldIndicator.EFFECT_POP);
	}
	
	// ===============================================================
	// Die: lose 1% of the EXP needed for the next LV
	// ===============================================================
	private void loseExp()
	{
		if (mLv != GameConfig.MAX_PLAYER_LV)
		{
			int currentLvExp =  mExp - expForLvTable[mLv];
			int expNeededForNextLv = expForLvTable[mLv + 1] - expForLvTable[mLv];
			
			// One percent of the EXP span of the current level, truncated. A span of 1000 loses
			// 10.
			int lostExp = (int)(expNeededForNextLv / 100f);
			// Capped at the EXP earned inside the current level, so dying can never drop the
			// player below the current level's threshold. At level 75 nothing is lost.
			if (lostExp > currentLvExp)
				lostExp = currentLvExp;
			
			// Lose
			mExp -= lostExp;
			
			// Refresh
			calculateProperties();
		}
	}
	
	// ===============================================================
	// Return all stats points that the player had so far
	// - pLv: The lv 
	// ===============================================================
	protected static final int getAllAvaliableStatPoints(final int pLv)
	{
		// Level 1 starts with 50 points, and each further level adds its share. Level 2 adds
		// (int)(4 + 1.68) = 5.
		int avaliable = 50;
		
		for (int i = 2; i <= pLv; i++)
		{
			avaliable += getStatPointsForLvUp(i);
		}
		
		return avaliable;
	}
	
	// ===============================================================
	// Return the amount of stat points that each lv gets
	// - pLv: The lv
	// ===============================================================
	protected static final int getStatPointsForLvUp(final int pLv)
	{
		// Truncated. Level 10 gives (int)(4 + 8.4) = 12.
		return (int)(4 + (0.84f * pLv));
	}
	
	// ===============================================================
	// Get the cost for increasing a stat by one point
	// - pStat: The actual stat
	// ===============================================================
	protected static final int getStatPointCost(final int pStat)
	{
		// Cost of raising a stat from pStat to pStat + 1. It is 2 below 10, 3 from 10 to 19, 4
		// from 20 to 29, and so on.
		return 2 + pStat / 10;
	}

	// ===============================================================
	// INCREASE STATISTIK "STRENGTH" PLAYER
	// ==========================================================================
	protected void addStr()
	{
		// Limit is MAX
		if (mStr == MAX_STAT) return;
		
		// Enough stat points left?
		if (getStatPointCost(mStr) <= mStatPoints)
		{
			mStr++;
		
			calculateProperties();
		}
	}

	// ===============================================================
	// INCREASE STATISTIK "VITALITAET" PLAYER
	// ==========================================================================
	protected void addVit()
	{
		// Limit is MAX
		if (mVit == MAX_STAT) return;
		
		// Enough stat points left?
		if (getStatPointCost(mVit) <= mStatPoints)
		{
			mVit++;
		
			calculateProperties();
		}
	}

	// ===============================================================
	// INCREASE STATISTIK "AGILITAET" PLAYER
	// ==========================================================================
	protected void addAgi()
	{
		// Limit is MAX
		if (mAgi == MAX_STAT) return;
		
		// Enough stat points left?
		if (getStatPointCost(mAgi) <= mStatPoints)
		{
			mAgi++;
		
			calculateProperties();
		}
	}

	// ===============================================================
	// INCREASE STATISTIK "GESCHICK" PLAYER
	// ==========================================================================
	protected void addDex()
	{
		// Limit is MAX
		if (mDex == MAX_STAT) return;
		
		// Enough stat points left?
		if (getStatPointCost(mDex) <= mStatPoints)
		{
			mDex++;
		
			calculateProperties();
		}
	}

	// ===============================================================
	// INCREASE STATISTIK "GLUECK" PLAYER
	// ==========================================================================
	protected void addLuk()
	{
		// Limit is MAX
		if (mLuk == MAX_STAT) return;
		
		// Enough stat points left?
		if (getStatPointCost(mLuk) <= mStatPoints)
		{
			mLuk++;
		
			calculateProperties();
		}
	}
	
	// ===============================================================
	// Play attack sound
	// - pCrit: Is crit ?
	// ===============================================================
	@Override
	protected void playSoundHit(final boolean pCrit)
	{
		// A critical hit uses its own sound even with a weapon equipped. Otherwise the weapon's
		// sound is used, and with no weapon a default sound.
		if (pCrit)
			GameWorld.world.mSound.playSound(Sound.HIT_CRIT);
		else if (mWeapon != null)
			GameWorld.world.mSound.playSoundWeapon(mWeapon.mName);
		else
			GameWorld.world.mSound.playSound(Sound.HIT_DEFAULT);
	}
	
	// ===============================================================
	// Return the LV calculated from the EXP (max. Lv. 75)
	// ===============================================================
	@Override
	protected int getLv()
	{
		int maxLV = GameConfig.MAX_PLAYER_LV;
		
		// Built once, on the first call. getLvPercent() and loseExp() read this table without a
		// null check, so getLv() has to run first.
		if (expForLvTable == null)
		{
			expForLvTable = new int[76];
			float base = 10;
		
			for (int i = 2; i <= maxLV; i++)
			{
				// Each level's threshold is ten times the square of (base - 8), with base growing
				// by 10% per level. Level 2 gives 2 * 2 * 10 = 40, level 3 gives 3 * 3 * 10 = 90,
				// level 4 gives 4.1 * 4.1 * 10 = 168. Entries 0 and 1 stay 0.
				float exp = (base - 8);
				expForLvTable[i] = (int)((exp * exp) * 10);
				base *= 1.1f;
			}
		}
	
		int lv = -1;

		// The result is the highest level whose threshold mExp has reached. Below 40 EXP this is
		// level 1, and reaching the level-75 threshold or more gives 75.
		for (int i = 2; i <= maxLV; i++)
		{
			if (mExp < expForLvTable[i]) 
			{
				lv = i - 1; 
				break;
			}
			else lv = maxLV;
		}
		
		// mLv is 0 before the first computation, so the first call is not treated as a level up.
		// Any later change of level sets mIsLvUp and writes a large value into mHpIs.
		if (mLv != 0 && lv != mLv)
		{
			mIsLvUp = true;
			
			// Refill max
			mHpIs = 100000;
		}
	
		return lv;
	}
	
	// ===============================================================
	// FLAT Equip STATS (base stats)
	// ===============================================================
	@Override
	protected int getStrB()
	{
		// Items
		return getEquipProperty(Item.STR);
	}

	@Override
	protected int getVitB()
	{
		// Items
		int b = getEquipProperty(Item.VIT);
		// Integer division: luk 25 gives a factor of 2 for VIT_FOR_10LUK.
		b += (mLuk / 10) * getEquipProperty(Item.VIT_FOR_10LUK);
		
		// return
		return b;
	}

	@Override
	protected int getAgiB()
	{
		// Items
		int b = getEquipProperty(Item.AGI);
		// Integer division: luk 25 gives a factor of 3 for AGI_FOR_8LUK.
		b += (mLuk / 8) * getEquipProperty(Item.AGI_FOR_8LUK);
		
		// return
		return b;
	}

	@Override
	protected int getDexB()
	{
		// Items
		return getEquipProperty(Item.DEX);
	}

	@Override
	protected int getLukB()
	{
		// Items
		int b = getEquipProperty(Item.LUK);
		// Integer division: vit 25 gives a factor of 2 for LUK_FOR_10VIT.
		b += (mVit / 10) * getEquipProperty(Item.LUK_FOR_10VIT);
		
		// return
		return b;
	}

	// ===============================================================
	// HP-MAX
	// ===============================================================
	@Override
	protected int getHpMax()
	{
		int lv = getLv();
		int vit = mVit + getVitB() - 1;
		
		// At level 1 with vit 1 (vit here is 0), this gives round(0.9 * 121 - 9) = 100 HP.
		int hp = Math.round(0.9f * ((lv + 10) * (lv + 10)) - 9);

		hp += Math.round(0.55f * vit * vit);
		
		// The percentage and flat HP bonuses are summed over all equipped slots, but are applied
		// only while a weapon is equipped.
		if (mWeapon != null)
		{
			// Item zu HpMax addieren !
			hp = (int)((float)hp / 100 * (100 + getEquipProperty(Item.HP_BY_PERCENT)));
			hp += getEquipProperty(Item.HP);
		}
		
		return hp;
	}

	// ===============================================================
	// ANGRIFF-MAX
	// ===============================================================
	@Override
	protected int getAtkMax()
	{
		// Two percent more attack per level. Level 10 gives a factor of 1.2.
		float lvbonus = 1 + (getLv() * 2) / 100f;	
		int atk = (int)((mStr + getStrB()) * lvbonus);
		
		if (mWeapon != null)
		{
			// Item zu Angriff addieren !
			atk = (int)((float)atk / 100 * (100 + getEquipProperty(Item.ATK_BY_PERCENT)));
		}
		
		return atk + getAtkB();
	}

	// ===============================================================
	// ANGRIFF-MIN
	// ===============================================================
	@Override
	protected int getAtkMin()
	{
		// The spread below the maximum is twice the amount by which total str exceeds total dex,
		// plus 10. Str 30 and dex 20 give 30, and dex at or above str gives 10.
		int dif = (mStr + getStrB()) - (mDex + getDexB());
		dif = dif * 2;
		
		if (dif < 0)
			dif = 0;
		
		dif += 10;
		
		return getAtkMax() - dif;
	}
	
	// ===============================================================
	// Hardatk
	// ===============================================================
	@Override
	protected int getAtkHard()
	{
		return mWeapon != null ? mWeapon.mHardAtk : 0;
	}
	
	// ===============================================================
	// Atk Base
	// ===============================================================
	@Override
	protected int getAtkB()
	{
		// Base weapon
		return mWeapon != null ? mWeapon.getProperty(Item.ATK) : 0;
	}
	
	// ===============================================================
	// HIT + FLEE
	// ===============================================================
	@Override
	protected int getHit()
	{
		int hit = (getLv() + (mDex + getDexB())) * 2;
		if (mWeapon != null)
			hit += mWeapon.getProperty(Item.HIT);
		
		return hit;
	}
	
	@Override
	protected int getFlee()
	{
		int flee = getLv() + (mAgi + getAgiB()) * 2;
		if (mWeapon != null)
			flee += mWeapon.getProperty(Item.FLEE);
		
		return flee;
	}
	
	// ===============================================================
	// Defense
	// ===============================================================
	@Override
	protected int getDefByVit()
	{
		int defV = (getLv() / 2) + mVit + getVitB();
		return defV + getEquipProperty(Item.DEF_BY_VIT);
	}
	
	@Override
	protected int getDefByPercent()
	{
		// Integer division after doubling: level 14 gives 28 / 10 = 2.
		int def = (getLv() * 2) / 10;
		return def + getEquipProperty(Item.DEF_BY_PERCENT);
	}

	// ===============================================================
	// Crititical Rate
	// ===============================================================
	@Override
	protected int getCritRate()
	{
		// Rounded once over both parts. Level 10 with luk 5 gives round(1 + 1.67) = 3.
		int crit = Math.round((getLv() / 10f) + ((mLuk + getLukB()) / 3f));
		if (mWeapon != null) crit += mWeapon.getProperty(Item.CRIT_RATE);
		
		return crit;
	}
	
	// ===============================================================
	// Crititical Multiplication
	// ===============================================================
	@Override
	protected int getCritMulti()
	{
		return mWeapon != null ? mWeapon.getProperty(Item.CRIT_MULTI) : 0;
	}

	// ===============================================================
	// ASPD, WSPD
	// ===============================================================
	@Override
	protected int getAspd() 
	{
		// Additive bonuses are applied first and the doubling loop runs afterwards, so "+50 Atk
		// Speed" is doubled too. Each "2x Atk Speed" entry doubles again, so two of them give four
		// times the value.
		int aspd = 30 + (int)((mAgi + getAgiB()) / 2.5f) + (getLv() / 3);
		
		if (mWeapon != null)
		{
			aspd += mWeapon.getProperty(Item.ASPD);
		}
		
		// Status
		for (Status s : activeStatus)
		{
			if (s.statusId.equals("+3 Atk Speed"))
				aspd += 3;
			else if (s.statusId.equals("+10 Atk Speed"))
				aspd += 10;
			else if (s.statusId.equals("+50 Atk Speed"))
				aspd += 50;
		}
		
		// 2x ASPD
		for (Status s : activeStatus)
		{
			if (s.statusId.equals("2x Atk Speed"))
				aspd *= 2;
		}
		
		return aspd;
	}

	@Override
	protected int getWspd()
	{
		int wspd = WALK_SPEED;
		if (mWeapon != null)
			wspd += mWeapon.getProperty(Item.WSPD);
		
		// Status
		for (Status s : activeStatus)
		{
			// The walking speed bonus is keyed to the attack speed status names. "+50 Atk Speed"
			// and "2x Atk Speed" do not change walking speed.
			if (s.statusId.equals("+3 Atk Speed"))
				wspd += 20;
			else if (s.statusId.equals("+10 Atk Speed"))
				wspd += 35;
		}
		
		return wspd;
	}

	// ===============================================================
	// Adds all the properties of the equip together
	// See ItemBase types
	// - pProperty: The indicator
	// ===============================================================
	@Override
	public int getEquipProperty(final int pProperty)
	{
		// A missing slot contributes 0, so with nothing equipped every property is 0.
		int value = 0;
		
		if (mAccessory != null)
			value += mAccessory.getProperty(pProperty);
		
		if (mWeapon != null)
			value += mWeapon.getProperty(pProperty);
		
		if (mArmor != null)
			value += mArmor.getProperty(pProperty);
		
		return value;
	}
}
