package de.fenvanex.game.ragnoidp;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game as the phone does and plays the taps that -Dtaps lists ("x,y x,y", display
 * pixels, a second apart), then writes the screen to target/screen.png and leaves the game, which
 * saves it. Run only when asked: mvn test -Dtest=PlayGame -Dtaps="400,300". The screen is a
 * tablet's in landscape, large enough to show the whole of Coast Camp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PlayGame {

	@Test
	public void play() throws Exception {
		GameDriver game = new GameDriver();
		game.showSurface();
		// trim keeps the split from giving an empty first entry; with no taps given the one empty
		// entry is skipped after its wait.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			// Real time, so the game's own thread plays a second between taps.
			Thread.sleep(1000);
			if (tap.isEmpty())
				continue;
			String[] xy = tap.split(",");
			// A tap with no comma fails here.
			game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
		}
		// Lets the last tap play out before the screen is taken.
		Thread.sleep(2000);
		game.saveScreen(new File("target/screen.png"));
		game.quit();
	}
}
