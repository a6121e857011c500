/*
 * Binds an existing view tree holding a coin count text, a coin picture and a refresh image. There
 * is no inflate or root field, so the caller must supply a view already inflated, such as part of
 * a larger layout. bind looks up four ids and throws naming the first missing one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class MainCoinBinding {
  @NonNull
  public final AppCompatTextView mainCoinNumber;

  @NonNull
  public final AppCompatImageView mainTopCoinPic;

  @NonNull
  public final AppCompatImageView mainTopCoinRefresh;

  /**
   * The root and coin background are passed in but not stored; only the three coin views become
   * fields.
   */
  public MainCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coinBg,
      @NonNull AppCompatTextView mainCoinNumber, @NonNull AppCompatImageView mainTopCoinPic,
      @NonNull AppCompatImageView mainTopCoinRefresh) {
    this.mainCoinNumber = mainCoinNumber;
    this.mainTopCoinPic = mainTopCoinPic;
    this.mainTopCoinRefresh = mainTopCoinRefresh;
  }

  /**
   * The only way to get an instance besides the constructor; rootView must already contain all
   * four ids below it.
   */
  @NonNull
  public static MainCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coin_bg;
      AppCompatImageView coinBg = ViewBindings.findChildViewById(rootView, id);
      if (coinBg == null) {
        break missingId;
      }

      id = R.id.main_coin_number;
      AppCompatTextView mainCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainCoinNumber == null) {
        break missingId;
      }

      id = R.id.main_top_coin_pic;
      AppCompatImageView mainTopCoinPic = ViewBindings.findChildViewById(rootView, id);
      if (mainTopCoinPic == null) {
        break missingId;
      }

      id = R.id.main_top_coin_refresh;
      AppCompatImageView mainTopCoinRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mainTopCoinRefresh == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout even though the root is not kept, so
      // another root type throws ClassCastException.
      return new MainCoinBinding((ConstraintLayout) rootView,coinBg, mainCoinNumber,
          mainTopCoinPic, mainTopCoinRefresh);
    }
    // For example, a layout without main_top_coin_refresh fails at the fourth lookup, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
