package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture (stubs/). */
public interface ITexture {
	void load();
}
