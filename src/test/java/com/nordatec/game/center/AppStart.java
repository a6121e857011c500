/*
 * Starts MainActivity under Robolectric, prints its view tree and renders it to a PNG, then lets
 * the main looper run and follows any activity the app started. Each name given for a click is
 * looked up as a view id on the current screen, clicked if found, and the same settle-and-show
 * round follows. The shot counter is shared by every call to show, so headings and file names
 * number the screens in order.
 */
package com.nordatec.game.center;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the launcher activity through the app's Application under Robolectric,
 * prints the screen shown and writes a PNG of it, then clicks the view ids named in -Dstart.clicks in turn.
 * Not a test: surefire runs only *Test classes; ./start runs this with JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Post-incremented in show, so the files come out as screen-0.png, screen-1.png and so on.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity);
        activity = settle(activity);
        // Shown a second time because settle may return a different activity that was started
        // during setup.
        show(activity);
        // Splits on runs of spaces or commas: "a, b" gives a and b; an unset property gives a
        // single empty name, which is skipped below.
        for (String name : System.getProperty("start.clicks", "").trim().split("[ ,]+")) {
            if (name.isEmpty()) {
                continue;
            }
            // getIdentifier returns 0 for a name with no id resource, and the next line then
            // treats that as no view.
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
            System.out.println("\n>>> click " + name + (view == null ? ": no such view on this screen" : ""));
            if (view != null) {
                view.performClick();
            }
            // Settled even when nothing was clicked, so the next printout shows any activity
            // started meanwhile.
            activity = settle(activity);
            show(activity);
        }
    }

    /** Runs the main looper through pending and delayed work (5 s gates, background requests), following started activities. */
    private Activity settle(Activity activity) throws InterruptedException {
        // Twenty rounds give about 2 s of real time to background threads and 10 s of looper
        // clock, enough to pass 5 s delays.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Only the first queued start is followed; any later ones stay in the queue.
        Intent next = Screens.nextStarted();
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("\n>>> started " + cls.getName());
                // Recursive, so a chain of starts is followed to the last activity.
                return settle(Robolectric.buildActivity(cls, next).setup().get());
            } catch (ClassNotFoundException e) {
                System.out.println("\n>>> not an activity of the app: " + next);
            }
        }
        return activity;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("\n=== screen " + shot + ": " + activity.getClass().getSimpleName());
        print(root, "");
        // EXACTLY specs force a 1280 by 720 layout that matches the bitmap, whatever display size
        // Robolectric reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + shot++ + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + file + ")");
    }

    private void print(View view, String indent) {
        String name = null;
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no entry name and throw Resources.NotFoundException;
                // such views count as unnamed.
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = null;
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // Views with neither a name nor text are not printed, but their children are still
        // visited.
        if (name != null || (text != null && !text.isEmpty())) {
            String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " [gone]" : " [invisible]";
            System.out.println(indent + (name == null ? "" : name + " ") + view.getClass().getSimpleName()
                    + (text == null ? "" : " \"" + text + "\"") + visibility);
        }
        // A hidden group is printed itself, but its subtree is skipped.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
