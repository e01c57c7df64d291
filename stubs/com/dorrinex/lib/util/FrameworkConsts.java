// Stand-in for the maker's framework constants: the server architecture given to DorrinexBase.
package com.dorrinex.lib.util;

public final class FrameworkConsts {
	public enum FWArchitecture { PROD_DEBUG }
}
