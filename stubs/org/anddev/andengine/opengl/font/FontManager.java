// Stand-in for the AndEngine GLES1 engine: keeps the fonts it is asked to load.
package org.anddev.andengine.opengl.font;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FontManager {
	private final Set<Font> mFontsLoaded = Collections.synchronizedSet(new HashSet<Font>());

	public void loadFonts(final Font... pFonts) {
		Collections.addAll(mFontsLoaded, pFonts);
	}
}
