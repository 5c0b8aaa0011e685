/*
 * Tests that drive a launched game through GameDriver: each case taps the screen or sets fields on
 * the player, monsters and world directly, advances game time with step or stepUntil, and asserts
 * on the state that follows. The private helpers set up preconditions that several cases share: a
 * named hero, an armed hero, a hero placed by a point, a loaded field and a fresh monster.
 * GameWorld.mRandom is static, so it is reseeded before every case, making the cases independent
 * of their order. Dialogs that the game starts are opened and closed through the driver so that
 * the world keeps running between them.
 */
package de.fenvanex.game.ragnoidp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The running world, each case from a launched game, driven by taps on its screen. */
@RunWith(RobolectricTestRunner.class)
public class WorldTest {

	private GameDriver game;

	@Before
	public void launch() {
		// Seeding before the driver builds the world means every case draws the same random
		// sequence; without it, results would depend on which tests ran earlier in the same
		// process.
		GameWorld.mRandom.setSeed(7);
		// A new driver per case, so no field, hero or dialog carries over from an earlier test.
		game = new GameDriver();
		game.step(GameDriver.FRAME);
	}

	/** Names the hero, so taps on Coast Camp no longer lead to Otes. */
	private void named() {
		game.player().mPlayerName = "Hero";
	}

	/** Spends the start points on strength and dexterity and wields the stick, as a player would. */
	private void armed() {
		Player hero = game.player();
		// Recomputing first makes mStatPoints and mDex current before the loop reads them.
		hero.calculateProperties();
		// The cost is read again on each pass because raising dex can raise the price; the loop
		// stops once the remaining points no longer cover one more dex point.
		while (hero.mStatPoints >= Player.getStatPointCost(hero.mDex)) {
			hero.addStr();
			hero.addDex();
		}
		game.wieldStick();
		// Recomputed again so the derived values include the wielded stick and the new stats.
		hero.calculateProperties();
	}

	/** Moves the hero next to a point at once and lets the view follow him. */
	private void standNear(Point p) {
		// Twenty units below the point: close enough to reach it quickly, but not on top of it.
		game.player().setNewInstantPosition(new Point(p.x, p.y + 20));
		game.step(GameDriver.FRAME);
	}

	/**
	 * Returns the first monster with that name that is alive and at full HP, so a wounded or dying
	 * one is never chosen; throwing AssertionError fails the test with the missing name.
	 */
	private Monster aliveMonster(String name) {
		for (Monster m : game.field().mMonsters)
			if (m.mName.equals(name) && m.mStatus == GameObject.STATUS_ALIVE && m.mHpIs == m.mHpMax)
				return m;
		throw new AssertionError("no " + name);
	}

	/**
	 * Loads the field directly instead of walking through a portal, then runs one frame so the new
	 * field is in place.
	 */
	private void travel(String field, Point to) {
		game.world().loadNewGameField(field, to);
		game.step(GameDriver.FRAME);
	}

	@Test
	public void firstTapOnCoastCampWalksToOtesWhoAsksTheName() {
		game.tap(700, 100);
		// Steps until the game has started the dialog activity, with 20 as the limit.
		game.stepUntil(() -> shadowOf(game.activity).peekNextStartedActivity() != null, 20);
		assertEquals("Otes", game.world().mActiveNPC.mName);

		ActivityController<NPCActivity> dialog = game.openNext(NPCActivity.class);
		NPCActivity screen = dialog.get();
		TextView text = screen.findViewById(R.id.npc_dialog_text);
		assertEquals("I'm glad you arrived!", text.getText().toString());
		// One touch moves the dialog on; the asserts after it expect the name entry and the OK
		// button to be visible.
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		EditText name = screen.findViewById(R.id.npc_enter_text);
		Button ok = screen.findViewById(R.id.npc_dialog_button_ok);
		assertTrue(name.isShown());
		// Masking with TYPE_MASK_CLASS compares only the input class, so flags such as
		// capitalization don't affect the check.
		assertEquals(InputType.TYPE_CLASS_TEXT, name.getInputType() & InputType.TYPE_MASK_CLASS);
		assertEquals(" OK ", ok.getText().toString());

		name.setText("Aragorn");
		ok.performClick();
		assertEquals("Aragorn", game.player().mPlayerName);
		assertEquals("Yeah right ... Aragorn", text.getText().toString());
		game.close(dialog);
	}

	@Test
	public void tapOnOpenGroundWalksThereAndTheViewFollowsClampedToTheField() {
		named();
		Point start = new Point(game.field().mFieldPositionOnDisplay);
		game.tapField(new Point(500, 700));
		game.stepUntil(() -> game.player().mGroundPositionOnField.equals(new Point(500, 700)), 10);
		// A zero delta makes any change of the view's vertical offset pass.
		assertNotEquals(start.y, game.field().mFieldPositionOnDisplay.y, 0f);

		// at the bottom right corner the view stops at the field's edge
		game.tapField(new Point(890, 890));
		game.stepUntil(() -> game.player().mGroundPositionOnField.equals(new Point(890, 890)), 10);
		// The expected offset is minus the field size less the view size: 900 - 800 gives -100
		// across and 900 - 480 gives -420 down.
		assertEquals(-(900 - 800), game.field().mFieldPositionOnDisplay.x, 0f);
		assertEquals(-(900 - 480), game.field().mFieldPositionOnDisplay.y, 0f);

		// the water columns of Coast Camp stop him
		game.tapField(new Point(50, 600));
		game.step(8);
		// After 8 steps he is held at x 200 instead of reaching x 50.
		assertEquals(200, game.player().mGroundPositionOnField.x, 0f);
	}

	@Test
	public void heroFightsATappedMonsterGainsExpAndItRespawns() {
		named();
		armed();
		travel("Popo Field", new Point(400, 400));
		Monster popo = aliveMonster("Popo");
		standNear(popo.mGroundPositionOnField);
		int exp = game.player().mExp;
		game.tapObject(popo);
		// One frame lets the tap become his attack target before the identity check.
		game.step(GameDriver.FRAME);
		assertSame(popo, game.player().mAttackingEnemy);
		game.stepUntil(() -> popo.mHpIs < popo.mHpMax, 10);
		game.stepUntil(() -> popo.mAction == AliveObject.ACTION_DIE, 120);
		assertTrue(game.player().mExp > exp);
		game.stepUntil(() -> popo.mStatus == GameObject.STATUS_DEAD, 10);
		// Twenty more steps with the Popo still dead shows that respawning takes longer than that.
		game.step(20);
		assertEquals(GameObject.STATUS_DEAD, popo.mStatus);
		game.stepUntil(() -> popo.mStatus == GameObject.STATUS_ALIVE, 10);
		assertEquals(popo.mHpMax, popo.mHpIs);
	}

	@Test
	public void killingAtTheLevelThresholdRaisesLevelAndStatPoints() {
		named();
		travel("Popo Field", new Point(400, 400));
		Player hero = game.player();
		// At 39 exp, the kill below is expected to push him to level 2.
		hero.mExp = 39;
		hero.calculateProperties();
		int points = hero.mStatPoints;
		Monster popo = aliveMonster("Popo");
		// Naming the hero as the attacker credits the kill to him when the next frame sees the HP
		// at 0.
		popo.mAttackedByEnemy = hero;
		popo.mHpIs = 0;
		game.step(GameDriver.FRAME);
		assertEquals(2, hero.mLv);
		assertTrue(hero.mIsLvUp);
		assertEquals(points + Player.getStatPointsForLvUp(2), hero.mStatPoints);
	}

	@Test
	public void tappedLootIsPickedUpIntoTheBagAndLeftLootVanishes() {
		named();
		Point spot = new Point(500, 600);
		Item potion = GameConfig.createItem("Heal Potion", spot, 3);
		Item bag = GameConfig.createItem("Lost Bag", new Point(700, 300), 3);
		Item stick = GameConfig.createItem("Wooden Stick", new Point(300, 300), 3);
		game.field().mDroppedItems.add(potion);
		game.field().mDroppedItems.add(bag);
		game.field().mDroppedItems.add(stick);
		// Standing 60 units to the side means he has to walk before he can pick the potion up.
		standNear(new Point(spot.x + 60, spot.y));
		game.tapObject(potion);
		game.stepUntil(() -> potion.mStatus == GameObject.STATUS_BAGGED, 10);
		assertFalse(game.field().mDroppedItems.contains(potion));
		// The hero starts with 10 Heal Potions (see the check of 10 below), so one picked up gives
		// 11.
		assertEquals(11, game.player().mBag.hasItem("Heal Potion").mAmount);

		// After 61 more steps the stick has vanished but the Lost Bag is still on the ground.
		game.step(61);
		assertFalse(game.field().mDroppedItems.contains(stick));
		assertTrue(game.field().mDroppedItems.contains(bag));
	}

	@Test
	public void tappedPortalLoadsItsFieldSavesChangesMusicAndKeepsWoundedMonsters() throws Exception {
		named();
		GamePortal sign = null;
		// Keeps the last portal found on the field.
		for (GameObject o : game.field().mFieldObjects)
			if (o instanceof GamePortal)
				sign = (GamePortal) o;
		standNear(new Point(700, 500));
		game.tapObject(sign);
		game.stepUntil(() -> game.field().mFieldName.equals("Popo Field"), 10);
		game.step(GameDriver.FRAME);
		assertEquals(150, game.player().mGroundPositionOnField.x, 0f);
		assertEquals(600, game.player().mGroundPositionOnField.y, 0f);
		// A save file in the app's files directory shows that the portal saved the game.
		assertTrue(new java.io.File(game.activity.getFilesDir(), "svgm.dat").exists());
		assertNotEquals(R.raw.background_music, game.music());
		assertNotEquals(0, game.music());

		Monster popo = aliveMonster("Popo");
		// Wounded by one point so the check after the round trip can tell whether this same
		// monster was kept.
		popo.mHpIs--;
		travel("Coast Camp", new Point(800, 500));
		assertEquals(R.raw.background_music, game.music());
		travel("Popo Field", new Point(150, 600));
		assertTrue(game.field().mMonsters.contains(popo));
		assertEquals(popo.mHpMax - 1, popo.mHpIs);
	}

	@Test
	public void deadHeroLosesExpFadesAndRespawnsOnCoastCampWithATenthOfHp() {
		named();
		travel("Popo Field", new Point(400, 400));
		Player hero = game.player();
		// Setting 2000 exp and recomputing gives a level to compare after death.
		hero.mExp = 2000;
		hero.calculateProperties();
		int lv = hero.mLv;
		hero.mHpIs = 0;
		game.step(GameDriver.FRAME);
		assertEquals(AliveObject.ACTION_DIE, hero.mAction);
		assertTrue(hero.mExp < 2000);
		assertEquals(lv, hero.mLv);
		game.stepUntil(() -> game.field().mFieldName.equals("Coast Camp"), 10);
		// Integer division, so a max HP of 95 would give 9.
		assertEquals(hero.mHpMax / 10, hero.mHpIs);
		assertEquals(GameObject.STATUS_ALIVE, hero.mStatus);
		// Alpha back at 255 means the fade has finished and he is fully drawn again.
		assertEquals(255, hero.mPaintForBitmap.getAlpha());
	}

	private void tapButton(int button) {
		UsableButton b = game.world().mUsableButtons[button];
		// Taps the button's center: its position plus half its bitmap's width and height.
		game.tap(b.mPosition.x + b.mBitmap.getWidth() / 2f, b.mPosition.y + b.mBitmap.getHeight() / 2f);
		game.step(GameDriver.FRAME);
	}

	/**
	 * The null position keeps the item off the field; it goes into the bag and onto the button,
	 * and is returned so its amount can be checked.
	 */
	private ItemUsable onButton(String name, int amount, int button) {
		ItemUsable item = (ItemUsable) GameConfig.createItem(name, null, 4);
		item.mAmount = amount;
		game.player().mBag.addItemToBag(item);
		game.world().mUsableButtons[button].addUsableItem(item, button);
		return item;
	}

	@Test
	public void usableButtonsHealAddStatusesArmScrollsSummonAndOpenBoxes() throws Exception {
		named();
		Player hero = game.player();
		ItemUsable potion = (ItemUsable) hero.mBag.hasItem("Heal Potion");
		game.world().mUsableButtons[0].addUsableItem(potion, 0);
		tapButton(0);
		// The hero starts with 10 potions, and tapping at full HP uses none of them.
		assertEquals("nothing is used at full HP", 10, potion.mAmount);
		hero.mHpIs = 10;
		tapButton(0);
		assertEquals(9, potion.mAmount);
		assertTrue(hero.mHpIs > 10);

		onButton("Speed Potion", 1, 1);
		tapButton(1);
		assertTrue(hero.hasStatus("+10 Atk Speed"));
		// Reads the copied screen at the spot where the first status icon is drawn, scaled by the
		// display density.
		int speedIcon = game.display().copyScreen().getPixel((int) (10 + 16 * GameWorld.scaleDpi), game.world().getHeight() / 3 + 16);
		assertTrue("the speed icon shows", android.graphics.Color.green(speedIcon) > 200);
		onButton("Master Elixir", 1, 2);
		tapButton(2);
		assertTrue(hero.hasStatus("+1 Exp Rate"));
		onButton("Blue Four Leaf Clover", 1, 3);
		tapButton(3);
		assertTrue(hero.hasStatus("+3 Atk Speed"));

		ItemUsable branch = onButton("Monster Branch", 2, 4);
		tapButton(4);
		// Tapping the branch on Coast Camp uses none, so both are still there.
		assertEquals("no summons on Coast Camp", 2, branch.mAmount);
		travel("Popo Field", new Point(400, 400));
		int monsters = game.field().mMonsters.size();
		tapButton(4);
		assertEquals(monsters + 1, game.field().mMonsters.size());
		assertEquals(1, branch.mAmount);

		onButton("Old Mystic Box", 1, 5);
		int dropped = game.field().mDroppedItems.size();
		tapButton(5);
		assertEquals(dropped + 1, game.field().mDroppedItems.size());
		// The new drop is the element at the old list size, and it must lie within 100 units of
		// the hero.
		assertTrue("at his feet", Point.getPointDistance(game.field().mDroppedItems.get(dropped).mGroundPositionOnField, hero.mGroundPositionOnField) < 100);

		ItemUsable bash = onButton("Scroll of Bash", 1, 5);
		tapButton(5);
		assertSame(bash, hero.mUsableItemToUseOnNextAttack);
		armed();
		hero.mUsableItemToUseOnNextAttack = bash;
		Monster popo = aliveMonster("Popo");
		standNear(popo.mGroundPositionOnField);
		game.tapObject(popo);
		// The scroll is spent on his next attack, which clears the field.
		game.stepUntil(() -> hero.mUsableItemToUseOnNextAttack == null, 10);
		assertFalse("the scroll is used up", hero.mBag.mItems.contains(bash));
	}

	/**
	 * Each pass picks the last Popo that is alive and not dying, credits its death to the hero and
	 * runs a frame; when none is found it steps once to allow a respawn, and only real kills count
	 * toward the total.
	 */
	private void killPopos(int kills) {
		for (int done = 0; done < kills;) {
			Monster popo = null;
			for (Monster m : game.field().mMonsters)
				if (m.mName.equals("Popo") && m.mStatus == GameObject.STATUS_ALIVE && m.mAction != AliveObject.ACTION_DIE)
					popo = m;
			if (popo == null) {
				game.step(1);
				continue;
			}
			popo.mAttackedByEnemy = game.player();
			popo.mHpIs = 0;
			game.step(GameDriver.FRAME);
			done++;
		}
	}

	@Test
	public void hurtPopoQuestCountsTwentyKillsWithinTheTimerAndFailsWhenItRunsOut() throws Exception {
		named();
		// Arrives near the Hurt Popo on Popo Field.
		travel("Popo Field", new Point(1310, 1250));
		NPC hurtPopo = null;
		for (GameObject o : game.field().mFieldObjects)
			if (o.mName.equals("Hurt Popo"))
				hurtPopo = (NPC) o;
		game.tapObject(hurtPopo);
		game.stepUntil(() -> shadowOf(game.activity).peekNextStartedActivity() != null, 10);
		ActivityController<NPCActivity> dialog = game.openNext(NPCActivity.class);
		// Three touches page through the dialog to the Start button.
		for (int i = 0; i < 3; i++)
			dialog.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Button start = dialog.get().findViewById(R.id.npc_dialog_button_ok);
		assertEquals("Start", start.getText().toString());
		start.performClick();
		game.close(dialog);
		assertEquals(120.0, game.player().quests.questTimer, 0.0);

		// Twenty kills complete the task, which drops a Quest Voucher and resets the timer to 0.
		killPopos(20);
		Item voucher = null;
		for (Item item : game.field().mDroppedItems)
			if (item.mName.equals("Quest Voucher"))
				voucher = item;
		assertNotNull(voucher);
		assertTrue(voucher.getProperty(Item.QUEST_VOUCHER_20_POPOS) > 0);
		assertEquals(0.0, game.player().quests.questTimer, 0.0);

		// SoundPool is private to Sound, so it is read by reflection for Robolectric's shadow to
		// report which sounds were played.
		android.media.SoundPool pool = (android.media.SoundPool) field(Sound.class, "mSoundPool").get(game.world().mSound);
		game.player().quests.progress.put(Quests.TASK_KILL_20_POPOS_IN_120_SECONDS, 0f);
		game.player().quests.questTimer = 1.0;
		// With 1.0 left and 1.5 stepped, the timer runs out and the failure sound plays.
		game.step(1.5);
		assertEquals(0.0, game.player().quests.questTimer, 0.0);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.quest_failed));
		killPopos(1);
		// A kill after the failure leaves the progress at 0.
		assertEquals(0f, game.player().quests.progress.get(Quests.TASK_KILL_20_POPOS_IN_120_SECONDS), 0f);
	}

	private static java.lang.reflect.Field field(Class<?> type, String name) throws NoSuchFieldException {
		// getDeclaredField finds only fields declared on that class, not inherited ones;
		// setAccessible opens the private field.
		java.lang.reflect.Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@Test
	public void killedBossComesBackOnlyAfterItsSpawnTimeWithItsChildren() {
		named();
		travel("Popo Field", new Point(400, 400));
		Monster boss = null;
		// Keeps the last boss found.
		for (Monster m : game.field().mMonsters)
			if (m.mType == AliveObject.TYPE_BOSS)
				boss = m;
		final Monster theBoss = boss;
		// If the boss is dead on arrival, moving uptime one past its spawn time brings it back
		// first.
		if (boss.mStatus != GameObject.STATUS_ALIVE) {
			game.world().mUpTime = game.world().mBossSpawnTime.get(boss.mName) + 1;
			game.stepUntil(() -> theBoss.mStatus == GameObject.STATUS_ALIVE, 5);
		}
		// Its children are killed along with it, so the later check shows that they come back too.
		for (Monster m : game.field().mMonsters)
			if (m.mParentMonster == boss) {
				m.mAttackedByEnemy = game.player();
				m.mHpIs = 0;
			}
		boss.mAttackedByEnemy = game.player();
		boss.mHpIs = 0;
		game.stepUntil(() -> theBoss.mStatus == GameObject.STATUS_DEAD, 10);
		int spawnTime = game.world().mBossSpawnTime.get(boss.mName);
		// The recorded spawn time lies at or after the uptime of the death frame.
		assertTrue(spawnTime >= game.world().mUpTime - 1);
		game.step(30);
		assertEquals(GameObject.STATUS_DEAD, boss.mStatus);

		// Jumping uptime one past the spawn time makes the next frame revive the boss and its
		// children.
		game.world().mUpTime = spawnTime + 1;
		game.step(GameDriver.FRAME);
		assertEquals(GameObject.STATUS_ALIVE, boss.mStatus);
		for (Monster m : game.field().mMonsters)
			if (m.mParentMonster == boss)
				assertEquals(GameObject.STATUS_ALIVE, m.mStatus);
	}
}
