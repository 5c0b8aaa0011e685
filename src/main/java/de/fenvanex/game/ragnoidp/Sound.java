/*
 * Plays the game's sound effects and background music. Effects are preloaded into a SoundPool in
 * the constructor and reached by the class's int constants through a map from those constants to
 * pool ids. Background music uses one MediaPlayer at a time: every start stops and releases the
 * previous player before creating a new one. Field names and weapon names are mapped to a track or
 * effect by exact string comparison.
 */
package de.fenvanex.game.ragnoidp;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class Sound {
	
	private Context mContext;
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSounds;
	private MediaPlayer mMediaPlayer;
	
	protected static final int MUSIC_INTRO = 100;
	
	protected static final int LOOP_WATER = 101;
	protected static final int LOOP_ONE_LOVE = 102;
	protected static final int LOOP_A_WORLD_AWAY = 103;
	protected static final int LOOP_AMBIENT_SOUL = 104;
	protected static final int LOOP_CHRISTMAS_SPIRITS = 105;
	protected static final int LOOP_FAR_AWAY_PLACES = 106;
	protected static final int LOOP_GETTING_TO_SUCCESS = 107;
	protected static final int LOOP_IN_NATURE_AWAY = 108;
	protected static final int LOOP_NEVER_TOO_LATE = 109;
	protected static final int LOOP_SACRED_GROUND = 110;
	protected static final int LOOP_SECRET_GARDEN = 111;
	
	protected static final int HIT_DEFAULT = 1;
	protected static final int HIT_SWORD = 2;
	protected static final int HIT_CRIT = 3;
	protected static final int HIT_DUMB = 4;
	protected static final int HIT_VITA = 11;
	protected static final int HIT_POPO = 9;
	protected static final int HIT_MINU = 10;
	protected static final int HIT_FUNGY = 12;
	protected static final int HIT_SPOOK = 13;
	protected static final int HIT_SNAKE = 14;
	
	protected static final int DESTROY_ITEM = 50;
	protected static final int DROP_ITEM = 51;
	protected static final int BUY_SELL = 52;
	
	protected static final int DRINK_POTION = 60;
	protected static final int EQUIP = 61;
	
	protected static final int SPEED_UP = 62;
	protected static final int QUEST_COMPLETED = 63;
	protected static final int QUEST_FAILED = 64;
	protected static final int QUEST_PART_COMPLETED = 65;
	
	public Sound( Context pContext ) {
		
		mContext = pContext;
		// At most 10 effects can sound at once, all on the music stream.
		mSoundPool = new SoundPool( 10, AudioManager.STREAM_MUSIC, 0 );
		mSounds = new HashMap<Integer, Integer>();

		// sound effects
		addSound( pContext, HIT_DEFAULT, R.raw.hit_standard );
		addSound( pContext, HIT_SWORD, R.raw.hit_sword3 );
		addSound( pContext, HIT_CRIT, R.raw.critical_hit );
		addSound( pContext, HIT_DUMB, R.raw.hit_dumb );
		addSound( pContext, HIT_POPO, R.raw.hit_popo );
		addSound( pContext, HIT_MINU, R.raw.hit_minu );
		addSound( pContext, HIT_VITA, R.raw.hit_vita );
		addSound( pContext, HIT_FUNGY, R.raw.hit_fungy );
		addSound( pContext, HIT_SPOOK, R.raw.hit_spook );
		addSound( pContext, HIT_SNAKE, R.raw.hit_snake );
		addSound( pContext, DRINK_POTION, R.raw.potion );
		addSound( pContext, EQUIP, R.raw.equip );

		addSound( pContext, DESTROY_ITEM, R.raw.destroy_item );
		addSound( pContext, DROP_ITEM, R.raw.drop );
		addSound( pContext, BUY_SELL, R.raw.buy_sell );

		// effects
		addSound( pContext, SPEED_UP, R.raw.effect_speed_up );
	
		// quests
		addSound( pContext, QUEST_COMPLETED, R.raw.quest_completed );
		addSound( pContext, QUEST_FAILED, R.raw.quest_failed );
		addSound( pContext, QUEST_PART_COMPLETED, R.raw.quest_part_completed );
	}
	
	public void addSound( Context pContext, int pIndex, int pSound ) {
		
		// Stores the pool id returned by load under the game constant; loading a second sound
		// under the same constant replaces the earlier mapping.
		mSounds.put( pIndex, mSoundPool.load( pContext, pSound, 1 ));
	}
	
	public void playSound( int pId ) {
		
		// Plays once (loop 0) at 30% volume on both channels at normal rate. The id must have been
		// registered with addSound, otherwise the map returns null and unboxing it to int fails.
		mSoundPool.play( mSounds.get( pId ), 0.3f, 0.3f, 1, 0, 1.0f );
	}
	
	/**
	 * plays the weapon sound depending on the used weapon
	 */
	public void playSoundWeapon( String pWeaponName ) {
		
		// Names are compared exactly and case-sensitively. Any of the seven listed names gives
		// HIT_DUMB, and every other name, including unknown ones, gives HIT_SWORD.
		if( pWeaponName.equals( "Wooden Stick" ) ||
			pWeaponName.equals( "Fury Club" ) ||
			pWeaponName.equals( "Brutal Axe" ) ||
			pWeaponName.equals( "Golden Mace" ) ||
			pWeaponName.equals( "Hammer of Rufus" ) ||
			pWeaponName.equals( "Bone Crusher" ) ||
			pWeaponName.equals( "Snake Club" ))
			
			playSound( HIT_DUMB );
		else
			playSound( HIT_SWORD );
	}
	
	/**
	 * changes the background music depending on the field
	 */
	public void playBackgroundMusic( String pFieldName ) {
		
		// Coast Camp plays the intro once without looping, Green Oasis loops the water track, and
		// every other field gets a random looped track.
		if( pFieldName.equals( "Coast Camp" ))
			playBackgroundMusic( MUSIC_INTRO, false );
		else if( pFieldName.equals( "Green Oasis" ))
			playBackgroundMusic( LOOP_WATER, true );
		else
			playBackgroundMusicRandom();
	}
	
	/**
	 * starts a random background music 
	 */
	public void playBackgroundMusicRandom() {
		
		// takes a random background music
		int r = GameWorld.mRandom.nextInt( 10 ) + LOOP_ONE_LOVE;

		playBackgroundMusic( r, true );
	}
	
	public void playBackgroundMusic( int pTrack, boolean pLoop ) {

		// if something is still playing stop it first
		stopBackgroundMusic();

		// get track depending on given parameter
		int track = R.raw.background_music;

		// An id without a case, such as a sound-effect constant, keeps the default intro track.
		switch( pTrack ) {

		case MUSIC_INTRO:
			track = R.raw.background_music;
			break;

		case LOOP_WATER:
			track = R.raw.background_water;
			break;

		case LOOP_ONE_LOVE:
			track = R.raw.loop_one_love;
			break;
			
		case LOOP_A_WORLD_AWAY:
			track = R.raw.loop_a_world_away;
			break;
			
		case LOOP_AMBIENT_SOUL:
			track = R.raw.loop_ambient_soul;
			break;
			
		case LOOP_CHRISTMAS_SPIRITS:
			track = R.raw.loop_christmas_spirits;
			break;
			
		case LOOP_FAR_AWAY_PLACES:
			track = R.raw.loop_far_away_places;
			break;
			
		case LOOP_GETTING_TO_SUCCESS:
			track = R.raw.loop_getting_to_success;
			break;
			
		case LOOP_IN_NATURE_AWAY:
			track = R.raw.loop_in_nature_away;
			break;
			
		case LOOP_NEVER_TOO_LATE:
			track = R.raw.loop_never_too_late_to_learn;
			break;
			
		case LOOP_SACRED_GROUND:
			track = R.raw.loop_sacred_ground;
			break;
			
		case LOOP_SECRET_GARDEN:
			track = R.raw.loop_secret_garden;
			break;
		}

		// A fresh player is created on each call; its 20% volume keeps the music below the 30%
		// used for effects.
		mMediaPlayer = MediaPlayer.create( mContext, track );
		mMediaPlayer.setLooping( pLoop );
		mMediaPlayer.setVolume( 0.2f, 0.2f );
		mMediaPlayer.start();
	}

	public void stopBackgroundMusic() {

		if( mMediaPlayer != null ) {
			try {
				mMediaPlayer.stop();      
				mMediaPlayer.release();
			} finally {
				// Clearing the field in finally means that a failing stop or release still leaves
				// no released player behind for the next call.
				mMediaPlayer = null;
			}
		}
	}	
}
