/*
 * Base for everything placed on a field: a ground point in field pixels, an optional bitmap with
 * its size, a status and a visibility flag. Each update turns the ground point into a screen
 * position using the current field offset, then adds the object to or removes it from the world's
 * draw-gravity collection as it crosses the screen edge, depending on its status. getGravityOrder
 * gives a numeric key from the bitmap's bottom edge on screen, or a fixed low value for flat
 * objects.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.Serializable;

public class GameObject implements Serializable{
	
	private static final long serialVersionUID=7664976994078976012L;
	
	protected static final int STATUS_NONE=0;
	protected static final int STATUS_DEAD=1;
	protected static final int STATUS_ALIVE=2;
	protected static final int STATUS_DROPPED=3;
	protected static final int STATUS_BAGGED=4;
	protected static final int STATUS_EQUIPED=5;
	
	protected static final int INVISIBLE=0;
	protected static final int VISIBLE=1;
	
	protected Point mGroundPositionOnField;
	protected Point mBitmapPositionOnDisplay;
	protected String mName;
	/**
	 * Transient, so a deserialized object has a null bitmap until one is assigned again; width and
	 * height are kept.
	 */
	protected transient Bitmap mBitmap;
	protected int mWidth;
	protected int mHeight;
	protected int mVisibility;
	protected int mStatus;
	protected boolean mFlat;
	protected int mAdditionalWidth;
	protected int mAdditionalHeight;
	
	/**
	 * Does not set the ground position; with a null bitmap, width and height stay 0.
	 */
	public GameObject(String pName, Bitmap pBitmap, int pStatus){
		mGroundPositionOnField=new Point();
		mBitmapPositionOnDisplay=new Point();
		mVisibility=INVISIBLE;
		mStatus=STATUS_NONE;
		
		mName=pName;
		if(pBitmap!=null){
			mBitmap=pBitmap;
			mWidth=mBitmap.getWidth();
			mHeight=mBitmap.getHeight();
		}//end if bitmap
		mStatus=pStatus;
	}//end constructor

	public GameObject(String pName,Point pGroundPositionOnField, Bitmap pBitmap, int pStatus){
		mGroundPositionOnField=new Point();
		mBitmapPositionOnDisplay=new Point();
		mVisibility=INVISIBLE;
		mStatus=STATUS_NONE;
		
		mName=pName;
		mGroundPositionOnField.set(pGroundPositionOnField);//deep copy
		if(pBitmap!=null){
			mBitmap=pBitmap;
			mWidth=mBitmap.getWidth();
			mHeight=mBitmap.getHeight();
		}//end if bitmap
		mStatus=pStatus;
	}//end constructor
	
	public GameObject(String pName,Point pGroundPositionOnField, Bitmap pBitmap, int pStatus, boolean pFlat){
		mGroundPositionOnField=new Point();
		mBitmapPositionOnDisplay=new Point();
		mVisibility=INVISIBLE;
		mStatus=STATUS_NONE;
		
		mName=pName;
		mGroundPositionOnField.set(pGroundPositionOnField);//deep copy
		if(pBitmap!=null){
			mBitmap=pBitmap;
			mWidth=mBitmap.getWidth();
			mHeight=mBitmap.getHeight();
		}//end if bitmap
		mStatus=pStatus;
		mFlat=pFlat;
	}//end constructor
	
	public void update(double pElapsedMillis){
		calcDisplayPosition();
	}//end update
	
	public void draw(Canvas pCanvas){
		pCanvas.drawBitmap(mBitmap, mBitmapPositionOnDisplay.x, mBitmapPositionOnDisplay.y, null);
	}//end draw
	
	protected void calcDisplayPosition(){
		// Anchors the bitmap so the ground point sits at its horizontal centre and 90% down its
		// height. Example: ground (100,200), field offset (-50,0), size 40x60 gives x = 100-50-20
		// = 30 and y = 200+0-54 = 146.
		mBitmapPositionOnDisplay.x = mGroundPositionOnField.x + GameWorld.world.mGameField.mFieldPositionOnDisplay.x - mWidth *0.5f;
		mBitmapPositionOnDisplay.y = mGroundPositionOnField.y + GameWorld.world.mGameField.mFieldPositionOnDisplay.y - mHeight *0.9f;
		// The bitmap still counts as on screen when it hangs off the left or top edge by up to its
		// full width or height.
		if(mBitmapPositionOnDisplay.x <= GameWorld.world.getWidth()
				&& mBitmapPositionOnDisplay.x >= (mWidth * -1 )
				&& mBitmapPositionOnDisplay.y <= GameWorld.world.getHeight()
				&& mBitmapPositionOnDisplay.y >= (mHeight * -1 ) ){
			// Added only on the change from INVISIBLE, so repeated updates do not add it twice;
			// DEAD, BAGGED or EQUIPED objects coming on screen are not added.
			if(mVisibility==INVISIBLE && (mStatus==STATUS_NONE||mStatus==STATUS_ALIVE||mStatus==STATUS_DROPPED)){
				GameWorld.world.mDrawGravity.addGameObject(this);
				mVisibility=VISIBLE;
			}//end if visible
		} else if(mVisibility==VISIBLE && (mStatus==STATUS_NONE||mStatus==STATUS_DEAD||mStatus==STATUS_BAGGED||mStatus==STATUS_EQUIPED)){
			GameWorld.world.mDrawGravity.removeGameObject(this);
			mVisibility=INVISIBLE;
		}//end if visible visible to invisible
	}//end calcDisplayPosition
	
	@Override
	public String toString() {
		return this.getClass().getSimpleName()+":"+mName+":"+mGroundPositionOnField;
	}//end toString
	
	protected int getGravityOrder(){
		// With the example above, a standing object gets 146 + 60 = 206; flat ones always get -10.
		return mFlat ? -10 : (int) mBitmapPositionOnDisplay.y + mHeight;
	}//end getGravityOrder
	
	/**
	 * Scales by scaleDpi before adding, and adds to the current size, so each call grows it again.
	 * Example: scaleDpi 1.5 and width 10 add 15.
	 */
	protected void setAdditionalSize(int width, int height){
		mAdditionalWidth=(int) (width * GameWorld.scaleDpi);
		mAdditionalHeight=(int) (height * GameWorld.scaleDpi);
		
		mWidth += mAdditionalWidth;
		mHeight += mAdditionalHeight;
		
	}//end setAdditionalSize
	
}//end class
