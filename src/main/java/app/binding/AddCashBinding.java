/*
 * Binds the add_ash layout, including an included bank-card layout wrapped as an
 * AddCashCoinBinding. inflate creates the tree detached and passes its root to bind. bind resolves
 * fifteen child views in a fixed order and stops at the first one that is absent. It builds the
 * binding only when every lookup succeeds, otherwise raising a NullPointerException with the
 * missing resource name. The constructor takes more views than it keeps in fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;

import app.strings.StringDecoder;

public final class AddCashBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView cashBackBtn;

  /**
   * Nested binding for the included bank-card layout, built from that child's own view.
   */
  public final AddCashCoinBinding bankCard;

  public final AppCompatTextView confrimBtn;

  public final AppCompatImageView leftBg;

  public final RecyclerView navListview;

  public final NestedScrollView nestedScrollview;

  public final AppCompatTextView recordBtn;

  public final AppCompatTextView userId;

  public final AppCompatImageView loading;

  public final AppCompatImageView topBarLine;

  /**
   * Filled from the constructor's fourth argument, bottomDesc, so field order does not match
   * parameter order.
   */
  public final AppCompatTextView bottomDescText;

  /**
   * Parameters are positional, and many share a type, such as five image views and five text
   * views. A misordered call still compiles but puts the wrong view in a field. rightBg,
   * rightLayout, title and topBar are accepted but not stored.
   */
  public AddCashBinding(ConstraintLayout rootView,
      AppCompatImageView cashBackBtn, AddCashCoinBinding bankCard,
      AppCompatTextView bottomDesc, AppCompatTextView confrimBtn,
      AppCompatImageView leftBg, RecyclerView navListview,
      NestedScrollView nestedScrollview, AppCompatTextView recordBtn,
      AppCompatImageView rightBg, ConstraintLayout rightLayout,
      AppCompatTextView title, AppCompatImageView topBar,
      AppCompatImageView topBarLine, AppCompatTextView userId,
      AppCompatImageView loading) {
    this.rootView = rootView;
    this.cashBackBtn = cashBackBtn;
    this.bankCard = bankCard;
    this.confrimBtn = confrimBtn;
    this.leftBg = leftBg;
    this.navListview = navListview;
    this.nestedScrollview = nestedScrollview;
    this.recordBtn = recordBtn;
    this.userId = userId;
    this.loading = loading;
    this.topBarLine = topBarLine;
    this.bottomDescText = bottomDesc;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddCashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddCashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.add_ash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddCashBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.add_cash_back;
      AppCompatImageView cashBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashBackBtn == null) {
        break missingId;
      }

      id = R.id.add_cash_bank_card;
      // Looked up as a plain View because it is an included layout whose own children are bound
      // separately.
      View bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked, so an error it raises surfaces ahead
      // of lookups such as bottomDesc.
      AddCashCoinBinding bindingBankCard = AddCashCoinBinding.bind(bankCard);

      id = R.id.add_cash_bottom_desc;
      AppCompatTextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.add_cash_confirm_btn;
      AppCompatTextView confrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (confrimBtn == null) {
        break missingId;
      }

      id = R.id.add_cash_left_bg;
      AppCompatImageView leftBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBg == null) {
        break missingId;
      }

      id = R.id.add_cash_nav_listview;
      RecyclerView navListview = ViewBindings.findChildViewById(rootView, id);
      if (navListview == null) {
        break missingId;
      }

      id = R.id.add_cash_nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.add_cash_record_btn;
      AppCompatTextView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      // These checks still require the right-hand views to exist in the layout, even though the
      // binding keeps no field for them.
      id = R.id.add_cash_right_bg;
      AppCompatImageView rightBg = ViewBindings.findChildViewById(rootView, id);
      if (rightBg == null) {
        break missingId;
      }

      id = R.id.add_cash_right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.add_cash_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.add_cash_top_bar;
      AppCompatImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.add_cash_top_bar_line;
      AppCompatImageView topBarLine = ViewBindings.findChildViewById(rootView, id);
      if (topBarLine == null) {
        break missingId;
      }

      id = R.id.add_cash_user_id;
      AppCompatTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Last of the fifteen lookups. If only this view is absent, the exception names the loading
      // id.
      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Argument order here follows the constructor, not the field declarations: bottomDesc comes
      // fourth, and topBarLine comes before userId.
      return new AddCashBinding((ConstraintLayout) rootView, cashBackBtn, bindingBankCard,
          bottomDesc, confrimBtn, leftBg, navListview, nestedScrollview, recordBtn, rightBg,
          rightLayout, title, topBar, topBarLine, userId, loading);
    }
    String missingId = StringDecoder.decode("");
    // The message is the decoded prefix followed by the failing id's full resource name.
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
