/*
 * Drives the settings screens from one shared singleton: setupView wires the tab bar and the
 * person info, options and bank account panels onto a SettingBinding, and showNav switches which
 * panel is visible. The password and avatar screens are wired separately through bindSettingPsd
 * and bindPhotoSelect, and they read or write the same login data and preferences that the person
 * info panel shows. Bank account changes go through three listener classes that post a JSON
 * payload with JsonPostTask, show the shared spinner while it runs and, when the reply code
 * matches, call refresh. refresh reloads the user data and refills the person info panel if a
 * binding is still held. State such as navType, usdtTab, scanPending and the binding lasts beyond
 * the screen until reset() is called, so refresh, bindPhotoSelect and setScanResult check binding
 * before touching views.
 */
package com.nordatec.game.center.bus;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.magic.winner.ayx.R;
import com.nordatec.game.center.activity.CmmActivity;
import com.nordatec.game.center.activity.TopActivity;
import com.nordatec.game.center.bean.LoginReqBean;
import com.nordatec.game.center.bean.WithdrawUserConfig;

import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.List;

import app.adapter.BankAccountItemAdapter;
import app.adapter.IconAdapter;
import app.adapter.NavAdapter;
import app.adapter.PhotoAdapter;
import app.analytics.AppPrefs;
import app.analytics.SoundPlayer;
import app.binding.PersonInfoBinding;
import app.binding.PhotoSelectBinding;
import app.binding.SettingBinding;
import app.binding.SettingModifyPsdBinding;
import app.binding.SettingOptionsBinding;
import app.core.AppCore;
import app.json.BaseResp;
import app.json.SettingsResponse;
import app.lang.LangResolver;
import app.manager.AppActivityManager;
import app.model.IntBox;
import app.model.KeyValue;
import app.model.MenuIcons;
import app.model.Product;
import app.request.BaseRequestTask;
import app.request.LoginReqTask;
import app.request.UserInfoTask;
import app.strings.StringDecoder;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.ViewRotator;
import app.request.JsonPostTask;
import org.json.JSONObject;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Settings screen (person info, options, bank account), change password and avatar choice.
 */
public class SettingMng {

    /**
     * The full class name, used as the log tag by this class and its nested listeners through
     * getLogTag.
     */
    public static final String TAG = SettingMng.class.getName();

    /**
     * Each value equals a position in the nav icon list, because the nav adapter's click passes
     * its raw position straight to showNav.
     */
    public enum SettingNavType {
        SETTING_NAV_PERSON_INFO(0), SETTING_NAV_SETTING(1), SETTING_NAV_BANK_ACCOUNT(2);

        public final int value;

        SettingNavType(int value) {
            this.value = value;
        }
    }

    /**
     * Kept between screens: setNavType or navigateTo can set it before setupView runs, and
     * setupView then applies it through showNav.
     */
    public int navType = SettingNavType.SETTING_NAV_PERSON_INFO.value;
    /**
     * Held until reset(). While it is set, refresh, bindPhotoSelect and setScanResult still write
     * into these views after the screen's own calls return.
     */
    public SettingBinding binding;
    /**
     * The application context from the last setupView, not the activity. It stays null until the
     * first setupView, which is why setScanResult checks it.
     */
    public Context context;
    /**
     * Created in setupView. showNav dereferences it, so showNav must not run before setupView.
     */
    public IconAdapter navAdapter;
    // true while a Google account bind started by this manager is running
    public boolean settingFlag = false;
    // true while a started QR scan has not reported back
    public boolean scanPending = false;
    /**
     * The tab that showUsdtTab last chose. It lasts until reset(), so a rebuilt screen and the
     * confirm button keep using the same tab.
     */
    public boolean usdtTab = false;
    // the USDT protocol entry chosen in the bank account tab
    public KeyValue accountInfo = new KeyValue();

    /**
     * Holder for the singleton: the instance is created when the holder class is first loaded,
     * which normally happens on the first getInstance call.
     */
    public static class InstanceHolder {
        public static SettingMng instance = new SettingMng();
    }

    public static SettingMng getInstance() {
        return InstanceHolder.instance;
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Static accessor that SubmitClickListener uses to read the protocol entry chosen when its
     * click fires, rather than the one chosen when it was built.
     */
    public static KeyValue getAccountInfo(SettingMng settingMng) {
        return settingMng.accountInfo;
    }

    /**
     * Only stores the tab and does not touch any view; the stored value is applied when setupView
     * later calls showNav.
     */
    public void setNavType(int navType) {
        this.navType = navType;
    }

    /**
     * Switches tabs at once if the screen is bound; without a binding it only records the tab for
     * the next setupView.
     */
    public void navigateTo(int navType) {
        this.navType = navType;
        if (binding != null) {
            showNav(navType);
        }
    }

    /**
     * Returns the manager to its first-use state but leaves context, navAdapter and accountInfo as
     * they are. With binding cleared, later refresh, photo and scan callbacks skip their view
     * updates.
     */
    public void reset() {
        navType = SettingNavType.SETTING_NAV_PERSON_INFO.value;
        settingFlag = false;
        scanPending = false;
        usdtTab = false;
        binding = null;
    }

    public void setSettingFlag(boolean flag) {
        settingFlag = flag;
    }

    /**
     * Shows or hides the shared spinner for the running bank account request.
     */
    public void setLoading(boolean loading) {
        // If reset() has already cleared binding, the null access here is caught and logged
        // instead of escaping from the task listener.
        try {
            if (loading) {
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
     * Order matters: binding and context must be set before the bind calls, because fillPersonInfo
     * and the adapters read them, and navAdapter must exist before the final showNav.
     */
    public void setupView(TopActivity activity, SettingBinding binding) {
        this.binding = binding;
        this.context = activity.getApplicationContext();
        // Finishes the activity that hosts this screen when the back control is pressed.
        binding.settingBack.setOnClickListener(v -> ((Activity) new SoftReference<>(activity).get()).finish());

        navAdapter = new IconAdapter();
        navAdapter.setIcons(MenuIcons.settingsIcons);
        binding.navListView.setAdapter(navAdapter);
        binding.navListView.setLayoutManager(new LinearLayoutManager(context));
        // Plays the click sound, then switches to the tapped tab. The position equals a
        // SettingNavType value.
        navAdapter.setOnItemClickListener((position, v) -> {
            SoundPlayer.getInstance().playClick();
            showNav(position);
        });

        bindPersonInfo(activity, binding.personInfo);
        bindOptions(activity, binding.setting);
        bindBankAccount(activity, binding);
        // Restores the tab stored before binding, which is person info after reset().
        showNav(navType);
    }

    /**
     * Exactly one of the three panels is visible for values 0 to 2. Any other value hides all
     * three while still passing the value to the adapter.
     */
    public final void showNav(int nav) {
        navType = nav;
        navAdapter.updateSelectionAndRefresh(nav);
        binding.personInfoLayout.setVisibility(nav == SettingNavType.SETTING_NAV_PERSON_INFO.value ? View.VISIBLE : View.GONE);
        binding.settingLayout.setVisibility(nav == SettingNavType.SETTING_NAV_SETTING.value ? View.VISIBLE : View.GONE);
        binding.bankAccountInfoLayout.setVisibility(nav == SettingNavType.SETTING_NAV_BANK_ACCOUNT.value ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the panel once, then wires its buttons. The fields are filled again only by refresh or
     * by an avatar choice.
     */
    public final void bindPersonInfo(Activity activity, PersonInfoBinding info) {
        fillPersonInfo(info);
        info.pgPersonInfoCopyBtn.setOnClickListener(v -> {
            // Copies the text currently in the user ID field to the clipboard under a decoded
            // label, then confirms with langText63.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), info.pgPersonInfoIdEdittext.getText()));
            ToastUtils.showShortToast(context, LangResolver.langText63);
        });
        info.pgPersonInfoPhotoEditBtn.setOnClickListener(v ->
                ActivityUtils.openTopActivity(activity, ActivityUtils.TopActivityType.SETTING_SELECT_PHOTO.value));
        info.pgPersonInfoPasswordEditBtn.setOnClickListener(v ->
                ActivityUtils.openTopActivity(activity, ActivityUtils.TopActivityType.SETTING_PSD.value));
        info.pgPersonInfoBankAccountEditBtn.setOnClickListener(v ->
                navigateTo(SettingNavType.SETTING_NAV_BANK_ACCOUNT.value));
        // settingFlag makes repeated taps do nothing until setSettingFlag(false) or reset() clears
        // it, so only one account bind is started at a time.
        info.pgPersonInfoGgConnectBtn.setOnClickListener(v -> {
            if (settingFlag) {
                return;
            }
            settingFlag = true;
            LoginHelper.getInstance().initGoogleClient(activity);
            LoginHelper.getInstance().launchGoogleSignIn(activity);
        });
        info.pgPersonInfoAddCashBtn.setOnClickListener(v ->
                ActivityUtils.openBottomActivity(activity, ActivityUtils.BottomActivityType.ADD_CASH.value));
        info.pgPersonInfoWithdrawBtn.setOnClickListener(v ->
                ActivityUtils.openBottomActivity(activity, ActivityUtils.BottomActivityType.CASH_OUT.value));
    }

    /**
     * Fills every field from the login data and preferences, so calling it again after the data
     * changes brings the panel up to date.
     */
    public final void fillPersonInfo(PersonInfoBinding info) {
        // The avatar index that bindPhotoSelect stores with setLaunchCount is read back here.
        int photo = AppPrefs.getLaunchCount(context);
        // An index outside the array falls back to the first icon: with 8 icons, a stored 8 shows
        // icon 0.
        info.pgPersonInfoPhoto.setImageResource(MenuIcons.photoIcons[photo < MenuIcons.photoIcons.length ? photo : 0]);
        info.pgPersonInfoIdEdittext.setText(AppCore.getInstance().getLoginData().getUserId());
        Product product = AppCore.getInstance().getLoginData().getBanner();
        // The phone counts as bound only when the banner exists and its label is non-empty; this
        // choice decides the text of both the mobile and password fields.
        boolean phoneBound = product != null && !TextUtils.isEmpty(product.getLabel());
        // The balance fields are set only when a banner exists; otherwise they keep whatever text
        // they already had.
        if (product != null) {
            info.pgPersonInfoTotalBalanceEdittext.setText(product.getTag());
            info.pgPersonInfoAvailableBalanceEdittext.setText(String.valueOf(product.getScore()));
            info.pgPersonInfoFrozenBalanceEdittext.setText(String.valueOf(product.getWeight()));
        }
        info.pgPersonInfoMobileEdittext.setText(phoneBound ? product.getLabel() : LangResolver.langText67);
        info.pgPersonInfoPasswordEdittext.setText(phoneBound ? LangResolver.langText66 : LangResolver.langText67);
        List<?> accounts = AppCore.getInstance().getLoginData().getWithdrawConfigs();
        // A non-null, non-empty withdraw config list shows langText66; a null or empty list shows
        // langText68.
        info.pgPersonInfoBankAccountEdittext.setText(accounts != null && !accounts.isEmpty() ? LangResolver.langText66 : LangResolver.langText68);
        info.pgPersonInfoGgEdittext.setText(LangResolver.langText65);
    }

    /**
     * Each switch shows its stored preference first. A tap reads the preference again, flips it,
     * stores it and redraws the icon, so the icon always follows the stored value.
     */
    public final void bindOptions(Activity activity, SettingOptionsBinding options) {
        // The game music switch is backed by the isDebugMode and setDebugMode preference, and the
        // sound switch by the notification preference.
        showSwitch(options.gameMusicBtn, AppPrefs.isDebugMode(context));
        showSwitch(options.lobbyMusicBtn, AppPrefs.isSoundOn(context));
        showSwitch(options.soundBtn, AppPrefs.isNotificationEnabled(context));
        options.gameMusicBtn.setOnClickListener(v -> {
            boolean on = !AppPrefs.isDebugMode(context);
            AppPrefs.setDebugMode(context, on);
            showSwitch(options.gameMusicBtn, on);
        });
        options.lobbyMusicBtn.setOnClickListener(v -> {
            boolean on = !AppPrefs.isSoundOn(context);
            AppPrefs.setSoundOn(context, on);
            showSwitch(options.lobbyMusicBtn, on);
            // Tells other screens about the lobby music change: an IntBox of 300 with index 1 when
            // it is turned on and 2 when it is turned off.
            AppActivityManager.getInstance().post(new IntBox(300).withIndex(on ? 1 : 2));
        });
        options.soundBtn.setOnClickListener(v -> {
            boolean on = !AppPrefs.isNotificationEnabled(context);
            AppPrefs.setNotificationEnabled(context, on);
            showSwitch(options.soundBtn, on);
        });
        options.exitLoginBtn.setOnClickListener(v -> {
            // Stores -1 as the tip count and posts an IntBox of 200 before the settings activity
            // closes.
            AppPrefs.setTipCount(context, -1);
            AppActivityManager.getInstance().post(new IntBox(200));
            new SoftReference<>(activity).get().finish();
        });
    }

    /**
     * Picks the on or off drawable for a switch icon.
     */
    public final void showSwitch(ImageView view, boolean on) {
        view.setImageResource(on ? R.drawable.pg_setting_on : R.drawable.pg_setting_off);
    }

    // Bank account tab: bank form or dynamic rows, or the USDT address; the confirm button sends the shown one, the USDT panel's own confirm the USDT address
    public final void bindBankAccount(TopActivity activity, SettingBinding binding) {
        binding.bankAccountInfo.tabNormal.setOnClickListener(v -> showUsdtTab(false));
        binding.bankAccountInfo.tabUsdt.setOnClickListener(v -> showUsdtTab(true));
        // Starts the QR scan, asking for the camera permission first if needed.
        binding.bankAccountInfo.usd.scan.setOnClickListener(v -> requestCameraPermission(activity));
        // the key types of the bank form are hidden literals
        binding.bankAccountInfo.bankBr.selectionSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")}));
        // a saved withdraw account is shown as rows of its fields (request key -> value) and saved as they are edited
        WithdrawUserConfig account = AppCore.getInstance().getLoginData().getWithdrawConfig();
        // Rows are built only when the saved config has a non-empty account number. Without them
        // the list has no children, and the confirm button then submits the bank form instead.
        if (account != null && !TextUtils.isEmpty(account.getAccountNo())) {
            binding.bankAccountInfo.listviewDynamic.setLayoutManager(new LinearLayoutManager(context));
            binding.bankAccountInfo.listviewDynamic.setAdapter(new BankAccountItemAdapter(Arrays.asList(
                    field(StringDecoder.decode(""), account.getBankName()), field(StringDecoder.decode(""), account.getAccountNo()),
                    field(StringDecoder.decode(""), account.getFullName()), field(StringDecoder.decode(""), account.getIfscCode()),
                    field(StringDecoder.decode(""), account.getEmail()), field(StringDecoder.decode(""), account.getPhoneNum()))));
        }
        // All three listeners are built against this binding and this application context, so
        // after a new setupView the new listeners replace them.
        View.OnClickListener saveAccount = new SaveAccountClickListener(this, binding, context);
        View.OnClickListener submitDetails = new SubmitDetailsClickListener(this, binding, context);
        View.OnClickListener submitUsdt = new SubmitClickListener(this, binding, context);
        // the USDT protocols are hidden literals; the first is chosen until another is picked
        NavAdapter protocols = new NavAdapter();
        protocols.setItems(Arrays.asList(field(StringDecoder.decode(""), StringDecoder.decode("")), field(StringDecoder.decode(""), StringDecoder.decode(""))));
        // A tap replaces accountInfo with the tapped entry, which SubmitClickListener sends as the
        // protocol value.
        protocols.setOnItemClickListener((position, v) -> accountInfo = protocols.getItem(position));
        // Every bind selects the first protocol again, even if another was picked before.
        accountInfo = protocols.getItem(0);
        binding.bankAccountInfo.usd.protocolList.setLayoutManager(new LinearLayoutManager(context));
        binding.bankAccountInfo.usd.protocolList.setAdapter(protocols);
        // The name control inside the address panel submits the address directly, the same way the
        // main confirm button does on that tab.
        binding.bankAccountInfo.usd.usdName.setOnClickListener(submitUsdt);
        // Decides which request to send when confirm is pressed. The address panel wins when
        // usdtTab is set; otherwise saved-account rows, if present, are saved; otherwise the bank
        // form is submitted.
        binding.bankAccountInfo.confirmBtn.setOnClickListener(v -> {
            if (usdtTab) {
                submitUsdt.onClick(v);
            } else if (binding.bankAccountInfo.listviewDynamic.getChildCount() > 0) {
                saveAccount.onClick(v);
            } else {
                submitDetails.onClick(v);
            }
        });
        // Reapplies the last chosen tab so the rebuilt screen shows the same panel.
        showUsdtTab(usdtTab);
    }

    /**
     * Builds a key and value pair, used both for the account rows and for the protocol list.
     */
    public static KeyValue field(String key, String value) {
        KeyValue field = new KeyValue();
        field.setKey(key);
        field.setValue(value);
        return field;
    }

    /**
     * The address panel and the bank panels are mutually exclusive: on the normal tab both the
     * bank form and the saved-account list are visible.
     */
    public final void showUsdtTab(boolean usdt) {
        usdtTab = usdt;
        binding.bankAccountInfo.usd.root.setVisibility(usdt ? View.VISIBLE : View.GONE);
        binding.bankAccountInfo.bankBr.root.setVisibility(usdt ? View.GONE : View.VISIBLE);
        binding.bankAccountInfo.listviewDynamic.setVisibility(usdt ? View.GONE : View.VISIBLE);
    }

    // Reloads the user data and shows it again
    public void refresh(Context context) {
        // The callback may run after the screen is gone, so the login data is updated
        // unconditionally but the panel is refilled only while a binding is held.
        UserInfoTask task = new UserInfoTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                SettingsResponse reply = new SettingsResponse(response);
                // When the reply code does not match the decoded constant, nothing is stored or
                // shown.
                if (StringDecoder.decode("").equals(reply.getCode())) {
                    AppCore.getInstance().getLoginData().setBanner(reply.getInfo());
                    if (binding != null) {
                        fillPersonInfo(binding.personInfo);
                    }
                }
            }
        });
        // No extra payload is attached to the user info request.
        task.setExtra(null);
        task.executeOnExecutor(ThreadUtils.cachedExecutor);
    }

    // Starts the QR scan once the camera may be used; TopActivity calls again after the permission answer
    public void requestCameraPermission(Activity activity) {
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 87000 identifies this camera request when the permission answer comes
            // back; nothing is scanned until the caller tries again.
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 87000);
            return;
        }
        IntentIntegrator integrator = new IntentIntegrator(activity);
        // the scan screen is the app's own CamScanActivity
        integrator.setSingleTargetApplication(activity.getPackageName());
        // Set before the scan screen opens, so the result handler can tell that a scan from here
        // is awaited.
        scanPending = true;
        integrator.initiateScan(IntentIntegrator.QR_CODE_TYPES);
    }

    public boolean isScanPending() {
        return scanPending;
    }

    // A photo was picked in the scan screen: its decode result reports instead of the scan
    public void setPhotoPending(boolean pending) {
        scanPending = pending;
    }

    /**
     * Always clears the pending flag. A successful text is written into the address field only
     * while a binding exists, and a toast reports success (langText72) or failure (langText73)
     * once any context has been stored.
     */
    public void setScanResult(boolean success, String text) {
        scanPending = false;
        if (success && binding != null) {
            binding.bankAccountInfo.usd.usdAddressInput.setText(text);
        }
        if (context != null) {
            ToastUtils.showShortToast(context, success ? LangResolver.langText72 : LangResolver.langText73);
        }
    }

    /**
     * Same effect as setScanResult; it just gives callers a second entry point.
     */
    public void saveScanResult(boolean success, String text) {
        setScanResult(success, text);
    }

    /**
     * Wires the change password screen, prefilling the mobile field with the banner label when a
     * banner exists.
     */
    public void bindSettingPsd(CmmActivity activity, SettingModifyPsdBinding psd) {
        final Context context = activity.getApplicationContext();
        psd.settingModifyCloseBtn.setOnClickListener(v -> new SoftReference<Activity>(activity).get().finish());
        Product product = AppCore.getInstance().getLoginData().getBanner();
        if (product != null) {
            psd.settingModifyMobileEdittext.setText(product.getLabel());
        }
        psd.settingModifyConfirmBtn.setOnClickListener(v -> {
            String phone = psd.settingModifyMobileEdittext.getText().toString();
            String oldPsd = psd.settingModifyOldPasswordEdittext.getText().toString();
            String newPsd = psd.settingModifyNewPasswordEdittext.getText().toString();
            String confirmPsd = psd.settingModifyNewPasswordConfirmEdittext.getText().toString();
            // The checks run in order and only the first failure is shown. For example, a new
            // password of 5 characters gives langText34, a confirmation of 5 gives langText79, and
            // 123456 against 123457 gives langText80.
            if (TextUtils.isEmpty(oldPsd)) {
                ToastUtils.showShortToast(context, LangResolver.langText76);
            } else if (TextUtils.isEmpty(newPsd)) {
                ToastUtils.showShortToast(context, LangResolver.langText77);
            } else if (newPsd.length() < 6) {
                ToastUtils.showShortToast(context, LangResolver.langText34);
            } else if (TextUtils.isEmpty(confirmPsd)) {
                ToastUtils.showShortToast(context, LangResolver.langText78);
            } else if (confirmPsd.length() < 6) {
                ToastUtils.showShortToast(context, LangResolver.langText79);
            } else if (!newPsd.equals(confirmPsd)) {
                ToastUtils.showShortToast(context, LangResolver.langText80);
            } else {
                // On a matching reply code the screen shows langText81, reloads the user data and
                // closes; any other code shows the server's message and leaves the screen open for
                // another try.
                LoginReqTask task = new LoginReqTask(context, (response, requestTask) -> {
                    BaseResp reply = new BaseResp(response);
                    if (StringDecoder.decode("").equals(reply.getCode())) {
                        ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.langText81);
                        refresh(context);
                        new SoftReference<Activity>(activity).get().finish();
                    } else {
                        ToastUtils.showToastIfEnabled(requestTask, context, reply.getMsg());
                    }
                });
                // The login request is built from the phone field and the old password, and then
                // carries the new password as well.
                LoginReqBean bean = LoginHelper.getInstance().buildPhoneLoginBean(context, oldPsd, phone);
                bean.setNewPassword(newPsd);
                task.setLoginReq(bean);
                task.executeOnExecutor(ThreadUtils.cachedExecutor);
            }
        });
    }

    // Avatar choice: the index is stored where the lobby reads it, then the lobby is told (600)
    public void bindPhotoSelect(CmmActivity activity, PhotoSelectBinding photoSelect) {
        final Context context = activity.getApplicationContext();
        photoSelect.closeButton.setOnClickListener(v -> new SoftReference<Activity>(activity).get().finish());
        PhotoAdapter adapter = new PhotoAdapter();
        adapter.setPhotos(MenuIcons.photoIcons);
        photoSelect.listView.setLayoutManager(new GridLayoutManager(context, 3));
        photoSelect.listView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            SoundPlayer.getInstance().playClick();
            AppPrefs.setLaunchCount(context, position);
            // Refreshes the settings panel at once if it is still bound, before the lobby is told
            // and this screen closes.
            if (binding != null) {
                fillPersonInfo(binding.personInfo);
            }
            AppActivityManager.getInstance().post(new IntBox(600));
            new SoftReference<Activity>(activity).get().finish();
        });
    }

    /**
     * Submits the address panel: the address, the chosen protocol value, the name and a fixed
     * number 100, each under a decoded key.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        public final SettingMng settingMng;
        public final SettingBinding binding;
        public final Context context;

        public SubmitClickListener(SettingMng settingMng, SettingBinding binding, Context context) {
            this.settingMng = settingMng;
            this.binding = binding;
            this.context = context;
        }
        @Override
        public void onClick(View v) {
            try {
                JSONObject requestParam = new JSONObject();
                requestParam.put(StringDecoder.decode(""),
                        binding.bankAccountInfo.usd.usdAddressInput.getText().toString());
                requestParam.put(StringDecoder.decode(""),
                        SettingMng.getAccountInfo(settingMng).getValue());
                requestParam.put(StringDecoder.decode(""),
                        binding.bankAccountInfo.usd.nameInput.getText().toString());
                requestParam.put(StringDecoder.decode(""), 100);

                JsonPostTask task = new JsonPostTask(context, new ResponseHandler(this));
                task.setPayload(requestParam);
                task.setListener(new StatusListener(this));
                task.executeOnExecutor(ThreadUtils.cachedExecutor);
            } catch (Throwable ignored) {
            }
        }

        /**
         * When the reply code matches the decoded constant, it shows langText70 and reloads the
         * user data; otherwise it shows the server's message.
         */
        public static class ResponseHandler implements BaseRequestTask.ResultCallback {
            private final SubmitClickListener listener;

            public ResponseHandler(SubmitClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResult(String response, BaseRequestTask task) {
                BaseResp resp = new BaseResp(response);
                if (StringDecoder.decode("AQJ1").equals(resp.getCode())) {
                    ToastUtils.showToastIfEnabled(task, listener.context, LangResolver.langText70);
                    listener.settingMng.refresh(listener.context);
                } else {
                    ToastUtils.showToastIfEnabled(task, listener.context, resp.getMsg());
                }
            }
        }

        /**
         * Shows the shared spinner while the request runs and hides it when the request ends.
         */
        public static class StatusListener implements BaseRequestTask.TaskListener {
            private final SubmitClickListener listener;

            public StatusListener(SubmitClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onStart() {
                listener.settingMng.setLoading(true);
            }

            @Override
            public void onFinish() {
                listener.settingMng.setLoading(false);
            }
        }
    }

    /**
     * Submits the bank form: the first field, the spinner choice under two keys, the next three
     * fields and a fixed number 12.
     */
    public static class SubmitDetailsClickListener implements View.OnClickListener {
        public final SettingMng settingMng;
        public final SettingBinding binding;
        public final Context context;

        public SubmitDetailsClickListener(SettingMng settingMng, SettingBinding binding, Context context) {
            this.settingMng = settingMng;
            this.binding = binding;
            this.context = context;
        }
        @Override
        public void onClick(View v) {
            try {
                JSONObject requestParam = new JSONObject();
                requestParam.put(StringDecoder.decode(""),
                        binding.bankAccountInfo.bankBr.firstEditText.getText().toString());

                // The spinner's adapter always has three entries, so a selected item exists
                // whenever the spinner has kept its default selection.
                String selectedItem =
                        binding.bankAccountInfo.bankBr.selectionSpinner.getSelectedItem().toString();
                // The selected item is sent under two keys
                requestParam.put(StringDecoder.decode(""), selectedItem);
                requestParam.put(StringDecoder.decode(""), selectedItem);
                requestParam.put(StringDecoder.decode(""),
                        binding.bankAccountInfo.bankBr.secondEditText.getText().toString());
                requestParam.put(StringDecoder.decode(""),
                        binding.bankAccountInfo.bankBr.thirdEditText.getText().toString());
                requestParam.put(StringDecoder.decode(""),
                        binding.bankAccountInfo.bankBr.fourthEditText.getText().toString());
                requestParam.put(StringDecoder.decode(""), 12);
                JsonPostTask task = new JsonPostTask(context, new ResponseHandler(this));
                task.setPayload(requestParam);
                task.setListener(new StatusListener(this));
                task.executeOnExecutor(ThreadUtils.cachedExecutor);
            } catch (Throwable ignored) {
            }
        }

        /**
         * Shows saveSuccessText when the reply code matches the decoded constant, then reloads the
         * user data; otherwise it shows the server's message.
         */
        public static class ResponseHandler implements BaseRequestTask.ResultCallback {
            private final SubmitDetailsClickListener listener;

            public ResponseHandler(SubmitDetailsClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResult(String response, BaseRequestTask task) {
                BaseResp resp = new BaseResp(response);
                if (StringDecoder.decode("AQJ1").equals(resp.getCode())) {
                    ToastUtils.showToastIfEnabled(task, listener.context, LangResolver.saveSuccessText);
                    listener.settingMng.refresh(listener.context);
                } else {
                    ToastUtils.showToastIfEnabled(task, listener.context, resp.getMsg());
                }
            }
        }

        /**
         * Shows the shared spinner while this request runs and hides it when the request ends.
         */
        public static class StatusListener implements BaseRequestTask.TaskListener {
            private final SubmitDetailsClickListener listener;

            public StatusListener(SubmitDetailsClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onStart() {
                listener.settingMng.setLoading(true);
            }

            @Override
            public void onFinish() {
                listener.settingMng.setLoading(false);
            }
        }
    }

    /**
     * Saves the edited saved-account rows. Each row's edit text tag is its request key, and one
     * fixed decoded pair is added first.
     */
    public static class SaveAccountClickListener implements View.OnClickListener {
        public final SettingMng settingMng;
        public final SettingBinding binding;
        public final Context context;

        public SaveAccountClickListener(SettingMng settingMng, SettingBinding binding, Context context) {
            this.settingMng = settingMng;
            this.binding = binding;
            this.context = context;
        }
        @Override
        public void onClick(View v) {
            SoundPlayer.getInstance().playClick();
            try {
                JSONObject requestParam = new JSONObject();
                requestParam.put(StringDecoder.decode(""), StringDecoder.decode(""));
                int count = binding.bankAccountInfo.listviewDynamic.getChildCount();
                // A HashMap collapses rows with the same tag, keeping the last row's text, and its
                // iteration order decides the order in which keys are logged and put.
                Map<String, String> map = new HashMap<String, String>();
                // Each row holds one edit text whose tag is the request key
                for (int i = 0; i < count; i++) {
                    // Assumes every child row is a ConstraintLayout holding the
                    // list_item_bank_account_edittext view; a row that is not ends the loop
                    // through the catch below.
                    ConstraintLayout added = (ConstraintLayout) binding.bankAccountInfo.listviewDynamic.getChildAt(i);
                    AppCompatEditText item = added.findViewById(R.id.list_item_bank_account_edittext);
                    map.put((String) item.getTag(), item.getText().toString());
                }
                Set<String> keys = map.keySet();
                for (String one : keys) {
                    // Logs each key with its value before putting it into the payload.
                    Logger.logInfoPair(SettingMng.getLogTag(),
                            StringDecoder.decode("") + one + StringDecoder.decode("") + map.get(one));
                    requestParam.put(one, map.get(one));
                }
                JsonPostTask task = new JsonPostTask(context, new ResponseHandler(this));
                task.setPayload(requestParam);
                task.setListener(new StatusListener(this));
                task.executeOnExecutor(ThreadUtils.cachedExecutor);
            } catch (Throwable e) {
                // Exceptions are logged here, unlike in the other two listeners, and no request is
                // sent.
                Logger.logErrorWithSeparator(SettingMng.getLogTag(), StringDecoder.decode("") + e.toString());
            }
        }

        /**
         * Shows saveSuccessText on a matching reply code and reloads the user data; any other code
         * shows the server's message.
         */
        public static class ResponseHandler implements BaseRequestTask.ResultCallback {
            private final SaveAccountClickListener listener;

            public ResponseHandler(SaveAccountClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResult(String response, BaseRequestTask task) {
                BaseResp resp = new BaseResp(response);
                if (StringDecoder.decode("AQJ1").equals(resp.getCode())) {
                    ToastUtils.showToastIfEnabled(task, listener.context, LangResolver.saveSuccessText);
                    listener.settingMng.refresh(listener.context);
                } else {
                    ToastUtils.showToastIfEnabled(task, listener.context, resp.getMsg());
                }
            }
        }

        /**
         * Shows the shared spinner while the save request runs and hides it when the request ends.
         */
        public static class StatusListener implements BaseRequestTask.TaskListener {
            private final SaveAccountClickListener listener;

            public StatusListener(SaveAccountClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onStart() {
                listener.settingMng.setLoading(true);
            }

            @Override
            public void onFinish() {
                listener.settingMng.setLoading(false);
            }
        }
    }
}
