/*
 * Singleton controller for a settings screen with two toggle buttons. bind first paints each
 * button's on or off image from its stored AppSettings flag, then installs a listener that flips
 * the flag, swaps the image, adjusts volume through VolumeUtils and posts an IntBox event to
 * AppActivityManager. The listeners read the stored flag at click time, so a button reacts to the
 * current setting rather than the one seen at bind.
 */
package app.bonus;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;

import app.binding.PgcSettingBinding;

import app.util.VolumeUtils;

import app.manager.AppActivityManager;

import app.model.IntBox;

public class SettingController {

    public PgcSettingBinding binding;


    public static SettingController getInstance() {
        return Holder.get();
    }

    public static class Holder {
        public static SettingController INSTANCE = new SettingController();

        public static SettingController get() {
            return INSTANCE;
        }

    }


    public void bind(final Activity activity, PgcSettingBinding binding) {
        final Context applicationContext = activity.getApplicationContext();
        this.binding = binding;

        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SoftReference<>(activity).get().finish();
            }
        });

        // The on image goes with isFeatureDisabled returning true; the listener below uses the
        // same mapping, so the two must change together.
        if (AppSettings.isFeatureDisabled(applicationContext)) {
            binding.musicBtn.setImageResource(R.drawable.pg_setting_on);
        } else {
            binding.musicBtn.setImageResource(R.drawable.pg_setting_off);
        }

        binding.musicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching off sets the off image, clears flag A, calls refreshVolume and posts
                // code 300 with index 2; switching on does the reverse with restoreVolume and
                // index 1.
                if (AppSettings.isFeatureDisabled(applicationContext)) {
                    binding.musicBtn.setImageResource(R.drawable.pg_setting_off);
                    AppSettings.setFlagA(applicationContext, false);
                    VolumeUtils.refreshVolume(applicationContext);
                    AppActivityManager.getInstance().post(
                            new IntBox(300).withIndex(2));
                } else {
                    binding.musicBtn.setImageResource(R.drawable.pg_setting_on);
                    AppSettings.setFlagA(applicationContext, true);
                    VolumeUtils.restoreVolume(applicationContext);
                    AppActivityManager.getInstance().post(
                            new IntBox(300).withIndex(1));
                }
            }
        });

        // The sound button follows isPromoEnabled directly: true shows the on image.
        if (AppSettings.isPromoEnabled(applicationContext)) {
            binding.soundBtn.setImageResource(R.drawable.pg_setting_on);
        } else {
            binding.soundBtn.setImageResource(R.drawable.pg_setting_off);
        }

        binding.soundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 301 marks this button's events; as with the music button, index 2 goes with
                // switching off and index 1 with switching on, and adjustVolume gets true when
                // switching off.
                if (AppSettings.isPromoEnabled(applicationContext)) {
                    binding.soundBtn.setImageResource(R.drawable.pg_setting_off);
                    AppSettings.setPromoEnabled(applicationContext, false);
                    VolumeUtils.adjustVolume(applicationContext, true);
                    AppActivityManager.getInstance().post(
                            new IntBox(301).withIndex(2));
                } else {
                    binding.soundBtn.setImageResource(R.drawable.pg_setting_on);
                    AppSettings.setPromoEnabled(applicationContext, true);
                    VolumeUtils.adjustVolume(applicationContext, false);
                    AppActivityManager.getInstance().post(
                            new IntBox(301).withIndex(1));
                }
            }
        });

    }
}
