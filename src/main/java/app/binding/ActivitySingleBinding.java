/*
 * Maps the activity_single layout to typed fields for a close button, an image, a WebView, a
 * loading image and the layout itself. inflate builds the view tree and delegates to bind, which
 * resolves each child by id in a fixed order. The first child that is absent stops the lookup and
 * raises a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;

import app.strings.StringDecoder;

public final class ActivitySingleBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView activityCloseBtn;

  public final AppCompatImageView activityDetailImg;

  public final WebView activityDetailWebview;

  /**
   * The same object as rootView, because bind assigns the root here and does no lookup.
   */
  public final ConstraintLayout detailLayout;

  public final AppCompatImageView loading;

  public ActivitySingleBinding(ConstraintLayout rootView,
      AppCompatImageView activityCloseBtn, AppCompatImageView activityDetailImg,
      WebView activityDetailWebview, ConstraintLayout detailLayout,
      AppCompatImageView loading) {
    this.rootView = rootView;
    this.activityCloseBtn = activityCloseBtn;
    this.activityDetailImg = activityDetailImg;
    this.activityDetailWebview = activityDetailWebview;
    this.detailLayout = detailLayout;
    this.loading = loading;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySingleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only when attachToParent is true. A null
    // parent in that case throws from addView.
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySingleBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after the break, it still names the view that
      // failed.
      id = R.id.activity_close_btn;
      AppCompatImageView activityCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityCloseBtn == null) {
        break missingId;
      }

      id = R.id.activity_detail_img;
      AppCompatImageView activityDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailImg == null) {
        break missingId;
      }

      id = R.id.activity_detail_webview;
      WebView activityDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailWebview == null) {
        break missingId;
      }

      // No id is checked for this field. It is the root cast to ConstraintLayout, so a different
      // root type throws ClassCastException here, before loading is checked.
      ConstraintLayout detailLayout = (ConstraintLayout) rootView;

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's order. Swapping two views of
      // the same type would still compile.
      return new ActivitySingleBinding((ConstraintLayout) rootView, activityCloseBtn,
          activityDetailImg, activityDetailWebview, detailLayout, loading);
    }
    String missingId = StringDecoder.decode("");
    // The message is the decoded prefix plus the full resource name of the last id tried, for
    // example the loading id when only that view is absent.
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
