package org.andengine.opengl.font;

import android.graphics.Typeface;

/** Stand-in for AndEngine's Font (stubs/): a typeface at a size; no glyphs are made. */
public class Font {
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final Typeface pTypeface, final float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	/** The engine uploads the glyph texture here; this stand-in has none. */
	public void load() {
	}
}
