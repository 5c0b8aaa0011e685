/*
 * Shows the player's level, HP, five raisable stats with their bonuses, the derived combat values
 * and the unspent stat points, all read from GameWorld.world.mPlayer. updateStats rewrites every
 * view. Each add button shows its point cost and is enabled only while that cost is affordable and
 * the stat is not yet 120. Every click handler calls the matching add method on the player and
 * then updateStats, so the labels and button states reflect the new totals.
 */
package de.fenvanex.game.ragnoidp;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class PlayerStatsActivity extends Activity {

	private static final String LEFT_PARENTHESIS = "(";
	private static final String PLUS = "+ ";
	private static final String PERCENT = " %";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats);

		updateStats();
		// The volume keys on this screen adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}

	public void updateStats() {
		// The points are read once per refresh, and all five buttons are checked against this same
		// value.
		int avaliableStatPoints = GameWorld.world.mPlayer.mStatPoints;

		TextView statTextLv = (TextView) findViewById(R.id.stat_text_lv);
		statTextLv.setText(Integer.toString(GameWorld.world.mPlayer.mLv));

		TextView statTextLvPercent = (TextView) findViewById(R.id.stat_text_lv_percent);
		// Only the opening parenthesis and one decimal are written here; 45.678 becomes "(45.7".
		// String.format uses the default locale, so the separator may be a comma.
		String percent = LEFT_PARENTHESIS
				+ String.format("%.1f", GameWorld.world.mPlayer.mLVpercent);
		statTextLvPercent.setText(percent);

		TextView statTextHpIs = (TextView) findViewById(R.id.stat_text_hpis);
		statTextHpIs.setText(Integer.toString(GameWorld.world.mPlayer.mHpIs));

		TextView statTextHpMax = (TextView) findViewById(R.id.stat_text_hpmax);
		statTextHpMax
				.setText("/ " + Integer.toString(GameWorld.world.mPlayer.mHpMax));

		TextView statTextStr = (TextView) findViewById(R.id.stat_text_str);
		statTextStr.setText(Integer.toString(GameWorld.world.mPlayer.mStr));

		TextView statTextStrBonus = (TextView) findViewById(R.id.stat_text_str_bonus);
		statTextStrBonus.setText(PLUS
				+ Integer.toString(GameWorld.world.mPlayer.mStrBonus));

		Button addStrButton = (Button) findViewById(R.id.stat_button_add_str);
		// Both the cost label and the enabled state come from configureButton. The listener is
		// attached again on every refresh.
		configureButton(addStrButton, GameWorld.world.mPlayer.mStr, avaliableStatPoints);
		addStrButton.setOnClickListener(mStrListener);

		TextView statTextAttack = (TextView) findViewById(R.id.stat_text_attack);
		statTextAttack.setText(Integer.toString(GameWorld.world.mPlayer.mAtkMax));

		TextView statTextAttackBonus = (TextView) findViewById(R.id.stat_text_attack_hard);
		statTextAttackBonus.setText(PLUS
				+ Integer.toString(GameWorld.world.mPlayer.mAtkHrd));

		TextView statTextVit = (TextView) findViewById(R.id.stat_text_vit);
		statTextVit.setText(Integer.toString(GameWorld.world.mPlayer.mVit));

		TextView statTextVitBonus = (TextView) findViewById(R.id.stat_text_vit_bonus);
		statTextVitBonus.setText(PLUS
				+ Integer.toString(GameWorld.world.mPlayer.mVitBonus));

		Button addVitButton = (Button) findViewById(R.id.stat_button_add_vit);
		configureButton(addVitButton, GameWorld.world.mPlayer.mVit, avaliableStatPoints);
		addVitButton.setOnClickListener(mVitListener);

		TextView statTextDefense = (TextView) findViewById(R.id.stat_text_defense);
		statTextDefense
				.setText(Integer.toString(GameWorld.world.mPlayer.mDefByVit));

		TextView statTextDefenseBonus = (TextView) findViewById(R.id.stat_text_defense_bonus);
		// The defense bonus is shown as a percentage, for example "+ 5 %".
		statTextDefenseBonus.setText(PLUS
				+ Integer
						.toString(GameWorld.world.mPlayer.mDefByPercent)
				+ PERCENT);

		TextView statTextAgi = (TextView) findViewById(R.id.stat_text_agi);
		statTextAgi.setText(Integer.toString(GameWorld.world.mPlayer.mAgi));

		TextView statTextAgiBonus = (TextView) findViewById(R.id.stat_text_agi_bonus);
		statTextAgiBonus.setText(PLUS
				+ Integer.toString(GameWorld.world.mPlayer.mAgiBonus));

		Button addAgiButton = (Button) findViewById(R.id.stat_button_add_agi);
		configureButton(addAgiButton, GameWorld.world.mPlayer.mAgi, avaliableStatPoints);
		addAgiButton.setOnClickListener(mAgiListener);

		TextView statTextDodge = (TextView) findViewById(R.id.stat_text_dodge);
		statTextDodge.setText(Integer.toString(GameWorld.world.mPlayer.mFlee));

		TextView statTextDex = (TextView) findViewById(R.id.stat_text_dex);
		statTextDex.setText(Integer.toString(GameWorld.world.mPlayer.mDex));

		TextView statTextDexBonus = (TextView) findViewById(R.id.stat_text_dex_bonus);
		statTextDexBonus.setText(PLUS
				+ Integer.toString(GameWorld.world.mPlayer.mDexBonus));

		Button addDexButton = (Button) findViewById(R.id.stat_button_add_dex);
		configureButton(addDexButton, GameWorld.world.mPlayer.mDex, avaliableStatPoints);
		addDexButton.setOnClickListener(mDexListener);

		TextView statTextHit = (TextView) findViewById(R.id.stat_text_hit);
		statTextHit.setText(Integer.toString(GameWorld.world.mPlayer.mHit));

		TextView statTextLuk = (TextView) findViewById(R.id.stat_text_luk);
		statTextLuk.setText(Integer.toString(GameWorld.world.mPlayer.mLuk));

		TextView statTextLukBonus = (TextView) findViewById(R.id.stat_text_luk_bonus);
		statTextLukBonus.setText(PLUS
				+ Integer.toString(GameWorld.world.mPlayer.mLukBonus));

		Button addLukButton = (Button) findViewById(R.id.stat_button_add_luk);
		configureButton(addLukButton, GameWorld.world.mPlayer.mLuk, avaliableStatPoints);
		addLukButton.setOnClickListener(mLukListener);

		TextView statTextCritical = (TextView) findViewById(R.id.stat_text_crit);
		statTextCritical
				.setText(Integer
						.toString(GameWorld.world.mPlayer.mCritRate)
						+ PERCENT);

		TextView statTextPoints = (TextView) findViewById(R.id.stat_text_points);
		statTextPoints
				.setText(Integer.toString(GameWorld.world.mPlayer.mStatPoints));

		TextView statTextAspd = (TextView) findViewById(R.id.stat_text_aspd);
		statTextAspd
				.setText(Integer.toString(GameWorld.world.mPlayer.mAspd));
	}

	/**
	 * The add methods change the player's values, and updateStats then redraws the whole screen,
	 * including which buttons stay enabled.
	 */
	public View.OnClickListener mStrListener = new View.OnClickListener() {
		public void onClick(View v) {
			GameWorld.world.mPlayer.addStr();
			updateStats();
		}
	};
	public View.OnClickListener mVitListener = new View.OnClickListener() {
		public void onClick(View v) {
			GameWorld.world.mPlayer.addVit();
			updateStats();
		}
	};
	public View.OnClickListener mAgiListener = new View.OnClickListener() {
		public void onClick(View v) {
			GameWorld.world.mPlayer.addAgi();
			updateStats();
		}
	};
	public View.OnClickListener mDexListener = new View.OnClickListener() {
		public void onClick(View v) {
			GameWorld.world.mPlayer.addDex();
			updateStats();
		}
	};
	public View.OnClickListener mLukListener = new View.OnClickListener() {
		public void onClick(View v) {
			GameWorld.world.mPlayer.addLuk();
			updateStats();
		}
	};

	/**
	 * The cost comes from Player.getStatPointCost for the stat's current value. A cost equal to
	 * the points stays enabled: a cost of 5 with 5 points is enabled, with 4 points it is
	 * disabled. A stat at exactly 120 is disabled whatever its cost.
	 */
	protected static final void configureButton(Button pButton, int pStat, int pPoints) {
		int pCost = Player.getStatPointCost(pStat);
		pButton.setText(Integer.toString(pCost));
		// 120 is the highest value a stat can reach
		if (pCost > pPoints || pStat == 120) {
			pButton.setEnabled(false);
		} else {
			pButton.setEnabled(true);
		}
	}
}
