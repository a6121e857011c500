package com.nordatec.game.center.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.magic.winner.ayx.R;
import com.nordatec.game.center.MainActivity;
import com.nordatec.game.center.Screens;
import com.nordatec.game.center.activity.BrowserActivity;
import com.nordatec.game.center.activity.CmmActivity;
import com.nordatec.game.center.activity.PortraitWebActivity;
import com.nordatec.game.center.activity.TopActivity;
import com.nordatec.game.center.activity.WebActivity;
import com.nordatec.game.center.bean.HtmlFileBean;
import com.nordatec.game.center.resp.MsgRespBean;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;

import app.analytics.AppPrefs;
import app.analytics.HtmlUpdateManager;
import app.core.AppCore;
import app.download.DownloadManager;
import app.manager.AppActivityManager;
import app.model.IntBox;
import app.request.BaseRequestTask;
import app.request.JsonPostTask;
import app.util.HashUtils;
import app.util.InAppReviewHelper;
import app.util.ShadowNetworkClient;

/** Web jobs: H5 pages, the in-app browser, the URL router, server messages, review, HTML zip bundles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkClient.class, instrumentedPackages = "app.util.NetworkClient")
public class WebJobsTest {

    @Before
    public void noReply() {
        ShadowNetworkClient.reset();
    }

    static TopActivity host() {
        return Robolectric.buildActivity(TopActivity.class).setup().get();
    }

    /** A portrait game opens full-screen in a WebView with its loading overlay and back button; back asks to exit, and the dialog's confirm (500) closes it. */
    @Test
    public void h5GamePage() throws Exception {
        ActivityUtils.startGame(host(), "https://h5.example.org/game/index.html", "task", "portrait", true);
        Intent intent = Screens.nextStarted();
        assertEquals(PortraitWebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(PortraitWebActivity.class, intent).setup().get();
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
        assertNotNull(page.findViewById(R.id.game_loding_progress));
        assertEquals(View.VISIBLE, page.backButton.getVisibility());
        page.backButton.performClick();
        assertEquals(CmmActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertFalse(page.isFinishing());
        AppActivityManager.getInstance().post(new IntBox(500));
        assertTrue(page.isFinishing());
    }

    /** The in-app browser loads the page in a WebView set up by WebActMng (file access for local zips) with its close icon, which asks to exit. */
    @Test
    public void inAppBrowser() throws Exception {
        ActivityUtils.openHtmlPage(host(), "https://h5.example.org/event.html", "https://h5.example.org/event.html");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, Screens.nextStarted()).setup().get();
        assertEquals("https://h5.example.org/event.html", shadowOf(browser.webView).getLastLoadedUrl());
        assertTrue(browser.webView.getSettings().getAllowFileAccess());
        assertEquals(View.VISIBLE, browser.closeButton.getVisibility());
        browser.closeButton.performClick();
        assertEquals(CmmActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** A certificate with an invalid date asks the user; the dialog's positive button still refuses the page, on the h5 game page and in the browser. */
    @Test
    public void invalidDateCertificateIsRefused() throws Exception {
        ActivityUtils.startGame(host(), "https://h5.example.org/game/index.html", "task", "portrait", true);
        WebActivity page = Robolectric.buildActivity(PortraitWebActivity.class, Screens.nextStarted()).setup().get();
        assertEquals("cancel", answerToInvalidDate(page.webView));
        ActivityUtils.openHtmlPage(host(), "https://h5.example.org/event.html", "https://h5.example.org/event.html");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, Screens.nextStarted()).setup().get();
        assertEquals("cancel", answerToInvalidDate(browser.webView));
    }

    /** Reports an invalid-date certificate to the page's WebViewClient, takes the dialog's positive button, and returns what the handler was told. */
    private static String answerToInvalidDate(WebView web) {
        StringBuilder told = new StringBuilder();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                told.append("proceed");
            }

            @Override
            public void cancel() {
                told.append("cancel");
            }
        };
        SslCertificate certificate = new SslCertificate("h5.example.org", "Example CA", new Date(), new Date());
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, new SslError(SslError.SSL_DATE_INVALID, certificate, web.getUrl()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return told.toString();
    }

    /** With app sound off, opening the browser or the h5 game page mutes the music; closing the page (destroy) unmutes it. */
    @Test
    public void pageUnmutesMusicWhenDestroyed() throws Exception {
        ContextWrapper app = (ContextWrapper) AppCore.getInstance().getContext(); // the context the pages read sound and audio from
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        ShadowContextImpl services = Shadow.extract(app.getBaseContext()); // this context outlives the test: the name is dropped at the end
        services.setSystemService("", audio); // the hidden service name is the audio service's
        try {
            AppPrefs.setSoundOn(app, false); // under the one hidden key this turns debug mode off too
            ActivityUtils.openHtmlPage(host(), "https://h5.example.org/event.html", "https://h5.example.org/event.html");
            ActivityController<BrowserActivity> browser = Robolectric.buildActivity(BrowserActivity.class, Screens.nextStarted()).setup();
            assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
            browser.destroy();
            assertFalse("still muted after the browser", audio.isStreamMute(AudioManager.STREAM_MUSIC));
            ActivityUtils.startGame(host(), "https://h5.example.org/game/index.html", "task", "portrait", true);
            ActivityController<PortraitWebActivity> page = Robolectric.buildActivity(PortraitWebActivity.class, Screens.nextStarted()).setup();
            assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
            page.destroy();
            assertFalse("still muted after the h5 page", audio.isStreamMute(AudioManager.STREAM_MUSIC));
        } finally {
            services.removeSystemService("");
        }
    }

    /** The router opens the screens its URL markers name; with the markers hidden every marker matches, so one URL opens them all. */
    @Test
    public void urlActionRouter() throws Exception {
        TopActivity host = host();
        Screens.dropStarted();
        UrlActionHandler.handleUrl(host, "https://h5.example.org/promo?url=https://h5.example.org/p.html", null);
        List<String> opened = new ArrayList<>();
        for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
            opened.add(next.getComponent() == null ? next.getDataString()
                    : next.getComponent().getClassName().replace("com.nordatec.game.center", "") + (next.getExtras() == null ? "" : ":" + next.getExtras().get("")));
        }
        assertTrue(opened.toString(), opened.contains(".activity.TopActivity:" + ActivityUtils.TopActivityType.SETTING_BANK_ACCOUNT.value));
        assertTrue(opened.toString(), opened.contains(".activity.TopActivity:" + ActivityUtils.TopActivityType.SETTING.value));
        assertTrue(opened.toString(), opened.contains(".activity.BottomActivity:" + ActivityUtils.BottomActivityType.CASH_OUT.value));
        assertTrue(opened.toString(), opened.stream().anyMatch(s -> s.startsWith(".activity.HAddShActivity")));
        assertTrue(opened.toString(), opened.stream().anyMatch(s -> s.startsWith(".activity.WebActivity")));
        assertTrue(opened.toString(), opened.stream().anyMatch(s -> s.startsWith(".activity.BrowserActivity")));
        assertTrue(opened.toString(), opened.contains("https://h5.example.org/promo?url=https://h5.example.org/p.html"));
        assertEquals(SettingMng.SettingNavType.SETTING_NAV_SETTING.value, SettingMng.getInstance().navType);
    }

    /** A server message of the review type asks InAppReviewHelper for the review, whether the store grants it or not. */
    @Test
    @Config(shadows = ReviewAsked.class, instrumentedPackages = "app.util.InAppReviewHelper")
    public void reviewMessageAsksForTheReview() {
        assertTrue(ActivityUtils.showResult(RuntimeEnvironment.getApplication(), new MsgRespBean("{\"\":\"\"}")));
        assertEquals(1, ReviewAsked.calls);
    }

    /** Counts the review requests the app makes. */
    @Implements(InAppReviewHelper.class)
    public static class ReviewAsked {
        static int calls;

        @Implementation
        protected static void requestReview(Context context, Activity activity) {
            calls++;
        }
    }

    /** The review flow is asked for and launched (the test makes the store available); each step reports with a ReviewStepTask. */
    @Test
    public void inAppReview() throws Exception {
        TopActivity host = host();
        ShadowNetworkClient.bodies.clear();
        ReviewManagerFactory.setAvailableForTest(true);
        try {
            InAppReviewHelper.requestReview(RuntimeEnvironment.getApplication(), host);
        } finally {
            ReviewManagerFactory.setAvailableForTest(false);
        }
        Screens.waitFor(() -> ShadowNetworkClient.bodies.size() >= 2);
        assertEquals(2, ShadowNetworkClient.bodies.size());
    }

    /** The lobby starts the HTML zip update: the zip is fetched (from 127.0.0.1 here), checked, unzipped, and the page is then local. */
    @Test
    public void htmlZipDownloadAndUnzip() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html><body>game</body></html>".getBytes("UTF-8"));
            out.closeEntry();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/h5/slots.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.size());
            exchange.getResponseBody().write(zip.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            HtmlFileBean bean = new HtmlFileBean();
            bean.setAppid("slots56");
            bean.setAppverson("3");
            bean.setHtmlUrl("https://h5.example.org/slots/index.html");
            bean.setZipmd5(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip.toByteArray()))));
            bean.setZipurl("http://127.0.0.1:" + server.getAddress().getPort() + "/h5/slots.zip");
            AppCore.getInstance().getLoginData().setHtmlFiles(Collections.singletonList(bean));
            File page = new File(DownloadManager.externalDir + HashUtils.md5("slots56"), "index.html");
            page.delete();

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.setupMainView();
            Screens.waitFor(page::exists);
            assertTrue(page.exists());
            assertTrue(HtmlUpdateManager.getInstance().needsUpdate("slots56", bean.getHtmlUrl()));
        } finally {
            server.stop(0);
        }
    }
}
