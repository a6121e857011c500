/*
 * Wraps the slide_game_layout layout, whose only required child is a MyBanner. inflate builds the
 * tree, and bind checks for the banner and returns a binding holding the root and the banner. A
 * missing banner ends with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordatec.game.center.view.MyBanner;
import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class SlideGameBinding {
    public final ConstraintLayout rootView;

    /**
     * Non-null once bind returns.
     */
    public final MyBanner gameListviewStyle2Slide;

    /**
     * slideGameLayout is the root view passed a second time and is not stored.
     */
    public SlideGameBinding(ConstraintLayout rootView, MyBanner gameListviewStyle2Slide,
                            ConstraintLayout slideGameLayout) {
        this.rootView = rootView;
        this.gameListviewStyle2Slide = gameListviewStyle2Slide;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SlideGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlideGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent only shapes layout parameters; when attachToParent is true it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.slide_game_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlideGameBinding bind(@NonNull View rootView) {
        // Looks up the banner; if it is missing it is reported by its resource name.
        int id;
        missingId: {
            id = R.id.game_listview_style_2_slide;
            MyBanner gameListviewStyle2Slide = ViewBindings.findChildViewById(rootView, id);
            if (gameListviewStyle2Slide == null) {
                break missingId;
            }

            // The root itself stands in for slideGameLayout because findChildViewById searches
            // only beneath it. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout slideGameLayout = (ConstraintLayout) rootView;
            return new SlideGameBinding((ConstraintLayout) rootView, gameListviewStyle2Slide, slideGameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
