// Stand-in for the Tapjoy offer service's SDK (not rebuilt here): see TapjoyConnect.
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
