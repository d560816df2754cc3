/*
 * Plays the background music and two sound effects, and keeps their mute state in step with the
 * switches stored by GameData. The single instance is built when the class is first used, so
 * ResourcesManager.prepareManager must already have run. Every mute setter or toggle changes the
 * in-memory flag, applies it to the audio and then saves the opposite value as the on/off switch
 * through GameData.
 */
package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager
{

	private static Sound sWrongSound;
	private static Sound sHitSound;
	private static Music mMusic;

	/**
	 * Both flags start as muted and are overwritten in the constructor from the saved switches; a
	 * switch that is on means not muted.
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;

	// -----------------------------------
	// VARIABLES
	// -----------------------------------

	private static final SFXManager INSTANCE = new SFXManager();

	// Get the instance of the object
	public static SFXManager getInstance()
	{
		return INSTANCE;
	}

	public SFXManager()
	{

		// music
		MusicFactory.setAssetBasePath("sfx/");

		try
		{
			// On an IOException the error is only logged and the audio field stays null. The music
			// loops at volume 0.4.
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager
					.getInstance().engine.getMusicManager(),
					ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);
			mMusic.setVolume(0.4f);
		} catch (final IOException e)
		{
			Debug.e(e);
		}

		// Sound Loading
		final SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();

		SoundFactory.setAssetBasePath("sfx/");

		try
		{
			sWrongSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "wrong.ogg");
			sHitSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "hit.ogg");
		} catch (final IOException e)
		{
			Debug.e(e);
		}

		// Needs the Context that was passed to prepareManager. init loads the stored switches only
		// once.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		
		if (GameData.getInstance().getmMusicSwitch())
		{
			mMusicMuted = false;
		} else
		{
			mMusicMuted = true;
		}

		if (GameData.getInstance().getmSoundSwitch())
		{
			mSoundsMuted = false;
		} else
		{
			mSoundsMuted = true;
		}
	}
	
	// Sound manager
	// -----------------------------------

	private static void setVolumeForAllSounds(final float pVolume)
	{
		sWrongSound.setVolume(pVolume);
		sHitSound.setVolume(pVolume);
	}

	// ----- Controlling sounds status----

	public static boolean isSoundMuted()
	{
		return SFXManager.getInstance().mSoundsMuted;
	}

	// Turn all sounds on or off
	public static void setSoundMuted(final boolean pMuted)
	{
		SFXManager.getInstance().mSoundsMuted = pMuted;
		// Muting sets both effects to volume 0 and unmuting sets them to 1. The saved switch is
		// the inverse of the flag, so muted true stores the sound as off.
		setVolumeForAllSounds((SFXManager.getInstance().mSoundsMuted) ? 0 : 1);

		GameData.getInstance().setmSoundSwitch(!pMuted);
	}

	// Toggle all sounds
	public static boolean toggleSoundMuted()
	{
		// Flips the flag and returns its new value. For example, from false it becomes true, the
		// effects drop to volume 0 and the sound switch is saved as off.
		SFXManager.getInstance().mSoundsMuted = !SFXManager.getInstance().mSoundsMuted;
		setVolumeForAllSounds((SFXManager.getInstance().mSoundsMuted) ? 0 : 1);

		GameData.getInstance().setmSoundSwitch(!SFXManager.getInstance().mSoundsMuted);

		return SFXManager.getInstance().mSoundsMuted;
	}

	// Music manager
	// -----------------------------------

	// ---- Controlling music status-----

	public static boolean isMusicMuted()
	{
		return SFXManager.getInstance().mMusicMuted;
	}

	// Turn the music on or off
	public static void setMusicMuted(final boolean pMuted)
	{
		SFXManager.getInstance().mMusicMuted = pMuted;
		if (SFXManager.getInstance().mMusicMuted)
		{
			mMusic.pause();
		} else
		{
			mMusic.play();
		}

		GameData.getInstance().setmMusicSwitch(!pMuted);
	}

	// Toggle music on or off
	public static boolean toggleMusicMuted()
	{
		// Follows the same flow as toggleSoundMuted, but acts on the music player instead of the
		// effect volumes.
		SFXManager.getInstance().mMusicMuted = !SFXManager.getInstance().mMusicMuted;
		if (SFXManager.getInstance().mMusicMuted)
		{
			mMusic.pause();
		} else
		{
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!SFXManager.getInstance().mMusicMuted);

		return SFXManager.getInstance().mMusicMuted;
	}

	// Play music
	public static void playMusic()
	{
		// Starts playback regardless of the mute flag, unlike resumeMusic, which does nothing
		// while music is muted.
		mMusic.play();
	}

	// Pause music
	public static void pauseMusic()
	{
		mMusic.pause();
	}

	// Resume music
	public static void resumeMusic()
	{
		if (!isMusicMuted())
		{
			mMusic.resume();
		}
	}

	// ---- Volume manager ----------

	public static float getMusicVolume()
	{
		return mMusic.getVolume();
	}

	public static void setMusicVolume(final float pVolume)
	{
		mMusic.setVolume(pVolume);
	}

	// ----- Sound effects manager--------------------

	public static void playsWrongSound(final float pRate, final float pVolume)
	{
		playSound(sWrongSound, pRate, pVolume);
	}

	public static void playsHitSound(final float pRate, final float pVolume)
	{
		playSound(sHitSound, pRate, pVolume);
	}

	private static void playSound(final Sound pSound, final float pRate,
			final float pVolume)
	{
		if (!isSoundMuted())
		{
			// Rate and volume are set on the shared Sound object before playing, so they stay on
			// that effect until the next play or mute change. While sounds are muted, nothing is
			// played.
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}

}
