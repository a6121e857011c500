/*
 * Inflates the splah layout and confirms that its logo and splash text exist, returning a holder
 * whose only field is the root. inflate delegates to bind. bind checks the two ids and either
 * constructs the holder or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding {
    public final ConstraintLayout root;

    /**
     * Logo and text are required by bind but not stored, so getRoot is the only access this holder
     * gives.
     */
    public SplashBinding(ConstraintLayout rootView, AppCompatImageView logo, AppCompatTextView splashText) {
        this.root = rootView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.splah, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The logo is checked first: if both ids are missing, i becomes R.id.logo. The root is cast
     * only when both are found.
     */
    public static SplashBinding bind(View view) {
        int i;
        AppCompatImageView logo = ViewBindings.findChildViewById(view, R.id.logo);
        if (logo != null) {
            AppCompatTextView splashText = ViewBindings.findChildViewById(view, R.id.splash_text);
            if (splashText != null) {
                return new SplashBinding((ConstraintLayout) view, logo, splashText);
            }
            i = R.id.splash_text;
        } else {
            i = R.id.logo;
        }
        // Unknown ids make getResourceName throw Resources.NotFoundException; otherwise its name
        // follows the decoded prefix in the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
