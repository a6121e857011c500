/*
 * Drives a wallet transfer screen as one shared presenter whose binding, adapter and mode fields
 * carry state between calls. bind must run first: it stores the binding field that setLoading and
 * queryBalance use, sets up the two-entry icon list through initTransferList, and wires the back,
 * confirm, reset and seekbar listeners. A list click sets mode, which picks the balance the
 * seekbar fills from (score for 0, weight for 1) and the index the confirm button sends with an
 * IndexedSignTask. After a successful transfer, queryBalance fetches fresh balances through a
 * LoginTask and caches the Product as the login data banner, which the list click and seekbar
 * handlers read back later.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;

import app.adapter.IconAdapter;
import app.binding.MyWalletBinding;
import app.core.AppCore;
import app.json.BaseResp;
import app.json.SettingsResponse;
import app.lang.LangResolver;
import app.model.MenuIcons;
import app.model.Product;
import app.model.Score;
import app.request.BaseRequestTask;
import app.request.IndexedSignTask;
import app.request.LoginTask;
import app.strings.StringDecoder;
import app.util.ClickGuard;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.ViewRotator;

/**
 * 转账 Presenter - 单例模式
 * 负责余额加载、列表初始化和转账请求
 */
public class TransferPresenter {
    /**
     * 持有者类，用于延迟加载单例实例
     */
    public static class Holder {
        /** 单例实例 */
        public static TransferPresenter instance = new TransferPresenter();

        /**
         * 获取 TransferPresenter 单例实例
         *
         * @return TransferPresenter 单例
         */
        public static TransferPresenter getInstance() {
            // The field is public and not final, so any assignment to it changes what every later
            // getInstance call returns.
            return instance;
        }
    }

    /**
     * 获取 TransferPresenter 单例实例
     *
     * @return TransferPresenter 单例
     */
    public static TransferPresenter getInstance() {
        // Delegates to Holder, so both entry points hand out the same object.
        return Holder.getInstance();
    }

    /** 空字符串常量 */
    public static final String EMPTY = "";
    /** 当前转账模式：0 表示转入，1 表示转出 */
    public int mode = 0;
    /** ViewBinding 绑定 */
    public MyWalletBinding binding;
    /** 图标适配器 */
    public IconAdapter adapter;

    /**
     * 设置加载状态显示
     *
     * @param isShow 是否显示加载中状态
     */
    public final void setLoading(boolean isShow) {
        // Any Throwable here, such as a null binding when bind has not run yet, is caught and
        // logged instead of reaching the caller.
        try {
            if (isShow) {
                binding.loading.setVisibility(View.VISIBLE);
                // Showing the indicator starts its rotation, and hiding it stops the rotation, so
                // the animation is tied to the view's visibility.
                ViewRotator.startSpinning(binding.loading);
            } else {
                binding.loading.setVisibility(View.GONE);
                ViewRotator.stopAnimation(binding.loading);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * 查询最新余额信息
     * 通过登录接口获取最新余额并更新 UI
     *
     * @param context 应用上下文
     */
    public final void queryBalance(Context context) {
        // The callback parses the response as SettingsResponse. Only when its code equals the
        // decoded success code does it cache the Product and write score and weight into the two
        // balance fields. Any other code leaves the screen unchanged and shows no message.
        LoginTask task = new LoginTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String result, BaseRequestTask request) {
                SettingsResponse base = new SettingsResponse(result);
                if (StringDecoder.decode("").equals(base.getCode())) {
                    Product info = base.getInfo();
                    // Caching the Product matters: the list click and seekbar handlers read this
                    // banner later, so they work from these refreshed balances.
                    AppCore.getInstance().getLoginData().setBanner(info);
                    binding.balanceEdittext.setText(String.valueOf(info.getScore()));
                    binding.walletBalanceEdittext.setText(String.valueOf(info.getWeight()));
                }
            }
        });
        task.setLoginReq(null);
        task.executeOnExecutor(ThreadUtils.cachedExecutor);
    }

    /**
     * 初始化转账列表
     * 设置图标适配器和布局管理器
     *
     * @param activity 当前 Activity
     */
    public void initTransferList(Activity activity, MyWalletBinding binding) {
        // The application context is used instead of the activity for the layout manager.
        final Context context = activity.getApplicationContext();

        // Each call builds a new adapter and replaces the field. The wallet icon list's positions
        // 0 and 1 become the transfer modes through the click handler below.
        adapter = new IconAdapter();
        adapter.setIcons(MenuIcons.walletIcons);

        binding.navListview.setAdapter(adapter);
        final LinearLayoutManager llm = new LinearLayoutManager(context);
        binding.navListview.setLayoutManager(llm);
        ((SimpleItemAnimator) binding.navListview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.navListview.getItemAnimator()).setChangeDuration(0);
        binding.navListview.getItemAnimator().setAddDuration(0);
        binding.navListview.getItemAnimator().setChangeDuration(0);
        binding.navListview.getItemAnimator().setMoveDuration(0);
        binding.navListview.getItemAnimator().setRemoveDuration(0);

        adapter.setOnItemClickListener(new IconAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // The clicked position is stored as the mode as is. A position other than 0 or 1
                // gives a mode that neither the confirm handler nor the seekbar text update
                // handles, so confirm sends nothing and the seekbar leaves the input as it was.
                setMode(position);
                // 转入
                if (position == 0) {
                    binding.balanceArrow.setImageResource(R.drawable.wallet_right_arrow);
                    binding.transferTitle.setBackgroundResource(R.drawable.wallet_transfer_in);
                }
                // 转出
                if (position == 1) {
                    binding.balanceArrow.setImageResource(R.drawable.wallet_left_arrow);
                    binding.transferTitle.setBackgroundResource(R.drawable.wallet_transfer_out);
                }
                // Switching direction clears the seekbar and the amount, so an amount chosen for
                // one direction is not submitted in the other.
                binding.seekbar.setProgress(0);
                binding.transferInOutEdittext.setText(StringDecoder.decode(""));

                // The balances are refilled from the cached banner. If nothing is cached yet, both
                // fields keep their current text.
                Product info = AppCore.getInstance().getLoginData().getBanner();
                if (null != info) {
                    binding.balanceEdittext.setText(String.valueOf(info.getScore()));
                    binding.walletBalanceEdittext.setText(String.valueOf(info.getWeight()));
                }
            }
        });
    }

    /**
     * 绑定转账功能
     * 初始化 UI、设置监听器和处理用户交互
     *
     * @param activity 当前 Activity
     * @param binding  ViewBinding 实例
     */
    public void bind(final Activity activity, MyWalletBinding binding) {
        // The binding is kept in a field because setLoading and queryBalance read it later,
        // outside this call.
        this.binding = binding;
        final Context context = activity.getApplicationContext();

        // The banner is read once here and used only for the first fill below. Later refreshes
        // read getBanner again.
        final Product info = AppCore.getInstance().getLoginData().getBanner();
        binding.back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SoftReference<Activity> ref = new SoftReference<>(activity);
                ref.get().finish();
            }
        });

        // The list is built with the same binding passed in here, and its click handler keeps
        // using that binding.
        this.initTransferList(activity, binding);

        // 确认按钮 - 处理转入/转出请求
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // A tap that ClickGuard.isFastClick flags is dropped before any parsing or
                    // request.
                    if (ClickGuard.isFastClick(view)) {
                        return;
                    }
                    String scoreText = binding.transferInOutEdittext.getText().toString();
                    if (scoreText.contains(StringDecoder.decode(""))) {
                        // replaceAll takes its first argument as a regular expression, so every
                        // match of the decoded pattern is removed from the text before it is
                        // parsed.
                        scoreText = scoreText.replaceAll(StringDecoder.decode(""), "");
                    }
                    // Empty or non-numeric text makes Double.valueOf throw. The outer catch only
                    // logs it, so nothing is sent and no toast appears.
                    double score = Double.valueOf(scoreText);
                    // Only an exact zero gets the langText85 toast. Any other parsed value,
                    // including a negative one, goes on to a request.
                    if (score == 0) {
                        ToastUtils.showShortToast(context, LangResolver.langText85);
                        return;
                    }
                    // 转入
                    if (getMode() == 0) {
                        IndexedSignTask task = new IndexedSignTask(context,
                                new BaseRequestTask.ResultCallback() {
                                    @Override
                                    public void onResult(String result, BaseRequestTask request) {
                                        BaseResp base = new BaseResp(result);
                                        // On the success code, the handler shows langText86,
                                        // refreshes the balances and cache through queryBalance,
                                        // and clears the seekbar and input. Any other code only
                                        // shows langText87.
                                        if (StringDecoder.decode("AQJ1").equals(base.getCode())) {
                                            ToastUtils.showToastIfEnabled(request, context, LangResolver.langText86);
                                            TransferPresenter.this.queryBalance(context);
                                            binding.seekbar.setProgress(0);
                                            binding.transferInOutEdittext.setText(StringDecoder.decode("Aw=="));
                                        } else {
                                            ToastUtils.showToastIfEnabled(request, context, LangResolver.langText87);
                                        }
                                    }
                                });
                        // The amount is parsed again from the same cleaned text, so it equals
                        // score. Its unit is the email from AppPrefs for this context.
                        Score scoreObj = new Score();
                        scoreObj.setScore(Double.valueOf(scoreText));
                        scoreObj.setUnit(AppPrefs.getEmail(context));
                        task.withSignedIndex(1, scoreObj);
                        // The loading indicator is shown when the task starts and hidden when it
                        // finishes, through setLoading, which uses the stored binding.
                        task.setListener(new BaseRequestTask.TaskListener() {
                            @Override
                            public void onStart() {
                                TransferPresenter.this.setLoading(true);
                            }

                            @Override
                            public void onFinish() {
                                TransferPresenter.this.setLoading(false);
                            }
                        });
                        task.executeOnExecutor(ThreadUtils.cachedExecutor);
                    }
                    // 转出
                    if (getMode() == 1) {
                        // In the transfer-out branch, the toasts are langText88 on the success
                        // code and langText89 otherwise.
                        IndexedSignTask task = new IndexedSignTask(context, new BaseRequestTask.ResultCallback() {
                            @Override
                            public void onResult(String result, BaseRequestTask request) {
                                BaseResp base = new BaseResp(result);
                                if (StringDecoder.decode("AQJ1").equals(base.getCode())) {
                                    ToastUtils.showToastIfEnabled(request, context, LangResolver.langText88);
                                    TransferPresenter.this.queryBalance(context);
                                    binding.seekbar.setProgress(0);
                                    binding.transferInOutEdittext.setText(StringDecoder.decode("Aw=="));
                                } else {
                                    ToastUtils.showToastIfEnabled(request, context, LangResolver.langText89);
                                }
                            }
                        });
                        Score scoreObj = new Score();
                        scoreObj.setScore(Double.valueOf(scoreText));
                        scoreObj.setUnit(AppPrefs.getEmail(context));
                        // Index 2 marks this request as the transfer-out counterpart of the
                        // index-1 request above.
                        task.withSignedIndex(2, scoreObj);
                        task.setListener(new BaseRequestTask.TaskListener() {
                            @Override
                            public void onStart() {
                                TransferPresenter.this.setLoading(true);
                            }

                            @Override
                            public void onFinish() {
                                TransferPresenter.this.setLoading(false);
                            }
                        });
                        task.executeOnExecutor(ThreadUtils.cachedExecutor);
                    }
                } catch (Throwable tr) {
                    // Any failure while parsing or building a request ends here and is only
                    // logged. The user sees no feedback.
                    Logger.logErrorWithSeparator(TransferPresenter.EMPTY, StringDecoder.decode("") + tr.toString());
                }
            }
        });
        // This first fill uses the banner captured when bind was called. If it was null, the
        // fields keep their layout text until a list click or a successful transfer fills them.
        if (null != info) {
            binding.balanceEdittext.setText(String.valueOf(info.getScore()));
            binding.walletBalanceEdittext.setText(String.valueOf(info.getWeight()));
        }
        // 重置按钮 - 清除输入和进度条
        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears only the amount and the seekbar. The mode and the balances are left
                // as they are.
                binding.transferInOutEdittext.setText(StringDecoder.decode(""));
                binding.seekbar.setProgress(0);
            }
        });

        // SeekBar 进度监听器 - 根据进度设置转账比例
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // The handler runs only when the finger lifts, because onProgressChanged is empty. It
            // snaps progress up to the next multiple of 10 and writes that fraction of the active
            // balance into the amount. For example, in mode 0 with score 250.0, releasing at 23
            // sets progress to 30 and computes 250.0 * 0.3 = 75.0. That value is passed through
            // the decoded format and parsed back before it is shown.
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                try {
                    // With no cached banner, or a null score or weight, unboxing throws. The catch
                    // logs it and the amount is left unchanged.
                    Product info = AppCore.getInstance().getLoginData().getBanner();
                    Double score = info.getScore();
                    Double weight = info.getWeight();

                    // At progress 0, both values are multiplied by zero, so a finite balance
                    // becomes 0.0 and the amount shows "0.0".
                    if (arg0.getProgress() == 0) {
                        score = score * 0.0;
                        weight = weight * 0.0;
                    }
                    if (arg0.getProgress() > 0 && arg0.getProgress() <= 10) {
                        // setProgress does not call onStopTrackingTouch again, so this snap does
                        // not re-enter the handler. The snapped value is the band's upper bound,
                        // so the later range checks, which read getProgress again, do not match a
                        // second time.
                        binding.seekbar.setProgress(10);
                        // Only the balance for the active mode is scaled. The other one is left at
                        // its full value and is not written.
                        if (getMode() == 0) {
                            score = Double.valueOf(String.format(StringDecoder.decode(""), score * 0.1));
                        }
                        if (getMode() == 1) {
                            weight = Double.valueOf(String.format(StringDecoder.decode(""), weight * 0.1));
                        }
                    }
                    if (arg0.getProgress() > 10 && arg0.getProgress() <= 20) {
                        binding.seekbar.setProgress(20);
                        if (getMode() == 0) {
                            score = Double.valueOf(String.format(StringDecoder.decode(""), score * 0.2));
                        }
                        if (getMode() == 1) {
                            weight = Double.valueOf(String.format(StringDecoder.decode(""), weight * 0.2));
                        }
                    }
                    if (arg0.getProgress() > 20 && arg0.getProgress() <= 30) {
                        binding.seekbar.setProgress(30);
                        if (getMode() == 0) {
                            score = Double.valueOf(String.format(StringDecoder.decode(""), score * 0.3));
                        }
                        if (getMode() == 1) {
                            weight = Double.valueOf(String.format(StringDecoder.decode(""), weight * 0.3));
                        }
                    }
                    if (arg0.getProgress() > 30 && arg0.getProgress() <= 40) {
                        binding.seekbar.setProgress(40);
                        if (getMode() == 0) {
                            score = Double.valueOf(String.format(StringDecoder.decode(""), score * 0.4));
                        }
                        if (getMode() == 1) {
                            weight = Double.valueOf(String.format(StringDecoder.decode(""), weight * 0.4));
                        }
                    }
                    if (arg0.getProgress() > 40 && arg0.getProgress() <= 50) {
                        binding.seekbar.setProgress(50);
                        if (getMode() == 0) {
                            score = Double.valueOf(String.format(StringDecoder.decode(""), score * 0.5));
                        }
                        if (getMode() == 1) {
                            weight = Double.valueOf(String.format(StringDecoder.decode(""), weight * 0.5));
                        }
                    }
                    if (arg0.getProgress() > 50 && arg0.getProgress() <= 60) {
                        binding.seekbar.setProgress(60);
                        if (getMode() == 0) {
                            score = Double.valueOf(String.format(StringDecoder.decode(""), score * 0.6));
                        }
                        if (getMode() == 1) {
                            weight = Double.valueOf(String.format(StringDecoder.decode(""), weight * 0.6));
                        }
                    }
                    if (arg0.getProgress() > 60 && arg0.getProgress() <= 70) {
                        binding.seekbar.setProgress(70);
                        if (getMode() == 0) {
                            score = Double.valueOf(String.format(StringDecoder.decode(""), score * 0.7));
                        }
                        if (getMode() == 1) {
                            weight = Double.valueOf(String.format(StringDecoder.decode(""), weight * 0.7));
                        }
                    }
                    if (arg0.getProgress() > 70 && arg0.getProgress() <= 80) {
                        binding.seekbar.setProgress(80);
                        if (getMode() == 0) {
                            score = Double.valueOf(String.format(StringDecoder.decode(""), score * 0.8));
                        }
                        if (getMode() == 1) {
                            weight = Double.valueOf(String.format(StringDecoder.decode(""), weight * 0.8));
                        }
                    }
                    if (arg0.getProgress() > 80 && arg0.getProgress() <= 90) {
                        binding.seekbar.setProgress(90);
                        if (getMode() == 0) {
                            score = Double.valueOf(String.format(StringDecoder.decode(""), score * 0.9));
                        }
                        if (getMode() == 1) {
                            weight = Double.valueOf(String.format(StringDecoder.decode(""), weight * 0.9));
                        }
                    }
                    // A progress above 100 matches no band, so the full unscaled balance is
                    // written.
                    if (arg0.getProgress() > 90 && arg0.getProgress() <= 100) {
                        binding.seekbar.setProgress(100);
                        if (getMode() == 0) {
                            // Even the factor 1.0 goes through the format, so a full-balance
                            // amount is formatted the same way as the partial ones.
                            score = Double.valueOf(String.format(StringDecoder.decode(""), score * 1.0));
                        }
                        if (getMode() == 1) {
                            weight = Double.valueOf(String.format(StringDecoder.decode(""), weight * 1.0));
                        }
                    }

                    // String.valueOf on the Double shows the parsed value, such as "75.0", and
                    // does not keep the formatted string itself.
                    if (getMode() == 0) {
                        binding.transferInOutEdittext.setText(String.valueOf(score));
                    }
                    if (getMode() == 1) {
                        binding.transferInOutEdittext.setText(String.valueOf(weight));
                    }
                } catch (Throwable tr) {
                    // getEmptyString returns the same EMPTY tag that the other error logs in this
                    // class use.
                    Logger.logErrorWithSeparator(TransferPresenter.getEmptyString(), StringDecoder.decode("") + tr.toString());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            }
        });
    }

    /**
     * 获取转账模式
     *
     * @return 转账模式：0 表示转入，1 表示转出
     */
    private int getMode() {
        // The public mode field can also be read directly. The handlers here always go through
        // this getter.
        return mode;
    }

    /**
     * 设置转账模式
     *
     * @param mode 转账模式：0 表示转入，1 表示转出
     */
    private void setMode(int mode) {
        // No range check is made, so any list position is stored as given.
        this.mode = mode;
    }

    /**
     * 获取空字符串常量
     *
     * @return 空字符串
     */
    private static String getEmptyString() {
        return TransferPresenter.EMPTY;
    }

}
