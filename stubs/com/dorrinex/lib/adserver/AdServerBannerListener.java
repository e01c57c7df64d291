// Stand-in for the maker's ad-server banner listener: only declared by the activity.
package com.dorrinex.lib.adserver;

public interface AdServerBannerListener {
}
