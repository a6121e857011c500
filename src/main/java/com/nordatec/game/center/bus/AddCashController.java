/*
 * Drives a cash top-up screen, a record list and a record detail view from one shared instance
 * that keeps the product list, the chosen product and item, the fetched records and the chosen
 * record between calls. init stores the main binding, fills the user label and calls
 * setupNavigation. setupNavigation either reuses already loaded products or fetches them, then
 * builds the side list, binds the chosen product's limit text and amount grid, and adjusts the
 * layout. The submit button checks the typed amount against the product's bounds before sending a
 * report request and opening the returned address. setupRecords fetches records, and a tapped
 * row's position is what bindRecordDetail later shows.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.nordatec.game.center.activity.CmmActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import app.adapter.AddCashAdapter;
import app.adapter.CashRecordAdapter;
import app.adapter.NavAdapter;

import app.strings.StringDecoder;

import app.binding.AddCashBinding;
import app.binding.AddCashRecordBinding;
import bindings.RecordDetailBinding;

import app.core.AppCore;

import app.request.BaseRequestTask;
import app.request.DeviceInfoTask;
import app.request.ReportTask;
import app.request.SimpleSignTask;

import app.json.DetailBean;
import app.json.EntryListResponse;
import app.json.ItemListResponse;

import app.util.ActivityLauncher;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.ViewRotator;

import app.model.Item;
import app.model.KeyValue;
import app.model.Metric;
import app.model.ProductInfo;

/**
 * Single shared controller. Nothing here clears products or records, so a later setupNavigation
 * call reuses a list that is already loaded instead of fetching it again.
 */
public class AddCashController {

    public static final String TAG = "";

    /**
     * Set only by init. setLoading, updateTopMargin and the click lambdas read this field through
     * this.binding, which need not be the binding passed as a parameter to the setup methods.
     */
    public AddCashBinding binding;
    public NavAdapter navAdapter;
    public AddCashAdapter addCashAdapter;
    public CashRecordAdapter recordAdapter;
    /**
     * Null until loaded. selectedProductIndex indexes into this list.
     */
    public List<ProductInfo> products;
    public List<Metric> records;

    /**
     * Changed only by a side list click, which also resets selectedItemIndex to 0 so the item
     * index stays within the new product's items.
     */
    public int selectedProductIndex = 0;
    public int selectedItemIndex = 0;
    /**
     * Written by a record row click and read by bindRecordDetail, which checks it against the size
     * of records.
     */
    public int recordIndex;

    public static AddCashController getInstance() {
        return AddCashController.InstanceHolder.get();
    }

    /**
     * The instance is created when this holder class is initialised, on the first getInstance
     * call.
     */
    public static class InstanceHolder {
        public static AddCashController instance = new AddCashController();

        public static AddCashController get() {
            return instance;
        }
    }

    /**
     * Builds one pair per product, with the product code as key and the login base URL joined to
     * the author as value. For example, base "b/" and author "x.png" give "b/x.png". If products
     * is null, it returns an empty list.
     */
    public final List<KeyValue> buildNavItems() {
        List<KeyValue> items = new ArrayList<>();
        String baseUrl = AppCore.getInstance().getLoginData().getBaseUrl();
        int size;
        if (products != null) {
            size = products.size();
            for (int i = 0; i < size; i++) {
                KeyValue pair = new KeyValue();
                pair.setValue(baseUrl + products.get(i).getAuthor());
                pair.setKey(products.get(i).getCode());
                items.add(pair);
            }
        }
        return items;
    }

    /**
     * The title and subtitle shown here are the same two values the submit check uses as the
     * minimum and maximum amount. The grid is then rebuilt for the current product.
     */
    public final void bindSelectedProduct(Activity activity, AddCashBinding binding) {
        this.binding.bankCard.limitDesc.setText(StringDecoder.decode("") + products.get(selectedProductIndex).getTitle() + StringDecoder.decode("") + products.get(selectedProductIndex).getSubtitle());
        setupItemGrid(activity, binding);
    }

    /**
     * Fills the detail view from records[recordIndex]. If there are no records or the index is out
     * of range, the views keep their layout defaults.
     */
    public void bindRecordDetail(CmmActivity activity, RecordDetailBinding binding) {
        Context context = activity.getApplicationContext();
        binding.closeBtn.setOnClickListener(v -> {
            new SoftReference<>(activity).get().finish();
        });
        if(records != null && records.size() > 0 && recordIndex < records.size()) {
            binding.titleText.setText(StringDecoder.decode("") +records.get(recordIndex).getType());
            binding.unitText.setText(records.get(recordIndex).getUnit());
            // The record timestamp is shown through TimeUtils.formatDate, not as the raw value.
            binding.timeText.setText(TimeUtils.formatDate(records.get(recordIndex).getTimestamp()));
            binding.sourceText.setText(records.get(recordIndex).getSource());
        }
        binding.contactBtn.setOnClickListener(v -> {
            ActivityUtils.startBottomActivity(context, ActivityUtils.BottomActivityType.CONTACT_US.value);
        });
    }

    /**
     * Shows and spins the top bar line while a request runs and hides it afterwards. Any Throwable
     * is logged, so a failure here never escapes the task callbacks.
     */
    public final void setLoading(boolean isLoading) {
        try {
            if (isLoading) {
                binding.topBarLine.setVisibility(View.VISIBLE);
                ViewRotator.startSpinning(binding.topBarLine);
            } else {
                binding.topBarLine.setVisibility(View.GONE);
                ViewRotator.stopAnimation(binding.topBarLine);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * The adapter is created before the branch, so the click listener below attaches to the same
     * adapter whether the items arrive now or later from the request.
     */
    public void setupNavigation(Activity activity, AddCashBinding binding) {
        Context context = activity.getApplicationContext();
        navAdapter = new NavAdapter();
        // Products already loaded: bind synchronously without a request.
        if (products != null && products.size() > 0) {
            navAdapter.setItems(buildNavItems());
            binding.navListview.setAdapter(navAdapter);
            LinearLayoutManager verticalLayoutManager1 = new LinearLayoutManager(context);
            binding.navListview.setLayoutManager(verticalLayoutManager1);
            bindSelectedProduct(activity, binding);
            updateTopMargin();
        } else {
            // No products yet: fetch them. The list is applied only when the response code equals
            // the decoded expected code. Otherwise products stays null and the side list stays
            // empty.
            SimpleSignTask simpleSignTask1 = new SimpleSignTask(context, (result, task) -> {
                ItemListResponse res = new ItemListResponse(result);
                if (StringDecoder.decode("").equals(res.getCode())) {
                    products = res.getItems();
                    navAdapter.setItems(buildNavItems());
                    binding.navListview.setAdapter(navAdapter);
                    LinearLayoutManager verticalLayoutManager1 = new LinearLayoutManager(context);
                    binding.navListview.setLayoutManager(verticalLayoutManager1);
                    bindSelectedProduct(activity, binding);
                    updateTopMargin();
                }
            });
            // Shows the spinner for the lifetime of the request.
            simpleSignTask1.setListener(new BaseRequestTask.TaskListener() {
                @Override
                public void onStart() {
                    setLoading(true);
                }

                @Override
                public void onFinish() {
                    setLoading(false);
                }
            });
            simpleSignTask1.executeOnExecutor(ThreadUtils.cachedExecutor);
        }
        ((DefaultItemAnimator) binding.navListview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) binding.navListview.getItemAnimator()).setChangeDuration(0);
        // Zero durations make item adds, changes, moves and removals appear instantly.
        binding.navListview.getItemAnimator().setAddDuration(0);
        binding.navListview.getItemAnimator().setChangeDuration(0);
        binding.navListview.getItemAnimator().setMoveDuration(0);
        binding.navListview.getItemAnimator().setRemoveDuration(0);
        // A product switch clears the amount input and resets the item index before rebinding. The
        // grid then fills the input again with item 0's value.
        navAdapter.setOnItemClickListener((position, view) -> {
            selectedProductIndex = position;
            selectedItemIndex = 0;
            this.binding.bankCard.fixedCoinInput.setText("");
            bindSelectedProduct(activity, binding);
        });
    }

    /**
     * The close button and the item animator are set at once, while the list adapter is attached
     * only after the fetch succeeds.
     */
    public void setupRecords(Activity activity, AddCashRecordBinding binding) {
        Context context = activity.getApplicationContext();
        recordAdapter = new CashRecordAdapter();
        recordAdapter.setOnItemClickListener(new CashRecordAdapter.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(int position, View view) {
                                                    // Only stores the position. bindRecordDetail reads
                                                    // it later.
                                                    recordIndex = position;
                                                 }
                                             });

        // On success, the entries are kept in the shared records field, which is the list
        // bindRecordDetail indexes into.
        DeviceInfoTask task = new DeviceInfoTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String result, final BaseRequestTask task) {
                EntryListResponse response = new EntryListResponse(result);
                if (StringDecoder.decode("").equals(response.getCode())) {
                    records = response.getEntries();
                    recordAdapter.setRecords(records);
                    binding.listview.setAdapter(recordAdapter);
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(context);
                    binding.listview.setLayoutManager(verticalLayoutManager);
                }
            }
        });
        // Runs on the shared cached thread pool, so the result callback arrives asynchronously.
        task.executeOnExecutor(ThreadUtils.cachedExecutor);
        ((DefaultItemAnimator) binding.listview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) binding.listview.getItemAnimator()).setChangeDuration(0);
        binding.listview.getItemAnimator().setAddDuration(0);
        binding.listview.getItemAnimator().setChangeDuration(0);
        binding.listview.getItemAnimator().setMoveDuration(0);
        binding.listview.getItemAnimator().setRemoveDuration(0);

        // Set up button click listener
        binding.closeBtn.setOnClickListener(v -> new SoftReference<>(activity).get().finish());
    }

    /**
     * Must run before the other screen methods, because they use this.binding, which is assigned
     * here.
     */
    public void init(Activity activity, AddCashBinding binding) {
        this.binding = binding;
        Context context = activity.getApplicationContext();
        binding.cashBackBtn.setOnClickListener(v -> new SoftReference<>(activity).get().finish());

        // Shows the nickname when there is one, and otherwise falls back to the user id.
        String nickname = AppCore.getInstance().getLoginData().getUserInfo().getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            binding.userId.setText(StringDecoder.decode("") + nickname);
        } else {
            binding.userId.setText(StringDecoder.decode("") + AppCore.getInstance().getLoginData().getUserInfo().getUserId());
        }

        // Called after this.binding is set, because updateTopMargin and setLoading read it.
        setupNavigation(activity, binding);

        binding.bottomDescText.setOnClickListener(v -> {
            // An empty amount shows a toast and sends nothing.
            if (this.binding.bankCard.fixedCoinInput.getText().length() == 0) {
                ToastUtils.showShortToast(context, StringDecoder.decode(""));
                return;
            }
            // The input, the title (minimum) and the subtitle (maximum) are all parsed as doubles.
            // For example, with title "10" and subtitle "500", an input of "5" fails with a toast
            // showing the range, while "100" passes.
            if (Double.valueOf(this.binding.bankCard.fixedCoinInput.getText().toString()) < Double.valueOf(products.get(selectedProductIndex).getTitle())
                    || Double.valueOf(this.binding.bankCard.fixedCoinInput.getText().toString()) > Double.valueOf(products.get(selectedProductIndex).getSubtitle())) {
                ToastUtils.showShortToast(context, StringDecoder.decode("") + products.get(selectedProductIndex).getTitle() + StringDecoder.decode("") + products.get(selectedProductIndex).getSubtitle());
                return;
            }
            // On a matching response code, it opens a URI built from the bean's title. Any other
            // code goes to the task-aware error toast.
            ReportTask reportTask = new ReportTask(context, new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String result, final BaseRequestTask task) {
                    DetailBean bean = new DetailBean(result);
                    if (StringDecoder.decode("").equals(bean.getCode())) {
                        ActivityLauncher.openUri(context, StringDecoder.decode(""), bean.getTitle());
                    } else {
                        // error.
                        ToastUtils.showToastIfEnabled(task, context, StringDecoder.decode(""));
                    }
                }

            });
            // Sends the product's count and the selected item's value. The typed amount only gates
            // this call and is not passed itself.
            reportTask.setParams(products.get(selectedProductIndex).getCount(), products.get(selectedProductIndex).getItems().get(selectedItemIndex).getValue(), "", "", "", "");
            reportTask.setListener(new BaseRequestTask.TaskListener() {
                @Override
                public void onStart() {
                    setLoading(true);
                }

                @Override
                public void onFinish() {
                    setLoading(false);
                }
            });
            reportTask.executeOnExecutor(ThreadUtils.cachedExecutor);
        });

        // Opens the record list screen, whose content setupRecords builds.
        binding.recordBtn.setOnClickListener(v -> ActivityUtils.startTopActivity(context, ActivityUtils.TopActivityType.INCHARGE_RECORD.value));
    }

    /**
     * With zero or one product, the side list and its background are hidden, and the scroll view
     * gets a 41 dp top margin with no left margin. Otherwise it also gets a 150 dp left margin
     * that leaves room for the list. A null products list takes the second branch.
     */
    public final void updateTopMargin() {
        if (products != null && products.size() <= 1) {
            binding.leftBg.setVisibility(View.GONE);
            binding.navListview.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.nestedScrollview.getLayoutParams();
            params.setMargins(0, DeviceUtils.dpToPx(AppCore.getInstance().getContext(), 41), 0, 0);
            binding.nestedScrollview.setLayoutParams(params);
        } else {
            binding.leftBg.setVisibility(View.VISIBLE);
            binding.navListview.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.nestedScrollview.getLayoutParams();
            params.setMargins(DeviceUtils.dpToPx(AppCore.getInstance().getContext(), 150), DeviceUtils.dpToPx(AppCore.getInstance().getContext(), 41), 0, 0);
            binding.nestedScrollview.setLayoutParams(params);
        }
    }

    public void setupItemGrid(Activity activity, AddCashBinding binding) {
        Context context = activity.getApplicationContext();
        addCashAdapter = new AddCashAdapter();
        List<Item> items = products.get(selectedProductIndex).getItems();
        if (items != null && !items.isEmpty()) {
            addCashAdapter.setItems(items);
            binding.bankCard.listview.setAdapter(addCashAdapter);
            // A horizontal grid with span 2 lays the items out in two rows that scroll sideways.
            // canScrollHorizontally is forced to true.
            LinearLayoutManager verticalLayoutManager = new GridLayoutManager(context, 2) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };

            verticalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.bankCard.listview.setLayoutManager(verticalLayoutManager);
        }
        ((DefaultItemAnimator) binding.bankCard.listview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) binding.bankCard.listview.getItemAnimator()).setChangeDuration(0);
        binding.bankCard.listview.getItemAnimator().setAddDuration(0);
        binding.bankCard.listview.getItemAnimator().setChangeDuration(0);
        binding.bankCard.listview.getItemAnimator().setMoveDuration(0);
        binding.bankCard.listview.getItemAnimator().setRemoveDuration(0);

        // Picking an item copies its value into the amount input, which the submit button then
        // validates.
        addCashAdapter.setOnItemClickListener((position, view) -> {
            selectedItemIndex = position;
            Item item = products.get(selectedProductIndex).getItems().get(selectedItemIndex);
            this.binding.bankCard.fixedCoinInput.setText(String.valueOf(item.getValue()));
        });

        // Prefills the input with the currently selected item's value. If the product has no items
        // or the index is out of range, the error is logged and the input keeps its text.
        try {
            this.binding.bankCard.fixedCoinInput.setText(String.valueOf(products.get(selectedProductIndex).getItems().get(selectedItemIndex).getValue()));
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

}
