/*
 * Binds the activitys layout: close button, detail image, detail RelativeLayout, a RecyclerView
 * for navigation and a loading image, all under a ConstraintLayout root. inflate creates the tree
 * without attaching it and passes the root to bind. bind checks the five children in declaration
 * order and stops at the first absent one, raising a NullPointerException that carries that view's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;

import app.strings.StringDecoder;

public final class ActivitysBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView activityCloseBtn;

  public final AppCompatImageView activityDetailImg;

  public final RelativeLayout activityDetailLayout;

  public final RecyclerView activityNavListview;

  public final AppCompatImageView loading;

  public ActivitysBinding(ConstraintLayout rootView,
      AppCompatImageView activityCloseBtn, AppCompatImageView activityDetailImg,
      RelativeLayout activityDetailLayout, RecyclerView activityNavListview,
      AppCompatImageView loading) {
    this.rootView = rootView;
    this.activityCloseBtn = activityCloseBtn;
    this.activityDetailImg = activityDetailImg;
    this.activityDetailLayout = activityDetailLayout;
    this.activityNavListview = activityNavListview;
    this.loading = loading;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitysBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitysBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.activitys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitysBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The id variable tracks the current lookup so the error path can report it. The first null
      // among the five breaks out of the labelled block.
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

      id = R.id.activity_detail_layout;
      // findChildViewById is generic over the view type, so a view of another class under this id
      // fails with a ClassCastException, not the missing-view error.
      RelativeLayout activityDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailLayout == null) {
        break missingId;
      }

      id = R.id.activity_nav_listview;
      RecyclerView activityNavListview = ViewBindings.findChildViewById(rootView, id);
      if (activityNavListview == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned views. The root is cast rather than
      // looked up, so a non-ConstraintLayout root throws here.
      return new ActivitysBinding((ConstraintLayout) rootView, activityCloseBtn, activityDetailImg,
          activityDetailLayout, activityNavListview, loading);
    }
    String missingId = StringDecoder.decode("");
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    // Thrown as a NullPointerException with the resource name in its message, so a mismatch
    // between this class and the layout fails at bind time rather than on first use of a field.
    throw new NullPointerException(missingId);
  }
}
