/*
 * Shows a detail screen for the item last clicked in the current bag view, read from the shared
 * GameWorld.world state when the activity is created. updateItemInfo fills the title, the HTML
 * description, the picture and a category label, and shows a sell button for bagged items other
 * than the two gold items and Demon's Hand. The two click listeners close the screen; the sell
 * listener calls sell on the item first. If no item was clicked, the activity finishes at once.
 */
package de.fenvanex.game.ragnoidp;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemActivity extends Activity {

	private Item mItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once here, so a later change to mClickedItem does not change what this screen
		// shows.
		mItem = GameWorld.world.mCurrentBagView.mClickedItem;

		setContentView(R.layout.item_info);

		// Must follow setContentView, because every findViewById in updateItemInfo looks up views
		// in the layout inflated there.
		updateItemInfo();

		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	public void updateItemInfo() {
		if (mItem == null) {
			finish();
		} else {
			TextView name = (TextView) findViewById(R.id.iteminfo_name);
			// Comparing exact classes with equals matches ItemWeapon itself but not a subclass of
			// it, so only plain weapons get the refine prefix and slot count.
			if (mItem.getClass().equals(ItemWeapon.class)) {
				ItemWeapon weapon = (ItemWeapon) mItem;
				String nameText = "";
				if (weapon.mHardAtk != 0) {
					// Integer division gives the refine level: mHardAtk 12 yields "+2 ", while 3
					// yields "+0 " because the check above only skips exactly zero.
					int plus = weapon.mHardAtk / 5;
					nameText += "+" + plus + " ";
				}
				nameText = nameText + mItem.mName;
				int slots = 0;
				// Counts filled slots, and the count is shown against a fixed total of 7: two
				// filled slots on a weapon named Blade give "Blade [2/7]"; with none filled the
				// suffix is left off.
				for (int i = 0, len = weapon.mSlots.length; i < len; i++) {
					if (weapon.mSlots[i] != null) {
						slots++;
					}
				}
				if (slots > 0) {
					nameText += " [" + slots + "/7]";
				}
				name.setText(nameText);
			} else {
				name.setText(mItem.mName);
			}

			Button close = (Button) findViewById(R.id.iteminfo_close_button);
			close.setOnClickListener(mCloseItemInfoListener);

			TextView description = (TextView) findViewById(R.id.iteminfo_description);
			description.setText(Html.fromHtml(mItem.getDescription()), TextView.BufferType.SPANNABLE);

			ImageView imageView = (ImageView) findViewById(R.id.iteminfo_bitmap);
			imageView.setImageBitmap(mItem.mBitmap);

			TextView additional = (TextView) findViewById(R.id.iteminfo_additional);
			// Items of any other class skip all three branches and keep the text the layout gives
			// this view.
			if (mItem.getClass().equals(ItemWeapon.class) || mItem.getClass().equals(ItemAccessory.class)
					|| mItem.getClass().equals(ItemArmor.class)) {
				additional.setText(this.getString(R.string.ui_equippable));
			} else if (mItem.getClass().equals(ItemSlotable.class)) {
				additional.setText(this.getString(R.string.ui_slotable));
			} else if (mItem.getClass().equals(ItemUsable.class)) {
				additional.setText(this.getString(R.string.ui_usable));
			}

			Button sell = (Button) findViewById(R.id.iteminfo_sell);
			// The sell button is shown only for items still in the bag (STATUS_BAGGED) whose name
			// is not one of the three excluded ones; otherwise it keeps its layout visibility and
			// has no listener attached.
			if (!mItem.mName.equals("Gold Nuggets") && !mItem.mName.equals("Gold Coin")
					&& !mItem.mName.equals(ItemUsable.DEMONS_HAND) && mItem.mStatus == GameObject.STATUS_BAGGED) {
				// Sell item
				sell.setVisibility(View.VISIBLE);
				sell.setOnClickListener(mSellItemInfoListener);
				sell.setText("Sell (" + mItem.getItemValueTotal() + " GN)");
			}
		}
	}

	public View.OnClickListener mCloseItemInfoListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}

	};

	public View.OnClickListener mSellItemInfoListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The item is sold before the screen closes, so the info screen is never left showing
			// an item that is gone.
			mItem.sell();
			finish();
		}

	};

}
