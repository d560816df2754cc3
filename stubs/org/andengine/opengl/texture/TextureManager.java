package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager (stubs/): loads textures to the GPU in the engine; a type only here. */
public class TextureManager {
}
