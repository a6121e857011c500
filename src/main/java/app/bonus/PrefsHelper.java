/*
 * Keeps a stored string value, a first-run flag and a coin total in one private SharedPreferences
 * file, along with a table of tips chosen at random. Every method reopens that file into the
 * shared static preferences field before using it. saveOnce writes the value only while the flag
 * is unset and then clears the flag. addCoins reads the stored value as a number, adds to it, and
 * writes the total back as text.
 */
package app.bonus;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings.StringDecoder;

public class PrefsHelper {
    /**
     * Overwritten by each method call, so it holds whichever handle was opened last.
     */
    public static SharedPreferences preferences;
    public static final String prefsName = StringDecoder.decode("");

    public static final String firstRunKey = StringDecoder.decode("");

    public static void saveValue(Context context, String value) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(StringDecoder.decode(""), value);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after this call already sees the value.
        editor.apply();
    }

    public static String getStoredValue(Context context) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The keys are hidden strings, all empty at run time, so a value of another type can stand under a key: read as the default
        try {
            // The second argument is the default, returned when nothing is stored under the key.
            return preferences.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (ClassCastException e) {
            return StringDecoder.decode("");
        }
    }

    public static void saveOnce(Context context, String value) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        boolean firstRun = true;
        try { // hidden keys are all empty at run time: a value of another type under the key reads as the default
            // A missing flag reads as true, so the first call saves. If the cast fails, firstRun
            // also stays true.
            firstRun = preferences.getBoolean(firstRunKey, true);
        } catch (ClassCastException e) {
        }
        if (firstRun) {
            // saveValue reopens the same file, and then the flag is set to false so that later
            // calls skip saving.
            saveValue(context, value);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(firstRunKey, false);
            editor.apply();
        }
    }

    /**
     * Holds 50 entries: twelve rows of four plus one row of two.
     */
    public static final String[] tips = {
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")
    };

    public static String getRandomTip() {
        String normalDefault = StringDecoder.decode("");
        // randomBetween(0, 49) yields 0 to 48 because the upper bound is excluded. The length
        // check falls back to the default only if the table were shorter.
        int index = randomBetween(0, 50 - 1);
        if (index < tips.length) {
            return tips[index];
        }
        return normalDefault;
    }

    public static int randomBetween(int min, int max) {
        // Math.random() lies in [0, 1), so the cast truncates the result into [min, max). For
        // example, (0, 49) with a random value of 0.999 gives 48.
        return (int) (min + (Math.random() * (max - min)));
    }

    public static void addCoins(Context context, int coins) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // the stored coins (first the hidden initial-coins literal) are "" at run time, which Double.valueOf rejects: count from 0
        String storedCoins = getStoredValue(context);
        // Double.valueOf throws NumberFormatException for non-numeric text. For example, a stored
        // "12.0" plus 5 coins is written back as "17.0", since Double.toString always keeps a
        // decimal part.
        double currentCoins = storedCoins.isEmpty() ? 0 : Double.valueOf(storedCoins);
        currentCoins += coins;
        editor.putString(StringDecoder.decode(""), Double.toString(currentCoins));
        editor.apply();
    }
}
