/*
 * Hosts the game world view and ties it to the activity lifecycle. onCreate builds the world from
 * the saved game, writes a start backup and connects to Tapjoy. Resume and pause create and
 * destroy the game thread, and stop saves the game and stops the music. The options menu pauses
 * the world and opens stats, the bag or Tapjoy offers. Tapjoy points reported back are turned into
 * gold coins in the player's bag.
 */
package de.fenvanex.game.ragnoidp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyFullScreenAdNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

public class GameActivity extends Activity implements TapjoyNotifier, TapjoyEarnedPointsNotifier, TapjoySpendPointsNotifier, TapjoyFullScreenAdNotifier {

	public static final String SHOW_MODE = "item_view_mode";
	private boolean mIsMenuItemSelected;
	/**
	 * Starts true so the first resume asks Tapjoy for points; the earn-coins option sets it again,
	 * so returning from the offers asks once more.
	 */
	private boolean mVisitedTapjoyOffers = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// hide the title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		GameApplication gameAppl = (GameApplication) this.getApplication();
		// GameWorld.world is read right after this, so the constructor is relied on to set it;
		// loadGame may hand over null when no save file could be read.
		new GameWorld(this, gameAppl.loadGame());
		// The freshly loaded state is written to the start-backup file, the last fallback of
		// loadGame.
		saveGame(true);
		
		setContentView(GameWorld.world);
		
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
		
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}

	@Override
	protected void onStart() {
		// start sound maager, Choice sounds depending on actual map and start theme music
		GameWorld.world.mSound.playBackgroundMusic(GameWorld.world.mGameField.mFieldName);
		super.onStart();
	}

	@Override
	protected void onResume() {
		GameWorld.world.mDrawUsableButtons = true;
		super.onResume();

		// The game thread lives only between resume and pause; onPause destroys it.
		GameWorld.world.createGameThread();
		GameWorld.world.setInitialized(false);
		
		if (mVisitedTapjoyOffers) {
			TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
			mVisitedTapjoyOffers = false;
		}
	}

	@Override
	protected void onPause() {
		GameWorld.world.mDrawUsableButtons = false;
		super.onPause();

		GameWorld.world.destroyGameThread();
	}

	@Override
	protected void onStop() {
		saveGame(false);

		// stop music game theme
		GameWorld.world.mSound.stopBackgroundMusic();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Clears the shared world so the next onCreate builds a new one; nothing may read
		// GameWorld.world after this.
		GameWorld.world = null;
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		GameWorld.world.setInitialized(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.game_menu, menu);
		// The first menu entry is retitled with the player's name each time the menu is created.
		menu.getItem(0).setTitle(GameWorld.world.mPlayer.mPlayerName);
		return true;
	}
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// hide the usable buttons of shortcut slots
		GameWorld.world.mDrawUsableButtons = false;
		// Reset here so onOptionsMenuClosed can tell whether an option was picked.
		mIsMenuItemSelected = false;
		GameWorld.world.setPaused(true);
		return super.onMenuOpened(featureId, menu);
	}
	
	@Override
	public void onOptionsMenuClosed(Menu menu) {
		// we reach this point when the user hits MENU or BACK button,
		// but not if he chooses a menu option.
	    	if (!mIsMenuItemSelected) {
	    	    // When an option was picked the buttons stay hidden; onResume shows them again
	    	    // when this activity comes back to the front.
	    	    GameWorld.world.mDrawUsableButtons = true;
	    	}
		GameWorld.world.setPaused(false);
		super.onOptionsMenuClosed(menu);
	}

	public boolean onOptionsItemSelected(MenuItem pItem) {
		boolean result = true;
		mIsMenuItemSelected = true;
		switch (pItem.getItemId()) {
		case R.id.stats:
		    // Opening the stats clears the level-up flag.
		    GameWorld.world.mPlayer.mIsLvUp = false;
		    Intent intentStats = new Intent(GameActivity.this, PlayerStatsActivity.class);
		    startActivity(intentStats);
		    break;
		case R.id.earnCoins:
			mVisitedTapjoyOffers = true;
			TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(this);
			TapjoyConnect.getTapjoyConnectInstance().showOffers();
			break;
		case R.id.items:
			Bundle bundle = new Bundle();
			bundle.putInt(SHOW_MODE, PlayerItemsView.MODE_BAG);
			Intent intentBag = new Intent(GameActivity.this, BagActivity.class);
			intentBag.putExtras(bundle);
			startActivity(intentBag);
			break;
		default:
			result = super.onOptionsItemSelected(pItem);
		}
		return result;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// exit the application
			     new AlertDialog.Builder(this)
			            .setIcon(R.drawable.spook_die)
			            .setTitle(R.string.quit)
			            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			                public void onClick(DialogInterface pDialog, int pWhich) {
					    GameActivity.this.finish();
			                }

			            })
			            .setNegativeButton(R.string.no, null)
			            .show();
			// Returning true consumes the back key, so the activity only finishes through the
			// dialog's yes button; the no button just closes the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// ===================================
	// PERSISTENCE
	// ===================================

	protected void saveGame(boolean pIsStartBackup) {
		GameApplication gameAppl = (GameApplication) this.getApplication();
		gameAppl.saveGame(pIsStartBackup);
	}

	
	// ====================================
	// Tapjoy Points
	// ====================================
	
	private String getAdId(String pBase) {
		return pBase + "YOUR_AD_ID_SUFFIX";
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// A total of zero or less adds nothing. For 30 points, one Gold Coin item with amount 30
		// goes into the bag, where addItemToBag merges it into an existing stack if the item is
		// stackable. The same 30 points are then spent on Tapjoy.
		if (pointTotal > 0) {
			Item goldCoins = GameConfig.createItem("Gold Coin", null, GameObject.STATUS_BAGGED);
			goldCoins.mAmount = pointTotal;
			GameWorld.world.mPlayer.mBag.addItemToBag(goldCoins);
			GameWorld.world.mWorldIndicator.displayNewMessage(goldCoins);
			// -> set the job for user to collect the earned tap points and add to the pool
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal, this);
		}
	}
	
	// if get update points has failed  
	@Override
	public void getUpdatePointsFailed(String msg) {
	}

	// if colleted tap points are successfully transferred from tappoint account into the coins pool of the application 	
	@Override
	public void earnedTapPoints(int earnedAmount) {
	}

	// if tap points are successfully spent 
	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
	}

	//if tap points have not been spent  
	@Override
	public void getSpendPointsResponseFailed(String msg) {
	}
	
	// Full Screen Ad
	
	@Override
	public void getFullScreenAdResponse() {
		// Shows the full-screen ad requested by the earn-coins option once it has loaded.
		TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
	}

	@Override
	public void getFullScreenAdResponseFailed(int errorCode) {
	}
}
