/*
 * Connects the views of the refer_earn layout to typed, final fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind, and both paths end in bind. bind looks up every
 * expected child id in a fixed order and wraps three included sub-layouts in EarnTotalItemBinding
 * objects. It then passes everything to the constructor, which keeps only part of what it receives
 * as fields. If any lookup fails, no binding is built and a NullPointerException naming the
 * missing resource is thrown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;
import app.strings.StringDecoder;

/**
 * Each field is final and set once in the constructor, so one instance always refers to the views
 * of the single layout tree it was bound to; binding another tree needs a new instance from bind.
 */
public final class ReferEarnBinding {
  /**
   * The same object getRoot returns; bind produces it by casting the view it was given, so it is
   * the top of the bound tree and the view to place in a window or parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView earnBack;

  @NonNull
  public final AppCompatImageView earnGetBtn;

  @NonNull
  public final AppCompatImageView earnInviteBanner;

  @NonNull
  public final AppCompatImageView earnLinkCopyBtn;

  @NonNull
  public final AppCompatTextView earnLinkCopyUrl;

  /**
   * One of four RecyclerViews kept as fields; the binding holds only the view and sets no adapter
   * or layout manager, so that is left to the caller.
   */
  @NonNull
  public final RecyclerView earnNavList;

  @NonNull
  public final AppCompatImageView earnRecordBtn;

  @NonNull
  public final AppCompatImageView earnShareFacebook;

  @NonNull
  public final AppCompatImageView earnSharePic;

  @NonNull
  public final AppCompatImageView earnShareWhatsapp;

  /**
   * Only the value cells of the today section are kept; their label text views and the two rows
   * around them are required by bind but not stored.
   */
  @NonNull
  public final AppCompatTextView earnTodayDepositRewardValue;

  @NonNull
  public final AppCompatTextView earnTodayInvitationValue;

  @NonNull
  public final AppCompatTextView earnTodayPremiumUserValue;

  @NonNull
  public final AppCompatImageView earnTopBarBg;

  /**
   * Not a view: a nested binding built in bind from the included item whose root has id
   * earn_total_deposit_reward, so that item's contents are reached through this object rather than
   * through rootView here.
   */
  @NonNull
  public final EarnTotalItemBinding earnTotalDepositReward;

  /**
   * Nested binding for the item with id earn_total_invitation, built the same way as
   * earnTotalDepositReward.
   */
  @NonNull
  public final EarnTotalItemBinding earnTotalInvitation;

  @NonNull
  public final AppCompatTextView earnTotalNumber;

  /**
   * Nested binding for the item with id earn_total_premium_user; like the other two totals it is
   * never a bare View.
   */
  @NonNull
  public final EarnTotalItemBinding earnTotalPremiumUser;

  @NonNull
  public final RecyclerView historicalChartList;

  @NonNull
  public final AppCompatTextView historicalRateDesc;

  @NonNull
  public final AppCompatImageView loading;

  /**
   * Four scroll views are kept, each found by its own id (my_earn_nested_scrollview and the _2, _3
   * and _4 variants), and bind fails if any one of them is absent.
   */
  @NonNull
  public final NestedScrollView myEarnNestedScrollview;

  @NonNull
  public final NestedScrollView myEarnNestedScrollview2;

  @NonNull
  public final NestedScrollView myEarnNestedScrollview3;

  @NonNull
  public final NestedScrollView myEarnNestedScrollview4;

  @NonNull
  public final RecyclerView referralChartList;

  @NonNull
  public final AppCompatTextView referralRateDesc;

  @NonNull
  public final RecyclerView referralRecordChartList;

  @NonNull
  public final AppCompatTextView referralRecordRateDesc;

  @NonNull
  public final AppCompatImageView referralSearchButton;

  /**
   * The only editable view kept; its declared type lets callers read or set its text without a
   * cast.
   */
  @NonNull
  public final AppCompatEditText referralSearchInput;

  /**
   * Takes one argument per looked-up view, in the same order bind passes them, but stores only
   * those with matching fields; the rest, such as earnCenterLine or the chart title cells, are
   * checked for presence by bind and then not retained. Many neighbouring parameters share a type,
   * so a reordering here that is not matched in bind's call would still compile and silently put
   * the wrong view in a field.
   */
  public ReferEarnBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView earnBack,
      @NonNull AppCompatImageView earnCenterLine, @NonNull AppCompatImageView earnGetBtn,
      @NonNull AppCompatImageView earnInviteBanner, @NonNull AppCompatImageView earnLeftBg,
      @NonNull AppCompatImageView earnLinkCopyBtn, @NonNull AppCompatTextView earnLinkCopyTitle,
      @NonNull AppCompatTextView earnLinkCopyUrl, @NonNull RecyclerView earnNavList,
      @NonNull AppCompatImageView earnRecordBtn, @NonNull AppCompatTextView earnRewardsDesc,
      @NonNull AppCompatImageView earnRightBg, @NonNull ConstraintLayout earnRightLeftLayout,
      @NonNull ConstraintLayout earnRightRightLayout, @NonNull AppCompatImageView earnShareFacebook,
      @NonNull AppCompatImageView earnSharePic, @NonNull AppCompatImageView earnShareTitle,
      @NonNull AppCompatImageView earnShareWhatsapp, @NonNull AppCompatTextView earnTitle,
      @NonNull LinearLayoutCompat earnTodayChartTitles,
      @NonNull LinearLayoutCompat earnTodayChartValues,
      @NonNull AppCompatTextView earnTodayDepositReward,
      @NonNull AppCompatTextView earnTodayDepositRewardValue,
      @NonNull AppCompatImageView earnTodayIncomeTitle,
      @NonNull AppCompatTextView earnTodayInvitation,
      @NonNull AppCompatTextView earnTodayInvitationValue,
      @NonNull AppCompatTextView earnTodayPremiumUser,
      @NonNull AppCompatTextView earnTodayPremiumUserValue, @NonNull AppCompatImageView earnTopBarBg,
      @NonNull AppCompatImageView earnTopBarLine,
      @NonNull EarnTotalItemBinding earnTotalDepositReward,
      @NonNull LinearLayoutCompat earnTotalDetail,
      @NonNull EarnTotalItemBinding earnTotalInvitation, @NonNull AppCompatTextView earnTotalNumber,
      @NonNull EarnTotalItemBinding earnTotalPremiumUser, @NonNull AppCompatImageView earnTotalTitle,
      @NonNull ConstraintLayout earnTotalValue, @NonNull RecyclerView historicalChartList,
      @NonNull AppCompatTextView historicalChartTitleDate,
      @NonNull AppCompatTextView historicalChartTitleDepositReward,
      @NonNull AppCompatTextView historicalChartTitleDeposits,
      @NonNull AppCompatTextView historicalChartTitleInvitation,
      @NonNull AppCompatTextView historicalChartTitlePremiumUser,
      @NonNull AppCompatTextView historicalChartTitleTotalGet,
      @NonNull LinearLayoutCompat historicalChartTitles,
      @NonNull AppCompatTextView historicalRateDesc, @NonNull AppCompatImageView loading,
      @NonNull NestedScrollView myEarnNestedScrollview,
      @NonNull NestedScrollView myEarnNestedScrollview2,
      @NonNull NestedScrollView myEarnNestedScrollview3,
      @NonNull NestedScrollView myEarnNestedScrollview4,
      @NonNull RecyclerView referralChartList,
      @NonNull AppCompatTextView referralChartTitleBindingTime,
      @NonNull AppCompatTextView referralChartTitleDepositReward,
      @NonNull AppCompatTextView referralChartTitleDeposits,
      @NonNull AppCompatTextView referralChartTitleId,
      @NonNull AppCompatTextView referralChartTitleLastLoginTime,
      @NonNull AppCompatTextView referralChartTitleNickName,
      @NonNull AppCompatTextView referralChartTitleTodayDeposits,
      @NonNull LinearLayoutCompat referralChartTitles, @NonNull AppCompatTextView referralRateDesc,
      @NonNull RecyclerView referralRecordChartList,
      @NonNull AppCompatTextView referralRecordChartTitleDate,
      @NonNull AppCompatTextView referralRecordChartTitleDepositReward,
      @NonNull AppCompatTextView referralRecordChartTitleInvitation,
      @NonNull AppCompatTextView referralRecordChartTitlePremiumUser,
      @NonNull AppCompatTextView referralRecordChartTitleTotalGet,
      @NonNull LinearLayoutCompat referralRecordChartTitles,
      @NonNull AppCompatTextView referralRecordRateDesc,
      @NonNull AppCompatImageView referralSearchButton,
      @NonNull AppCompatEditText referralSearchInput) {
    // These assignments copy references to the live views in the tree, not the views themselves,
    // so anything set through a field acts on the displayed view.
    this.rootView = rootView;
    this.earnBack = earnBack;
    this.earnGetBtn = earnGetBtn;
    this.earnInviteBanner = earnInviteBanner;
    this.earnLinkCopyBtn = earnLinkCopyBtn;
    this.earnLinkCopyUrl = earnLinkCopyUrl;
    this.earnNavList = earnNavList;
    this.earnRecordBtn = earnRecordBtn;
    this.earnShareFacebook = earnShareFacebook;
    this.earnSharePic = earnSharePic;
    this.earnShareWhatsapp = earnShareWhatsapp;
    this.earnTodayDepositRewardValue = earnTodayDepositRewardValue;
    this.earnTodayInvitationValue = earnTodayInvitationValue;
    this.earnTodayPremiumUserValue = earnTodayPremiumUserValue;
    this.earnTopBarBg = earnTopBarBg;
    this.earnTotalDepositReward = earnTotalDepositReward;
    this.earnTotalInvitation = earnTotalInvitation;
    this.earnTotalNumber = earnTotalNumber;
    this.earnTotalPremiumUser = earnTotalPremiumUser;
    this.historicalChartList = historicalChartList;
    this.historicalRateDesc = historicalRateDesc;
    this.loading = loading;
    this.myEarnNestedScrollview = myEarnNestedScrollview;
    this.myEarnNestedScrollview2 = myEarnNestedScrollview2;
    this.myEarnNestedScrollview3 = myEarnNestedScrollview3;
    this.myEarnNestedScrollview4 = myEarnNestedScrollview4;
    this.referralChartList = referralChartList;
    this.referralRateDesc = referralRateDesc;
    this.referralRecordChartList = referralRecordChartList;
    this.referralRecordRateDesc = referralRecordRateDesc;
    this.referralSearchButton = referralSearchButton;
    this.referralSearchInput = referralSearchInput;
  }

  /**
   * Returns the ConstraintLayout at the top of the bound tree, the same object stored in rootView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a parent and is not
   * attached anywhere; the caller must attach getRoot() itself, for example as an activity's
   * content view.
   */
  @NonNull
  public static ReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so LayoutInflater returns the layout's own root rather
    // than parent, while a non-null parent still supplies LayoutParams for it. Passing true would
    // return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.refer_earn, parent, false);
    // Attachment is done by hand after inflation; attachToParent true with a null parent throws a
    // NullPointerException at addView, so a non-null parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a lookup fails and bind throws, the inflated view has
    // already been added to parent and stays there.
    return bind(root);
  }

  /**
   * Works on any already inflated refer_earn tree, whether from inflate or from elsewhere.
   * rootView must itself be a ConstraintLayout, because the final step casts it, and every id
   * below must be present under it.
   */
  @NonNull
  public static ReferEarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id just tried,
    // skipping the constructor call. The end of the block always returns, so the code after the
    // block runs only after a failed lookup.
    missingId: {
      id = R.id.earn_back;
      // findChildViewById searches below rootView for a view with this id and returns null when
      // none exists; its generic result is cast to the variable's type, so a view of another class
      // under this id fails with a ClassCastException instead of reaching the null check.
      AppCompatImageView earnBack = ViewBindings.findChildViewById(rootView, id);
      if (earnBack == null) {
        break missingId;
      }

      // Lookups run in the order written and stop at the first miss. For example, with earn_back
      // present and earn_center_line absent, the block breaks here and only earn_center_line is
      // reported, even if later ids are also absent.
      id = R.id.earn_center_line;
      // Not stored in a field, yet still required: a layout without earn_center_line makes bind
      // throw.
      AppCompatImageView earnCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (earnCenterLine == null) {
        break missingId;
      }

      id = R.id.earn_get_btn;
      AppCompatImageView earnGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (earnGetBtn == null) {
        break missingId;
      }

      id = R.id.earn_invite_banner;
      AppCompatImageView earnInviteBanner = ViewBindings.findChildViewById(rootView, id);
      if (earnInviteBanner == null) {
        break missingId;
      }

      id = R.id.earn_left_bg;
      AppCompatImageView earnLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (earnLeftBg == null) {
        break missingId;
      }

      id = R.id.earn_link_copy_btn;
      AppCompatImageView earnLinkCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (earnLinkCopyBtn == null) {
        break missingId;
      }

      id = R.id.earn_link_copy_title;
      AppCompatTextView earnLinkCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnLinkCopyTitle == null) {
        break missingId;
      }

      id = R.id.earn_link_copy_url;
      AppCompatTextView earnLinkCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (earnLinkCopyUrl == null) {
        break missingId;
      }

      // The variable and field say list while the resource id is earn_nav_listview; the id in R is
      // what the lookup uses.
      id = R.id.earn_nav_listview;
      RecyclerView earnNavList = ViewBindings.findChildViewById(rootView, id);
      if (earnNavList == null) {
        break missingId;
      }

      id = R.id.earn_record_btn;
      AppCompatImageView earnRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (earnRecordBtn == null) {
        break missingId;
      }

      id = R.id.earn_rewards_desc;
      AppCompatTextView earnRewardsDesc = ViewBindings.findChildViewById(rootView, id);
      if (earnRewardsDesc == null) {
        break missingId;
      }

      id = R.id.earn_right_bg;
      AppCompatImageView earnRightBg = ViewBindings.findChildViewById(rootView, id);
      if (earnRightBg == null) {
        break missingId;
      }

      id = R.id.earn_right_left_layout;
      // Looked up as a ConstraintLayout; the declared type at each lookup must match the view
      // class the layout uses for that id, or the lookup fails with a cast error as described
      // above.
      ConstraintLayout earnRightLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnRightLeftLayout == null) {
        break missingId;
      }

      id = R.id.earn_right_right_layout;
      ConstraintLayout earnRightRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnRightRightLayout == null) {
        break missingId;
      }

      id = R.id.earn_share_facebook;
      AppCompatImageView earnShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (earnShareFacebook == null) {
        break missingId;
      }

      id = R.id.earn_share_pic;
      AppCompatImageView earnSharePic = ViewBindings.findChildViewById(rootView, id);
      if (earnSharePic == null) {
        break missingId;
      }

      id = R.id.earn_share_title;
      AppCompatImageView earnShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnShareTitle == null) {
        break missingId;
      }

      id = R.id.earn_share_whatsapp;
      AppCompatImageView earnShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (earnShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.earn_title;
      AppCompatTextView earnTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnTitle == null) {
        break missingId;
      }

      id = R.id.earn_today_chart_titles;
      LinearLayoutCompat earnTodayChartTitles = ViewBindings.findChildViewById(rootView, id);
      if (earnTodayChartTitles == null) {
        break missingId;
      }

      id = R.id.earn_today_chart_values;
      LinearLayoutCompat earnTodayChartValues = ViewBindings.findChildViewById(rootView, id);
      if (earnTodayChartValues == null) {
        break missingId;
      }

      id = R.id.earn_today_deposit_reward;
      AppCompatTextView earnTodayDepositReward = ViewBindings.findChildViewById(rootView, id);
      if (earnTodayDepositReward == null) {
        break missingId;
      }

      id = R.id.earn_today_deposit_reward_value;
      AppCompatTextView earnTodayDepositRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (earnTodayDepositRewardValue == null) {
        break missingId;
      }

      id = R.id.earn_today_income_title;
      AppCompatImageView earnTodayIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnTodayIncomeTitle == null) {
        break missingId;
      }

      id = R.id.earn_today_invitation;
      AppCompatTextView earnTodayInvitation = ViewBindings.findChildViewById(rootView, id);
      if (earnTodayInvitation == null) {
        break missingId;
      }

      id = R.id.earn_today_invitation_value;
      AppCompatTextView earnTodayInvitationValue = ViewBindings.findChildViewById(rootView, id);
      if (earnTodayInvitationValue == null) {
        break missingId;
      }

      id = R.id.earn_today_premium_user;
      AppCompatTextView earnTodayPremiumUser = ViewBindings.findChildViewById(rootView, id);
      if (earnTodayPremiumUser == null) {
        break missingId;
      }

      id = R.id.earn_today_premium_user_value;
      AppCompatTextView earnTodayPremiumUserValue = ViewBindings.findChildViewById(rootView, id);
      if (earnTodayPremiumUserValue == null) {
        break missingId;
      }

      id = R.id.earn_top_bar_bg;
      AppCompatImageView earnTopBarBg = ViewBindings.findChildViewById(rootView, id);
      if (earnTopBarBg == null) {
        break missingId;
      }

      id = R.id.earn_top_bar_line;
      AppCompatImageView earnTopBarLine = ViewBindings.findChildViewById(rootView, id);
      if (earnTopBarLine == null) {
        break missingId;
      }

      id = R.id.earn_total_deposit_reward;
      // Looked up as a plain View because it is the root of an included item; the found view is
      // handed to EarnTotalItemBinding.bind, and the constructor receives that binding instead of
      // the view.
      View earnTotalDepositReward = ViewBindings.findChildViewById(rootView, id);
      if (earnTotalDepositReward == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the outer lookups, so any exception it throws leaves
      // this method at once, before later ids are checked, and without the missing-id message
      // built below.
      EarnTotalItemBinding binding_earnTotalDepositReward = EarnTotalItemBinding.bind(earnTotalDepositReward);

      id = R.id.earn_total_detail;
      LinearLayoutCompat earnTotalDetail = ViewBindings.findChildViewById(rootView, id);
      if (earnTotalDetail == null) {
        break missingId;
      }

      id = R.id.earn_total_invitation;
      View earnTotalInvitation = ViewBindings.findChildViewById(rootView, id);
      if (earnTotalInvitation == null) {
        break missingId;
      }
      // Same pattern as the deposit-reward item: find the include's root as a View, stop if it is
      // absent, then wrap it before the next lookup.
      EarnTotalItemBinding binding_earnTotalInvitation = EarnTotalItemBinding.bind(earnTotalInvitation);

      id = R.id.earn_total_number;
      AppCompatTextView earnTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (earnTotalNumber == null) {
        break missingId;
      }

      id = R.id.earn_total_premium_user;
      View earnTotalPremiumUser = ViewBindings.findChildViewById(rootView, id);
      if (earnTotalPremiumUser == null) {
        break missingId;
      }
      // Third and last nested binding; all three must succeed before the remaining ids are even
      // checked.
      EarnTotalItemBinding binding_earnTotalPremiumUser = EarnTotalItemBinding.bind(earnTotalPremiumUser);

      id = R.id.earn_total_title;
      AppCompatImageView earnTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnTotalTitle == null) {
        break missingId;
      }

      id = R.id.earn_total_value;
      ConstraintLayout earnTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (earnTotalValue == null) {
        break missingId;
      }

      id = R.id.historical_chart_listview;
      RecyclerView historicalChartList = ViewBindings.findChildViewById(rootView, id);
      if (historicalChartList == null) {
        break missingId;
      }

      id = R.id.historical_chart_title_date;
      AppCompatTextView historicalChartTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (historicalChartTitleDate == null) {
        break missingId;
      }

      id = R.id.historical_chart_title_deposit_reward;
      AppCompatTextView historicalChartTitleDepositReward = ViewBindings.findChildViewById(rootView, id);
      if (historicalChartTitleDepositReward == null) {
        break missingId;
      }

      id = R.id.historical_chart_title_deposits;
      AppCompatTextView historicalChartTitleDeposits = ViewBindings.findChildViewById(rootView, id);
      if (historicalChartTitleDeposits == null) {
        break missingId;
      }

      id = R.id.historical_chart_title_invitation;
      AppCompatTextView historicalChartTitleInvitation = ViewBindings.findChildViewById(rootView, id);
      if (historicalChartTitleInvitation == null) {
        break missingId;
      }

      id = R.id.historical_chart_title_premium_user;
      AppCompatTextView historicalChartTitlePremiumUser = ViewBindings.findChildViewById(rootView, id);
      if (historicalChartTitlePremiumUser == null) {
        break missingId;
      }

      id = R.id.historical_chart_title_total_get;
      AppCompatTextView historicalChartTitleTotalGet = ViewBindings.findChildViewById(rootView, id);
      if (historicalChartTitleTotalGet == null) {
        break missingId;
      }

      // historical_chart_titles and the six title cells looked up just before it are all required,
      // though none of them is kept as a field.
      id = R.id.historical_chart_titles;
      LinearLayoutCompat historicalChartTitles = ViewBindings.findChildViewById(rootView, id);
      if (historicalChartTitles == null) {
        break missingId;
      }

      id = R.id.historical_rate_desc;
      AppCompatTextView historicalRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (historicalRateDesc == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The first of four consecutive scroll view lookups; a layout that drops any one of these
      // ids fails here or in the next three checks.
      id = R.id.my_earn_nested_scrollview;
      NestedScrollView myEarnNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (myEarnNestedScrollview == null) {
        break missingId;
      }

      id = R.id.my_earn_nested_scrollview_2;
      NestedScrollView myEarnNestedScrollview2 = ViewBindings.findChildViewById(rootView, id);
      if (myEarnNestedScrollview2 == null) {
        break missingId;
      }

      id = R.id.my_earn_nested_scrollview_3;
      NestedScrollView myEarnNestedScrollview3 = ViewBindings.findChildViewById(rootView, id);
      if (myEarnNestedScrollview3 == null) {
        break missingId;
      }

      id = R.id.my_earn_nested_scrollview_4;
      NestedScrollView myEarnNestedScrollview4 = ViewBindings.findChildViewById(rootView, id);
      if (myEarnNestedScrollview4 == null) {
        break missingId;
      }

      id = R.id.referral_chart_listview;
      RecyclerView referralChartList = ViewBindings.findChildViewById(rootView, id);
      if (referralChartList == null) {
        break missingId;
      }

      id = R.id.referral_chart_title_binding_time;
      AppCompatTextView referralChartTitleBindingTime = ViewBindings.findChildViewById(rootView, id);
      if (referralChartTitleBindingTime == null) {
        break missingId;
      }

      id = R.id.referral_chart_title_deposit_reward;
      AppCompatTextView referralChartTitleDepositReward = ViewBindings.findChildViewById(rootView, id);
      if (referralChartTitleDepositReward == null) {
        break missingId;
      }

      id = R.id.referral_chart_title_deposits;
      AppCompatTextView referralChartTitleDeposits = ViewBindings.findChildViewById(rootView, id);
      if (referralChartTitleDeposits == null) {
        break missingId;
      }

      id = R.id.referral_chart_title_id;
      AppCompatTextView referralChartTitleId = ViewBindings.findChildViewById(rootView, id);
      if (referralChartTitleId == null) {
        break missingId;
      }

      id = R.id.referral_chart_title_last_login_time;
      AppCompatTextView referralChartTitleLastLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (referralChartTitleLastLoginTime == null) {
        break missingId;
      }

      id = R.id.referral_chart_title_nick_name;
      AppCompatTextView referralChartTitleNickName = ViewBindings.findChildViewById(rootView, id);
      if (referralChartTitleNickName == null) {
        break missingId;
      }

      id = R.id.referral_chart_title_today_deposits;
      AppCompatTextView referralChartTitleTodayDeposits = ViewBindings.findChildViewById(rootView, id);
      if (referralChartTitleTodayDeposits == null) {
        break missingId;
      }

      // The referral title row and its seven cells are checked but not kept, so the binding offers
      // no field for them.
      id = R.id.referral_chart_titles;
      LinearLayoutCompat referralChartTitles = ViewBindings.findChildViewById(rootView, id);
      if (referralChartTitles == null) {
        break missingId;
      }

      id = R.id.referral_rate_desc;
      AppCompatTextView referralRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (referralRateDesc == null) {
        break missingId;
      }

      id = R.id.referral_record_chart_listview;
      RecyclerView referralRecordChartList = ViewBindings.findChildViewById(rootView, id);
      if (referralRecordChartList == null) {
        break missingId;
      }

      id = R.id.referral_record_chart_title_date;
      AppCompatTextView referralRecordChartTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (referralRecordChartTitleDate == null) {
        break missingId;
      }

      id = R.id.referral_record_chart_title_deposit_reward;
      AppCompatTextView referralRecordChartTitleDepositReward = ViewBindings.findChildViewById(rootView, id);
      if (referralRecordChartTitleDepositReward == null) {
        break missingId;
      }

      id = R.id.referral_record_chart_title_invitation;
      AppCompatTextView referralRecordChartTitleInvitation = ViewBindings.findChildViewById(rootView, id);
      if (referralRecordChartTitleInvitation == null) {
        break missingId;
      }

      id = R.id.referral_record_chart_title_premium_user;
      AppCompatTextView referralRecordChartTitlePremiumUser = ViewBindings.findChildViewById(rootView, id);
      if (referralRecordChartTitlePremiumUser == null) {
        break missingId;
      }

      id = R.id.referral_record_chart_title_total_get;
      AppCompatTextView referralRecordChartTitleTotalGet = ViewBindings.findChildViewById(rootView, id);
      if (referralRecordChartTitleTotalGet == null) {
        break missingId;
      }

      // Same for the record chart's title row and its five cells: required by bind, not retained.
      id = R.id.referral_record_chart_titles;
      LinearLayoutCompat referralRecordChartTitles = ViewBindings.findChildViewById(rootView, id);
      if (referralRecordChartTitles == null) {
        break missingId;
      }

      id = R.id.referral_record_rate_desc;
      AppCompatTextView referralRecordRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (referralRecordRateDesc == null) {
        break missingId;
      }

      id = R.id.referral_search_button;
      AppCompatImageView referralSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (referralSearchButton == null) {
        break missingId;
      }

      id = R.id.referral_search_input;
      AppCompatEditText referralSearchInput = ViewBindings.findChildViewById(rootView, id);
      // Last lookup; getting past it means every id in the list was found under rootView.
      if (referralSearchInput == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order, with the three nested
      // bindings in the EarnTotalItemBinding slots. The cast of rootView is checked only at run
      // time, so a root that is not a ConstraintLayout fails here with a ClassCastException after
      // all lookups passed.
      return new ReferEarnBinding((ConstraintLayout) rootView, earnBack, earnCenterLine, earnGetBtn,
          earnInviteBanner, earnLeftBg, earnLinkCopyBtn, earnLinkCopyTitle, earnLinkCopyUrl,
          earnNavList, earnRecordBtn, earnRewardsDesc, earnRightBg, earnRightLeftLayout,
          earnRightRightLayout, earnShareFacebook, earnSharePic, earnShareTitle, earnShareWhatsapp,
          earnTitle, earnTodayChartTitles, earnTodayChartValues, earnTodayDepositReward,
          earnTodayDepositRewardValue, earnTodayIncomeTitle, earnTodayInvitation,
          earnTodayInvitationValue, earnTodayPremiumUser, earnTodayPremiumUserValue, earnTopBarBg,
          earnTopBarLine, binding_earnTotalDepositReward, earnTotalDetail,
          binding_earnTotalInvitation, earnTotalNumber, binding_earnTotalPremiumUser, earnTotalTitle,
          earnTotalValue, historicalChartList, historicalChartTitleDate,
          historicalChartTitleDepositReward, historicalChartTitleDeposits,
          historicalChartTitleInvitation, historicalChartTitlePremiumUser,
          historicalChartTitleTotalGet, historicalChartTitles, historicalRateDesc, loading,
          myEarnNestedScrollview, myEarnNestedScrollview2, myEarnNestedScrollview3,
          myEarnNestedScrollview4, referralChartList, referralChartTitleBindingTime,
          referralChartTitleDepositReward, referralChartTitleDeposits, referralChartTitleId,
          referralChartTitleLastLoginTime, referralChartTitleNickName,
          referralChartTitleTodayDeposits, referralChartTitles, referralRateDesc,
          referralRecordChartList, referralRecordChartTitleDate,
          referralRecordChartTitleDepositReward, referralRecordChartTitleInvitation,
          referralRecordChartTitlePremiumUser, referralRecordChartTitleTotalGet,
          referralRecordChartTitles, referralRecordRateDesc, referralSearchButton, referralSearchInput);
    }
    // Reached only by a break: id holds the last id tried, and getResourceName turns it into a
    // full name of the form package:type/entry, so the message shows the id's entry name, such as
    // earn_center_line, rather than a bare number. getResourceName itself throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is whatever StringDecoder.decode returns followed by the resource name. The
    // exception is thrown on every path that reaches here, so bind never returns null.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
