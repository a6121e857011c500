/*
 * Drives a cash-out screen through one shared instance. show wires a CashOutBinding's tabs,
 * account spinner, amount chips, history list and confirm button, and refresh loads the limits,
 * chips and history with two requests on a background executor. Fields persist between screens, so
 * the chosen tab survives a reopen until reset clears it. A confirm click checks the typed amount
 * against the loaded limits, picks an account and sends a withdraw request; the request's start
 * and finish toggle withdrawState and the spinner, and a successful answer triggers refresh. show
 * must run before either refresh, whose callbacks use the adapters that show creates.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordatec.game.center.activity.BottomActivity;
import com.nordatec.game.center.bean.WithdrawUserConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import app.adapter.CashOutAdapter;
import app.adapter.IconAdapter;
import app.adapter.WithdrawAccountAdapter;
import app.adapter.WithdrawHistoryAdapter;
import app.analytics.SoundPlayer;
import app.binding.CashOutBinding;
import app.core.AppCore;
import app.json.BaseResp;
import app.json.ListDataBean;
import app.model.ContentInfo;
import app.model.Measurement;
import app.model.MenuIcons;
import app.model.ServerReply;
import app.request.BaseRequestTask;
import app.request.BasicRequestTask;
import app.request.FallbackRequestTask;
import app.strings.StringDecoder;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ViewRotator;
import app.lang.LangResolver;
import app.util.ToastUtils;
import android.text.TextUtils;
import app.request.NumberRequestTask;

/**
 * Cash-out screen: withdraw form (account, amount chips, amount) and withdraw history.
 */
public class TakeMng {

    public static final String TAG = TakeMng.class.getName();

    /**
     * These values are compared against the positions the nav list reports, so position 0 is the
     * withdraw form and position 1 is the history.
     */
    public enum CashOutNavType {
        CASH_OUT_NAV_BANK_CARD(0), CASH_OUT_NAV_WITHDRAW_HISTORY(1);

        public final int value;

        CashOutNavType(int value) {
            this.value = value;
        }
    }

    /**
     * Kept in the shared instance across show calls, so a reopened screen starts on the last tab
     * until reset.
     */
    public int cashOutNav = CashOutNavType.CASH_OUT_NAV_BANK_CARD.value;
    // 0 while no withdraw request is running
    public int withdrawState = 0;
    /**
     * 0 means no account was picked in the spinner; onClick then uses limits.getCount() if limits
     * are loaded.
     */
    public int selectedAccountId = 0;
    // min/max amount and default account of the cash-out config
    public ContentInfo limits;
    public CashOutBinding binding;
    public Context context;
    public IconAdapter navAdapter;
    public CashOutAdapter amountAdapter;
    public WithdrawHistoryAdapter historyAdapter;

    /**
     * The JVM initializes InstanceHolder, and so creates the instance, only on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static TakeMng instance = new TakeMng();
    }

    public static TakeMng getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * These static accessors serve the nested listener classes, which hold a TakeMng reference
     * instead of being inner classes.
     */
    public static int getWithdrawState(TakeMng takeMng) {
        return takeMng.withdrawState;
    }

    public static ContentInfo getLimits(TakeMng takeMng) {
        return takeMng.limits;
    }

    public static int getSelectedAccountId(TakeMng takeMng) {
        return takeMng.selectedAccountId;
    }

    /**
     * withdrawState is set before the try, so it holds even if the view work throws, for example
     * when binding is null after reset; that exception is only logged. A value of 1 makes confirm
     * clicks do nothing until this is called with false.
     */
    public static void setLoading(TakeMng takeMng, boolean loading) {
        takeMng.withdrawState = loading ? 1 : 0;
        try {
            if (loading) {
                takeMng.binding.loading.setVisibility(View.VISIBLE);
                ViewRotator.startSpinning(takeMng.binding.loading);
            } else {
                takeMng.binding.loading.setVisibility(View.GONE);
                ViewRotator.stopAnimation(takeMng.binding.loading);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Only records the tab; unlike showNav it changes no views.
     */
    public void setCashOutNav(int nav) {
        cashOutNav = nav;
    }

    /**
     * Clears tab, request state, account choice and binding, so refresh() does nothing until the
     * next show; limits, context and the adapters keep their values.
     */
    public void reset() {
        cashOutNav = CashOutNavType.CASH_OUT_NAV_BANK_CARD.value;
        withdrawState = 0;
        selectedAccountId = 0;
        binding = null;
    }

    public void show(BottomActivity activity, CashOutBinding binding) {
        this.binding = binding;
        // The stored context is the application context; adapters, layout managers, requests and
        // toasts all use it.
        this.context = activity.getApplicationContext();
        binding.cashOutBack.setOnClickListener(v -> ((Activity) new SoftReference<>(activity).get()).finish());

        navAdapter = new IconAdapter();
        navAdapter.setIcons(MenuIcons.cryptoIcons);
        // Highlights the tab kept from a previous show before the list is attached.
        navAdapter.updateSelection(cashOutNav);
        binding.cashOutNavListview.setAdapter(navAdapter);
        binding.cashOutNavListview.setLayoutManager(new LinearLayoutManager(context));
        navAdapter.setOnItemClickListener((position, v) -> {
            SoundPlayer.getInstance().playClick();
            showNav(position);
        });

        // Accounts come from the login data; a null list becomes empty, so the adapter and the
        // selection listener always have a list to read.
        List<WithdrawUserConfig> accounts = AppCore.getInstance().getLoginData().getWithdrawConfigs();
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        final List<WithdrawUserConfig> accountList = accounts;
        WithdrawAccountAdapter accountAdapter = new WithdrawAccountAdapter(context, accountList);
        binding.cashOutBankCard.numberSpinner.setAdapter(accountAdapter);
        binding.cashOutBankCard.numberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                accountAdapter.setSelectedPosition(position);
                // Stores the chosen account's id; for example, position 2 stores
                // accountList.get(2).getId(). onClick sends this id whenever it is above 0.
                selectedAccountId = accountList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Opens the bank-account setting page as a top activity.
        binding.cashOutBankCard.setBankButton.setOnClickListener(v ->
                ActivityUtils.openTopActivity(activity, ActivityUtils.TopActivityType.SETTING_BANK_ACCOUNT.value));

        amountAdapter = new CashOutAdapter();
        // CashOutAdapter counts its list, which the config request brings: empty until then
        amountAdapter.setItems(new ArrayList<>());
        // Amount chips are laid out three per row.
        binding.cashOutBankCard.withdrawSelectListview.setLayoutManager(new GridLayoutManager(context, 3));
        binding.cashOutBankCard.withdrawSelectListview.setAdapter(amountAdapter);

        historyAdapter = new WithdrawHistoryAdapter();
        binding.cashOutWithdrawHistory.withdrawHistoryListview.setLayoutManager(new LinearLayoutManager(context));
        binding.cashOutWithdrawHistory.withdrawHistoryListview.setAdapter(historyAdapter);

        // The listener captures this instance and reads its state through the static accessors at
        // click time, so limits loaded after show still apply.
        binding.cashOutConfirmBtn.setOnClickListener(new WithdrawClickListener(this, binding, context));
        // the data loads in refresh(), which the host calls when it resumes
        showNav(cashOutNav);
    }

    /**
     * Any value other than 1 shows the withdraw form and the confirm button. A value of 1 hides
     * both and shows the history; for example, clicking nav position 1 switches to the history.
     */
    public final void showNav(int nav) {
        cashOutNav = nav;
        boolean history = nav == CashOutNavType.CASH_OUT_NAV_WITHDRAW_HISTORY.value;
        binding.cashOutBankCardScrollview.setVisibility(history ? View.GONE : View.VISIBLE);
        binding.cashOutConfirmBtn.setVisibility(history ? View.GONE : View.VISIBLE);
        binding.cashOutWithdrawHistoryScrollview.setVisibility(history ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing before show or after reset, when binding is null.
     */
    public void refresh() {
        if (binding != null) {
            refresh(context, binding);
        }
    }

    // Reloads the cash-out config (limits, amount chips) and the withdraw history
    public void refresh(Context context, CashOutBinding binding) {
        // Runs alongside the history request, so either answer may arrive first. Only an answer
        // with the expected code and a non-null campaign replaces limits and the chips; any other
        // answer leaves the old ones in place.
        BasicRequestTask configTask = new BasicRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String result, BaseRequestTask task) {
                ListDataBean bean = new ListDataBean(result);
                if (StringDecoder.decode("").equals(bean.getCode()) && bean.getCampaign() != null) {
                    limits = bean.getCampaign();
                    // A missing reward list becomes empty, so the chip grid shows no chips.
                    final List<Measurement> amounts = bean.getRewards() == null ? new ArrayList<>() : bean.getRewards();
                    amountAdapter.setItems(amounts);
                    // A chip click writes its value cast to int, so 50.0 becomes "50" and 99.9
                    // becomes "99". The listener is replaced on each successful refresh and reads
                    // from that answer's list.
                    amountAdapter.setOnItemClickListener((position, v) ->
                            binding.cashOutBankCard.withdrawAmount.setText(String.valueOf((int) amounts.get(position).getValue())));
                }
            }
        });
        configTask.executeOnExecutor(ThreadUtils.cachedExecutor);

        // Replaces the history only when the answer's code matches; otherwise the previous list
        // stays.
        FallbackRequestTask historyTask = new FallbackRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String result, BaseRequestTask task) {
                if (StringDecoder.decode("").equals(new BaseResp(result).getCode())) {
                    historyAdapter.setItems(parseHistory(result));
                }
            }
        });
        historyTask.executeOnExecutor(ThreadUtils.cachedExecutor);
    }

    /**
     * Builds one ServerReply per element of the array under the decoded key, and a missing array
     * gives an empty list. Missing numbers default to 0 and pass through String.valueOf, so an
     * absent value becomes "0.0" and 12 becomes "12.0". A missing time gives 0, a missing flag
     * false and a missing text "". An element that fails to parse ends the loop, and the records
     * read before it are still returned.
     */
    public final List<ServerReply> parseHistory(String result) {
        List<ServerReply> records = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(result).optJSONArray(StringDecoder.decode(""));
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ServerReply record = new ServerReply();
                record.setResponse(item.optString(StringDecoder.decode("")));
                record.setRequestId(String.valueOf(item.optDouble(StringDecoder.decode(""), 0)));
                record.setAfterTax(String.valueOf(item.optDouble(StringDecoder.decode(""), 0)));
                record.setTime(item.optLong(StringDecoder.decode("")));
                record.setCode(item.optString(StringDecoder.decode("")));
                record.setSuccess(item.optBoolean(StringDecoder.decode("")));
                record.setDetail(item.optString(StringDecoder.decode("")));
                records.add(record);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
        return records;
    }

    public static class WithdrawClickListener implements View.OnClickListener {
        public final TakeMng takeMng;
        public final CashOutBinding binding;
        public final Context context;

        public WithdrawClickListener(TakeMng takeMng, CashOutBinding binding, Context context) {
            this.takeMng = takeMng;
            this.binding = binding;
            this.context = context;
        }

        /**
         * Ignored while withdrawState is not 0. With limits loaded, an amount above getName() or
         * below getTitle() shows that bound in a toast. For example, with "500" and "10", 600
         * shows langText103 and 500, 5 shows langText102 and 10, and 100 is sent. Without limits,
         * no bound is checked.
         */
        @Override
        public void onClick(View v) {
            // The catch covers Double.valueOf on the typed amount and on the limit strings alike,
            // so a non-numeric limit also shows langText101.
            try {
                if (TakeMng.getWithdrawState(takeMng) == 0) {
                    if (!TextUtils.isEmpty(binding.cashOutBankCard.withdrawAmount.getText()))
                        if (TakeMng.getLimits(takeMng) != null
                                && Double.valueOf(binding.cashOutBankCard.withdrawAmount.getText().toString()) >
                                   Double.valueOf(TakeMng.getLimits(takeMng).getName())) {
                            ToastUtils.showShortToast(context, LangResolver.langText103
                                    + " " + TakeMng.getLimits(takeMng).getName());
                        } else if (TakeMng.getLimits(takeMng) != null
                                && Double.valueOf(binding.cashOutBankCard.withdrawAmount.getText().toString()) <
                                   Double.valueOf(TakeMng.getLimits(takeMng).getTitle())) {
                            ToastUtils.showShortToast(context, LangResolver.langText102
                                    + " " + TakeMng.getLimits(takeMng).getTitle());
                        } else {
                            // The handler and the status listener keep this listener to reach
                            // takeMng, binding and context.
                            NumberRequestTask task = new NumberRequestTask(context, new ResponseHandler(this));
                            // Prefer the explicitly selected account, else the default from the limits once they are loaded
                            int account = TakeMng.getSelectedAccountId(takeMng) > 0 || TakeMng.getLimits(takeMng) == null ? TakeMng.getSelectedAccountId(takeMng) :
                                    TakeMng.getLimits(takeMng).getCount();
                            // For example, selected id 0 with limits.getCount() 7 sends account 7;
                            // selected id 3 sends 3 whatever the limits say; id 0 without limits
                            // sends 0.
                            task.setAccountAndAmount(account, Double.valueOf(
                                    binding.cashOutBankCard.withdrawAmount.getText().toString()));
                            task.setListener(new StatusListener(this));
                            task.executeOnExecutor(ThreadUtils.cachedExecutor);
                        }
                    else {
                        // Reached when the amount field is empty. This else pairs with the isEmpty
                        // check, because the inner chain already ends in its own else.
                        ToastUtils.showShortToast(context, LangResolver.langText101);
                    }
                }
            } catch (NumberFormatException e) {
                // not a number, such as a lone decimal separator: asked for like an empty amount
                ToastUtils.showShortToast(context, LangResolver.langText101);
            }
        }

        /**
         * On the code decoded from "AQJ1", it toasts langText104 and reloads limits, chips and
         * history through the stored binding. Any other code toasts langText105 followed by the
         * server message.
         */
        public static class ResponseHandler implements BaseRequestTask.ResultCallback {
            private final WithdrawClickListener listener;

            public ResponseHandler(WithdrawClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResult(String response, BaseRequestTask task) {
                BaseResp resp = new BaseResp(response);
                if (StringDecoder.decode("AQJ1").equals(resp.getCode())) {
                    ToastUtils.showToastIfEnabled(task, listener.context, LangResolver.langText104);
                    listener.takeMng.refresh(listener.context, listener.binding);
                } else {
                    ToastUtils.showToastIfEnabled(task, listener.context, LangResolver.langText105 + resp.getMsg());
                }

            }
        }

        /**
         * onStart and onFinish bracket the request, setting withdrawState to 1 and then back to 0,
         * which lets the next confirm click through.
         */
        public static class StatusListener implements BaseRequestTask.TaskListener {
            private final WithdrawClickListener listener;

            public StatusListener(WithdrawClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onStart() {
                TakeMng.setLoading(listener.takeMng, true);
            }

            @Override
            public void onFinish() {
                TakeMng.setLoading(listener.takeMng, false);
            }
        }
    }
}
