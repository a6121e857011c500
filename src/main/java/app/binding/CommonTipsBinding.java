/*
 * Binds the common_tips_dlg layout, turning its root and three of its children into final fields.
 * inflate creates the views and then calls bind. bind requires five ids under the root and throws
 * on the first that is missing. The result keeps only references and no other state.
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

public final class CommonTipsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonMsgBtn;

  @NonNull
  public final AppCompatImageView commonMsgCloseBtn;

  @NonNull
  public final AppCompatTextView commonMsgContent;

  /**
   * Receives all five looked-up views but keeps three of them plus the root; nothing is validated
   * here.
   */
  public CommonTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView commonMsgBtn, @NonNull AppCompatImageView commonMsgCloseBtn,
      @NonNull AppCompatTextView commonMsgContent, @NonNull ConstraintLayout commonMsgMain,
      @NonNull AppCompatImageView commonMsgTitle) {
    this.rootView = rootView;
    this.commonMsgBtn = commonMsgBtn;
    this.commonMsgCloseBtn = commonMsgCloseBtn;
    this.commonMsgContent = commonMsgContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards returns the inflated root instead
    // of the parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.common_tips_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each one. For example, if
      // common_msg_content is missing, bind stops at the third lookup and reports that id.
      id = R.id.common_msg_btn;
      AppCompatImageView commonMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonMsgBtn == null) {
        break missingId;
      }

      id = R.id.common_msg_close_btn;
      AppCompatImageView commonMsgCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonMsgCloseBtn == null) {
        break missingId;
      }

      id = R.id.common_msg_content;
      AppCompatTextView commonMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (commonMsgContent == null) {
        break missingId;
      }

      // The main container and the title are looked up and required, though no field keeps them.
      id = R.id.common_msg_main;
      ConstraintLayout commonMsgMain = ViewBindings.findChildViewById(rootView, id);
      if (commonMsgMain == null) {
        break missingId;
      }

      id = R.id.common_msg_title;
      AppCompatImageView commonMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonMsgTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new CommonTipsBinding((ConstraintLayout) rootView, commonMsgBtn, commonMsgCloseBtn,
          commonMsgContent, commonMsgMain, commonMsgTitle);
    }
    // Turns the last id tried into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
