package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions (stubs/): filtering choices; nothing is sampled here. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
