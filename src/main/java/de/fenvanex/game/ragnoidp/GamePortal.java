/*
 * Sign-shaped game object that links to another field: it draws its bitmap with a text label over
 * it, and moveToField asks the world to load the stored destination field with the player at the
 * stored destination point.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GamePortal extends GameObject{

	private Point mDestinationPositionOnField;
	private String mDestinationFieldName;
	private String mSignText;
	/**
	 * Static, so every portal shares one Paint and each constructor rewrites the same settings on
	 * it.
	 */
	protected static final Paint mSignTextPaint=new Paint();
	private int mSignTextOffsetX;
	private int mSignTextOffsetY;
	
	public GamePortal(String pSignText, String pDestinationFieldName, Point pPortalPositionOnField, Point pDestinationPositionOnField, Bitmap pBitmap, boolean pFlat){
		super(GameField.PORTAL_SIGN,pPortalPositionOnField,pBitmap,GameObject.STATUS_NONE,pFlat);
		mDestinationPositionOnField=new Point();
		mSignText=pSignText;
		mDestinationFieldName=pDestinationFieldName;
		mDestinationPositionOnField.set(pDestinationPositionOnField);
		
		mSignTextPaint.setColor(Color.BLACK);
		mSignTextPaint.setTypeface(GameWorld.fontActionMan);
		mSignTextPaint.setTextSize(10*GameWorld.scaleDpi);
		mSignTextPaint.setShadowLayer(2, 1, 0, Color.WHITE);
		mSignTextPaint.setFakeBoldText(true);
		mSignTextPaint.setAntiAlias(true);
		// Centres the label over the bitmap. Example: width 80 and text width 40 give (80-40)/2 -
		// 1 = 19.
		mSignTextOffsetX=(int) ((mWidth-mSignTextPaint.measureText(mSignText))/2) - 1;//-1 for edging
		// Text baseline sits 23 dp below the bitmap's top edge.
		mSignTextOffsetY=Math.round(23*GameWorld.scaleDpi);
	}//end constructor
	
	@Override
	public void update(double pElapsedMillis){
		super.update(pElapsedMillis);
	}//end update
	
	@Override
	public void draw(Canvas pCanvas){
		super.draw(pCanvas);
		pCanvas.drawText(mSignText,mBitmapPositionOnDisplay.x+mSignTextOffsetX,mBitmapPositionOnDisplay.y+mSignTextOffsetY, mSignTextPaint);
	}//end draw()
	
	public void moveToField(){
		// Passes this portal's own destination Point object, not a copy.
		GameWorld.world.loadNewGameField(mDestinationFieldName, mDestinationPositionOnField);
	}//end moveToField()
	
}//end class
