/*
 * Shows short-lived floating text over the game world: up to ten action labels that rise from
 * objects, one centered message box near the bottom edge, and the names of dropped items. Each
 * label and the message are rendered once into their own reusable bitmap when displayNewAction or
 * displayNewMessage is called. update then moves each active bitmap's screen rectangle and ages it
 * until it expires, and draw blits it. Action labels reuse their slots in a ring, so an eleventh
 * label overwrites the oldest slot even if it is still showing.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

public class WorldIndicator {

	private static final int SIMULTANOUSLY_ACTION_INDICATORS_COUNT = 10;	
	private static final float DMG_DISPLAY_SECONDS = 2.0f;
	private static final float MSG_DISPLAY_SECONDS = 2.0f;
	public static final int EFFECT_NONE = 0;
	public static final int EFFECT_POP = 1;
	public static final int EFFECT_FADE = 2;
	
	protected Indicator [] mActionIndicators;
	/** index of the next action indicator which is used to display the next action */
	private int mCurrentActionIndicator;
	private Rect mActionIndicatorRect;
	protected Indicator mMessageIndicator;
	private Rect mMessageIndicatorRect;
	private RectF mInnerMessageIndicatorBorderRect;
	private RectF mInnerMessageIndicatorRect;
	/**
	 * Built in the static initializer, so GameWorld.fontActionMan and GameWorld.scaleDpi must
	 * already be set when this class is first loaded.
	 */
	protected static final Paint paintItemText;
	private Paint mFadePaint;
	static {
		paintItemText = new Paint();
		paintItemText.setShadowLayer(5, 2, 2, Color.BLACK);
		paintItemText.setTypeface(GameWorld.fontActionMan);
		paintItemText.setColor(Color.WHITE);
		paintItemText.setTextSize(9 * GameWorld.scaleDpi);
		paintItemText.setAlpha(200);
		paintItemText.setAntiAlias(true);
	}	
	
	
	public WorldIndicator () {
		mActionIndicators = new Indicator[SIMULTANOUSLY_ACTION_INDICATORS_COUNT];
		mCurrentActionIndicator = 0;
		mActionIndicatorRect = new Rect();
		// Left and top stay 0, so width() equals right; this rectangle sizes every action bitmap
		// and is also the source rectangle in draw.
		mActionIndicatorRect.right = Math.round(110 * GameWorld.scaleDpi);
		mActionIndicatorRect.bottom = Math.round(25 * GameWorld.scaleDpi);		
				
		for (int i=0; i<SIMULTANOUSLY_ACTION_INDICATORS_COUNT; i++) {
			mActionIndicators[i] = new Indicator(mActionIndicatorRect);
		}

		mMessageIndicatorRect = new Rect();
		mMessageIndicatorRect.right = Math.round(200 * GameWorld.scaleDpi);
		mMessageIndicatorRect.bottom = Math.round(19 * GameWorld.scaleDpi);		
		mInnerMessageIndicatorBorderRect = new RectF();
		mInnerMessageIndicatorBorderRect.bottom = mMessageIndicatorRect.bottom;
		mInnerMessageIndicatorRect = new RectF();
		// The inner box sits one scaled pixel inside the border box on every side; its left and
		// right are set per message in displayNewMessage.
		mInnerMessageIndicatorRect.top = mInnerMessageIndicatorBorderRect.top + 1 * GameWorld.scaleDpi;
		mInnerMessageIndicatorRect.bottom = mInnerMessageIndicatorBorderRect.bottom - 1 * GameWorld.scaleDpi;
		
		mMessageIndicator = new Indicator(mMessageIndicatorRect);		
		mFadePaint = new Paint();
	}
	
	
	/**
	 * Computes each rectangle from the current mActiveTime before adding the elapsed value, so a
	 * new label's first frame uses time 0. A label turns inactive once its accumulated time passes
	 * DMG_DISPLAY_SECONDS, and the message once it passes MSG_DISPLAY_SECONDS.
	 */
	protected void update (double pElapsedMillis) {
		for (int i=0; i<SIMULTANOUSLY_ACTION_INDICATORS_COUNT; i++) {
			if (mActionIndicators[i].mIsActive) {
				
				float l, t, r, b;
				if (mActionIndicators[i].mEffect == EFFECT_POP) {
					final float activeTime = (float) mActionIndicators[i].mActiveTime;
					// Pop starts 33 scaled units larger on each side and shrinks by 20 per unit of
					// time, reaching bitmap size at t = 1.65 and staying there. Example: at t =
					// 0.5, effect = 23, so the rectangle is 46 scaled units wider and taller than
					// the bitmap.
					float effect = 33 - 20 * activeTime;
					if (effect < 0) effect = 0;
					l = mActionIndicators[i].mPosition.x + mActionIndicators[i].mOffset - effect * GameWorld.scaleDpi;
					t = mActionIndicators[i].mPosition.y 
						- mActionIndicators[i].mBitmap.getHeight() 
						- 58 * GameWorld.scaleDpi * activeTime
						- effect * GameWorld.scaleDpi;
					r = l + mActionIndicators[i].mBitmap.getWidth() + 2 * effect * GameWorld.scaleDpi;
					b = t + mActionIndicators[i].mBitmap.getHeight() + 2 * effect * GameWorld.scaleDpi;
				} else if (mActionIndicators[i].mEffect == EFFECT_FADE) {
					final float activeTime = (float) mActionIndicators[i].mActiveTime;
					// Fade grows instead: the rectangle widens by 27 scaled units per side per
					// unit of time while rising 20 units per unit of time; draw lowers alpha at
					// the same time.
					float effect = 27 * activeTime;		
					if (effect < 0) effect = 0;
					l = mActionIndicators[i].mPosition.x + mActionIndicators[i].mOffset - effect * GameWorld.scaleDpi;
					t = mActionIndicators[i].mPosition.y 
						- mActionIndicators[i].mBitmap.getHeight() 
						- 20 * GameWorld.scaleDpi * activeTime 
						- effect * GameWorld.scaleDpi;
					r = l + mActionIndicators[i].mBitmap.getWidth() + 2 * effect * GameWorld.scaleDpi;
					b = t + mActionIndicators[i].mBitmap.getHeight() + 2 * effect * GameWorld.scaleDpi;
				} else {
					l = mActionIndicators[i].mPosition.x + mActionIndicators[i].mOffset;
					// Plain labels start 10 scaled units lower and rise 60 scaled units per unit
					// of time, keeping bitmap size.
					t = mActionIndicators[i].mPosition.y - mActionIndicators[i].mBitmap.getHeight() 
							- (float) (mActionIndicators[i].mActiveTime * (60 * GameWorld.scaleDpi)) + 10 * GameWorld.scaleDpi;
					r = l + mActionIndicators[i].mBitmap.getWidth();
					b = t + mActionIndicators[i].mBitmap.getHeight();
				}
				mActionIndicators[i].mIndicatorPosition.set(l, t, r, b);

				mActionIndicators[i].mActiveTime += pElapsedMillis;
				if (mActionIndicators[i].mActiveTime > DMG_DISPLAY_SECONDS)
					mActionIndicators[i].mIsActive = false;				
			}
		}
		
		// Message indicator
		if (mMessageIndicator.mIsActive) {
			final float l, t, r, b;
			// Centered horizontally on the world and lifted 25 scaled units above its bottom edge.
			l = (GameWorld.world.getWidth() - mMessageIndicator.mBitmap.getWidth()) / 2f;
			t = GameWorld.world.getHeight() - mMessageIndicator.mBitmap.getHeight() - 25 * GameWorld.scaleDpi;
			r = l + mMessageIndicator.mBitmap.getWidth();
			b = t + mMessageIndicator.mBitmap.getHeight();
			mMessageIndicator.mIndicatorPosition.set(l, t, r, b);
			
			mMessageIndicator.mActiveTime += pElapsedMillis;
			if (mMessageIndicator.mActiveTime > MSG_DISPLAY_SECONDS)
				mMessageIndicator.mIsActive = false;
		}
	}
	
	
	protected void draw (Canvas pCanvas) {
		for (int i=0; i<SIMULTANOUSLY_ACTION_INDICATORS_COUNT; i++) {
			if (mActionIndicators[i].mIsActive) {				
				if (mActionIndicators[i].mEffect == EFFECT_FADE) {
					// Alpha 290 - 200t is clamped to 0..255: fully opaque until t = 0.175, 90 at t
					// = 1, and 0 from t = 1.45, before the label expires.
					int alpha = (int) (290 - mActionIndicators[i].mActiveTime * 200);
					if (alpha > 255) alpha = 255;
					else if (alpha < 0) alpha = 0;
					mFadePaint.setAlpha(alpha);
					// The source rectangle covers the whole bitmap and is scaled into
					// mIndicatorPosition, which is how pop and fade enlarge the label.
					pCanvas.drawBitmap(	mActionIndicators[i].mBitmap, 
										mActionIndicatorRect, 
										mActionIndicators[i].mIndicatorPosition, 
										mFadePaint);			
				} else {
					pCanvas.drawBitmap(	mActionIndicators[i].mBitmap, 
										mActionIndicatorRect, 
										mActionIndicators[i].mIndicatorPosition, 
										null);
				}
			}
		}
		
		// Message indicator
		if (mMessageIndicator.mIsActive) {
			pCanvas.drawBitmap(mMessageIndicator.mBitmap, mMessageIndicatorRect, mMessageIndicator.mIndicatorPosition, null);
		}
		
		// Draw item names on the ground if available
		for (Item item : GameWorld.world.mGameField.mDroppedItems) {
			final float textWidth = paintItemText.measureText(item.mName);
			final float x = item.mBitmapPositionOnDisplay.x + (item.mBitmap.getWidth() - textWidth) / 2f;
			final float y = item.mBitmapPositionOnDisplay.y + item.mBitmap.getHeight() + 7f * GameWorld.scaleDpi;

			pCanvas.drawText(item.mName, x, y, paintItemText);
		}
	}
	
	
	protected void displayNewAction(String pText, Paint pPaint, AliveObject pAliveGameObject, int pEffect) {
		displayNewAction(pText, pPaint, pAliveGameObject.mBitmapPositionOnDisplay, pAliveGameObject.mWidth, pEffect);
	}
	
	
	/**
	 * Takes the next slot in the ring whether or not it is still active. pPosition is stored as a
	 * reference, so later changes to that Point move the label.
	 */
	protected void displayNewAction(String pText, Paint pPaint, Point pPosition, int pWidth, int pEffect) {
		mActionIndicators[mCurrentActionIndicator].mIsActive = true;
		mActionIndicators[mCurrentActionIndicator].mActiveTime = 0;
		mActionIndicators[mCurrentActionIndicator].mPosition = pPosition;
		
		final float textWidth = pPaint.measureText(pText);
		// Centers the text in the bitmap, with the baseline at 24 scaled units, just above the
		// bottom of the 25-unit-high bitmap.
		final float x = (mActionIndicatorRect.width() - textWidth) / 2f;
		final float y = 24f * GameWorld.scaleDpi;
		// Centers the bitmap over the object. Example with scaleDpi 1: width 40 and bitmap 110
		// give an offset of 20 - 55 = -35.
		mActionIndicators[mCurrentActionIndicator].mOffset = pWidth / 2f - mActionIndicators[mCurrentActionIndicator].mBitmap.getWidth() / 2f;
		mActionIndicators[mCurrentActionIndicator].mEffect = pEffect;
		
		// The bitmap is reused, so it has to be cleared or the previous text would remain visible
		// beneath the new one.
		mActionIndicators[mCurrentActionIndicator].mCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);				
		mActionIndicators[mCurrentActionIndicator].mCanvas.drawText(pText, x, y, pPaint);
		
		mCurrentActionIndicator++;
		if (mCurrentActionIndicator == SIMULTANOUSLY_ACTION_INDICATORS_COUNT)
			mCurrentActionIndicator = 0;		
	}
	
	
	/**
	 * Only clears the active flags; the ring index keeps its position.
	 */
	protected void removeAllActionIndicators() {
		for (int i=0; i<SIMULTANOUSLY_ACTION_INDICATORS_COUNT; i++) {
			mActionIndicators[i].mIsActive = false;
		}
	}
	
	
	protected void displayNewMessage(Item pItem) {
		String newMessage;
		// Amounts above one are appended, so an item named "Arrow" with amount 5 reads "Arrow
		// (5)".
		if (pItem.mAmount > 1) {
			newMessage = new StringBuilder(String.valueOf(pItem.mName)).append(" (").append(pItem.mAmount).append(")").toString();
		} else {
			newMessage = pItem.mName;
		}
		displayNewMessage(newMessage);
	}

	
	/**
	 * Only one message slot exists; a new message replaces the current one and restarts its timer.
	 */
	protected void displayNewMessage(String pText) {
		mMessageIndicator.mIsActive = true;
		mMessageIndicator.mActiveTime = 0;
		
		mMessageIndicator.mCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		
		final float textWidth = GameWorld.mPaintBlackSmallText.measureText(pText);
		final float x = (mMessageIndicatorRect.width() - textWidth) / 2f;
		final float y = 13f * GameWorld.scaleDpi;
		
		// The box extends 10 scaled units beyond the text on each side; the inner box is inset by
		// one unit, so a one-unit rim of the first paint stays visible around it.
		mInnerMessageIndicatorBorderRect.left = x - 10 * GameWorld.scaleDpi;
		mInnerMessageIndicatorBorderRect.right = mInnerMessageIndicatorBorderRect.left + textWidth + 20 * GameWorld.scaleDpi;
		mInnerMessageIndicatorRect.left = mInnerMessageIndicatorBorderRect.left + 1 * GameWorld.scaleDpi;
		mInnerMessageIndicatorRect.right = mInnerMessageIndicatorBorderRect.right - 1 * GameWorld.scaleDpi;
		
		// Drawing order matters: outer box, then inner box on top, then text last so it stays
		// readable.
		mMessageIndicator.mCanvas.drawRoundRect(mInnerMessageIndicatorBorderRect, 6, 6, GameWorld.mPaintBlackLargeText);
		mMessageIndicator.mCanvas.drawRoundRect(mInnerMessageIndicatorRect, 5, 5, GameWorld.mPaintWhiteSmallText);
		mMessageIndicator.mCanvas.drawText(pText, x, y, GameWorld.mPaintBlackSmallText);
	}
	
	
	
	/** 
	 * Contains all the information for an indicator
	 */
	private class Indicator {

		/** Bitmap which is used as a buffer for the indicator image */
		protected Bitmap mBitmap;
		/** Original position where the indicator will appear. Independent of the indicator bitmap. */
		protected Point mPosition;		
		/** Position of the indicator on the display */
		protected RectF mIndicatorPosition;
		/** Is there an indicator displayed */
		protected boolean mIsActive;
		/** Time span the indicator is visible on the screen */
		protected double mActiveTime;
		/** Canvas from mBitmap which enables to draw on mBitmap */
		protected Canvas mCanvas;
		/** Horizontal offset which centers the bitmap over the object */ 
		protected float mOffset;
		/** How will the indicator be displayed on the screen */
		protected int mEffect;
		
		/**
		 * The bitmap matches the given rectangle exactly, so draw's source rectangle covers it
		 * with no cropping; ARGB_4444 keeps the transparency that the CLEAR fill relies on.
		 */
		public Indicator (Rect pIndicatorRect) {
			mIndicatorPosition = new RectF();			
			mBitmap = Bitmap.createBitmap(pIndicatorRect.width(), pIndicatorRect.height(), Bitmap.Config.ARGB_4444);
			mCanvas = new Canvas(mBitmap);
		}
	}
}
