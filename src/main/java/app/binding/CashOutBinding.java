/*
 * Gathers the child views of the csh_out layout into one holder of final fields, so callers reach
 * each view without repeated lookups. Both inflate overloads end in bind, which searches for each
 * required id under the root in a fixed order. It wraps the two included sub-layouts in their own
 * binding classes and throws as soon as one id is not found. Once built, the object holds only the
 * references it was given and changes no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class CashOutBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; getRoot returns it for adding
   * to a window or container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cashOutBack;

  /**
   * Holds a binding for the included bank-card sub-layout rather than the bare view, so that
   * sub-layout's children are reached through this object's fields.
   */
  @NonNull
  public final BankCardBinding cashOutBankCard;

  @NonNull
  public final NestedScrollView cashOutBankCardScrollview;

  @NonNull
  public final RelativeLayout cashOutBankCardWebLayout;

  @NonNull
  public final AppCompatTextView cashOutConfirmBtn;

  @NonNull
  public final AppCompatTextView cashOutConfirmBtn2;

  @NonNull
  public final RecyclerView cashOutNavListview;

  @NonNull
  public final WithdrawHistoryBinding cashOutWithdrawHistory;

  @NonNull
  public final NestedScrollView cashOutWithdrawHistoryScrollview;

  @NonNull
  public final AppCompatImageView loading;

  /**
   * Only assigns references and checks nothing. bind passes every view it resolved, and a subset
   * is kept as fields, so a direct caller must supply non-null views itself.
   */
  public CashOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cashOutBack, @NonNull BankCardBinding cashOutBankCard,
      @NonNull NestedScrollView cashOutBankCardScrollview,
      @NonNull RelativeLayout cashOutBankCardWebLayout, @NonNull AppCompatTextView cashOutConfirmBtn,
      @NonNull AppCompatTextView cashOutConfirmBtn2, @NonNull AppCompatImageView cashOutLeftBg,
      @NonNull RecyclerView cashOutNavListview, @NonNull AppCompatImageView cashOutRightBg,
      @NonNull AppCompatTextView cashOutTitle, @NonNull AppCompatImageView cashOutTopBarBg,
      @NonNull AppCompatImageView cashOutTopBarLine,
      @NonNull WithdrawHistoryBinding cashOutWithdrawHistory,
      @NonNull NestedScrollView cashOutWithdrawHistoryScrollview,
      @NonNull AppCompatImageView loading) {
    this.rootView = rootView;
    this.cashOutBack = cashOutBack;
    this.cashOutBankCard = cashOutBankCard;
    this.cashOutBankCardScrollview = cashOutBankCardScrollview;
    this.cashOutBankCardWebLayout = cashOutBankCardWebLayout;
    this.cashOutConfirmBtn = cashOutConfirmBtn;
    this.cashOutConfirmBtn2 = cashOutConfirmBtn2;
    this.cashOutNavListview = cashOutNavListview;
    this.cashOutWithdrawHistory = cashOutWithdrawHistory;
    this.cashOutWithdrawHistoryScrollview = cashOutWithdrawHistoryScrollview;
    this.loading = loading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller must place getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params while
    // inflate still returns the inflated root; attaching is then done by hand. parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.csh_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOutBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a failed lookup breaks out of the labeled block,
    // the throw below names exactly that id.
    int id;
    // A break skips to the first statement after this block, past the return. The throw therefore
    // runs only when a view is missing.
    missingId: {
      id = R.id.cash_out_back;
      // findChildViewById is generic and its result is cast on assignment, so a view of another
      // class under this id raises ClassCastException rather than being reported as missing.
      AppCompatImageView cashOutBack = ViewBindings.findChildViewById(rootView, id);
      if (cashOutBack == null) {
        break missingId;
      }

      id = R.id.cash_out_bank_card;
      View cashOutBankCard = ViewBindings.findChildViewById(rootView, id);
      if (cashOutBankCard == null) {
        break missingId;
      }
      // The included layout is bound right after it is found, before the later lookups run.
      BankCardBinding binding_cashOutBankCard = BankCardBinding.bind(cashOutBankCard);

      id = R.id.cash_out_bank_card_scrollview;
      NestedScrollView cashOutBankCardScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cashOutBankCardScrollview == null) {
        break missingId;
      }

      id = R.id.cash_out_bank_card_web_layout;
      RelativeLayout cashOutBankCardWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashOutBankCardWebLayout == null) {
        break missingId;
      }

      id = R.id.cash_out_confirm_btn;
      AppCompatTextView cashOutConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashOutConfirmBtn == null) {
        break missingId;
      }

      id = R.id.cash_out_confirm_btn_2;
      AppCompatTextView cashOutConfirmBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (cashOutConfirmBtn2 == null) {
        break missingId;
      }

      // Required even though no field keeps it: removing this view from the layout still makes
      // bind throw.
      id = R.id.cash_out_left_bg;
      AppCompatImageView cashOutLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (cashOutLeftBg == null) {
        break missingId;
      }

      id = R.id.cash_out_nav_listview;
      RecyclerView cashOutNavListview = ViewBindings.findChildViewById(rootView, id);
      if (cashOutNavListview == null) {
        break missingId;
      }

      id = R.id.cash_out_right_bg;
      AppCompatImageView cashOutRightBg = ViewBindings.findChildViewById(rootView, id);
      if (cashOutRightBg == null) {
        break missingId;
      }

      id = R.id.cash_out_title;
      AppCompatTextView cashOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashOutTitle == null) {
        break missingId;
      }

      id = R.id.cash_out_top_bar_bg;
      AppCompatImageView cashOutTopBarBg = ViewBindings.findChildViewById(rootView, id);
      if (cashOutTopBarBg == null) {
        break missingId;
      }

      id = R.id.cash_out_top_bar_line;
      AppCompatImageView cashOutTopBarLine = ViewBindings.findChildViewById(rootView, id);
      if (cashOutTopBarLine == null) {
        break missingId;
      }

      id = R.id.cash_out_withdraw_history;
      View cashOutWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (cashOutWithdrawHistory == null) {
        break missingId;
      }
      WithdrawHistoryBinding binding_cashOutWithdrawHistory = WithdrawHistoryBinding.bind(cashOutWithdrawHistory);

      id = R.id.cash_out_withdraw_history_scrollview;
      NestedScrollView cashOutWithdrawHistoryScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cashOutWithdrawHistoryScrollview == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast needs the bound root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException, but only after every lookup has succeeded.
      return new CashOutBinding((ConstraintLayout) rootView, cashOutBack,
          binding_cashOutBankCard, cashOutBankCardScrollview, cashOutBankCardWebLayout,
          cashOutConfirmBtn, cashOutConfirmBtn2, cashOutLeftBg, cashOutNavListview, cashOutRightBg,
          cashOutTitle, cashOutTopBarBg, cashOutTopBarLine, binding_cashOutWithdrawHistory,
          cashOutWithdrawHistoryScrollview, loading);
    }
    // Worked case: if the web layout is absent, id still holds R.id.cash_out_bank_card_web_layout
    // from the fourth step, and getResourceName yields its package-qualified name ending in
    // id/cash_out_bank_card_web_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder's result with the missing id's name appended.
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
