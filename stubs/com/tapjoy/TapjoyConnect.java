// Stand-in for the Tapjoy offer service's SDK. The ad and offer service is not rebuilt: no offer
// ever pays out and no full-screen ad is ever available. It keeps a local point balance that
// starts at 0; only a test's own call of awardTapPoints raises it.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {

	public static final String CURRENCY_NAME = "Tap Points";
	/** Error code reported when no full-screen ad is available. */
	public static final int NO_AD_AVAILABLE = 1;

	private static TapjoyConnect instance;

	private int mPoints;
	private TapjoyEarnedPointsNotifier mEarnedPointsNotifier;

	/**
	 * The app id and key are ignored here, unlike the real SDK, which connects with them.
	 */
	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		mEarnedPointsNotifier = notifier;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, mPoints);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > mPoints) {
			notifier.getSpendPointsResponseFailed("Balance too low");
			return;
		}
		mPoints -= amount;
		notifier.getSpendPointsResponse(CURRENCY_NAME, mPoints);
	}

	/** Only a test calls this: no offer of the stand-in pays out. */
	public void awardTapPoints(int amount) {
		mPoints += amount;
		if (mEarnedPointsNotifier != null)
			mEarnedPointsNotifier.earnedTapPoints(amount);
	}

	public void getFullScreenAd(TapjoyFullScreenAdNotifier notifier) {
		notifier.getFullScreenAdResponseFailed(NO_AD_AVAILABLE);
	}

	public void showFullScreenAd() {
	}

	public void showOffers() {
	}
}
