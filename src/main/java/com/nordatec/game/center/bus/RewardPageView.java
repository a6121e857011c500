/*
 * Drives a VIP gift screen bound through VipGiftBinding, with a paged gift view and a privilege
 * tab. It is held as one shared instance whose public fields keep the state between calls.
 * setupView must run first: it stores the binding, wires the buttons and calls initRecycler, whose
 * background request fills dataManager and items, picks currentPage, then calls bindViews and
 * updatePageView. Arrow clicks move pageIndex through updatePageByStep, and updatePageView redraws
 * the header, labels and row list for that page via showItemPages. Row clicks go to
 * showChapterOptions, which sends a second request and marks the row on success; both requests
 * toggle the spinner through setLoading.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;
import java.util.List;

import app.adapter.RuleListAdapter;
import app.adapter.VipListAdapter;

import app.analytics.HtmlUpdateManager;
import app.analytics.SoundPlayer;

import app.strings.StringDecoder;

import app.binding.VipGiftBinding;

import app.core.AppCore;

import app.lang.LangResolver;

import app.request.BaseRequestTask;
import app.request.CodedRequestTask;
import app.request.PairRequestTask;

import app.json.PlanParser;
import app.json.ServerMsgBean;

import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.ViewRotator;
import app.util.ClickGuard;

import app.model.Report;
import app.model.SectionData;
import app.model.Tally;

/**
 * Keeps per-screen state in public mutable fields on a process-wide singleton, so a second screen
 * set up with setupView reuses and overwrites the values the first one left.
 */
public class RewardPageView {

    public static final String logTag = "";
    /**
     * Index of the page being viewed; reset to 0 by setupView, set by the response callback, and
     * moved and clamped to the header count by updatePageByStep.
     */
    public int pageIndex = 0;

    /**
     * Index of the first item whose isPrinted() was true in the last response; row clicks act only
     * while pageIndex equals it, and updatePageView compares against it to choose the header
     * layout.
     */
    public int currentPage = 0;
    /**
     * One item per page from the response; indexed by pageIndex, currentPage and the privilege
     * arrows, and null until a response with items arrives.
     */
    public List<Report> items;
    public VipListAdapter pageAdapter;
    /**
     * Item whose title, author and footer fill the gift header; set by the response scan and by
     * updatePageByStep.
     */
    public Report currentItem;
    public VipGiftBinding binding;
    /**
     * Response metadata; its header count is the page total used for clamping and arrow
     * visibility, and its index is sent with each row claim.
     */
    public SectionData dataManager;
    /**
     * Index last passed to bindNestedList by the privilege-tab arrows; it starts equal to
     * currentPage.
     */
    public int selectedIndex;
    /**
     * Last chosen tab; setupView does not reset it, so the singleton reopens on the tab picked
     * last time.
     */
    public boolean isPrimaryTab = true;

    public RuleListAdapter contentAdapter;
    public RuleListAdapter listAdapter;

    /**
     * Eagerly creates the single instance when the holder class is first loaded, which the outer
     * getInstance triggers.
     */
    public static class SingletonHolder {
        public static RewardPageView instance = new RewardPageView();
        public static RewardPageView getInstance() {
            return instance;
        }
    }

    public static RewardPageView getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Call this before anything else, since every other method reads binding; the request it
     * starts writes dataManager and items later, from its callback.
     */
    public void setupView(Activity activity, VipGiftBinding binding) {
        pageIndex = 0;
        this.binding = binding;
        Context applicationContext = activity.getApplicationContext();
        binding.vipGiftCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                // Finishes the activity given to setupView, closing the screen.
                Activity weakRefTarget = new SoftReference<Activity>(activity).get();
                weakRefTarget.finish();
            }
        });
        binding.vipGiftLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                updatePageByStep(false);
            }
        });
        binding.vipGiftRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                updatePageByStep(true);
            }
        });
        binding.vipGiftAddCashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                ActivityUtils.startTopActivity(activity, ActivityUtils.TopActivityType.INCHARGE.value, "");
            }
        });
        binding.vipRuleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When HtmlUpdateManager reports an update for the header's kind and category,
                    // the page opens from the local path it builds; otherwise the category itself
                    // is passed as the page. Any failure, such as a null dataManager before the
                    // response arrives, is swallowed so the click does nothing.
                    String kindStr = dataManager.getHeader().getKind();
                    String typePath = dataManager.getHeader().getCategory();
                    if (HtmlUpdateManager.getInstance().needsUpdate(kindStr, typePath)) {
                        String updateHtml = HtmlUpdateManager.getInstance().buildLocalPath(kindStr,typePath);
                        ActivityUtils.openHtmlPage(applicationContext, updateHtml, typePath);
                    } else {
                        ActivityUtils.openHtmlPage(applicationContext, typePath, typePath);
                    }
                } catch (Throwable ex) { }

            }
        });
        binding.vipTabPrivilegeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the choice so the next setupView restores it.
                isPrimaryTab = true;
                updateTabStyle(applicationContext,true);
            }
        });
        binding.vipTabRewardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPrimaryTab = false;
                updateTabStyle(applicationContext,false);
            }
        });
        binding.vipGiftGetProgressRightAddCashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                ActivityUtils.startTopActivity(activity, ActivityUtils.TopActivityType.INCHARGE.value, "");
            }
        });
        // Applies the remembered tab before the request starts, so exactly one of the two scroll
        // views is visible from the start.
        updateTabStyle(applicationContext, isPrimaryTab);
        initRecycler(activity, binding);
    }

    /**
     * Moves pageIndex one step and redraws. With a count of 5, pageIndex 4 and right gives 5,
     * clamped back to 4; left at 0 gives -1, clamped to 0. The early return only catches a
     * pageIndex already equal to the count. A failure, such as a null dataManager before the
     * response or an empty list where clamping yields -1, is logged and the redraw is skipped.
     */
    public final void updatePageByStep(boolean right) {
        try {
            int totalCount = dataManager.getHeader().getCount();
            if(pageIndex == totalCount && right) {
                return;
            }
            if (right) {
                pageIndex += 1;
            } else {
                pageIndex -= 1;
            }
            if (pageIndex < 0) {
                pageIndex = 0;
            }
            if (pageIndex >= totalCount) {
                pageIndex = totalCount - 1;
            }
            this.currentItem = items.get(pageIndex);
            updatePageView();
        } catch (Throwable ex) {
            Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") +  ex.toString());
        }
    }

    /**
     * A true flag, as sent by the privilege tab text, highlights the privilege tab and shows the
     * privilege scroll view; false highlights the reward text and shows the gift scroll view.
     */
    public final void updateTabStyle(Context context, boolean rewardFlag) {
        if (rewardFlag) {
            binding.vipTabBg.setBackgroundResource(R.drawable.vip_tab_privilege);
            binding.vipTabPrivilegeText.setTextColor(0xFFFFFFFF);
            binding.vipTabRewardText.setTextColor(context.getResources().getColor(R.color.black_88));
            binding.vipGiftNestedScrollview.setVisibility(View.GONE);
            binding.vipPrivilegeNestedScrollview.setVisibility(View.VISIBLE);
        } else {
            binding.vipTabBg.setBackgroundResource(R.drawable.vip_tab_reward_bg);
            binding.vipTabRewardText.setTextColor(0xFFFFFFFF);
            binding.vipTabPrivilegeText.setTextColor(context.getResources().getColor(R.color.black_88));
            binding.vipPrivilegeNestedScrollview.setVisibility(View.GONE);
            binding.vipGiftNestedScrollview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prepares the gift list and starts the page request. The adapter and click listener made here
     * are replaced once showItemPages builds its own, which applies the same click rules, so a
     * change to those rules belongs in both places.
     */
    public final void initRecycler(Activity context, VipGiftBinding vi) {
        Context applicationContext = context.getApplicationContext();
        this.pageAdapter = new VipListAdapter();
        // The default RecyclerView animator is a SimpleItemAnimator, so the casts below hold; zero
        // durations let updateVipItem redraw a row at once without a change animation.
        vi.vipGiftListview.setNestedParent(vi.vipGiftNestedScrollview);
        ((SimpleItemAnimator) vi.vipGiftListview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) vi.vipGiftListview.getItemAnimator()).setChangeDuration(0);
        vi.vipGiftListview.getItemAnimator().setAddDuration(0);
        vi.vipGiftListview.getItemAnimator().setChangeDuration(0);
        vi.vipGiftListview.getItemAnimator().setMoveDuration(0);
        vi.vipGiftListview.getItemAnimator().setRemoveDuration(0);
        CodedRequestTask task = new CodedRequestTask(applicationContext, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String result, BaseRequestTask task) {
                // Only a response whose code equals the decoded success string is used; any other
                // leaves all state as it was.
                PlanParser listItem = new PlanParser(result);
                if ( StringDecoder.decode("").equals(listItem.getCode()) ) {
                    dataManager = listItem.getMeta();
                    int i = -1;
                    // Takes the first printed item as the actionable page: with isPrinted() false,
                    // false, true, pageIndex and currentPage both become 2. If none is printed,
                    // both indices keep their old values and bindViews is not called.
                    if (listItem.getItems() != null && listItem.getItems().size() > 0) {
                        items = listItem.getItems();

                        int iSize = listItem.getItems().size();
                        for (int j = 0; j < iSize; j++) {
                            Report item = listItem.getItems().get(j);
                            if (item.isPrinted()) {
                                currentItem = item;
                                i = j;
                                break;
                            }
                        }
                        if (i != -1) {
                            pageIndex = i;
                            currentPage = i;
                            bindViews(context, vi);
                        }
                    }
                    // Runs even when the list was empty or had no printed item; the failures that
                    // follow are caught inside updatePageView.
                    updatePageView();
                }
            }
        });
        task.setMode(19);
        // Shows the spinner while the request runs.
        task.setListener(new BaseRequestTask.TaskListener() {
            @Override
            public void onStart() {
                setLoading(true);
            }
            @Override
            public void onFinish() {
                setLoading(false);
            }
        });
        task.executeOnExecutor(ThreadUtils.cachedExecutor);

        // Ignores clicks while another page is shown, repeated fast clicks, and rows whose ratio
        // is zero or below; flagged rows get a locked toast; the rest are claimed through
        // showChapterOptions.
        this.pageAdapter.setOnItemClickListener(new VipListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                if (currentPage != pageIndex) {
                    return;
                }

                if (ClickGuard.isFastClick(view)) {
                    return;
                }

                Report.Row item = pageAdapter.getItem(i);
                if (item != null && item.getRatio() <= 0.000000D) {
                    return;
                }

                if (item != null && item.isFlagged()) {
                    ToastUtils.showShortToast(applicationContext, LangResolver.msgLocked);
                    return;
                }
                showChapterOptions(applicationContext, i, item);


            }
        });

    }

    /**
     * Claims one row by sending the data index and the row's level. A response whose message
     * matches the decoded success string shows a success toast and marks the row at position with
     * the returned time; any other message shows the failure toast. Needs dataManager and a
     * non-null item, since both are read before the request starts.
     */
    public final void showChapterOptions(Context context, int position, Report.Row item) {
        PairRequestTask task = new PairRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String result, BaseRequestTask task) {
                ServerMsgBean serverMsgBean = new ServerMsgBean(result);
                if ( StringDecoder.decode("").equals(serverMsgBean.getMsg()) ) {
                    ToastUtils.showToastIfEnabled(task, context, LangResolver.langText83);
                    pageAdapter.updateVipItem(position, true, serverMsgBean.getTime());
                } else {
                    ToastUtils.showToastIfEnabled(task, context, LangResolver.langText82);
                }
            }
        });

        task.setPage(dataManager.getIndex(), item.getLevel());
        task.setListener(new BaseRequestTask.TaskListener() {
            @Override
            public void onStart() {
                setLoading(true);
            }
            @Override
            public void onFinish() {
                setLoading(false);
            }
        });
        task.executeOnExecutor(ThreadUtils.cachedExecutor);

    }

    /**
     * Redraws the gift page for pageIndex. The header has three cases: with pageIndex and
     * currentPage both 0, the description, add-cash button and title show; a page at or below
     * currentPage hides them and shows the author as title; a page above currentPage shows them
     * again. With currentPage 3, page 2 takes the second case and page 4 the third. Any failure is
     * printed and the rest of the redraw is skipped.
     */
    public final void updatePageView() {
        try {
            int totalCount = dataManager.getHeader().getCount();
            if (pageIndex == 0 && currentPage == 0) {
                binding.vipGiftDesc.setVisibility(ViewGroup.VISIBLE);
                binding.vipGiftAddCashBtn.setVisibility(ViewGroup.VISIBLE);
                if (this.currentItem != null && ! TextUtils.isEmpty(this.currentItem.getTitle())) {
                    binding.vipGiftCenterTitle.setText(this.currentItem.getTitle());
                }
            } else if (pageIndex <= currentPage) {
                binding.vipGiftDesc.setVisibility(ViewGroup.GONE);
                binding.vipGiftAddCashBtn.setVisibility(ViewGroup.GONE);
                binding.vipGiftCenterTitle.setText(this.currentItem.getAuthor());
            } else {
                binding.vipGiftDesc.setVisibility(ViewGroup.VISIBLE);
                binding.vipGiftAddCashBtn.setVisibility(ViewGroup.VISIBLE);
                if (this.currentItem != null && ! TextUtils.isEmpty(this.currentItem.getTitle())) {
                    binding.vipGiftCenterTitle.setText(this.currentItem.getTitle());
                }
            }
            if (this.currentItem != null) {
                binding.vipGiftDesc.setText(this.currentItem.getFooter());
            }
            String resourceName = StringDecoder.decode("") + pageIndex;
            AppCore.getInstance().getContext().getResources().getIdentifier(resourceName, StringDecoder.decode(""), AppCore.getInstance().getContext().getPackageName());

            // Labels the progress bar ends with this page and the next, each behind a decoded
            // prefix; on the last page the right label becomes a decoded string.
            binding.vipGiftGetProgressLeft.setText(StringDecoder.decode("") + pageIndex);
            binding.vipGiftGetProgressRight.setText(StringDecoder.decode("") + (pageIndex + 1));
            // The left arrow hides on the first page and the right arrow on the last, matching the
            // clamping in updatePageByStep.
            if (pageIndex == 0) {
                binding.vipGiftLeftBtn.setVisibility(View.INVISIBLE);
                binding.vipGiftRightBtn.setVisibility(View.VISIBLE);
            } else if (pageIndex == totalCount - 1) {
                binding.vipGiftRightBtn.setVisibility(View.INVISIBLE);
                binding.vipGiftLeftBtn.setVisibility(View.VISIBLE);
                binding.vipGiftGetProgressRight.setText(StringDecoder.decode(""));
            } else {
                binding.vipGiftLeftBtn.setVisibility(ViewGroup.VISIBLE);
                binding.vipGiftRightBtn.setVisibility(ViewGroup.VISIBLE);
            }

            // Reads the page's item from items rather than currentItem, so the row list matches
            // pageIndex even when currentItem was never set.
            Report item = items.get(pageIndex);
            showItemPages(item);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Fills the progress bar and row list for one item. The ratio is getPageCount over getPage as
     * a percent, capped at 100: 3 of 4 gives 75, and 5 of 4 gives 100. A getPage of zero with a
     * getPageCount of zero divides by zero and throws to the caller. The number label likewise
     * caps its first figure at getPage, and it is hidden on the last page.
     */
    public final void showItemPages(Report item) {
        Context fApplicationContext = AppCore.getInstance().getContext();

        List<Report.Row> rows = item.getRows();

        int totalCount = dataManager.getHeader().getCount();

        int pageSize = item.getPageCount();
        int pageCount = item.getPage();
        int ratio = (pageSize <= pageCount) ? (pageSize * 100 / item.getPage()) : 100;
        Logger.logInfoPair(logTag, StringDecoder.decode("") + ratio);
        binding.vipGiftGetProgress.setProgress(ratio);
        if (item.getPageCount() > item.getPage()) {
            binding.vipGiftProgressNumber.setText(item.getPage() + StringDecoder.decode("") + item.getPage());
        } else {
            binding.vipGiftProgressNumber.setText(item.getPageCount() + StringDecoder.decode("") + item.getPage());

        }
        if (pageIndex == totalCount - 1) {
            binding.vipGiftProgressNumber.setVisibility(ViewGroup.GONE);
        } else {
            binding.vipGiftProgressNumber.setVisibility(ViewGroup.VISIBLE);
        }
        // Builds a fresh adapter on each redraw, telling it which page it shows and which is
        // currentPage, plus a fresh horizontal layout manager.
        pageAdapter = new VipListAdapter();
        pageAdapter.setTabIndex(pageIndex);
        pageAdapter.setActiveTabIndex(currentPage);
        pageAdapter.setData(rows);
        binding.vipGiftListview.setAdapter(pageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fApplicationContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.vipGiftListview.setLayoutManager(layoutManager);
        pageAdapter.setOnItemClickListener(new VipListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int i, View view) {
                if (currentPage != pageIndex) {
                    return;
                }

                if (ClickGuard.isFastClick(view)) {
                    return;
                }

                Report.Row item = pageAdapter.getItem(i);
                if (item != null && item.getRatio() <= 0.000000D) {
                    return;
                }

                if (item != null && item.isFlagged()) {
                    ToastUtils.showShortToast(fApplicationContext, LangResolver.msgLocked);
                    return;
                }
                showChapterOptions(fApplicationContext, i, item);
            }
        });
    }

    /**
     * Fills the privilege tab for the item at currentPage; it is called only from the response
     * callback, once a printed item exists. The bar uses the same capped percent as showItemPages:
     * a getPageCount of 2 and a getPage of 8 give 25. The current list, under rule type 1, shows
     * the item's notes and passes the same notes as excluded rules.
     */
    public final void bindViews(Activity context, VipGiftBinding vi) {
        Context applicationContext = context.getApplicationContext();
        Tally header = dataManager.getHeader();
        if (header != null) {
            binding.vipPrivilegeCenterTitle.setText(header.getFirst());
        }

        Report item = items.get(currentPage);
        int pageSize = item.getPage();
        int pageCount = item.getPageCount();
        int ratio = (pageCount < pageSize) ? (pageCount * 100 / item.getPage()) : 100;
        binding.vipPrivilegeProgress.setProgress(ratio);
        binding.vipPrivilegeProgressNumber.setText(item.getPageCount() + StringDecoder.decode("") + item.getPage());
        binding.vipPrivilegeProgressLeft.setText(StringDecoder.decode("") + currentPage);

        binding.vipPrivilegeRightAddCashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                ActivityUtils.startTopActivity(context, ActivityUtils.TopActivityType.INCHARGE.value, "");
            }
        });
        binding.vipPrivilegePartLeftTitle.setText(item.getHeader());
        listAdapter = new RuleListAdapter();
        listAdapter.setRuleType(1);
        vi.vipPrivilegeCurrentListview.setNestedParent(vi.vipPrivilegeNestedScrollview);
        listAdapter.setRules(item.getNotes());
        listAdapter.setExcludedRules(item.getNotes());
        binding.vipPrivilegeCurrentListview.setAdapter(listAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(applicationContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.vipPrivilegeCurrentListview.setLayoutManager(layoutManager);

        vi.vipPrivilegeOtherListview.setNestedParent(vi.vipPrivilegeNestedScrollview);
        // bindNestedList returns the index it was given, so selectedIndex ends equal to
        // currentPage and the other list starts on the next item's notes.
        selectedIndex = currentPage + 1;
        selectedIndex = bindNestedList(applicationContext, item, currentPage);
        // The arrows step selectedIndex by one and rebind; the captured item stays the currentPage
        // item, so the excluded rules always come from it.
        binding.vipPrivilegeOtherLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int finalIndex = selectedIndex - 1;
                selectedIndex = bindNestedList(applicationContext, item, finalIndex);
            }
        });
        binding.vipPrivilegeOtherRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int finalIndex = selectedIndex + 1;
                selectedIndex = bindNestedList(applicationContext, item, finalIndex);

            }
        });

    }

    /**
     * Under rule type 2, shows the notes of the item after index, with the given item's notes as
     * excluded rules; at the last index it shows that item itself. With 5 items, index 2 shows
     * item 3; index 4 shows item 4 and hides the right arrow; index -1 shows item 0 and hides the
     * left arrow. An out-of-range index is logged and no new adapter is attached, but the index is
     * still returned, so selectedIndex follows the click anyway.
     */
    public final int bindNestedList(Context applicationContext, Report item, int index) {
        int totalCount = dataManager.getHeader().getCount();
        if (index == totalCount - 1) {
            binding.vipPrivilegeOtherRightBtn.setVisibility(View.GONE);
        } else if (index != -1) {
            binding.vipPrivilegeOtherRightBtn.setVisibility(View.VISIBLE);
            binding.vipPrivilegeOtherLeftBtn.setVisibility(View.VISIBLE);
        }else {
            binding.vipPrivilegeOtherLeftBtn.setVisibility(View.GONE);
        }

        contentAdapter = new RuleListAdapter();
        contentAdapter.setRuleType(2);

        try {
            if (index == totalCount - 1) {
                contentAdapter.setRules(items.get(index).getNotes());
                contentAdapter.setExcludedRules(item.getNotes());
                binding.vipPrivilegePartRightTitle.setText(items.get(index).getHeader());
            } else {
                contentAdapter.setRules(items.get(index + 1).getNotes());
                contentAdapter.setExcludedRules(item.getNotes());
                binding.vipPrivilegePartRightTitle.setText(items.get(index + 1).getHeader());
            }
            binding.vipPrivilegeOtherListview.setAdapter(contentAdapter);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(applicationContext);
            layoutManager2.setOrientation(RecyclerView.VERTICAL);
            binding.vipPrivilegeOtherListview.setLayoutManager(layoutManager2);
        }catch (Throwable ex){
            Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") +  ex.toString());
        }
        return index;
    }

    /**
     * Shows and spins, or hides and stops, the loading image. It keeps no count of requests, so
     * when two overlap the first onFinish hides it. Failures, such as a null binding, are logged.
     */
    public final void setLoading(boolean flag) {
        try {
            if(flag) {
                binding.loadingImage.setVisibility(View.VISIBLE);
                ViewRotator.startSpinning(binding.loadingImage);
            } else {
                binding.loadingImage.setVisibility(View.GONE);
                ViewRotator.stopAnimation(binding.loadingImage);
            }
        } catch (Throwable ex) {
            Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") +  ex.toString());
        }
    }


}
