// Stand-in for the AndEngine GLES1 engine: loading a font does nothing, as nothing is uploaded.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFonts(final Font... pFonts) {
	}
}
