package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITextureRegion (stubs/): an image's place in an atlas. */
public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
