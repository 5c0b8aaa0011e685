package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class AliveObject extends GameObject{

	//Values used for GameObject.mAction 
	public static final int ACTION_STAND_UP = 0;
	public static final int ACTION_STAND_UP_RIGHT = 1;
	public static final int ACTION_STAND_RIGHT = 2;
	public static final int ACTION_STAND_RIGHT_DOWN = 3;
	public static final int ACTION_STAND_DOWN = 4;
	public static final int ACTION_STAND_DOWN_LEFT = 5;
	public static final int ACTION_STAND_LEFT = 6;
	public static final int ACTION_STAND_LEFT_UP = 7;
	public static final int ACTION_MOVE_UP = 8;
	public static final int ACTION_MOVE_UP_RIGHT = 9;
	public static final int ACTION_MOVE_RIGHT = 10;
	public static final int ACTION_MOVE_RIGHT_DOWN = 11;
	public static final int ACTION_MOVE_DOWN = 12;
	public static final int ACTION_MOVE_DOWN_LEFT = 13;
	public static final int ACTION_MOVE_LEFT = 14;
	public static final int ACTION_MOVE_LEFT_UP = 15;
	public static final int ACTION_DIE = 16;
	public static final int ACTION_HIT_UP_RIGHT = 17;
	public static final int ACTION_HIT_RIGHT_DOWN = 18;
	public static final int ACTION_HIT_DOWN_LEFT = 19;
	public static final int ACTION_HIT_LEFT_UP = 20;
	
	//Object type
	protected static final int TYPE_PLAYER = 1;
	protected static final int TYPE_NORMAL = 2;
	protected static final int TYPE_BOSS = 3;
	protected static final int TYPE_BOSS_CHILD = 4;
	protected static final int TYPE_RANDOM = 5;
	protected static final int TYPE_UNMOVEABLE = 6;
	
	protected int mType = TYPE_NORMAL;
	protected int mRandomStandX;
	protected int mRandomStandY;
	
	//Miss string displayed on incomingHit() when damage = 0
	public static final String MISS = "Miss";
	
	//Displayed name at left upper corner
	public static final String LV = "Lv.";
	public static final String SPACE = "  ";
	protected int mOffsetName;
	protected String mNameDisplayed;
	
	//Flag for initialization
	protected boolean mIsInitialized = false;
	
	//Just in case a scroll should be used later
	protected String mSkillToUseOnNextAttack;
	protected ItemUsable mUsableItemToUseOnNextAttack;
	//Flag for disabling scroll usage for actives/active skills
	protected boolean mBlockScroll;
	
	//Character progression
	protected int mLv;
	protected int mExp;
	
	//Attributes
	protected int mStr;
	protected int mStrBonus;
	protected int mAgi;
	protected int mAgiBonus;
	protected int mVit;
	protected int mVitBonus;
	protected int mDex;
	protected int mDexBonus;
	protected int mLuk;
	protected int mLukBonus;
	
	//Derived stats
	protected int mHpMax = 1;
	protected int mHpIs = 1;
	private float mRegenerateTime;
	
	/**
	 * Damage
	 @mAtkMax Max DMG value
	 @mAtkMin Min DMG value
	 @mAtkRange Weapon range
	 @mAtkHrd Flat additional DMG (no defs)
	 @mAtkBonus True DMG bonus
	 @mCritRate Chance to deal a crit dmg
	 @mCritMulti Multiplier for crit dmg
	 @mAspd Attack speed
	 @mWspd Move speed
	 @mAttackingEnemy Current enemy assigned to attack
	 @mAttackedByEnemy Last enemy hitting this object
	 @mTimeSinceLastAttack Depends on @mAspd, used for attack animation
	 */
	protected int mAtkMax;
	protected int mAtkMin;
	protected int mAtkRange;
	protected int mAtkHrd;
	protected int mAtkBonus;
	
	protected int mCritRate;
	protected int mCritMulti;
	
	protected int mAttackAnimationFPS;

	protected int mAspd;
	protected int mWspd;

	protected double mTimeSinceLastAttack;

	protected AliveObject mAttackingEnemy;
	protected AliveObject mAttackingEnemyLast;
	protected AliveObject mAttackedByEnemy; 	
	
	//Defense
	protected int mDefByVit;
	protected int mDefByPercent;
	
	//HIT & FLEE
	protected int mFlee;
	protected int mHit;
	
	//States and field moving
	protected int mAction;
	protected int mActionLast = -1;
	protected Point mNewGroundPositionOnField = new Point();
	
	//Paint for damage numbers
	protected Paint mPaintDamage = new Paint();
	//Paint used when drawing the sprite
	protected Paint mPaintForBitmap = new Paint();
	//Paint for the displayed name
	protected Paint mNamePaint;
	
	/**
	 * Sets sprites and displays frame
	 */
	protected Animation mAnimation = new Animation();
	
	//Scale the animation
	protected int mMoveAnimationFps;
	
	public static final int ALPHA_NORMAL = 255;
	public static final int ALPHA_GHOST = 160;
	
	public static final float MOVEMENT_HORIZONTAL_VERTICAL = 1.0F;
	public static final float MOVEMENT_DIAGONAL = 0.70710677F;
	
	/**
	 * Should be used in the following way:
	 * Constructor -> for building a predefined object
	 * setNewInstantPosition() -> places the object directly at a position
	 */
	public AliveObject(String pObjectName, Point pGroundPositionOnField, int pStatus, int pType) {
		super(pObjectName, pGroundPositionOnField, null, pStatus);

		mNewGroundPositionOnField.set(pGroundPositionOnField);//New object has exactly the same values and will stand on the current position
		
		mType = pType; 
		mAction = ACTION_STAND_DOWN;
		
		mPaintDamage.setTextSize(30 * GameWorld.scaleDpi);
		mPaintDamage.setFakeBoldText(true);
		mPaintDamage.setAntiAlias(true);
	}
	/** 
	 * Load initial image. Called on the first update or draw, for less load at the startup.
	 */
	protected void initialize() {
		//Loads the bitmap array
		mAnimation.mFrameSets = GameWorld.world.resources.loadBitmapsFromResources(this); 
		
		//Set the field bitmap
		mBitmap = mAnimation.mFrameSets[0];
		
		//Override the reference width and height to set dimensions of single sprite/frame
		mWidth = mAnimation.mFrameSets[0].getWidth() + mAdditionalWidth;
		mHeight = mAnimation.mFrameSets[0].getHeight() + mAdditionalHeight;
		
		mAttackingEnemy = null;
		
		setDisplayedName();
		mOffsetName = (int) ((mWidth - mNamePaint.measureText(mNameDisplayed)) / 2);
		calculateProperties();
		
		mIsInitialized = true;
	}
	
	/**
	 * Called by an attacking enemy (attacker). Subtracts damage from enemy hitPoints and starts top damage
	 animation. 
	 * @param pHitBy The 'attacker'
	 * @param pAtk Damage
	 * @param pHardAtk Flat additional DMG
	 * @param pHit HIT from attacker
	 */
	public int incomingHit(AliveObject pHitBy, int pAtk, int pHardAtk, int pHit, boolean pCritical, boolean pFromSkill) {
		
		//Calculate 'miss' attack
		if(!pCritical) {
			// Hit chance is 100 minus (target FLEE minus attacker HIT), floored at 7%. Example:
			// FLEE 150, HIT 100 gives 100-50 = 50% to hit; FLEE 250 against HIT 100 would give -50
			// but is raised to 7. If HIT exceeds FLEE the chance passes 100 and the attack always
			// lands.
			int dodgeRatio = (mFlee-pHit);
			int hitRatio = 100 - dodgeRatio;
			if(hitRatio < 7) {
				hitRatio = 7;
			}
			
			// A roll of 1..100 above hitRatio turns the attack into a miss by zeroing pAtk, so the
			// branch below treats it like a zero-damage hit and shows the miss text.
			if (GameWorld.mRandom.next1to100() > hitRatio) {
				pAtk = 0;
			}
		}
		
		int returnDamage = 0;
		if (pAtk != 0) { //Enemy didn't miss	
			mAttackedByEnemy = pHitBy;
			
			int damage = pAtk;
			//Reduce pure damage by target vit and percentage def.
			if(!pCritical) {//Critical hit ignores vit and percentages
				// Vit defense is subtracted first, then the percentage is applied to what remains.
				// Example: atk 100, mDefByVit 20, mDefByPercent 25 gives round(80 * 0.75) = 60. A
				// percentage of 100 or more yields zero or negative, which the floor below lifts
				// to 1.
				damage = Math.round((damage-mDefByVit) *(1f-mDefByPercent/100f)); 
			}
			if(damage<1) { //pAtk can be weaker then one point per scroll.
				damage = 1;
			}
			// Hard attack is added after the floor, so it passes through both defenses and still
			// counts when the base damage was reduced to 1.
			damage+=pHardAtk;
			
			mHpIs -= damage; 
			if (mHpIs < 0){
				mHpIs = 0;
			}
			returnDamage = damage;
			Paint damageColor = mPaintDamage;
			// Skill damage on non-player targets is drawn in the gold scroll colour; hits on the
			// player always use the normal damage paint.
			if (pFromSkill && mType != TYPE_PLAYER) {
				damageColor = GameWorld.mPaintGoldScrollDmg;
			}
			
			if(pCritical) {
				GameWorld.world.mWorldIndicator.displayNewAction(Integer.toString(damage), damageColor, this,
						WorldIndicator.EFFECT_POP);
			} else { 
				GameWorld.world.mWorldIndicator.displayNewAction(Integer.toString(damage), damageColor, this,
						WorldIndicator.EFFECT_NONE);
			}
		} else { //Enemy missed!
			GameWorld.world.mWorldIndicator.displayNewAction(MISS, mPaintDamage, this,
					WorldIndicator.EFFECT_NONE);
		}

		return returnDamage;
	}

	/**
	 * Called when this object is assigned with @mAttackingEnemy and is in attack range. Performs an attack
	 * on that enemy.
	 * @param pElapsedSeconds The time since last frame
	 */
	protected void attack(double pElapsedSeconds) {
		if (mAttackingEnemy.mAction == AliveObject.ACTION_DIE) {//Assigned enemy died -> release it
			setAttackingEnemy(null);
			mAttackedByEnemy = null;
		} else if (mAttackingEnemy.mStatus == STATUS_ALIVE && 
					mTimeSinceLastAttack * 1000 >= ( (1000f/mAspd) * 60) ) { //Enemy is now in range and object may attack...
				mTimeSinceLastAttack = 0; //Reset time since last attack 	
				
				// Only standing actions are mapped here; update() calls stand() right before
				// attack(), so a moving action is normally already turned into a standing one.
				// Each pair of eight directions shares one of the four hit animations.
				if (mAction == ACTION_STAND_UP || mAction == ACTION_STAND_UP_RIGHT) { //Set animation depending on actual field position against enemy  																								
					mAnimation.setFullAnimation(ACTION_HIT_UP_RIGHT, mAttackAnimationFPS);
				} else if (mAction == ACTION_STAND_RIGHT || mAction == ACTION_STAND_RIGHT_DOWN) {
					mAnimation.setFullAnimation(ACTION_HIT_RIGHT_DOWN, mAttackAnimationFPS);
				} else if (mAction == ACTION_STAND_DOWN || mAction == ACTION_STAND_DOWN_LEFT) {
					mAnimation.setFullAnimation(ACTION_HIT_DOWN_LEFT, mAttackAnimationFPS);
				} else if (mAction == ACTION_STAND_LEFT || mAction == ACTION_STAND_LEFT_UP) {
					mAnimation.setFullAnimation(ACTION_HIT_LEFT_UP, mAttackAnimationFPS);
				}	
			
				//Attack base damage
				int alterAtk;
				
				int atk;
				//Critical damage
				int basicAtk = Math.round(mAtkMax/100f * (mCritMulti + 100));
				
				//Critical hit
				boolean isCrit = false;
				if(GameWorld.mRandom.next1to100() <= mCritRate) { //Critical hit!
					isCrit = true;
					atk = basicAtk;
				} else {
					// nextInt needs a bound of at least 1, so the spread is clamped; with mAtkMax
					// equal to mAtkMin the result is always mAtkMin. Normal hits therefore range
					// from mAtkMin up to mAtkMax - 1.
					alterAtk = mAtkMax - mAtkMin;
					if(alterAtk < 1) {
						alterAtk = 1;
					}
					atk = GameWorld.mRandom.nextInt(alterAtk) + mAtkMin;
				}
				
				
								
				//Time to check if a scroll should be used
				if ((mUsableItemToUseOnNextAttack != null || mSkillToUseOnNextAttack != null) && !mBlockScroll) {					
					Paint lblClr = GameWorld.mPaintRedScrollLbl;
					if (mType == TYPE_PLAYER) {
						lblClr = GameWorld.mPaintGoldScrollLbl;
					}
					String sname;
					// An item takes precedence when both an item and a skill are queued; both are
					// cleared below either way.
					if(mUsableItemToUseOnNextAttack == null) {
						sname = GameConfigUtils.getScrollNameD(mSkillToUseOnNextAttack);
						ItemUsable.useOnAttack(null, mSkillToUseOnNextAttack, this, atk, basicAtk, mHit, isCrit);
						GameWorld.world.mWorldIndicator.displayNewAction(sname, lblClr, this,
								WorldIndicator.EFFECT_FADE);
					} else {
						sname =GameConfigUtils.getScrollNameD(mUsableItemToUseOnNextAttack.mName);
						ItemUsable.useOnAttack(mUsableItemToUseOnNextAttack, null, this, atk, basicAtk, mHit, isCrit);
						GameWorld.world.mWorldIndicator.displayNewAction(sname, lblClr, this,
								WorldIndicator.EFFECT_FADE);
					}
					
					mUsableItemToUseOnNextAttack = null;
					// Clearing both fields makes a queued scroll or skill fire on exactly one
					// attack.
					mSkillToUseOnNextAttack = null; //Scroll should be used only once -> now remove it from the object
				} else { //No scroll performed on attack, check for possible active skills
					int dmg = mAttackingEnemy.incomingHit(this, atk, mAtkHrd, mHit, isCrit, false);
					
					// Players roll for skills and status effects only when their hit landed; other
					// types roll even after a miss.
					if (dmg != 0 || mType != TYPE_PLAYER) { //Roll for skills and status effects after a hit
						// Iteration order of a HashMap is not defined, so with several entries the
						// first one that succeeds wins and later entries are never rolled in that
						// attack.
						Iterator<String> i = skillChances.keySet().iterator();
						String skillChanced;
						int randomChance;
						while(i.hasNext()) {
							skillChanced = i.next();
							randomChance = GameWorld.mRandom.next1to100();
							if(randomChance <= skillChances.get(skillChanced).intValue()) {
								mSkillToUseOnNextAttack = skillChanced;
								break;
							}		
						}
						
    					// At most one status is added per attack, for the same reason as above.
    					i = statusChances.keySet().iterator();
    					String statusChanced;
    					while(i.hasNext()) {
    						statusChanced = i.next();
    						randomChance = GameWorld.mRandom.next1to100();
    						if(randomChance <= statusChances.get(statusChanced).intValue()) {
    							addStatus(statusChanced);
    							break;
    						}	
    						
    					}
					}
					// mBlockScroll is cleared only after a normal hit, so one blocked attack lets
					// the next queued scroll fire again.
					mBlockScroll = false;
				}

				playSoundHit(isCrit);

				// Attacking resets the regeneration timer, so HP regenerates only after 5 seconds
				// without attacking.
				mRegenerateTime = 0f;
			}	
	}
	
	/**
	 * Moves the object from present position to new one. Set mAction and update field position.
	 * @param pCurrentPosition Actual position 
	 * @param pNewPosition New position
	 * @param pElapsedMillis Time since last frame
	 */
	protected void move(Point pCurrentPosition, Point pNewPosition, double pElapsedMillis){
		//Calculate Movement
		float movePixelsHorizontalVertical = (float) (MOVEMENT_HORIZONTAL_VERTICAL * mWspd * pElapsedMillis * GameWorld.scaleDpi); //Consider scale
		float movePixelsDiagonal = (float) (MOVEMENT_DIAGONAL * mWspd * pElapsedMillis * GameWorld.scaleDpi);

		//Absolute remaining distance on each axis
		float xDistance = pNewPosition.x - pCurrentPosition.x;
		float yDistance = pNewPosition.y - pCurrentPosition.y;

		if(xDistance<0) {
			xDistance = -xDistance;
		}		
		if(yDistance<0){
			yDistance = -yDistance;
		}

		//Check movement direction and calculate field position
		if((int) pNewPosition.x > (int) pCurrentPosition.x && (int) pNewPosition.y == (int) pCurrentPosition.y) { //Move to right
			mAction = ACTION_MOVE_RIGHT;//Important for animations!
			// calcMovePixels caps the step at the remaining distance, so the object never
			// overshoots the target.
			pCurrentPosition.x += calcMovePixels(movePixelsHorizontalVertical, xDistance);
		} else if((int) pNewPosition.x < (int) pCurrentPosition.x && (int) pNewPosition.y == (int) pCurrentPosition.y) { //Move to left
			mAction = ACTION_MOVE_LEFT;
			pCurrentPosition.x -= calcMovePixels(movePixelsHorizontalVertical, xDistance);
		} else if((int) pNewPosition.y >  (int) pCurrentPosition.y && (int) pNewPosition.x == (int) pCurrentPosition.x) { //Move down
			mAction = ACTION_MOVE_DOWN;
			pCurrentPosition.y += calcMovePixels(movePixelsHorizontalVertical, yDistance);
		} else if((int) pNewPosition.y <  (int) pCurrentPosition.y && (int) pNewPosition.x == (int) pCurrentPosition.x) { //Move up
			mAction = ACTION_MOVE_UP;
			pCurrentPosition.y -= calcMovePixels(movePixelsHorizontalVertical, yDistance);
		} else if((int) pNewPosition.x >  (int) pCurrentPosition.x && (int) pNewPosition.y >  (int) pCurrentPosition.y) { //Move to right down
			mAction = ACTION_MOVE_RIGHT_DOWN;
			pCurrentPosition.x += calcMovePixels(movePixelsDiagonal, xDistance);
			pCurrentPosition.y += calcMovePixels(movePixelsDiagonal, yDistance);
		} else if((int) pNewPosition.x <  (int) pCurrentPosition.x && (int) pNewPosition.y <  (int) pCurrentPosition.y) { //Move to left up
			mAction = ACTION_MOVE_LEFT_UP;
			pCurrentPosition.x -= calcMovePixels(movePixelsDiagonal, xDistance);
			pCurrentPosition.y -= calcMovePixels(movePixelsDiagonal, yDistance);
		} else if((int) pNewPosition.x >  (int) pCurrentPosition.x && (int) pNewPosition.y <  (int) pCurrentPosition.y) { //Move to right up
			mAction = ACTION_MOVE_UP_RIGHT;
			pCurrentPosition.x += calcMovePixels(movePixelsDiagonal, xDistance);
			pCurrentPosition.y -= calcMovePixels(movePixelsDiagonal, yDistance);
		} else if((int) pNewPosition.x <  (int) pCurrentPosition.x && (int) pNewPosition.y >  (int) pCurrentPosition.y) { //Move to left down
			mAction = ACTION_MOVE_DOWN_LEFT;
			pCurrentPosition.x -= calcMovePixels(movePixelsDiagonal, xDistance);
			pCurrentPosition.y += calcMovePixels(movePixelsDiagonal, yDistance);
		}
	}
	
	/**
	 * Turns the current move direction into the matching stand direction. Stand, hit and die
	 * actions are left unchanged.
	 */
	protected void stand() {
		//Set state to stand at the place
		if (mAction == ACTION_MOVE_DOWN) {
			mAction = ACTION_STAND_DOWN;
		} else if (mAction == ACTION_MOVE_UP) {
			mAction = ACTION_STAND_UP;
		} else if (mAction == ACTION_MOVE_RIGHT) {
			mAction = ACTION_STAND_RIGHT;
		} else if (mAction == ACTION_MOVE_LEFT) {
			mAction = ACTION_STAND_LEFT;						
		} else if (mAction == ACTION_MOVE_RIGHT_DOWN) {
			mAction = ACTION_STAND_RIGHT_DOWN;					
		} else if (mAction == ACTION_MOVE_DOWN_LEFT) {
			mAction = ACTION_STAND_DOWN_LEFT;
		} else if (mAction == ACTION_MOVE_UP_RIGHT) {
			mAction = ACTION_STAND_UP_RIGHT;
		} else if (mAction == ACTION_MOVE_LEFT_UP) {
			mAction = ACTION_STAND_LEFT_UP;
		}
	}
	
	/**
	 * Resets all state all movement related objects have (attacking and attacked by enemies) and sets new ground position.
	 */
	protected void stop() {
		if (mAttackingEnemy != null) {
			mAttackingEnemy.mAttackedByEnemy = null;
		}
		mAttackingEnemy = null;
		mAttackingEnemyLast = null;
		mAttackedByEnemy = null;
		
		// The target position is set to the current one, so update() will not move the object
		// until a new target is given.
		mNewGroundPositionOnField.set(mGroundPositionOnField);
	} 

	/**
	 * Returns (movePixels < distanceDelta) ?  movePixels : distanceDelta
	 * @param pMovePixels Possible movement pixels
	 * @param pDelta Remaining distance between new position and actual position of this object
	 * @return 
	 */
	private float calcMovePixels(float pMovePixels, float pDelta) {
		float rtn = pMovePixels;
		if (pMovePixels > pDelta) {
			rtn = pDelta;
		}
		return rtn;						
	}
	
	/**
	 * Updates @mGroundPositionOnField if object moves or trigger an attack. Calculates new @mBitmapPositionOnDisplay, by 
	 * transforming ground coordinates into display coordinates.  
	 * @param pElapsedSeconds time since last frame
	 */
	@Override
	public void update(double pElapsedSeconds) {
		// Lazy initialization: whichever of update() or draw() runs first loads the sprites.
		if(!mIsInitialized) {
			initialize();
		}

		//Add time since last attack. Used to calculate eventually attack animation speed.
		mTimeSinceLastAttack += pElapsedSeconds;
		
		//Update status activation time
		Iterator<Status> i = activeStatus.iterator();
		Status stat;
		while(i.hasNext()){
			stat = i.next();
			stat.remainingSeconds-=pElapsedSeconds;
			// Each expired status triggers a full stat recalculation right away, so buffs and
			// debuffs end in the same frame.
			if(stat.remainingSeconds<=0){
				i.remove();
				calculateProperties();
			}
		}

		//Alive objects move and attack
		if (mHpIs>0) {

			// "Cursed" blocks both movement and attacking. The object also does not regenerate
			// while cursed.
			if(hasStatus("Cursed")) {			
				stand();
			} else {
				//Ground position should have changed (different position) -> enemy moves
				if (mAttackingEnemy == null && 
						(((int) mGroundPositionOnField.x != (int) mNewGroundPositionOnField.x) ||
								((int) mGroundPositionOnField.y != (int) mNewGroundPositionOnField.y))
						&& (mType != TYPE_UNMOVEABLE) && mWspd > 0) {
					move(mGroundPositionOnField, mNewGroundPositionOnField, pElapsedSeconds);
				} else if (mAttackingEnemy != null &&  
						Point.getPointDistance(mGroundPositionOnField, mAttackingEnemy.mGroundPositionOnField)  > 
						mAtkRange * GameWorld.scaleDpi && mType != TYPE_UNMOVEABLE && mWspd > 0) { //Object has an assigned enemy to attack and have to go to it
					
					// mRandomStandX/Y offset the approach point, so attackers do not all converge
					// on the exact same pixel.
					mNewGroundPositionOnField.x = mAttackingEnemy.mGroundPositionOnField.x+mRandomStandX;
					mNewGroundPositionOnField.y = mAttackingEnemy.mGroundPositionOnField.y+mRandomStandY;
					move(mGroundPositionOnField, mNewGroundPositionOnField, pElapsedSeconds);
				} else if (mAttackingEnemy != null && 
					Point.getPointDistance(mGroundPositionOnField, mAttackingEnemy.mGroundPositionOnField) 
						<= mAtkRange * GameWorld.scaleDpi && mType != TYPE_UNMOVEABLE && mWspd > 0){ //Object has an enemy and is already in range
					//=> attack and stand
					mNewGroundPositionOnField.set(mGroundPositionOnField);	

					// When the enemy has just changed, the first in-range frame only moves.
					// Attacking starts one frame later, after mAttackingEnemyLast has caught up.
					if (mAttackingEnemy == mAttackingEnemyLast) {
						stand();
						attack(pElapsedSeconds); //Enemy is not changed -> continue attack
					} else {
						mNewGroundPositionOnField.set(mAttackingEnemy.mGroundPositionOnField);
						move(mGroundPositionOnField, mNewGroundPositionOnField, pElapsedSeconds); //Enemy changed -> move to it first, then attack in next frame
					}
				} else {
					stand();
					regenerateHP(pElapsedSeconds);
				}
			}
			// Stored every frame while alive; this is what lets the check above detect an enemy
			// change.
			mAttackingEnemyLast = mAttackingEnemy; 

		} else if(mStatus == STATUS_ALIVE){
			die(pElapsedSeconds); 
		} else if(mStatus == STATUS_DEAD){
			respawn(pElapsedSeconds);
		}


		calcDisplayPosition();

		// The animation is advanced only while visible. Hidden objects keep their last frame.
		if(mVisibility == VISIBLE) {
		//Animation
			mAnimation.setAnimation(mAction, mMoveAnimationFps); //Plays one infinite animation
			mAnimation.update(pElapsedSeconds);
		}
	}		

	/**
	 * The parameter holds seconds, because update() passes pElapsedSeconds.
	 */
	private void regenerateHP(double pElapsedMillis) {
		mRegenerateTime += pElapsedMillis;
		// Regeneration fires in 5-second ticks, only below max HP and only while neither attacking
		// nor being attacked.
		if (mRegenerateTime>5 && mHpIs < mHpMax && mAttackingEnemy == null &&
				mAttackedByEnemy == null) { 		
				// Example: mHpMax 3000, vit 10, bonus 0, lv 10 gives (int)(10 + 15) + 4 = 29 HP
				// per tick.
				int healAmout = (int) (mHpMax/300f + (mVit + mVitBonus + mLv) * 0.75f) + 4; 
				
				// Equip property HP_RECOVERY boosts healing by a percentage; it is always 0 here unless a
				// subclass overrides getEquipProperty. Example: 29 with plus 20 gives (int)(0.29 *
				// 120) = 34.
				int plus = getEquipProperty(Item.HP_RECOVERY);
				if(plus>0){					
					healAmout = (int) (healAmout/100f * (plus + 100));
				}
				
				mHpIs+=healAmout;
				if (mHpIs > mHpMax) {
					mHpIs = mHpMax;
				}
				GameWorld.world.mWorldIndicator.displayNewAction(Integer.toString(healAmout), GameWorld.mPaintGreenHeal,
						this, WorldIndicator.EFFECT_NONE);
			// The timer resets only after a heal, so it keeps accumulating while any of the
			// conditions blocks healing.
			mRegenerateTime = 0;
		}
	}
	
	/**
	 * Draws this object and health bar layers.
	 */
	@Override
	public void draw(Canvas pCanvas) {
		if(!mIsInitialized) {
			initialize();
		}

		mAnimation.draw(pCanvas);
		
		if (mStatus != STATUS_DEAD ) { //Draw health bar only for living objects

			// Health bar width scales with HP. Example: 30 of 150 HP is 20%, so a 60 px sprite
			// gets a 12 px bar drawn in green; anything under 20% is drawn in red.
			float percent = 100f/mHpMax * mHpIs;
			float hpLenght = mWidth/100f * percent;

			Paint greenOrRedPaint = GameWorld.mPaintGreenHeal;
			if (percent < 20) {
				greenOrRedPaint = GameWorld.mPaintRedPerformance;
			}

			//Draw health bar layer 1, black box
			float left = mBitmapPositionOnDisplay.x - 1f;
			float top = mBitmapPositionOnDisplay.y + mHeight +(11f*GameWorld.scaleDpi) - 1f;
			float right = mBitmapPositionOnDisplay.x + mWidth + 1f;
			float bottom = mBitmapPositionOnDisplay.y + mHeight + (12f*GameWorld.scaleDpi) + 1f;
			pCanvas.drawRect(left, top, right, bottom, GameWorld.mPaintBlackLargeText);

			//Draw health bar layer 2, hitpoint indicator box
			left = mBitmapPositionOnDisplay.x;
			top = mBitmapPositionOnDisplay.y + mHeight + 10f*GameWorld.scaleDpi;
			right = mBitmapPositionOnDisplay.x + hpLenght;
			bottom = mBitmapPositionOnDisplay.y + mHeight + (12f*GameWorld.scaleDpi);
			pCanvas.drawRect(left, top, right, bottom, greenOrRedPaint);
		} 
	}

	/**
	 * Calculates the walking animation FPS from @param pMoveSpeed.
	 * @param pMoveSpeed The actual move speed of an object
	 */
	protected void setMoveAnimationFps(int pMoveSpeed) {
		// Example: mWspd 100 gives 10 FPS. Values below 25 would give under 5 FPS and are raised
		// to 6; a speed of exactly 25 gives 5, which is kept.
		mMoveAnimationFps =  (int) Math.sqrt(pMoveSpeed);
		if (mMoveAnimationFps < 5) {
			mMoveAnimationFps = 6;
		}
	}
	
	/**
	 * Directly sets the FPS for the attack animation.
	 * @param pAttackSpeed The actual attack speed of an object
	 */
	protected void setAttackAnimationFps(int pAttackSpeed) {
		// Example: mAspd 144 gives 12 + 9 = 21 FPS.
		mAttackAnimationFPS = (int) Math.sqrt(pAttackSpeed) + 9;
	}
		
	/**
	 * Setting both the current and the target position stops any movement toward the old target.
	 */
	protected void setNewInstantPosition (Point pNew) {
		mGroundPositionOnField.set(pNew);
		mNewGroundPositionOnField.set(pNew);
	}
	
	protected void setAttackingEnemy (AliveObject pAttacker) {
		// Only an object with STATUS_ALIVE that is not dying may hold a target; otherwise the target
		// is always cleared.
		if (mStatus == STATUS_ALIVE && mAction != AliveObject.ACTION_DIE) {
			mAttackingEnemy = pAttacker;
		} else {
			mAttackingEnemy = null;
		}
		
	}
	
	protected void calculateProperties() {

		// Every recalculation, even one caused by a status starting or ending, drops a queued
		// usable item.
		mUsableItemToUseOnNextAttack = null;
		mLv = getLv();

		mStrBonus = getStrB();
		mVitBonus = getVitB();
		mAgiBonus = getAgiB();
		mDexBonus = getDexB();
		mLukBonus = getLukB();

		mHpMax = getHpMax();
		// getHpIs clamps the current HP down to the newly computed maximum.
		mHpIs = getHpIs();

		mAtkMax = getAtkMax();
		mAtkMin = getAtkMin();
		mAtkHrd = getAtkHard();
		mAtkBonus = getAtkB();

		mHit = getHit();
		mFlee = getFlee();

		mDefByVit = getDefByVit();
		mDefByPercent = getDefByPercent();

		mCritRate = getCritRate();
		mCritMulti = getCritMulti();

		mAspd = getAspd();
		mWspd = getWspd();			

		setAttackAnimationFps(mAspd);
		setMoveAnimationFps(mWspd);

		setDisplayedName();
	}

	protected abstract int getLv();
	
	protected abstract int getStrB();
	protected abstract int getAgiB();
	protected abstract int getVitB();
	protected abstract int getDexB();
	protected abstract int getLukB();
	
	protected abstract int getHpMax();
	private int getHpIs() {
		if (mHpIs> mHpMax) { //For potions to not overHeal
			mHpIs = mHpMax;
		}
		return mHpIs;
	}
	
	protected abstract int getAtkMax();
	protected abstract int getAtkMin();
	protected abstract int getAtkHard();
	protected abstract int getAtkB();
	
	protected abstract int getHit();
	protected abstract int getFlee();
	
	protected abstract int getDefByVit();
	protected abstract int getDefByPercent();

	protected abstract int getCritRate();
	protected abstract int getCritMulti();

	protected abstract int getAspd();
	protected abstract int getWspd();

	protected abstract void setDisplayedName();

	protected abstract void die(double pElapsedSeconds);

	protected abstract void respawn(double pElapsedSeconds);
	
	/**
	 * Subclasses override this; the base class reports 0 for every property.
	 */
	public int getEquipProperty(int pWhat){
		return 0; //Only Players have equip properties
	}
	
	public void addStatus(String pStatus){
		// Adding a status that is already active resets its timer, without adding a duplicate and
		// without a stat recalculation.
		boolean active = false;
		if(activeStatus.size()>0){
			for(Status status:activeStatus){
				if(status.statusId.equals(pStatus)){
					active = true;
					status.resetStatus();
				}
			}
		} 
		
		if(!active){							
			activeStatus.add(new Status(pStatus));
			calculateProperties();
		}
		GameWorld.world.mWorldIndicator.displayNewAction(pStatus, GameWorld.paintBlueBuff, this,  
        		WorldIndicator.EFFECT_POP);
		
		// The sound plays on every add, including when an existing status is only refreshed.
		if ("2x Atk Speed".equals(pStatus) || "+3 Atk Speed".equals(pStatus) ||
				"+10 Atk Speed".equals(pStatus) || "+50 Atk Speed".equals(pStatus) ||
				"Cursed".equals(pStatus)) {
			GameWorld.world.mSound.playSound(Sound.SPEED_UP);
		}
	}
	
	public boolean hasStatus(String pStatus){
		for(Status status:activeStatus){
			if(status.statusId.equals(pStatus)){
				return true;
			}
		}
		return false;
	}

	protected abstract void playSoundHit(boolean pCritical);
	
	public HashMap<String, Integer> skillChances =  new HashMap<String, Integer>();
	public HashMap<String, Integer> statusChances =  new HashMap<String, Integer>();
	public ArrayList<Status> activeStatus =  new ArrayList<Status>();
	
	/**
	 * This class handles the sprite animation and animation speed. Return to standing only works for Hit and Dead animation.
	 */
	protected class Animation {

		private Rect mCurrentFrameRect = new Rect();
		private float mFrameMillis;
		private double mMillisSinceLastFrame;
		
		protected int mCurrentFrame = 1;
		private int mFrameNumber;	
		private RectF mRectOnDisplay = new RectF();
		private boolean mIsFullAnimation = false;
		private boolean mIsBitmapFliped = false;

		/**
		 * The strips are loaded again here as a field initializer; initialize() later replaces
		 * them with another load.
		 */
		protected Bitmap[] mFrameSets = GameWorld.world.resources.loadBitmapsFromResources(AliveObject.this);

		public Animation() {}

		/**
		 * Plays animation pAction only once. mIsFullAnimation turns true, to execute the full animation
		 * @param pAction The animation that will be played
		 * @param pFPS Sprite change speed in FPS
		 */
		public void setFullAnimation(int pAction, int pFPS) {
			this.mIsFullAnimation = true; 
			// When the action equals the last one played, the frame is not reset, so repeated
			// attacks with the same direction do not restart the hit animation.
			if (pAction != mActionLast){
				setFrame(mFrameSets[pAction], pFPS);
				mActionLast = pAction;
			}
		}

		/**
		 * Plays animation pAction infinitely.
		 * @param pAction The animation that will be played
		 * @param pFPS Sprite change speed in FPS
		 */
		public void setAnimation(int pAction, int pFPS) {
			//Sets new Sprite if animation differs from the last in the same time ensuring a full animation.
			if (pAction != mActionLast && !mIsFullAnimation) {					
				setFrame(mFrameSets[pAction], pFPS);
				mActionLast = pAction;
			}
		}

		//Getting the Rect of a Bitmap
		private void setFrame(Bitmap pBitmap, int pFPS) {
			mBitmap = pBitmap;	
			// The frame width excludes mAdditionalWidth, which setFrame subtracts back out.
			// Example: a 480 px strip with 60 px frames gives 8 frames.
			mFrameNumber = mBitmap.getWidth() / (mWidth - mAdditionalWidth); //Number of frames = total bitmap width / width per frame

			mCurrentFrameRect.bottom = mHeight - mAdditionalHeight;
			mCurrentFrameRect.left = 0;
			mCurrentFrameRect.right = mWidth - mAdditionalWidth; 

			// The parameter holds seconds, so this is the duration of one frame in seconds.
			// Example: 10 FPS gives 0.1 s.
			mFrameMillis = 1F / pFPS; 

			mCurrentFrame = 1;
		}
		
		/**
		 * The sprite will be drawn as bitmap flipped along the Y axis if mIsBitmapFliped is true. 
		 */
		public void draw (Canvas pCanvas) {
			if(mIsBitmapFliped) {
				//Saves the actual canvas state before mirroring
				pCanvas.save();
				//Mirror horizontally around the middle of the sprite
				pCanvas.scale(-1, 1, mBitmapPositionOnDisplay.x + mWidth / 2 , mBitmapPositionOnDisplay.y); 
				pCanvas.drawBitmap(mBitmap, mCurrentFrameRect, mRectOnDisplay, mPaintForBitmap); 

				//Restores the previous canvas state
				pCanvas.restore();
			} else {
				pCanvas.drawBitmap(mBitmap, mCurrentFrameRect, mRectOnDisplay, mPaintForBitmap);
			}
		}

		public void update(double pElapsedMillis) {
			//Accumulate time since the last frame change
			mMillisSinceLastFrame += (pElapsedMillis);
			if (mMillisSinceLastFrame > mFrameMillis) { //If fps condition fulfilled (mFrameMillis = 1F/pFPS)
				// At the last frame, a looping animation wraps to 1. A full animation stays on its
				// last frame and gives control back to setAnimation().
				if (mCurrentFrame == mFrameNumber) {
					if (!mIsFullAnimation) {
						mCurrentFrame = 1; //resets to 1
					} else {
						//End full animation
						mIsFullAnimation = false;
					}
				} else {
					mCurrentFrame++; //next sprite
				}

				mCurrentFrameRect.left = (mCurrentFrame-1) * (mWidth - mAdditionalWidth); //Main cutting
				mCurrentFrameRect.right = mCurrentFrameRect.left + mWidth - mAdditionalWidth;

				mMillisSinceLastFrame = 0;
			}
			mRectOnDisplay.set(mBitmapPositionOnDisplay.x, mBitmapPositionOnDisplay.y,
					mBitmapPositionOnDisplay.x + mWidth, mBitmapPositionOnDisplay.y + mHeight);
			
			//Left- and down-facing actions use the mirrored sprite
			if(mAction == AliveObject.ACTION_STAND_DOWN || mAction == AliveObject.ACTION_STAND_LEFT ||
					mAction == AliveObject.ACTION_STAND_DOWN_LEFT || mAction == AliveObject.ACTION_STAND_LEFT_UP ||
					mAction == AliveObject.ACTION_MOVE_DOWN || mAction == AliveObject.ACTION_MOVE_LEFT ||
					mAction == AliveObject.ACTION_MOVE_DOWN_LEFT || mAction == AliveObject.ACTION_MOVE_LEFT_UP ||
					mAction == ACTION_HIT_LEFT_UP || mAction == ACTION_HIT_DOWN_LEFT) {
				mIsBitmapFliped = true;
			} else {
				mIsBitmapFliped = false;
			}
		}
	}
}
