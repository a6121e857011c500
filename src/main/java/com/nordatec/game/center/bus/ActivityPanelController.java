/*
 * Runs a daily-cash reward panel held in one shared instance. It picks the first `Batch` whose
 * `getSize()` is 11 and keeps it in `currentItem`. The panel views then follow two checks on that
 * item: whether it is done, and whether its retries have reached its index. `bind` stores the
 * binding, wires the close, incharge and collect buttons, then calls `initViews`, which builds a
 * fresh adapter and fills the list from cached login tasks or from a request. `claimReward` posts
 * a claim and on success marks the row signed and may start a once-a-second countdown to the next
 * midnight that runs only while `active` is true. `loadData` reuses the same item selection to
 * tell an `ActionCallback` whether the reward is finished or still open.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.lang.ref.SoftReference;
import java.util.List;

import app.adapter.DailyCashAdapter;
import app.binding.DailyCashBinding;
import app.core.AppCore;
import app.json.BaseResp;
import app.json.ListResponse;
import app.lang.LangResolver;
import app.manager.AppActivityManager;
import app.model.Batch;
import app.model.IntBox;
import app.request.BaseRequestTask;
import app.request.JsonRequestTask;
import app.request.PlainRequestTask;
import app.strings.StringDecoder;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.ViewRotator;
import callback.ActionCallback;

public class ActivityPanelController {

    public static final String TAG = "";
    public static String getTag() {
        return TAG;
    }
    public DailyCashAdapter adapter;
    public DailyCashBinding binding;
    /**
     * Only ever assigned a batch whose size is 11, by `applyCallback` or `bindItems`; if a later
     * list has no such batch the previous item is kept.
     */
    public Batch currentItem;
    /**
     * Set true by `initViews` and false by the close button or `setActive`; `updateCountdown`
     * stops rescheduling itself once this is false.
     */
    public boolean active = false;

    public static class PanelHolder {
        /**
         * Built when `PanelHolder` is first initialised, which happens on the first `getInstance`
         * call, so every caller shares one controller and its fields.
         */
        public static ActivityPanelController instance = new ActivityPanelController();

        public static ActivityPanelController getInstance() {
            return instance;
        }
    }

    public static ActivityPanelController getInstance() {
        return PanelHolder.getInstance();
    }

    /**
     * Calls `onFinish` when the item is claimed or its count is over, `onStart` otherwise, and
     * neither when no batch has size 11; `items` must be non-null, while a null `callback` is
     * skipped.
     */
    public final void applyCallback(ActionCallback callback, List<Batch> items){
        for (int i = 0, size = items.size(); i < size; i++) {
            if (items.get(i).getSize() == 11) {
                currentItem = items.get(i);
                break;
            }
        }

        if(currentItem!=null && currentItem.getSize() == 11){
            if(currentItem.isDone()||isCountdownOver()){
                if(null!=callback) callback.onFinish();
            }else{
                if(null!=callback) callback.onStart();
            }
        }
    }

    /**
     * True once retries reach the index, e.g. retries 7 and index 7 gives true, retries 6 gives
     * false; false with no item.
     */
    public boolean isCountdownOver() {
        return currentItem != null && currentItem.getSize() == 11 && currentItem.getRetries() >= currentItem.getIndex();
    }

    public boolean isClaimed() {
        return currentItem != null && currentItem.getSize() == 11 && currentItem.isDone();
    }

    public void setActive(boolean current) {
        active = current;
    }

    /**
     * `index` is the adapter row to mark signed, while the request code comes from
     * `currentItem.getTotal()`, so an item must already be selected. The spinner is shown for the
     * life of the request through the task listener.
     */
    public final void claimReward(Context appContext, int index) {
        JsonRequestTask task = new JsonRequestTask(appContext, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String result, BaseRequestTask requestTask) {
                BaseResp body = new BaseResp(result);
                if (StringDecoder.decode("").equals(body.getCode())) {
                    ToastUtils.showToastIfEnabled(requestTask, appContext, LangResolver.langText96);
                    adapter.setItemSigned(index, true);
                    // After a successful claim, a reached count shows the finished text; otherwise
                    // the collect button gives way to the timer.
                    if (isCountdownOver()) {
                        binding.dailyCashNextLeftTime.setText(LangResolver.langText98);
                    } else {
                        binding.dailyCashCollect.setVisibility(View.GONE);
                        binding.dailyCashNextLeftTime.setVisibility(View.VISIBLE);
                        startCountdown();
                    }
                } else {
                    ToastUtils.showToastIfEnabled(requestTask, appContext, LangResolver.langText97);
                }
            }
        });
        task.setRequestCode(currentItem.getTotal());
        task.setListener(new BaseRequestTask.TaskListener() {
            @Override
            public void onStart() {
                setLoadingIndicator(true);
            }

            @Override
            public void onFinish() {
                setLoadingIndicator(false);
            }
        });
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
    }

    /**
     * The first tick comes 1000 ms after the call, then `updateCountdown` reschedules itself.
     */
    public final void startCountdown() {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                updateCountdown();
            }
        }, 1000);
    }

    /**
     * Each tick recomputes the remaining time from the clock instead of subtracting a second, so
     * delays do not add up. For example, at 23:59:00, 60000 ms is formatted. When `active` is
     * false the method logs and returns without scheduling, which ends the chain.
     */
    public void updateCountdown() {
        if (!active) {
            Logger.logInfoPair(TAG, StringDecoder.decode(""));
            return;
        }

        long remainingTime = AppUtils.getNextMidnightMillis() - System.currentTimeMillis();
        binding.dailyCashNextLeftTime.setText(TimeUtils.formatDuration(remainingTime));

        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                updateCountdown();
            }
        }, 1000);
    }

    /**
     * Any error while toggling the spinner is logged instead of thrown.
     */
    public final void setLoadingIndicator(boolean active) {
        try {
            if (active) {
                binding.loading.setVisibility(View.VISIBLE);
                ViewRotator.startSpinning(binding.loading);
            } else {
                binding.loading.setVisibility(View.GONE);
                ViewRotator.stopAnimation(binding.loading);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * The list is set on `panel`, but the texts and buttons are set through the `binding` field,
     * so `bind` must have stored the same binding first.
     */
    public final void bindItems(Context appContext, DailyCashBinding panel, List<Batch> items){
        if (items != null && items.size() > 0) {
            for (int i = 0, size = items.size(); i < size; i++) {
                if (items.get(i).getSize() == 11) {
                    currentItem = items.get(i);
                    break;
                }
            }
        }
        // With no size-11 item the list is left unset, and both checks below are false, so the
        // collect button is shown.
        if (currentItem != null) {
            adapter.setItems(currentItem.getJobs());
            panel.dailyCashListview.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            panel.dailyCashListview.setLayoutManager(linearLayoutManager);
        }
        // Three states: count over shows the finished text; unclaimed shows collect and hides the
        // timer; claimed hides collect, shows the timer and starts the countdown.
        if (isCountdownOver()) {
            binding.dailyCashNextLeftTime.setText(LangResolver.langText100);
        } else {
            if (!isClaimed()) {
                binding.dailyCashCollect.setVisibility(View.VISIBLE);
                binding.dailyCashNextLeftTime.setVisibility(View.GONE);
            } else {
                binding.dailyCashCollect.setVisibility(View.GONE);
                binding.dailyCashNextLeftTime.setVisibility(View.VISIBLE);
                startCountdown();
            }
        }
    }

    /**
     * A non-empty list is used directly; otherwise the list is fetched, and the callback fires
     * only on the success code with at least one entry. A failed response calls nothing.
     */
    public void loadData(ActionCallback callback, List<Batch> items){
        if(null!=items && items.size()!=0) {
            applyCallback(callback, items);
        }else {
            PlainRequestTask task = new PlainRequestTask(AppCore.getInstance().getContext(), new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String result, BaseRequestTask requestTask) {
                    ListResponse body = new ListResponse(result);
                    if (StringDecoder.decode("").equals(body.getCode())) {
                        if (body.getEntries() != null && body.getEntries().size() > 0) {
                            applyCallback(callback, body.getEntries());
                        }
                    }
                }
            });
            task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        }
    }

    public void bind(Activity sourceActivity, DailyCashBinding panel, boolean fromCache){
        binding = panel;
        Context appContext = sourceActivity.getApplicationContext();
        binding.dailyCashCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing `active` first makes any running countdown stop at its next tick.
                active = false;
                // An `IntBox` of 801 is posted only while `PopupManager` reports that not all
                // pending popups have been shown.
                if (!PopupManager.getInstance().isAllPendingShown()) {
                    AppActivityManager.getInstance().post(new IntBox(801));
                }
                new SoftReference<Activity>(sourceActivity).get().finish();
            }
        });

        binding.dailyCashInchargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.openTopActivity(sourceActivity, ActivityUtils.TopActivityType.INCHARGE.value, "");
            }
        });
        binding.dailyCashCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentItem != null && !currentItem.isDone()) {
                    // The item's priority is used as the row index, and a negative value is
                    // clamped, e.g. -1 becomes 0.
                    int idx = currentItem.getPriority();
                    Logger.logInfoPair(ActivityPanelController.getTag(), StringDecoder.decode("") + idx);
                    if (idx < 0) idx = 0;
                    claimReward(appContext, idx);
                }
            }
        });

        initViews(sourceActivity, panel, fromCache);
    }

    public final void initViews(final Activity sourceActivity, final DailyCashBinding panel, boolean fromCache){
        // Set before any data loads so that a countdown started from `bindItems` is not stopped on
        // its first tick.
        active = true;
        final Context appContext = sourceActivity.getApplicationContext();
        // A new adapter per call drops the item listener and rows of any earlier bind.
        adapter = new DailyCashAdapter();
        // All item animation durations are zeroed so that `setItemSigned` redraws a row without
        // animation; the casts require the list's animator to be a `DefaultItemAnimator`.
        panel.dailyCashListview.setNestedParent(panel.dailyCashNestedScrollview);
        ((DefaultItemAnimator) panel.dailyCashListview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) panel.dailyCashListview.getItemAnimator()).setChangeDuration(0);
        panel.dailyCashListview.getItemAnimator().setAddDuration(0);
        panel.dailyCashListview.getItemAnimator().setChangeDuration(0);
        panel.dailyCashListview.getItemAnimator().setMoveDuration(0);
        panel.dailyCashListview.getItemAnimator().setRemoveDuration(0);

        List<Batch> cachedItems = AppCore.getInstance().getLoginData().getTasks();
        // Cached login tasks are used only when `fromCache` is set and the list is non-empty;
        // otherwise the list is fetched with the spinner shown.
        if (fromCache && cachedItems != null && cachedItems.size() > 0) {
            bindItems(appContext, panel, cachedItems);
        } else {
            PlainRequestTask task = new PlainRequestTask(appContext, new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String result, BaseRequestTask requestTask) {
                    ListResponse body = new ListResponse(result);
                    if (StringDecoder.decode("").equals(body.getCode())) {
                        if (body.getEntries() != null && body.getEntries().size() > 0) {
                            bindItems(appContext, panel, body.getEntries());
                        }
                    }
                }
            });
            task.setListener(new BaseRequestTask.TaskListener() {
                @Override
                public void onStart() {
                    setLoadingIndicator(true);
                }

                @Override
                public void onFinish() {
                    setLoadingIndicator(false);
                }
            });
            task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        }

        adapter.setOnItemClickListener(new DailyCashAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, View view) {
                // Repeated taps filtered by `ClickGuard` are ignored.
                if (ClickGuard.isFastClick(view)) {
                    return;
                }
                if(adapter.getItem(index)!=null && adapter.getItem(index).isLocked()){
                    // The toast shows a 1-based position, so index 2 shows as 3.
                    ToastUtils.showShortToast(appContext, StringDecoder.decode("") + (index+1) + " " + LangResolver.langText99);
                }else {
                    claimReward(appContext, index);
                }
            }
        });
    }

}
