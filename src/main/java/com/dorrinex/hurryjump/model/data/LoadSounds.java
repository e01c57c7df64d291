/*
 * Loads the game's music and sound effects from the "sfx/" asset folder into public static fields
 * that any code can read once load has run with the activity. Before load runs, every field is
 * null. Music and sounds are loaded in two separate try blocks, so a failed music file does not
 * stop the sounds from loading. The isMuted flag is changed only by mute and unMute, and load
 * never reads it.
 */
package com.dorrinex.hurryjump.model.data;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LoadSounds
{
	public static Sound gameOver;
	public static Sound tirCanon;
	public static Sound jetpack;
	public static Sound grappin;
	public static Sound explosion;
	public static Sound planchecasse;
	public static Sound launch;
	public static Sound launchSound;
	public static Sound persobooste;
	public static Sound itemspecial;
	public static Sound tirSurchauffe;
	public static Sound ohno;

	public static Sound parachute;
	public static Sound timelapse;
	public static Sound bumper;

	public static Sound mort;
	public static Music introMusic;
	public static Music inGameMusic;
	public static Sound coinSound;
	public static Sound click;

	public static Sound rebond;
	/**
	 * Starts false. Only mute and unMute change it.
	 */
	public static boolean isMuted;

	public static void load(BaseGameActivity context)
	{

		// The base path has to be set before the create calls, because each asset name below is
		// resolved under it.
		MusicFactory.setAssetBasePath("sfx/");
		try
		{
			inGameMusic = MusicFactory.createMusicFromAsset(context.getMusicManager(), context, "ingame.ogg");
			introMusic = MusicFactory.createMusicFromAsset(context.getMusicManager(), context, "intro.ogg");

			// Both tracks start at volume 0 and loop. Nothing in this class raises the volume.
			introMusic.setVolume(0);
			inGameMusic.setVolume(0);
			inGameMusic.setLooping(true);
			introMusic.setLooping(true);

		}
		catch (IOException e1)
		{
			// An IOException skips the rest of this block. For example, if "ingame.ogg" fails,
			// introMusic also stays null, and the looping settings are never applied.
			e1.printStackTrace();
		}
		SoundFactory.setAssetBasePath("sfx/");
		// The sounds load one after another in a single try block. If one file throws, every later
		// field stays null. For example, if "Canon.ogg" fails, gameOver is loaded but
		// tirSurchauffe through itemspecial are not.
		try
		{

			gameOver = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "gameover.ogg");
			tirCanon = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "Canon.ogg");
			tirSurchauffe = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "surchauffe.ogg");
			grappin = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "grappin.ogg");
			jetpack = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "jetpack.ogg");
			explosion = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "explosion.ogg");
			parachute = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "parachute.ogg");
			timelapse = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "timelapse.ogg");
			planchecasse = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "planchecasse.ogg");
			launch = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "launch.ogg");
			mort = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "mortperso.ogg");
			coinSound = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "piece.ogg");
			launchSound = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "launchSound.ogg");
			click = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "click.ogg");
			ohno = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "ohno.ogg");
			persobooste = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "persobooste.ogg");

			bumper = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "bumper.ogg");

			rebond = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "rebonds.ogg");
			// rebond is set to 0.2 right after it is created. The other sounds keep their default
			// volume.
			rebond.setVolume(0.2f);

			itemspecial = SoundFactory.createSoundFromAsset(context.getSoundManager(), context, "itemspecial.ogg");

		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Only sets the flag. It does not stop or change the volume of any Sound or Music loaded here.
	 */
	public static void mute()
	{
		isMuted = true;
	}

	public static void unMute()
	{
		isMuted = false;
	}
}
