/*
 * Keeps the game's sound, music and best-score settings in a private SharedPreferences file,
 * through a lazily created singleton. init reads the stored values into fields once. Each setter
 * updates its field and commits straight to storage through a shared static editor, so init must
 * run before any setter or saveBestScore.
 */
package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData
{
	
	public boolean isfulladshowed;
	public static final String MYPREFS = "GAME";
	public static SharedPreferences gamePreferences;
	public static SharedPreferences.Editor editor;
	private static final String SOUND_KEY = "soundKey";
	private static final String SOUND_SWITCH = "soundswitch";
	private static final String MUSIC_SWITCH = "musicswitch";
	private static final String BESTSCORE = "bestscore";
	private static GameData INSTANCE;
	private boolean mSoundEnabled;
	public int bestscore;
	
	
	
	private boolean mSoundSwitch = true;
	private boolean mMusicSwitch = true;
	
	public synchronized static GameData getInstance() 
	{
		if (INSTANCE == null)
		{
			INSTANCE = new GameData();
		}
		return INSTANCE;
	}
	
	/**
	 * Values load only on the first call, while the static preferences are still null; later calls
	 * change nothing, even with another Context. Missing keys default to true for the switches and
	 * 0 for the best score.
	 */
	public synchronized void init(final Context pContext) {
		if(gamePreferences == null){
			gamePreferences = pContext.getSharedPreferences(MYPREFS,Context.MODE_PRIVATE );
			editor = gamePreferences.edit();
			mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
			
			bestscore = gamePreferences.getInt(BESTSCORE, 0);
			mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
			mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
			isfulladshowed = false;
		}
	}

	public synchronized boolean isSoundMuted() {
		return this.mSoundEnabled;
	}
	
	public synchronized boolean getmSoundSwitch() {
		return this.mSoundSwitch;
	}
	
	public synchronized boolean getmMusicSwitch() {
		return this.mMusicSwitch;
	}
	
	public synchronized void setSoundMuted(boolean pEnableSound) {
		this.mSoundEnabled = pEnableSound;
		editor.putBoolean(SOUND_KEY,this.mSoundEnabled);
		editor.commit();
	}
	
	public synchronized void setmSoundSwitch(boolean sound)
	{
		this.mSoundSwitch = sound;
		editor.putBoolean(SOUND_SWITCH, this.mSoundSwitch);
		editor.commit();
	}
	
	public synchronized void setmMusicSwitch(boolean music)
	{
		this.mMusicSwitch = music;
		editor.putBoolean(MUSIC_SWITCH, this.mMusicSwitch);
		editor.commit();
	}
	
	/**
	 * Writes whatever bestscore holds at the time of the call, so callers set the public field
	 * first and then call this.
	 */
	public synchronized void saveBestScore()
	{
		editor.putInt(BESTSCORE, this.bestscore);
		editor.commit();
	}
	
	

	
}
