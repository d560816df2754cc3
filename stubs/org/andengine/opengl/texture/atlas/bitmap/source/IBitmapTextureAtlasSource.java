package org.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource (stubs/): the image source type an atlas builder works on. */
public interface IBitmapTextureAtlasSource {
}
