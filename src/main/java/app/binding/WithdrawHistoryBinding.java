/*
 * Checks that an already inflated withdraw-history root contains nine required child views, and
 * wraps three of them in final fields. bind is the only factory in this class. The caller must
 * inflate the layout itself and pass its root. A missing id stops bind at the first failure with a
 * NullPointerException naming that resource.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

/**
 * Keeps no reference to the root view and has no getRoot, so callers must hold on to the view they
 * passed to bind.
 */
public final class WithdrawHistoryBinding {
  @NonNull
  public final AppCompatImageView withdrawHistoryBg;

  @NonNull
  public final RecyclerView withdrawHistoryListview;

  /**
   * A ConstraintLayout child found by id, separate from the root view that bind casts.
   */
  @NonNull
  public final ConstraintLayout withdrawHistoryTop;

  /**
   * Receives the root and six title text views, but stores only the background, the list and the
   * top container. The titles and the root are used only to confirm the layout is complete.
   */
  public WithdrawHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView withdrawHistoryBg,
      @NonNull RecyclerView withdrawHistoryListview,
      @NonNull AppCompatTextView withdrawHistoryTitleAccount,
      @NonNull AppCompatTextView withdrawHistoryTitleAfterTax,
      @NonNull AppCompatTextView withdrawHistoryTitleAmount,
      @NonNull AppCompatTextView withdrawHistoryTitleDate,
      @NonNull AppCompatTextView withdrawHistoryTitleDetail,
      @NonNull AppCompatTextView withdrawHistoryTitleStatus,
      @NonNull ConstraintLayout withdrawHistoryTop) {
    this.withdrawHistoryBg = withdrawHistoryBg;
    this.withdrawHistoryListview = withdrawHistoryListview;
    this.withdrawHistoryTop = withdrawHistoryTop;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the return throws a ClassCastException
   * after all nine lookups have succeeded.
   */
  @NonNull
  public static WithdrawHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.withdraw_history_bg;
      AppCompatImageView withdrawHistoryBg = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistoryBg == null) {
        break missingId;
      }

      id = R.id.withdraw_history_listview;
      RecyclerView withdrawHistoryListview = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistoryListview == null) {
        break missingId;
      }

      // Each of the six title lookups is required. The binding fails if any header text view is
      // absent, even though none of them becomes a field.
      id = R.id.withdraw_history_title_account;
      AppCompatTextView withdrawHistoryTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistoryTitleAccount == null) {
        break missingId;
      }

      id = R.id.withdraw_history_title_after_tax;
      AppCompatTextView withdrawHistoryTitleAfterTax = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistoryTitleAfterTax == null) {
        break missingId;
      }

      id = R.id.withdraw_history_title_amount;
      AppCompatTextView withdrawHistoryTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistoryTitleAmount == null) {
        break missingId;
      }

      id = R.id.withdraw_history_title_date;
      AppCompatTextView withdrawHistoryTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistoryTitleDate == null) {
        break missingId;
      }

      id = R.id.withdraw_history_title_detail;
      AppCompatTextView withdrawHistoryTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistoryTitleDetail == null) {
        break missingId;
      }

      id = R.id.withdraw_history_title_status;
      AppCompatTextView withdrawHistoryTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistoryTitleStatus == null) {
        break missingId;
      }

      // The ninth and last lookup. Past this check, every required child exists.
      id = R.id.withdraw_history_top;
      ConstraintLayout withdrawHistoryTop = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistoryTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Six parameters share the type AppCompatTextView,
      // so a reordering here would still compile.
      return new WithdrawHistoryBinding((ConstraintLayout) rootView, withdrawHistoryBg,
          withdrawHistoryListview, withdrawHistoryTitleAccount, withdrawHistoryTitleAfterTax,
          withdrawHistoryTitleAmount, withdrawHistoryTitleDate, withdrawHistoryTitleDetail,
          withdrawHistoryTitleStatus, withdrawHistoryTop);
    }
    // id still holds the id of the first failed lookup, so the message names that single resource.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringDecoder.decode("")
      .concat(resourceName);
    // No binding is returned on failure, and nothing is retried.
    throw new NullPointerException(missingId);
  }
}
