/*
 * Binds four children of a menu layout from a root view that has already been inflated; this class
 * has no inflate helper. bind finds each child by id in order and fails on the first absent one
 * with a NullPointerException carrying its resource name. When all four are found, it builds the
 * binding with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class MenuBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView activity;

  @NonNull
  public final AppCompatImageView bindingPhone;

  @NonNull
  public final AppCompatImageView setting;

  public MenuBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView activity,
      @NonNull AppCompatImageView bindingPhone, @NonNull AppCompatImageView menuListBg,
      @NonNull AppCompatImageView setting) {
    this.rootView = rootView;
    this.activity = activity;
    this.bindingPhone = bindingPhone;
    this.setting = setting;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.menu_activity;
      AppCompatImageView activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.menu_binding_phone;
      AppCompatImageView bindingPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindingPhone == null) {
        break missingId;
      }

      id = R.id.menu_list_bg;
      AppCompatImageView menuListBg = ViewBindings.findChildViewById(rootView, id);
      if (menuListBg == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      AppCompatImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise a ClassCastException follows once all four
      // lookups have succeeded.
      return new MenuBinding((ConstraintLayout) rootView, activity, bindingPhone, menuListBg,
          setting);
    }
    // id is the resource whose lookup returned null. Its full name becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
		.concat(missingId));
  }
}
