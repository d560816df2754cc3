package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager (stubs/): tracks the game's music in the engine; a type only here. */
public class MusicManager {
}
