package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Stand-in for AndEngine's BitmapTextureAtlas (stubs/): its size and whether it is loaded. */
public class BitmapTextureAtlas implements ITexture {
	protected final int mWidth, mHeight;
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * Marks the atlas loaded at once, while AndEngine hands it to the TextureManager for upload.
	 */
	@Override
	public void load() { mLoadedToHardware = true; }

	public void unload() { mLoadedToHardware = false; }

	public boolean isLoadedToHardware() { return mLoadedToHardware; }
}
