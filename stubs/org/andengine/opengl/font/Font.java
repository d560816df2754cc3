package org.andengine.opengl.font;

import android.graphics.Typeface;

/** Stand-in for AndEngine's Font (stubs/): nothing is drawn, so no glyphs are made from the typeface. */
public class Font {
	public Font(final Typeface pTypeface, final float pSize) {
	}

	/** The engine uploads the glyph texture here; this stand-in has none. */
	public void load() {
	}
}
