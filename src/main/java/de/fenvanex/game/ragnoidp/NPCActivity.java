/*
 * Shows the active NPC's dialog and turns marker phrases in the dialog text into visible buttons
 * or a text field. display() hides every control, then picks the text: the given action text, a
 * random NPC line, or the line at mTextProgress. A line holding [SHOW_STATS] or [SHOW_BAG] opens
 * that screen through the game activity and moves on to the next line; any other line is matched
 * against the known phrases before it is rendered as HTML. Touches step through the lines unless a
 * control is showing, and past the last line they close the dialog and clear
 * GameWorld.world.mActiveNPC. Each button handler calls an NPC method and passes the text it
 * returns back into display().
 */
package de.fenvanex.game.ragnoidp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class NPCActivity extends Activity {
	/**
	 * Text being prepared for display. Each matched phrase is cut out of it before it is rendered.
	 */
	private String mCurrentDialogText;
	/**
	 * Index into the active NPC's mText. It persists between display() calls, and NPCs with random
	 * text overwrite it on each pick.
	 */
	private int mTextProgress;
	/**
	 * Set once any phrase shows a control. While it is set, touches no longer advance the dialog,
	 * so the player has to use a button.
	 */
	private boolean mActionMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.npc_dialog);
		// mTextProgress is still the int default 0 here, so the first line of mText is shown.
		display(null);
	}

	/**
	 * A non-null pActionText is shown in place of an NPC line; the button handlers use this to
	 * show the text their action returns.
	 */
	private void display(String pActionText) {
		mActionMode = false;
		TextView npcNameView = (TextView) findViewById(R.id.npc_dialog_name);
		TextView talkTextView = (TextView) findViewById(R.id.npc_dialog_text);
		EditText editText = (EditText) findViewById(R.id.npc_enter_text);
		Button ok1Button = (Button) findViewById(R.id.npc_dialog_button_ok);
		Button ok2Button = (Button) findViewById(R.id.npc_dialog_button_ok2);
		Button noButton = (Button) findViewById(R.id.npc_dialog_button_no);

		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
				| InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
		// Every control is hidden first so none carries over from the previous text;
		// checkComponentVisibility reveals only those whose phrase appears.
		editText.setVisibility(View.GONE);
		ok1Button.setVisibility(View.GONE);
		ok2Button.setVisibility(View.GONE);
		noButton.setVisibility(View.GONE);

		mCurrentDialogText = null;
		if (pActionText != null) {
			mCurrentDialogText = pActionText;
		} else {
			// Random-text NPCs get any index in mText; nextInt throws if mText is empty.
			if (GameWorld.world.mActiveNPC.mIsRandomText) {
				mTextProgress = GameWorld.mRandom
						.nextInt(GameWorld.world.mActiveNPC.mText.length);
			}
			mCurrentDialogText = GameWorld.world.mActiveNPC.mText[mTextProgress];
		}
		// A marker line is never shown itself. The next screen is started from the game activity,
		// and the recursive display(null) shows the following line behind it.
		if (mCurrentDialogText.contains("[SHOW_STATS]")) {
			Intent intentStats = new Intent(this, PlayerStatsActivity.class);
			GameWorld.world.mGameActivity.startActivity(intentStats);
			mTextProgress++;
			display(null);
		} else if (mCurrentDialogText.contains("[SHOW_BAG]")) {
			Bundle bundle = new Bundle();
			bundle.putInt(GameActivity.SHOW_MODE, PlayerItemsView.MODE_BAG);
			Intent intentBag = new Intent(this, BagActivity.class);
			intentBag.putExtras(bundle);
			GameWorld.world.mGameActivity.startActivity(intentBag);
			mTextProgress++;
			display(null);
		} else {

			// The checks run in this order and every match is removed from the text. When several
			// phrases share ok1Button, the last match sets its label and listener: text holding
			// both "Heal me!" and "Reset" ends with a "Reset" button wired to the reset listener.
			checkComponentVisibility("Enter text", editText, null);
			checkComponentVisibility(" OK ", ok1Button,
					mNpcActionAddNameListener);

			checkComponentVisibility("Yes, do it!",
					ok1Button, mNpcOptionUpgradeListener);

			checkComponentVisibility("Heal me!",
					ok1Button, mNpcOptionHealListener);

			checkComponentVisibility("Here it is!",
					ok1Button, mNpcOptionTransformStonesListener);

			checkComponentVisibility("?x Gold Coins",
					ok1Button, mNpcOptionSmeltGoldCoinListener);

			checkComponentVisibility("100x Gold Nuggets",
					ok2Button, mNpcOptionSmeltGoldNuggetsListener);

			checkComponentVisibility("Insert Items ",
					ok1Button, mNpcOptionShowBagPutListener);

			checkComponentVisibility(" Take Items  ",
					ok2Button, mNpcOptionShowStorageTakeListener);

			checkComponentVisibility("Shop Baleeng",
					ok1Button, mNpcOptionShowShopBaleengListener);

			checkComponentVisibility("Shop Frewo",
					ok1Button, mNpcOptionShowShopFrewoListener);

			checkComponentVisibility("  No  ", noButton,
					mNpcActionNoListener);

			checkComponentVisibility("Nothing!", noButton,
					mNpcActionNoListener);

			checkComponentVisibility("No, not yet!",
					noButton, mNpcActionNoListener);

			checkComponentVisibility("Yes!",
					ok1Button, mNpcOptionGetRufusHammerListener);
			
			checkComponentVisibility("Of course!",
					ok1Button, mNpcOptionGetMacheteListener);

			checkComponentVisibility("Reset",
					ok1Button, mNpcOptionResetListener);

			checkComponentVisibility("Start",
					ok1Button, mNpcOptionStartQuestListener);

			checkComponentVisibility("Remove!",
					ok1Button, mNpcOptionUnslotListener);

			checkComponentVisibility("Create it!",
					ok1Button, mNpcOptionDemonsHandListener);

			// The name is substituted only after phrase matching, so a player name that contains a
			// phrase cannot create a button.
			if (mCurrentDialogText.contains("[PLAYER_NAME]")) {
				mCurrentDialogText = mCurrentDialogText.replace(
						"[PLAYER_NAME]", GameWorld.world.mPlayer.mPlayerName);
			}

			// Underscores become spaces only after matching, so phrases must appear in the NPC
			// text with literal spaces to be found.
			mCurrentDialogText = mCurrentDialogText.replace("_", " ");

			// The text is parsed as HTML, so tags inside NPC lines render as formatting.
			talkTextView.setText(Html.fromHtml(mCurrentDialogText),
					TextView.BufferType.SPANNABLE);

			npcNameView.setText(GameWorld.world.mActiveNPC.mName);
		}
	}

	/**
	 * Shows pComponent when pAction occurs in the current text, then strips every occurrence of
	 * pAction. The label and listener are set only when the class is exactly Button; an EditText
	 * is only made visible.
	 */
	private void checkComponentVisibility(String pAction,
			View pComponent, View.OnClickListener pListener) {
		if (mCurrentDialogText.contains(pAction)) {
			mActionMode = true;
			if (pComponent.getClass().equals(Button.class)) {
				Button button = (Button) pComponent;
				button.setText(pAction);
				button.setOnClickListener(pListener);
			}
			pComponent.setVisibility(View.VISIBLE);
			mCurrentDialogText = mCurrentDialogText.replace(pAction, "");
		}
	}

	/**
	 * Handles only ACTION_DOWN and always returns true, so every touch is consumed. A random-text
	 * NPC closes after one touch. A sequential NPC advances while a next line exists: with 3
	 * lines, progress 1 moves to 2, and at progress 2 the check 3 > 3 fails and the dialog closes.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (!mActionMode) {
				if (GameWorld.world.mActiveNPC != null) {
					if (GameWorld.world.mActiveNPC.mIsRandomText) {
						finish();
						GameWorld.world.mActiveNPC = null;
					} else {
						if (GameWorld.world.mActiveNPC.mText.length > mTextProgress + 1) {
							mTextProgress++;
							display(null);
						} else {
							finish();
							GameWorld.world.mActiveNPC = null;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Opens the bag screen in bag-to-storage mode through the game activity; the calling listener
	 * then finishes this dialog.
	 */
	private void showBagPut() {
		Bundle bundle = new Bundle();
		bundle.putInt(GameActivity.SHOW_MODE, PlayerItemsView.MODE_BAG_TO_STORAGE);
		Intent intentBag = new Intent(this, BagActivity.class);
		intentBag.putExtras(bundle);
		GameWorld.world.mGameActivity.startActivity(intentBag);
	}

	private void showStorageTake() {
		Bundle bundle = new Bundle();
		bundle.putInt(GameActivity.SHOW_MODE, PlayerItemsView.MODE_STORAGE_TO_BAG);
		Intent intentBag = new Intent(this, BagActivity.class);
		intentBag.putExtras(bundle);
		GameWorld.world.mGameActivity.startActivity(intentBag);
	}

	/**
	 * Each shop is chosen by the SHOW_MODE value that NPCShopActivity reads on creation.
	 */
	private void showShopBaleeng() {
		Bundle bundle = new Bundle();
		bundle.putInt(GameActivity.SHOW_MODE, NPCShopActivity.MODE_SHOP_BALEENG);
		Intent intentBag = new Intent(this, NPCShopActivity.class);
		intentBag.putExtras(bundle);
		GameWorld.world.mGameActivity.startActivity(intentBag);
	}

	private void showShopFrewo() {
		Bundle bundle = new Bundle();
		bundle.putInt(GameActivity.SHOW_MODE, NPCShopActivity.MODE_SHOP_FREWO);
		Intent intentBag = new Intent(this, NPCShopActivity.class);
		intentBag.putExtras(bundle);
		GameWorld.world.mGameActivity.startActivity(intentBag);
	}

	/**
	 * The NPC's upgrade result is shown first. The player's properties are then recalculated and
	 * the game is saved.
	 */
	public View.OnClickListener mNpcOptionUpgradeListener = new View.OnClickListener() {
		public void onClick(View v) {
			display(GameWorld.world.mActiveNPC.upgradeWeapon(GameWorld.world.mPlayer.mWeapon));
			GameWorld.world.mPlayer.calculateProperties();
			GameWorld.world.mGameActivity.saveGame(false);
		}
	};

	public View.OnClickListener mNpcOptionHealListener = new View.OnClickListener() {
		public void onClick(View v) {
			display(GameWorld.world.mActiveNPC.healPlayer());
			GameWorld.world.mPlayer.calculateProperties();
		}
	};

	public View.OnClickListener mNpcOptionTransformStonesListener = new View.OnClickListener() {
		public void onClick(View v) {
			display(GameWorld.world.mActiveNPC.transformStones());
		}
	};

	public View.OnClickListener mNpcActionNoListener = new View.OnClickListener() {
		public void onClick(View v) {
			display("Ok, come back later!");
		}
	};

	/**
	 * The entered text is stored as the player name unchanged. The reply uses [PLAYER_NAME] so the
	 * new name is shown at once.
	 */
	public View.OnClickListener mNpcActionAddNameListener = new View.OnClickListener() {
		public void onClick(View v) {
			EditText editText = (EditText) findViewById(R.id.npc_enter_text);
			GameWorld.world.mPlayer.mPlayerName = editText.getText()
					.toString();
			GameWorld.world.mPlayer.mIsInitialized = false;
			display("Yeah right ... [PLAYER_NAME]");
		}
	};
	public View.OnClickListener mNpcOptionSmeltGoldCoinListener = new View.OnClickListener() {
		public void onClick(View v) {
			display(GameWorld.world.mActiveNPC.smeltGoldCoins());
		}
	};

	public View.OnClickListener mNpcOptionSmeltGoldNuggetsListener = new View.OnClickListener() {
		public void onClick(View v) {
			display(GameWorld.world.mActiveNPC.smeltGoldNuggets());
		}
	};

	/**
	 * These four listeners start the next screen and then close this dialog.
	 */
	public View.OnClickListener mNpcOptionShowBagPutListener = new View.OnClickListener() {
		public void onClick(View v) {
			showBagPut();
			finish();
		}
	};

	public View.OnClickListener mNpcOptionShowStorageTakeListener = new View.OnClickListener() {
		public void onClick(View v) {
			showStorageTake();
			finish();
		}
	};

	public View.OnClickListener mNpcOptionShowShopBaleengListener = new View.OnClickListener() {
		public void onClick(View v) {
			showShopBaleeng();
			finish();
		}
	};

	public View.OnClickListener mNpcOptionShowShopFrewoListener = new View.OnClickListener() {
		public void onClick(View v) {
			showShopFrewo();
			finish();
		}
	};

	public View.OnClickListener mNpcOptionGetRufusHammerListener = new View.OnClickListener() {
		public void onClick(View v) {
			display(GameWorld.world.mActiveNPC.getRufusHammer());
		}
	};
	public View.OnClickListener mNpcOptionGetMacheteListener = new View.OnClickListener() {
		public void onClick(View v) {
			display(GameWorld.world.mActiveNPC.getMachete());
		}
	};
	public View.OnClickListener mNpcOptionResetListener = new View.OnClickListener() {
		public void onClick(View v) {
			display(GameWorld.world.mActiveNPC.resetStats());
		}
	};
	/**
	 * Only acts for the NPC named "Hurt Popo". Putting a 0 entry in the progress map is what lets
	 * Quests.doQuest count kills for this task, against a 120 second timer. For any other NPC,
	 * nothing visible changes.
	 */
	public View.OnClickListener mNpcOptionStartQuestListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (GameWorld.world.mActiveNPC.mName.equals("Hurt Popo")) {
				GameWorld.world.mPlayer.quests.progress.put(Quests.TASK_KILL_20_POPOS_IN_120_SECONDS, 0f);
				GameWorld.world.mPlayer.quests.questTimer = 120.0;
				display("Now get them!!!");
			}
		}
	};
	public View.OnClickListener mNpcOptionUnslotListener = new View.OnClickListener() {
		public void onClick(View v) {
			display(GameWorld.world.mActiveNPC.unslot());
		}
	};
	
	public View.OnClickListener mNpcOptionDemonsHandListener = new View.OnClickListener() {
		public void onClick(View v) {
			display(GameWorld.world.mActiveNPC.createDemonsHand());
		}
	};

}
