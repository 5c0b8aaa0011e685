/*
 * Shows an item view chosen by the SHOW_MODE extra and registers it as the world's current bag
 * view. Two modes show the player's bag and one shows the storage.
 */
package de.fenvanex.game.ragnoidp;

import android.app.Activity;
import android.os.Bundle;

public class BagActivity extends Activity {

    private PlayerItemsView bagView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get current bundled data
        int mode = this.getIntent().getExtras().getInt(GameActivity.SHOW_MODE);

        if (mode == PlayerItemsView.MODE_BAG) {
            bagView = new PlayerItemsView(this, GameWorld.world.mPlayer.mBag, PlayerItemsView.MODE_BAG);
        } else if (mode == PlayerItemsView.MODE_BAG_TO_STORAGE) {
            bagView = new PlayerItemsView(this, GameWorld.world.mPlayer.mBag, PlayerItemsView.MODE_BAG_TO_STORAGE);
        } else if (mode == PlayerItemsView.MODE_STORAGE_TO_BAG) {
            bagView = new PlayerItemsView(this, GameWorld.world.mPlayer.mStorage, PlayerItemsView.MODE_STORAGE_TO_BAG);
        }

        // Any other mode leaves bagView null.
        setContentView(bagView);
        GameWorld.world.mCurrentBagView = bagView;
    }

    @Override
    protected void onResume() {
        bagView.invalidate();
        // Each resume redraws the view and asks it to sort its items again.
        bagView.mSortItems = true;
        super.onResume();
    }

}
