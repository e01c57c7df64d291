// Stand-in for the AndEngine GLES1 engine: a font of a given size; text is measured by an estimate (0.6 x size per character), not rendered.
package org.anddev.andengine.opengl.font;

public class Font {
	private final float mSize;

	public Font(final float pSize) {
		mSize = pSize;
	}

	public float getSize() {
		return mSize;
	}

	public int getLineHeight() {
		return Math.round(mSize);
	}

	public int getStringWidth(final String pText) {
		return Math.round(pText.length() * mSize * 0.6f);
	}
}
