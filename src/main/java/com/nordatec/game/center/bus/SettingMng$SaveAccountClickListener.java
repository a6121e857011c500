package com.nordatec.game.center.bus;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.strings.StringDecoder;

import app.analytics.SoundPlayer;

import app.binding.SettingBinding;

import app.request.JsonPostTask;

import app.util.Logger;
import app.util.ThreadUtils;

import org.json.JSONObject;

public class SettingMng$SaveAccountClickListener implements View.OnClickListener {
    public final SettingMng settingMng;
    public final SettingBinding binding;
    public final Context context;

    public SettingMng$SaveAccountClickListener(SettingMng settingMng, SettingBinding binding, Context context) {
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
            Map<String, String> map = new HashMap<String, String>();
            // Each row holds one edit text whose tag is the request key
            for (int i = 0; i < count; i++) {
                ConstraintLayout added = (ConstraintLayout) binding.bankAccountInfo.listviewDynamic.getChildAt(i);
                AppCompatEditText item = added.findViewById(R.id.list_item_bank_account_edittext);
                map.put((String) item.getTag(), item.getText().toString());
            }
            Set<String> keys = map.keySet();
            for (String one : keys) {
                Logger.logInfoPair(SettingMng.getLogTag(),
                        StringDecoder.decode("") + one + StringDecoder.decode("") + map.get(one));
                requestParam.put(one, map.get(one));
            }
            JsonPostTask task = new JsonPostTask(context, new SettingMng$SaveAccountClickListener$ResponseHandler(this));
            task.setPayload(requestParam);
            task.setListener(new SettingMng$SaveAccountClickListener$StatusListener(this));
            task.executeOnExecutor(ThreadUtils.cachedExecutor);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(SettingMng.getLogTag(), StringDecoder.decode("") + e.toString());
        }
    }
}
