/*
 * Holds one tile bitmap of the field grid and the display position GameField assigns it.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Bitmap;

class GameFieldCell{
	
	public Bitmap mCellBitmap;
	public Point mCellPositionOnDisplay;
	
	public GameFieldCell(Bitmap pBitmap){
		mCellBitmap=pBitmap;
		mCellPositionOnDisplay=new Point();
	}//end constructor
	
}//end class
