/*
 * Drives a list screen bound through CustomerServiceBinding, from one shared instance whose
 * binding, adapter and items each initView call overwrites. When the user is logged in and
 * AppCore's login data holds a non-empty notice list, initView shows that list. Otherwise it
 * starts a PathVariantTask whose result is parsed into PackageListResp and shown. The task's start
 * and finish toggle a spinning loading view through setProgressVisible. bindBackButton is the
 * entry point: it wires the close button and then runs initView.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.lang.ref.SoftReference;
import java.util.List;

import app.strings.StringDecoder;

import app.adapter.CustomerServiceAdapter;

import app.binding.CustomerServiceBinding;

import app.core.AppCore;

import app.json.PackageListResp;
import app.request.BaseRequestTask;
import app.request.PathVariantTask;

import app.util.ActivityLauncher;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ViewRotator;

import app.model.MenuItem;

import com.nordatec.game.center.bus.LoginHelper;

public class RecordListActivityHelper {

    public static final String EMPTY = "";
    public CustomerServiceBinding binding;
    public CustomerServiceAdapter adapter;
    public List<MenuItem> items;


    public static class Holder {
        /**
         * Created when Holder is first loaded. Because the instance is shared, a second screen
         * replaces the first screen's binding and items.
         */
        public static RecordListActivityHelper INSTANCE = new RecordListActivityHelper();

        public static RecordListActivityHelper getInstance() {
            return INSTANCE;
        }
    }

    public static RecordListActivityHelper getInstance() {
        return Holder.getInstance();
    }


    public void initView(Activity activity, CustomerServiceBinding binding) {
        this.binding = binding;
        Context applicationContext = activity.getApplicationContext();

        adapter = new CustomerServiceAdapter();
        // The listener reads items at click time, so it uses whichever list was last assigned, the
        // local notices or a fetched list. The position indexes that list, and the item's title
        // goes to ActivityLauncher.openUri.
        adapter.setOnItemClickListener(new CustomerServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                SoundPlayer.getInstance().playClick();
                ActivityLauncher.openUri(applicationContext, StringDecoder.decode(""), items.get(position).getTitle());
                Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
            }
        });

        // The logged-in state picks the source: the stored notices first, with a network fetch
        // only when they are null or empty.
        if (LoginHelper.getInstance().hasLoginState(applicationContext)) {
            items = AppCore.getInstance().getLoginData().getNotices();
            if (items != null && items.size() > 0) {
                if (items != null && items.size() > 0) {
                    adapter.setItems(items);
                    binding.customerServiceListview.setAdapter(adapter);
                    binding.customerServiceListview.setLayoutManager(new LinearLayoutManager(applicationContext));
                }

            } else {
                PathVariantTask packageListTask = new PathVariantTask(applicationContext, new BaseRequestTask.ResultCallback() {
                    @Override
                    public void onResult(String result, BaseRequestTask task) {
                        PackageListResp data = new PackageListResp(result);
                        // Only a response whose code equals the expected value replaces items. Any
                        // other code leaves the list and the adapter untouched.
                        if (StringDecoder.decode("").equals(data.getCode())) {
                            items =data.getItems();
                            // An empty result leaves the RecyclerView without an adapter, so
                            // nothing is drawn, not even an empty list.
                            if (items != null && items.size() > 0) {
                                adapter.setItems(items);
                                binding.customerServiceListview.setAdapter(adapter);
                                binding.customerServiceListview.setLayoutManager(new LinearLayoutManager(applicationContext));
                            }

                        }
                    }
                });
                packageListTask.setListener(new BaseRequestTask.TaskListener() {
                    @Override
                    public void onStart() {
                       setProgressVisible(true);
                    }

                    @Override
                    public void onFinish() {
                        setProgressVisible(false);
                    }
                });
                // The logged-in fallback sends variant 1 and the logged-out branch below sends 0.
                // PathVariantTask decides what each variant requests.
                packageListTask.setVariant(1);
                // Runs on ThreadUtils.cachedExecutor, so initView returns before the list arrives.
                // The progress view shows from onStart until onFinish.
                packageListTask.executeOnExecutor(ThreadUtils.cachedExecutor);
            }
        } else {
            PathVariantTask packageListTask = new PathVariantTask(applicationContext, new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String result, BaseRequestTask task) {
                    PackageListResp data = new PackageListResp(result);
                    if (StringDecoder.decode("").equals(data.getCode())) {
                        items =data.getItems();
                        if (items != null && items.size() > 0) {
                            adapter.setItems(items);
                            binding.customerServiceListview.setAdapter(adapter);
                            binding.customerServiceListview.setLayoutManager(new LinearLayoutManager(applicationContext));
                        }

                    }
                }
            });
            packageListTask.setListener(new BaseRequestTask.TaskListener() {
                @Override
                public void onStart() {
                    setProgressVisible(true);
                }

                @Override
                public void onFinish() {
                    setProgressVisible(false);

                }
            });
            packageListTask.setVariant(0);
            packageListTask.executeOnExecutor(ThreadUtils.cachedExecutor);
        }

        // Logged on every initView call, whichever branch supplied the list.
        Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));

        ((SimpleItemAnimator)binding.customerServiceListview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)binding.customerServiceListview.getItemAnimator()).setChangeDuration(0);
        // With change animations turned off and every duration set to zero, adapter updates show
        // at once. The casts above assume the list's item animator is a SimpleItemAnimator.
        binding.customerServiceListview.getItemAnimator().setAddDuration(0);
        binding.customerServiceListview.getItemAnimator().setChangeDuration(0);
        binding.customerServiceListview.getItemAnimator().setMoveDuration(0);
        binding.customerServiceListview.getItemAnimator().setRemoveDuration(0);
    }


    public void bindBackButton(final Activity activity, CustomerServiceBinding binding) {
        activity.getApplicationContext();
        binding.customerServiceCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                SoftReference<Activity> temp = new SoftReference<>(activity);
                temp.get().finish();
            }
        });
        // initView runs from here, so callers use bindBackButton alone. Calling initView again
        // would build a second adapter and start another fetch.
        initView(activity,binding);
    }

    public final void setProgressVisible(boolean visible) {
        // Any Throwable, such as one from a null binding, is logged and swallowed, so a task
        // callback can never crash through here.
        try {
            if (visible) {
                binding.loading.setVisibility(View.VISIBLE);
                ViewRotator.startSpinning(binding.loading);
            } else {
                binding.loading.setVisibility(View.GONE);
                ViewRotator.stopAnimation(binding.loading);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("") + e.toString());
        }
    }
}
