package org.andengine.extension.tmx;

/** Stand-in for AndEngine's TMXTiledMap (stubs/): a loaded TMX map; the game only declares a field of this type. */
public class TMXTiledMap {
}
