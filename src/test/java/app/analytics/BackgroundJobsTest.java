package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.AppsFlyerLib;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.magic.winner.ayx.R;
import com.nordatec.game.center.MainActivity;
import com.nordatec.game.center.Screens;
import com.nordatec.game.center.activity.BrowserActivity;
import com.nordatec.game.center.activity.HAddShActivity;
import com.nordatec.game.center.bus.LoginHelper;
import com.nordatec.game.center.service.MusicServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import app.anr.AnrReportManager;
import app.lang.LangResolver;
import app.manager.AppActivityManager;
import app.model.IntBox;
import app.pool.TaskDispatcher;
import app.pool.TaskExecutor;
import app.reports.ReportUtils;
import app.request.JsonBodyTask;

/** Background and infrastructure jobs. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper by the given time, then on until the condition holds (Screens.waitFor). */
    private static boolean await(long looperMillis, BooleanSupplier condition) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(looperMillis));
        Screens.waitFor(condition);
        return condition.getAsBoolean();
    }

    /** With the start-up gate passed, MainActivity's start reaches MusicServer, which plays; a game launch stops it, and the stopped service releases its player. */
    @Test
    public void musicServiceStartsAndStops() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        LoginHelper.setPending(LoginHelper.getInstance(), false);
        main();
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(MusicServer.class.getName(), app().getPackageManager().resolveService(start, 0).serviceInfo.name);
        ServiceController<MusicServer> service = Robolectric.buildService(MusicServer.class, start).create().startCommand(0, 1);
        MusicServer music = service.get();
        assertTrue(music.mediaPlayer.isPlaying());
        AppActivityManager.getInstance().post(new IntBox(700));
        assertEquals(start, shadowOf(app()).getNextStoppedService());
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music.mediaPlayer).getState());
    }

    /** Entering cover mode logs its one event to the analytics SDK (on a background thread). */
    @Test
    public void coverEntryIsLogged() throws Exception {
        MainActivity main = main();
        Screens.waitFor(() -> main.loginBinding != null); // start-up has run and logged its own events
        Screens.idle(200);
        FirebaseAnalytics.loggedEvents.clear();
        Screens.idle(300);
        assertTrue(FirebaseAnalytics.loggedEvents.isEmpty()); // start-up logs nothing more by itself
        main.navigateToMainPage();
        for (int i = 0; i < 100 && FirebaseAnalytics.loggedEvents.isEmpty(); i++) {
            Thread.sleep(20); // the main looper stays still: no start-up timer can log meanwhile
        }
        assertEquals(1, FirebaseAnalytics.loggedEvents.size());
    }

    /** 3 s after start the cached log file is uploaded by a JsonBodyTask through NetworkClient, which fails
     * on the URL and retries once on the rewritten URL; 30 s later the file is deleted. */
    @Test
    public void cachedLogIsUploadedThenDeleted() throws Exception {
        File log = new File(Analytics.cachePath, "j67.log");
        log.getParentFile().mkdirs();
        Files.writeString(log.toPath(), "j67-log-line");
        ShadowLog.clear();
        main();
        assertTrue(await(3500, () -> ShadowLog.getLogsForTag(JsonBodyTask.TAG).stream().anyMatch(l -> l.msg.contains("j67-log-line"))));
        assertTrue(await(0, () -> failedAttemptsSinceUpload() == 2));
        assertTrue(await(31000, () -> !log.exists()));
    }

    /** The app starts the ANR watcher; a hang is stored as a report the loader reads; sending the reports (as a start
     * does) uploads at most five, and only those five reach the callback that clears them; the Facebook stand-in
     * answers with an error, as with no account, so they stay stored. */
    @Test
    @Config(shadows = {Hang.class, Answers.class}, instrumentedPackages = "app.anr.AnrReportManager")
    public void anrReportIsStoredAndKeptWhenSendingFails() throws Exception {
        // the watcher creates the file before it writes the report, so wait until the report reads whole
        Screens.waitFor(() -> ReportUtils.listAnrReportFiles().length > 0 && InstrumentData.Builder.load(ReportUtils.listAnrReportFiles()[0]).isValid());
        File report = ReportUtils.listAnrReportFiles()[0];
        for (int i = 0; i < 5; i++) {
            Files.copy(report.toPath(), new File(report.getParentFile(), "copy" + i).toPath());
        }
        AnrReportManager.sendReports();
        assertEquals(5, Answers.reports.size());
        assertNotNull(Answers.response.getError());
        assertTrue(report.exists());
    }

    /** The system finds this process not responding. */
    @Implements(ActivityManager.class)
    public static class Hang extends ShadowActivityManager {
        @Implementation
        protected List<ActivityManager.ProcessErrorStateInfo> getProcessesInErrorState() {
            ActivityManager.ProcessErrorStateInfo hang = new ActivityManager.ProcessErrorStateInfo();
            hang.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
            hang.pid = Process.myPid();
            return Collections.singletonList(hang);
        }
    }

    /** Keeps what the ANR upload's callback gets: the reports it was for and the answer. */
    @Implements(AnrReportManager.class)
    public static class Answers {
        static List<?> reports;
        static GraphResponse response;

        @Implementation
        protected static void handleResponse(List list, GraphResponse answer) {
            reports = list;
            response = answer;
            reflector(Real.class).handleResponse(list, answer);
        }

        @ForType(AnrReportManager.class)
        interface Real {
            @Static
            @Direct
            void handleResponse(List list, GraphResponse response);
        }
    }

    /** The URL failures NetworkClient logged since the upload task logged its body. */
    private static long failedAttemptsSinceUpload() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        int upload = logs.indexOf(ShadowLog.getLogsForTag(JsonBodyTask.TAG).get(0));
        return logs.subList(upload, logs.size()).stream().filter(l -> l.msg.contains("MalformedURLException")).count();
    }

    /** An install referrer from Play is stored, to be read back by the start-up gate and login beans. */
    @Test
    public void installReferrerIsStored() {
        InstallReferrerClient.setReferrerForTest("utm_source=j68");
        try {
            MainActivity main = main();
            assertEquals("utm_source=j68", AppPrefs.getUserName(main));
        } finally {
            InstallReferrerClient.setReferrerForTest(null);
        }
    }

    /** AppsFlyer conversion data reaching MainActivity's listener fires the start-up gate before its 5 s timer. */
    @Test
    public void conversionDataFiresTheGate() {
        MainActivity main = main();
        assertFalse(main.agreementShown.get());
        Map<String, Object> data = new HashMap<>();
        data.put("", "Non-organic");
        AppsFlyerLib.getInstance().sendConversionDataForTest(data);
        assertTrue(main.agreementShown.get());
    }

    /** On an emulator a finished web page is replaced by the local fallback page, and the fallback page finishing loads nothing more. */
    @Test
    @Config(shadows = CountedLoads.class)
    public void emulatorGetsTheFallbackPage() {
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(app(), BrowserActivity.class)).setup().get();
        WebView web = findWebView(browser.getWindow().getDecorView());
        web.loadUrl("file:///j71.html");
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///j71.html");
        assertEquals(LangResolver.getLang(), shadowOf(web).getLastLoadedUrl());
        int loads = CountedLoads.loads;
        shadowOf(web).getWebViewClient().onPageFinished(web, LangResolver.getLang());
        assertEquals(loads, CountedLoads.loads);
    }

    /** Counts the pages loaded into web views. */
    @Implements(WebView.class)
    public static class CountedLoads extends ShadowWebView {
        static int loads;

        @Implementation
        protected void loadUrl(String url) {
            loads++;
            super.loadUrl(url);
        }
    }

    /** A named task given no priority runs on the executor ThreadUtils' pool builds, with the thread hook (the pool's hidden name, "" here, builds none). */
    @Test
    public void namedTaskWithoutPriorityRuns() throws Exception {
        TaskDispatcher pool = new TaskDispatcher() {
            @Override
            public TaskExecutor createExecutor() {
                return TaskExecutor.createPool("named-pool", 1, 12, 60L, TimeUnit.SECONDS, false, createThreadHook());
            }
        };
        CountDownLatch ran = new CountDownLatch(1);
        TaskDispatcher.NamedTask task = new TaskDispatcher.NamedTask();
        task.name = "named-task";
        task.task = ran::countDown;
        pool.execute(task);
        assertTrue("the named task did not run", ran.await(5, TimeUnit.SECONDS));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The HTML-update receiver is registered while the splash runs and unregistered when MainActivity goes. */
    @Test
    public void htmlUpdateReceiverRegistration() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(registered());
        controller.destroy();
        assertFalse(registered());
    }

    private static boolean registered() {
        return shadowOf(app()).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == HtmlUpdateReceiver.getInstance().receiver);
    }

    /** A button click plays the click sound. */
    @Test
    public void clickPlaysTheClickSound() {
        Activity recharge = Robolectric.buildActivity(HAddShActivity.class).setup().get();
        recharge.findViewById(R.id.add_cash_back).performClick();
        ShadowSoundPool pool = Shadow.extract(SoundPlayer.getInstance().soundPool);
        assertTrue(pool.wasResourcePlayed(R.raw.click_sound));
    }
}
