/*
 * Shows the user's recharge records, fetched in the background into a RecyclerView, unless the
 * type extra asks for the issue action page. onCreate tries showIssueIfRequested first; when that
 * page is built it returns at once and the record layout is never inflated. Otherwise it inflates
 * the record layout, initViews finds the views and wires the back button, and loadRecords attaches
 * an empty adapter, starts a DeviceInfoTask on the cached executor and shows the loading spinner.
 * The task's callback parses an EntryListResponse, fills the adapter only when the response code
 * matches, hides the spinner and shows the empty-state image when no records are held.
 */
package com.nordatec.game.center.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatec.game.center.bus.ActivityUtils;
import com.magic.winner.ayx.R;

import java.util.List;

import app.adapter.RechargeRecordAdapter;

import app.strings.StringDecoder;

import app.analytics.SoundPlayer;

import app.binding.JumpActBinding;

import app.lang.LangResolver;

import app.request.BaseRequestTask;
import app.request.DeviceInfoTask;

import app.json.EntryListResponse;

import app.util.ViewRotator;
import app.util.WindowUtils;
import app.util.ImageLoader;
import app.util.ThreadUtils;

import app.bonus.BottomActionController;

import app.model.Metric;

public class HChRecordActivity extends BaseActivity {
    public static final String typeExtraKey = StringDecoder.decode("");

    public RecyclerView recordList;
    public View backButton;
    public TextView titleView;
    public RechargeRecordAdapter adapter;
    public List<Metric> records;
    public ImageView emptyImage;

    public View loadingView;

    /**
     * Depends on setContentView with activity_hash_record having run, since every lookup here is
     * by id in that layout.
     */
    public final void initViews() {
        recordList = (RecyclerView) findViewById(R.id.cash_record_rv);
        emptyImage = (ImageView) findViewById(R.id.no_recharge_record);
        // Loads the empty-state image through ImageLoader, with a transparent shape as the
        // placeholder drawable.
        ImageLoader.loadInto(StringDecoder.decode("")
                , R.drawable.shape_transparent
                , emptyImage);
        loadingView = findViewById(R.id.loading);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(HChRecordActivity.this);
        recordList.setLayoutManager(layoutManager);

        backButton = findViewById(R.id.add_cash_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                finish();
            }
        });

        titleView = (TextView) findViewById(R.id.cash_recard_tv);
        titleView.setText(LangResolver.langText09);
    }

    /**
     * Starts spinning before showing the view and stops only after hiding it; any error in either
     * path is swallowed so a missing or detached view cannot break the caller.
     */
    public void setViewVisible(View view, boolean loadingVisible){
        try {
            if (loadingVisible){
                ViewRotator.startSpinning(view);
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.GONE);
                ViewRotator.stopAnimation(view);
            }
        }catch (Throwable throwable){

        }
    }

    /**
     * A default of -1 means an intent without a type extra returns false, and onCreate goes on to
     * show the record list.
     */
    public final boolean showIssueIfRequested() {
        boolean issueShown = false;
        try {
            final int type = getIntent().getIntExtra(typeExtraKey, -1);
            if (type == ActivityUtils.BottomActivityType.A_GENERA_ISSUA.value) {
                // This path sets its own immersive RelativeLayout as the content view and fills it
                // with a JumpActBinding set up by BottomActionController.
                RelativeLayout root = new RelativeLayout(getApplicationContext(), null);
                WindowUtils.setImmersive(getWindow());
                setContentView(root);
                final JumpActBinding binding = JumpActBinding.inflate(getLayoutInflater());
                BottomActionController.getInstance().setupActions(this, binding, ActivityUtils.BottomActivityType.A_GENERA_ISSUA.value);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                root.addView(binding.getRoot(), layoutParams);
                issueShown = true;
            }
        } catch (Throwable ignored) {
        }
        return issueShown;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips the record layout and the network load when the issue page is
        // shown.
        if (showIssueIfRequested()) {
            return;
        }
        setContentView(R.layout.activity_hash_record);

        initViews();

        loadRecords();
    }

    /**
     * Hides the empty image and attaches a fresh adapter before the request, so a repeat call
     * starts from an empty list.
     */
    public void loadRecords() {
        final Context applicationContext = getApplicationContext();
        emptyImage.setVisibility(View.GONE);
        adapter = new RechargeRecordAdapter(applicationContext);
        recordList.setAdapter(adapter);
        new DeviceInfoTask(applicationContext, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String originResult, BaseRequestTask currentTask) {
                final EntryListResponse entryListResponse = new EntryListResponse(originResult);
                final String flag = entryListResponse.getCode();
                // Records are replaced only when the response code matches; on any other code the
                // field keeps its earlier value, which is null on the first load, so the empty
                // image is then shown.
                if (StringDecoder.decode("").equals(flag)) {
                    records = entryListResponse.getEntries();
                    adapter.setRecords(records);
                }
                setViewVisible(loadingView, false);

                // Covers both a failed or unmatched response (null) and a successful response with
                // zero entries.
                if (records == null || records.size() == 0){
                    emptyImage.setVisibility(View.VISIBLE);
                }
            }
        }).executeOnExecutor(ThreadUtils.cachedExecutor);
        // The spinner is turned on after the task is submitted; the callback turns it off whatever
        // the response code.
        setViewVisible(loadingView, true);
    }
}
