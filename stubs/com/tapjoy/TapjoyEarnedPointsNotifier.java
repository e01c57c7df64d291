// Stand-in for Tapjoy's earned points notifier: the points earned since the last balance.
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
