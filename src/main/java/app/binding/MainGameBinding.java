/*
 * Collects typed references to the children of the main game screen from a root view that has
 * already been inflated. bind looks up eleven children by id in a fixed order and passes them to
 * the constructor, together with the root cast to ConstraintLayout. If one child is missing, bind
 * stops there with a NullPointerException naming it. This class has no inflate method and stores
 * no root reference, so the caller creates the root, keeps it and passes it to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

/**
 * Built only through its public constructor or bind, and its references stay fixed once set.
 */
public final class MainGameBinding {
  @NonNull
  public final AppCompatImageView gameBack;

  @NonNull
  public final AppCompatImageView gameBg;

  @NonNull
  public final RecyclerView gameListview;

  @NonNull
  public final AppCompatEditText gameSearchInput;

  @NonNull
  public final AppCompatImageView gameTitle;

  @NonNull
  public final ConstraintLayout gameTop;

  @NonNull
  public final AppCompatImageView gameTopSearchIcon;

  public MainGameBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView gameBack,
      @NonNull AppCompatImageView gameBg, @NonNull ConstraintLayout gameCenter,
      @NonNull ConstraintLayout gameCenterRight, @NonNull RecyclerView gameListview,
      @NonNull AppCompatEditText gameSearchInput, @NonNull AppCompatImageView gameTitle,
      @NonNull ConstraintLayout gameTop, @NonNull AppCompatImageView gameTopBg,
      @NonNull AppCompatImageView gameTopLightBottom,
      @NonNull AppCompatImageView gameTopSearchIcon) {
    this.gameBack = gameBack;
    this.gameBg = gameBg;
    this.gameListview = gameListview;
    this.gameSearchInput = gameSearchInput;
    this.gameTitle = gameTitle;
    this.gameTop = gameTop;
    this.gameTopSearchIcon = gameTopSearchIcon;
  }

  @NonNull
  public static MainGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // A break from any check skips the return and reaches the throw. Falling through the whole
    // block always ends in the return.
    missingId: {
      id = R.id.main_game_back;
      AppCompatImageView gameBack = ViewBindings.findChildViewById(rootView, id);
      if (gameBack == null) {
        break missingId;
      }

      id = R.id.main_game_bg;
      AppCompatImageView gameBg = ViewBindings.findChildViewById(rootView, id);
      if (gameBg == null) {
        break missingId;
      }

      id = R.id.main_game_center;
      ConstraintLayout gameCenter = ViewBindings.findChildViewById(rootView, id);
      if (gameCenter == null) {
        break missingId;
      }

      id = R.id.main_game_center_right;
      ConstraintLayout gameCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (gameCenterRight == null) {
        break missingId;
      }

      id = R.id.main_game_listview;
      RecyclerView gameListview = ViewBindings.findChildViewById(rootView, id);
      if (gameListview == null) {
        break missingId;
      }

      id = R.id.main_game_search_input;
      AppCompatEditText gameSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (gameSearchInput == null) {
        break missingId;
      }

      id = R.id.main_game_title;
      AppCompatImageView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.main_game_top;
      ConstraintLayout gameTop = ViewBindings.findChildViewById(rootView, id);
      if (gameTop == null) {
        break missingId;
      }

      id = R.id.main_game_top_bg;
      AppCompatImageView gameTopBg = ViewBindings.findChildViewById(rootView, id);
      if (gameTopBg == null) {
        break missingId;
      }

      id = R.id.main_game_top_light_bottom;
      AppCompatImageView gameTopLightBottom = ViewBindings.findChildViewById(rootView, id);
      if (gameTopLightBottom == null) {
        break missingId;
      }

      id = R.id.main_game_top_search_icon;
      AppCompatImageView gameTopSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameTopSearchIcon == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a root of another type passes
      // every lookup and then throws a ClassCastException.
      return new MainGameBinding((ConstraintLayout) rootView, gameBack, gameBg, gameCenter,
          gameCenterRight, gameListview, gameSearchInput, gameTitle, gameTop, gameTopBg,
          gameTopLightBottom, gameTopSearchIcon);
    }
    // id holds the lookup that failed, because each step assigns it before searching. The lookup
    // of its name therefore describes the missing view and not an earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
		.concat(missingId));
  }
}
