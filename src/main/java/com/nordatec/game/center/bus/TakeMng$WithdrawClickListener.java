package com.nordatec.game.center.bus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.binding.CashOutBinding;

import app.lang.LangResolver;

import app.request.NumberRequestTask;

import util.MainThreadPoster;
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
            if (!TextUtils.isEmpty(binding.withdrawForm.amountEditText.getText()))
                if (TakeMng.getLimits(takeMng) != null
                        && Double.valueOf(binding.withdrawForm.amountEditText.getText().toString()) >
                           Double.valueOf(TakeMng.getLimits(takeMng).getMaxAmount())) {
                    ToastUtils.showShortToast(context, LangResolver.amountAboveMaxText
                            + " " + TakeMng.getLimits(takeMng).getMaxAmount());
                } else if (TakeMng.getLimits(takeMng) != null
                        && Double.valueOf(binding.withdrawForm.amountEditText.getText().toString()) <
                           Double.valueOf(TakeMng.getLimits(takeMng).getMinAmount())) {
                    ToastUtils.showShortToast(context, LangResolver.amountBelowMinText
                            + " " + TakeMng.getLimits(takeMng).getMinAmount());
                } else {
                    NumberRequestTask task = new NumberRequestTask(context, new TakeMng$WithdrawClickListener$ResponseHandler(this));
                    // Prefer the explicitly selected account, else the default from the limits
                    int account = TakeMng.getSelectedAccountId(takeMng) > 0 ? TakeMng.getSelectedAccountId(takeMng) :
                            TakeMng.getLimits(takeMng).getDefaultAccountId();
                    task.setCountAndAmount(account, Double.valueOf(
                            binding.withdrawForm.amountEditText.getText().toString()));
                    task.setListener(new TakeMng$WithdrawClickListener$StatusListener(this));
                    task.executeOnExecutor(MainThreadPoster.cachedExecutor);
                }
            else {
                ToastUtils.showShortToast(context, LangResolver.amountEmptyText);
            }
        }
    }
}
