/*
 * Keeps one shared instance, created when the holder class loads, that wires an about screen's
 * binding. setupDialog stores the binding, makes its back button finish the given activity, and
 * fills the content text.
 */
package app.bonus;

import android.app.Activity;
import android.view.View;

import java.lang.ref.SoftReference;

import app.strings.StringDecoder;

import app.binding.AboutBinding;

public class DialogController {

    public AboutBinding binding;

    public static class SingletonHolder {

        public static DialogController INSTANCE = new DialogController();

        public static DialogController getInstance() {
            return INSTANCE;
        }
    }

    public static DialogController getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The binding passed in replaces any earlier one held in the field.
     */
    public void setupDialog(final Activity activity, AboutBinding binding) {
        activity.getApplicationContext();

        this.binding = binding;

        // The back button closes the hosting activity
        binding.pgAboutBack.setOnClickListener(new View.OnClickListener() {

            // The activity is held only softly, so this listener does not keep it strongly
            // reachable after setup.
            final SoftReference activityRef;

            {
                this.activityRef = new SoftReference(activity);
            }

            @Override
            public void onClick(View view) {
                ((Activity) activityRef.get()).finish();
            }
        });
        this.binding.pgAboutContent.setText(StringDecoder.decode(""));
    }
}
