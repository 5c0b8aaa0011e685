/*
 * Plays a horizontal strip of square frames from one bitmap. update adds elapsed time, steps the
 * 1-based frame counter with wrap-around, moves the source rectangle to that frame and places a
 * same-sized square at the given position. draw copies that frame and reports when the last frame
 * is showing. update must run before draw, since only update sets the destination square.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public class Animation {
	
	protected Bitmap mBitmap;
	private Rect mCurrentFrameRect = new Rect();
	protected int mCurrentFrame;

	private float mFrameMillis;
	private int mFrameWidth;
	private int mFrameNumber;
	private double mMillisSinceLastFrame;

	private RectF mRectOnDisplay = new RectF();

	public Animation(Bitmap pBitmap, int pFPS) {
		this.mBitmap = pBitmap;

		mFrameWidth = pBitmap.getHeight();
		// Frames are as wide as the bitmap is tall, so a 320x64 strip gives 5 frames of 64 pixels.
		mFrameNumber = pBitmap.getWidth() / pBitmap.getHeight();
		mCurrentFrameRect.bottom = pBitmap.getHeight();
		mCurrentFrameRect.right = mFrameWidth;

		mFrameMillis = 1f / pFPS;
		
		mCurrentFrame = 1;
	}

	public void update(double pElapsedMillis, Point pos) {
		mMillisSinceLastFrame += pElapsedMillis;

		// set current frame ////////////////////////////////
		if (mMillisSinceLastFrame > mFrameMillis) {
			if (mCurrentFrame == mFrameNumber) {
				mCurrentFrame = 1;
			} else {
				mCurrentFrame++;
			}
			// Frame 3 with width 64 maps to source pixels 128 to 192.
			mCurrentFrameRect.left = (mCurrentFrame - 1) * mFrameWidth;
			mCurrentFrameRect.right = mCurrentFrameRect.left + mFrameWidth;

			mMillisSinceLastFrame = 0;
		}

		mRectOnDisplay.set(pos.x, pos.y, pos.x + mFrameWidth, pos.y
				+ mFrameWidth);
	}

	/**
	 * draws the current animation cut to canvas
	 * 
	 * @param pCanvas
	 * @return true - if animation ended, else - false
	 */
	public boolean draw(Canvas pCanvas) {
		pCanvas.drawBitmap(mBitmap, mCurrentFrameRect, mRectOnDisplay, null);
		if (mCurrentFrame == mFrameNumber) {
			return true;
		}
		return false;
	}
}
