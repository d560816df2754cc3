package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITiledTextureRegion (stubs/): its width and height are a tile's. */
public interface ITiledTextureRegion extends ITextureRegion {
}
