/*
 * Drives an announcement screen bound through AnnounceBinding: show() sizes the root container,
 * wires the close button, then hands off to setupRecyclerView. The list is filled from the login
 * data's messages or, when those are null or empty, from a ConfigTask run on a cached executor.
 * Both paths build rows with buildItems and then load the selected entry's image with
 * showAnnounceImage. currentIndex is the shared selection: show resets it, item clicks set it, and
 * the image load and image click read it. show stores binding, which setProgressVisible later
 * reads, so show must run before the spinner is toggled.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import app.adapter.NavAdapter;

import app.strings.StringDecoder;

import app.analytics.SoundPlayer;

import app.binding.AnnounceBinding;

import app.core.AppCore;
import app.core.ScreenSize;

import app.request.BaseRequestTask;
import app.request.ConfigTask;

import app.json.ItemListBean;

import app.util.DeviceUtils;
import app.util.ViewRotator;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.ThreadUtils;

import app.model.KeyValue;
import app.model.ItemListParser;

/**
 * 公告
 */

public class AnnouncePresenter {
    public static final String EMPTY = "";
    /**
     * Recreated on every setupRecyclerView call, and its item click listener is attached
     * afterwards in that same method.
     */
    public NavAdapter adapter;
    public AnnounceBinding binding;
    /**
     * Position into announceList; the image click handler reads it when the click happens, not
     * when the handler is set.
     */
    public int currentIndex = 0;
    /**
     * Every use here reads only the first element of each entry's getItems(), so each entry needs
     * at least one item.
     */
    public List<ItemListParser> announceList;
    /**
     * Loads the base URL joined with the selected entry's title into the detail view, falling back
     * to the bundled sample drawable on failure. Each call replaces the click listener. Any
     * exception, such as an out-of-range index, is printed and leaves the previous image and
     * listener in place.
     */
    public final void showAnnounceImage(Activity activity, AnnounceBinding binding) {
        try {
            String url = AppCore.getInstance().getLoginData().getBaseUrl();
            ImageLoader.loadByNameOrUrl(url + announceList.get(currentIndex).getItems().get(0).getTitle(), binding.detail, 0, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                    binding.detail.setImageDrawable(drawable);
                }

                @Override
                public void onLoadFailed(Drawable drawable) {
                    binding.detail.setImageResource(R.drawable.announce_sample);
                }
            });
            // 给ImageView设置点击事件
            binding.detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击声
                    SoundPlayer.getInstance().playClick();
                    // The image field serves as the click target, not as a picture source.
                    String u = announceList.get(currentIndex).getItems().get(0).getImage();
                    // Prepends a decoded prefix unless the target already starts with one decoded
                    // marker or contains another.
                    if(!u.startsWith(StringDecoder.decode(""))&&!u.contains(StringDecoder.decode(""))){
                        u = StringDecoder.decode("")+u;
                    }
                    UrlActionHandler.handleUrl(activity, u, new UrlActionHandler.ActionCallback() {
                        @Override
                        public void onResult(int type, String gameCode) {
                            // Only result type 1 launches a game, with the progress spinner shown
                            // for the request's lifetime; other types do nothing here.
                            if (type == 1) {
                                MainPageController.getInstance().launchGame(activity, gameCode, new BaseRequestTask.TaskListener() {
                                    @Override
                                    public void onStart() {
                                        setProgressVisible(true);
                                    }
                                    @Override
                                    public void onFinish() {
                                        setProgressVisible(false);
                                    }
                                });
                            }
                        }
                    });
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds one KeyValue per announcement in list order, so a row's position matches its
     * announceList index. The key is the description. The value is the base URL joined with the
     * item's url, or EMPTY when that url is empty. With three announcements you get three rows; a
     * null list gives an empty list.
     */
    public final List<KeyValue> buildItems() {
        List<KeyValue> items = new ArrayList<>();
        String url = AppCore.getInstance().getLoginData().getBaseUrl();
        if (announceList != null) {
            int length = announceList.size();
            for (int i = 0; i < length; i++) {
                KeyValue item = new KeyValue();
                item.setValue(!TextUtils.isEmpty(announceList.get(i).getItems().get(0).getUrl()) ? url + announceList.get(i).getItems().get(0).getUrl() : EMPTY);
                item.setKey(announceList.get(i).getItems().get(0).getDesc());
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Resetting currentIndex makes each showing start at the first announcement, since the
     * singleton keeps state between shows.
     */
    public void show(final Activity activity, final AnnounceBinding binding) {
        currentIndex = 0;
        this.binding = binding;
        final Context context = activity.getApplicationContext();
        // 根据屏幕宽度和容器高度计算margin
        initMargins(activity, binding);
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击声
                SoundPlayer.getInstance().playClick();
                // Closing the screen finishes the hosting activity.
                SoftReference<Activity> softReference = new SoftReference<>(activity);
                softReference.get().finish();
            }
        });
        setupRecyclerView(activity, binding);
    }
    /**
     * Visibility and spinning change together so the spinner never animates while hidden.
     * Failures, for example a null binding before show, are logged with a decoded prefix instead
     * of being thrown.
     */
    public final void setProgressVisible(final boolean b) {
        try {
            if (b) {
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

    public void setupRecyclerView(final Activity activity, final AnnounceBinding binding) {
        final Context context = activity.getApplicationContext();
        adapter = new NavAdapter();
        // Login data is preferred; the network request runs only when it has no messages.
        announceList = AppCore.getInstance().getLoginData().getMessages();
        if (announceList != null && announceList.size() != 0) {
            adapter.setItems(buildItems());
            binding.navListview.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            binding.navListview.setLayoutManager(layoutManager);
            showAnnounceImage(activity, binding);
        } else {
            ConfigTask task = new ConfigTask(context, new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String data, BaseRequestTask requestTask) {
                    ItemListBean bean = new ItemListBean(data);
                    // The list is replaced and rendered only when the response code equals a
                    // decoded expected code; otherwise announceList and the list view stay
                    // unchanged.
                    if (StringDecoder.decode("").equals(bean.getCode())) {
                        announceList = bean.getItems();
                        adapter.setItems(buildItems());
                        binding.navListview.setAdapter(adapter);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        binding.navListview.setLayoutManager(layoutManager);
                        showAnnounceImage(activity, binding);
                    }
                }
            });
            task.setListener(new BaseRequestTask.TaskListener() {
                @Override
                public void onStart() {
                    setProgressVisible(true);
                }

                @Override
                public void onFinish() {
                    setProgressVisible(false);
                }
            });
            task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        }
        ((SimpleItemAnimator) binding.navListview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.navListview.getItemAnimator()).setChangeDuration(0);
        // These animator settings run on both paths, even before an asynchronous load finishes.
        // All durations are set to zero so a selection change redraws at once.
        binding.navListview.getItemAnimator().setAddDuration(0);
        binding.navListview.getItemAnimator().setChangeDuration(0);
        binding.navListview.getItemAnimator().setMoveDuration(0);
        binding.navListview.getItemAnimator().setRemoveDuration(0);
        // 设置点击监听器
        adapter.setOnItemClickListener(new NavAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // 点击声
                SoundPlayer.getInstance().playClick();
                // Because buildItems keeps list order, the clicked position maps directly onto
                // announceList.
                currentIndex = position;
                showAnnounceImage(activity, binding);
            }
        });
    }

    public void initMargins(Activity activity, AnnounceBinding binding) {
        // Starts the fitting search with a margin of 20 on the first of at most ten attempts.
        adjustImageMargins(activity, binding, 20, 1);
    }
    // 调整公告区域的边距
    public void adjustImageMargins(Activity activity, AnnounceBinding binding, int margin, int count) {
        // 获取屏幕宽高
        int screenWidth = ScreenSize.getInstance().getWidth(activity);
        int screenHeight = ScreenSize.getInstance().getHeight(activity);
        int verticalSpace = margin * 2;  // 上下margin
        // With margin 20 this is 40 + 45 + 10 = 95, converted by scaleToDensity and taken from the
        // screen height.
        int totalVerticalMargins = verticalSpace + 45 + 10;  // 上下margin + 固定高度
        int containerHeight = screenHeight - DeviceUtils.scaleToDensity(activity, totalVerticalMargins);
        // 计算可用区域（左右留150dp容错）
        int containerWidth = screenWidth - DeviceUtils.scaleToDensity(activity, 150) - 10;
        // 计算预期宽度（1280:720 = 16:9）
        int expectedWidth = containerHeight * 1280 / 720;
        // If a 16:9 box at the container height fits the available width, it is centred with equal
        // side margins. For example, a container height of 900 gives 900 * 1280 / 720 = 1600; with
        // a width of 1700 each side gets 50.
        if (expectedWidth < containerWidth) {
            // 获取当前的 LayoutParams
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.announceRoot.getLayoutParams();
            // 计算左右边距
            int leftRightMargin = (containerWidth - expectedWidth) / 2;
            int marginPx = DeviceUtils.scaleToDensity(activity, margin);
            // 设置 LayoutParams 的 margin
            params.setMargins(leftRightMargin, marginPx, leftRightMargin, marginPx);
            // 更新 LayoutParams
            binding.announceRoot.setLayoutParams(params);
        } else {
            // Otherwise it retries with a margin 10 larger: 20, 30 and so on up to 110 on attempt
            // ten. If none fits, the layout params are left untouched.
            if (count < 10) {
                adjustImageMargins(activity, binding, margin + 10, ++count);
            }
        }
    }

    /**
     * The shared instance is created when this holder class is first initialised.
     */
    public static class SingletonHolder {
        public static AnnouncePresenter INSTANCE = new AnnouncePresenter();

        public static AnnouncePresenter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Every caller gets the same instance, so adapter, binding and announceList persist between
     * screens until the next show or load replaces them.
     */
    public static AnnouncePresenter getInstance() {
        return SingletonHolder.getInstance();
    }
}
