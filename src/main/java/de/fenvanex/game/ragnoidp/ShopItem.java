/*
 * Plain record of one shop offer: item name, description, units per purchase, price, and the
 * currency item's name.
 */
package de.fenvanex.game.ragnoidp;

class ShopItem {

	public int mId;
	public String mName;
	public String mInfo;
	public int mAmount;
	public int mPrice;
	public String mCurrency;
	
	public ShopItem( int pId, String pName, String pInfo,
			int pAmount, int pPrice, String pCurrency ) {
		
		mId = pId;
		mName = pName;
		mInfo = pInfo;
		mAmount = pAmount;
		mPrice = pPrice;
		mCurrency = pCurrency;
	}

	@Override
	public String toString() {
		
		// Joins name and info with a pipe.
		return mName + "|" + mInfo;
	}
	
}
