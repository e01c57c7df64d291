// Stand-in for Tapjoy's featured app notifier: a featured ad ready to show, or a failure.
package com.tapjoy;

public interface TapjoyFeaturedAppNotifier {
	void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredApp);
	void getFeaturedAppResponseFailed(String error);
}
