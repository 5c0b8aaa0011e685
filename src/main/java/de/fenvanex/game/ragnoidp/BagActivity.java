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

        // mode 0: common items, 1: accessories, 2: storage
        if (mode == 0) {
            bagView = new PlayerItemsView(this, GameWorld.world.mPlayer.mBag, 0);
        } else if (mode == 1) {
            bagView = new PlayerItemsView(this, GameWorld.world.mPlayer.mBag, 1);
        } else if (mode == 2) {
            bagView = new PlayerItemsView(this, GameWorld.world.mPlayer.mStorage, 2);
        }

        // A mode other than 0, 1 or 2 leaves bagView null.
        setContentView(bagView);
        // Published globally so game code can reach the open item view.
        GameWorld.world.mCurrentBagView = bagView;
    }

    @Override
    protected void onResume() {
        bagView.invalidate();
        // Forces a re-sort, since items may have changed while this screen was hidden.
        bagView.mSortItems = true;
        super.onResume();
    }

}
