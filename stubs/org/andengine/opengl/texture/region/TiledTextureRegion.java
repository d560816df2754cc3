package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TiledTextureRegion (stubs/): an image cut into columns x rows tiles. */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mTileWidth, mTileHeight;

	public TiledTextureRegion(final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		mTileWidth = (float) pWidth / pTileColumns;
		mTileHeight = (float) pHeight / pTileRows;
	}

	@Override
	public float getWidth() { return mTileWidth; }

	@Override
	public float getHeight() { return mTileHeight; }
}
