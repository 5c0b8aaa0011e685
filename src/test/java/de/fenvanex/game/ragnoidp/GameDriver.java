package de.fenvanex.game.ragnoidp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Does the phone's part for a game started under Robolectric: media info for the sounds, the
 * display, touches, and the screens the game opens. Either the game's own thread runs the world
 * in real time ({@link #showSurface}), or a test steps it through the same loop on a clock of its
 * own ({@link #step}), while the game thread waits for a surface that does not come.
 */
public class GameDriver {

	/**
	 * Game time per stepped frame in seconds: 0.05 s gives 20 frames for each second of game time.
	 */
	public static final double FRAME = 0.05;

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	public GameDriver() {
		// Robolectric's media player shadow needs media info for every source it is given; each
		// sound here gets 1000 ms of length and no preparing delay.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() takes the game through create, start and resume, as a launch on the phone does.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	public GameWorld world() {
		// The world sits in a static field, so this is always the world of the game built last.
		return GameWorld.world;
	}

	public Player player() {
		return GameWorld.world.mPlayer;
	}

	public GameField field() {
		return GameWorld.world.mGameField;
	}

	public ShadowDisplaySurfaceView display() {
		// The world's view is shadowed by ShadowDisplaySurfaceView, which creates the surface and
		// copies the screen.
		return Shadow.extract(GameWorld.world);
	}

	/** Reports the surface created, so the game's own thread starts to run the world. */
	public void showSurface() {
		display().createSurface();
		// Real-time wait, because the game's own thread does the setup after the surface is
		// reported.
		waitFor(() -> field().mIsInitialized && player().mIsInitialized);
	}

	/** One pass of the game loop with the given time since the last one. */
	public void frame(double seconds) {
		try {
			// The world's clock is put the given time before System.nanoTime(), so the pass sees
			// that much time gone: 0.05 s puts it 50,000,000 ns back.
			Field lastTime = GameWorld.class.getDeclaredField("mLastTime");
			lastTime.setAccessible(true);
			lastTime.setLong(world(), System.nanoTime() - (long) (seconds * 1e9));
			// Order as in the game loop: touches are taken in first, then the world updates, then
			// it draws.
			Method input = GameWorld.class.getDeclaredMethod("calcUserInput");
			input.setAccessible(true);
			input.invoke(world());
			Field paused = GameWorld.class.getDeclaredField("mIsPaused");
			paused.setAccessible(true);
			// A paused world still draws but does not move, which is how open menus and screens
			// hold play still.
			if (!paused.getBoolean(world()))
				world().update();
			world().drawWorld();
		} catch (java.lang.reflect.InvocationTargetException e) {
			// Unwraps the call, so the game's own exception is the one the test reports.
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			// A reflection failure means the names read here no longer match GameWorld.
			throw new AssertionError(e);
		}
	}

	/** Takes the Wooden Stick out of the bag into the hero's hand. */
	public void wieldStick() {
		// Fails with a NullPointerException, at the latest on the next lines, when the bag holds
		// no Wooden Stick.
		Item stick = player().mBag.hasItem("Wooden Stick");
		player().mBag.removeItemFromBag(stick);
		stick.mStatus = GameObject.STATUS_EQUIPED;
		player().mWeapon = (ItemWeapon) stick;
	}

	/** Runs the game loop for the given game time. */
	public void step(double seconds) {
		// Rounds up to whole frames: step(0.12) runs three. Sums of 0.05 are not exact in a
		// double, so a span of whole frames may get one frame more.
		for (double t = 0; t < seconds; t += FRAME)
			frame(FRAME);
	}

	/** Runs the game loop until the condition holds, failing after the given game time. */
	public void stepUntil(BooleanSupplier condition, double seconds) {
		// The condition is checked before each frame, so one that already holds runs none; frames
		// go on until just past the given time.
		for (double t = 0; !condition.getAsBoolean(); t += FRAME) {
			if (t > seconds)
				throw new AssertionError("condition not met within " + seconds + " s of game time");
			frame(FRAME);
		}
	}

	/** A touch on the game's screen, in pixels. */
	public void tap(float x, float y) {
		// The game gets only the down event; no up follows.
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, x, y, 0);
		world().onTouchEvent(event);
		// recycle hands the event back to the pool, so the world must not keep it after
		// onTouchEvent.
		event.recycle();
	}

	/** A touch on the screen where the given point of the field is shown. */
	public void tapField(Point p) {
		Point field = field().mFieldPositionOnDisplay;
		// Field point plus where the field is drawn gives the display pixel.
		tap(p.x + field.x, p.y + field.y);
	}

	/** A touch on the middle of an object on the screen. */
	public void tapObject(GameObject o) {
		// Float halves, so an odd width still hits the middle.
		tap(o.mBitmapPositionOnDisplay.x + o.mWidth / 2f, o.mBitmapPositionOnDisplay.y + o.mHeight / 2f);
	}

	/** Waits in real time, letting the main looper run, for the game's own thread. */
	public void waitFor(BooleanSupplier condition) {
		// Real time, not game time.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not met within 30 s");
			// Runs what was posted to the main thread meanwhile, so work the game hands to it gets
			// done while waiting.
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(20);
		}
	}

	/**
	 * The screen the game asked for, built as the phone does: the game pauses while it is open.
	 * Call {@link #close} when it is done.
	 */
	public <T extends Activity> ActivityController<T> openNext(Class<T> type) {
		// Takes the next started intent off Robolectric's list, so each started screen can be
		// opened once.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Fails when nothing was started or another screen was.
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("the game started " + intent);
		// The game pauses first, as it does on the phone when a new screen comes up.
		controller.pause();
		// The game's own intent is passed on, so what it put in reaches the screen.
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Closes a screen that openNext built and lets the game go on. */
	public void close(ActivityController<? extends Activity> screen) {
		// Pause, stop and destroy must come in this order; the game resumes after.
		screen.pause().stop().destroy();
		controller.resume();
	}

	/** The resource id of the background music that plays now, or 0 for none. */
	public int music() throws ReflectiveOperationException {
		Field field = Sound.class.getDeclaredField("mMediaPlayer");
		field.setAccessible(true);
		MediaPlayer player = (MediaPlayer) field.get(world().mSound);
		// 0 when there is no player or it is not playing.
		return player != null && player.isPlaying() ? shadowOf(player).getSourceResId() : 0;
	}

	public void saveScreen(File file) throws IOException {
		Bitmap screen = display().copyScreen();
		// target/ need not exist; a file name with no parent directory fails here.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Pauses, stops and destroys the game, as leaving it on the phone does; stopping saves it. */
	public void quit() {
		controller.pause().stop().destroy();
	}
}
