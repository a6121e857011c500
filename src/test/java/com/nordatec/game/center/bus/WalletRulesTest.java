package com.nordatec.game.center.bus;

import static org.junit.Assert.assertEquals;

import com.magic.winner.ayx.R;
import com.nordatec.game.center.Screens;
import com.nordatec.game.center.activity.BottomActivity;
import com.nordatec.game.center.activity.HAddShActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.AppCore;
import app.lang.LangResolver;
import app.model.ContentInfo;
import app.strings.StringDecoder;

/** The amount checks the recharge and withdraw jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    /** An amount outside the channel's range is refused with the range, and nothing is asked or posted. */
    @Test
    public void rechargeAmountOutsideTheRangeIsRefused() {
        AppCore.getInstance().getLoginData().setRewards(WalletJobsTest.products());
        AppCore.getInstance().getLoginData().getProgress().setFlagged(true);
        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ActivityUtils.BottomActivityType.ADD_CASH.value);
        HAddShActivity screen = Screens.startNext(HAddShActivity.class);
        screen.cashInput.setText("501");
        screen.confirmButton.performClick();
        assertEquals(LangResolver.langText02 + " 10" + StringDecoder.decode("") + "500", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** With the cash-out limits 50..1000, amounts above the maximum and below the minimum are refused with the limit. */
    @Test
    public void withdrawAmountOutsideTheLimitsIsRefused() {
        TakeMng takeMng = TakeMng.getInstance();
        takeMng.reset();
        ActivityUtils.openBottomActivity(RuntimeEnvironment.getApplication(), ActivityUtils.BottomActivityType.CASH_OUT.value);
        BottomActivity screen = Screens.startNext(BottomActivity.class);
        // the limits the cash-out config request brings (it fails here)
        takeMng.limits = new ContentInfo();
        takeMng.limits.setTitle("50");
        takeMng.limits.setName("1000");
        takeMng.binding.cashOutBankCard.withdrawAmount.setText("1001");
        screen.findViewById(R.id.cash_out_confirm_btn).performClick();
        assertEquals(LangResolver.langText103 + " 1000", ShadowToast.getTextOfLatestToast());
        takeMng.binding.cashOutBankCard.withdrawAmount.setText("49");
        screen.findViewById(R.id.cash_out_confirm_btn).performClick();
        assertEquals(LangResolver.langText102 + " 50", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TakeMng.getWithdrawState(takeMng));
    }
}
