/*
 * Saves and restores the player's state as one serialized SaveGame in private app files. Three
 * files are kept: the main save, a copy of it made after each successful normal save, and a start
 * backup written when the game starts. loadGame tries them in that order, so a corrupt or missing
 * main save falls back to the copy and then to the start backup. It returns null only when all
 * three fail.
 */
package de.fenvanex.game.ragnoidp;

import android.app.Application;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;

public class GameApplication extends Application {

    private static final String FILE_NAME = "svgm.dat";
    private static final String FILE_NAME_BACKUP = "svgmr.dat";
    private static final String FILE_NAME_START_BACKUP = "svgmsr.dat";

    protected void saveGame(boolean pIsStartBackup) {
	String fieldName = GameWorld.world.mGameField.mFieldName;
	String playerName = GameWorld.world.mPlayer.mPlayerName;
	Point position = GameWorld.world.mPlayer.mGroundPositionOnField;
	int playerExp = GameWorld.world.mPlayer.mExp;
	int playerHP = GameWorld.world.mPlayer.mHpIs;
	int playerStr = GameWorld.world.mPlayer.mStr;
	int playerVit = GameWorld.world.mPlayer.mVit;
	int playerAgi = GameWorld.world.mPlayer.mAgi;
	int playerDex = GameWorld.world.mPlayer.mDex;
	int playerLuk = GameWorld.world.mPlayer.mLuk;
	ItemWeapon playerWeapon = GameWorld.world.mPlayer.mWeapon;
	ItemAccessory playerAccessory = GameWorld.world.mPlayer.mAccessory;
	ItemArmor playerArmor = GameWorld.world.mPlayer.mArmor;
	Bag playerBag = GameWorld.world.mPlayer.mBag;
	Bag playerStorage = GameWorld.world.mPlayer.mStorage;

	SaveGame saveGame = new SaveGame(fieldName, playerName, position, playerExp, playerHP, playerStr, playerVit, playerAgi, playerDex, playerLuk, playerWeapon, playerAccessory, playerArmor, playerBag, playerStorage);

	// Any exception below clears this flag; the finally block copies the main save to the backup
	// file only when the flag stayed true and this was a normal save.
	boolean saved = true;

	try {
	    FileOutputStream fos;
	    if (pIsStartBackup) {
		fos = this.openFileOutput(FILE_NAME_START_BACKUP, MODE_PRIVATE);
	    } else {
		fos = this.openFileOutput(FILE_NAME, MODE_PRIVATE);
	    }
	    ObjectOutputStream os = new ObjectOutputStream(fos);
	    try {
		os.writeObject(saveGame);
	    } finally {
		// Closing in finally releases the file even when writeObject throws.
		os.close();
	    }
	} catch (FileNotFoundException e) {
	    saved = false;
	    e.printStackTrace();
	} catch (InvalidClassException e) {
	    saved = false;
	    e.printStackTrace();
	} catch (NotSerializableException e) {
	    saved = false;
	    e.printStackTrace();
	} catch (IOException e) {
	    saved = false;
	    e.printStackTrace();
	} catch (Exception e) {
	    saved = false;
	    e.printStackTrace();
	} finally {
	    if (saved && !pIsStartBackup) {
		copyFile(FILE_NAME, FILE_NAME_BACKUP);
	    }
	}
    }

    protected SaveGame loadGame() {
	SaveGame saveGame = this.load(FILE_NAME);
	if (saveGame == null) {
	    saveGame = this.load(FILE_NAME_BACKUP);
	}
	if (saveGame == null) {
	    saveGame = this.load(FILE_NAME_START_BACKUP);
	}
	return saveGame;
    }
    
    /**
     * Every failure, from a missing file to a class mismatch, yields null so loadGame can try the
     * next file; the try-with-resources closes the file stream.
     */
    private SaveGame load(String pFileName) {
	SaveGame saveGame;

	try (FileInputStream fis = this.openFileInput(pFileName)) {
	    ObjectInputStream is = new ObjectInputStream(fis);
	    saveGame = (SaveGame) is.readObject();
	    is.close();
	} catch (FileNotFoundException e) {
	    saveGame = null;
	    e.printStackTrace();
	} catch (StreamCorruptedException e) {
	    saveGame = null;
	    e.printStackTrace();
	} catch (ClassNotFoundException e) {
	    saveGame = null;
	    e.printStackTrace();
	} catch (IOException e) {
	    saveGame = null;
	    e.printStackTrace();
	} catch (Exception e) {
	    saveGame = null;
	    e.printStackTrace();
	}
	return saveGame;
    }

    static void copy(InputStream fis, OutputStream fos) {
	try {
	    // 0xFFFF is 65535 bytes per read; the loop copies until read returns -1 at the end of the
	    // stream.
	    byte[] buffer = new byte[0xFFFF];
	    for (int len; (len = fis.read(buffer)) != -1;) {
		fos.write(buffer, 0, len);
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	} finally {
	    // Both streams are closed whatever happens; errors are only printed, so callers cannot
	    // tell whether the copy succeeded.
	    if (fis != null) {
		try {
		    fis.close();
		} catch (IOException e) {
		    e.printStackTrace();
		}
	    }
	    if (fos != null) {
		try {
		    fos.close();
		} catch (IOException e) {
		    e.printStackTrace();
		}
	    }
	}
    }

    private void copyFile(String src, String dest) {
	try {
	    // A missing source file throws FileNotFoundException, which is an IOException and is
	    // caught here.
	    copy(this.openFileInput(src), this.openFileOutput(dest, MODE_PRIVATE));
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }
}
