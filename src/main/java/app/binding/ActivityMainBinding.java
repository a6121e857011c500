/*
 * Holds typed references to the views of the activity_main layout. inflate always inflates without
 * attaching and adds the root to the parent itself only when asked. bind looks up the single
 * child, binds it as a MainBinding, and throws a NullPointerException naming the id when that
 * child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;

import app.strings.StringDecoder;

public final class ActivityMainBinding {
  public final FrameLayout rootView;

  public final MainBinding mainBinding;

  public ActivityMainBinding(FrameLayout rootView, MainBinding mainLayout) {
    this.rootView = rootView;
    this.mainBinding = mainLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind
    // receives the root itself and not the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.main_layout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      MainBinding bindingMainLayout = MainBinding.bind(mainLayout);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, bindingMainLayout);
    }
    String missingId = StringDecoder.decode("");
    // getResourceName turns the failing id into its full resource name, appended to the decoded
    // prefix for the exception message.
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
