/*
 * Feeds the shop list: each row shows an offer's icon, its name with amount, its info, its price
 * and currency icon, plus a buy button. The button is enabled only when the player's bag holds
 * enough of the currency item. Buying goes through a yes/no dialog and then to the active NPC.
 */
package de.fenvanex.game.ragnoidp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ShopItemAdapter extends ArrayAdapter<ShopItem>{
    private final Context mContext;
    private final ShopItem[] mShopItems;
    
    public ShopItemAdapter(Context context, ShopItem[] pShopItems) {

        super(context, R.layout.shop_item, pShopItems);
        
        mContext = context;
        mShopItems = pShopItems;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.shop_item, parent, false);

        ImageView itemIcon = (ImageView) rowView.findViewById(R.id.item_icon);
        itemIcon.setImageBitmap( GameWorld.world.resources.loadBitmapFromResources( mShopItems[position].mName ));

        TextView itemName = (TextView) rowView.findViewById(R.id.item_name);
        
        // Amounts above one are prefixed, so amount 3 shows "3x " before the name; an amount of 1
        // or less shows the bare name.
        if( mShopItems[position].mAmount > 1 )
        	itemName.setText( Integer.toString( mShopItems[position].mAmount ) + "x " + mShopItems[position].mName );
        else
        	itemName.setText( mShopItems[position].mName );

        TextView itemInfo = (TextView) rowView.findViewById(R.id.item_info);
        itemInfo.setText( mShopItems[position].mInfo );

        TextView itemPrice = (TextView) rowView.findViewById(R.id.item_price);
        // The price is followed by "x" and then the currency icon, so a price of 50 reads "50x"
        // next to that icon.
        itemPrice.setText( Integer.toString( mShopItems[position].mPrice ) + "x" );
        
        ImageView itemCurrencyIcon = (ImageView) rowView.findViewById(R.id.item_currency_icon);
        itemCurrencyIcon.setImageBitmap( GameWorld.world.resources.loadBitmapFromResources( mShopItems[position].mCurrency ));

        Button buyButton = (Button) rowView.findViewById(R.id.item_buy_button);
        
        // The currency item is looked up by name in the player's bag. With a price of 50, holding
        // 49 disables the button while 50 or more enables it, and a null result also disables it.
        Item gold = GameWorld.world.mPlayer.mBag.hasItem( mShopItems[position].mCurrency );
        
        // is the player able to buy this item
        if( gold != null
        	&& gold.mAmount >= mShopItems[position].mPrice )
        	
        	buyButton.setEnabled( true );
        else
        	buyButton.setEnabled( false );
        
        buyButton.setOnClickListener( new View.OnClickListener() {
        	
        	// short temporary dialog box for buy confirmation
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder( ShopItemAdapter.this.getContext() )
				.setMessage( "Buy " + mShopItems[position].mName + "?")
				.setPositiveButton( R.string.yes, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface pDialog, int pWhich) {
						
						// After the NPC handles the purchase, notifyDataSetChanged rebuilds the
						// rows, so every buy button is checked again against the new currency
						// amount.
						GameWorld.world.mActiveNPC.buyItem( mShopItems[position] );
						
						notifyDataSetChanged();
					}
				})
				.setNegativeButton( R.string.no, null)
				.show();
			}
		});

        return rowView;
      }
}
