/*
 * Binds the views of the vip_gift layout to typed fields so callers can reach each child without
 * their own id lookups. inflate builds the layout from R.layout.vip_gift and hands its root to
 * bind. bind looks up 35 child ids in a fixed order and passes the results to the constructor,
 * which keeps 31 of the 36 arguments as final fields. If any lookup finds nothing, no binding is
 * built: bind throws a NullPointerException whose message carries the resource name of the first
 * id it could not find.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import com.nordatec.game.center.view.ScrollerRecycleview2;
import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable once built: every field is final and is set exactly once in the
 * constructor, normally from the values bind has already checked.
 */
public final class VipGiftBinding {
  /**
   * The root of the layout. It is the same object that was passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.loading, so the field name does not follow the id the way the other fields
   * do.
   */
  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final AppCompatTextView vipGiftAddCashBtn;

  @NonNull
  public final AppCompatTextView vipGiftCenterTitle;

  @NonNull
  public final AppCompatImageView vipGiftCloseBtn;

  @NonNull
  public final AppCompatTextView vipGiftDesc;

  @NonNull
  public final ContentLoadingProgressBar vipGiftGetProgress;

  @NonNull
  public final AppCompatTextView vipGiftGetProgressLeft;

  @NonNull
  public final AppCompatTextView vipGiftGetProgressRight;

  @NonNull
  public final AppCompatImageView vipGiftGetProgressRightAddCashBtn;

  @NonNull
  public final AppCompatImageView vipGiftLeftBtn;

  @NonNull
  public final ScrollerRecycleview2 vipGiftListview;

  @NonNull
  public final NestedScrollView vipGiftNestedScrollview;

  @NonNull
  public final AppCompatTextView vipGiftProgressNumber;

  @NonNull
  public final AppCompatImageView vipGiftRightBtn;

  @NonNull
  public final AppCompatTextView vipPrivilegeCenterTitle;

  @NonNull
  public final ScrollerRecycleview2 vipPrivilegeCurrentListview;

  @NonNull
  public final NestedScrollView vipPrivilegeNestedScrollview;

  @NonNull
  public final AppCompatImageView vipPrivilegeOtherLeftBtn;

  @NonNull
  public final ScrollerRecycleview2 vipPrivilegeOtherListview;

  @NonNull
  public final AppCompatImageView vipPrivilegeOtherRightBtn;

  @NonNull
  public final AppCompatTextView vipPrivilegePartLeftTitle;

  @NonNull
  public final AppCompatTextView vipPrivilegePartRightTitle;

  @NonNull
  public final ContentLoadingProgressBar vipPrivilegeProgress;

  @NonNull
  public final AppCompatTextView vipPrivilegeProgressLeft;

  @NonNull
  public final AppCompatTextView vipPrivilegeProgressNumber;

  @NonNull
  public final AppCompatImageView vipPrivilegeRightAddCashBtn;

  @NonNull
  public final AppCompatImageView vipRuleBtn;

  @NonNull
  public final AppCompatImageView vipTabBg;

  @NonNull
  public final AppCompatTextView vipTabPrivilegeText;

  @NonNull
  public final AppCompatTextView vipTabRewardText;

  public VipGiftBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView loadingImage,
      @NonNull AppCompatTextView vipGiftAddCashBtn, @NonNull AppCompatImageView vipGiftBg,
      @NonNull AppCompatTextView vipGiftCenterTitle, @NonNull AppCompatImageView vipGiftCloseBtn,
      @NonNull AppCompatTextView vipGiftDesc, @NonNull ContentLoadingProgressBar vipGiftGetProgress,
      @NonNull AppCompatTextView vipGiftGetProgressLeft,
      @NonNull AppCompatTextView vipGiftGetProgressRight,
      @NonNull AppCompatImageView vipGiftGetProgressRightAddCashBtn,
      @NonNull AppCompatImageView vipGiftLeftBtn, @NonNull ScrollerRecycleview2 vipGiftListview,
      @NonNull NestedScrollView vipGiftNestedScrollview, @NonNull AppCompatImageView vipGiftProgressBg,
      @NonNull AppCompatTextView vipGiftProgressNumber, @NonNull AppCompatImageView vipGiftRightBtn,
      @NonNull View vipPrivilegeCenterLine, @NonNull AppCompatTextView vipPrivilegeCenterTitle,
      @NonNull ScrollerRecycleview2 vipPrivilegeCurrentListview,
      @NonNull NestedScrollView vipPrivilegeNestedScrollview,
      @NonNull AppCompatImageView vipPrivilegeOtherLeftBtn,
      @NonNull ScrollerRecycleview2 vipPrivilegeOtherListview,
      @NonNull AppCompatImageView vipPrivilegeOtherRightBtn,
      @NonNull AppCompatTextView vipPrivilegePartLeftTitle,
      @NonNull AppCompatTextView vipPrivilegePartRightTitle,
      @NonNull ContentLoadingProgressBar vipPrivilegeProgress,
      @NonNull AppCompatImageView vipPrivilegeProgressBg,
      @NonNull AppCompatTextView vipPrivilegeProgressLeft,
      @NonNull AppCompatTextView vipPrivilegeProgressNumber,
      @NonNull AppCompatImageView vipPrivilegeRightAddCashBtn,
      @NonNull AppCompatImageView vipRuleBtn, @NonNull AppCompatImageView vipTabBg,
      @NonNull AppCompatTextView vipTabPrivilegeText, @NonNull AppCompatTextView vipTabRewardText,
      @NonNull AppCompatImageView vipTopBg) {
    // Parameters are matched by position, and many of them share a type. Two views of the same
    // type swapped in the call from bind would still compile and would silently point the wrong
    // fields at each other.
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.vipGiftAddCashBtn = vipGiftAddCashBtn;
    this.vipGiftCenterTitle = vipGiftCenterTitle;
    this.vipGiftCloseBtn = vipGiftCloseBtn;
    this.vipGiftDesc = vipGiftDesc;
    this.vipGiftGetProgress = vipGiftGetProgress;
    this.vipGiftGetProgressLeft = vipGiftGetProgressLeft;
    this.vipGiftGetProgressRight = vipGiftGetProgressRight;
    this.vipGiftGetProgressRightAddCashBtn = vipGiftGetProgressRightAddCashBtn;
    this.vipGiftLeftBtn = vipGiftLeftBtn;
    this.vipGiftListview = vipGiftListview;
    this.vipGiftNestedScrollview = vipGiftNestedScrollview;
    this.vipGiftProgressNumber = vipGiftProgressNumber;
    this.vipGiftRightBtn = vipGiftRightBtn;
    this.vipPrivilegeCenterTitle = vipPrivilegeCenterTitle;
    this.vipPrivilegeCurrentListview = vipPrivilegeCurrentListview;
    this.vipPrivilegeNestedScrollview = vipPrivilegeNestedScrollview;
    this.vipPrivilegeOtherLeftBtn = vipPrivilegeOtherLeftBtn;
    this.vipPrivilegeOtherListview = vipPrivilegeOtherListview;
    this.vipPrivilegeOtherRightBtn = vipPrivilegeOtherRightBtn;
    this.vipPrivilegePartLeftTitle = vipPrivilegePartLeftTitle;
    this.vipPrivilegePartRightTitle = vipPrivilegePartRightTitle;
    this.vipPrivilegeProgress = vipPrivilegeProgress;
    this.vipPrivilegeProgressLeft = vipPrivilegeProgressLeft;
    this.vipPrivilegeProgressNumber = vipPrivilegeProgressNumber;
    this.vipPrivilegeRightAddCashBtn = vipPrivilegeRightAddCashBtn;
    this.vipRuleBtn = vipRuleBtn;
    this.vipTabBg = vipTabBg;
    this.vipTabPrivilegeText = vipTabPrivilegeText;
    this.vipTabRewardText = vipTabRewardText;
  }

  /**
   * Returns the view to attach to a parent or set as content. It is the same instance for the
   * whole life of the binding.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent. Without a parent, the inflater does not resolve the
   * layout_ attributes on the root element against any container.
   */
  @NonNull
  public static VipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is always passed to the inflater so that it returns the layout root itself rather than
    // the parent, which is what bind needs. Passing parent still lets the inflater build matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.vip_gift, parent, false);
    // Attaching is done here by hand instead of by the inflater. A true flag with a null parent
    // reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of a vip_gift layout. A root that is not a ConstraintLayout
   * fails with a ClassCastException at the return, even when every child is found. The lookups run
   * top to bottom and stop at the first absent id, so later ids are never checked once one fails.
   */
  @NonNull
  public static VipGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block gives every failed lookup a single exit. A break skips the return and
    // drops to the error code below, with id still holding the id that just failed.
    missingId: {
      id = R.id.loading;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic result is cast on assignment, so a view of another class under this id
      // throws a ClassCastException rather than returning null.
      AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.vip_gift_add_cash_btn;
      AppCompatTextView vipGiftAddCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftAddCashBtn == null) {
        break missingId;
      }

      // vip_gift_bg must be present for bind to succeed, even though the binding keeps no field
      // for it. A layout without it fails here.
      id = R.id.vip_gift_bg;
      AppCompatImageView vipGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftBg == null) {
        break missingId;
      }

      id = R.id.vip_gift_center_title;
      AppCompatTextView vipGiftCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftCenterTitle == null) {
        break missingId;
      }

      id = R.id.vip_gift_close_btn;
      AppCompatImageView vipGiftCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftCloseBtn == null) {
        break missingId;
      }

      // Example: if vip_gift_desc is absent, the first five lookups succeed, id becomes
      // R.id.vip_gift_desc, this check breaks, and the exception names vip_gift_desc. None of the
      // ids after it are checked.
      id = R.id.vip_gift_desc;
      AppCompatTextView vipGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftDesc == null) {
        break missingId;
      }

      id = R.id.vip_gift_get_progress;
      ContentLoadingProgressBar vipGiftGetProgress = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftGetProgress == null) {
        break missingId;
      }

      id = R.id.vip_gift_get_progress_left;
      AppCompatTextView vipGiftGetProgressLeft = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftGetProgressLeft == null) {
        break missingId;
      }

      id = R.id.vip_gift_get_progress_right;
      AppCompatTextView vipGiftGetProgressRight = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftGetProgressRight == null) {
        break missingId;
      }

      id = R.id.vip_gift_get_progress_right_add_cash_btn;
      AppCompatImageView vipGiftGetProgressRightAddCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftGetProgressRightAddCashBtn == null) {
        break missingId;
      }

      id = R.id.vip_gift_left_btn;
      AppCompatImageView vipGiftLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftLeftBtn == null) {
        break missingId;
      }

      id = R.id.vip_gift_listview;
      ScrollerRecycleview2 vipGiftListview = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftListview == null) {
        break missingId;
      }

      id = R.id.vip_gift_nested_scrollview;
      NestedScrollView vipGiftNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftNestedScrollview == null) {
        break missingId;
      }

      id = R.id.vip_gift_progress_bg;
      AppCompatImageView vipGiftProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftProgressBg == null) {
        break missingId;
      }

      id = R.id.vip_gift_progress_number;
      AppCompatTextView vipGiftProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftProgressNumber == null) {
        break missingId;
      }

      id = R.id.vip_gift_right_btn;
      AppCompatImageView vipGiftRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftRightBtn == null) {
        break missingId;
      }

      // Typed as plain View, so any view class placed under this id passes the lookup.
      id = R.id.vip_privilege_center_line;
      View vipPrivilegeCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeCenterLine == null) {
        break missingId;
      }

      id = R.id.vip_privilege_center_title;
      AppCompatTextView vipPrivilegeCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeCenterTitle == null) {
        break missingId;
      }

      id = R.id.vip_privilege_current_listview;
      ScrollerRecycleview2 vipPrivilegeCurrentListview = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeCurrentListview == null) {
        break missingId;
      }

      id = R.id.vip_privilege_nested_scrollview;
      NestedScrollView vipPrivilegeNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeNestedScrollview == null) {
        break missingId;
      }

      id = R.id.vip_privilege_other_left_btn;
      AppCompatImageView vipPrivilegeOtherLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeOtherLeftBtn == null) {
        break missingId;
      }

      id = R.id.vip_privilege_other_listview;
      ScrollerRecycleview2 vipPrivilegeOtherListview = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeOtherListview == null) {
        break missingId;
      }

      id = R.id.vip_privilege_other_right_btn;
      AppCompatImageView vipPrivilegeOtherRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeOtherRightBtn == null) {
        break missingId;
      }

      id = R.id.vip_privilege_part_left_title;
      AppCompatTextView vipPrivilegePartLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegePartLeftTitle == null) {
        break missingId;
      }

      id = R.id.vip_privilege_part_right_title;
      AppCompatTextView vipPrivilegePartRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegePartRightTitle == null) {
        break missingId;
      }

      id = R.id.vip_privilege_progress;
      ContentLoadingProgressBar vipPrivilegeProgress = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeProgress == null) {
        break missingId;
      }

      id = R.id.vip_privilege_progress_bg;
      AppCompatImageView vipPrivilegeProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeProgressBg == null) {
        break missingId;
      }

      id = R.id.vip_privilege_progress_left;
      AppCompatTextView vipPrivilegeProgressLeft = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeProgressLeft == null) {
        break missingId;
      }

      id = R.id.vip_privilege_progress_number;
      AppCompatTextView vipPrivilegeProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeProgressNumber == null) {
        break missingId;
      }

      id = R.id.vip_privilege_right_add_cash_btn;
      AppCompatImageView vipPrivilegeRightAddCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeRightAddCashBtn == null) {
        break missingId;
      }

      id = R.id.vip_rule_btn;
      AppCompatImageView vipRuleBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipRuleBtn == null) {
        break missingId;
      }

      id = R.id.vip_tab_bg;
      AppCompatImageView vipTabBg = ViewBindings.findChildViewById(rootView, id);
      if (vipTabBg == null) {
        break missingId;
      }

      id = R.id.vip_tab_privilege_text;
      AppCompatTextView vipTabPrivilegeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTabPrivilegeText == null) {
        break missingId;
      }

      id = R.id.vip_tab_reward_text;
      AppCompatTextView vipTabRewardText = ViewBindings.findChildViewById(rootView, id);
      if (vipTabRewardText == null) {
        break missingId;
      }

      // The last lookup. Passing it means all 35 child ids were found.
      id = R.id.vip_top_bg;
      AppCompatImageView vipTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vipTopBg == null) {
        break missingId;
      }

      // Only this return builds a binding, and it is reached only when no break was taken. The
      // root cast happens here, after all child lookups.
      return new VipGiftBinding((ConstraintLayout) rootView, loadingImage, vipGiftAddCashBtn,
          vipGiftBg, vipGiftCenterTitle, vipGiftCloseBtn, vipGiftDesc, vipGiftGetProgress,
          vipGiftGetProgressLeft, vipGiftGetProgressRight, vipGiftGetProgressRightAddCashBtn,
          vipGiftLeftBtn, vipGiftListview, vipGiftNestedScrollview, vipGiftProgressBg,
          vipGiftProgressNumber, vipGiftRightBtn, vipPrivilegeCenterLine, vipPrivilegeCenterTitle,
          vipPrivilegeCurrentListview, vipPrivilegeNestedScrollview, vipPrivilegeOtherLeftBtn,
          vipPrivilegeOtherListview, vipPrivilegeOtherRightBtn, vipPrivilegePartLeftTitle,
          vipPrivilegePartRightTitle, vipPrivilegeProgress, vipPrivilegeProgressBg,
          vipPrivilegeProgressLeft, vipPrivilegeProgressNumber, vipPrivilegeRightAddCashBtn,
          vipRuleBtn, vipTabBg, vipTabPrivilegeText, vipTabRewardText, vipTopBg);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // gives the full name in package:type/entry form.
    String resourceName = rootView.getResources().getResourceName(id);
    // The message is the decoder's result for its argument followed by the full resource name.
    String missingId = StringDecoder.decode("")
      .concat(resourceName);
    // Callers never receive a partly filled binding. Either every field is set, or this exception
    // is thrown.
    throw new NullPointerException(missingId);
  }
}
