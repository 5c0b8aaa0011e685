// Stand-in for the phone's display (a host part, not the game's code): Robolectric's SurfaceView
// holder gives no canvas and never reports the surface created. This shadow's holder draws into a
// bitmap of the view's size, and createSurface() tells the holder's callbacks that the surface is
// there, as the phone does once the view is on screen.
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.locks.ReentrantLock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {

	@RealObject
	private SurfaceView mView;
	private final DisplayHolder mHolder = new DisplayHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return mHolder;
	}

	public void createSurface() {
		for (SurfaceHolder.Callback callback : mHolder.getCallbacks())
			callback.surfaceCreated(mHolder);
	}

	/** A copy of the last posted frame, or null before the first one. */
	public Bitmap copyScreen() {
		mHolder.mLock.lock();
		try {
			// A copy, so later frames drawn into mScreen don't change what a test already holds.
			return mHolder.mScreen == null ? null : mHolder.mScreen.copy(Bitmap.Config.ARGB_8888, false);
		} finally {
			mHolder.mLock.unlock();
		}
	}

	private class DisplayHolder extends FakeSurfaceHolder {
		private final ReentrantLock mLock = new ReentrantLock();
		private Bitmap mScreen;

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			// Before layout the view is 0 wide and high, and Bitmap.createBitmap throws on a zero
			// size, so each side is at least 1.
			int width = Math.max(1, mView.getWidth());
			int height = Math.max(1, mView.getHeight());
			// Held until unlockCanvasAndPost, so copyScreen waits out a frame being drawn and
			// never sees it half done.
			mLock.lock();
			// The bitmap is only remade when the view's size changes; otherwise the last frame's
			// pixels stay under the new drawing.
			if (mScreen == null || mScreen.getWidth() != width || mScreen.getHeight() != height)
				mScreen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			return new Canvas(mScreen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			mLock.unlock();
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, mView.getWidth(), mView.getHeight());
		}
	}
}
