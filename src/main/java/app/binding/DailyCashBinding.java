/*
 * Binds the daily_cash layout, whose children include a ScrollerRecycleview2 list inside a
 * NestedScrollView, several buttons and texts, and a loading image. Both inflate overloads create
 * the view tree and pass it to bind. bind checks ten ids in a fixed order and either builds the
 * binding or throws naming the first absent one. Seven of those views and the root are kept as
 * final fields; nothing else is stored.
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
import androidx.core.widget.NestedScrollView;

import com.nordatec.game.center.view.ScrollerRecycleview2;
import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class DailyCashBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dailyCashCloseBtn;

  @NonNull
  public final AppCompatTextView dailyCashCollect;

  @NonNull
  public final AppCompatImageView dailyCashInchargeBtn;

  /**
   * Declared with the exact class ScrollerRecycleview2, so the view under daily_cash_listview must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ScrollerRecycleview2 dailyCashListview;

  /**
   * Scroll container for the list; kept as its own field, so callers can reach it without going
   * through the list.
   */
  @NonNull
  public final NestedScrollView dailyCashNestedScrollview;

  @NonNull
  public final AppCompatTextView dailyCashNextLeftTime;

  @NonNull
  public final AppCompatImageView loading;

  /**
   * Takes all ten resolved views and keeps seven, skipping the background, the description and the
   * title image. It performs no null checks.
   */
  public DailyCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dailyCashBg,
      @NonNull AppCompatImageView dailyCashCloseBtn,
      @NonNull AppCompatTextView dailyCashCollect, @NonNull AppCompatTextView dailyCashDesc,
      @NonNull AppCompatImageView dailyCashInchargeBtn,
      @NonNull ScrollerRecycleview2 dailyCashListview,
      @NonNull NestedScrollView dailyCashNestedScrollview,
      @NonNull AppCompatTextView dailyCashNextLeftTime, @NonNull AppCompatImageView dailyCashTitle,
      @NonNull AppCompatImageView loading) {
    this.rootView = rootView;
    this.dailyCashCloseBtn = dailyCashCloseBtn;
    this.dailyCashCollect = dailyCashCollect;
    this.dailyCashInchargeBtn = dailyCashInchargeBtn;
    this.dailyCashListview = dailyCashListview;
    this.dailyCashNestedScrollview = dailyCashNestedScrollview;
    this.dailyCashNextLeftTime = dailyCashNextLeftTime;
    this.loading = loading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() to a view tree before it can be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the daily_cash root itself. The addView below attaches it
    // only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCashBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the id of the failed lookup is the value left for the error
    // message.
    int id;
    missingId: {
      // Required even though no field keeps it; a layout without daily_cash_bg fails at the first
      // step.
      id = R.id.daily_cash_bg;
      AppCompatImageView dailyCashBg = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashBg == null) {
        break missingId;
      }

      id = R.id.daily_cash_close_btn;
      AppCompatImageView dailyCashCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashCloseBtn == null) {
        break missingId;
      }

      id = R.id.daily_cash_collect;
      AppCompatTextView dailyCashCollect = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashCollect == null) {
        break missingId;
      }

      id = R.id.daily_cash_desc;
      AppCompatTextView dailyCashDesc = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashDesc == null) {
        break missingId;
      }

      id = R.id.daily_cash_incharge_btn;
      AppCompatImageView dailyCashInchargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashInchargeBtn == null) {
        break missingId;
      }

      id = R.id.daily_cash_listview;
      // The lookup is generic and casts on assignment, so a plain RecyclerView under this id would
      // throw ClassCastException rather than break out.
      ScrollerRecycleview2 dailyCashListview = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashListview == null) {
        break missingId;
      }

      id = R.id.daily_cash_nested_scrollview;
      NestedScrollView dailyCashNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashNestedScrollview == null) {
        break missingId;
      }

      id = R.id.daily_cash_next_left_time;
      AppCompatTextView dailyCashNextLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashNextLeftTime == null) {
        break missingId;
      }

      // The title image is required for binding even though no field keeps it.
      id = R.id.daily_cash_title;
      AppCompatImageView dailyCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DailyCashBinding((ConstraintLayout) rootView, dailyCashBg,
          dailyCashCloseBtn, dailyCashCollect, dailyCashDesc, dailyCashInchargeBtn,
          dailyCashListview, dailyCashNestedScrollview, dailyCashNextLeftTime,
          dailyCashTitle, loading);
    }
    // Worked case: if daily_cash_next_left_time is missing, the eighth lookup breaks and the
    // message carries that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
