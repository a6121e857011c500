/*
 * Builds linear full-turn rotations about a view's centre and starts them either looping without
 * end or for a single turn; stopAnimation clears whatever animation the view is running.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/** Spins loading images about their centre. */
public class ViewRotator {

    public static final long TURN_DURATION = 1000;

    public static void startSpinning(View view) {
        view.startAnimation(createTurn(Animation.INFINITE));
    }

    public static void stopAnimation(View view) {
        view.clearAnimation();
    }

    public static void spinOnce(View view) {
        view.startAnimation(createTurn(0));
    }

    private static Animation createTurn(int repeatCount) {
        // Pivot values of 0.5 relative to self put the axis at the view's centre, and a repeat
        // count of 0 plays exactly one 1000 ms turn.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(TURN_DURATION);
        rotate.setRepeatCount(repeatCount);
        rotate.setInterpolator(new LinearInterpolator());
        return rotate;
    }
}
