package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Buttons which are used for battle items
 */
public class UsableButton {

	/**
	 * Unused here.
	 */
	protected static final int BUTTON_SPACES = 0;
	protected Point mPosition = new Point();
	protected Bitmap mBitmap;
	
	/**
	 * Holds only a name and is never read or written here.
	 */
	protected String mUsableItemNameMemory;
	
	protected ItemUsable mUsableItem;
	
	public UsableButton() {
		
		mBitmap = GameWorld.world.resources.loadBitmapFromResources( "Glass Button" );
	}
	
	protected void draw( Canvas pCanvas ) {
		
		pCanvas.drawBitmap( mBitmap, mPosition.x, mPosition.y, null );

		if( mUsableItem != null ) {
			
			// draw item on button
			pCanvas.drawBitmap( mUsableItem.mBitmap, mPosition.x + (8f * GameWorld.scaleDpi), mPosition.y + (8f * GameWorld.scaleDpi), null );

			// draw item amount
			pCanvas.drawText( Integer.toString( mUsableItem.mAmount ), mPosition.x + (3f * GameWorld.scaleDpi), mPosition.y + (11f * GameWorld.scaleDpi), GameWorld.mPaintWhiteBlackSmallText );
		}
	}

	/**
	 * adds a usable item to the button
	 */
	public void addUsableItem( ItemUsable pUsableItem, int pButton ) {
		
		// The item records which button it sits on. A value of -1 means none.
		mUsableItem = pUsableItem;
		mUsableItem.mInSlotableButton = pButton;
	}
	
	/**
	 * removes the put item from the button
	 */
	public void removeUsableItem() {

		// Throws if the button holds no item, so callers must check mUsableItem first.
		mUsableItem.mInSlotableButton = -1;
		mUsableItem = null;
	}
}
