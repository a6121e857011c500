/*
 * Gives typed access to the views of the message detail layout. The inflate methods build
 * R.layout.message_detail and route the root through bind. bind finds five children by id in order
 * and throws a NullPointerException naming the first one that is missing. Otherwise it constructs
 * the binding around the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class MessageDetailBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView detailBtn;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView detailMsg;

  public MessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView detailBtn, @NonNull AppCompatImageView closeBtn,
      @NonNull ConstraintLayout detailMain, @NonNull AppCompatTextView detailMsg,
      @NonNull AppCompatImageView detailTitle) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.closeBtn = closeBtn;
    this.detailMsg = detailMsg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.message_detail, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.message_detail_btn;
      AppCompatImageView detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.message_detail_close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.message_detail_main;
      ConstraintLayout detailMain = ViewBindings.findChildViewById(rootView, id);
      if (detailMain == null) {
        break missingId;
      }

      id = R.id.message_detail_msg;
      AppCompatTextView detailMsg = ViewBindings.findChildViewById(rootView, id);
      if (detailMsg == null) {
        break missingId;
      }

      id = R.id.message_detail_title;
      AppCompatImageView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws a
      // ClassCastException after all five lookups succeed.
      return new MessageDetailBinding((ConstraintLayout) rootView, detailBtn, closeBtn,
          detailMain, detailMsg, detailTitle);
    }
    // id keeps the value of the lookup that failed. Its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
		.concat(missingId));
  }
}
