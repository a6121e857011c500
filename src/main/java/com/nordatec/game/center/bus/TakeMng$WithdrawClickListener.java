package com.nordatec.game.center.bus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.binding.CashOutBinding;

import app.lang.LangResolver;

import app.request.NumberRequestTask;

import app.util.ThreadUtils;
import app.util.ToastUtils;

public class TakeMng$WithdrawClickListener implements View.OnClickListener {
    public final TakeMng takeMng;
    public final CashOutBinding binding;
    public final Context context;

    public TakeMng$WithdrawClickListener(TakeMng takeMng, CashOutBinding binding, Context context) {
        this.takeMng = takeMng;
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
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
                    NumberRequestTask task = new NumberRequestTask(context, new TakeMng$WithdrawClickListener$ResponseHandler(this));
                    // Prefer the explicitly selected account, else the default from the limits
                    int account = TakeMng.getSelectedAccountId(takeMng) > 0 ? TakeMng.getSelectedAccountId(takeMng) :
                            TakeMng.getLimits(takeMng).getCount();
                    task.setAccountAndAmount(account, Double.valueOf(
                            binding.cashOutBankCard.withdrawAmount.getText().toString()));
                    task.setListener(new TakeMng$WithdrawClickListener$StatusListener(this));
                    task.executeOnExecutor(ThreadUtils.cachedExecutor);
                }
            else {
                ToastUtils.showShortToast(context, LangResolver.langText101);
            }
        }
    }
}
