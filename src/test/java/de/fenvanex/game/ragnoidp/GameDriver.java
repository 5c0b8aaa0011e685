package de.fenvanex.game.ragnoidp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Does the phone's part for a game started under Robolectric: media info for the sounds, the
 * display surface, taps, and the screens the game opens. The game's own thread runs the world.
 */
public class GameDriver {

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	public GameDriver() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		display().createSurface();
		waitFor(() -> world().mGameField.mIsInitialized && world().mPlayer.mIsInitialized);
	}

	public GameWorld world() {
		return GameWorld.world;
	}

	public ShadowDisplaySurfaceView display() {
		return Shadow.extract(GameWorld.world);
	}

	/** A touch on the game's screen, in pixels. */
	public void tap(float x, float y) {
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, x, y, 0);
		world().onTouchEvent(event);
		event.recycle();
	}

	/** A touch on a point of the field, in field pixels. */
	public void tapField(Point p) {
		Point field = world().mGameField.mFieldPositionOnDisplay;
		tap(p.x + field.x, p.y + field.y);
	}

	public void waitFor(BooleanSupplier condition) {
		waitFor(condition, 30);
	}

	public void waitFor(BooleanSupplier condition, int seconds) {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not met within " + seconds + " s");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * The screen the game asked for, built as the phone does: the game pauses while it is open.
	 * Call {@link #close} when it is done.
	 */
	public <T extends Activity> ActivityController<T> openNext(Class<T> type) {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("started " + intent.getComponent().getClassName());
		controller.pause();
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Closes a screen that openNext built and resumes the game. */
	public void close(ActivityController<? extends Activity> screen) {
		screen.pause().stop().destroy();
		controller.resume();
		display().createSurface();
	}

	/** The resource id of the background music that plays now, or 0 for none. */
	public int music() throws ReflectiveOperationException {
		java.lang.reflect.Field field = Sound.class.getDeclaredField("mMediaPlayer");
		field.setAccessible(true);
		android.media.MediaPlayer player = (android.media.MediaPlayer) field.get(world().mSound);
		return player != null && player.isPlaying() ? shadowOf(player).getSourceResId() : 0;
	}

	public void saveScreen(File file) throws IOException {
		Bitmap screen = display().copyScreen();
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Pauses, stops and destroys the game, as leaving it on the phone does; stopping saves it. */
	public void quit() {
		controller.pause().stop().destroy();
	}
}
