package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager (stubs/): holds GL buffers in the engine; a type only here. */
public class VertexBufferObjectManager {
}
