/*
 * Lists one NPC's shop items, picked by the SHOW_MODE int extra that NPCActivity sets, and shows
 * them through ShopItemAdapter.
 */
package de.fenvanex.game.ragnoidp;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ListView;

public class NPCShopActivity extends ListActivity {
	
	public static final int MODE_SHOP_BALEENG = 0;
	public static final int MODE_SHOP_FREWO = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_list);	
		
		ListView lv = getListView();
		// Bundle.getInt returns 0 for a missing key, which selects Baleeng. Any mode other than 0
		// or 1 leaves sI null when it reaches the adapter.
		int mode = getIntent().getExtras().getInt(GameActivity.SHOW_MODE);
		ShopItem[] sI = null;
		if (mode==MODE_SHOP_BALEENG) {
			sI = GameConfig.getNpcShopItems("Merchant Baleeng");
		} else if (mode==MODE_SHOP_FREWO) {
			sI = GameConfig.getNpcShopItems("Frewo");
		}

		ShopItemAdapter adapter = new ShopItemAdapter(this, sI);		
		lv.setAdapter(adapter);			
	}
}
