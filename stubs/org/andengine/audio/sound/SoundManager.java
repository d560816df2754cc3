package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager (stubs/): owns the SoundPool in the engine; a type only here. */
public class SoundManager {
}
