// Stand-in for the maker's framework object: only held by the activity, never used.
package com.dorrinex.lib.afw;

public class DorrinexFramework {
}
