// Stand-in for Tapjoy's featured app description.
package com.tapjoy;

public class TapjoyFeaturedAppObject {
	public String name;
	public String description;
}
