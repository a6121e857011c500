/*
 * Drives a seven-day sign-in bonus page. It builds or reuses a shared list of seven reward
 * entries, marks which day can be claimed from the current weekday, and wires a horizontal
 * RecyclerView plus a collect button so that claiming a day credits its coins and stores the list.
 * bindPage is the entry point: it stores the binding and hooks the close button, then calls
 * initBonusData before setupRecyclerView, which needs the list already filled. The process-wide
 * singleton keeps bonusList, adapter and selectedIndex across pages, so a later bindPage reuses
 * the existing list instead of rebuilding it.
 */
package app.bonus;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.nordatec.game.center.pge.PgBonusBean;
import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.strings.StringDecoder;

import app.binding.DailyBonusBinding;

import app.core.AppCore;

import app.lang.LangResolver;

public class BonusSignPresenter {

    /* -------------------- singleton -------------------- */

    public static class Holder {
        /**
         * Created when Holder is first touched; getInstance on either class returns this one
         * object, so every bound page shares the same fields.
         */
        public static BonusSignPresenter INSTANCE = new BonusSignPresenter();
        public static BonusSignPresenter getInstance() {
            return INSTANCE;
        }
    }

    public static BonusSignPresenter getInstance() {
        return BonusSignPresenter.Holder.getInstance();
    }

    /* -------------------- state & dependencies -------------------- */

    // data fields
    public List<PgBonusBean> bonusList = new ArrayList<>();
    /**
     * Replaced on each setupRecyclerView call; both click listeners read it, so it must be set
     * before any tap arrives.
     */
    public BonusAdapter adapter;
    /**
     * Position of the most recently tapped list entry, written before the claim check runs.
     */
    public int selectedIndex;
    public DailyBonusBinding binding;

    /* -------------------- entry methods -------------------- */

    public void bindPage(Activity activity, DailyBonusBinding binding) {
        // Listeners and toasts get the application context; the activity itself is kept by the
        // close listener only so it can be finished.
        final Context context = activity.getApplicationContext();
        this.binding = binding;
        binding.pgDailyBonusCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SoftReference is created on each click and read at once, so finish is called
                // on the activity that was passed to bindPage.
                SoftReference<Activity> reference = new SoftReference<>(activity);
                reference.get().finish();
            }
        });
        // Order matters: the list must be filled and flagged before setupRecyclerView hands it to
        // the adapter.
        initBonusData(context);
        setupRecyclerView(activity, binding);
    }

    /* -------------------- helpers -------------------- */

    public final String getDayPrefix() {
        // Chooses one of two localized prefixes by the language check; each day title is this
        // prefix followed by its own decoded suffix.
        String prefix = "";
        if (LangResolver.isBrazilLang()) {
            prefix = StringDecoder.decode("");
        } else {
            prefix = StringDecoder.decode("");
        }
        return prefix;
    }

    public final void initBonusData(Context context) {
        // Monday is 1 and Sunday is 7, matching the day numbers 1 to 7 given to the entries below.
        int weekdayIndex = getWeekdayIndex();
        AppSettings.getCode(context).length();
        // The list is built only when it is null or empty, which for the singleton means the first
        // bind in a process; later binds keep the claimed states from earlier taps.
        if (bonusList == null || bonusList.size() == 0) {
            bonusList = new ArrayList<>();
            // Arguments are the day number, the title, two drawables, the coin reward and three
            // flags; rewards run 100, 200, 300, 400, 500, 1000 and 2000 for days 1 to 7.
            bonusList.add(new PgBonusBean(1, getDayPrefix() + StringDecoder.decode(""), R.drawable.pg_bonus_day1, R.drawable.pg_bonus_1, 100, true, false, true));
            bonusList.add(new PgBonusBean(2, getDayPrefix() + StringDecoder.decode(""), R.drawable.pg_bonus_day2, R.drawable.pg_bonus_2, 200, true, false, true));
            bonusList.add(new PgBonusBean(3, getDayPrefix() + StringDecoder.decode(""), R.drawable.pg_bonus_day3, R.drawable.pg_bonus_3, 300, true, false, true));
            bonusList.add(new PgBonusBean(4, getDayPrefix() + StringDecoder.decode(""), R.drawable.pg_bonus_day4, R.drawable.pg_bonus_4, 400, true, false, true));
            bonusList.add(new PgBonusBean(5, getDayPrefix() + StringDecoder.decode(""), R.drawable.pg_bonus_day5, R.drawable.pg_bonus_5, 500, true, false, true));
            bonusList.add(new PgBonusBean(6, getDayPrefix() + StringDecoder.decode(""), R.drawable.pg_bonus_day6, R.drawable.pg_bonus_6, 1000, true, false, true));
            bonusList.add(new PgBonusBean(7, getDayPrefix() + StringDecoder.decode(""), R.drawable.pg_bonus_day7, R.drawable.pg_bonus_7, 2000, true, false, true));
            // The newly built list is serialized with the shared Gson instance and passed to the
            // settings store.
            AppSettings.setCodeIfEmpty(context, AppCore.getInstance().getGson().toJson(bonusList));
        }
        // only today's entry stays claimable, every other day is marked as signed
        if (!AppSettings.isDailyBonusEnabled(context)) {
            int size = bonusList.size();
            for (int index = 0; index < size; index++) {
                PgBonusBean bean = bonusList.get(index);
                int day = bean.getDay();
                // For weekday 1 (Monday), day 1 is left open and days 2 to 7 are marked signed.
                if (weekdayIndex == 1) {
                    if (day == weekdayIndex) {
                        bean.setSign(false);
                        bean.setTodaySign(true);
                    } else {
                        bean.setSign(true);
                        bean.setTodaySign(false);
                    }
                } else if (day < weekdayIndex) {
                    bean.setSign(true);
                    bean.setTodaySign(false);
                } else if (bean.getDay() == weekdayIndex) {
                    bean.setSign(false);
                    bean.setTodaySign(true);
                } else {
                    bean.setSign(true);
                    bean.setTodaySign(false);
                }
            }
        }
    }

    public final int getWeekdayIndex() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar counts Sunday as 1 through Saturday as 7; subtracting one maps Monday (2) to 1
        // and Saturday (7) to 6, and Sunday is moved to 7.
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        if (index == 1) { //周日
            index = 7;
        } else {
            index = index - 1;
        }
        return index;
    }

    public void setupRecyclerView(Activity activity, DailyBonusBinding binding) {
        final Context context = activity.getApplicationContext();
        // A new adapter is built on every call and given the shared list, so the presenter keeps a
        // reference only to the latest adapter.
        adapter = new BonusAdapter();
        adapter.setItems(bonusList);
        binding.pgDailyBonusListview.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal orientation lays the seven days out as a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.pgDailyBonusListview.setLayoutManager(manager);
        ((SimpleItemAnimator) binding.pgDailyBonusListview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.pgDailyBonusListview.getItemAnimator()).setChangeDuration(0);
        // With every duration set to zero, updateSign changes redraw at once instead of animating.
        binding.pgDailyBonusListview.getItemAnimator().setAddDuration(0);
        binding.pgDailyBonusListview.getItemAnimator().setChangeDuration(0);
        binding.pgDailyBonusListview.getItemAnimator().setMoveDuration(0);
        binding.pgDailyBonusListview.getItemAnimator().setRemoveDuration(0);
        adapter.setOnItemClickListener(new BonusAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                selectedIndex = position;
                // An entry can be claimed only while its sign flag is false; the check reads the
                // adapter item, while the coins and the stored state come from bonusList at the
                // same position.
                if (!adapter.getItem(position).isSign()) {
                    showWarningToast(context);
                    // Claim order: mark the adapter row, raise the settings flag, credit that
                    // day's coins, update the bean, then store the list as JSON.
                    adapter.updateSign(position, true);
                    AppSettings.setFlagB(context, true);
                    PrefsHelper.addCoins(context, bonusList.get(position).getCoinNumber());
                    bonusList.get(position).setSign(true);
                    AppSettings.setCodeIfEmpty(context, AppCore.getInstance().getGson().toJson(bonusList));
                } else {
                    showPromptToast(context);
                }
            }
        });
        binding.pgDailyBonusCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the weekday to a list position; Friday (5) becomes index 4 and Sunday (7)
                // becomes 6. This assumes bonusList is ordered by day.
                int todayIndex = getWeekdayIndex() - 1;
                if (todayIndex < 0) {
                    todayIndex = 0;
                }
                if (!adapter.getItem(todayIndex).isSign()) {
                    showWarningToast(context);
                    adapter.updateSign(todayIndex, true);
                    AppSettings.setFlagB(context, true);
                    PrefsHelper.addCoins(context, bonusList.get(todayIndex).getCoinNumber());
                    bonusList.get(todayIndex).setSign(true);
                    AppSettings.setCodeIfEmpty(context, AppCore.getInstance().getGson().toJson(bonusList));
                } else {
                    showPromptToast(context);
                }
            }
        });
    }

    /* -------------------- toast -------------------- */

    public final void showPromptToast(Context context) {
        // Already-claimed case: picks the message for the current language and shows it.
        String tip = "";
        if (LangResolver.isBrazilLang()) {
            tip = StringDecoder.decode("");
        } else {
            tip = StringDecoder.decode("");
        }
        showToast(context, tip);
    }

    public final void showWarningToast(Context context) {
        // Shown on a successful claim before the state changes; the text depends on the language
        // check.
        String tip = "";
        if (LangResolver.isBrazilLang()) {
            tip = StringDecoder.decode("");
        } else {
            tip = StringDecoder.decode("");
        }
        showToast(context, tip);
    }

    public final void showToast(Context context, String tip) {
        Toast toast = Toast.makeText(context, tip, Toast.LENGTH_LONG);
        // Centered with no offset and shown for the long duration.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
