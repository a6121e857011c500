/*
 * Drives the settings feature end to end under Robolectric. Each test opens a real activity
 * through an intent carrying a screen type, clicks views reached through the SettingMng
 * singleton's binding, and checks visibility, stored preferences, toasts and the bodies recorded
 * by the shadowed network client. State lives in singletons (SettingMng, AppCore login data,
 * ShadowNetworkClient), so the @Before method resets them and the @After method clears the test
 * Google account. A reply is queued on ShadowNetworkClient.reply before the click that sends a
 * request, and asynchronous results are awaited with Screens.waitFor. The nested ContentProvider
 * serves one file path so the QR test can feed a gallery pick.
 */
package com.nordatec.game.center.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.magic.winner.ayx.R;
import com.nordatec.game.center.Screens;
import com.nordatec.game.center.activity.CamScanActivity;
import com.nordatec.game.center.activity.CmmActivity;
import com.nordatec.game.center.activity.TopActivity;
import com.nordatec.game.center.bean.WithdrawUserConfig;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.adapter.NavAdapter;
import app.analytics.AppPrefs;
import app.core.AppCore;
import app.lang.LangResolver;
import app.model.MenuIcons;
import app.util.ShadowNetworkClient;

/** Settings jobs: the settings screen, bank account forms, QR scan, Google bind, password, avatar, switches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkClient.class, instrumentedPackages = "app.util.NetworkClient")
public class SettingJobsTest {

    /**
     * Runs before every test so that a previous test's screen, saved withdraw account or queued
     * reply cannot change what this test sees.
     */
    @Before
    public void noSavedAccount() {
        SettingMng.getInstance().reset();
        // With no withdraw config the bank tab opens with no rows and the details form; tests that
        // need an account set one after this.
        AppCore.getInstance().getLoginData().setWithdrawConfig(null);
        // Clears the shadowed client's state, so the body checks below only see requests made by
        // the current test.
        ShadowNetworkClient.reset();
    }

    /**
     * A Google account set by bindGoogleFromSettings would otherwise stay signed in for later
     * tests.
     */
    @After
    public void signOut() {
        GoogleSignIn.setSignedInAccountForTest(null);
    }

    /**
     * Puts the screen type in TopActivity.EXTRA_ACTIVITY_TYPE and runs setup(), which creates,
     * starts, resumes and shows the activity, so its views are laid out and SettingMng's binding
     * is filled when this returns.
     */
    static <T extends Activity> T open(Class<T> cls, int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra(TopActivity.EXTRA_ACTIVITY_TYPE, type);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks a confirm of the bank tab with the server answering OK: the spinner shows while the request runs, and goes when it has been answered. */
    static void confirmAndWaitForReply(SettingMng mng, View confirm) throws Exception {
        // Queued before the click so that the request the click starts gets this reply.
        ShadowNetworkClient.reply = "{\"\":\"AQJ1\"}";
        confirm.performClick();
        // Checked straight after the click: the spinner must show at once, before any reply
        // arrives.
        assertEquals(View.VISIBLE, mng.binding.loading.getVisibility());
        // Polls until the spinner hides, which happens once the request has been answered.
        Screens.waitFor(() -> mng.binding.loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, mng.binding.loading.getVisibility());
    }

    /** The settings screen opens on person info; the nav shows options and bank account, each tab alone; copy puts the ID on the clipboard; back finishes and resets. */
    @Test
    public void settingsScreenTabs() throws Exception {
        // Set before the screen opens, so the ID field and the copy button use this value.
        AppCore.getInstance().getLoginData().setUserId("770042");
        TopActivity activity = open(TopActivity.class, ActivityUtils.TopActivityType.SETTING.value);
        SettingMng mng = SettingMng.getInstance();
        assertEquals(View.VISIBLE, mng.binding.personInfoLayout.getVisibility());
        assertEquals("770042", mng.binding.personInfo.pgPersonInfoIdEdittext.getText().toString());
        // isShown is false when any ancestor is hidden, so views of the tabs that are not in front
        // report false.
        assertFalse(mng.binding.setting.soundBtn.isShown());
        assertFalse(mng.binding.bankAccountInfo.confirmBtn.isShown());
        ViewGroup nav = mng.binding.navListView;
        // Nav children by position: the asserts that follow show that child 1 opens the options
        // tab and child 2 opens the bank account tab.
        nav.getChildAt(1).findViewById(R.id.nav_pic).performClick();
        assertEquals(View.VISIBLE, mng.binding.settingLayout.getVisibility());
        assertEquals(View.GONE, mng.binding.personInfoLayout.getVisibility());
        assertTrue(mng.binding.setting.soundBtn.isShown());
        assertFalse(mng.binding.personInfo.pgPersonInfoIdEdittext.isShown());
        nav.getChildAt(2).findViewById(R.id.nav_pic).performClick();
        assertEquals(View.VISIBLE, mng.binding.bankAccountInfoLayout.getVisibility());
        // Clicked while the bank tab is in front, which shows that copying does not depend on the
        // visible tab.
        mng.binding.personInfo.pgPersonInfoCopyBtn.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("770042", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Back finishes the activity and also drops the binding, so the next open builds a fresh
        // one.
        mng.binding.settingBack.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, mng.binding);
    }

    /** A saved withdraw account shows as rows of its fields; confirm posts them as edited (JsonPostTask); the OK reply toasts. */
    @Test
    public void saveBankAccountRows() throws Exception {
        // A saved account makes the bank tab list editable rows instead of the empty details form.
        WithdrawUserConfig account = new WithdrawUserConfig();
        account.setAccountNo("6011000990139424");
        AppCore.getInstance().getLoginData().setWithdrawConfig(account);
        open(TopActivity.class, ActivityUtils.TopActivityType.SETTING_BANK_ACCOUNT.value);
        SettingMng mng = SettingMng.getInstance();
        assertEquals(View.VISIBLE, mng.binding.bankAccountInfoLayout.getVisibility());
        ViewGroup rows = mng.binding.bankAccountInfo.listviewDynamic;
        // This account gives six rows: the account number is in row 1, and row 5 is the one edited
        // below.
        assertEquals(6, rows.getChildCount());
        EditText accountNo = rows.getChildAt(1).findViewById(R.id.list_item_bank_account_edittext);
        assertEquals("6011000990139424", accountNo.getText().toString());
        ((EditText) rows.getChildAt(5).findViewById(R.id.list_item_bank_account_edittext)).setText("ana@example.org");
        confirmAndWaitForReply(mng, mng.binding.bankAccountInfo.confirmBtn);
        // every key is a hidden string (""): the last row's value stands for the rows posted
        assertTrue(ShadowNetworkClient.bodies.contains("{\"\":\"ana@example.org\"}"));
        assertEquals(LangResolver.saveSuccessText, ShadowToast.getTextOfLatestToast());
    }

    /** The USDT tab lists the protocols; its confirm posts the USDT form (address, picked protocol, name, type 100); the OK reply toasts. */
    @Test
    public void submitUsdtAccount() throws Exception {
        open(TopActivity.class, ActivityUtils.TopActivityType.SETTING_BANK_ACCOUNT.value);
        SettingMng mng = SettingMng.getInstance();
        // Switching to USDT shows the USDT form and hides the bank details form.
        mng.binding.bankAccountInfo.tabUsdt.performClick();
        assertEquals(View.VISIBLE, mng.binding.bankAccountInfo.usd.root.getVisibility());
        assertEquals(View.GONE, mng.binding.bankAccountInfo.bankBr.root.getVisibility());
        RecyclerView protocols = mng.binding.bankAccountInfo.usd.protocolList;
        // A RecyclerView lays out its children in a posted pass, so the main looper is idled
        // before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, protocols.getChildCount());
        protocols.getChildAt(1).findViewById(R.id.nav_pic).performClick();
        // Clicking row 1 makes the adapter's item 1 the picked protocol; the check is by identity,
        // not equality.
        assertSame(((NavAdapter) protocols.getAdapter()).getItem(1), SettingMng.getAccountInfo(mng));
        mng.binding.bankAccountInfo.usd.usdAddressInput.setText("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE");
        mng.binding.bankAccountInfo.usd.nameInput.setText("Ana");
        // The USDT form is confirmed through its usdName view, not through the bank tab's confirm
        // button.
        confirmAndWaitForReply(mng, mng.binding.bankAccountInfo.usd.usdName);
        // every key is a hidden string (""): the form's last value, its type, stands for it
        assertTrue(ShadowNetworkClient.bodies.contains("{\"\":100}"));
        // The USDT save uses its own toast text, not saveSuccessText.
        assertEquals(LangResolver.langText70, ShadowToast.getTextOfLatestToast());
    }

    /** With no saved account the bank details form (inputs, key type and type 12) is posted; the OK reply toasts. */
    @Test
    public void submitBankDetailsForm() throws Exception {
        open(TopActivity.class, ActivityUtils.TopActivityType.SETTING_BANK_ACCOUNT.value);
        SettingMng mng = SettingMng.getInstance();
        // Zero rows confirms the empty state set in noSavedAccount, so the details form is shown.
        assertEquals(0, mng.binding.bankAccountInfo.listviewDynamic.getChildCount());
        assertEquals(View.VISIBLE, mng.binding.bankAccountInfo.bankBr.root.getVisibility());
        mng.binding.bankAccountInfo.bankBr.firstEditText.setText("Ana Souza");
        mng.binding.bankAccountInfo.bankBr.secondEditText.setText("12345678909");
        // The key type spinner already has a default selection, and that selection is posted with
        // the form.
        assertNotNull(mng.binding.bankAccountInfo.bankBr.selectionSpinner.getSelectedItem());
        confirmAndWaitForReply(mng, mng.binding.bankAccountInfo.confirmBtn);
        // The form's trailing type 12 is what sets it apart from the USDT form's 100.
        assertTrue(ShadowNetworkClient.bodies.contains("{\"\":12}"));
        assertEquals(LangResolver.saveSuccessText, ShadowToast.getTextOfLatestToast());
    }

    /** Gallery stand-in: one image whose path is in the (hidden-named) data column. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Static so the test can set the file path before Robolectric creates the provider; every
         * query returns it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // Nothing to load; returning true marks the provider as ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Uses whatever columns the caller asks for and fills one row with only the path, so
            // it fits a single-column data query.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining overrides are not used by the scan flow and report nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Scan asks for the camera (87000), opens CamScanActivity; a gallery photo (82300, 8050) is decoded by zxing into the address field. */
    @Test
    public void scanQrFromGalleryPhoto() throws Exception {
        TopActivity top = open(TopActivity.class, ActivityUtils.TopActivityType.SETTING_BANK_ACCOUNT.value);
        SettingMng mng = SettingMng.getInstance();
        mng.binding.bankAccountInfo.tabUsdt.performClick();
        mng.binding.bankAccountInfo.usd.scan.performClick();
        // The scan button first asks for the camera, with request code 87000.
        assertEquals(87000, shadowOf(top).getLastRequestedPermission().requestCode);
        // Robolectric shows no permission dialog, so the grant is set on the shadow and the result
        // is delivered by hand; 0 is PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        top.onRequestPermissionsResult(87000, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        Intent scan = shadowOf(top).getNextStartedActivityForResult().intent;
        // Resolving the intent checks that it targets CamScanActivity, however the intent was
        // built.
        assertEquals(CamScanActivity.class.getName(),
                top.getPackageManager().resolveActivity(scan, 0).activityInfo.name);

        // A 240x240 QR code of the address, drawn below as black on white so the decoder can read
        // it back.
        BitMatrix qr = new QRCodeWriter().encode("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Set modules become black (0) and all other pixels white (0xFFFFFF).
                image.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // Written to the app's cache dir; the provider hands out this path as the image data.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        ImageIO.write(image, "png", png);
        GalleryProvider.path = png.getAbsolutePath();
        // Registers the provider under the authority used by the content URI below.
        Robolectric.setupContentProvider(GalleryProvider.class, "gallery.test");

        // Sets the class explicitly so buildActivity gets a launchable intent that still carries
        // the extras TopActivity put in it.
        scan.setClass(top, CamScanActivity.class);
        CamScanActivity cam = Robolectric.buildActivity(CamScanActivity.class, scan).setup().get();
        cam.findViewById(R.id.usd_scan_photo).performClick();
        // Picking a photo first asks for media access (82300) and, once that is granted, starts
        // the gallery pick (8050).
        ShadowActivity.PermissionsRequest media = shadowOf(cam).getLastRequestedPermission();
        assertEquals(82300, media.requestCode);
        cam.onRequestPermissionsResult(82300, media.requestedPermissions, new int[]{0});
        assertEquals(8050, shadowOf(cam).getNextStartedActivityForResult().requestCode);
        // Delivers the pick as a content URI that GalleryProvider answers; the scan screen decodes
        // the file and then finishes.
        cam.onActivityResult(8050, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        assertTrue(cam.isFinishing());
        // The decoded text appears in the settings screen's address field, which belongs to the
        // other activity.
        assertEquals("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE", mng.binding.bankAccountInfo.usd.usdAddressInput.getText().toString());
    }

    /** Closing the camera screen without a result reports a failed scan (toast) and leaves the address empty. */
    @Test
    public void closedScanReportsFailure() throws Exception {
        TopActivity top = open(TopActivity.class, ActivityUtils.TopActivityType.SETTING_BANK_ACCOUNT.value);
        SettingMng mng = SettingMng.getInstance();
        // Granted up front, so the scan click goes straight to the camera screen with no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        mng.binding.bankAccountInfo.usd.scan.performClick();
        assertTrue(mng.isScanPending());
        ShadowActivity.IntentForResult scan = shadowOf(top).getNextStartedActivityForResult();
        int toasts = ShadowToast.shownToastCount();
        // A cancelled result with no data intent, as happens when the camera screen is closed.
        top.onActivityResult(scan.requestCode, Activity.RESULT_CANCELED, null);
        assertFalse(mng.isScanPending());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("", mng.binding.bankAccountInfo.usd.usdAddressInput.getText().toString());
    }

    /** Google connect starts sign-in (1002); its account is submitted (BindGoogleTask) and the bind flag clears when the reply comes. */
    @Test
    public void bindGoogleFromSettings() throws Exception {
        TopActivity top = open(TopActivity.class, ActivityUtils.TopActivityType.SETTING.value);
        SettingMng mng = SettingMng.getInstance();
        // Connect starts Google sign-in with request code 1002 and sets settingFlag while the bind
        // is in progress.
        mng.binding.personInfo.pgPersonInfoGgConnectBtn.performClick();
        assertEquals(1002, shadowOf(top).getNextStartedActivityForResult().requestCode);
        assertTrue(mng.settingFlag);
        // This is the signed-in account that the result handler reads and submits.
        GoogleSignIn.setSignedInAccountForTest(new GoogleSignInAccount("g-1047", "ana@example.org"));
        int toasts = ShadowToast.shownToastCount();
        top.onActivityResult(1002, Activity.RESULT_OK, new Intent());
        // Still set right after the result, because the bind request runs asynchronously.
        assertTrue(mng.settingFlag);
        Screens.waitFor(() -> !mng.settingFlag);
        assertFalse(mng.settingFlag);
        // Exactly one toast reports the answer to the bind.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /** Password edit opens the change-password dialog; a short new password is refused with a toast, a valid form sends the request. */
    @Test
    public void changePassword() throws Exception {
        open(TopActivity.class, ActivityUtils.TopActivityType.SETTING.value);
        SettingMng.getInstance().binding.personInfo.pgPersonInfoPasswordEditBtn.performClick();
        // The edit button starts CmmActivity, and Screens.startNext launches whatever activity was
        // started next.
        CmmActivity cmm = Screens.startNext(CmmActivity.class);
        EditText old = cmm.findViewById(R.id.setting_modify_old_password_edittext);
        EditText fresh = cmm.findViewById(R.id.setting_modify_new_password_edittext);
        EditText confirm = cmm.findViewById(R.id.setting_modify_new_password_confirm_edittext);
        old.setText("secret1");
        // Three characters is too short: the form refuses it with one toast and sends no request.
        fresh.setText("abc");
        confirm.setText("abc");
        int toasts = ShadowToast.shownToastCount();
        cmm.findViewById(R.id.setting_modify_confirm_btn).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // Eight characters passes the length check, so this confirm sends the request.
        fresh.setText("secret22");
        confirm.setText("secret22");
        cmm.findViewById(R.id.setting_modify_confirm_btn).performClick();
        Screens.waitFor(() -> ShadowNetworkClient.bodies.stream().anyMatch(body -> body.contains("secret22")));
        assertTrue(ShadowNetworkClient.bodies.stream().anyMatch(body -> body.contains("secret22")));
        // After 200 ms of idling the toast count is still the one from the refusal, and the dialog
        // stays open.
        Screens.idle(200);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(cmm.isFinishing());
    }

    /** Photo edit opens the avatar grid; picking one stores its index, shows it in the settings screen and closes. */
    @Test
    public void chooseAvatar() throws Exception {
        open(TopActivity.class, ActivityUtils.TopActivityType.SETTING.value);
        SettingMng.getInstance().binding.personInfo.pgPersonInfoPhotoEditBtn.performClick();
        CmmActivity cmm = Screens.startNext(CmmActivity.class);
        ViewGroup grid = cmm.findViewById(R.id.photo_select_listview);
        // There must be at least four cells for index 3 to exist.
        assertTrue(grid.getChildCount() > 3);
        grid.getChildAt(3).findViewById(R.id.photo).performClick();
        // The picked index, 3, is stored in the preference that getLaunchCount reads.
        assertEquals(3, AppPrefs.getLaunchCount(cmm));
        // The settings screen's photo uses the same drawable resource as photoIcons[3].
        assertEquals((int) MenuIcons.photoIcons[3],
                shadowOf(SettingMng.getInstance().binding.personInfo.pgPersonInfoPhoto.getDrawable()).getCreatedFromResId());
        assertTrue(cmm.isFinishing());
    }

    /** The sound switch in the options tab flips the stored setting and its picture. */
    @Test
    public void soundSwitch() throws Exception {
        open(TopActivity.class, ActivityUtils.TopActivityType.SETTING.value);
        SettingMng mng = SettingMng.getInstance();
        Context ctx = RuntimeEnvironment.getApplication();
        // Read first so that the test holds whichever way the setting starts.
        boolean before = AppPrefs.isNotificationEnabled(ctx);
        mng.binding.setting.soundBtn.performClick();
        assertEquals(!before, AppPrefs.isNotificationEnabled(ctx));
        // A switch that was on shows the off picture after the click, and one that was off shows
        // the on picture.
        assertEquals(before ? R.drawable.pg_setting_off : R.drawable.pg_setting_on,
                shadowOf(mng.binding.setting.soundBtn.getDrawable()).getCreatedFromResId());
    }
}
