/*
 * Holds typed references to the child views of the bank card withdrawal layout, found by resource
 * id under a given root view. bind looks up seventeen ids in a fixed order and stops at the first
 * one that is not found. In that case it throws a NullPointerException whose message ends with
 * that id's resource name. When every id is found, it passes each view to the constructor, which
 * keeps eleven of them as public final fields. The root passed to bind must be a ConstraintLayout,
 * since bind casts it before building the binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * view objects; a new view tree needs a new binding from bind.
 */
public final class BankCardBinding {
  public final AppCompatEditText availableWithdraw;

  public final AppCompatTextView betText;

  public final AppCompatTextView desc;

  public final AppCompatTextView fee;

  public final AppCompatTextView number;

  public final AppCompatSpinner numberSpinner;

  public final AppCompatImageView setBankButton;

  public final AppCompatTextView title;

  public final AppCompatImageView withdrawAccountTitle;

  public final AppCompatEditText withdrawAmount;

  public final RecyclerView withdrawSelectListview;

  /**
   * Parameters follow the order of the lookups in bind. rootView, bankCardAddBtn,
   * bankCardAvailableWithdrawTitle, bankCardBetTitle, bankCardMinusBtn, bankCardNumberSpinnerArrow
   * and bankCardNumberTitle are accepted but not stored, so code that needs those views must find
   * them through the root itself.
   */
  public BankCardBinding(ConstraintLayout rootView, AppCompatImageView bankCardAddBtn,
      AppCompatEditText bankCardAvailableWithdraw, AppCompatImageView bankCardAvailableWithdrawTitle,
      AppCompatTextView bankCardBetText, AppCompatImageView bankCardBetTitle,
      AppCompatTextView bankCardDesc, AppCompatTextView bankCardFee,
      AppCompatImageView bankCardMinusBtn, AppCompatTextView bankCardNumber,
      AppCompatSpinner bankCardNumberSpinner, AppCompatImageView bankCardNumberSpinnerArrow,
      AppCompatTextView bankCardNumberTitle, AppCompatImageView bankCardSetBankBtn,
      AppCompatTextView bankCardTitle, AppCompatImageView bankCardWithdrawAccountTitle,
      AppCompatEditText bankCardWithdrawAmount, RecyclerView bankCardWithdrawSelectListview) {
    this.availableWithdraw = bankCardAvailableWithdraw;
    this.betText = bankCardBetText;
    this.desc = bankCardDesc;
    this.fee = bankCardFee;
    this.number = bankCardNumber;
    this.numberSpinner = bankCardNumberSpinner;
    this.setBankButton = bankCardSetBankBtn;
    this.title = bankCardTitle;
    this.withdrawAccountTitle = bankCardWithdrawAccountTitle;
    this.withdrawAmount = bankCardWithdrawAmount;
    this.withdrawSelectListview = bankCardWithdrawSelectListview;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches inside rootView and
   * returns null when no view carries the id. A null result ends the search at once, and the later
   * ids are not checked.
   */
  public static BankCardBinding bind(View rootView) {
    // Declared outside the labeled block so that the failure path below can still read the id that
    // was being looked up when the search stopped.
    int id;
    // Any break from this block skips the return at its end and falls through to the throw, so
    // reaching the lines after the block always means one lookup came back null.
    missingId: {
      id = R.id.bank_card_add_btn;
      AppCompatImageView bankCardAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (bankCardAddBtn == null) {
        break missingId;
      }

      id = R.id.bank_card_available_withdraw;
      AppCompatEditText bankCardAvailableWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (bankCardAvailableWithdraw == null) {
        break missingId;
      }

      id = R.id.bank_card_available_withdraw_title;
      AppCompatImageView bankCardAvailableWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardAvailableWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.bank_card_bet_text;
      AppCompatTextView bankCardBetText = ViewBindings.findChildViewById(rootView, id);
      if (bankCardBetText == null) {
        break missingId;
      }

      id = R.id.bank_card_bet_title;
      AppCompatImageView bankCardBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardBetTitle == null) {
        break missingId;
      }

      id = R.id.bank_card_desc;
      AppCompatTextView bankCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (bankCardDesc == null) {
        break missingId;
      }

      id = R.id.bank_card_fee;
      AppCompatTextView bankCardFee = ViewBindings.findChildViewById(rootView, id);
      if (bankCardFee == null) {
        break missingId;
      }

      id = R.id.bank_card_minus_btn;
      AppCompatImageView bankCardMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (bankCardMinusBtn == null) {
        break missingId;
      }

      id = R.id.bank_card_number;
      AppCompatTextView bankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumber == null) {
        break missingId;
      }

      id = R.id.bank_card_number_spinner;
      AppCompatSpinner bankCardNumberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberSpinner == null) {
        break missingId;
      }

      id = R.id.bank_card_number_spinner_arrow;
      AppCompatImageView bankCardNumberSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.bank_card_number_title;
      AppCompatTextView bankCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberTitle == null) {
        break missingId;
      }

      id = R.id.bank_card_set_bank_btn;
      AppCompatImageView bankCardSetBankBtn = ViewBindings.findChildViewById(rootView, id);
      if (bankCardSetBankBtn == null) {
        break missingId;
      }

      id = R.id.bank_card_title;
      AppCompatTextView bankCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardTitle == null) {
        break missingId;
      }

      id = R.id.bank_card_withdraw_account_title;
      AppCompatImageView bankCardWithdrawAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardWithdrawAccountTitle == null) {
        break missingId;
      }

      id = R.id.bank_card_withdraw_amount;
      AppCompatEditText bankCardWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (bankCardWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.bank_card_withdraw_select_listview;
      RecyclerView bankCardWithdrawSelectListview = ViewBindings.findChildViewById(rootView, id);
      if (bankCardWithdrawSelectListview == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other view type fails with
      // ClassCastException, and only after all seventeen lookups have succeeded.
      return new BankCardBinding((ConstraintLayout) rootView, bankCardAddBtn,
          bankCardAvailableWithdraw, bankCardAvailableWithdrawTitle, bankCardBetText,
          bankCardBetTitle, bankCardDesc, bankCardFee, bankCardMinusBtn, bankCardNumber,
          bankCardNumberSpinner, bankCardNumberSpinnerArrow, bankCardNumberTitle, bankCardSetBankBtn,
          bankCardTitle, bankCardWithdrawAccountTitle, bankCardWithdrawAmount,
          bankCardWithdrawSelectListview);
    }
    // getResourceName turns the int id back into its full resource name for the message. For
    // example, if bank_card_fee is absent, the first six lookups pass, the seventh sets id to
    // R.id.bank_card_fee and breaks, so this line names bank_card_fee.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended after the decoded prefix, so the exception points at the
    // missing view and not at a null dereference.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
