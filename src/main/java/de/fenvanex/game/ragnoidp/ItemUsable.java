/*
 * Consumable items and the effects they trigger. use() either applies an item at once through
 * useNow or, for USE_TYPE_ON_ATTACK, parks it on the player so that the attack code can later pass
 * it to useOnAttack together with the damage it has already rolled. Both effect paths choose the
 * effect by comparing a name against the constants here. They read and change the shared
 * GameWorld.world state, and end with calculateProperties on the affected creature. useNow removes
 * one from stock only in the branch whose effect applies, whereas useOnAttack removes it before
 * any effect runs; doMassAttack carries out the two area strikes.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ItemUsable extends Item implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the class layout
	 * stays compatible; changing it makes earlier serialized objects fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 6475055809856757474L;

	protected static final String HEAL_POTION = "Heal Potion";
	protected static final String BIG_HEAL_POTION = "Big Heal Potion";
	protected static final String LOST_BAG = "Lost Bag";
	protected static final String SPEED_POTION = "Speed Potion";
	protected static final String EXP_POTION = "Master Elixir";
	protected static final String DROP_POTION = "Lucky Elixir";
	protected static final String MONSTER_BRANCH = "Monster Branch";
	protected static final String DEADLY_BRANCH = "Deadly Branch";
	protected static final String OLD_MYSTIC_BOX = "Old Mystic Box";
	protected static final String BLUE_FOUR_LEAF_CLOVER = "Blue Four Leaf Clover";
	protected static final String GLASS_BUTTON = "Glass Button";
	protected static final String LEAF_OF_BREATH = "Leaf of Breath";

	/**
	 * The scrolls below are on-attack skills handled in useOnAttack; DEMONS_STRIKE is queued as a
	 * skill name by Demon's Hand rather than handled in useNow.
	 */
	protected static final String PROVOKE = "Scroll of Provoke";
	protected static final String DEMONS_HAND = "Demon's Hand";
	protected static final String DEMONS_STRIKE = "Demon's Strike!";
	protected static final String DOUBLE_STRIKE = "Scroll of Double Strikes";
	protected static final String BASH = "Scroll of Bash";
	protected static final String MIGHTY_BASH = "Scroll of Mighty Bash";
	protected static final String CRITICAL_STRIKE = "Scroll of Critical Strikes";
	protected static final String VITAL_STRIKE = "Scroll of Vital Strikes";
	protected static final String MAGNUS_STRIKE = "Scroll of Magnus Strikes";
	protected static final String CASU_ICTUS = "Scroll of Casu Ictus";
	protected static final String LIFE_THIRST = "Scroll of Life Thirst";
	protected static final String TRIPLE_STRIKE = "Scroll of Triple Strikes";

	/**
	 * These two values select the path in use(); any other value, including the -1 default below,
	 * makes use() do nothing.
	 */
	protected static final int USE_TYPE_IMMEDIATE = 0;
	protected static final int USE_TYPE_ON_ATTACK = 1;

	protected int mInSlotableButton = -1;
	protected int mUseType = -1;

	public ItemUsable(String pName, Point pGroundPositionOnField, Bitmap pBitmap, int pStatus, int pType, int pUseType) {
		super(pName, pGroundPositionOnField, pBitmap, pStatus, pType);
		mUseType = pUseType;
	}

	/**
	 * An on-attack item is only stored here, replacing any item already queued, without checking
	 * or reducing stock; one is removed later, in useOnAttack.
	 */
	protected void use() {
		if (this.mUseType == USE_TYPE_IMMEDIATE) {
			useNow(this);
		} else if (this.mUseType == USE_TYPE_ON_ATTACK) {
			GameWorld.world.mPlayer.mUsableItemToUseOnNextAttack = this;
		}
	}

	/**
	 * Needs at least one item in stock, and the player must be STATUS_ALIVE and not in ACTION_DIE;
	 * otherwise nothing is used or removed.
	 */
	private static final void useNow(ItemUsable pUsableItem) {
		// Both guards must pass for anything to happen, so a dead player or an empty stack never
		// uses up an item.
		if (pUsableItem.mAmount >= 1) {
			if (GameWorld.world.mPlayer.mAction != AliveObject.ACTION_DIE && GameWorld.world.mPlayer.mStatus == STATUS_ALIVE) {
				if (pUsableItem.mName.equals(ItemUsable.HEAL_POTION)) {
					// Healing only runs while the player is below full HP, so a potion is not used
					// up at full health.
					if (GameWorld.world.mPlayer.mHpIs < GameWorld.world.mPlayer.mHpMax) {
						// Example: HP of 20, level 10 and total vit 15 heal 20 + 10 + 15*2
						// - 3 = 57.
						int toHeal = pUsableItem.getProperty(HP) + GameWorld.world.mPlayer.mLv + (GameWorld.world.mPlayer.mVit + GameWorld.world.mPlayer.mVitBonus)
								* 2 - 3;
						GameWorld.world.mPlayer.mHpIs += toHeal;
						GameWorld.world.mWorldIndicator.displayNewAction(Integer.toString(toHeal), GameWorld.mPaintGreenHeal, GameWorld.world.mPlayer, WorldIndicator.EFFECT_NONE);
						GameWorld.world.mSound.playSound(Sound.DRINK_POTION);
						pUsableItem.removeAmount(1);
					}
				} else if (pUsableItem.mName.equals(ItemUsable.BIG_HEAL_POTION)) {
					if (GameWorld.world.mPlayer.mHpIs < GameWorld.world.mPlayer.mHpMax) {
						// Example: HP of 20, level 10 and total vit 15 heal 20 + 50 + 45 =
						// 115.
						int toHeal = pUsableItem.getProperty(HP) + GameWorld.world.mPlayer.mLv * 5 + (GameWorld.world.mPlayer.mVit + GameWorld.world.mPlayer.mVitBonus)
								* 3;
						GameWorld.world.mPlayer.mHpIs += toHeal;
						GameWorld.world.mWorldIndicator.displayNewAction(Integer.toString(toHeal), GameWorld.mPaintGreenHeal, GameWorld.world.mPlayer, WorldIndicator.EFFECT_NONE);
						GameWorld.world.mSound.playSound(Sound.DRINK_POTION);
						pUsableItem.removeAmount(1);
					}
				} else if (pUsableItem.mName.equals(ItemUsable.LEAF_OF_BREATH)) {
					if (GameWorld.world.mPlayer.mHpIs < GameWorld.world.mPlayer.mHpMax) {
						// A fixed, very large amount is added and no potion sound is played; the
						// indicator shows a text instead of the number healed.
						int toHeal = 50000;
						GameWorld.world.mPlayer.mHpIs += toHeal;
						GameWorld.world.mWorldIndicator.displayNewAction("*YES!*", GameWorld.mPaintGreenHeal, GameWorld.world.mPlayer, WorldIndicator.EFFECT_POP);
						pUsableItem.removeAmount(1);
					}
				} else if (pUsableItem.mName.equals(ItemUsable.MONSTER_BRANCH)) {
					// The named field blocks spawning, and the branch is kept in stock there
					// because removeAmount is skipped.
					if (!GameWorld.world.mGameField.mFieldName.equals("Coast Camp")) {
						GameWorld.world.mGameField.mMonsters.add(GameConfig.createRandomMonsterGhost());
						pUsableItem.removeAmount(1);
					}
				} else if (pUsableItem.mName.equals(ItemUsable.DEADLY_BRANCH)) {
					if (!GameWorld.world.mGameField.mFieldName.equals("Coast Camp")) {
						GameWorld.world.mGameField.mMonsters.add(GameConfig.createRandomMonsterBoss());
						pUsableItem.removeAmount(1);
					}
				} else if (pUsableItem.mName.equals(ItemUsable.OLD_MYSTIC_BOX)) {
					// Drops the random item on the ground at the player's position with STATUS_DROPPED
					// instead of putting it into the bag.
					String randomItem = GameConfigUtils.getRandomItem(ItemUsable.OLD_MYSTIC_BOX);
					// The item is dropped on the ground at the player's position with
					// STATUS_DROPPED instead of going into the bag, so the player still has to
					// pick it up.
					Item item = GameConfig.createItem(randomItem, GameWorld.world.mPlayer.mGroundPositionOnField, STATUS_DROPPED);
					GameWorld.world.mGameField.mDroppedItems.add(item);
					pUsableItem.removeAmount(1);
				} else if (pUsableItem.mName.equals(ItemUsable.LOST_BAG)) {
					// Works like the Old Mystic Box, but draws from the pool keyed by the Lost
					// Bag's own name.
					String randomItem = GameConfigUtils.getRandomItem(ItemUsable.LOST_BAG);
					Item item = GameConfig.createItem(randomItem, GameWorld.world.mPlayer.mGroundPositionOnField, STATUS_DROPPED);
					GameWorld.world.mGameField.mDroppedItems.add(item);
					pUsableItem.removeAmount(1);
				} else if (pUsableItem.mName.equals(ItemUsable.SPEED_POTION)) {
					// Buffs are passed to addStatus as text, so these strings must match exactly
					// what Player expects; the two potions without a sound call play none.
					GameWorld.world.mPlayer.addStatus("+10 Atk Speed");
					pUsableItem.removeAmount(1);
				} else if (pUsableItem.mName.equals(ItemUsable.EXP_POTION)) {
					GameWorld.world.mPlayer.addStatus("+1 Exp Rate");
					GameWorld.world.mSound.playSound(Sound.DRINK_POTION);
					pUsableItem.removeAmount(1);
				} else if (pUsableItem.mName.equals(ItemUsable.DROP_POTION)) {
					GameWorld.world.mPlayer.addStatus("+1 Drop Rate");
					GameWorld.world.mSound.playSound(Sound.DRINK_POTION);
					pUsableItem.removeAmount(1);
				} else if (pUsableItem.mName.equals(ItemUsable.BLUE_FOUR_LEAF_CLOVER)) {
					GameWorld.world.mPlayer.addStatus("+3 Atk Speed");
					pUsableItem.removeAmount(1);
				} else if (pUsableItem.mName.equals(ItemUsable.PROVOKE)) {
					Player player = GameWorld.world.mPlayer;
					for (Monster monster : GameWorld.world.mGameField.mMonsters) {
						// Provoke skips TYPE_UNMOVEABLE monsters and those already fighting, then pulls
						// each live one within 300 scaled dp onto the player and cuts percent
						// defence and vit to 75%, rounded down.
						if (monster.mType != AliveObject.TYPE_UNMOVEABLE && monster.mAttackingEnemy == null && monster.mStatus == STATUS_ALIVE && monster.mAction != AliveObject.ACTION_DIE
								&& Point.getPointDistance(monster.mGroundPositionOnField, player.mGroundPositionOnField) < 300 * GameWorld.scaleDpi) {
							// Only monsters that have no enemy yet are pulled, so ones already
							// fighting someone keep their current target.
							monster.setAttackingEnemy(player);
							if (monster.mDefByPercentBonus > 0) {
								// Rounds down after scaling: a bonus of 40 becomes 30. Vit is cut
								// only above 1, so vit 2 becomes 1 and vit 1 stays 1 instead of
								// being cut to 0.
								monster.mDefByPercentBonus = (int) (monster.mDefByPercentBonus * 0.75f);
							}
							if (monster.mVit > 1) {
								monster.mVit = (int) (monster.mVit * 0.75f);
							}
							// Derived values depend on the changed stats, so they are recalculated
							// for each monster that was hit.
							monster.calculateProperties();
						}
					}
					GameWorld.world.mWorldIndicator.displayNewAction("*BUHHH!!*", GameWorld.mPaintGreenHeal, GameWorld.world.mPlayer, WorldIndicator.EFFECT_POP);
					pUsableItem.removeAmount(1);
				} else if (pUsableItem.mName.equals(ItemUsable.DEMONS_HAND)) {
					Player player = GameWorld.world.mPlayer;
					for (Monster monster : GameWorld.world.mGameField.mMonsters) {
						if (monster.mStatus == STATUS_ALIVE && monster.mAction != AliveObject.ACTION_DIE
								&& Point.getPointDistance(monster.mGroundPositionOnField, player.mGroundPositionOnField) < 250 * GameWorld.scaleDpi) {
							// Unlike Provoke, this also curses monsters that are already fighting
							// and does not check the monster type.
							monster.addStatus("Cursed");
						}
					}
					// Queues the strike by name only; useOnAttack handles it when it is called
					// with a null item and this name, with no stock to remove.
					GameWorld.world.mPlayer.mSkillToUseOnNextAttack = ItemUsable.DEMONS_STRIKE;
					pUsableItem.removeAmount(1);
					GameWorld.world.mWorldIndicator.displayNewAction("*OBEY!!!*", GameWorld.mPaintBlackLargeText, GameWorld.world.mPlayer, WorldIndicator.EFFECT_POP);
				}
				// Runs once the alive guards pass, even if no branch matched or a branch declined
				// to act.
				GameWorld.world.mPlayer.calculateProperties();
			}
		}
	}

	/**
	 * pUsableItem is a stocked item, or null with pFreeUsableItemName naming a skill. A stocked
	 * item is removed before the alive check, so it is used up even if the attacker is dead; with
	 * an empty stack the name stays "", no branch matches, and only calculateProperties runs.
	 */
	protected static void useOnAttack(ItemUsable pUsableItem, String pFreeUsableItemName, AliveObject pAttacker, int pNormalDamage, int pCriticalDamage, int pHit,
			boolean pIsCriticalHit) {
		String name = "";
		if (pUsableItem == null) {
			name = pFreeUsableItemName;
		} else if (pUsableItem.mAmount >= 1) {
			name = pUsableItem.mName;
			pUsableItem.removeAmount(1);
		}

		if (pAttacker.mAction != AliveObject.ACTION_DIE && pAttacker.mStatus == STATUS_ALIVE) {
			if (name.equals(ItemUsable.DOUBLE_STRIKE)) {
				if (pAttacker.mAttackingEnemy != null) {
					int damage = pNormalDamage;
					int hit = pHit + 10;
					pAttacker.mAttackingEnemy.incomingHit(pAttacker, damage, pAttacker.mAtkHrd, hit, pIsCriticalHit, true);
					// Puts the attack timer just before the next attack so the second strike follows quickly
					pAttacker.mTimeSinceLastAttack = (1f / pAttacker.mAspd) * 60f - 0.35f;
					pAttacker.mBlockScroll = true;
				}
			} else if (name.equals(ItemUsable.BASH)) {
				if (pAttacker.mAttackingEnemy != null) {
					// Triple damage with +20 hit: a normal damage of 40 becomes 120.
					int damage = pNormalDamage * 3;
					int hit = pHit + 20;
					pAttacker.mAttackingEnemy.incomingHit(pAttacker, damage, pAttacker.mAtkHrd, hit, pIsCriticalHit, true);
				}
			} else if (name.equals(ItemUsable.DEMONS_STRIKE)) {
				if (pAttacker.mAttackingEnemy != null) {
					// Damage depends only on the enemy's level: a level 12 enemy takes 12000, with
					// +500 hit.
					int damage = pAttacker.mAttackingEnemy.mLv * 1000;
					int hit = pHit + 500;
					pAttacker.mAttackingEnemy.incomingHit(pAttacker, damage, pAttacker.mAtkHrd, hit, pIsCriticalHit, true);
				}
			} else if (name.equals(ItemUsable.MAGNUS_STRIKE)) {
				if (pAttacker.mAttackingEnemy != null) {
					// Truncated after scaling: 100 normal damage gives 130 to each monster in
					// range, at 10 less hit.
					int damage = (int) (pNormalDamage * 1.3f);
					int hit = pHit - 10;
					doMassAttack(pAttacker, pIsCriticalHit, damage, hit);
				}
			} else if (name.equals(ItemUsable.VITAL_STRIKE)) {
				if (pAttacker.mAttackingEnemy != null) {
					int vit = pAttacker.mVit + pAttacker.mVitBonus;
					// Adds 5% of (vit + 35) squared, plus vit, counting bonus vit: with a total
					// vit of 15 this is 0.05 * 2500 + 15 = 140 on top of normal damage.
					int damage = pNormalDamage + (int) (0.05f * ((vit + 35) * (vit + 35))) + vit;
					int hit = pHit + 10;
					pAttacker.mAttackingEnemy.incomingHit(pAttacker, damage, pAttacker.mAtkHrd, hit, pIsCriticalHit, true);
				}
			} else if (name.equals(ItemUsable.CRITICAL_STRIKE)) {
				if (pAttacker.mAttackingEnemy != null) {
					int damage = pCriticalDamage;
					// The critical flag is forced true and critical damage is used, whatever
					// pIsCriticalHit was.
					pAttacker.mAttackingEnemy.incomingHit(pAttacker, damage, pAttacker.mAtkHrd, pHit, true, true);
				}
			} else if (name.equals(ItemUsable.LIFE_THIRST)) {
				if (pAttacker.mAttackingEnemy != null) {
					int hit = pHit + 100;
					int damage = 0;
					if (pIsCriticalHit) {
						damage = pCriticalDamage;
					} else {
						// A non-critical hit deals half of normal damage, while a critical one
						// deals full critical damage. The attacker then heals by whatever amount
						// incomingHit returns and shows that amount.
						damage = pNormalDamage / 2;
					}
					int damageReduced = pAttacker.mAttackingEnemy.incomingHit(pAttacker, damage, pAttacker.mAtkHrd, hit, pIsCriticalHit, true);
					pAttacker.mHpIs += damageReduced;
					GameWorld.world.mWorldIndicator.displayNewAction(Integer.toString(damageReduced), GameWorld.mPaintGreenHeal, pAttacker, WorldIndicator.EFFECT_NONE);
				}
			} else if (name.equals(ItemUsable.CASU_ICTUS)) {
				if (pAttacker.mAttackingEnemy != null) {
					// nextInt(2500) yields 0 to 2499, so the damage falls between -999 and 1500,
					// chosen without regard to the attacker's stats.
					int damage = GameWorld.mRandom.nextInt(2500) - 999;
					pAttacker.mAttackingEnemy.incomingHit(pAttacker, damage, pAttacker.mAtkHrd, pHit, pIsCriticalHit, true);
				}
			} else if (name.equals(ItemUsable.MIGHTY_BASH)) {
				if (pAttacker.mAttackingEnemy != null) {
					// Five times normal damage with +40 hit, spread through doMassAttack: 30
					// becomes 150 for each monster in range.
					int damage = pNormalDamage * 5;
					int hit = pHit + 40;
					doMassAttack(pAttacker, pIsCriticalHit, damage, hit);
				}
			}
			pAttacker.calculateProperties();
		}
	}

	/**
	 * Only attackers of TYPE_PLAYER hit every live monster within 120 scaled dp; anyone else hits just
	 * the current enemy, which callers ensure is not null.
	 */
	private static void doMassAttack(AliveObject pAttacker, boolean pIsCriticalHit, int pDamage, int pHit) {
		// Only a TYPE_PLAYER attacker takes the area path; other attackers fall through to a
		// single hit on their current enemy.
		if (pAttacker.mType == AliveObject.TYPE_PLAYER) {
			for (Monster monster : GameWorld.world.mGameField.mMonsters) {
				if (monster.mStatus == STATUS_ALIVE && monster.mAction != AliveObject.ACTION_DIE
						&& Point.getPointDistance(monster.mGroundPositionOnField, pAttacker.mGroundPositionOnField) < 120 * GameWorld.scaleDpi) {
					monster.incomingHit(pAttacker, pDamage, pAttacker.mAtkHrd, pHit, pIsCriticalHit, true);
				}
			}
		} else {
			pAttacker.mAttackingEnemy.incomingHit(pAttacker, pDamage, pAttacker.mAtkHrd, pHit, pIsCriticalHit, true);
		}
	}

}
