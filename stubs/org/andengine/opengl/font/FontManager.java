package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager (stubs/): keeps fonts on the GPU in the engine; a type only here. */
public class FontManager {
}
