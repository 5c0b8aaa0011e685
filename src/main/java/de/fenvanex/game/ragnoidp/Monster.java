/*
 * Runs a field monster through its life cycle: it wanders while idle at full health and takes a
 * target when hit, when its parent has one, or when it far outlevels the player. On death it
 * grants experience, quest credit and drops, then fades out and respawns according to its respawn
 * mode. update makes the per-frame decisions on top of AliveObject. die and respawn step through
 * death and revival over repeated calls, and a respawning boss also revives its dead children. The
 * stat getters derive combat values from level and base stats only, because every stat-bonus
 * getter returns zero.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.HashMap;

public class Monster extends AliveObject {
	
	protected static final String POPO = "Popo";
	protected static final String HERBAL_POPO = "Herbal Popo";
	protected static final String GIANT_HERBAL_POPO = "Giant Herbal Popo";
	protected static final String DEATH_ROCK = "Death Rock";
	protected static final String GREEN_PLANT = "Green Plant";
	protected static final String FUNGEVIL = "Fungevil";
	protected static final String ROCKY_FUNGY = "Rocky Fungy";
	protected static final String FUNGY = "Fungy";
	protected static final String MINU = "Minu";
	protected static final String MINURIS = "Minuris";
	protected static final String HOROBOO = "Horoboo";
	protected static final String HARD_EGGS = "Hard Eggs";
	protected static final String EGGS = "Eggs";
	protected static final String FELL_SPOOK = "Fell Spook";
	protected static final String SPOOK = "Spook";
	protected static final String DEADARUS = "Deadarus";
	protected static final String FAT_SLICK = "Fat Slick";
	protected static final String DEAD_KNIGHT = "Dead Knight";
	protected static final String ANGRY_POPO = "Angry Popo";
	protected static final String BOOGOSS = "Boogoss";
	protected static final String SNAKE = "Snake";
	protected static final String SNAKE_EGG = "Snake Egg";
	protected static final String SNAKE_LORD = "Snake Lord";
	protected static final String VITRESS = "Vitress";
	protected static final String FLAMY_FUNGY = "Flamy Fungy";
	protected static final String BIG_FUNGY_BOSS = "Big Fungy Boss";
	protected static final String COCOON = "Cocoon";
	protected static final String VITA = "Vita";
	protected static final String EVIL_POPO = "Evil Popo";
	protected static final String RAGNAROTH = "Ragnaroth";
	protected static final String POPO_BOSS = "Popo Boss";
	
	protected int mSoundHit = Sound.HIT_DEFAULT;
	/**
	 * Name paints for level bands, chosen in initialize; they are built once at class load, so
	 * they take the scale and font that GameWorld holds at that moment.
	 */
	public static final Paint paintNameGray = new Paint();
	public static final Paint paintNameYellow;
	public static final Paint paintNameOrange;
	public static final Paint paintNameRed;

	/**
	 * Holds one of the RESPAWN_MODE constants; respawn acts only on DEFAULT and CUSTOM, and NONE
	 * marks the monster for deletion once it has faded out.
	 */
	protected int mRespawnMode;
	public static final int RESPAWN_DEFAULT_TIME = 25;
	/**
	 * Time accumulated while dead, compared with RESPAWN_DEFAULT_TIME and reset to zero by
	 * respawnNow.
	 */
	private float mDeadTime;
	private float mSecondsSinceLastRandomMove;
	private int mWaitBeforeRandomMoveSeconds;
	private static final int MOVE_RANDOM_DEFAULT_TIME = 15;
	private static final int MOVE_RANDOM_CHILD_TIME = 4;
	public static final int RESPAWN_MODE_NONE = 1;
	public static final int RESPAWN_MODE_DEFAULT = 2;
	public static final int RESPAWN_MODE_CUSTOM = 3;
	public static final int RESPAWN_MODE_CHILD = 4;
	public static final int RESPAWN_BOSS_RANDOM_TIME = 27 * 100;
	/**
	 * Maps item names to rates; in dropItems each rate is multiplied by the final drop rate and
	 * read as a percent chance.
	 */
	protected HashMap<String,Float> mDrops = new HashMap<String, Float>();
	protected boolean mIsGhost;
	protected int mHitBonus;
	protected int mFleeBonus;
	protected int mCritRateBonus;
	protected int mCritMultiBonus;
	protected int mDefByVitBonus;
	protected int mDefByPercentBonus;
	protected int mWspdBonus;
	protected int mAspdBonus;
	/**
	 * Set once a monster with respawn mode NONE has finished dying.
	 */
	protected boolean mDeleteThis;
	/**
	 * Parent of a child monster; targets pass between parent and child, and the child wanders and
	 * respawns around the parent.
	 */
	protected Monster mParentMonster;
	
	static {
		paintNameGray.setShadowLayer(5.0F, 0.0F, 0.0F, Color.BLACK);
		paintNameGray.setTypeface(GameWorld.fontActionMan);
		paintNameGray.setColor(Color.LTGRAY);
		paintNameGray.setTextSize(10f * GameWorld.scaleDpi);
		paintNameGray.setAntiAlias(true);
		paintNameYellow = new Paint();
		paintNameYellow.setShadowLayer(5.0F, 0.0F, 0.0F, Color.BLACK);
		paintNameYellow.setTypeface(GameWorld.fontActionMan);
		paintNameYellow.setColor(Color.rgb(255, 254, 134));
		paintNameYellow.setTextSize(10f * GameWorld.scaleDpi);
		paintNameYellow.setAntiAlias(true);
		paintNameOrange = new Paint();
		paintNameOrange.setShadowLayer(5.0F, 0.0F, 0.0F, Color.BLACK);
		paintNameOrange.setTypeface(GameWorld.fontActionMan);
		paintNameOrange.setColor(Color.rgb(255, 137, 41));
		paintNameOrange.setTextSize(10f * GameWorld.scaleDpi);
		paintNameOrange.setAntiAlias(true);
		paintNameRed = new Paint();
		paintNameRed.setShadowLayer(5.0F, 0.0F, 0.0F, Color.BLACK);
		paintNameRed.setTypeface(GameWorld.fontActionMan);
		paintNameRed.setColor(Color.RED);
		paintNameRed.setTextSize(10f * GameWorld.scaleDpi);
		paintNameRed.setAntiAlias(true);
	}

	public Monster(String pObjectName, Point pGroundPositionOnField, int pRespawnMode, int pStatus, int pType) {
		super(pObjectName, pGroundPositionOnField, pStatus, pType);
		this.mAction = GameWorld.mRandom.nextInt(8);
		this.mRespawnMode = pRespawnMode;
		this.mNameDisplayed = mName;
		this.mNamePaint = GameWorld.mPaintWhiteSmallerText;
		this.mPaintDamage.setShadowLayer(5.0F, 0.0F, 0.0F, Color.BLACK);
		this.mPaintDamage.setTypeface(GameWorld.fontActionMan);
		this.mPaintDamage.setColor(Color.rgb(212, 212, 212));
		// Random standing offset of roughly plus or minus 23 scaled pixels; at scale 1,
		// nextInt(47) minus 23 gives -23 to 23.
		this.mRandomStandX = (int)(GameWorld.mRandom.nextInt((int)(47f * GameWorld.scaleDpi)) - 23 * GameWorld.scaleDpi);
		this.mRandomStandY = (int)(GameWorld.mRandom.nextInt((int)(47f * GameWorld.scaleDpi)) - 23 * GameWorld.scaleDpi);
	}

	@Override
	protected void initialize()
	{
		super.initialize();
		// An alive monster with exactly 1 HP is filled to maximum; any other HP of 1 or less
		// becomes 0.
		if (this.mStatus == STATUS_ALIVE && this.mHpIs == 1) {
			this.mHpIs = this.mHpMax;
		} else if (this.mHpIs <= 1) {
			this.mHpIs = 0;
		}
		// Name color follows the level gap to the player, checked from the highest band down:
		// monster level 12 against player level 7 gives 5, so orange, while gaps from -4 to 2 stay
		// white.
		int dif = this.mLv - GameWorld.world.mPlayer.mLv;
		if (dif <= -5) {
			this.mNamePaint = paintNameGray;
		} else if (dif >= 7) {
			this.mNamePaint = paintNameRed;
		} else if (dif >= 5) {
			this.mNamePaint = paintNameOrange;
		} else if (dif >= 3) {
			this.mNamePaint = paintNameYellow;
		} else {
			this.mNamePaint = GameWorld.mPaintWhiteSmallerText;
		}
		if (this.mIsGhost) {
			this.mPaintForBitmap.setAlpha(ALPHA_GHOST);
		}
	}
	
	@Override
    protected void setDisplayedName() {
		// Random-type monsters show only their level and hide their name.
		if (this.mType == TYPE_RANDOM) {
			this.mNameDisplayed = "Lv." + Integer.toString(this.mLv) + "  ???????";
		} else {
			this.mNameDisplayed = this.mName;
		}
	}
	
	@Override
	public void draw(Canvas pCanvas) {
		super.draw(pCanvas);
		if (this.mStatus != STATUS_DEAD) {
            // The name is drawn below the bitmap, shifted by mOffsetName, and is hidden once the
            // monster is dead.
            float x = this.mBitmapPositionOnDisplay.x + this.mOffsetName;
            float y = this.mBitmapPositionOnDisplay.y + this.mHeight + 7f * GameWorld.scaleDpi;
            pCanvas.drawText(this.mNameDisplayed, x, y, this.mNamePaint);
		}
	}
	
	@Override
	public int incomingHit(AliveObject pHitBy, int pAtk, int pHardAtk, int pHit, boolean pCritical, boolean pFromSkill) {
		// A monster that is not yet fighting gets its attack timer set to 0.7 before taking the
		// target, and the parent is given the same attacker.
		if (this.mAttackingEnemy == null) {
			this.mTimeSinceLastAttack = 0.7f;
		}
		this.setAttackingEnemy(pHitBy);
		if (this.mParentMonster != null) {
			this.mParentMonster.setAttackingEnemy(pHitBy);
		}
		return super.incomingHit(pHitBy, pAtk, pHardAtk, pHit, pCritical, pFromSkill);
	}
	
	@Override
	public void update(double pElapsedMillis)
	{
		super.update(pElapsedMillis);
		
		// Is ALive, not in battle, Full HP -> move randomly
		if (this.mStatus == STATUS_ALIVE && this.mAttackingEnemy == null && this.mHpIs == this.mHpMax && this.mAction <= ACTION_STAND_LEFT_UP) {
			// The elapsed value is passed on unchanged and summed in randomMove against the
			// current wait.
			this.randomMove(pElapsedMillis);
		}
		// Child (monster) takes over the enemy of its parent
		if (this.mAttackingEnemy == null && this.mParentMonster != null && 
				this.mParentMonster.mAttackingEnemy != null) {
			this.setAttackingEnemy(this.mParentMonster.mAttackingEnemy);
		}
		// Mob level far above player level -> attack the player unprovoked
		if (this.mAttackingEnemy == null && this.mVisibility == VISIBLE && 
				this.mStatus == STATUS_ALIVE && this.mLv - GameWorld.world.mPlayer.mLv > 9 && 
				Point.getPointDistance(this.mGroundPositionOnField, GameWorld.world.mPlayer.mGroundPositionOnField) 
				> 20f * GameWorld.scaleDpi && GameWorld.world.mGameField.mSecondsFieldLoaded > 3) {
			// This needs a level gap above 9, visibility, more than 20 scaled pixels to the player
			// and over 3 seconds since the field loaded; a level 20 monster against a level 10
			// player qualifies.
			this.setAttackingEnemy(GameWorld.world.mPlayer);
		}
		if (this.mName.equals(RAGNAROTH)) {
			// This monster retargets the player on every update.
			this.setAttackingEnemy(GameWorld.world.mPlayer);
		}
		// Enemy too far away -> stop
		if (this.mAttackingEnemy != null) {
			if (Point.getPointDistance(this.mGroundPositionOnField, this.mAttackingEnemy.mGroundPositionOnField) 
				> 300f * GameWorld.scaleDpi) {
				// Beyond 300 scaled pixels, stop() is called; this is how a chase ends.
				this.stop();
			}
		}
		
	}
	
	private void randomMove(double pElapsedSeconds) {
		// Once the summed time exceeds the current wait, a new destination and a new random wait
		// are picked and the counter restarts.
		this.mSecondsSinceLastRandomMove += pElapsedSeconds;
		if (this.mSecondsSinceLastRandomMove > this.mWaitBeforeRandomMoveSeconds) {
			if (this.mParentMonster != null) {
				float distance = 85f * GameWorld.scaleDpi;
				// A child aims within 85 scaled pixels of its parent on each axis: at scale 1,
				// nextInt(170) minus 85 gives -85 to 84.
				float newX = this.mParentMonster.mGroundPositionOnField.x + GameWorld.mRandom.nextInt((int)(distance * 2)) - distance;
				float newY = this.mParentMonster.mGroundPositionOnField.y + GameWorld.mRandom.nextInt((int)(distance * 2)) - distance;
				this.mNewGroundPositionOnField.x = newX;
				this.mNewGroundPositionOnField.y = newY;
				// A child waits 0 to 3 before its next move.
				this.mWaitBeforeRandomMoveSeconds = GameWorld.mRandom.nextInt(Monster.MOVE_RANDOM_CHILD_TIME);
			} else {
				GameWorld.world.mGameField.setRandomPositionOnFieldFor(this.mNewGroundPositionOnField);
				// Other monsters wait 0 to 14 and pick any point on the field.
				this.mWaitBeforeRandomMoveSeconds = GameWorld.mRandom.nextInt(Monster.MOVE_RANDOM_DEFAULT_TIME);
			}
			this.mSecondsSinceLastRandomMove = 0.0f;
		}
	}
	
	@Override
	public void die(double pElapsedMillis) {
		// die is called repeatedly: the first call starts the death, later calls fade the bitmap,
		// and the call that finds alpha at 0 marks the monster dead.
		if (this.mAction != ACTION_DIE) {
			this.mAction = ACTION_DIE;
			this.mFlat = true;
			// Experience, and Popo quest progress, go only to a player killer.
			if (this.mAttackedByEnemy != null && this.mAttackedByEnemy.mType == TYPE_PLAYER) {
				Player player = (Player)this.mAttackedByEnemy;
				player.addExp(this.mExp);
				if (this.mName.equals(POPO)) {
					player.quests.doQuest(Quests.TASK_KILL_20_POPOS_IN_120_SECONDS);
				}
			}
			// Drops are rolled before the targets are cleared, because putExtraDrop reads
			// mAttackingEnemy for equipment drop bonuses.
			this.dropItems();
			this.mAttackingEnemy = null;
			this.mAttackingEnemyLast = null;
			this.mAttackedByEnemy = null;
			this.activeStatus.clear();
		} else if (this.mAction == ACTION_DIE && this.mPaintForBitmap.getAlpha() > 0) {
			// Fade out the dead monster
			int alpha = this.mPaintForBitmap.getAlpha() - (int)(100.0 * pElapsedMillis);
			// Alpha drops by 100 times the elapsed value per call, e.g. 0.5 removes 50, and is
			// clamped at 0 so that the next call takes the final branch.
			if (alpha < 0) {
				alpha = 0;
			}
			this.mPaintForBitmap.setAlpha(alpha);
		} else if (this.mAction == ACTION_DIE && this.mPaintForBitmap.getAlpha() == 0 && this.mStatus == STATUS_ALIVE) {
			// The STATUS_ALIVE check lets this branch run only once; a boss also reschedules its
			// spawn time here.
			this.mStatus = STATUS_DEAD;
			if (this.mRespawnMode == Monster.RESPAWN_MODE_NONE) {
				this.mDeleteThis = true;
			}
			if (this.mType == TYPE_BOSS) {
				GameConfig.reconfigureBossSpawnTime(this.mName);
			}
		}
	}

	@Override
	public void respawn(double pElapsedSeconds) {
		// DEFAULT mode revives after 25 units of dead time. CUSTOM mode revives only while no boss
		// is on the field and the world reports this name ready. Other modes do not revive here.
		this.mDeadTime += pElapsedSeconds;
		if (this.mRespawnMode == Monster.RESPAWN_MODE_DEFAULT && this.mDeadTime >= RESPAWN_DEFAULT_TIME) {
			this.respawnNow();
		} else if (this.mRespawnMode == Monster.RESPAWN_MODE_CUSTOM && !GameWorld.world.mGameField.hasMonsterType(TYPE_BOSS)) {
			if (GameWorld.world.getIsBossReadyForRespawn(this.mName)) {
				this.respawnNow();
			}
		}
	}
	
	public void respawnNow() {
		this.mStatus = STATUS_ALIVE;
		this.mDeadTime = 0.0f;
		this.mFlat = false;
		this.mAction = GameWorld.mRandom.nextInt(8);
		// The position is set instantly first, then overwritten with the parent's position for a
		// boss child, or with a random field position otherwise.
		this.setNewInstantPosition(this.mGroundPositionOnField);
		this.mHpIs = this.mHpMax;
		if (this.mType == TYPE_BOSS_CHILD && this.mParentMonster != null) {
			this.setNewInstantPosition(this.mParentMonster.mGroundPositionOnField);
		} else {
			GameWorld.world.mGameField.setRandomPositionOnFieldFor(this.mGroundPositionOnField);
		}
		// Ghosts return at ghost transparency; others return to ALPHA_NORMAL, undoing the fade to
		// 0.
		if (this.mIsGhost) {
			this.mPaintForBitmap.setAlpha(ALPHA_GHOST);
		} else {
			this.mPaintForBitmap.setAlpha(ALPHA_NORMAL);
		}
		if (this.mType == TYPE_BOSS) {
			// A respawning boss brings back its dead children
			for(Monster monster: GameWorld.world.mGameField.mMonsters) {
				if (monster.mStatus == STATUS_DEAD && monster.mType == TYPE_BOSS_CHILD
					&& monster.mParentMonster == this) {
					monster.respawnNow();
				}
			}
		}
	}
	
	private void dropItems() {
		boolean droped = false;
		// The extra drops are added to a copy of this monster's table, so they count for this death
		// only.
		HashMap<String, Float> drops = new HashMap<String, Float>(this.mDrops);
		// Equipment drop bonuses are read from the current target, so they apply only while one is
		// set.
		if (this.mAttackingEnemy != null) {
			this.putExtraDrop(drops, "Big Heal Potion", Item.DROP_BIG_HEAL_POTION);
			this.putExtraDrop(drops, "Old Mystic Box", Item.DROP_OLD_MYSTIC_BOX);
		}
		// The final multiplier is the base rate, plus combined luck divided by 100, plus the
		// equipment drop rate, plus 1 with the +1 Drop Rate status; luck 50 with no other bonus
		// gives DROP_RATE + 0.5.
		float finalDropRate = GameConfig.DROP_RATE;
		finalDropRate += (GameWorld.world.mPlayer.mLuk + GameWorld.world.mPlayer.mLukBonus) / 100.0f;
		float extraEquip = GameWorld.world.mPlayer.getEquipProperty(Item.DROP_RATE);
		if (extraEquip != 0) {
			finalDropRate += extraEquip;
		}
		if (GameWorld.world.mPlayer.hasStatus("+1 Drop Rate")) {
			finalDropRate += 1.0f;
		}
		for (String itemName : drops.keySet()) {
			// Each entry rolls on its own against a value from 0 to 100: a rate of 2 at a
			// multiplier of 1.5 drops with about a 3% chance. Several items can drop at once, but
			// the sound plays only once.
			float itemDropRate = drops.get(itemName) * finalDropRate;
			float random = GameWorld.mRandom.nextFloat() * 100;
			if (random <= itemDropRate) {
				GameWorld.world.mGameField.mDroppedItems.add(GameConfig.createItem(itemName, this.mGroundPositionOnField, STATUS_DROPPED));
				droped = true;
			}
		}
		if (droped) {
			GameWorld.world.mSound.playSound(Sound.DROP_ITEM);
		}
	}
	
	private void putExtraDrop(HashMap<String, Float> pDrops, String pItemName, int dropProperty) {
		float extraRate = this.mAttackingEnemy.getEquipProperty(dropProperty);
		// Only positive bonuses count. A bonus adds to an existing rate, so 1.0 plus 0.5 becomes
		// 1.5, or creates the entry when the item is absent.
		if (extraRate > 0) {
			Float has = pDrops.get(pItemName);
			if (has != null) {
				extraRate += has;
			}
			pDrops.put(pItemName, extraRate);
		}
	}

	@Override
	protected void playSoundHit(boolean pCrit) {
		// Critical hits use the shared crit sound; normal hits use this monster's own sound, which
		// is HIT_DEFAULT unless changed.
		if (pCrit) {
			GameWorld.world.mSound.playSound(Sound.HIT_CRIT);
		} else {
			GameWorld.world.mSound.playSound(this.mSoundHit);
		}
	}

	@Override
	protected int getLv() {
		return this.mLv;
	}

	/**
	 * Monsters have no stat bonuses, so these getters return 0 and the formulas below use base
	 * stats only.
	 */
	@Override
	protected int getStrB() {
		return 0;
	}

	@Override
	protected int getVitB() {
		return 0;
	}

	@Override
	protected int getAgiB() {
		return 0;
	}

	@Override
	protected int getDexB() {
		return 0;
	}

	@Override
	protected int getLukB() {
		return 0;
	}

	@Override
	protected int getHpMax() {
		return this.mHpMax;
	}

	@Override
	protected int getAtkMax() {
		// Each level adds 2%: level 10 with STR 20 gives 20 * 1.2 = 24, plus the attack bonus.
		float lvbonus = (1f + (this.getLv()*2)/100.0f);
		int atk = (int)((float)(this.mStr + this.getStrB())*lvbonus);
		return atk + this.getAtkB();
	}

	@Override
	protected int getAtkMin() {
		// The spread is 10 plus twice any STR above DEX: STR 20 and DEX 15 give 20, so a maximum
		// of 24 yields a minimum of 4.
		int dif = ((this.mStr + this.getStrB())-(this.mDex + this.getDexB()))*2;
		if (dif < 0) {
			dif = 0;
		}
		dif += 10;
		return this.getAtkMax() - dif;
	}

	@Override
	protected int getAtkHard() {
		return 0;
	}

	@Override
	protected int getAtkB() {
		return this.mAtkBonus;
	}

	@Override
	protected int getHit() {
		// Level 10 with DEX 15 gives (10 + 15) * 2 = 50.
		int hit = (this.getLv()+this.mDex+this.getDexB())*2;
		return hit;
	}

	@Override
	protected int getFlee() {
		int flee = this.getLv() + (this.mAgi+this.getAgiB())*2 ;
		return flee;
	}

	@Override
	protected int getDefByVit() {
		// Integer division drops half levels, so level 9 adds 4.
		return this.getLv()/2 + this.mVit + this.getVitB() + this.mDefByVitBonus;
	}

	@Override
	protected int getDefByPercent() {
		// Level 14 gives 28 / 10 = 2 before the bonus.
		return (this.getLv()*2)/10 + this.mDefByPercentBonus;
	}

	@Override
	protected int getCritRate() {
		// Level 10 with LUK 9 gives 1 + 3 = 4, plus the bonus.
		return Math.round(this.getLv()/10.0f + (this.mLuk + this.getLukB())/3.0f + this.mCritRateBonus);
	}

	@Override
	protected int getCritMulti() {
		return this.mCritMulti;
	}

	@Override
	protected int getAspd() {
		// Level 9 with AGI 10 gives 3 + 30 + 4 = 37, since AGI / 2.5 is truncated.
		return this.getLv()/3 + 30 + (int)((float)(this.mAgi+this.getAgiB())/2.5f) + this.mAspdBonus;
	}

	@Override
	protected int getWspd() {
		return this.mWspd;
	}
	
}
