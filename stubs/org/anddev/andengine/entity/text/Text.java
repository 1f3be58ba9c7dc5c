// Stand-in for AndEngine's Text: sized by its font over its lines. Nothing is drawn, so the
// alignment of the lines is not kept.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Shape {
	private final Font mFont;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		updateText(pText);
	}

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		this(pX, pY, pFont, pText);
	}

	public String getText() {
		return mText;
	}

	protected void updateText(final String pText) {
		mText = pText;
		final String[] lines = pText.split("\n");
		mWidth = 0;
		for (final String line : lines) {
			mWidth = Math.max(mWidth, mFont.getStringWidth(line));
		}
		mHeight = lines.length * mFont.getLineHeight();
	}
}
