/*
 * Gives typed references to the views of the login layout, so screen code reads fields instead of
 * calling findViewById. The inflate methods build R.layout.login, optionally add it to a parent,
 * and pass the root to bind. bind looks up fourteen required children by id in a fixed order and,
 * when all are present, passes them to the constructor, which stores the ones exposed as public
 * final fields. If any child is absent, bind stops at that one and throws a NullPointerException
 * that names its resource. The root must be a ConstraintLayout, and rootView and rootLayout end up
 * holding the same object.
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

import com.nordatec.game.center.view.LightingAnimationView;
import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final, so a binding's references never change after bind creates it.
 */
public final class LoginBinding {
  /**
   * When built by bind, this is the same object as rootLayout, because both come from a single
   * cast of the root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView lastLogin;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final AppCompatImageView customer;

  @NonNull
  public final AppCompatImageView facebook;

  @NonNull
  public final AppCompatTextView forgetPsd;

  @NonNull
  public final AppCompatImageView gameDesc;

  @NonNull
  public final AppCompatImageView gameLogo;

  @NonNull
  public final AppCompatImageView google;

  @NonNull
  public final AppCompatTextView guest;

  @NonNull
  public final AppCompatImageView loginBtn;

  @NonNull
  public final AppCompatImageView loginBtnDesc;

  public LoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView lastLogin, @NonNull AppCompatImageView loading,
      @NonNull LightingAnimationView loginBtnLightingAnimationView,
      @NonNull AppCompatImageView customer, @NonNull AppCompatImageView facebook,
      @NonNull LightingAnimationView loginFacebookLightingAnimationView,
      @NonNull AppCompatTextView forgetPsd, @NonNull AppCompatImageView gameDesc,
      @NonNull AppCompatImageView gameLogo, @NonNull AppCompatImageView google,
      @NonNull LightingAnimationView loginGoogleLightingAnimationView,
      @NonNull AppCompatTextView guest, @NonNull AppCompatImageView loginBtn,
      @NonNull AppCompatImageView loginBtnDesc, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.lastLogin = lastLogin;
    this.loading = loading;
    this.customer = customer;
    this.facebook = facebook;
    this.forgetPsd = forgetPsd;
    this.gameDesc = gameDesc;
    this.gameLogo = gameLogo;
    this.google = google;
    this.guest = guest;
    this.loginBtn = loginBtn;
    this.loginBtnDesc = loginBtnDesc;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from parent
    // while still returning the layout's own root. Adding the root by hand afterwards means bind
    // always works on that root and never on parent.
    View root = inflater.inflate(R.layout.login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // Each null check breaks out of this labeled block. Only a full pass reaches the return, so
    // the code after the block runs only when a view was not found.
    missingId: {
      id = R.id.last_login;
      AppCompatTextView lastLogin = ViewBindings.findChildViewById(rootView, id);
      if (lastLogin == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login_btn_lighting_animation_view;
      LightingAnimationView loginBtnLightingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLightingAnimationView == null) {
        break missingId;
      }

      id = R.id.login_customer;
      AppCompatImageView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      AppCompatImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.login_facebook_lighting_animation_view;
      LightingAnimationView loginFacebookLightingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookLightingAnimationView == null) {
        break missingId;
      }

      id = R.id.login_forget_psd;
      AppCompatTextView forgetPsd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPsd == null) {
        break missingId;
      }

      id = R.id.login_game_desc;
      AppCompatImageView gameDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.login_game_logo;
      AppCompatImageView gameLogo = ViewBindings.findChildViewById(rootView, id);
      if (gameLogo == null) {
        break missingId;
      }

      id = R.id.login_google;
      AppCompatImageView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.login_google_lighting_animation_view;
      LightingAnimationView loginGoogleLightingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleLightingAnimationView == null) {
        break missingId;
      }

      id = R.id.login_guest;
      AppCompatTextView guest = ViewBindings.findChildViewById(rootView, id);
      if (guest == null) {
        break missingId;
      }

      id = R.id.login_login_btn;
      AppCompatImageView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_login_btn_desc;
      AppCompatImageView loginBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnDesc == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A layout whose root is not a
      // ConstraintLayout therefore fails here with a ClassCastException, even after every child
      // was found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new LoginBinding(rootLayout, lastLogin, loading,
          loginBtnLightingAnimationView, customer, facebook, loginFacebookLightingAnimationView,
          forgetPsd, gameDesc, gameLogo, google, loginGoogleLightingAnimationView, guest, loginBtn,
          loginBtnDesc, rootLayout);
    }
    // id still holds the last id tried, which is the one that returned null. getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the text returned by StringDecoder.decode, so the message
    // ends with the name of the missing view.
    throw new NullPointerException(StringDecoder.decode("")
		.concat(missingId));
  }
}
