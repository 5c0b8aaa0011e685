/*
 * Checks the rules directly on the hero and a living Popo, and steps the game loop wherever a rule
 * runs inside it, as death, drops and regeneration do. Each test starts from a seeded random
 * source and a launch moved to Popo Field at (400, 400), so the chance-based counts repeat and
 * only loose ranges are asserted.
 */
package de.fenvanex.game.ragnoidp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the game rests on: combat, levels and stat points, drops, regeneration, reach, value. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private GameDriver game;
	private Player hero;

	@Before
	public void launch() {
		// Seeding before the launch makes the rolls drawn from GameWorld.mRandom the same on every
		// run.
		GameWorld.mRandom.setSeed(5);
		game = new GameDriver();
		game.step(GameDriver.FRAME);
		hero = game.player();
		hero.mPlayerName = "Hero";
		game.world().loadNewGameField("Popo Field", new Point(400, 400));
		game.step(GameDriver.FRAME);
	}

	private Monster popo() {
		for (Monster m : game.field().mMonsters)
			if (m.mName.equals("Popo") && m.mStatus == GameObject.STATUS_ALIVE)
				return m;
		throw new AssertionError("no Popo");
	}

	@Test
	public void hitsLoseVitThenPercentDefenceFloorAtOneAddHardAttackAndCritsIgnoreDefence() {
		Monster target = popo();
		target.mHpIs = target.mHpMax = 100000;
		target.mDefByVit = 20;
		target.mDefByPercent = 25;
		target.mFlee = 0;
		// Worked numbers: 100 minus 20 vit gives 80, less 25 percent gives 60; 10 minus 20 floors
		// at 1, plus 7 hard attack makes 8; a crit keeps all 100 and adds 7 for 107.
		assertEquals(60, target.incomingHit(hero, 100, 0, 100, false, false));
		assertEquals(1 + 7, target.incomingHit(hero, 10, 7, 100, false, false));
		assertEquals(100 + 7, target.incomingHit(hero, 100, 7, 100, true, false));
		assertEquals(100000 - 60 - 8 - 107, target.mHpIs);
		assertEquals(hero, target.mAttackingEnemy);
	}

	@Test
	public void hitChanceFallsWithDodgeButNeverBelowSevenPercent() {
		Monster target = popo();
		target.mHpIs = target.mHpMax = 1000000;
		target.mDefByVit = 0;
		target.mDefByPercent = 0;
		target.mFlee = 500;
		// Flee 500 must push the chance down to its floor, about 70 hits in a thousand; flee 50
		// gives about half.
		int hits = hitsOfAThousand(target);
		assertTrue(hits + " hits", hits > 40 && hits < 110);
		target.mFlee = 50;
		hits = hitsOfAThousand(target);
		assertTrue(hits + " hits", hits > 440 && hits < 560);
	}

	private int hitsOfAThousand(Monster target) {
		int hits = 0;
		for (int i = 0; i < 1000; i++)
			if (target.incomingHit(hero, 10, 0, 0, false, false) > 0)
				hits++;
		return hits;
	}

	@Test
	public void levelTableStatPointsAndTheirCost() {
		// Each pair is total exp and the level it must give; 39 and 40 mark the edge between
		// levels 1 and 2, 89 and 90 the edge between 2 and 3.
		int[][] expToLevel = {{0, 1}, {39, 1}, {40, 2}, {89, 2}, {90, 3}, {168, 4}, {100000000, 62}, {2000000000, 75}};
		for (int[] pair : expToLevel) {
			hero.mExp = pair[0];
			hero.calculateProperties();
			assertEquals("exp " + pair[0], pair[1], hero.mLv);
		}
		assertEquals(50, Player.getAllAvaliableStatPoints(1));
		assertEquals(50 + 5, Player.getAllAvaliableStatPoints(2));
		assertEquals(12, Player.getStatPointsForLvUp(10));
		// A raise costs 2 points from 9 and 3 from 10; at 119 it costs 13.
		assertEquals(2, Player.getStatPointCost(9));
		assertEquals(3, Player.getStatPointCost(10));
		assertEquals(13, Player.getStatPointCost(119));

		hero.mExp = 0;
		hero.calculateProperties();
		assertEquals(50, hero.mStatPoints);
		// Nine raises from 1 to 10 each pay the cost at 1 to 9, two points each, 18 in all.
		for (int i = 0; i < 9; i++)
			hero.addStr();
		assertEquals(10, hero.mStr);
		assertEquals(50 - 9 * 2, hero.mStatPoints);
		// Spends points until the next raise costs more than what is left; the one addStr after
		// that must change nothing.
		while (hero.mStatPoints >= Player.getStatPointCost(hero.mStr))
			hero.addStr();
		int str = hero.mStr;
		hero.addStr();
		assertEquals("no points, no raise", str, hero.mStr);
	}

	@Test
	public void dyingLosesOnePercentOfTheLevelSpanButNeverALevel() {
		hero.mExp = 90;
		hero.calculateProperties();
		int span = 168 - 90;
		// Exp 90 starts level 3 and 168 starts level 4, so 129 sits mid-level; HP 0 and one frame
		// let the loop handle the death.
		hero.mExp = 90 + span / 2;
		hero.mHpIs = 0;
		game.step(GameDriver.FRAME);
		assertEquals(90 + span / 2 - span / 100, hero.mExp);
	}

	@Test
	public void dropsRollEachEntryTimesOneAndAHalfPlusLuck() {
		int drops = 0;
		Monster popo = popo();
		// Forty kills of the same Popo with a 40 percent entry: 40 times 1.5 is 60 percent, about
		// 24 drops, and the range allows 15 to 34.
		for (int i = 0; i < 40; i++) {
			popo.mDrops.clear();
			popo.mDrops.put("Crystal Piece", 40f);
			int before = game.field().mDroppedItems.size();
			popo.mHpIs = 0;
			game.step(GameDriver.FRAME);
			drops += game.field().mDroppedItems.size() - before;
			popo.respawnNow();
		}
		assertTrue(drops + " of 40", drops > 14 && drops < 35);

		hero.mLuk = 100;
		for (int i = 0; i < 10; i++) {
			popo.mDrops.clear();
			popo.mDrops.put("Crystal Piece", 40f);
			int before = game.field().mDroppedItems.size();
			popo.mHpIs = 0;
			game.step(GameDriver.FRAME);
			assertEquals("40 % x 2.51 always drops", before + 1, game.field().mDroppedItems.size());
			popo.respawnNow();
		}

		// seven Flamy Fungy Cards add 7 x 8 % Big Heal Potions to each kill by the hero, not to the table
		game.wieldStick();
		for (int i = 0; i < 7; i++)
			hero.mWeapon.mSlots[i] = GameConfig.createItem("Flamy Fungy Card", new Point(), 5);
		popo.mDrops.clear();
		for (int i = 0; i < 3; i++) {
			int potions = game.field().mDroppedItems.size();
			// Marking the hero as the attacker makes this the hero's kill, which the card bonus
			// rests on.
			popo.mAttackingEnemy = hero;
			popo.mHpIs = 0;
			game.step(GameDriver.FRAME);
			assertEquals(potions + 1, game.field().mDroppedItems.size());
			assertTrue(popo.mDrops.isEmpty());
			popo.respawnNow();
		}
	}

	@Test
	public void pointOnLineStepsTheGivenDistanceTowardTheTargetAndStopsThere() {
		float[][] fromTo = {{0, 0, 30, 40}, {30, 40, 0, 0}, {30, 0, 0, 40}, {0, 40, 30, 0}, {10, 0, 10, 40}, {0, 0, 1, 40}};
		for (float[] c : fromTo) {
			Point from = new Point(c[0], c[1]), to = new Point(c[2], c[3]);
			Point step = Point.getPointOnLine(from, to, 10);
			assertEquals(10, Point.getPointDistance(from, step), 0.01f);
			assertEquals(Point.getPointDistance(from, to) - 10, Point.getPointDistance(step, to), 0.01f);
			assertTrue(Point.getPointOnLine(from, to, 100).equals(to));
			assertTrue(Point.getPointOnLine(to, to, 10).equals(to));
		}
	}

	@Test
	public void hpRegeneratesEveryFiveSecondsOnlyOutOfCombat() {
		hero.calculateProperties();
		hero.mHpIs = 10;
		game.stepUntil(() -> hero.mHpIs > 10, 5.1);
		// The expected tick: max HP over 300, plus three quarters of vit, vit bonus and level,
		// truncated, plus 4.
		int heal = (int) (hero.mHpMax / 300f + (hero.mVit + hero.mVitBonus + hero.mLv) * 0.75f) + 4;
		assertEquals(10 + heal, hero.mHpIs);
		// Just after a tick, 4.9 seconds heal nothing; another 0.2 crosses the five-second mark
		// for the second tick.
		game.step(4.9);
		assertEquals(10 + heal, hero.mHpIs);
		game.step(0.2);
		assertEquals(10 + 2 * heal, hero.mHpIs);

		// The hero counts as attacked while the Popo itself is marked dead; six seconds without
		// healing show the tick waits for the end of combat.
		hero.mAttackedByEnemy = popo();
		popo().mStatus = GameObject.STATUS_DEAD;
		game.step(6);
		assertEquals(10 + 2 * heal, hero.mHpIs);
	}

	@Test
	public void npcTalksOnlyWithinReach() {
		game.world().loadNewGameField("Coast Camp", new Point(600, 600));
		game.step(GameDriver.FRAME);
		NPC athos = null;
		for (GameObject o : game.field().mFieldObjects)
			if (o.mName.equals("Smith Athos"))
				athos = (NPC) o;
		// One frame after the tap the smith is not active yet; he becomes active within five
		// seconds, with the hero inside 33 scaled pixels of him.
		game.tapObject(athos);
		game.step(GameDriver.FRAME);
		assertNull(game.world().mActiveNPC);
		final NPC smith = athos;
		game.stepUntil(() -> game.world().mActiveNPC == smith, 5);
		assertTrue(Point.getPointDistance(hero.mGroundPositionOnField, athos.mGroundPositionOnField) < 33 * GameWorld.scaleDpi);
	}

	@Test
	public void sellValueAddsRefineAndLevelTimesTheStackFlooredAtOne() {
		Item potions = GameConfig.createItem("Heal Potion", null, 4);
		potions.mAmount = 10;
		assertEquals(3, potions.getItemValueTotal());
		potions.mAmount = 1;
		assertEquals(1, potions.getItemValueTotal());
		ItemWeapon stick = (ItemWeapon) GameConfig.createItem("Wooden Stick", null, 4);
		int base = Math.round(Item.getItemValue(stick));
		stick.mHardAtk = 10;
		stick.mReqLvForUse = 3;
		// Hard attack 10 and required level 3 add 13 to the stick's rounded base value.
		assertEquals(base + 13, stick.getItemValueTotal());
		assertEquals(100, Item.getItemValue(GameConfig.createItem("Minuris Doll", null, 4)), 0f);
	}
}
