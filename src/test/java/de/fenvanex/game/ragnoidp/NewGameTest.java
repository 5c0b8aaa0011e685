/*
 * Launches the game with no save present and checks the fresh start: the field, the hero's class
 * name and ground position, an empty player name, the start items, a save file written at launch
 * and the background music playing.
 */
package de.fenvanex.game.ragnoidp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	@Test
	public void launchWithoutSaveStartsOnCoastCampWithStartItems() throws Exception {
		GameDriver game = new GameDriver();
		// One frame lets the game loop run once, so the world, field and player exist before they
		// are read.
		game.step(GameDriver.FRAME);
		GameWorld world = game.world();

		assertEquals("Coast Camp", world.mGameField.mFieldName);
		assertEquals("Knight", world.mPlayer.mName);
		assertEquals(185f, world.mPlayer.mGroundPositionOnField.x, 0f);
		assertEquals(430f, world.mPlayer.mGroundPositionOnField.y, 0f);
		assertEquals("", world.mPlayer.mPlayerName);
		assertNotNull(world.mPlayer.mBag.hasItem("Wooden Stick"));
		assertEquals(10, world.mPlayer.mBag.hasItem("Heal Potion").mAmount);
		assertEquals(10, world.mPlayer.mBag.hasItem("Gold Coin").mAmount);
		assertTrue(new File(game.activity.getFilesDir(), "svgmsr.dat").exists());
		assertEquals(R.raw.background_music, game.music());
		game.quit();
	}
}
