/*
 * Drives the game's screens as a player does: a menu item or NPC option starts a screen, openNext
 * pauses the game and builds that screen from the started intent, and close ends it and resumes
 * the game. The bag screen is worked by feeding touch events into the world's current
 * PlayerItemsView and drawing it after each one, with target positions read from the view's
 * private fields. NPC dialogs are stepped by touches until a labelled button shows, and the shop,
 * storage and bag screens an option starts are picked up again with openNext. Each test starts
 * from a seeded launch with the player named Hero.
 */
package de.fenvanex.game.ragnoidp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tapjoy.TapjoyConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The screens and menus, opened the way the game opens them and used as a player would. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private GameDriver game;

	@Before
	public void launch() {
		// Seeding before the launch makes the world's random rolls repeat from run to run.
		GameWorld.mRandom.setSeed(3);
		game = new GameDriver();
		game.step(GameDriver.FRAME);
		// The menu test expects this name as the first item's title; the Otes test clears it
		// again.
		game.player().mPlayerName = "Hero";
	}

	/**
	 * Builds a bare one-pointer event at the given view coordinates, with zero down and event
	 * times.
	 */
	private static MotionEvent touch(int action, float x, float y) {
		return MotionEvent.obtain(0, 0, action, x, y, 0);
	}

	/**
	 * Runs what is queued on the main looper, so work posted by a dialog button click has happened
	 * before the test checks it.
	 */
	private static void idle() {
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Reads a TextView's text by id; an id of another kind of view fails with a cast error.
	 */
	private String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	// ---------------------------------------------------------------- menu

	@Test
	public void optionsMenuShowsTheHeroPausesTheGameAndOpensItsScreens() {
		// A RoboMenu collects the items the activity inflates, so their titles can be read without
		// a real options panel.
		Menu menu = new org.robolectric.fakes.RoboMenu(game.activity);
		game.activity.onCreateOptionsMenu(menu);
		assertEquals("Hero", menu.getItem(0).getTitle().toString());
		// Opening the menu pauses play: a tap on the field and a second of stepping leave the hero
		// where he was.
		game.activity.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, menu);
		Point before = new Point(game.player().mGroundPositionOnField);
		game.tapField(new Point(600, 600));
		game.step(1);
		assertTrue("paused", game.player().mGroundPositionOnField.equals(before));
		// Closing the menu resumes play, and the same tap now moves the hero.
		game.activity.onOptionsMenuClosed(menu);
		game.tapField(new Point(600, 600));
		game.step(1);
		assertFalse("playing", game.player().mGroundPositionOnField.equals(before));

		// A pending level-up flag is cleared by opening the stats screen from the menu.
		game.player().mIsLvUp = true;
		shadowOf(game.activity).clickMenuItem(R.id.stats);
		assertFalse(game.player().mIsLvUp);
		// openNext fails unless the click started exactly this screen, and close resumes the game
		// before the next click.
		game.close(game.openNext(PlayerStatsActivity.class));
		shadowOf(game.activity).clickMenuItem(R.id.items);
		game.close(game.openNext(BagActivity.class));
	}

	// ---------------------------------------------------------------- stats

	@Test
	public void statsScreenShowsThePlayerAndSpendsPointsOnAffordableStats() {
		Player hero = game.player();
		// Str 119 is one below the cap, and 10,000,000 exp gives the points for its cost of 13.
		hero.mStr = 119;
		hero.mExp = 10000000;
		hero.calculateProperties();
		shadowOf(game.activity).clickMenuItem(R.id.stats);
		ActivityController<PlayerStatsActivity> stats = game.openNext(PlayerStatsActivity.class);
		PlayerStatsActivity screen = stats.get();
		// Each label shows the hero's value as text; HP max carries a leading slash and crit a
		// trailing percent sign.
		assertEquals(Integer.toString(hero.mLv), text(screen, R.id.stat_text_lv));
		assertEquals(Integer.toString(hero.mHpIs), text(screen, R.id.stat_text_hpis));
		assertEquals("/ " + hero.mHpMax, text(screen, R.id.stat_text_hpmax));
		assertEquals(Integer.toString(hero.mAtkMax), text(screen, R.id.stat_text_attack));
		assertEquals(Integer.toString(hero.mFlee), text(screen, R.id.stat_text_dodge));
		assertEquals(hero.mCritRate + " %", text(screen, R.id.stat_text_crit));
		assertEquals(Integer.toString(hero.mStatPoints), text(screen, R.id.stat_text_points));

		Button str = screen.findViewById(R.id.stat_button_add_str);
		Button vit = screen.findViewById(R.id.stat_button_add_vit);
		// Each add button shows the point cost of the next raise: 13 for str at 119, the cost at 1
		// for vit.
		assertEquals(Integer.toString(Player.getStatPointCost(119)), str.getText().toString());
		assertEquals(Integer.toString(Player.getStatPointCost(1)), vit.getText().toString());
		assertTrue(str.isEnabled());
		int points = hero.mStatPoints;
		// One click spends 13 points, raises str to 120 and refreshes the shown value, after which
		// the button is off.
		str.performClick();
		assertEquals(120, hero.mStr);
		assertEquals(points - Player.getStatPointCost(119), hero.mStatPoints);
		assertEquals("120", text(screen, R.id.stat_text_str));
		assertFalse("stats stop at 120", str.isEnabled());

		// Back at level 1 with 50 points, vit is raised by clicks until its next cost exceeds what
		// is left, which must turn the button off.
		hero.mStr = 1;
		hero.mExp = 0;
		hero.calculateProperties();
		while (hero.mStatPoints >= Player.getStatPointCost(hero.mVit))
			vit.performClick();
		assertFalse("not affordable", vit.isEnabled());
		game.close(stats);
	}

	// ---------------------------------------------------------------- bag

	private ActivityController<BagActivity> openBag() {
		// The bag is opened from the menu and drawn once before any touch, as the phone shows it
		// first.
		shadowOf(game.activity).clickMenuItem(R.id.items);
		ActivityController<BagActivity> bag = game.openNext(BagActivity.class);
		redraw();
		return bag;
	}

	private PlayerItemsView bagView() {
		return game.world().mCurrentBagView;
	}

	/** The phone draws the view after every touch. */
	private void redraw() {
		PlayerItemsView view = bagView();
		// Draws onto a throwaway bitmap of the view's own size; only the drawing pass matters, the
		// pixels are dropped.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	private void drag(Item item, float x, float y, float toX, float toY) {
		// Turns a start and an end into a three-point path through the midpoint, so the view sees
		// one move before the lift.
		drag(new Point(x, y), new Point((x + toX) / 2, (y + toY) / 2), new Point(toX, toY));
	}

	/** A finger down on the first point, moved over the others and lifted on the last. */
	private void drag(Point... path) {
		PlayerItemsView view = bagView();
		// Redrawing after each event keeps the drawn view in step with the finger, as on the
		// phone.
		view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, path[0].x, path[0].y));
		redraw();
		for (int i = 1; i < path.length; i++) {
			view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, path[i].x, path[i].y));
			redraw();
		}
		Point last = path[path.length - 1];
		view.onTouchEvent(touch(MotionEvent.ACTION_UP, last.x, last.y));
		redraw();
	}



	/** Drags an item so that its top left corner lands on the point. */
	private void dragTo(Item item, Point topLeft) {
		// The finger grabs the item at its centre and lifts at the target plus the same half size;
		// with a 32 by 32 item both offsets are (16, 16).
		float w = item.mWidth / 2f, h = item.mHeight / 2f;
		drag(item, item.mBitmapPositionInBag.x + w, item.mBitmapPositionInBag.y + h, topLeft.x + w, topLeft.y + h);
	}

	private Point viewPoint(String name) throws ReflectiveOperationException {
		// Reads a private Point field of the current bag view by name; a renamed field fails as a
		// reflection error.
		java.lang.reflect.Field f = PlayerItemsView.class.getDeclaredField(name);
		f.setAccessible(true);
		return (Point) f.get(bagView());
	}

	private Point weaponSlot(int slot) throws ReflectiveOperationException {
		// The weapon slot positions are a private array on the view, indexed by slot.
		java.lang.reflect.Field f = PlayerItemsView.class.getDeclaredField("mPositionWeaponSlots");
		f.setAccessible(true);
		return ((Point[]) f.get(bagView()))[slot];
	}

	/** Opens the weapon area by dragging it down, as a player does. */
	private void openWeaponArea() throws ReflectiveOperationException {
		Point area = viewPoint("mPositionAreaWeaponCurrent");
		PlayerItemsView view = bagView();
		view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, area.x + 20, area.y + 160));
		view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, area.x + 20, area.y + 330));
		view.onTouchEvent(touch(MotionEvent.ACTION_UP, area.x + 20, area.y + 330));
		redraw();
	}

	@Test
	public void bagEquipsAndUnequipsSlotsStonesPutsUsablesOnButtonsAndTapsOpenInfo() throws Exception {
		Player hero = game.player();
		// Three extra items for the accessory, armor and slot checks; 200,000 exp raises the
		// hero's level before the bag opens.
		Item ring = GameConfig.createItem("Ring of Bash", null, 4);
		Item armor = GameConfig.createItem("Steel Armor", null, 4);
		Item stone = GameConfig.createItem("Stone of Luck", null, 4);
		hero.mBag.addItemToBag(ring);
		hero.mBag.addItemToBag(armor);
		hero.mBag.addItemToBag(stone);
		hero.mExp = 200000;
		hero.calculateProperties();
		// where the player left them, clear of the equipment areas
		ring.mBitmapPositionInBag.set(40, 300);
		armor.mBitmapPositionInBag.set(100, 300);
		stone.mBitmapPositionInBag.set(160, 300);
		ActivityController<BagActivity> bag = openBag();
		Item stick = hero.mBag.hasItem("Wooden Stick");
		int attack = hero.mAtkMax;

		// The first drag brings the stick to y 10 over the weapon area; the second sets its corner
		// on slot 7, which equips it.
		drag(stick, stick.mBitmapPositionInBag.x + 16, stick.mBitmapPositionInBag.y + 16, viewPoint("mPositionAreaWeaponCurrent").x + 40, 10);
		dragTo(stick, weaponSlot(7));
		assertSame(stick, hero.mWeapon);
		assertFalse(hero.mBag.mItems.contains(stick));
		// Equipping must change at least one of max attack, hard attack or hit.
		assertTrue(hero.mAtkMax != attack || hero.mAtkHrd != 0 || hero.mHit != 0);

		// Dropping the stone onto slot 0 of the equipped weapon sockets it there.
		dragTo(stone, weaponSlot(0));
		assertSame(stone, hero.mWeapon.mSlots[0]);

		Point accessory = viewPoint("mPositionAreaAccessoryCurrent");
		// Accessory and armor each take a drag into their area, then a dragTo onto the fixed
		// position inside it, given relative to the area's corner.
		drag(ring, ring.mBitmapPositionInBag.x + 16, ring.mBitmapPositionInBag.y + 16, accessory.x + 30, accessory.y + 60);
		Point accessoryPos = viewPoint("mPosAccessory");
		dragTo(ring, new Point(accessory.x + accessoryPos.x, accessory.y + accessoryPos.y));
		assertSame(ring, hero.mAccessory);
		Point armorArea = viewPoint("mPositionAreaArmorCurrent");
		drag(armor, armor.mBitmapPositionInBag.x + 16, armor.mBitmapPositionInBag.y + 16, armorArea.x + 30, armorArea.y + 60);
		Point armorPos = viewPoint("mPosArmor");
		dragTo(armor, new Point(armorArea.x + armorPos.x, armorArea.y + armorPos.y));
		assertSame(armor, hero.mArmor);

		// out of its area it goes back to the bag
		drag(stick, stick.mBitmapPositionInBag.x + 16, stick.mBitmapPositionInBag.y + 16, 100, 300);
		assertNull(hero.mWeapon);
		assertTrue(hero.mBag.mItems.contains(stick));

		ItemUsable potion = (ItemUsable) hero.mBag.hasItem("Heal Potion");
		// Dropping a usable on a button's position binds it to that button and records the
		// button's index on the potion.
		dragTo(potion, game.world().mUsableButtons[3].mPosition);
		assertSame(potion, game.world().mUsableButtons[3].mUsableItem);
		assertEquals(3, potion.mInSlotableButton);

		// A down and an up at the same spot with no move count as a tap: the item is selected and
		// the item info screen is started from the bag.
		bagView().onTouchEvent(touch(MotionEvent.ACTION_DOWN, stick.mBitmapPositionInBag.x + 5, stick.mBitmapPositionInBag.y + 5));
		bagView().onTouchEvent(touch(MotionEvent.ACTION_UP, stick.mBitmapPositionInBag.x + 5, stick.mBitmapPositionInBag.y + 5));
		assertSame(stick, bagView().mClickedItem);
		assertEquals(ItemActivity.class.getName(), shadowOf(bag.get()).getNextStartedActivity().getComponent().getClassName());
		game.close(bag);
	}

	// ---------------------------------------------------------------- item info

	private ActivityController<BagActivity> infoBag;

	/** Item info for an item tapped in the bag; done() closes both screens. */
	private ActivityController<ItemActivity> info(Item item) {
		// Sets the clicked item directly instead of tapping, then pauses the bag as the phone does
		// when the info screen covers it.
		infoBag = openBag();
		bagView().mClickedItem = item;
		infoBag.pause();
		return org.robolectric.Robolectric.buildActivity(ItemActivity.class).setup();
	}

	private void done(ActivityController<ItemActivity> info) {
		// The info screen ends first, then the bag is resumed and closed, which resumes the game.
		info.pause().stop().destroy();
		game.close(infoBag.resume());
	}

	@Test
	public void itemInfoShowsRefineSlotsDescriptionKindAndSellsForNuggets() {
		ItemWeapon stick = (ItemWeapon) game.player().mBag.hasItem("Wooden Stick");
		// Hard attack 10 shows as +2 in the name, as Rikk's refine adds 5 per success; one filled
		// slot of seven shows as [1/7].
		stick.mHardAtk = 10;
		stick.mSlots[0] = GameConfig.createItem("Stone of Luck", null, 5);
		ActivityController<ItemActivity> info = info(stick);
		ItemActivity screen = info.get();
		assertEquals("+2 Wooden Stick [1/7]", text(screen, R.id.iteminfo_name));
		// The description is HTML, so the expected text is converted to plain text before
		// comparing.
		assertEquals(android.text.Html.fromHtml(stick.getDescription()).toString(), text(screen, R.id.iteminfo_description));
		assertEquals("Equippable", text(screen, R.id.iteminfo_additional));
		Button sell = screen.findViewById(R.id.iteminfo_sell);
		assertEquals(View.VISIBLE, sell.getVisibility());
		int value = stick.getItemValueTotal();
		// Selling ends the screen, removes the stick and pays its total value in Gold Nuggets; the
		// bag held no nuggets before, so the new stack equals that value.
		sell.performClick();
		assertTrue(screen.isFinishing());
		assertFalse(game.player().mBag.mItems.contains(stick));
		assertEquals(value, game.player().mBag.hasItem("Gold Nuggets").mAmount);
		done(info);

		info = info(game.player().mBag.hasItem("Gold Coin"));
		assertEquals("Gold Coin", text(info.get(), R.id.iteminfo_name));
		// A Gold Coin has no sell button, and the close button finishes the screen.
		assertEquals(View.GONE, info.get().findViewById(R.id.iteminfo_sell).getVisibility());
		info.get().findViewById(R.id.iteminfo_close_button).performClick();
		assertTrue(info.get().isFinishing());
		done(info);

		// The last info line names the kind: Usable for a potion, Slotable for a stone, Equippable
		// for the stick.
		info = info(game.player().mBag.hasItem("Heal Potion"));
		assertEquals("Usable", text(info.get(), R.id.iteminfo_additional));
		done(info);
		info = info(GameConfig.createItem("Stone of Luck", null, 4));
		assertEquals("Slotable", text(info.get(), R.id.iteminfo_additional));
		done(info);
	}

	// ---------------------------------------------------------------- NPC dialogs

	private ActivityController<NPCActivity> talkTo(String name) {
		// Builds a free-standing NPC by name at (300, 300) and calls talk, which must start
		// NPCActivity from the game.
		NPC npc = new NPC(name, new Point(300, 300), null, 0);
		npc.talk();
		return game.openNext(NPCActivity.class);
	}

	/** Touches the dialog until the button with the label shows. */
	private Button until(ActivityController<NPCActivity> dialog, String label) {
		// Tries up to 30 times: checks the three dialog buttons for a visible one with exactly
		// this label, spaces included, and otherwise touches the dialog on to its next line.
		for (int i = 0; i < 30; i++) {
			for (int id : new int[] {R.id.npc_dialog_button_ok, R.id.npc_dialog_button_ok2, R.id.npc_dialog_button_no}) {
				Button b = dialog.get().findViewById(id);
				if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(label))
					return b;
			}
			dialog.get().onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		}
		throw new AssertionError("no " + label);
	}

	private String choose(String npc, String label) {
		// Runs one option: opens the NPC, clicks the labelled button, keeps the line it answers
		// with and closes the dialog.
		ActivityController<NPCActivity> dialog = talkTo(npc);
		until(dialog, label).performClick();
		String said = text(dialog.get(), R.id.npc_dialog_text);
		game.close(dialog);
		return said;
	}

	private void give(String name, int amount) {
		Item item = GameConfig.createItem(name, null, 4);
		item.mAmount = amount;
		game.player().mBag.addItemToBag(item);
	}

	/**
	 * The amount of the named stack in the bag, 0 when there is none.
	 */
	private int amount(String name) {
		Item item = game.player().mBag.hasItem(name);
		return item == null ? 0 : item.mAmount;
	}

	@Test
	public void dialogStepsThroughLinesClosesAfterTheLastAndRandomTalkClosesAtOnce() {
		ActivityController<NPCActivity> dialog = talkTo("Frewo");
		// The first touch moves to Frewo's second line; No answers with a closing line, and one
		// more touch finishes the dialog.
		dialog.get().onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		assertTrue(text(dialog.get(), R.id.npc_dialog_text).startsWith("You should see"));
		until(dialog, "  No  ").performClick();
		assertEquals("Ok, come back later!", text(dialog.get(), R.id.npc_dialog_text));
		dialog.get().onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		assertTrue(dialog.get().isFinishing());
		game.close(dialog);

		// Wiren's talk ends on the first touch and leaves no active NPC.
		dialog = talkTo("Wiren");
		dialog.get().onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		assertTrue(dialog.get().isFinishing());
		assertNull(game.world().mActiveNPC);
		game.close(dialog);
	}

	@Test
	public void otesShowsTheStatsAndTheBagOnHisMarkers() {
		// The setup named the hero, so the name is cleared before talking to Otes.
		game.player().mPlayerName = "";
		ActivityController<NPCActivity> dialog = talkTo("Otes");
		until(dialog, " OK ").performClick();
		// Thirteen touches bring the dialog to the marker that starts the stats screen; one touch
		// more reaches the bag's marker.
		for (int i = 0; i < 13; i++)
			dialog.get().onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		assertEquals(PlayerStatsActivity.class.getName(), shadowOf(game.activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("And don't forget to equip your weapon and potions", text(dialog.get(), R.id.npc_dialog_text));
		dialog.get().onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		assertEquals(BagActivity.class.getName(), shadowOf(game.activity).getNextStartedActivity().getComponent().getClassName());
		game.close(dialog);
	}

	@Test
	public void npcOptionsChargeAndDeliverOrRefuse() {
		Player hero = game.player();
		// The reply shows without the bold tags, so they are stripped from the expected text.
		assertEquals("You don't have enough <b>Gold Nuggets</b>!".replace("<b>", "").replace("</b>", ""), choose("Cardea", "Heal me!"));
		// Healing takes all 10 nuggets and fills HP to max.
		give("Gold Nuggets", 10);
		hero.mHpIs = 1;
		assertEquals("Your health is renerated now!", choose("Cardea", "Heal me!"));
		assertEquals(hero.mHpMax, hero.mHpIs);
		assertEquals(0, amount("Gold Nuggets"));

		// Rikk refuses without an equipped weapon, then without a Crystal Piece; with both he
		// takes one Gold Coin, 10 to 9, and the refine either succeeds with hard attack 5 or fails
		// leaving 0.
		assertEquals("You have to equip a weapon first!", choose("Rikk", "Yes, do it!"));
		ItemWeapon stick = (ItemWeapon) hero.mBag.hasItem("Wooden Stick");
		hero.mWeapon = stick;
		assertEquals("Come back when you got 1x Crystal Piece!", choose("Rikk", "Yes, do it!"));
		give("Crystal Piece", 1);
		String upgrade = choose("Rikk", "Yes, do it!");
		assertTrue(upgrade, stick.mHardAtk == 5 ? upgrade.equals("Yeah!! It worked!") : stick.mHardAtk == 0);
		assertEquals(9, amount("Gold Coin"));

		// With 250 nuggets, Smith Athos's first option moves coins 9 to 11 and nuggets 250 to 49;
		// the second moves coins 11 to 10 and nuggets 49 to 148.
		give("Gold Nuggets", 250);
		assertEquals("Yeah!! It worked!", choose("Smith Athos", "?x Gold Coins"));
		assertEquals(11, amount("Gold Coin"));
		assertEquals(49, amount("Gold Nuggets"));
		assertEquals("Yeah!! It worked!", choose("Smith Athos", "100x Gold Nuggets"));
		assertEquals(10, amount("Gold Coin"));
		assertEquals(148, amount("Gold Nuggets"));
		assertEquals("Ok, come back later!", choose("Smith Athos", "Nothing!"));

		assertTrue(choose("Erato", "Here it is!").startsWith("You don't have enough useless Stones!"));
		// Three Stones of Luck with LUK 0 go straight into the item list; these are what Erato
		// takes as useless.
		for (int i = 0; i < 3; i++) {
			Item blank = GameConfig.createItem("Stone of Luck", null, 4);
			blank.setProperty(Item.LUK, 0);
			hero.mBag.mItems.add(blank);
		}
		assertTrue(choose("Erato", "Here it is!").startsWith("Very good!! I created a new stone"));
		assertEquals("Ok, come back later!", choose("Erato", "No, not yet!"));

		// 20,000 exp reaches at least level 15 for Rufus; the luck stone here carries LUK 5, and
		// two Crystal Pieces and the sword go with it.
		hero.mExp = 20000;
		hero.calculateProperties();
		assertTrue(hero.mLv >= 15);
		assertTrue(choose("Rufus", "Yes!").startsWith("Come back when you got 1x Stone of Luck"));
		Item luck = GameConfig.createItem("Stone of Luck", null, 4);
		luck.setProperty(Item.LUK, 5);
		hero.mBag.mItems.add(luck);
		give("Crystal Piece", 2);
		give("Sword of the Guard", 1);
		assertEquals("Very good! Here you are!", choose("Rufus", "Yes!"));
		assertNotNull(hero.mBag.hasItem("Hammer of Rufus"));

		// Otes takes ten Big Heal Potions, a Crystal Piece and a Monster Branch for a Machete.
		assertTrue(choose("Otes", "Of course!").startsWith("Come back when you got 10x Big Heal Potion"));
		give("Big Heal Potion", 10);
		give("Crystal Piece", 1);
		give("Monster Branch", 1);
		assertEquals("Very good! Here you are!", choose("Otes", "Of course!"));
		assertNotNull(hero.mBag.hasItem("Machete"));

		give("Gold Coin", 10);
		// With ten coins given first, Rino frees the card in slot 2 of the weapon and it returns
		// to the bag.
		hero.mWeapon.mSlots[2] = GameConfig.createItem("Popo Card", null, 5);
		assertEquals("Yeah!! It worked! Hm, ok ... actually it always works.", choose("Rino", "Remove!"));
		assertNull(hero.mWeapon.mSlots[2]);
		assertNotNull(hero.mBag.hasItem("Popo Card"));

		assertTrue(choose("Altar of Hebe", "Reset").startsWith("Come back when you got 20x Gold Coin"));
		// addStr raises str so the reset has something to undo; twenty coins and twenty leaves buy
		// the reset back to 1.
		hero.addStr();
		give("Gold Coin", 20);
		give("Leaf of Breath", 20);
		assertEquals("A wise decision!", choose("Altar of Hebe", "Reset"));
		assertEquals(1, hero.mStr);

		assertTrue(choose("Adelia", "Create it!").startsWith("Come back when you got 1x Popo Boss Doll"));
		// Adelia takes one of each doll and the emblem, three Deadly Branches and 66 coins, and
		// gives a stack of 100 Demon's Hand.
		for (String doll : new String[] {"Popo Boss Doll", "Minuris Doll", "Vitress Doll", "Fat Slick Doll", "Big Fungy Boss Doll",
				"Boogoss Doll", "Horoboo Doll", "Fungevil Doll", "Snake Lord Doll", "Deadarus Doll", "Death Rock Doll", "Ragnaroth Doll",
				"Emblem of Ragnaroth"})
			give(doll, 1);
		give("Deadly Branch", 3);
		give("Gold Coin", 66);
		assertEquals("Great! Here take it!", choose("Adelia", "Create it!"));
		assertEquals(100, amount("Demon's Hand"));
	}

	// ---------------------------------------------------------------- storage

	@Test
	public void storageChestInsertsItemsAndTakesThemBack() throws Exception {
		// The chest's Insert option starts the bag screen, picked up with openNext once the dialog
		// is closed.
		ActivityController<NPCActivity> dialog = talkTo("Storage Chest");
		until(dialog, "Insert Items ").performClick();
		game.close(dialog);
		ActivityController<BagActivity> bag = game.openNext(BagActivity.class);
		redraw();
		Item coin = game.player().mBag.hasItem("Gold Coin");
		Point button = viewPoint("mButtonAddToStoragePosition");
		// Dropping the coin stack's corner on the add-to-storage button moves that same object
		// into storage.
		dragTo(coin, button);
		assertSame(coin, game.player().mStorage.hasItem("Gold Coin"));
		assertNull(game.player().mBag.hasItem("Gold Coin"));
		game.close(bag);

		dialog = talkTo("Storage Chest");
		// Take Items reverses the move through the add-to-bag button.
		until(dialog, " Take Items  ").performClick();
		game.close(dialog);
		bag = game.openNext(BagActivity.class);
		redraw();
		dragTo(coin, viewPoint("mButtonAddToBagPosition"));
		assertSame(coin, game.player().mBag.hasItem("Gold Coin"));
		assertNull(game.player().mStorage.hasItem("Gold Coin"));
		game.close(bag);
	}

	// ---------------------------------------------------------------- shops

	@Test
	public void shopListsItemsAndBuysOnlyWithEnoughCurrency() {
		ActivityController<NPCActivity> dialog = talkTo("Merchant Baleeng");
		until(dialog, "Shop Baleeng").performClick();
		game.close(dialog);
		ActivityController<NPCShopActivity> shop = game.openNext(NPCShopActivity.class);
		ListView list = shop.get().getListView();
		// Row 2 of Baleeng's list sells 30 Big Heal Potions for one coin; its buy button is on
		// with 10 coins, while row 0 is off with no nuggets.
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("30x Big Heal Potion", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
		assertEquals("Heals a big amount of HP", ((TextView) row.findViewById(R.id.item_info)).getText().toString());
		assertEquals("1x", ((TextView) row.findViewById(R.id.item_price)).getText().toString());
		assertNotNull(((android.widget.ImageView) row.findViewById(R.id.item_icon)).getDrawable());
		assertNotNull(((android.widget.ImageView) row.findViewById(R.id.item_currency_icon)).getDrawable());
		Button buy = row.findViewById(R.id.item_buy_button);
		assertTrue(buy.isEnabled());
		assertFalse("no nuggets", list.getAdapter().getView(0, null, list).findViewById(R.id.item_buy_button).isEnabled());

		buy.performClick();
		// Buying asks first: No leaves the 10 coins, Yes takes one and adds 30 potions.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(10, amount("Gold Coin"));
		buy.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(9, amount("Gold Coin"));
		assertEquals(30, amount("Big Heal Potion"));
		game.close(shop);

		dialog = talkTo("Frewo");
		until(dialog, "Shop Frewo").performClick();
		game.close(dialog);
		shop = game.openNext(NPCShopActivity.class);
		list = shop.get().getListView();
		// Frewo's shop lists another stock, with Master Elixir first.
		assertEquals("Master Elixir", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_name)).getText().toString());
		game.close(shop);
	}

	// ---------------------------------------------------------------- earn coins, quit

	@Test
	public void earnCoinsGrantsNothingFromTheStandInButTurnsGrantedPointsIntoCoins() {
		// After the click, pause and resume bring the game back; with no points awarded yet the
		// coins stay at 10.
		shadowOf(game.activity).clickMenuItem(R.id.earnCoins);
		game.controller.pause().resume();
		assertEquals(10, amount("Gold Coin"));

		// Five awarded points turn into five Gold Coins on the resume after the next click; a
		// third round finds them spent and adds nothing.
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(5);
		shadowOf(game.activity).clickMenuItem(R.id.earnCoins);
		game.controller.pause().resume();
		assertEquals(15, amount("Gold Coin"));
		game.controller.pause().resume();
		shadowOf(game.activity).clickMenuItem(R.id.earnCoins);
		game.controller.pause().resume();
		assertEquals("the points were spent", 15, amount("Gold Coin"));
	}

	@Test
	public void backAsksBeforeQuitting() {
		// Back is consumed and shows a confirm dialog; No keeps the game running, Yes finishes the
		// activity.
		assertTrue(game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(quit.isShowing());
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(game.activity.isFinishing());
		game.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.activity.isFinishing());
	}
}
