package com.nordatec.game.center.bus;

import android.content.Context;

import app.strings.StringDecoder;
import app.util.PrefsStore;

/**
 * Keeps the last message list the server sent, in the app preferences.
 */
public class MessageStore {

    public static final String KEY_MESSAGES = StringDecoder.decode("");

    public static class InstanceHolder {
        public static MessageStore instance = new MessageStore();
    }

    public static MessageStore getInstance() {
        return InstanceHolder.instance;
    }

    public void save(Context context, String data) {
        PrefsStore.putString(context, KEY_MESSAGES, data);
    }
}
