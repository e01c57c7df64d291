// Stand-in for the AndEngine GLES1 engine: a text box sized from its font (widest line x number of lines); draws nothing.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends RectangularShape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT, pText.length() - countNewLines(pText));
	}

	protected Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign,
			final int pCharactersMaximum) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		updateText(pText);
	}

	public String getText() {
		return mText;
	}

	/** Characters past the capacity (line breaks not counted) are cut off; the size follows the text. */
	protected void updateText(final String pText) {
		final StringBuilder text = new StringBuilder();
		int characters = 0;
		for (final char c : pText.toCharArray()) {
			if (c != '\n' && characters++ >= mCharactersMaximum)
				break;
			text.append(c);
		}
		mText = text.toString();
		final String[] lines = mText.split("\n", -1);
		int width = 0;
		for (final String line : lines)
			width = Math.max(width, mFont.getStringWidth(line));
		setSize(width, lines.length * mFont.getLineHeight());
		setBaseSize();
	}

	private static int countNewLines(final String pText) {
		int count = 0;
		for (final char c : pText.toCharArray())
			if (c == '\n')
				count++;
		return count;
	}
}
