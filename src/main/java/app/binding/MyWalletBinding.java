/*
 * Holds references to the wallet screen's views. A caller either inflates the my_wallet layout
 * through inflate, which then calls bind, or calls bind on a view tree it already has. bind checks
 * twenty ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The constructor keeps the root and eleven other views, and getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class MyWalletBinding {
  public final AppCompatImageView balanceArrow;

  /**
   * Holds the view with id wallet_balance_edittext; walletBalanceEdittext below holds a different
   * view, wallet_wallet_balance_edittext, so the two must not be swapped.
   */
  public final AppCompatEditText balanceEdittext;

  public final AppCompatImageView confirmButton;

  /**
   * The same ConstraintLayout object that bind received, and the one that getRoot returns.
   */
  public final ConstraintLayout root;

  public final AppCompatEditText transferInOutEdittext;

  public final AppCompatTextView transferTitle;

  public final AppCompatImageView back;

  public final AppCompatImageView loading;

  public final RecyclerView navListview;

  public final AppCompatTextView resetButton;

  public final AppCompatSeekBar seekbar;

  public final AppCompatEditText walletBalanceEdittext;

  /**
   * Parameters follow the order of the lookups in bind. myWalletNestedScrollview, walletBalance,
   * walletLeftBg, walletRightBg, walletSeekbarScale, walletTitle, walletTopBarBg, walletTopBarLine
   * and walletWalletBalance are only required to exist and are not stored.
   */
  public MyWalletBinding(ConstraintLayout rootView, AppCompatImageView loading,
      NestedScrollView myWalletNestedScrollview, AppCompatImageView walletBack,
      AppCompatTextView walletBalance, AppCompatImageView walletBalanceArrow,
      AppCompatEditText walletBalanceEdittext, AppCompatEditText walletBalanceTransferInOutEdittext,
      AppCompatTextView walletBalanceTransferTitle, AppCompatImageView walletConfirmBtn,
      AppCompatImageView walletLeftBg, RecyclerView walletNavListview,
      AppCompatTextView walletResetBtn, AppCompatImageView walletRightBg,
      AppCompatSeekBar walletSeekbar, AppCompatImageView walletSeekbarScale,
      AppCompatTextView walletTitle, AppCompatImageView walletTopBarBg,
      AppCompatImageView walletTopBarLine, AppCompatTextView walletWalletBalance,
      AppCompatEditText walletWalletBalanceEdittext) {
    this.root = rootView;
    this.loading = loading;
    this.back = walletBack;
    this.balanceArrow = walletBalanceArrow;
    this.balanceEdittext = walletBalanceEdittext;
    this.transferInOutEdittext = walletBalanceTransferInOutEdittext;
    this.transferTitle = walletBalanceTransferTitle;
    this.confirmButton = walletConfirmBtn;
    this.navListview = walletNavListview;
    this.resetButton = walletResetBtn;
    this.seekbar = walletSeekbar;
    this.walletBalanceEdittext = walletWalletBalanceEdittext;
  }

  public static MyWalletBinding bind(View rootView) {
    int id;
    // A break anywhere in this block skips the constructor call and goes to the throw, with id
    // left at the lookup that returned null.
    missingId: {
      // R.id.loading is checked first, so a layout that lacks it fails before any wallet id is
      // looked up.
      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.my_wallet_nested_scrollview;
      NestedScrollView myWalletNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (myWalletNestedScrollview == null) {
        break missingId;
      }

      id = R.id.wallet_back;
      AppCompatImageView walletBack = ViewBindings.findChildViewById(rootView, id);
      if (walletBack == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      AppCompatTextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_balance_arrow;
      AppCompatImageView walletBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceArrow == null) {
        break missingId;
      }

      id = R.id.wallet_balance_edittext;
      AppCompatEditText walletBalanceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceEdittext == null) {
        break missingId;
      }

      id = R.id.wallet_balance_transfer_in_out_edittext;
      AppCompatEditText walletBalanceTransferInOutEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTransferInOutEdittext == null) {
        break missingId;
      }

      id = R.id.wallet_balance_transfer_title;
      AppCompatTextView walletBalanceTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTransferTitle == null) {
        break missingId;
      }

      id = R.id.wallet_confirm_btn;
      AppCompatImageView walletConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletConfirmBtn == null) {
        break missingId;
      }

      id = R.id.wallet_left_bg;
      AppCompatImageView walletLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (walletLeftBg == null) {
        break missingId;
      }

      id = R.id.wallet_nav_listview;
      RecyclerView walletNavListview = ViewBindings.findChildViewById(rootView, id);
      if (walletNavListview == null) {
        break missingId;
      }

      id = R.id.wallet_reset_btn;
      AppCompatTextView walletResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletResetBtn == null) {
        break missingId;
      }

      id = R.id.wallet_right_bg;
      AppCompatImageView walletRightBg = ViewBindings.findChildViewById(rootView, id);
      if (walletRightBg == null) {
        break missingId;
      }

      id = R.id.wallet_seekbar;
      AppCompatSeekBar walletSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (walletSeekbar == null) {
        break missingId;
      }

      id = R.id.wallet_seekbar_scale;
      AppCompatImageView walletSeekbarScale = ViewBindings.findChildViewById(rootView, id);
      if (walletSeekbarScale == null) {
        break missingId;
      }

      id = R.id.wallet_title;
      AppCompatTextView walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      id = R.id.wallet_top_bar_bg;
      AppCompatImageView walletTopBarBg = ViewBindings.findChildViewById(rootView, id);
      if (walletTopBarBg == null) {
        break missingId;
      }

      id = R.id.wallet_top_bar_line;
      AppCompatImageView walletTopBarLine = ViewBindings.findChildViewById(rootView, id);
      if (walletTopBarLine == null) {
        break missingId;
      }

      id = R.id.wallet_wallet_balance;
      AppCompatTextView walletWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletWalletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_wallet_balance_edittext;
      AppCompatEditText walletWalletBalanceEdittext = ViewBindings.findChildViewById(rootView, id);
      if (walletWalletBalanceEdittext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type passes every lookup and then fails
      // here with ClassCastException.
      return new MyWalletBinding((ConstraintLayout) rootView, loading,
          myWalletNestedScrollview, walletBack, walletBalance, walletBalanceArrow,
          walletBalanceEdittext, walletBalanceTransferInOutEdittext, walletBalanceTransferTitle,
          walletConfirmBtn, walletLeftBg, walletNavListview, walletResetBtn, walletRightBg,
          walletSeekbar, walletSeekbarScale, walletTitle, walletTopBarBg, walletTopBarLine,
          walletWalletBalance, walletWalletBalanceEdittext);
    }
    // Example: if wallet_seekbar is missing, the first thirteen lookups pass and the fourteenth
    // breaks out, so the message ends with the name of R.id.wallet_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  /**
   * With a null parent, the inflater has no parent to build LayoutParams from, so the layout_
   * attributes on the my_wallet root are not applied until the view is added to a container.
   */
  public static MyWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static MyWalletBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true, inflate would return the
    // parent instead of the layout root, and the binding needs the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the view stays added to parent.
    return bind(root);
  }

  /**
   * Returns the root view stored by the constructor, which is the view that was passed to bind.
   */
  public ConstraintLayout getRoot() {
    return root;
  }
}
