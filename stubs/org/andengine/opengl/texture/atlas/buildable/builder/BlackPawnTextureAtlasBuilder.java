package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (stubs/): a shelf placement, row after
 * row, with the border spacing, the spacing between images and the padding around each.
 */
public class BlackPawnTextureAtlasBuilder<S, A> implements ITextureAtlasBuilder<S, A> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}

	/**
	 * Images are placed in the order they were added, while AndEngine's builder sorts them by size
	 * and packs them into a tree.
	 */
	@Override
	public void build(final int pAtlasWidth, final int pAtlasHeight, final List<int[]> pSourceSizes) throws TextureAtlasBuilderException {
		int x = mBorderSpacing, y = mBorderSpacing, rowHeight = 0;
		for (final int[] size : pSourceSizes) {
			final int width = size[0] + 2 * mSourcePadding, height = size[1] + 2 * mSourcePadding;
			if (x + width > pAtlasWidth - mBorderSpacing) {
				x = mBorderSpacing;
				y += rowHeight + mSourceSpacing;
				rowHeight = 0;
			}
			if (x + width > pAtlasWidth - mBorderSpacing || y + height > pAtlasHeight - mBorderSpacing) {
				throw new TextureAtlasBuilderException("Could not place a " + size[0] + " x " + size[1] + " image in a " + pAtlasWidth + " x " + pAtlasHeight + " atlas.");
			}
			x += width + mSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
