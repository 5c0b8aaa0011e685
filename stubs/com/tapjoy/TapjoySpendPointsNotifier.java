// Stand-in for the Tapjoy offer service's SDK (not rebuilt here): see TapjoyConnect.
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
