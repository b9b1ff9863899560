/*
 * Sends form POSTs, GETs and file downloads with OkHttp and reports each result to an
 * OnHttpConnectListener through one shared Android Handler. HttpPost, HttpGet, HttpDownload and
 * HttpDownLoadGet each build their own OkHttpClient and enqueue the call. For success, HTTP error
 * and exception alike they post a Message whose what is the caller's type and whose Bundle holds
 * "http_flag", "http_message" and, except for enqueue failures, "http_url"; mHandler passes it to
 * the listener's onPostGet. Handled responses copy their first Set-Cookie pair into the static
 * sessionId, which every later request sends back. HttpDownLoadProgress also shares the static
 * isDownLoadFlag, which gates its progress messages and reports only its first final outcome.
 */
package com.dalrevex.cash.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;

import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.network.download.OkHttpUtil;
import com.dalrevex.cash.network.download.ProgressListener;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class HttpConnectUtil {

    /**
     * Gate for HttpDownLoadProgress only. It is set true when a progress download starts and
     * cleared by the first final event, after which that download's callbacks post nothing. It is
     * one static field, so starting a second progress download sets it true again for any download
     * still running.
     */
    static boolean isDownLoadFlag = true;
    /**
     * These are fixed labels stored under "http_flag", not the server's status. A 500 or 403
     * response is still reported as HTTP_FLAG_ERROR (405), and a transport failure as
     * HTTP_FLAG_EXCEPTION (404).
     */
    public static final int HTTP_FLAG_ERROR = 405;// 请求失败
    public static final int HTTP_FLAG_EXCEPTION = 404; // 请求异常
    public static final int HTTP_FLAG_SUCCESS = 200; // 访问成功
    public static final int HTTP_FLAG_DOWNLOAD = 201; // 文件下载

    /**
     * Cookie pair such as "SID=x" taken from the most recent handled Set-Cookie header. It starts
     * empty, so requests made before any such response send an empty cookie header. Callbacks on
     * OkHttp worker threads overwrite it, and the last response to arrive wins.
     */
    private static String sessionId = "";


    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first initializes this class. OkHttp runs its callbacks on its own worker threads, and
     * posting through this handler moves delivery to that Looper's thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            OnHttpConnectListener mHttpListener = (OnHttpConnectListener) msg.obj;
            if (mHttpListener != null) {
                // The listener was only carried in obj to reach this point. Clearing obj means
                // onPostGet sees null there and must tell requests apart by msg.what, which holds
                // the caller's type.
                msg.obj = null;
                Bundle params = msg.getData();
                LogUtil.log(params.toString());
                // Listener receives the Bundle keys set by the senders: "http_flag" always, plus
                // "http_message", "http_url" or the progress keys depending on the path.
                mHttpListener.onPostGet(msg);
            }
        }
    };

    public static class MyTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

    }

    /**
     * Posts parameter as a form body to url and reports asynchronously through mListener with
     * msg.what set to type. parameter must be non-null, because it is iterated before any try
     * block. An empty map posts an empty form. The method returns once the call is enqueued.
     */
    public static void HttpPost(final Map<String, String> parameter, final String url, final OnHttpConnectListener mListener, final int type) {
        CertificatePinner certificatePinner = new CertificatePinner.Builder().build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            // OkHttp's protocols() rejects lists without HTTP_1_1 by throwing. The catch then
            // leaves the builder's default protocols in place.
            List<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);
            protocols.add(Protocol.HTTP_2);
            builder.protocols(protocols);
        } catch (Exception ex) {

        }
        // A POST may wait up to 180 seconds for each read or write, three times the 60 seconds
        // HttpGet allows.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(180, TimeUnit.SECONDS);
        builder.writeTimeout(180, TimeUnit.SECONDS);
        builder.certificatePinner(certificatePinner);

        // A fresh builder means each call gets its own client, with its own connection pool and
        // dispatcher. No connections are reused between calls made through this class.
        OkHttpClient client = builder.build();
        // no-cache plus no-store means OkHttp neither serves this request from a cache nor stores
        // its response.
        CacheControl noCache = new CacheControl.Builder().noCache().noStore().build();
        // Names and values go to addEncoded, so OkHttp does not percent-encode them. Callers must
        // pass them already encoded; a raw "a b" or "x&y" is sent as is.
        FormBody.Builder formbuilder = new FormBody.Builder(Charset.defaultCharset());
        for (Map.Entry<String, String> entry : parameter.entrySet()) {
            formbuilder.addEncoded(entry.getKey(), entry.getValue());
        }
        FormBody formBody = formbuilder.build();
        try {
            // removeHeader("User-Agent") runs before anything is added, so only the escaped value
            // from getUserAgent is sent. The cookie header carries sessionId, which may still be
            // empty.
            Request request = new Request.Builder().url(url).post(formBody)
                    .cacheControl(noCache).removeHeader("User-Agent")
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("cookie", sessionId)
                    .addHeader("Connection", "Upgrade, HTTP2-Settings")
                    .addHeader("Upgrade", "h2c").build();

            // enqueue returns at once. Exactly one of onFailure or onResponse then runs on an
            // OkHttp thread, and each hands its result to mHandler instead of calling the listener
            // directly.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException arg1) {
                    // The failure bundle sets "http_flag" and "http_message" but no "http_url",
                    // unlike the other paths.
                    Message message = new Message();
                    message.what = type;
                    message.obj = mListener;
                    Bundle params = new Bundle();
                    LogUtil.log("exception=" + arg1.getMessage());
                    params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
                    // Maps the exception text to one of two user-facing strings. Connection-style
                    // phrases are tested before timeout phrases, so a text holding both "reset"
                    // and "timed out" yields "Failed to connect". For example, "connect timed out"
                    // matches none of the first group and becomes "Time_out".
                    if (arg1 == null || StringUtil.isEmpty(arg1.getMessage())) {
                        params.putString("http_message", "Failed to connect");
                    } else if (arg1.getMessage().contains(
                            "No address associated with hostname")
                            || arg1.getMessage().contains(
                            "Software caused connection abort")
                            || arg1.getMessage().contains(
                            "failed to connect")
                            || arg1.getMessage().contains(
                            "reset")) {
                        params.putString("http_message", "Failed to connect");
                    } else if (arg1.getMessage().contains("time out")
                            || arg1.getMessage().contains("timed out")
                            || arg1.getMessage().contains("timedout")
                            || arg1.getMessage().contains("timeout")) {
                        // Only this branch yields "Time_out". Every other case, including an empty
                        // or null message, falls through to "Failed to connect".
                        params.putString("http_message", "Time_out");
                    } else {
                        params.putString("http_message", "Failed to connect");
                    }
                    message.setData(params);
                    mHandler.sendMessage(message);
                }

                @Override
                public void onResponse(Call arg0, Response result)
                        throws IOException {
                    // Only the first Set-Cookie header is kept; any others in the same response
                    // are ignored.
                    List<String> cookieArray = result.headers().values("Set-Cookie");
                    if (cookieArray != null && cookieArray.size() > 0) {
                        String sessionIdStr = cookieArray.get(0);
                        int end = sessionIdStr.indexOf(";");
                        // Keeps the text before the first ';', dropping attributes. For example,
                        // "SID=abc; Path=/; HttpOnly" becomes "SID=abc", and a header with no ';'
                        // is kept whole.
                        sessionId = end >= 0 ? sessionIdStr.substring(0, end) : sessionIdStr;
                    }
                    LogUtil.log("code=" + result.code());
                    // isSuccessful is true only for status codes 200 to 299. Redirects that OkHttp
                    // did not follow, and all 4xx/5xx responses, take the else branch.
                    if (result.isSuccessful()) {
                        Message message = new Message();
                        message.what = type;
                        message.obj = mListener;
                        Bundle params = new Bundle();
                        params.putInt("http_flag", HTTP_FLAG_SUCCESS);
                        // string() reads the whole body into memory and closes it. On the success
                        // path the body therefore becomes the listener's "http_message" text.
                        params.putString("http_message", result.body().string());
                        params.putString("http_url", url);
                        message.setData(params);
                        mHandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = type;
                        message.obj = mListener;
                        Bundle params = new Bundle();
                        // Closing the unread response frees its connection. The status code is not
                        // passed on: the listener only sees HTTP_FLAG_ERROR and a fixed message.
                        result.close();
                        params.putInt("http_flag", HTTP_FLAG_ERROR);
                        params.putString("http_message", "Failed to connect");
                        params.putString("http_url", url);
                        message.setData(params);
                        mHandler.sendMessage(message);
                    }
                }
            });
        } catch (Exception ex) {
            // Catches errors raised while building or enqueuing the request, for example a
            // malformed or non-HTTP url rejected by Request.Builder.url. They are reported the
            // same way as an async failure, but here the message is sent on the caller's own
            // thread.
            Message message = new Message();
            message.what = type;
            message.obj = mListener;
            Bundle params = new Bundle();
            params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
            params.putString("http_message", "Failed to connect");
            params.putString("http_url", url);
            message.setData(params);
            mHandler.sendMessage(message);
        }

    }

    /**
     * GET counterpart of HttpPost, with the same message contract. It sends no body and adds no
     * query parameters; build the url with getUrlWithParas first if parameters are needed.
     */
    public static void HttpGet(final String url, final OnHttpConnectListener mListener, final int type) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        CertificatePinner certificatePinner = new CertificatePinner.Builder().build();
        try {
            List<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);
            protocols.add(Protocol.HTTP_2);
            builder.protocols(protocols);
        } catch (Exception ex) {

        }
        builder.connectTimeout(30, TimeUnit.SECONDS);
        // GET reads and writes time out after 60 seconds, against 180 for HttpPost.
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.certificatePinner(certificatePinner);
        CacheControl noCache = new CacheControl.Builder().noCache().noStore().build();
        OkHttpClient client = builder.build();

        try {


            // No post() call, so Request.Builder defaults to GET. Otherwise the headers and cache
            // policy match HttpPost.
            Request request = new Request.Builder().url(url)
                    .cacheControl(noCache).removeHeader("User-Agent")
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("cookie", sessionId)
                    .addHeader("Connection", "Upgrade, HTTP2-Settings")
                    .addHeader("Upgrade", "h2c").build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call arg0, IOException arg1) {
                    Message message = new Message();
                    message.what = type;
                    message.obj = mListener;
                    Bundle params = new Bundle();
                    params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
                    // Unlike the other failure handlers, this one also matches the capitalised
                    // "Failed to connect". The resulting "http_message" is the same either way.
                    if (arg1 == null || StringUtil.isEmpty(arg1.getMessage())) {
                        params.putString("http_message", "Failed to connect");
                    } else if (arg1.getMessage().contains(
                            "No address associated with hostname")
                            || arg1.getMessage().contains(
                            "Software caused connection abort")
                            || arg1.getMessage().contains(
                            "failed to connect")
                            || arg1.getMessage().contains(
                            "Failed to connect")
                            || arg1.getMessage().contains(
                            "reset")) {
                        params.putString("http_message", "Failed to connect");
                    } else if (arg1.getMessage().contains("time out")
                            || arg1.getMessage().contains("timed out")
                            || arg1.getMessage().contains("timeout")
                            || arg1.getMessage().contains("timedout")) {
                        params.putString("http_message", "Time_out");
                    } else {
                        params.putString("http_message", "Failed to connect");
                    }
                    message.setData(params);
                    mHandler.sendMessage(message);
                }

                @Override
                public void onResponse(Call arg0, Response result) throws IOException {
                    // Shares the session cookie with every other request method, so a GET response
                    // can replace a cookie set by a POST.
                    List<String> cookieArray = result.headers().values("Set-Cookie");
                    if (cookieArray != null && cookieArray.size() > 0) {
                        String sessionIdStr = cookieArray.get(0);
                        int end = sessionIdStr.indexOf(";");
                        sessionId = end >= 0 ? sessionIdStr.substring(0, end) : sessionIdStr;
                    }
                    LogUtil.log("code=" + result.code());
                    if (result.isSuccessful()) {
                        Message message = new Message();
                        message.what = type;
                        message.obj = mListener;
                        Bundle params = new Bundle();
                        params.putInt("http_flag", HTTP_FLAG_SUCCESS);
                        // The body is read fully as text, so this suits small responses; large
                        // files should use the download methods, which stream to disk.
                        params.putString("http_message", result.body().string());
                        params.putString("http_url", url);
                        message.setData(params);
                        mHandler.sendMessage(message);
                    } else {

                        Message message = new Message();
                        message.what = type;
                        message.obj = mListener;
                        Bundle params = new Bundle();
                        // Releases the connection of a non-2xx response without reading it.
                        result.close();
                        params.putInt("http_flag", HTTP_FLAG_ERROR);
                        params.putString("http_message", "Failed to connect");
                        params.putString("http_url", url);
                        message.setData(params);
                        mHandler.sendMessage(message);
                    }
                }
            });

        } catch (Exception ex) {
            // Same as HttpPost's catch: a synchronous failure to build or enqueue becomes
            // HTTP_FLAG_EXCEPTION with "http_url" set.
            Message message = new Message();
            message.what = type;
            message.obj = mListener;
            Bundle params = new Bundle();
            params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
            params.putString("http_message", "Failed to connect");
            params.putString("http_url", url);
            message.setData(params);
            mHandler.sendMessage(message);
        }
    }

    /**
     * Builds the header value for User-Agent. It prefers the WebView default agent and escapes
     * every character OkHttp's header check would reject.
     */
    private static String getUserAgent() {
        String userAgent = "";
        try {
            // MyApplication.getInstance() must already hold an application instance. Any exception
            // here, including WebView trouble, switches to the JVM property.
            userAgent = WebSettings.getDefaultUserAgent(MyApplication.getInstance().getApplicationContext());
        } catch (Exception e) {
            // The "http.agent" system property is the fallback; its value is escaped by the same
            // loop.
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            // Characters 0x00 to 0x1F and 0x7F upward are rewritten. OkHttp throws on such
            // characters in header values, which would otherwise fail the request while it is
            // being built.
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * Separators used by getUrlWithParas and joinParas.
     */
    private static final String PATHS_SEPARATOR = "/";
    private static final String URL_AND_PARA_SEPARATOR = "?";
    private static final String EQUAL_SIGN = "=";
    private static final String PARAMETERS_SEPARATOR = "&";

    /**
     * 根据 baseUrl 和 参数集合 拼接成参数化后的 url
     *
     * @param baseUrl baseUrl
     * @param paras   参数集合
     * @return 返回拼接参数后的 url
     */
    public static String getUrlWithParas(String baseUrl, Map<String, String> paras) {
        StringBuilder sb = new StringBuilder(StringUtil.isEmpty(baseUrl) ? "" : baseUrl);
        String paraStr = joinParas(paras);
        // joinParas returns null for a null or empty map. In that case the base is returned
        // unchanged, with no trailing '?'.
        if (!StringUtil.isEmpty(paraStr)) {
            sb.append(URL_AND_PARA_SEPARATOR).append(paraStr);
        }
        return sb.toString();
    }

    /**
     * 拼接参数，key 和 value 按原样拼接，不做 encode
     *
     * @param paras 参数集合
     * @return 拼接好所有参数的字符串，参数集合为空时返回 null
     */
    public static String joinParas(Map<String, String> paras) {
        // Null or empty input returns null rather than "", and callers must handle that.
        if (paras == null || paras.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Iterator<Map.Entry<String, String>> it = paras.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            // Keys and values are appended raw through StringBuilder. A null value gives "k=null",
            // and order follows the map's iteration order. For example, a LinkedHashMap {a=1, b=x
            // y} yields "a=1&b=x y" unencoded.
            sb.append(entry.getKey()).append(EQUAL_SIGN).append(entry.getValue());
            // Adds '&' only when another entry follows, so there is no trailing separator.
            if (it.hasNext()) {
                sb.append(PARAMETERS_SEPARATOR);
            }
        }
        return sb.toString();
    }
    //HttpPostDownLoad

    public static void HttpDownload(final String url, final String downFilePath, final OnHttpConnectListener mListener, final int type) {
        // Downloads url into downFilePath by sending a POST with an empty form body. It reports
        // through mListener like HttpPost, and returns once the call is enqueued.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            List<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);
            protocols.add(Protocol.HTTP_2);
            builder.protocols(protocols);
        } catch (Exception ex) {

        }
        builder.connectTimeout(30, TimeUnit.SECONDS);
        // Read and write timeouts of 60 minutes apply to each read or write, not to the whole
        // transfer, leaving room for slow, long file bodies. Connect still fails after 30 seconds.
        builder.readTimeout(60, TimeUnit.MINUTES);
        builder.writeTimeout(60, TimeUnit.MINUTES);


        OkHttpClient client = builder.build();
        CacheControl noCache = new CacheControl.Builder().noCache().noStore().build();
        FormBody.Builder formbuilder = new FormBody.Builder(Charset.defaultCharset());
        // An empty form means the POST carries no fields; only the url, headers and cookie
        // identify the file.
        FormBody formBody = formbuilder.build();
        try {


            Request request = new Request.Builder().url(url).post(formBody)
                    .cacheControl(noCache).removeHeader("User-Agent")
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("cookie", sessionId)
                    .addHeader("Connection", "Upgrade, HTTP2-Settings")
                    .addHeader("Upgrade", "h2c").build();

            // Callbacks run on an OkHttp thread, so the file write below happens off the caller's
            // thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call arg0, IOException arg1) {
                    Message message = new Message();
                    message.what = type;
                    message.obj = mListener;
                    Bundle params = new Bundle();
                    params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
                    if (arg1 == null || StringUtil.isEmpty(arg1.getMessage())) {
                        params.putString("http_message", "Failed to connect");
                    } else if (arg1.getMessage().contains(
                            "No address associated with hostname")
                            || arg1.getMessage().contains(
                            "Software caused connection abort")
                            || arg1.getMessage().contains(
                            "failed to connect")
                            || arg1.getMessage().contains(
                            "reset")) {
                        params.putString("http_message", "Failed to connect");
                    } else if (arg1.getMessage().contains("time out")
                            || arg1.getMessage().contains("timed out")
                            || arg1.getMessage().contains("timedout")
                            || arg1.getMessage().contains("timeout")) {
                        params.putString("http_message", "Time_out");
                    } else {
                        params.putString("http_message", "Failed to connect");
                    }
                    message.setData(params);
                    mHandler.sendMessage(message);
                }

                @Override
                public void onResponse(Call arg0, Response result)
                        throws IOException {
                    // Download responses also refresh the shared session cookie.
                    List<String> cookieArray = result.headers().values("Set-Cookie");
                    if (cookieArray != null && cookieArray.size() > 0) {
                        String sessionIdStr = cookieArray.get(0);
                        int end = sessionIdStr.indexOf(";");
                        sessionId = end >= 0 ? sessionIdStr.substring(0, end) : sessionIdStr;
                    }
                    LogUtil.log("code=" + result.code());
                    // Only a 2xx response is written to disk; any other status leaves downFilePath
                    // untouched.
                    if (result.isSuccessful()) {
                        BufferedSink sink = null;
                        try {
                            // Okio.sink(File) opens a FileOutputStream, so an existing file is
                            // truncated and overwritten. The parent directory must already exist,
                            // or opening the file throws into the catch below.
                            sink = Okio.buffer(Okio.sink(new File(downFilePath)));
                            sink.writeAll(result.body().source());
                            sink.close();

                            Message message = new Message();
                            message.what = type;
                            message.obj = mListener;
                            Bundle params = new Bundle();
                            params.putInt("http_flag", HTTP_FLAG_SUCCESS);
                            params.putString("http_message", result.body().string());
                            params.putString("http_url", url);
                            message.setData(params);
                            mHandler.sendMessage(message);

                        } catch (Exception ex) {
                            ex.printStackTrace();

                            // Any failure while opening, writing or closing the file is reported
                            // as HTTP_FLAG_EXCEPTION with a fixed message. A partly written file
                            // may remain at downFilePath.
                            Message message = new Message();
                            message.what = type;
                            message.obj = mListener;
                            Bundle params = new Bundle();
                            params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
                            params.putString("http_message", "Failed to connect");
                            params.putString("http_url", url);
                            message.setData(params);
                            mHandler.sendMessage(message);

                        } finally {
                            // Closes the sink when the write did not get as far as the explicit
                            // close.
                            if (sink != null) {
                                sink.close();
                            }
                        }

                    } else {

                        // Non-2xx status is reported as HTTP_FLAG_ERROR with a fixed message.
                        Message message = new Message();
                        message.what = type;
                        message.obj = mListener;
                        Bundle params = new Bundle();
                        params.putInt("http_flag", HTTP_FLAG_ERROR);
                        params.putString("http_message", "Failed to connect");
                        params.putString("http_url", url);
                        message.setData(params);
                        mHandler.sendMessage(message);
                    }
                }
            });

        } catch (Exception ex) {
            // Synchronous failure to build or enqueue is reported on the caller's thread.
            Message message = new Message();
            message.what = type;
            message.obj = mListener;
            Bundle params = new Bundle();
            params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
            params.putString("http_message", "Failed to connect");
            params.putString("http_url", url);
            message.setData(params);
            mHandler.sendMessage(message);
        }

    }

    //HttpGetDownload
    public static void HttpDownLoadGet(final String url, final String downFilePath, final OnHttpConnectListener mListener, final int type) {
        // GET variant of HttpDownload with identical timeouts, file handling and reporting. The
        // request carries no body.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            List<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);
            protocols.add(Protocol.HTTP_2);
            builder.protocols(protocols);
        } catch (Exception ex) {

        }
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.MINUTES);
        builder.writeTimeout(60, TimeUnit.MINUTES);
        CacheControl noCache = new CacheControl.Builder().noCache().noStore().build();
        OkHttpClient client = builder.build();

        try {
            // GET is the default method because no post() is called.
            Request request = new Request.Builder().url(url)
                    .cacheControl(noCache).removeHeader("User-Agent")
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("cookie", sessionId)
                    .addHeader("Connection", "Upgrade, HTTP2-Settings")
                    .addHeader("Upgrade", "h2c").build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call arg0, IOException arg1) {
                    Message message = new Message();
                    message.what = type;
                    message.obj = mListener;
                    Bundle params = new Bundle();
                    params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
                    if (arg1 == null || StringUtil.isEmpty(arg1.getMessage())) {
                        params.putString("http_message", "Failed to connect");
                    } else if (arg1.getMessage().contains(
                            "No address associated with hostname")
                            || arg1.getMessage().contains(
                            "Software caused connection abort")
                            || arg1.getMessage().contains(
                            "failed to connect")
                            || arg1.getMessage().contains(
                            "reset")) {
                        params.putString("http_message", "Failed to connect");
                    } else if (arg1.getMessage().contains("time out")
                            || arg1.getMessage().contains("timed out")
                            || arg1.getMessage().contains("timedout")
                            || arg1.getMessage().contains("timeout")) {
                        params.putString("http_message", "Time_out");
                    } else {
                        params.putString("http_message", "Failed to connect");
                    }
                    message.setData(params);
                    mHandler.sendMessage(message);
                }

                @Override
                public void onResponse(Call arg0, Response result)
                        throws IOException {
                    List<String> cookieArray = result.headers().values("Set-Cookie");
                    if (cookieArray != null && cookieArray.size() > 0) {
                        String sessionIdStr = cookieArray.get(0);
                        int end = sessionIdStr.indexOf(";");
                        sessionId = end >= 0 ? sessionIdStr.substring(0, end) : sessionIdStr;
                    }
                    LogUtil.log("code=" + result.code());
                    // On a 2xx response the body streams straight to the file, as in HttpDownload.
                    if (result.isSuccessful()) {

                        BufferedSink sink = null;
                        try {

                            // The file is overwritten, and its parent directory must exist.
                            sink = Okio.buffer(Okio.sink(new File(downFilePath)));
                            sink.writeAll(result.body().source());
                            sink.close();

                            Message message = new Message();
                            message.what = type;
                            message.obj = mListener;
                            Bundle params = new Bundle();
                            params.putInt("http_flag", HTTP_FLAG_SUCCESS);
                            params.putString("http_message", result.body().string());
                            params.putString("http_url", url);
                            message.setData(params);
                            mHandler.sendMessage(message);

                        } catch (Exception ex) {
                            ex.printStackTrace();

                            // Write failures become HTTP_FLAG_EXCEPTION; the partly written file
                            // is not removed.
                            Message message = new Message();
                            message.what = type;
                            message.obj = mListener;
                            Bundle params = new Bundle();
                            params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
                            params.putString("http_message", "Failed to connect");
                            params.putString("http_url", url);
                            message.setData(params);
                            mHandler.sendMessage(message);

                        } finally {
                            if (sink != null) {
                                sink.close();
                            }
                        }

                    } else {

                        // The response is closed before the error is reported, which frees its
                        // connection.
                        Message message = new Message();
                        message.what = type;
                        message.obj = mListener;
                        Bundle params = new Bundle();
                        result.close();
                        params.putInt("http_flag", HTTP_FLAG_ERROR);
                        params.putString("http_message", "Failed to connect");
                        params.putString("http_url", url);
                        message.setData(params);
                        mHandler.sendMessage(message);
                    }
                }
            });

        } catch (Exception ex) {
            // Errors raised while building or enqueuing the request are reported synchronously.
            Message message = new Message();
            message.what = type;
            message.obj = mListener;
            Bundle params = new Bundle();
            params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
            params.putString("http_message", "Failed to connect");
            params.putString("http_url", url);
            message.setData(params);
            mHandler.sendMessage(message);
        }

    }

    /**
     * Downloads url to downFilePath through OkHttpUtil.downloadFile and forwards progress as
     * HTTP_FLAG_DOWNLOAD messages. OkHttpUtil receives downloadLength unchanged. Success, error
     * and exception are reported as in the other download methods, each at most once per run of
     * isDownLoadFlag.
     */
    public static void HttpDownLoadProgress(final String url, final String downFilePath, long downloadLength, final OnHttpConnectListener mListener, final int type) {
        try {
            // Must be reset before the call starts. A previous download may have left the flag
            // false, which would mute every callback of this one.
            isDownLoadFlag = true;
            // Supplies two callbacks: a ProgressListener for byte counts and an OkHttp Callback
            // for the final result. Both check the shared flag.
            OkHttpUtil.downloadFile(url, downloadLength, new ProgressListener() {

                @Override
                public void onProgress(long downloadLength, long contentLength, boolean done) {
                    // Progress is posted only while the flag holds; once a final event has cleared
                    // it, late progress reports are dropped.
                    if (isDownLoadFlag) {
                        int progress = 0;
                        // A content length of zero or below means the total is unknown. The code
                        // reports 100 and clears the flag, so every later progress, failure or
                        // response callback of this download is ignored.
                        if (contentLength <= 0) {
                            isDownLoadFlag = false;
                            progress = 100;
                        } else {
                            // Computes downloadLength times 100 divided by contentLength through
                            // Util's string helpers. For example, 512 of 2048 bytes gives 51200 /
                            // 2048 = 25 before getStringInt turns the result into the int
                            // progress.
                            progress = Util.getStringInt(Util.stringDivide(Util.stringMultiply(downloadLength + "", "100") + "", contentLength + "") + "");
                        }

                        Message message = new Message();
                        message.what = type;
                        message.obj = mListener;
                        Bundle params = new Bundle();
                        // Progress messages carry no "http_message" or "http_url", only the three
                        // progress keys below. They share msg.what with the final message, so the
                        // listener must switch on "http_flag".
                        params.putInt("http_flag", HTTP_FLAG_DOWNLOAD);
                        params.putInt("HTTP_DOWNLOAD_PROGRESS", progress); // 0~100(百分比)
                        params.putLong("HTTP_DOWNLOAD_PROGRESS_downloadLength", downloadLength); // 已下载的数据大小(byte)
                        params.putLong("HTTP_DOWNLOAD_PROGRESS_contentLength", contentLength); // 文件总大小(byte)
                        message.setData(params);
                        mHandler.sendMessage(message);
                    }
                }
            }, new Callback() {

                @Override
                public void onFailure(Call arg0, IOException arg1) {
                    // Clears the flag before posting, so a failure is reported once and no further
                    // progress follows it.
                    if (isDownLoadFlag) {
                        isDownLoadFlag = false;
                        Message message = new Message();
                        message.what = type;
                        message.obj = mListener;
                        Bundle params = new Bundle();
                        params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
                        if (arg1 == null || StringUtil.isEmpty(arg1.getMessage())) {
                            params.putString("http_message", "Failed to connect");
                        } else if (arg1.getMessage().contains(
                                "No address associated with hostname")
                                || arg1.getMessage().contains(
                                "Software caused connection abort")
                                || arg1.getMessage().contains(
                                "failed to connect")
                                || arg1.getMessage().contains(
                                "reset")) {
                            params.putString("http_message", "Failed to connect");
                        } else if (arg1.getMessage().contains("time out")
                                || arg1.getMessage().contains("timed out")
                                || arg1.getMessage().contains("timedout")
                                || arg1.getMessage().contains("timeout")) {
                            params.putString("http_message", "Time_out");
                        } else {
                            params.putString("http_message", "Failed to connect");
                        }
                        message.setData(params);
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onResponse(Call arg0, Response result) throws IOException {
                    // The whole response handling, including the cookie update and the file write,
                    // is skipped if the flag was already cleared.
                    if (isDownLoadFlag) {
                        List<String> cookieArray = result.headers().values("Set-Cookie");
                        if (cookieArray != null && cookieArray.size() > 0) {
                            String sessionIdStr = cookieArray.get(0);
                            int end = sessionIdStr.indexOf(";");
                            sessionId = end >= 0 ? sessionIdStr.substring(0, end) : sessionIdStr;
                        }
                        LogUtil.log("code=" + result.code());
                        if (result.isSuccessful()) {

                            BufferedSink sink = null;
                            try {

                                // Writes the body to downFilePath, overwriting any existing file.
                                // How the written bytes relate to the downloadLength passed in is
                                // decided inside OkHttpUtil.
                                sink = Okio.buffer(Okio.sink(new File(downFilePath)));
                                sink.writeAll(result.body().source());
                                sink.close();

                                // Clearing the flag before the success message stops any late
                                // progress callback from posting after completion.
                                isDownLoadFlag = false;
                                Message message = new Message();
                                message.what = type;
                                message.obj = mListener;
                                Bundle params = new Bundle();
                                params.putInt("http_flag", HTTP_FLAG_SUCCESS);
                                params.putString("http_message", result.body().string());
                                params.putString("http_url", url);
                                message.setData(params);
                                mHandler.sendMessage(message);

                            } catch (Exception ex) {
                                // Reported only if no other final event has cleared the flag yet;
                                // the exception is then printed and sent as HTTP_FLAG_EXCEPTION.
                                if (isDownLoadFlag) {
                                    isDownLoadFlag = false;
                                    ex.printStackTrace();

                                    Message message = new Message();
                                    message.what = type;
                                    message.obj = mListener;
                                    Bundle params = new Bundle();
                                    params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
                                    params.putString("http_message", "Failed to connect");
                                    params.putString("http_url", url);
                                    message.setData(params);
                                    mHandler.sendMessage(message);
                                }
                            } finally {
                                if (sink != null) {
                                    sink.close();
                                }
                            }

                        } else {
                            // Non-2xx status ends the download as HTTP_FLAG_ERROR, but only while
                            // the flag is still set.
                            if (isDownLoadFlag) {
                                isDownLoadFlag = false;
                                Message message = new Message();
                                message.what = type;
                                message.obj = mListener;
                                Bundle params = new Bundle();
                                params.putInt("http_flag", HTTP_FLAG_ERROR);
                                params.putString("http_message", "Failed to connect");
                                params.putString("http_url", url);
                                message.setData(params);
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // A failure to start the download is reported only while the flag is set. The flag was
            // set true at the top of this method, so in practice such a failure is reported.
            if (isDownLoadFlag) {
                isDownLoadFlag = false;
                Message message = new Message();
                message.what = type;
                message.obj = mListener;
                Bundle params = new Bundle();
                params.putInt("http_flag", HTTP_FLAG_EXCEPTION);
                params.putString("http_message", "Failed to connect");
                params.putString("http_url", url);
                message.setData(params);
                mHandler.sendMessage(message);
            }
        }

    }
}
