/*
 * Reads and changes the music stream volume through the AudioManager that a decoded service name
 * returns. getMusicVolume reports -1 when no manager is returned. The set and adjust helpers
 * swallow every exception, so the caller never learns whether a change took effect.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;

import app.strings.StringDecoder;

public class VolumeUtils {

    public static int getMusicVolume(Context context) {
        AudioManager audioManager = ((AudioManager) context.getSystemService(StringDecoder.decode("")));
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return -1;
    }

    public static void refreshVolume(Context context){
        try {
            AudioManager audioManager = ((AudioManager) context.getSystemService(StringDecoder.decode("")));
            // The current level is written back unchanged, so the visible effect is the system
            // volume UI that FLAG_SHOW_UI brings up.
            int volume = getMusicVolume(context);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
        } catch (Throwable ignore) {
        }
    }

    public static void restoreVolume(Context context){
        try {
            AudioManager audioManager = ((AudioManager) context.getSystemService(StringDecoder.decode("")));
            // Does the same as refreshVolume: it rewrites the current level and shows the volume
            // UI.
            int volume = getMusicVolume(context);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
        } catch (Throwable ignore) {
        }
    }

    public static void adjustVolume(Context context,boolean isHigher){
        try {
            AudioManager audioManager = ((AudioManager) context.getSystemService(StringDecoder.decode("")));
            // -100 mutes and 100 unmutes the music stream
            int value = isHigher ? -100 : 100;
            // Flag 0 changes the stream without showing any volume UI.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
        } catch (Throwable ignore) {
        }
    }
}
