/*
 * Lets the user pick a product, choose or type a top-up amount, see the bonus and total it brings,
 * optionally fill a contact form, and then send a report request whose reply opens an address.
 * onCreate either hands the screen to the bottom action controller or inflates the top-up layout
 * and runs bindCashViews, setupTabList, setupCashGrid and addCashInputWatcher in that order.
 * cashItems and selectedIndex together name the current product, and every handler reads
 * cashItems.get(selectedIndex). The grid adapter's selection follows the typed amount through the
 * text watcher. The contact fields start from the login profile, can be replaced by the form, and
 * are sent with the request.
 */
package com.nordatec.game.center.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatec.game.center.bus.ActivityUtils;
import com.magic.winner.ayx.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.adapter.BonusCashAdapter;
import app.adapter.TabAdapter;

import app.strings.StringDecoder;

import app.analytics.SoundPlayer;
import app.analytics.Analytics;

import app.binding.JumpActBinding;

import app.core.AppCore;

import app.lang.LangResolver;

import app.request.BaseRequestTask;
import app.request.ReportTask;
import app.request.SimpleSignTask;

import app.json.ItemListResponse;
import app.json.DetailBean;

import app.util.ViewRotator;
import app.util.WindowUtils;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.ActivityLauncher;
import app.util.AppUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;

import app.bonus.BottomActionController;

import app.model.Profile;
import app.model.ProductInfo;
import app.model.Item;

/**
 * Screen for choosing a top-up amount and submitting it, with an optional contact-info form.
 */
public class HAddShActivity extends BaseActivity {

    /**
     * Key of the int extra that handleIdeaIntent reads; when the extra is missing, -1 is used,
     * which sends onCreate down the normal top-up path unless the enum value is also -1.
     */
    public static final String ACTIVITY_TYPE_EXTRA = StringDecoder.decode("");

    public TextView titleText;
    public TextView cashText;
    public AppCompatTextView totalGetText;
    public TextView bonusText;

    public RecyclerView tabListView;

    public RecyclerView cashGrid;

    public BonusCashAdapter cashAdapter;

    public AppCompatTextView payRateText;
    public AppCompatTextView payValueText;
    public AppCompatTextView tipsText;

    public AppCompatEditText cashInput;

    public AppCompatTextView tipBonus;
    public AppCompatTextView tipCash;
    public AppCompatTextView tipTotal;
    public View totalGetView;

    public TabAdapter tabAdapter;

    public static final String EXTRA_NAME_KEY = StringDecoder.decode("");
    public static final String EXTRA_TAG_KEY = StringDecoder.decode("");

    /**
     * Products come from the login data or from a list request; tabItems holds only the non-null
     * featured ones, in the same order and with the same instances, so indexOf can map a tab back
     * to its product.
     */
    public List<ProductInfo> cashItems;
    public List<ProductInfo> tabItems;

    public View loadingView;

    public View backButton;
    public View recordButton;
    public Button confirmButton;

    public ConstraintLayout infoLayout;
    public AppCompatEditText nameInput;
    public AppCompatEditText otherInfoInput;
    public AppCompatTextView phoneAreaCode;
    public AppCompatEditText phoneInput;
    public AppCompatEditText emailInput;
    public Button submitButton;
    public AppCompatImageView infoCloseButton;

    /**
     * Index into cashItems for the current product, set by setupTabList and tab clicks; it must be
     * in range whenever cashItems is non-empty, because the grid, watcher, confirm and submit code
     * index with it unchecked.
     */
    public int selectedIndex = 0;
    public String logTag = StringDecoder.decode("");

    /**
     * Starts from the profile flag; while true, confirming a product whose count isn't 100 opens
     * the contact form instead of submitting. A valid form submit and a successful report both
     * clear it.
     */
    public boolean needInfo = false;
    public String userName = "";
    public String otherInfo = "";
    public boolean showOtherInfo = false;
    public String phone = "";
    public String email = "";
    public String extraTag = "";
    public String extraName = "";

    /**
     * Needs setContentView to have run, since it finds the views that the later setup steps and
     * the watcher use. It also wires the back, record, confirm, form-submit and form-close buttons
     * and fills the form from the profile.
     */
    public void bindCashViews() {
        tabListView = findViewById(R.id.csh_tab_listview);
        titleText = findViewById(R.id.ac_title);
        cashText = findViewById(R.id.hadd_cash_cash);
        totalGetText = findViewById(R.id.hadd_cash_total_get);
        bonusText = findViewById(R.id.hadd_cash_bonus);
        cashText.setText(StringDecoder.decode(""));
        totalGetText.setText(StringDecoder.decode(""));
        bonusText.setText(StringDecoder.decode(""));
        payRateText = findViewById(R.id.csh_pay_rate_text);
        payValueText = findViewById(R.id.csh_pay_value_text);
        tipBonus = findViewById(R.id.tip_bonus);
        tipCash = findViewById(R.id.tip_cash);
        tipTotal = findViewById(R.id.tip_total);
        totalGetView = findViewById(R.id.hadd_cash_totalget);
        // Application context captured for the toasts and analytics calls made from the listeners
        // below.
        final Context appContext = getApplicationContext();
        loadingView = findViewById(R.id.loading);
        cashInput = findViewById(R.id.input_cash_et);
        // setCompoundDrawables draws with the drawable's own bounds, so setBounds must come first;
        // here the icon is sized to 40 by 30 dp.
        Drawable drawable = getResources().getDrawable(R.drawable.ach_right_icon2);
        int drawheight = DeviceUtils.dpToPx(this, 30.0F);
        int drawwidth = DeviceUtils.dpToPx(this, 40.0F);
        drawable.setBounds(0, 0, drawwidth, drawheight);
        // On API levels below 17 the input keeps no right-hand icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            cashInput.setCompoundDrawables(null, null, drawable, null);
        }
        backButton = findViewById(R.id.add_cash_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                finish();
            }
        });
        recordButton = findViewById(R.id.cash_record);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), HChRecordActivity.class);
                // The record screen is opened from an intent built with the application context,
                // with the new-task flag added.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        confirmButton = findViewById(R.id.add_cash_confirm_btn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                try {
                    // Checks run in order: empty amount, no loaded product, amount outside the
                    // product's inclusive range [title, subtitle], contact info still needed, and
                    // only then submit. For example, with title 100 and subtitle 5000, an input of
                    // 50 gives the range toast, while 100 or 5000 passes.
                    if (getCashInput().getText().length() == 0) {
                        ToastUtils.showShortToast(appContext, LangResolver.langText01);
                        Analytics.logEvent(appContext, StringDecoder.decode(""));
                    } else if (cashItems == null || cashItems.isEmpty()) {
                        // no product loaded (its request failed or brought none): nothing to pay into
                    } else if (Double.valueOf(getCashInput().getText().toString()) < Double.valueOf(cashItems.get(getSelectedIndex()).getTitle())
                            || Double.valueOf(getCashInput().getText().toString()) > Double.valueOf(cashItems.get(getSelectedIndex()).getSubtitle())) {
                        // The toast names the allowed range as the minimum, a decoded separator,
                        // and the maximum.
                        ToastUtils.showShortToast(appContext, LangResolver.langText02 + " " + cashItems.get(getSelectedIndex()).getTitle() + StringDecoder.decode("") + cashItems.get(getSelectedIndex()).getSubtitle());
                        Analytics.logEvent(appContext, StringDecoder.decode(""));
                    } else if (isNeedInfo() && cashItems.get(getSelectedIndex()).getCount() != 100) {
                        getInfoLayout().setVisibility(View.VISIBLE);
                        Analytics.logEvent(appContext, StringDecoder.decode(""));
                    } else {
                        submitCash(appContext);
                    }
                } catch (NumberFormatException e) {
                    // not a number, such as a lone decimal separator: asked for like an empty amount
                    ToastUtils.showShortToast(appContext, LangResolver.langText01);
                }
            }
        });
        this.confirmButton.setText(LangResolver.confirmText);
        this.titleText.setText(LangResolver.confirmText);

        // Profile fields are mapped to contact state: flag to needInfo, summary to userName, email
        // to otherInfo, active to showOtherInfo, title to email and avatar URL to phone. With no
        // profile, the empty and false defaults stay.
        Profile profile = AppCore.getInstance().getLoginData().getProgress();
        if (profile != null) {
            needInfo = profile.isFlagged();
            userName = profile.getSummary();
            otherInfo = profile.getEmail();
            showOtherInfo = profile.isActive();
            email = profile.getTitle();
            phone = profile.getAvatarUrl();
        }
        infoLayout = findViewById(R.id.hadd_ash_info_layout);
        nameInput = findViewById(R.id.ash_info_name_edittext);
        otherInfoInput = findViewById(R.id.ash_info_other_edittext);
        phoneInput = findViewById(R.id.ash_info_phone_edittext);
        phoneAreaCode = findViewById(R.id.ash_info_phone_area_code);
        emailInput = findViewById(R.id.ash_info_email_edittext);
        submitButton = findViewById(R.id.ash_info_submit_btn);
        infoCloseButton = findViewById(R.id.ash_info_close);
        // The area-code label and the phone length limit come from the login input config; if
        // either config is null, both keep the layout's defaults.
        if (AppCore.getInstance().getLoginConfig() != null && AppCore.getInstance().getLoginConfig().getInputConfig() != null) {
            phoneAreaCode.setText(AppCore.getInstance().getLoginConfig().getInputConfig().getHint());
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(AppCore.getInstance().getLoginConfig().getInputConfig().getMaxLength())};
            phoneInput.setFilters(filters);
        }
        // The other-info field is only made visible here; otherwise it keeps the visibility from
        // the layout.
        if (showOtherInfo) {
            otherInfoInput.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(userName)) {
            nameInput.setText(userName);
        }
        if (!TextUtils.isEmpty(otherInfo)) {
            otherInfoInput.setText(otherInfo);
        }
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
        }
        if (!TextUtils.isEmpty(email)) {
            // A decoded substring is removed from the stored email before it is shown for editing.
            emailInput.setText(email.replace(StringDecoder.decode(""), ""));
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Form checks run in order: name present, phone present, phone at least 10
                // characters, email present; other info is optional. For example, a 9-digit phone
                // gets the length toast. On success the form is hidden, its values replace the
                // contact fields, and needInfo is cleared so the next confirm skips the form.
                if (TextUtils.isEmpty(getNameInput().getText().toString())) {
                    ToastUtils.showShortToast(appContext, LangResolver.langText04);
                    Analytics.logEvent(appContext, StringDecoder.decode(""));
                } else if (TextUtils.isEmpty(getPhoneInput().getText().toString())) {
                    ToastUtils.showShortToast(appContext, LangResolver.langText05);
                    Analytics.logEvent(appContext, StringDecoder.decode(""));
                } else if (getPhoneInput().getText().toString().length() < 10) {
                    ToastUtils.showShortToast(appContext, LangResolver.langText06);
                    Analytics.logEvent(appContext, StringDecoder.decode(""));
                } else if (TextUtils.isEmpty(getEmailInput().getText().toString())) {
                    ToastUtils.showShortToast(appContext, LangResolver.langText07);
                    Analytics.logEvent(appContext, StringDecoder.decode(""));
                } else {
                    getInfoLayout().setVisibility(View.GONE);
                    setUserName(getNameInput().getText().toString());
                    setOtherInfo(getOtherInfoInput().getText().toString());
                    setPhone(getPhoneInput().getText().toString());
                    // A decoded suffix is appended to the typed email before it is stored and
                    // sent.
                    setEmail(getEmailInput().getText().toString() + StringDecoder.decode(""));
                    setNeedInfo(false);
                    Analytics.logEvent(appContext, StringDecoder.decode(""));
                    submitCash(appContext);
                }
            }
        });
        // Closing only hides the form; needInfo stays set, so the next confirm on a product with
        // count other than 100 shows it again.
        infoCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInfoLayout().setVisibility(View.GONE);
            }
        });
        tipsText = findViewById(R.id.csh_tips_text);
        // Any null along this config chain throws, and the catch leaves the layout's own tips
        // text.
        try {
            tipsText.setText(AppCore.getInstance().getLoginData().getConfig().getTipsConfig().getText());
        } catch (Throwable e) {
        }
    }

    /**
     * Sends the selected product's count, the typed amount, the contact fields and the intent
     * extras. The loading view is shown in onStart and hidden only in onResult, because onFinish
     * does nothing. On a success code it opens the returned title through openUri or
     * openUriFallback, chosen by the content field, and clears needInfo and the profile's active
     * flag. Any other code shows a failure toast.
     */
    public final void submitCash(final Context activity) {
        ReportTask CashTask = new ReportTask(activity, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask completedTask) {
                DetailBean resp = new DetailBean(response);
                showLoading(false);
                if (StringDecoder.decode("").equals(resp.getCode())) {
                    if (resp.getContent().equals(StringDecoder.decode(""))) {
                        ActivityLauncher.openUri(activity, LangResolver.confirmText, resp.getTitle());
                    } else {
                        ActivityLauncher.openUriFallback(activity, LangResolver.confirmText, resp.getTitle());
                    }
                    Analytics.logEvent(activity, StringDecoder.decode(""));
                    setNeedInfo(false);
                    // With the active flag cleared, the next bindCashViews leaves the other-info
                    // field at its layout visibility.
                    AppCore.getInstance().getLoginData().getProgress().setActive(false);
                } else {
                    ToastUtils.showToastIfEnabled(completedTask, activity, LangResolver.langText08);
                    Analytics.logEvent(activity, StringDecoder.decode(""));
                }
            }
        });
        // Callers reach this only after the confirm checks have found cashItems non-empty, so the
        // get at selectedIndex has a product to read.
        CashTask.setParams(cashItems.get(selectedIndex).getCount(), cashInput.getText().toString(), userName, phone, email, otherInfo);
        CashTask.setInfo(extraTag, extraName);
        CashTask.setListener(new BaseRequestTask.TaskListener() {
            @Override
            public void onStart() {
                showLoading(true);
            }

            @Override
            public void onFinish() {
            }
        });
        CashTask.executeOnExecutor(ThreadUtils.cachedExecutor);
        Analytics.logEvent(activity, StringDecoder.decode(""));
    }

    /**
     * On every edit the typed amount is matched against the current product's amounts, and the
     * bonus, amount and total tips are refreshed.
     */
    public void addCashInputWatcher() {
        cashInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String value = s.toString();
                    // An empty field is parsed as a decoded default instead of as empty text,
                    // which BigDecimal would reject.
                    if (value == null || value.isEmpty()) {
                        value = StringDecoder.decode("");
                    }
                    BigDecimal textValue = new BigDecimal(value);
                    List<Item> items = cashItems.get(selectedIndex).getItems();
                    int itemCount = cashItems.get(selectedIndex).getItems().size();
                    String getCash = StringDecoder.decode("");
                    int selected = -1;
                    // Matching is numeric through compareTo, so "100" matches an item value of
                    // "100.00". The first match wins; with no match, selected stays -1 and the
                    // grid highlight is cleared.
                    for (int i = 0; i < itemCount; i++) {
                        BigDecimal itemAmount = new BigDecimal(items.get(i).getValue());
                        if (textValue.compareTo(itemAmount) == 0) {
                            getCash = items.get(i).getName();
                            selected = i;
                            break;
                        }
                    }
                    // Only the old and new rows are redrawn, and only when the selection actually
                    // moves.
                    if (getCashAdapter().getSelectedIndex() != selected) {
                        int lastSelectedIndex = getCashAdapter().getSelectedIndex();
                        getCashAdapter().setSelectedIndex(selected);
                        if (lastSelectedIndex >= 0) {
                            getCashAdapter().notifyItemChanged(lastSelectedIndex);
                        }
                        if (selected >= 0) {
                            getCashAdapter().notifyItemChanged(selected);
                        }
                    }
                    // Example: item values 100 and 200 with names 10 and 25; typing "200" selects
                    // row 1 and shows bonus 25, amount 200 and total 225. A parse failure
                    // anywhere, such as a lone ".", ends in the catch and leaves the earlier tips
                    // in place.
                    tipBonus.setText(getCash);
                    getTipCash().setText("" + AppUtils.normalizeNumber(textValue.doubleValue()));
                    BigDecimal getCashValue = new BigDecimal(getCash);
                    BigDecimal sumValue = textValue.add(getCashValue);
                    getTipTotal().setText("" + AppUtils.normalizeNumber(sumValue.doubleValue()));
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Tabs are shown only when prepareTabItems finds at least two featured products. The first
     * featured product becomes selected, and its rates are shown for amount position 1, the second
     * amount, or the first when the product has only one.
     */
    public final void setupTabList() {
        ensureCashItems();
        if (prepareTabItems() && cashItems != null && cashItems.size() > 0) {
            final Context appContext = AppCore.getInstance().getContext();
            tabListView.setVisibility(View.VISIBLE);
            tabAdapter = new TabAdapter();
            tabAdapter.setItems(tabItems);
            tabListView.setAdapter(tabAdapter);
            LinearLayoutManager mgr = new LinearLayoutManager(appContext);
            mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
            tabListView.setLayoutManager(mgr);
            tabAdapter.setOnTabClickListener(new TabAdapter.OnTabClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // The tab position is mapped to the product's index in cashItems. A changed
                    // tab rebuilds the grid with a new adapter for that product's amounts, then
                    // refreshes the rate texts.
                    int index = cashItems.indexOf(tabItems.get(position));
                    if (index != getSelectedIndex()) {
                        setSelectedIndex(index);
                        setupCashGrid();
                        showCashAmounts(1);
                    }
                }
            });
            setSelectedIndex(cashItems.indexOf(tabItems.get(0)));
            showCashAmounts(1);
        } else {
            // With tabs hidden, selectedIndex is left as it was, which is 0 on first creation.
            tabListView.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to the login data's rewards only when no list is held yet; the result can still
     * be null or empty, which makes setupCashGrid request the list.
     */
    public final void ensureCashItems() {
        if (cashItems == null || cashItems.size() == 0) {
            cashItems = AppCore.getInstance().getLoginData().getRewards();
        }
    }

    /**
     * Rebuilds tabItems on each call and returns true only from the second featured product on.
     * Example: three products with one featured give tabItems of size 1 and false, so the tabs are
     * hidden.
     */
    public final boolean prepareTabItems() {
        boolean isTab = false;
        ensureCashItems();
        if (cashItems != null && cashItems.size() > 0) {
            tabItems = new ArrayList<>();
            int tabNum = 0;
            for (int i = 0; i < cashItems.size(); i++) {
                ProductInfo item = cashItems.get(i);
                if (item != null && item.isFeatured()) {
                    tabNum++;
                    if (tabNum > 1) {
                        isTab = true;
                    }
                    tabItems.add(item);
                }
            }
        }
        return isTab;
    }

    /**
     * Each call builds a new adapter, so tab changes start with a fresh selection. The default
     * amount is the last item whose value equals the product's summary, or 0 if none does.
     * Example: summary "500" with values 100, 200 and 500 gives default 2.
     */
    public void setupCashGrid() {
        cashGrid = (RecyclerView) findViewById(R.id.hadd_cash);
        cashGrid.setNestedScrollingEnabled(false);
        final int cols = 3;
        GridLayoutManager manager = new GridLayoutManager(this, cols);
        cashGrid.setLayoutManager(manager);
        cashAdapter = new BonusCashAdapter(getApplicationContext());
        cashGrid.setAdapter(cashAdapter);
        cashAdapter.setOnItemClickListener(new BonusCashAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                SoundPlayer.getInstance().playClick();
                fillAmountField(position);
                showCashAmounts(position);
            }
        });
        final Context appContext = getApplicationContext();
        ensureCashItems();
        if (cashItems != null && cashItems.size() > 0) {
            int def = 0;
            String value = cashItems.get(getSelectedIndex()).getSummary();
            List<Item> items = cashItems.get(getSelectedIndex()).getItems();
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getValue().equals(value)) {
                    def = j;
                }
            }
            cashAdapter.setSelectedIndex(def);
            cashAdapter.setItems(cashItems.get(getSelectedIndex()).getItems());
            // In onCreate this runs before addCashInputWatcher, so this first fill doesn't pass
            // through the watcher; later fills from clicks, tab changes and the async load do.
            fillAmountField(def);
            updateTotalGetVisibility();
        } else {
            // With no products held, the list is requested. A success stores it, re-runs
            // setupTabList to choose the selected product, and then applies the same
            // default-amount selection as above.
            SimpleSignTask appSignRequester = new SimpleSignTask(appContext, new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String response, BaseRequestTask completedTask) {
                    ItemListResponse resp = new ItemListResponse(response);
                    if (StringDecoder.decode("").equals(resp.getCode()) && resp.getItems() != null) {
                        setCashItems(resp.getItems());
                        setupTabList();
                        String value = cashItems.get(getSelectedIndex()).getSummary();
                        List<Item> items = cashItems.get(getSelectedIndex()).getItems();
                        int def = 0;
                        for (int j = 0; j < items.size(); j++) {
                            if (items.get(j).getValue().equals(value)) {
                                def = j;
                            }
                        }
                        getCashAdapter().setSelectedIndex(def);
                        getCashAdapter().setItems(cashItems.get(getSelectedIndex()).getItems());
                        fillAmountField(def);
                        updateTotalGetVisibility();
                    }
                }
            });
            appSignRequester.setListener(new BaseRequestTask.TaskListener() {
                @Override
                public void onStart() {
                    showLoading(true);
                }

                @Override
                public void onFinish() {
                    showLoading(false);
                }
            });
            appSignRequester.executeOnExecutor(ThreadUtils.cachedExecutor);
        }
    }

    /**
     * Positions past the end of the product's amount list fall back to 0. Writing the value into
     * the input triggers the watcher once it is attached, and any failure, such as an empty amount
     * list, is only printed.
     */
    public final void fillAmountField(int position) {
        try {
            if (position >= cashItems.get(getSelectedIndex()).getItems().size()) {
                position = 0;
            }
            String toSum = "" + cashItems.get(getSelectedIndex()).getItems().get(position).getValue();
            cashItems.get(getSelectedIndex()).getItems().get(position).getName();
            cashInput.setText("" + toSum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure while toggling the view or its spin animation is logged and does not propagate.
     */
    public final void showLoading(boolean loading) {
        try {
            if (loading) {
                loadingView.setVisibility(View.VISIBLE);
                ViewRotator.startSpinning(loadingView);
            } else {
                loadingView.setVisibility(View.GONE);
                ViewRotator.stopAnimation(loadingView);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Shows the bottom action screen instead of this one when the intent asks for it.
     *
     * @return true if the bottom action screen was shown
     */
    public final boolean handleIdeaIntent() {
        // If anything throws after setContentView has replaced the content, handled stays false
        // and onCreate goes on to set the top-up layout.
        boolean handled = false;
        try {
            Intent intent = this.getIntent();
            int ideaType = intent.getIntExtra(ACTIVITY_TYPE_EXTRA, -1);
            if (ideaType == ActivityUtils.BottomActivityType.A_GENERA_IDEA.value) {
                RelativeLayout rootLayout = new RelativeLayout(getApplicationContext(), null);
                // Immersive mode is set before the new root view is attached.
                WindowUtils.setImmersive(getWindow());
                this.setContentView(rootLayout);
                JumpActBinding binding = JumpActBinding.inflate(getLayoutInflater());
                BottomActionController.getInstance().setupActions(this, binding, ideaType);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rootLayout.addView(binding.getRoot(), lp);
                handled = true;
            }
        } catch (Throwable e) {
        }
        return handled;
    }

    /**
     * Shows the pay rate and pay value for the amount at the given position.
     *
     * @param position zero-based amount position
     */
    public final void showCashAmounts(int position) {
        // The product URL field is used as a number here, the divisor for the pay value; a product
        // with no URL hides both texts.
        try {
            if (cashItems != null && cashItems.size() > 0) {
                ProductInfo item = cashItems.get(getSelectedIndex());
                if (!TextUtils.isEmpty(item.getUrl())) {
                    List<Item> items = item.getItems();
                    String toSum = "" + items.get(position >= items.size() ? 0 : position).getValue();
                    String get = LangResolver.langText106 + StringDecoder.decode("") + item.getTag() + StringDecoder.decode("") + item.getUrl() + item.getImageUrl();
                    // Example: amount 100 with a URL of 3 gives 33.333…, shown as 33.33 because at
                    // most two fractional digits are kept and rounding is down. A URL that isn't a
                    // number throws and is logged.
                    NumberFormat format = NumberFormat.getNumberInstance();
                    format.setMaximumFractionDigits(2);
                    format.setRoundingMode(RoundingMode.DOWN);
                    String value = LangResolver.langText107 + format.format(Double.valueOf(toSum) / Double.valueOf(item.getUrl())) + item.getTag();
                    payRateText.setVisibility(View.VISIBLE);
                    payValueText.setVisibility(View.VISIBLE);
                    payRateText.setText(WindowUtils.colorizeSegment(get, StringDecoder.decode(""), Color.parseColor(StringDecoder.decode(""))));
                    payValueText.setText(WindowUtils.colorizeSegment(value, StringDecoder.decode(""), Color.parseColor(StringDecoder.decode(""))));
                } else {
                    payRateText.setVisibility(View.GONE);
                    payValueText.setVisibility(View.GONE);
                }
            }
        } catch (Throwable error) {
            Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + error.toString());
        }
    }

    /**
     * getStringExtra returns null for a missing extra, so extraName and extraTag can become null
     * in place of their empty defaults before being passed to setInfo.
     */
    public final void readIntentExtras() {
        try {
            Intent intent = this.getIntent();
            extraName = intent.getStringExtra(EXTRA_NAME_KEY);
            extraTag = intent.getStringExtra(EXTRA_TAG_KEY);
        } catch (Throwable error) {
            Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + error.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The idea check runs first because it sets its own content view. bindCashViews must come
        // before setupTabList and setupCashGrid, which use the views it finds. setupTabList comes
        // before setupCashGrid so that selectedIndex names the first featured product before the
        // grid loads its amounts.
        final boolean ideaHandled = handleIdeaIntent();
        if (ideaHandled) {
            return;
        }
        this.setContentView(R.layout.activity_hadd_ash);
        readIntentExtras();
        ensureCashItems();
        bindCashViews();
        setupTabList();
        setupCashGrid();
        addCashInputWatcher();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public AppCompatEditText getCashInput() {
        return cashInput;
    }

    public BonusCashAdapter getCashAdapter() {
        return cashAdapter;
    }

    public boolean isNeedInfo() {
        return needInfo;
    }

    public void setNeedInfo(boolean needInfo) {
        this.needInfo = needInfo;
    }

    public AppCompatEditText getNameInput() {
        return nameInput;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public AppCompatEditText getOtherInfoInput() {
        return otherInfoInput;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public AppCompatEditText getPhoneInput() {
        return phoneInput;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public AppCompatEditText getEmailInput() {
        return emailInput;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ConstraintLayout getInfoLayout() {
        return infoLayout;
    }

    public AppCompatTextView getTipTotal() {
        return tipTotal;
    }

    public AppCompatTextView getTipCash() {
        return tipCash;
    }

    /**
     * Takes a raw List, so element types aren't checked here; later reads treat each element as a
     * ProductInfo.
     */
    public void setCashItems(List cashItems) {
        this.cashItems = cashItems;
    }

    /**
     * The total row is shown when any amount of the current product has a bonus name greater than
     * zero. Example: names 0, 0 and 10 show it, and all zeros hide it. A name that isn't a number
     * throws, and the catch leaves the visibility as it was.
     */
    public final void updateTotalGetVisibility() {
        try {
            if (cashItems != null && cashItems.size() > 0) {
                List<Item> items = cashItems.get(getSelectedIndex()).getItems();
                boolean visible = false;
                for (int i = 0, len = items.size(); i < len; i++) {
                    if (new BigDecimal(items.get(i).getName()).compareTo(BigDecimal.ZERO) > 0) {
                        visible = true;
                    }
                }
                if (visible) {
                    totalGetView.setVisibility(View.VISIBLE);
                } else {
                    totalGetView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
