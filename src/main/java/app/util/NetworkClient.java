/*
 * Sends encrypted HTTP POST and GET requests and returns the decrypted response text. Each URL is
 * first cut by splitUrl at a path separator: the part before it, plus an MD5 of the rest and the
 * package name, becomes the address contacted, while the rest travels inside an encrypted JSON
 * header built by buildRequestBody together with device and app identifiers. httpPost and httpGet
 * add headers from static constants and per-instance settings, read a plain or gzip body, and on
 * an exception call themselves once more with shouldRetry false, either on a fallback host or on a
 * URL rewritten by replaceWithRules. The signature field is overwritten by every request, so
 * requests on one instance share the referer, extra header and timeouts set on it.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import app.strings.StringDecoder;

import app.crypto.AesUtil;

import app.analytics.Analytics;

import app.core.AppCore;

import app.lang.LangResolver;

import app.request.BaseRequestTask;


import app.model.NetworkSettings;

import org.json.JSONObject;

public class NetworkClient {
    /**
     * Each constant is decoded once, when the class loads; hostMarker and fallbackHost form the
     * search and replacement pair used to build the retry URL.
     */
    public static final String hostMarker = StringDecoder.decode("");
    public static final String fallbackHost = StringDecoder.decode("");
    /**
     * Matched against the exception's toString text to decide whether an IOException qualifies for
     * the fallback-host retry.
     */
    public static final String retryMarker = StringDecoder.decode("");
    public static final String contentTypeHeader = StringDecoder.decode("");
    public static final String authHeader = StringDecoder.decode("");
    public static final String sdkVersion = StringDecoder.decode("");
    public static final String apiKeyHeader = StringDecoder.decode("");
    /**
     * Assigned in the static block below rather than inline.
     */
    public static final String apiKey;
    public static final String charset;
    public static final String versionHeader;
    public static final String userAgentHeader;
    public static final String signatureHeader;
    public static final String gzipEncoding;
    public static final String tokenHeader;
    public static final String token;
    public static final String dataHeader;
    public static final String pathSeparator;
    public static final String separator;
    public static final String suffix;
    public static final String signHeader;
    public static String className;
    /**
     * Held in milliseconds; setTimeouts takes seconds, so 30 becomes 30000.
     */
    public int readTimeout = 60000; // 60 seconds for response
    public int connectTimeout = 60000; // 60 seconds for connection
    /**
     * The value -1 means the matching request header is left out; httpPost checks this field and
     * buildVersion, and httpGet checks neither.
     */
    public int protocolVersion = -1;
    public int buildVersion = -1;
    public String referer;
    /**
     * When null or empty no header is sent, but the value still goes into the signature hash
     * through string concatenation.
     */
    public String extraHeader = null;
    public String signature = null;

    static {
        StringDecoder.decode("");
        apiKey = StringDecoder.decode("");
        charset = StringDecoder.decode("");
        versionHeader = StringDecoder.decode("");
        userAgentHeader = StringDecoder.decode("");
        signatureHeader = StringDecoder.decode("");
        StringDecoder.decode("");
        gzipEncoding = StringDecoder.decode("");
        tokenHeader = StringDecoder.decode("");
        token = StringDecoder.decode("");
        dataHeader = StringDecoder.decode("");
        pathSeparator = StringDecoder.decode("");
        separator = StringDecoder.decode("");
        suffix = StringDecoder.decode("");
        StringDecoder.decode("");
        signHeader = StringDecoder.decode("");
        // Used as the tag for every log call in this class.
        className = NetworkClient.class.getName();
    }

    /**
     * Picks one regex rewrite by priority: the login config rule if isConfigured holds, else the
     * pattern and replacement from settings options, else criteria2 and replacement2 when
     * LangResolver reports the app valid, else criteria and replacement. Since replaceAll treats
     * both arguments as regex syntax, a "$1" in a replacement inserts the first captured group,
     * and a malformed pattern throws.
     */
    public static String replaceWithRules(String url, NetworkSettings settings, String criteria, String replacement, String criteria2, String replacement2) {

        if (isConfigured()) {
            return applyRegexRules(url);
        } else if (settings != null && settings.getOptions() != null) {
            return url.replaceAll(settings.getOptions().getPattern(), settings.getOptions().getReplacement());
        } else if (LangResolver.isAppValid()) {
            return url.replaceAll(criteria2, replacement2);
        } else {
            return url.replaceAll(criteria, replacement);
        }
    }

    /**
     * Precondition: isConfigured must be true, because the config and its rule are dereferenced
     * without null checks.
     */
    public static String applyRegexRules(String url) {
        return url.replaceAll(AppCore.getInstance().getLoginConfig().getRule().getPattern(), AppCore.getInstance().getLoginConfig().getRule().getReplacement());
    }

    /**
     * Returns a RequestData whose fields all stay null for a null or empty url. If the separator
     * is missing, indexOf gives -1, substring throws, and the catch sets fullUrl and query to the
     * whole url while baseUrl stays null.
     */
    public final RequestData splitUrl(String url) {
        RequestData  result = new RequestData();
        try {
            if (!TextUtils.isEmpty(url)) {
                int index = url.indexOf(pathSeparator);
                String baseUrl = url.substring(0, index);
                // The query keeps the separator as its first character; for a separator first
                // found at index 12, baseUrl is characters 0 to 11 and query starts at 12.
                String query = url.substring(index);

                result.baseUrl = baseUrl;
                result.query = query;
                // The query itself never appears in the contacted address, only its MD5 mixed with
                // the package name; the query is carried in the data header instead.
                result.fullUrl = result.baseUrl + separator + HashUtils.md5(result.query + AppCore.getInstance().getContext().getPackageName()) + suffix;
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(className, StringDecoder.decode("") + e.toString());
            result.fullUrl = url;
            result.query = url;
        }
        return result;
    }

    /**
     * Builds a JSON object of the package name, version code, the constant 2, a unique device id,
     * the AppsFlyer UID, the SDK version, the query, the constant 6 and the locale, then encrypts
     * it with BaseRequestTask.apiHost as the second argument. If only encryption fails the plain
     * JSON is returned; if building the JSON fails the result is an empty string.
     */
    public final String buildRequestBody(RequestData requestData) {
        String result = "";
        try {
            Context context = AppCore.getInstance().getContext();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), context.getPackageName());
            json.put(StringDecoder.decode(""), DeviceUtils.getVersionCode(AppCore.getInstance().getContext()));
            json.put(StringDecoder.decode(""), 2);
            json.put(StringDecoder.decode(""), DeviceUtils.getUniqueId(context));
            json.put(StringDecoder.decode(""), AppsFlyerLib.getInstance().getAppsFlyerUID(context));
            json.put(StringDecoder.decode(""), DeviceUtils.getSdkVersion());
            json.put(StringDecoder.decode(""), requestData.query);
            json.put(StringDecoder.decode(""), 6);
            json.put(StringDecoder.decode(""), DeviceUtils.getLocaleString(context));

            result = json.toString();

            try {
                result = AesUtil.encrypt(result, BaseRequestTask.apiHost);
            } catch (Throwable e) {
                Logger.logInfoWithSeparator(className, StringDecoder.decode("") + e.toString());
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(className, StringDecoder.decode("") + e.toString());
        }
        return result;
    }

    /**
     * Converts seconds to milliseconds; zero or negative arguments leave the current value
     * untouched, so setTimeouts(0, 10) changes only connectTimeout, to 10000.
     */
    public void setTimeouts(int _readTimeout, int _connectTimeout) {
        if (_readTimeout > 0) {
            this.readTimeout = _readTimeout * 1000;
        }
        if (_connectTimeout > 0) {
            this.connectTimeout = _connectTimeout * 1000;
        }
    }

    /**
     * The checks run left to right and stop at the first false one, so the config and rule are
     * known non-null before their pattern and replacement are read; both strings must be
     * non-empty.
     */
    public static boolean isConfigured() {
        return AppCore.getInstance().getLoginConfig() != null && AppCore.getInstance().getLoginConfig().getRule() != null && !TextUtils.isEmpty(AppCore.getInstance().getLoginConfig().getRule().getPattern()) && !TextUtils.isEmpty(AppCore.getInstance().getLoginConfig().getRule().getReplacement());
    }

    /**
     * Any exception from the rewrite chain, such as a bad regex or a null piece of config, is
     * logged and the url is returned unchanged.
     */
    public final String rewriteUrl(String url) {
        try {
            return replaceWithRules(url, AppCore.getInstance().getNetworkSettings(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(className, StringDecoder.decode("") + e.toString());
        }
        return url;
    }

    /**
     * Enables the one-time retry and passes no callback, so neither onSuccess nor onFailure is
     * called.
     */
    public String postWithRetry(String originalUrl, String body, String label) {
        return httpPost(originalUrl, body, label, true, null);
    }

    /**
     * Returns null for a null URL without opening a connection; otherwise returns the decrypted
     * response, the result of a retry, or an empty string. With shouldRetry false this call makes
     * no nested request and reports failure through the callback.
     */
    public String httpPost(String originalUrl, String body, String label, boolean shouldRetry, ResponseCallback responseCallback) {
        HttpURLConnection connection = null;
        String responseText = "";
        PrintWriter writer = null;
        BufferedReader bufferedReader = null;

        if (originalUrl == null) {
            Logger.logInfoWithSeparator(className, StringDecoder.decode(""));
            return null;
        }

        RequestData requestData = splitUrl(originalUrl);
        String targetUrl = requestData.fullUrl;
        boolean shouldTryNext = false;
        boolean succeeded = false;

        try {
            URL urlConnection = new URL(targetUrl);
            connection = (HttpURLConnection) urlConnection.openConnection();
            connection.setRequestMethod(StringDecoder.decode(""));
            connection.setRequestProperty(contentTypeHeader, StringDecoder.decode(""));
            connection.setRequestProperty(authHeader, sdkVersion);
            connection.setRequestProperty(apiKeyHeader, apiKey);
            connection.setRequestProperty(versionHeader, charset);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // Fixed 60 second defaults, replaced below by the instance fields whenever they are
            // positive.
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);

            if (this.readTimeout > 0) {
                connection.setReadTimeout(this.readTimeout);
            }
            if (this.connectTimeout > 0) {
                connection.setConnectTimeout(this.connectTimeout);
            }

            if (!TextUtils.isEmpty(this.referer)) {
                connection.setRequestProperty(StringDecoder.decode(""), this.referer);
                Logger.logInfoPair(className, StringDecoder.decode("") + this.referer);
            }

            if (this.protocolVersion != -1) {
                connection.setRequestProperty(StringDecoder.decode(""), String.valueOf(this.protocolVersion));
            }

            if (this.buildVersion != -1) {
                connection.setRequestProperty(StringDecoder.decode(""), String.valueOf(this.buildVersion));
            }

            // Carries the encrypted JSON from buildRequestBody, which holds the query removed from
            // the address.
            connection.setRequestProperty(dataHeader, buildRequestBody(requestData));
            connection.setRequestProperty(tokenHeader, token);

            // The current time in milliseconds is encrypted, so this header differs on every call.
            connection.setRequestProperty(signHeader, AesUtil.encrypt(String.valueOf(System.currentTimeMillis()), BaseRequestTask.apiHost));

            // Recomputed on every request from the host value and extraHeader; a null extraHeader
            // is hashed as the text "null".
            this.signature = HashUtils.md5(BaseRequestTask.apiHost + this.extraHeader);

            if (!TextUtils.isEmpty(this.extraHeader)) {
                connection.setRequestProperty(StringDecoder.decode(""), this.extraHeader);
            }

            if (!TextUtils.isEmpty(this.signature)) {
                connection.setRequestProperty(signatureHeader, this.signature);
            }

            // Encrypt the request body; a blank result is not sent
            String encrypted = AesUtil.encrypt(body, BaseRequestTask.apiHost);

            // A null or blank encryption result means nothing is written to the output stream.
            if (encrypted != null && !encrypted.trim().equals("")) {
                writer = new PrintWriter(connection.getOutputStream());
                writer.print(encrypted);
                writer.flush();
            }

            String contentEncoding = connection.getContentEncoding();
            // Gzip is chosen when the Content-Encoding header contains the gzip marker; only that
            // branch decodes with the named charset, the other uses the platform default. readLine
            // drops line breaks, so lines are joined with nothing between them.
            if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains(gzipEncoding)) {
                GZIPInputStream gzipInputStream = new GZIPInputStream(connection.getInputStream());
                bufferedReader = new BufferedReader(new InputStreamReader(gzipInputStream, charset));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    responseText += line;
                }
                gzipInputStream.close();
            } else {
                InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream());
                bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    responseText += line;
                }
                inputStreamReader.close();
            }
            // Set only after the whole body has been read, so a failure while reading leaves it
            // false.
            succeeded = true;

        } catch (Exception e) {
            Logger.logInfoMessage(StringDecoder.decode("") + e.toString());

            // Timeout and unknown-host failures are also reported as an analytics event, whatever
            // the retry decision below.
            if (e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
            }

            // SSL or matching I/O failures retry once on the fallback host, other failures once on the rewritten URL;
            // the retry tells the callback how the request ended
            if ((e instanceof SSLException || (e instanceof IOException && e.toString().contains(retryMarker))) && shouldRetry) {
                shouldTryNext = true;
                String nextUrl = targetUrl;

                // When the original URL lacks the host marker, the retry goes to the target
                // address built above instead.
                if (originalUrl.contains(hostMarker)) {
                    nextUrl = originalUrl.replaceAll(hostMarker, fallbackHost);
                }

                Logger.logInfoMessage(StringDecoder.decode(""));
                responseText = httpPost(nextUrl, body, label, false, responseCallback);
            }

            // Runs only when the fallback branch did not; nested calls always pass false, so at
            // most one extra request is made. For example, an SSLException with shouldRetry true
            // makes one nested call, and if that also fails it does not recurse and calls
            // onFailure itself.
            if (!shouldTryNext && shouldRetry) {
                responseText = httpPost(rewriteUrl(originalUrl), body, label, false, responseCallback);
            }

            // Only the non-retrying call reports failure, so one failed request with a retry
            // produces one onFailure, from the nested call.
            if (responseCallback != null && !shouldRetry) {
                responseCallback.onFailure();
            }
        } finally {
            try {
                // Everything in this block is best effort: any exception here is logged and
                // swallowed, and the writer and reader are closed only if they were opened.
                connection.getResponseCode();
                connection.getHeaderFields();
                if (writer != null) {
                    writer.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                connection.disconnect();
            } catch (Exception e) {
                Logger.logInfoMessage(StringDecoder.decode("") + e.toString());
            }
        }

        // Reported only when this call read the body itself; success of a nested retry is reported
        // by that nested call.
        if (succeeded && responseCallback != null) {
            responseCallback.onSuccess();
        }

        // If decryption throws, the text is returned as received.
        try {
            responseText = AesUtil.decrypt(responseText, BaseRequestTask.apiHost);
        } catch (Throwable e) {
            Logger.logInfoWithSeparator(className, StringDecoder.decode("") + e.toString());
        }

        return responseText;
    }

    /**
     * Like httpPost, but sends no body, adds a User-Agent header, and lets the caller choose
     * whether redirects are followed. A status other than 200 returns null without decryption.
     */
    public String httpGet(String originalUrl, boolean followRedirects, boolean shouldRetry) {
        HttpURLConnection urlConnection = null;
        String responseText = "";
        InputStream inputStream = null;
        String result = null;
        boolean shouldTryNext = false;

        RequestData requestData = splitUrl(originalUrl);
        String targetUrl = requestData.fullUrl;

        try {
            URL url = new URL(targetUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod(StringDecoder.decode(""));
            urlConnection.setUseCaches(false);
            urlConnection.setReadTimeout(60000);
            urlConnection.setConnectTimeout(60000);
            urlConnection.setRequestProperty(userAgentHeader, getUserAgent());
            urlConnection.setInstanceFollowRedirects(followRedirects);

            if (!TextUtils.isEmpty(this.referer)) {
                urlConnection.setRequestProperty(StringDecoder.decode(""), this.referer);
                Logger.logInfoPair(className, StringDecoder.decode("") + this.referer);
            }

            urlConnection.setRequestProperty(dataHeader, buildRequestBody(requestData));
            urlConnection.setRequestProperty(tokenHeader, token);

            urlConnection.setRequestProperty(signHeader, AesUtil.encrypt(String.valueOf(System.currentTimeMillis()), BaseRequestTask.apiHost));

            this.signature = HashUtils.md5(BaseRequestTask.apiHost + this.extraHeader);

            if (!TextUtils.isEmpty(this.signature)) {
                urlConnection.setRequestProperty(signatureHeader, this.signature);
            }

            if (!TextUtils.isEmpty(this.extraHeader)) {
                urlConnection.setRequestProperty(StringDecoder.decode(""), this.extraHeader);
            }

            // HttpURLConnection throws here for error statuses such as 404, which sends those to
            // the catch block; a 3xx reply with redirects turned off reaches the status check
            // below instead.
            inputStream = urlConnection.getInputStream();

            if (urlConnection.getResponseCode() == 200) {
                String contentEncoding = urlConnection.getContentEncoding();
                if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains(gzipEncoding)) {
                    GZIPInputStream gzipInputStream = new GZIPInputStream(urlConnection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gzipInputStream, charset));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        responseText += line;
                    }
                    bufferedReader.close();
                    gzipInputStream.close();
                } else {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        responseText += line;
                    }
                    bufferedReader.close();
                    inputStreamReader.close();
                }
            } else {
                // Returning here still runs the finally block, which closes the stream and
                // disconnects.
                return null;
            }
        } catch (Exception e) {
            Logger.logInfo(StringDecoder.decode("") + e.toString());

            if (e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
            }

            // SSL or matching I/O failures retry once on the fallback host, other failures once on the rewritten URL
            if ((e instanceof SSLException || (e instanceof IOException && e.toString().contains(retryMarker))) && shouldRetry) {
                shouldTryNext = true;
                String nextUrl = targetUrl;
                if (originalUrl.contains(hostMarker)) {
                    nextUrl = originalUrl.replaceAll(hostMarker, fallbackHost);
                }
                // The fallback result is kept in result and copied to responseText in the else
                // branch below.
                result = httpGet(nextUrl, followRedirects, false);
            }

            // With shouldRetry false neither retry runs, so responseText becomes result, which is
            // still null.
            if (!shouldTryNext && shouldRetry) {
                responseText = httpGet(rewriteUrl(originalUrl), followRedirects, false);
            } else {
                responseText = result;
            }
        } finally {
            try {
                urlConnection.getResponseCode();
                urlConnection.getHeaderFields();
                if (inputStream != null) {
                    inputStream.close();
                }
                urlConnection.disconnect();
            } catch (Exception e) {
                Logger.logInfoMessage(StringDecoder.decode("") + e.toString());
            }
        }

        try {
            responseText = AesUtil.decrypt(responseText, BaseRequestTask.apiHost);
        } catch (Throwable e) {
            Logger.logInfoWithSeparator(className, StringDecoder.decode("") + e.toString());
        }
        return responseText;
    }

    /**
     * Reads a JVM system property; System.getProperty returns null when the property is unset.
     */
    public static String getUserAgent() {
        return System.getProperty(StringDecoder.decode(""));
    }

    /**
     * Returns this so the setters can be chained before a request.
     */
    public NetworkClient setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    public NetworkClient setExtraHeader(String extraHeader) {
        this.extraHeader = extraHeader;
        return this;
    }

    /**
     * Holds the output of splitUrl; httpPost and httpGet connect to fullUrl, and buildRequestBody
     * sends query.
     */
    public static class RequestData {
        public String query;
        public String baseUrl;
        public String fullUrl;
    }

    /**
     * onSuccess follows a fully read response in a given call; onFailure comes only from a call
     * made with shouldRetry false.
     */
    public interface ResponseCallback {
        void onFailure();

        void onSuccess();
    }
}
