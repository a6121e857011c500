/*
 * Plays a short click sound through one shared SoundPool. The first getInstance call loads the
 * nested holder class, which creates the single instance. loadSound must run before playClick,
 * because soundPool stays null until it does. playClick plays only while
 * AppPrefs.isNotificationEnabled returns true, and it reports any failure through Analytics.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.SoundPool;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.Logger;

public class SoundPlayer {

    public static final String logTag = "";

    public static class InstanceHolder {
        public static SoundPlayer instance = new SoundPlayer();

        public static SoundPlayer getInstance() {
            return instance;
        }
    }

    public static SoundPlayer getInstance() {
        return InstanceHolder.getInstance();
    }

    public SoundPool soundPool;

    public int soundId;

    /**
     * SoundPool.Builder needs API level 21, hence the lint suppression. Calling this again
     * replaces the pool and the sound id without releasing the previous pool.
     */
    @SuppressLint("NewApi")
    public void loadSound(Context context) {
        SoundPool mSoundPool = new SoundPool.Builder().build();
        this.soundPool = mSoundPool;
        this.soundId = mSoundPool.load(context, R.raw.click_sound, 1);
    }

    public void playClick() {
        try {
            if (!AppPrefs.isNotificationEnabled(AppCore.getInstance().getContext())) return;
            // Left volume 0.1, right volume 0.5, priority 0, loop 0 (play once), rate 1 (normal
            // speed). A sound whose load has not finished yet plays nothing. A null pool throws
            // here, and the catch logs and reports it.
            soundPool.play(soundId, 0.1f, 0.5f, 0, 0, 1f);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + e.toString());
            Analytics.reportError(e);
        }
    }
}
