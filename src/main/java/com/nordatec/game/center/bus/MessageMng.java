/*
 * Drives a two-pane message screen: a navigation list of message groups, and a list of the
 * selected group's child messages. One shared instance holds the state that the list screen and
 * the detail screen both read: the groups from the server, the selected groupPosition and
 * childIndex, per-page paging Limits, and both adapters. initView resets the group and calls
 * loadNavigation. Its request callback stores the groups, sends read requests, seeds the limits,
 * fills the nav adapter and then calls setupMessageList. Clicks update the indices that
 * showMessageDetail later reads. Requests run on a shared cached executor and toggle a spinner
 * through setLoading.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.nordatec.game.center.activity.CmmActivity;
import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.MessageListAdapter;
import app.adapter.NavAdapter;
import app.binding.MessageBinding;
import app.binding.MessageDetailBinding;
import app.core.AppCore;
import app.json.BaseResp;
import app.json.CategoryResponse;
import app.json.FlagBean;
import app.model.KeyValue;
import app.model.Limits;
import app.model.MessageItem;
import app.request.BaseRequestTask;
import app.request.IntListTask;
import app.request.PagedTask;
import app.strings.StringDecoder;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ViewRotator;

public class MessageMng {
    public static final String TAG = "";
    /**
     * Message groups from the last successful navigation response, and each group's children are
     * the messages shown on the right. This is null until that response arrives, and most readers
     * check for null before indexing.
     */
    public List<MessageItem> items;
    /**
     * Paging state keyed by a group's page value. initLimits seeds it and the scroll listener
     * advances it; entries are not cleared between loads.
     */
    public HashMap<Integer, Limits> limitsMap = new HashMap<Integer, Limits>();
    public NavAdapter navAdapter;
    public MessageListAdapter messageAdapter;
    /**
     * The single instance is created when this holder class is first initialized, which happens on
     * the first getInstance call.
     */
    public static class SingletonHolder {

        public static MessageMng getInstance() {
            return instance;
        }

        public static MessageMng instance = new MessageMng();
    }

    public static MessageMng getInstance() {
        return SingletonHolder.getInstance();
    }
    /**
     * Position of the tapped message within the current group's children. The message list click
     * handler sets it and showMessageDetail reads it.
     */
    public int childIndex;
    /**
     * Index into items of the selected group. initView resets it to 0 and a nav click replaces it.
     */
    public int groupPosition = 0;

    /**
     * Collects the type value of each selected message in the current adapter, in list order, and
     * returns an empty list when the adapter holds no messages. messageAdapter must already exist,
     * so setupMessageList has to have run.
     */
    public final List<Integer> getSelectedIds() {

        List<Integer> selectedItems = new ArrayList<>();
        List<MessageItem> messageList = messageAdapter.getMessageList();
        if (messageList != null && messageList.size() > 0) {
            for (MessageItem item : messageList) {
                if (item.isSelected()) {
                    selectedItems.add(item.getType());
                }
            }
        }
        return selectedItems;
    }

    /**
     * Maps each group to a nav entry. The value is the login app id followed by the group content
     * (app id "abc" and content "/x" give "abc/x"), the key is the hint, and the group count goes
     * into position. refreshGroupBadge later reads that position as the badge count. Returns an
     * empty list when items is null.
     */
    public final List<KeyValue> buildNavItems() {
        List<KeyValue> items1 = new ArrayList<KeyValue>();
        String appId = AppCore.getInstance().getLoginData().getAppId();
        if (items != null) {
            final int size = items.size();
            for (int i = 0; i < size; i++) {
                KeyValue kv = new KeyValue();
                kv.setValue(appId + items.get(i).getContent());
                kv.setKey(items.get(i).getHint());
                kv.setPosition(items.get(i).getCount());
                items1.add(kv);
            }
        }
        return items1;
    }

    /**
     * Screen binding stored by initView; setLoading and the nav click handler use this field, so
     * initView must run before them.
     */
    public MessageBinding binding;

    /**
     * Fills the detail screen from the message at groupPosition and childIndex, as chosen on the
     * list screen. Both buttons close the activity. It also sends that message's type id in an
     * IntListTask whose result is only logged.
     */
    public void showMessageDetail(final CmmActivity activity, MessageDetailBinding binding1) {
        final Context context = activity.getApplicationContext();
        binding1.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity a = new SoftReference<Activity>(activity).get();
                a.finish();
            }
        });
        // The text is set only when groups exist and the selected group has children; otherwise
        // the view keeps its layout default.
        if (items != null && items.size() > 0 && items.get(groupPosition).getChildren() != null && items.get(groupPosition).getChildren().size() > 0) {
            String message = items.get(groupPosition).getChildren().get(childIndex).getTitle();
            binding1.detailMsg.setText(message);
        }
        binding1.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity a = new SoftReference<Activity>(activity).get();
                a.finish();
            }
        });
        // Any failure while building or starting the request is logged and not thrown, so the
        // detail view stays usable.
        try {
            IntListTask intListTask = new IntListTask(context, new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String result, BaseRequestTask task) {
                    BaseResp resp = new FlagBean(result);
                    if (StringDecoder.decode("").equals(resp.getCode())) {
                        Logger.logInfoPair(TAG, StringDecoder.decode(""));
                    }
                }
            });

            List<Integer> ids = new ArrayList<Integer>();
            if (items != null && items.size() > 0) {
                // Only a group index inside items adds an id; otherwise the task is sent with an
                // empty id list.
                if (groupPosition < items.size()) {
                    ids.add(items.get(groupPosition).getChildren().get(childIndex).getType());
                }
            }
            intListTask.setIds(ids);
            intListTask.executeOnExecutor(ThreadUtils.cachedExecutor);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Sets the current group's badge to its nav entry's count minus one, clamped at zero. A count
     * of 3 shows 2, and a count of 0 gives -1, which shows 0; a missing entry also shows 0. The
     * message click handler calls this after marking a message read.
     */
    public final void refreshGroupBadge() {
        int count = 0;
        KeyValue item = navAdapter.getItem(groupPosition);
        if (item != null) {
            count = item.getPosition() - 1;
        }
        count = count >= 0 ? count : 0;
        navAdapter.updateBadgeCount(groupPosition, count);
    }

    /**
     * Entry point for the list screen: it stores the binding for later calls, wires the back
     * button, selects the first group and starts loading.
     */
    public void initView(final Activity activity, MessageBinding binding1) {
        this.binding = binding1;
        activity.getApplicationContext();
        binding.messageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity a = new SoftReference<Activity>(activity).get();
                a.finish();
            }
        });
        // The instance outlives the screen, so a group chosen on an earlier visit is cleared here
        // before loading.
        groupPosition = 0;
        loadNavigation(activity, binding1);
    }

    /**
     * Builds a new nav adapter and requests the group list. Only a successful response code makes
     * the callback replace items, send read requests, reset limits and attach both lists.
     * ReadAllResponseListener also calls this to reload the screen after messages are marked read.
     */
    public void loadNavigation(final Activity activity, final MessageBinding binding1) {
        final Context context = activity.getApplicationContext();
        navAdapter = new NavAdapter();
        navAdapter.setDefaultIcon(R.drawable.message_nav_system_msg);
        PagedTask messageTask = new PagedTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String result, BaseRequestTask task) {
                CategoryResponse resp = new CategoryResponse(result);
                if (StringDecoder.decode("").equals(resp.getCode())) {
                    items = resp.getItems();
                    markRead(context, items);
                    // Runs after items is replaced, so each group's page has a Limits entry before
                    // the scroll listener looks one up.
                    initLimits();
                    navAdapter.setItems(buildNavItems());
                    binding1.messageNavListview.setAdapter(navAdapter);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                    binding1.messageNavListview.setLayoutManager(layoutManager);
                    // The message list is built only once items exist, so it opens on the selected
                    // group's children.
                    setupMessageList(activity, binding1);
                }
            }
        });
        messageTask.setListener(new BaseRequestTask.TaskListener() {
            @Override
            public void onStart() {
                setLoading(true);
            }

            @Override
            public void onFinish() {
                setLoading(false);
            }
        });
        messageTask.executeOnExecutor(ThreadUtils.cachedExecutor);
        ((SimpleItemAnimator)binding1.messageNavListview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)binding1.messageNavListview.getItemAnimator()).setChangeDuration(0);
        binding1.messageNavListview.getItemAnimator().setAddDuration(0);
        binding1.messageNavListview.getItemAnimator().setChangeDuration(0);
        binding1.messageNavListview.getItemAnimator().setMoveDuration(0);
        binding1.messageNavListview.getItemAnimator().setRemoveDuration(0);
        navAdapter.setOnItemClickListener(new NavAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // A nav click switches group and rebuilds the message list with a new adapter. It
                // uses the stored binding field, not this call's binding1.
                groupPosition = position;
                setupMessageList(activity, binding);
            }
        });
        // Selection is requested straight away, before the asynchronous response has filled the
        // adapter.
        navAdapter.selectPosition(groupPosition);
    }

    /**
     * Shows and spins, or hides and stops, the loading view. Any error, including a binding that
     * is not yet set, is logged and swallowed, so request listeners calling this never throw from
     * here.
     */
    public final void setLoading(boolean loading) {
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
     * Walks every child of every group. For each child whose nickname equals a decoded constant
     * and whose read flag is set, it calls ActivityUtils.openPage with the child's resp value. It
     * then sends a separate IntListTask carrying that one type id, so n matching children start n
     * requests whose results are only logged.
     */
    public void markRead(Context context, List<MessageItem> items1) {
        if (items1 != null && items1.size() > 0) {
            for (int i = 0; i < items1.size(); i++) {
                MessageItem item = items1.get(i);
                if (item.getChildren() != null && item.getChildren().size() > 0) {
                    int size = item.getChildren().size();
                    for (int j = 0; j < size; j++) {
                        final MessageItem child = item.getChildren().get(j);
                        if (StringDecoder.decode("").equals(child.getNickname()) && child.isRead()) {
                            //mark read
                            ActivityUtils.openPage(context, child.getResp());
                            try {
                                IntListTask intListTask = new IntListTask(context, new BaseRequestTask.ResultCallback() {
                                    @Override
                                    public void onResult(String result, BaseRequestTask task) {
                                        BaseResp resp = new FlagBean(result);
                                        if (StringDecoder.decode("").equals(resp.getCode())) {
                                            Logger.logInfoPair(TAG, StringDecoder.decode(""));
                                        }
                                    }
                                });

                                List<Integer> ids = new ArrayList<Integer>();
                                ids.add(child.getType());
                                intListTask.setIds(ids);
                                intListTask.executeOnExecutor(ThreadUtils.cachedExecutor);
                            } catch (Throwable e) {
                                Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives each group, keyed by its page value, a new Limits with initialCount 1 and maxCount 5.
     * Groups that share a page value share one entry, and the last put wins. Entries for pages no
     * longer in items are kept.
     */
    public final void initLimits() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                Limits limits = new Limits();
                limits.initialCount = 1;
                limits.maxCount = 5;
                limitsMap.put(items.get(i).getPage(), limits);
            }
        }
    }

    /**
     * Creates a new message adapter for the group at groupPosition and wires the click,
     * scroll-to-load, select-all and read-all handlers. It runs after each load and on every nav
     * click, and each call replaces messageAdapter and resets the select-all state.
     */
    public void setupMessageList(final Activity activity, final MessageBinding binding1) {
        final Context context = activity.getApplicationContext();
        messageAdapter = new MessageListAdapter(context);
        messageAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // childIndex must be set before the detail screen opens, because showMessageDetail
                // reads it; the row is then marked read and the group badge lowered.
                childIndex = position;
                messageAdapter.setItemRead(position, true);
                refreshGroupBadge();

                ActivityUtils.openActivity(context, ActivityUtils.BottomActivityType.MESSAGE_DETAIL.value);
            }
        });
        // Falls back to an empty list when the group index is out of range or the group has no
        // children, so setMessages is never given null.
        if (items != null && groupPosition < items.size() && items.get(groupPosition) != null && items.get(groupPosition).getChildren() != null && items.get(groupPosition).getChildren().size() > 0) {
            messageAdapter.setMessages(items.get(groupPosition).getChildren());
        } else {
            messageAdapter.setMessages(new ArrayList<MessageItem>());
        }
        binding1.messageListview.setAdapter(messageAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        binding1.messageListview.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)binding1.messageListview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)binding1.messageListview.getItemAnimator()).setChangeDuration(0);
        binding1.messageListview.getItemAnimator().setAddDuration(0);
        binding1.messageListview.getItemAnimator().setChangeDuration(0);
        binding1.messageListview.getItemAnimator().setMoveDuration(0);
        binding1.messageListview.getItemAnimator().setRemoveDuration(0);
        final Context listContext = context;
        binding1.messageListview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the latest scroll delta, so reaching the end only triggers a
            // load when the last movement was downward.
            private boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load the next page once the list is scrolled down to its last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && isScrollingDown) {
                    PagedTask messageTask = new PagedTask(listContext, new BaseRequestTask.ResultCallback() {
                        @Override
                        public void onResult(String result, BaseRequestTask task) {
                            CategoryResponse resp = new CategoryResponse(result);
                            if (StringDecoder.decode("").equals(resp.getCode())) {
                                List<MessageItem> messages = resp.getItems();
                                if (messages != null && messages.size() > 0) {
                                    // Only the first group's children in the response are appended
                                    // to the current list.
                                    messageAdapter.addMessages(messages.get(0).getChildren());
                                }
                            }
                        }
                    });
                    // Advances the shared counter for this group's page. With the seeded
                    // initialCount of 1, the first load at the end calls setPaging(2, 5) and the
                    // next calls setPaging(3, 5). The later put under the type key stores the same
                    // object, so reading back by page sees the increment. initLimits must already
                    // have added an entry for this page.
                    Limits limits = limitsMap.get(items.get(groupPosition).getPage());
                    limits.initialCount += 1;
                    limitsMap.put(items.get(groupPosition).getType(), limits);
                    Limits limits1 = limitsMap.get(items.get(groupPosition).getPage());
                    messageTask.setPaging(limits1.initialCount, limits1.maxCount);
                    messageTask.setLimit(items.get(groupPosition).getPage());
                    messageTask.setListener(new BaseRequestTask.TaskListener() {
                        @Override
                        public void onStart() {
                            setLoading(true);
                        }

                        @Override
                        public void onFinish() {
                            setLoading(false);
                        }
                    });
                    messageTask.executeOnExecutor(ThreadUtils.cachedExecutor);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.isScrollingDown = dy > 0;
            }
        });

        // The tag holds the select-all state as a Boolean and starts false on each rebuild. Each
        // click flips the tag, the icon and the adapter's selection together.
        binding1.messageSelectAll.setTag(false);
        binding1.messageSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean selected = (boolean) binding1.messageSelectAll.getTag();
                if (!selected) {
                    binding1.messageSelectAll.setTag(true);
                    binding1.messageSelectAll.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(context.getResources(), R.drawable.message_msg_select, null), null, null, null);
                    messageAdapter.selectAll(true);
                } else {
                    binding1.messageSelectAll.setTag(false);
                    binding1.messageSelectAll.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.message_msg_unselect), null, null, null);
                    messageAdapter.selectAll(false);
                }
            }
        });
        // Passing this manager lets the read-all listener read the selected ids and reload the
        // screen through loadNavigation.
        binding1.messageBtnBg.setOnClickListener(new ReadAllClickListener(this, context, activity, binding1));
    }
}
