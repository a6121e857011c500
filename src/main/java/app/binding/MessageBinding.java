/*
 * Gives typed access to the views of the message screen layout. The inflate methods build
 * R.layout.message, optionally attach it to a parent, and pass the root to bind. bind looks up
 * twelve children by id in a fixed order and hands them to the constructor, together with the root
 * cast to ConstraintLayout. Public final fields keep the references, including the two
 * RecyclerViews for the message list and its navigation list. A missing child stops bind at that
 * id with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class MessageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final AppCompatImageView messageBack;

  @NonNull
  public final AppCompatImageView messageBtnBg;

  @NonNull
  public final RecyclerView messageListview;

  @NonNull
  public final RecyclerView messageNavListview;

  @NonNull
  public final AppCompatTextView messageSelectAll;

  public MessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView loading,
      @NonNull AppCompatImageView messageBack, @NonNull AppCompatImageView messageBtnBg,
      @NonNull AppCompatTextView messageBtnText, @NonNull AppCompatImageView messageLeftBg,
      @NonNull RecyclerView messageListview, @NonNull RecyclerView messageNavListview,
      @NonNull AppCompatImageView messageRightBg, @NonNull AppCompatTextView messageSelectAll,
      @NonNull AppCompatImageView messageTitle, @NonNull AppCompatImageView messageTopBarBg,
      @NonNull AppCompatImageView messageTopBarLine) {
    this.rootView = rootView;
    this.loading = loading;
    this.messageBack = messageBack;
    this.messageBtnBg = messageBtnBg;
    this.messageListview = messageListview;
    this.messageNavListview = messageNavListview;
    this.messageSelectAll = messageSelectAll;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and remains detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root; the optional addView below attaches it.
    View root = inflater.inflate(R.layout.message, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    missingId: {
      // LoginBinding also looks up R.id.loading. Each search is limited to the views under the
      // rootView it is given, so each binding finds the instance in its own layout.
      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message_back;
      AppCompatImageView messageBack = ViewBindings.findChildViewById(rootView, id);
      if (messageBack == null) {
        break missingId;
      }

      id = R.id.message_btn_bg;
      AppCompatImageView messageBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnBg == null) {
        break missingId;
      }

      id = R.id.message_btn_text;
      AppCompatTextView messageBtnText = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnText == null) {
        break missingId;
      }

      id = R.id.message_left_bg;
      AppCompatImageView messageLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (messageLeftBg == null) {
        break missingId;
      }

      id = R.id.message_listview;
      RecyclerView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.message_nav_listview;
      RecyclerView messageNavListview = ViewBindings.findChildViewById(rootView, id);
      if (messageNavListview == null) {
        break missingId;
      }

      id = R.id.message_right_bg;
      AppCompatImageView messageRightBg = ViewBindings.findChildViewById(rootView, id);
      if (messageRightBg == null) {
        break missingId;
      }

      id = R.id.message_select_all;
      AppCompatTextView messageSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (messageSelectAll == null) {
        break missingId;
      }

      id = R.id.message_title;
      AppCompatImageView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_top_bar_bg;
      AppCompatImageView messageTopBarBg = ViewBindings.findChildViewById(rootView, id);
      if (messageTopBarBg == null) {
        break missingId;
      }

      id = R.id.message_top_bar_line;
      AppCompatImageView messageTopBarLine = ViewBindings.findChildViewById(rootView, id);
      if (messageTopBarLine == null) {
        break missingId;
      }

      // The constructor receives all twelve children plus the root. The root must be a
      // ConstraintLayout, or this cast throws after every lookup has passed.
      return new MessageBinding((ConstraintLayout) rootView, loading, messageBack, messageBtnBg,
          messageBtnText, messageLeftBg, messageListview, messageNavListview, messageRightBg,
          messageSelectAll, messageTitle, messageTopBarBg, messageTopBarLine);
    }
    // This line is reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded text followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("")
		.concat(missingId));
  }
}
