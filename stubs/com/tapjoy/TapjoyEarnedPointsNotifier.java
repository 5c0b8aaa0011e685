// Stand-in for the Tapjoy offer service's SDK (not rebuilt here): see TapjoyConnect.
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
