/*
 * Saves the game, spoils or deletes its files in the app's files directory, and relaunches to see
 * what the new launch loads. play builds a known state that each check compares after the
 * relaunch; quit goes through stop, which saves, while the fallback test pauses and destroys
 * without stop so no new save replaces the spoiled files.
 */
package de.fenvanex.game.ragnoidp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stopping saves, the autosave runs, and a new launch resumes or falls back. */
@RunWith(RobolectricTestRunner.class)
public class SaveGameTest {

	private GameDriver game;

	@Before
	public void launch() {
		GameWorld.mRandom.setSeed(11);
		game = relaunch();
	}

	private GameDriver relaunch() {
		// A new GameDriver builds a fresh activity that loads whatever save files are left, and
		// one frame lets the loop run on the loaded world.
		GameDriver driver = new GameDriver();
		driver.step(GameDriver.FRAME);
		return driver;
	}

	private File file(String name) {
		return new File(game.activity.getFilesDir(), name);
	}

	private void spoil(String name) throws IOException {
		// Overwrites a save file with bytes that are not a save, so loading it has to fail and
		// fall back.
		try (FileOutputStream out = new FileOutputStream(file(name))) {
			out.write("not a save".getBytes());
		}
	}

	/** A played game: named, stronger, armed, with a potion on a button and a stone in storage. */
	private void play() {
		Player hero = game.player();
		hero.mPlayerName = "Saver";
		hero.mExp = 500;
		hero.calculateProperties();
		hero.addStr();
		hero.addAgi();
		game.wieldStick();
		// The Heal Potion goes on usable button 2; after the relaunch that button must hold the
		// very object found in the bag.
		game.world().mUsableButtons[2].addUsableItem((ItemUsable) hero.mBag.hasItem("Heal Potion"), 2);
		hero.mStorage.addItemToBag(GameConfig.createItem("Stone of Luck", null, 4));
		game.world().loadNewGameField("Popo Field", new Point(300, 320));
		game.step(GameDriver.FRAME);
		hero.mHpIs = 50;
	}

	@Test
	public void stoppingSavesAndANewLaunchResumesThePlayedGame() {
		play();
		// Quitting runs stop, which writes both svgm.dat and svgmr.dat.
		game.quit();
		assertTrue(file("svgm.dat").exists());
		assertTrue(file("svgmr.dat").exists());

		game = relaunch();
		Player hero = game.player();
		assertEquals("Popo Field", game.field().mFieldName);
		assertEquals(300, hero.mGroundPositionOnField.x, 0f);
		assertEquals(320, hero.mGroundPositionOnField.y, 0f);
		assertEquals("Saver", hero.mPlayerName);
		assertEquals(500, hero.mExp);
		assertEquals(50, hero.mHpIs);
		assertEquals(2, hero.mStr);
		assertEquals(2, hero.mAgi);
		assertEquals("Wooden Stick", hero.mWeapon.mName);
		// Loaded weapon, bag and storage items must carry their bitmaps again, not only their
		// names.
		assertNotNull(hero.mWeapon.mBitmap);
		Item potion = hero.mBag.hasItem("Heal Potion");
		assertNotNull(potion.mBitmap);
		assertSame(potion, game.world().mUsableButtons[2].mUsableItem);
		assertNotNull(hero.mStorage.hasItem("Stone of Luck").mBitmap);
	}

	@Test
	public void aBrokenWeaponIsUnequippedOnResume() {
		play();
		// A held weapon whose status reads bagged is taken out of the hand on load.
		game.player().mWeapon.mStatus = GameObject.STATUS_BAGGED;
		game.quit();
		game = relaunch();
		assertNull(game.player().mWeapon);
	}

	@Test
	public void autosaveRunsAfter250SecondsOfPlay() {
		// An explicit save is made first and its file deleted, so only an autosave during the
		// frames below can bring it back.
		game.activity.saveGame(false);
		file("svgm.dat").delete();
		// Nine frames of 25 s are 225 s of game time, short of 250; two more reach 275 s and the
		// file is back.
		for (int i = 0; i < 9; i++)
			game.frame(25);
		assertFalse(file("svgm.dat").exists());
		game.frame(25);
		game.frame(25);
		assertTrue(file("svgm.dat").exists());
	}

	@Test
	public void brokenSavesFallBackToTheCopyThenToTheStartBackupThenToANewGame() throws IOException {
		play();
		game.quit();
		// With svgm.dat spoiled, the launch loads the copy and the played state survives.
		spoil("svgm.dat");
		game = relaunch();
		assertEquals("Saver", game.player().mPlayerName);
		assertEquals("Popo Field", game.field().mFieldName);

		// this launch wrote its state to the start backup
		spoil("svgm.dat");
		spoil("svgmr.dat");
		// Pausing and destroying without stop skips the save that stop makes, so both spoiled
		// files stay spoiled for the next launch.
		game.controller.pause();
		game.controller.destroy();
		game = relaunch();
		assertEquals("Saver", game.player().mPlayerName);

		game.controller.pause();
		game.controller.destroy();
		// With all three files gone there is nothing to fall back on, and a new game starts on
		// Coast Camp with no name.
		file("svgm.dat").delete();
		file("svgmr.dat").delete();
		file("svgmsr.dat").delete();
		game = relaunch();
		assertEquals("", game.player().mPlayerName);
		assertEquals("Coast Camp", game.field().mFieldName);
	}
}
