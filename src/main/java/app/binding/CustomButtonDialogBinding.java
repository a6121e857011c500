/*
 * Holds the views of the dlg_custom_button layout: a RecyclerView, a close image, a content text,
 * a picture, a title text and a loading image, all under a ConstraintLayout root. The inflate
 * overloads build the view tree and pass it to bind. bind resolves six ids in a fixed order and
 * either returns a full binding or throws naming the first id it could not find. Each id it
 * requires ends up in a field, and no other state is kept.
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

public final class CustomButtonDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * RecyclerView from id btn_lisview; the field name follows that id's spelling.
   */
  @NonNull
  public final RecyclerView btnLisview;

  @NonNull
  public final AppCompatImageView dlgThreeBtnCloseBtn;

  @NonNull
  public final AppCompatTextView dlgThreeBtnContent;

  @NonNull
  public final AppCompatImageView dlgThreeBtnPic;

  @NonNull
  public final AppCompatTextView dlgThreeBtnTitle;

  /**
   * Image under the shared id loading; the lookup is scoped to this root, so a view with the same
   * id in another layout is not picked up.
   */
  @NonNull
  public final AppCompatImageView loading;

  /**
   * Plain assignment of already-resolved views, with no checks, so direct construction must pass
   * non-null views.
   */
  public CustomButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView btnLisview, @NonNull AppCompatImageView dlgThreeBtnCloseBtn,
      @NonNull AppCompatTextView dlgThreeBtnContent, @NonNull AppCompatImageView dlgThreeBtnPic,
      @NonNull AppCompatTextView dlgThreeBtnTitle, @NonNull AppCompatImageView loading) {
    this.rootView = rootView;
    this.btnLisview = btnLisview;
    this.dlgThreeBtnCloseBtn = dlgThreeBtnCloseBtn;
    this.dlgThreeBtnContent = dlgThreeBtnContent;
    this.dlgThreeBtnPic = dlgThreeBtnPic;
    this.dlgThreeBtnTitle = dlgThreeBtnTitle;
    this.loading = loading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the dialog's own root even when a parent
    // is given. The parent only shapes its layout params unless attachToParent adds it afterwards,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonDialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; when a break leaves the labeled block, it is the id
    // that failed.
    int id;
    missingId: {
      id = R.id.btn_lisview;
      // The generic lookup is cast to RecyclerView on assignment; a different widget class under
      // this id throws ClassCastException instead of taking the missing-view path.
      RecyclerView btnLisview = ViewBindings.findChildViewById(rootView, id);
      if (btnLisview == null) {
        break missingId;
      }

      id = R.id.dlg_three_btn_close_btn;
      AppCompatImageView dlgThreeBtnCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgThreeBtnCloseBtn == null) {
        break missingId;
      }

      id = R.id.dlg_three_btn_content;
      AppCompatTextView dlgThreeBtnContent = ViewBindings.findChildViewById(rootView, id);
      if (dlgThreeBtnContent == null) {
        break missingId;
      }

      id = R.id.dlg_three_btn_pic;
      AppCompatImageView dlgThreeBtnPic = ViewBindings.findChildViewById(rootView, id);
      if (dlgThreeBtnPic == null) {
        break missingId;
      }

      id = R.id.dlg_three_btn_title;
      AppCompatTextView dlgThreeBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgThreeBtnTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null, so every field of the new binding is
      // set.
      return new CustomButtonDialogBinding((ConstraintLayout) rootView, btnLisview,
          dlgThreeBtnCloseBtn, dlgThreeBtnContent, dlgThreeBtnPic, dlgThreeBtnTitle, loading);
    }
    // For instance, a layout without dlg_three_btn_pic breaks at the fourth lookup, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
