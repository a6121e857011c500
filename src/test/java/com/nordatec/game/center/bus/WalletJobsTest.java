package com.nordatec.game.center.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;
import com.nordatec.game.center.Screens;
import com.nordatec.game.center.activity.BottomActivity;
import com.nordatec.game.center.activity.CmmActivity;
import com.nordatec.game.center.activity.HAddShActivity;
import com.nordatec.game.center.activity.HChRecordActivity;
import com.nordatec.game.center.activity.TopActivity;
import com.nordatec.game.center.bean.WithdrawUserConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.analytics.TransferPresenter;
import app.core.AppCore;
import app.lang.LangResolver;
import app.model.GameData;
import app.model.Item;
import app.model.Metric;
import app.model.Product;
import app.model.ProductInfo;
import app.util.ShadowNetworkClient;

/** Recharge, withdraw and wallet jobs, each started through the launcher the code calls. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkClient.class, instrumentedPackages = "app.util.NetworkClient")
public class WalletJobsTest {

    static final int ADD_CASH = ActivityUtils.BottomActivityType.ADD_CASH.value;

    @Before
    public void noReply() {
        ShadowNetworkClient.reset();
    }

    /** A recharge channel as the login data or the channel request bring it: range 10..500, amounts 50/100/200, bonus 5. */
    static List<ProductInfo> products() {
        ProductInfo product = new ProductInfo();
        product.setTitle("10");
        product.setSubtitle("500");
        product.setCount(3);
        product.setSummary("100");
        List<Item> items = new ArrayList<>();
        for (String value : new String[]{"50", "100", "200"}) {
            Item item = new Item();
            item.setValue(value);
            item.setName("5");
            items.add(item);
        }
        product.setItems(items);
        return new ArrayList<>(List.of(product));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The add-cash launcher opens HAddShActivity on the stored products; a lone decimal separator is refused like an
     *  empty amount; 200 shows bonus and total, confirm asks for the contact form, submitting it posts ReportTask,
     *  which fails here: failure toast and no payment page. */
    @Test
    public void rechargeGoesThroughTheContactFormToTheRequest() throws Exception {
        GameData data = AppCore.getInstance().getLoginData();
        data.setRewards(products());
        data.setProgress(null);
        data.getProgress().setFlagged(true);
        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ADD_CASH);
        HAddShActivity screen = Screens.startNext(HAddShActivity.class);
        assertEquals(3, screen.cashGrid.getAdapter().getItemCount());
        screen.cashInput.setText(".");
        screen.confirmButton.performClick();
        assertEquals(LangResolver.langText01, ShadowToast.getTextOfLatestToast());
        screen.cashInput.setText("200");
        assertEquals("205", screen.tipTotal.getText().toString());
        assertFalse(screen.nameInput.isShown());
        screen.confirmButton.performClick();
        assertEquals(View.VISIBLE, screen.infoLayout.getVisibility());
        screen.nameInput.setText("Ann");
        screen.phoneInput.setText("0123456789");
        screen.emailInput.setText("a");
        screen.submitButton.performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > 1);
        assertEquals(View.GONE, screen.infoLayout.getVisibility());
        assertFalse(screen.submitButton.isShown());
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(LangResolver.langText08, ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted());
    }

    /** StartTopActivity(INCHARGE, "") opens the recharge panel in TopActivity; with the channel request's products
     *  the first amount is filled; after the third amount, a channel with two amounts fills its first; confirm posts
     *  ReportTask, which fails here: one toast, no payment page. */
    @Test
    public void rechargePanelPostsTheChosenAmount() throws Exception {
        AddCashController panel = AddCashController.getInstance();
        panel.products = products();
        panel.products.addAll(products());
        panel.products.get(1).getItems().remove(2);
        panel.selectedProductIndex = 0;
        panel.selectedItemIndex = 0;
        ActivityUtils.startTopActivity(RuntimeEnvironment.getApplication(), ActivityUtils.TopActivityType.INCHARGE.value, "");
        TopActivity screen = Screens.startNext(TopActivity.class);
        assertSame(panel.binding.getRoot(), screen.findViewById(R.id.add_cash_bottom_desc).getParent());
        assertEquals("50", panel.binding.bankCard.fixedCoinInput.getText().toString());
        panel.binding.bankCard.listview.getChildAt(2).findViewById(R.id.add_cash_item_bg).performClick();
        panel.binding.navListview.getChildAt(1).findViewById(R.id.nav_pic).performClick();
        assertEquals("50", panel.binding.bankCard.fixedCoinInput.getText().toString());
        panel.binding.bottomDescText.performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(View.GONE, panel.binding.topBarLine.getVisibility());
        assertNull(Screens.nextStarted());
    }

    /** The add-cash record button opens HChRecordActivity, whose request fails here: empty image. The panel's record
     *  button opens the record list (CmmActivity INCHARGE_RECORD); a record row opens its detail (INCHARGE_DETAIL). */
    @Test
    public void recordsAndRecordDetail() throws Exception {
        AppCore.getInstance().getLoginData().setRewards(products());
        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ADD_CASH);
        Screens.startNext(HAddShActivity.class).recordButton.performClick();
        HChRecordActivity history = Screens.startNext(HChRecordActivity.class);
        Screens.waitFor(() -> history.emptyImage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, history.emptyImage.getVisibility());
        assertEquals(View.GONE, history.loadingView.getVisibility());

        AddCashController panel = AddCashController.getInstance();
        panel.products = products();
        panel.selectedProductIndex = 0;
        ActivityUtils.startTopActivity(RuntimeEnvironment.getApplication(), ActivityUtils.TopActivityType.INCHARGE.value, "");
        ShadowNetworkClient.reply = "{\"\":\"\"}";
        Screens.startNext(TopActivity.class).findViewById(R.id.add_cash_record_btn).performClick();
        CmmActivity list = Screens.startNext(CmmActivity.class);
        RecyclerView rows = list.findViewById(R.id.add_cash_rcord_listview);
        Screens.waitFor(() -> rows.getAdapter() != null);
        // an OK reply can't carry records under the hidden keys: the test hands them to the list's adapter as its success branch does
        Metric record = new Metric();
        record.setType("300");
        record.setUnit("R-17");
        record.setName("done");
        record.setSource("pix");
        panel.records = new ArrayList<>(List.of(record));
        panel.recordAdapter.setRecords(panel.records);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        rows.getChildAt(0).performClick();
        CmmActivity detail = Screens.startNext(CmmActivity.class);
        assertEquals("R-17", text(detail, R.id.add_cash_record_detail_unit));
        assertEquals("pix", text(detail, R.id.add_cash_record_detail_source));
    }

    /** CASH_OUT opens the withdraw form with the stored account chosen; the account list opens; an empty amount is
     *  refused, and so is a lone decimal separator; 100 posts NumberRequestTask, which fails here: failure toast.
     *  CASH_OUT_HISTORY opens on the history tab; leaving it, CASH_OUT opens on the form again. */
    @Test
    public void withdrawAndHistory() throws Exception {
        TakeMng takeMng = TakeMng.getInstance();
        takeMng.reset();
        WithdrawUserConfig account = new WithdrawUserConfig();
        account.setId(7);
        account.setAccountNo("123");
        account.setAccountType("");
        AppCore.getInstance().getLoginData().setWithdrawConfigs(new ArrayList<>(List.of(account)));
        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ActivityUtils.BottomActivityType.CASH_OUT.value);
        BottomActivity screen = Screens.startNext(BottomActivity.class);
        assertEquals(7, TakeMng.getSelectedAccountId(takeMng));
        takeMng.binding.cashOutBankCard.numberSpinner.performClick();
        screen.findViewById(R.id.cash_out_confirm_btn).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        takeMng.binding.cashOutBankCard.withdrawAmount.setText(".");
        screen.findViewById(R.id.cash_out_confirm_btn).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(LangResolver.langText101, ShadowToast.getTextOfLatestToast());
        takeMng.binding.cashOutBankCard.withdrawAmount.setText("100");
        screen.findViewById(R.id.cash_out_confirm_btn).performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > 2);
        assertEquals(LangResolver.langText105 + null, ShadowToast.getTextOfLatestToast());
        assertEquals(0, TakeMng.getWithdrawState(takeMng));

        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ActivityUtils.BottomActivityType.CASH_OUT_HISTORY.value);
        Screens.startNext(BottomActivity.class);
        assertEquals(View.VISIBLE, takeMng.binding.cashOutWithdrawHistoryScrollview.getVisibility());
        assertEquals(View.GONE, takeMng.binding.cashOutBankCardScrollview.getVisibility());
        takeMng.binding.cashOutBack.performClick();
        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ActivityUtils.BottomActivityType.CASH_OUT.value);
        Screens.startNext(BottomActivity.class);
        assertEquals(View.VISIBLE, takeMng.binding.cashOutBankCardScrollview.getVisibility());
    }

    /** Balances of 100 in the game and 40 in the wallet. */
    static Product balances() {
        Product balances = new Product();
        balances.setScore(100);
        balances.setWeight(40);
        return balances;
    }

    /** Opens MY_WALLET through its launcher with these balances cached (or none). */
    static TransferPresenter openWallet(Product banner) {
        AppCore.getInstance().getLoginData().setBanner(banner);
        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ActivityUtils.BottomActivityType.MY_WALLET.value);
        Screens.startNext(BottomActivity.class);
        return TransferPresenter.getInstance();
    }

    /** MY_WALLET shows the stored balances; a transfer-in of 30 posts IndexedSignTask, which fails here: the
     *  transfer-in failure toast, balances unchanged. */
    @Test
    public void walletTransferIn() throws Exception {
        TransferPresenter wallet = openWallet(balances());
        assertEquals("100.0", wallet.binding.balanceEdittext.getText().toString());
        assertEquals("40.0", wallet.binding.walletBalanceEdittext.getText().toString());
        wallet.binding.transferInOutEdittext.setText("30");
        wallet.binding.confirmButton.performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(LangResolver.langText87, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, wallet.binding.loading.getVisibility());
        assertEquals("100.0", wallet.binding.balanceEdittext.getText().toString());
    }

    /** On the transfer-out tab, dragging the slider back to 0 shows 0, not the wallet balance; with no balance cached,
     *  switching tabs leaves the balances as they are instead of crashing. */
    @Test
    public void walletTransferOutSliderAtZero() throws Exception {
        TransferPresenter wallet = openWallet(balances());
        wallet.binding.navListview.getChildAt(1).findViewById(R.id.nav_pic).performClick();
        wallet.binding.seekbar.setProgress(0);
        shadowOf(wallet.binding.seekbar).getOnSeekBarChangeListener().onStopTrackingTouch(wallet.binding.seekbar);
        assertEquals("0.0", wallet.binding.transferInOutEdittext.getText().toString());

        openWallet(null);
        wallet.binding.navListview.getChildAt(1).findViewById(R.id.nav_pic).performClick();
        assertEquals("", wallet.binding.transferInOutEdittext.getText().toString());
    }

    /** With a plain product before two featured ones, the page opens on the first featured product and the second
     *  tab selects the second featured product (its two amounts), not the product at the tab's position. */
    @Test
    public void rechargeTabSelectsItsOwnProduct() throws Exception {
        List<ProductInfo> products = products();
        products.addAll(products());
        products.addAll(products());
        products.get(1).setFeatured(true);
        products.get(2).setFeatured(true);
        products.get(2).getItems().remove(2);
        AppCore.getInstance().getLoginData().setRewards(products);
        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ADD_CASH);
        HAddShActivity screen = Screens.startNext(HAddShActivity.class);
        assertEquals(View.VISIBLE, screen.tabListView.getVisibility());
        assertEquals(1, screen.selectedIndex);
        screen.tabListView.getChildAt(1).findViewById(R.id.csh_tab_textview).performClick();
        assertEquals(2, screen.selectedIndex);
        assertEquals(2, screen.cashGrid.getAdapter().getItemCount());
    }

    /** With no stored products, the channel request's OK reply without products leaves the page empty instead of
     *  crashing, and confirming an amount there does nothing. */
    @Test
    public void rechargeWithNoProducts() throws Exception {
        AppCore.getInstance().getLoginData().setRewards(new ArrayList<>());
        ShadowNetworkClient.reply = "{\"\":\"\"}";
        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ADD_CASH);
        HAddShActivity screen = Screens.startNext(HAddShActivity.class);
        Screens.waitFor(() -> screen.loadingView.getVisibility() == View.GONE);
        assertEquals(0, screen.cashGrid.getAdapter().getItemCount());
        screen.cashInput.setText("100");
        screen.confirmButton.performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(View.GONE, screen.infoLayout.getVisibility());
        assertNull(Screens.nextStarted());
    }

    /** With the limits not loaded and no account to choose, withdrawing 100 posts NumberRequestTask, which fails
     *  here: the withdraw failure toast, no crash. */
    @Test
    public void withdrawBeforeTheLimitsLoad() throws Exception {
        TakeMng takeMng = TakeMng.getInstance();
        takeMng.reset();
        takeMng.limits = null;
        AppCore.getInstance().getLoginData().setWithdrawConfigs(new ArrayList<>());
        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ActivityUtils.BottomActivityType.CASH_OUT.value);
        BottomActivity screen = Screens.startNext(BottomActivity.class);
        assertEquals(0, TakeMng.getSelectedAccountId(takeMng));
        takeMng.binding.cashOutBankCard.withdrawAmount.setText("100");
        screen.findViewById(R.id.cash_out_confirm_btn).performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(LangResolver.langText105 + null, ShadowToast.getTextOfLatestToast());
        assertEquals(0, TakeMng.getWithdrawState(takeMng));
    }
}
