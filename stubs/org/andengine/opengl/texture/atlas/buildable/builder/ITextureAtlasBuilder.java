package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

/** Stand-in for AndEngine's ITextureAtlasBuilder (stubs/): places images inside an atlas. */
public interface ITextureAtlasBuilder<S, A> {
	void build(int pAtlasWidth, int pAtlasHeight, List<int[]> pSourceSizes) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
