/*
 * Uploads one picture to the server in two stages, taking the picture as a file path, a Drawable,
 * a byte array (with or without a faceId), a content Uri, or a byte array for the offline request.
 * Each public method first stores the caller's callback in the shared static mCallback field. It
 * then starts a local AsyncTask: the background step turns the source into a Base64 string, and
 * the post-execute step on the UI thread passes that string to HttpConnect. The reply is parsed
 * with HttpConnectResult, and every outcome becomes a Message posted to the static mHandler,
 * tagged with the caller's number under DATA_NUMBER, which hands it to the stored callback.
 */
package com.dalrevex.cash.network;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;

import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.listeners.UpdateCallback;
import com.dalrevex.cash.manger.MyApplication;
import com.dalrevex.cash.utils.ImageUtil;
import com.dalrevex.cash.utils.LanguageReadUtil;
import com.dalrevex.cash.utils.LogUtil;
import com.dalrevex.cash.utils.StringUtil;
import com.dalrevex.cash.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * 图片上传Util
 */

public class PictureUpdateUtil {
    /**
     * 上传图片请求结果回调函数
     */
    private static UpdateCallback mCallback;

    /**
     * 用于通知整体 结果（what 为 1060 表示上传成功，1058 表示失败）
     */
    static Handler mHandler = new Handler() {
        // Runs on the Looper this Handler is bound to. The no-argument Handler constructor binds
        // to the Looper of the thread that initialises this class, so that thread must have a
        // Looper when the class is first used.
        @Override
        public void handleMessage(Message msg) {
            // Every Message built in this class puts the caller's number under DATA_NUMBER, so the
            // callback can tell which upload the result belongs to. The whole Message is passed on
            // as well, so the callback can also read what (1060 or 1058) and the optional obj
            // text.
            int number = msg.getData().getInt("DATA_NUMBER");
            // mCallback holds whatever the most recent upload call stored, because every public
            // method overwrites the one static field. A result from an upload that started earlier
            // and is still running is therefore delivered to the callback registered by the later
            // call.
            mCallback.onUpdateCallback(number, msg);
        }
    };

    /**
     * 图片上传（文件路径）
     */
    public static void uploadPicture(final int number, final String filePath, final String type, String params, UpdateCallback callback) {
        // Stored before the task starts, so the handler already has a target by the time any
        // result message for this upload is handled.
        mCallback = callback;
        /**
         * 上传图片
         */
        class UpdatePictureTask extends AsyncTask<String, Integer, Bundle> {

            /**
             * Runs on a background thread. Every path through it returns a Bundle: http_flag is
             * true with the Base64 text in DATA_data, or false with an error text (possibly
             * absent) in DATA_data.
             */
            @Override
            protected Bundle doInBackground(String... params) {
                // Here params is the varargs array from execute(filePath) and shadows the outer
                // params string, so params[0] is the file path. onPostExecute, which has no such
                // parameter, sees the outer request params instead.
                File file = new File(params[0]);
                FileInputStream fis = null;
                Bundle bundle ;
                try {
                    fis = new FileInputStream(file);
                    // The size check and the buffer size below both rest on the byte count that
                    // available() reports for the freshly opened stream.
                    int length = fis.available();
                    /**
                     * 图片大小大于10M 不发送
                     */
                    if (length > 10 * 1024 * 1024) {
                        // The limit is 10 * 1024 * 1024 = 10485760 bytes. A 12 MB file (12582912
                        // bytes) exceeds it, so this failure Bundle carrying the localised
                        // too-large text is returned without reading or encoding the file. The
                        // finally block still closes the stream on this early return.
                        bundle = new Bundle();
                        bundle.putBoolean("http_flag", false);
                        bundle.putString("DATA_data", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "update_file_to_large"));
                        return bundle;
                    }
                    byte[] buffer = new byte[length];
                    fis.read(buffer);
                    fis.close();
                    // The whole file content becomes a single Base64 string, and that string is
                    // what is later handed to HttpConnect as the picture data.
                    String result = Util.base64Encode(buffer);
                    bundle = new Bundle();
                    // A true http_flag tells onPostExecute that DATA_data holds the encoded
                    // picture rather than an error text.
                    bundle.putBoolean("http_flag",true);
                    bundle.putString("DATA_data",result);
                } catch (Exception ex) {
                    // Any exception, for example a missing file or a read error, produces a
                    // failure Bundle. DATA_data is set only when the exception has a non-empty
                    // message; otherwise onPostExecute falls back to an empty string as the error
                    // text.
                    bundle = new Bundle();
                    bundle.putBoolean("http_flag",false);
                    LogUtil.log("Exception:" + ex.toString());
                    if(!StringUtil.isEmpty(ex.getMessage())){
                        bundle.putString("DATA_data",ex.getMessage());
                    }
                } finally {
                    try {
                        // Closes the stream on the early-return and exception paths. On the normal
                        // path it was already closed after reading, and closing a FileInputStream
                        // a second time has no further effect.
                        if (fis != null) fis.close();
                    } catch (Exception ignored) {
                    }
                }
                return bundle;
            }

            /**
             * Runs on the UI thread once doInBackground finishes. It either starts the HTTP upload
             * with the encoded data or posts a 1058 failure carrying the text from the background
             * step.
             */
            @Override
            protected void onPostExecute(Bundle s) {
                // A null result gives a failure message with DATA_NUMBER set but no obj text.
                if (s == null) {
                    Message message = new Message();
                    message.what = 1058;
                    Bundle b = new Bundle();
                    b.putInt("DATA_NUMBER", number);
                    message.setData(b);
                    mHandler.sendMessage(message);
                }else {
                    boolean httpFlag = s.getBoolean("http_flag");
                    if(httpFlag) {
                        // number is sent as its decimal string, together with the caller's type
                        // and the outer params string. The listener below turns the asynchronous
                        // reply into exactly one mHandler message for each reply that carries
                        // data.
                        HttpConnect.updatePhotosOrFile(number + "", type,s.getString("DATA_data") , params, new OnHttpConnectListener() {
                            @Override
                            public void onPostGet(Message message) {
                                if (message.getData() != null) {
                                    // Only HTTP_FLAG_SUCCESS means a response body arrived to be
                                    // parsed; any other flag value is handled as a network failure
                                    // in the else branch.
                                    int flag = message.getData().getInt("http_flag");
                                    if (HttpConnectUtil.HTTP_FLAG_SUCCESS == flag) {
                                        String httpMessage = message.getData().getString("http_message");
                                        // Turns the response body into a key/value map; a null map
                                        // means the body could not be read as a result.
                                        Map map = HttpConnectResult.getResultMap(httpMessage);
                                        // Posts a connect-error failure and returns at once, so
                                        // the code lookup below never runs on a null map.
                                        if (map == null) {
                                            Message httpMessageHandler = new Message();
                                            httpMessageHandler.what = 1058;
                                            httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("DATA_NUMBER", number);
                                            httpMessageHandler.setData(bundle);
                                            mHandler.sendMessage(httpMessageHandler);
                                            return;
                                        }
                                        Object code = map.get("code");
                                        // Only the String "00" counts as success. code is an
                                        // Object and String.equals returns false for anything that
                                        // is not an equal String, so a numeric 0 or the string "0"
                                        // takes the failure branch.
                                        if ("00".equals(code)) {
                                            Message httpMessageHandler = new Message();
                                            // A success message carries only what = 1060 and
                                            // DATA_NUMBER; obj is left unset.
                                            httpMessageHandler.what = 1060;
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("DATA_NUMBER", number);
                                            httpMessageHandler.setData(bundle);
                                            mHandler.sendMessage(httpMessageHandler);
                                        } else {
                                            Message httpMessageHandler = new Message();
                                            httpMessageHandler.what = 1058;
                                            String message1 = (String) map.get("msg");
                                            // A business failure prefers the server's msg text and
                                            // falls back to the localised connect-error text when
                                            // StringUtil.isEmpty reports msg as empty.
                                            if (StringUtil.isEmpty(message1)) {
                                                httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                            } else {
                                                httpMessageHandler.obj = map.get("msg");
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("DATA_NUMBER", number);
                                            httpMessageHandler.setData(bundle);
                                            mHandler.sendMessage(httpMessageHandler);
                                        }
                                    } else {
                                        // For any HTTP flag other than success, http_message is
                                        // used as the error text when present, otherwise the
                                        // localised network-error text.
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1058;
                                        String error = message.getData().getString("http_message");
                                        if (!StringUtil.isEmpty(error)) {
                                            httpMessageHandler.obj = error;
                                        } else {
                                            httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_net_error");
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                    }
                                }
                            }
                        }, 1024);
                    }else {
                        // The encoding stage failed (too large, or an exception), so the upload is
                        // skipped and its DATA_data text is forwarded, defaulting to "" when the
                        // exception message was empty.
                        Message message = new Message();
                        message.what = 1058;
                        message.obj = s.getString("DATA_data","");
                        Bundle b = new Bundle();
                        b.putInt("DATA_NUMBER", number);
                        message.setData(b);
                        mHandler.sendMessage(message);
                    }
                }

            }
        }
        // A new task instance is created for each call, because an AsyncTask can be executed only
        // once. filePath is its single argument.
        new UpdatePictureTask().execute(filePath);
    }

    /**
     * 图片上传（Drawable）
     */
    public static void uploadPicture(final int number, final Drawable drawable, final String type, String params, UpdateCallback callback) {
        // As in the other overloads, this overwrites the shared callback before any result can
        // arrive.
        mCallback = callback;
        /**
         * 上传图片
         */
        class UpdatePictureTask extends AsyncTask<Drawable, Integer, String> {

            @Override
            protected String doInBackground(Drawable... drawables) {
                // Conversion is left to ImageUtil. Unlike the file-path and Uri overloads, no 10
                // MB size limit is applied to the resulting bytes.
                byte[] bytes = ImageUtil.drawableToByte(drawables[0]);
                String result = Util.base64Encode(bytes);
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                // When StringUtil.isEmpty reports the encoded string as empty, no request is made
                // and a 1058 failure with the connect-error text is posted instead.
                if (StringUtil.isEmpty(s)) {
                    Message message = new Message();
                    message.what = 1058;
                    message.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                    Bundle b = new Bundle();
                    b.putInt("DATA_NUMBER", number);
                    message.setData(b);
                    mHandler.sendMessage(message);
                } else {
                    // The reply is handled the same way as in the file-path overload: parse, then
                    // 1060 only for code "00", otherwise 1058 with a server, connect-error or
                    // network-error text.
                    HttpConnect.updatePhotosOrFile(number + "", type, s, params, new OnHttpConnectListener() {
                        @Override
                        public void onPostGet(Message message) {
                            if (message.getData() != null) {
                                int flag = message.getData().getInt("http_flag");
                                if (HttpConnectUtil.HTTP_FLAG_SUCCESS == flag) {
                                    String httpMessage = message.getData().getString("http_message");
                                    Map map = HttpConnectResult.getResultMap(httpMessage);
                                    if (map == null) {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1058;
                                        httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                        return;
                                    }
                                    Object code = map.get("code");
                                    // The same strict String match on "00" decides between the
                                    // 1060 and 1058 messages.
                                    if ("00".equals(code)) {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1060;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                    } else {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1058;
                                        String message1 = (String) map.get("msg");
                                        if (StringUtil.isEmpty(message1)) {
                                            httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                        } else {
                                            httpMessageHandler.obj = map.get("msg");
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                    }
                                } else {
                                    // Network-level failure: the HTTP error text is used if
                                    // present, otherwise the localised network-error text.
                                    Message httpMessageHandler = new Message();
                                    httpMessageHandler.what = 1058;
                                    String error = message.getData().getString("http_message");
                                    if (!StringUtil.isEmpty(error)) {
                                        httpMessageHandler.obj = error;
                                    } else {
                                        httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_net_error");
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("DATA_NUMBER", number);
                                    httpMessageHandler.setData(bundle);
                                    mHandler.sendMessage(httpMessageHandler);
                                }
                            }
                        }
                    }, 1024);
                }
            }
        }
        // Runs the task with the Drawable as its only argument.
        new UpdatePictureTask().execute(drawable);
    }

    /**
     * 图片上传（字节数组，带 faceId）
     */
    public static void uploadPicture(final int number, final byte[] fileByte, final String type, String params, final String faceId, UpdateCallback callback) {
        // Overwrites the shared callback, so any upload still running from an earlier call also
        // reports to this callback.
        mCallback = callback;
        /**
         * 上传图片
         */
        class UpdatePictureTask extends AsyncTask<byte[], Integer, String> {

            @Override
            protected String doInBackground(byte[]... params) {
                // params here is the byte[] varargs from execute(fileByte), not the request params
                // string. The array is encoded as given, with no size limit.
                byte[] buffer = params[0];
                String result = Util.base64Encode(buffer);
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                // An empty encoding, for example from a zero-length array, ends the upload with a
                // connect-error failure and no HTTP request.
                if (StringUtil.isEmpty(s)) {
                    Message message = new Message();
                    message.what = 1058;
                    message.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                    Bundle b = new Bundle();
                    b.putInt("DATA_NUMBER", number);
                    message.setData(b);
                    mHandler.sendMessage(message);
                } else {
                    // Differs from the plain byte-array overload only in passing faceId through to
                    // HttpConnect; the reply handling below is the same.
                    HttpConnect.updatePhotosOrFile(number + "", type, s, params, faceId, new OnHttpConnectListener() {
                        @Override
                        public void onPostGet(Message message) {
                            if (message.getData() != null) {
                                int flag = message.getData().getInt("http_flag");
                                if (HttpConnectUtil.HTTP_FLAG_SUCCESS == flag) {
                                    String httpMessage = message.getData().getString("http_message");
                                    Map map = HttpConnectResult.getResultMap(httpMessage);
                                    if (map == null) {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1058;
                                        httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                        return;
                                    }
                                    Object code = map.get("code");
                                    // Success again needs the parsed code to be exactly the String
                                    // "00".
                                    if ("00".equals(code)) {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1060;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                    } else {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1058;
                                        String message1 = (String) map.get("msg");
                                        if (StringUtil.isEmpty(message1)) {
                                            httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                        } else {
                                            httpMessageHandler.obj = map.get("msg");
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                    }
                                } else {
                                    // Non-success HTTP flag: the error text comes from
                                    // http_message when it is non-empty, otherwise from the
                                    // localised network-error text.
                                    Message httpMessageHandler = new Message();
                                    httpMessageHandler.what = 1058;
                                    String error = message.getData().getString("http_message");
                                    if (!StringUtil.isEmpty(error)) {
                                        httpMessageHandler.obj = error;
                                    } else {
                                        httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_net_error");
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("DATA_NUMBER", number);
                                    httpMessageHandler.setData(bundle);
                                    mHandler.sendMessage(httpMessageHandler);
                                }
                            }
                        }
                    }, 1024);
                }
            }
        }
        // Starts the background encoding with the caller's array.
        new UpdatePictureTask().execute(fileByte);
    }

    /**
     * 图片上传（字节数组）
     */
    public static void uploadPicture(final int number, final byte[] fileByte, final String type, String params, UpdateCallback callback) {
        // Replaces the shared callback before the task starts.
        mCallback = callback;
        /**
         * 上传图片
         */
        class UpdatePictureTask extends AsyncTask<byte[], Integer, String> {

            @Override
            protected String doInBackground(byte[]... params) {
                // Encodes the caller's array directly; there is no size check in this overload.
                byte[] buffer = params[0];
                String result = Util.base64Encode(buffer);
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                // An empty encoded string produces a 1058 failure with the connect-error text, and
                // no upload is attempted.
                if (StringUtil.isEmpty(s)) {
                    Message message = new Message();
                    message.what = 1058;
                    message.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                    Bundle b = new Bundle();
                    b.putInt("DATA_NUMBER", number);
                    message.setData(b);
                    mHandler.sendMessage(message);
                } else {
                    // Writes the full encoded string to the log before it is sent.
                    LogUtil.log(s);
                    // Same request as the faceId overload, but without faceId; the reply becomes
                    // one 1060 or 1058 message tagged with number.
                    HttpConnect.updatePhotosOrFile(number + "", type, s, params, new OnHttpConnectListener() {
                        @Override
                        public void onPostGet(Message message) {
                            if (message.getData() != null) {
                                int flag = message.getData().getInt("http_flag");
                                if (HttpConnectUtil.HTTP_FLAG_SUCCESS == flag) {
                                    String httpMessage = message.getData().getString("http_message");
                                    Map map = HttpConnectResult.getResultMap(httpMessage);
                                    if (map == null) {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1058;
                                        httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                        return;
                                    }
                                    Object code = map.get("code");
                                    // Only an exact String "00" in the parsed code field is
                                    // treated as success.
                                    if ("00".equals(code)) {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1060;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                    } else {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1058;
                                        String message1 = (String) map.get("msg");
                                        if (StringUtil.isEmpty(message1)) {
                                            httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                        } else {
                                            httpMessageHandler.obj = map.get("msg");
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                    }
                                } else {
                                    // HTTP-level failure, reported with the response text or the
                                    // localised network-error text.
                                    Message httpMessageHandler = new Message();
                                    httpMessageHandler.what = 1058;
                                    String error = message.getData().getString("http_message");
                                    if (!StringUtil.isEmpty(error)) {
                                        httpMessageHandler.obj = error;
                                    } else {
                                        httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_net_error");
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("DATA_NUMBER", number);
                                    httpMessageHandler.setData(bundle);
                                    mHandler.sendMessage(httpMessageHandler);
                                }
                            }
                        }
                    }, 1024);
                }
            }
        }
        // Runs the task once with the caller's byte array.
        new UpdatePictureTask().execute(fileByte);
    }

    /**
     * 图片上传（Uri）
     */
    public static void uploadPictureWithUri(final Context context, final int number, final Uri uri, final String type, String params, UpdateCallback callback) {
        // Stores the callback; context is captured for the ContentResolver lookup in the
        // background step.
        mCallback = callback;
        /**
         * 上传图片
         */
        class UpdatePictureTask extends AsyncTask<Uri, Integer, Bundle> {

            /**
             * Reads the Uri's content on a background thread. It returns a failure Bundle with the
             * localised retry text when the Uri cannot be opened or yields no bytes, the too-large
             * text when over 10 MB, and otherwise the Base64 text.
             */
            @Override
            protected Bundle doInBackground(Uri... uris) {
                ParcelFileDescriptor parcelFileDescriptor;
                Bundle bundle;
                try {
                    // Opens a read-only descriptor through the ContentResolver. Any exception
                    // while opening ends the task with the retry text instead of reaching the read
                    // below.
                    parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uris[0], "r");
                } catch (Exception ex) {
                    bundle = new Bundle();
                    bundle.putBoolean("http_flag",false);
                    bundle.putString("DATA_data", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(),"update_picture_again"));
                    return  bundle;
                }
                // A null descriptor takes the same retry-text failure as an open error.
                if (parcelFileDescriptor != null) {
                    FileInputStream fis = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                    byte[] buffer =null;

                    try {
                        // A read failure is only logged and leaves buffer null, so it is reported
                        // through the empty-buffer branch below.
                        buffer = inputToByte(fis);
                    } catch (Exception e) {
                        LogUtil.log("Exception:" + e.toString());
                        e.printStackTrace();
                    } finally {
                        try {
                            // Both the stream and the descriptor are closed before buffer is
                            // checked, so they are released on every path, including a failed
                            // read.
                            fis.close();
                        } catch (Exception ignored) {
                        }
                        try {
                            parcelFileDescriptor.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // A null buffer (read failed) and a zero-length buffer (empty content) both
                    // lead to the retry-text failure.
                    if (buffer != null && buffer.length > 0) {
                        LogUtil.log("fileByte:" + buffer.length);
                        /**
                         * 图片大小大于10M 不发送
                         */
                        if (buffer.length > 10 * 1024 * 1024) {
                            // Same 10485760-byte limit as the file-path overload, but checked on
                            // the bytes actually read: a 10485761-byte buffer is rejected, while
                            // 10485760 bytes is still uploaded.
                            bundle = new Bundle();
                            bundle.putBoolean("http_flag", false);
                            bundle.putString("DATA_data", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "update_file_to_large"));
                            return bundle;
                        }
                        // The whole content is Base64-encoded and returned with http_flag true for
                        // onPostExecute to send.
                        String result = Util.base64Encode(buffer);
                        bundle = new Bundle();
                        bundle.putBoolean("http_flag", true);
                        bundle.putString("DATA_data", result);
                        return bundle;
                    }else {
                        // Reached for empty content or a failed read; the user-facing text asks
                        // for the picture to be uploaded again.
                        bundle = new Bundle();
                        bundle.putBoolean("http_flag", false);
                        bundle.putString("DATA_data", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "update_picture_again"));
                        return bundle;
                    }
                }else {
                    // Reached when the ContentResolver returned no descriptor for the Uri.
                    bundle = new Bundle();
                    bundle.putBoolean("http_flag", false);
                    bundle.putString("DATA_data", LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "update_picture_again"));
                    return bundle;
                }
            }

            @Override
            protected void onPostExecute(Bundle s) {
                // A null Bundle gives a failure message with only DATA_NUMBER and no obj text.
                if (s == null) {
                    Message message = new Message();
                    message.what = 1058;
                    Bundle b = new Bundle();
                    b.putInt("DATA_NUMBER", number);
                    message.setData(b);
                    mHandler.sendMessage(message);
                }else {
                    boolean httpFlag = s.getBoolean("http_flag");
                    if(httpFlag) {
                        // The encoded Uri content is sent with the caller's type and the outer
                        // params string; the reply follows the same 1060/1058 rules as the other
                        // overloads.
                        HttpConnect.updatePhotosOrFile(number + "", type,s.getString("DATA_data") , params, new OnHttpConnectListener() {
                            @Override
                            public void onPostGet(Message message) {
                                if (message.getData() != null) {
                                    int flag = message.getData().getInt("http_flag");
                                    if (HttpConnectUtil.HTTP_FLAG_SUCCESS == flag) {
                                        String httpMessage = message.getData().getString("http_message");
                                        Map map = HttpConnectResult.getResultMap(httpMessage);
                                        if (map == null) {
                                            Message httpMessageHandler = new Message();
                                            httpMessageHandler.what = 1058;
                                            httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("DATA_NUMBER", number);
                                            httpMessageHandler.setData(bundle);
                                            mHandler.sendMessage(httpMessageHandler);
                                            return;
                                        }
                                        Object code = map.get("code");
                                        // Success needs the parsed code to be exactly the String
                                        // "00".
                                        if ("00".equals(code)) {
                                            Message httpMessageHandler = new Message();
                                            httpMessageHandler.what = 1060;
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("DATA_NUMBER", number);
                                            httpMessageHandler.setData(bundle);
                                            mHandler.sendMessage(httpMessageHandler);
                                        } else {
                                            Message httpMessageHandler = new Message();
                                            httpMessageHandler.what = 1058;
                                            String message1 = (String) map.get("msg");
                                            if (StringUtil.isEmpty(message1)) {
                                                httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                            } else {
                                                httpMessageHandler.obj = map.get("msg");
                                            }
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("DATA_NUMBER", number);
                                            httpMessageHandler.setData(bundle);
                                            mHandler.sendMessage(httpMessageHandler);
                                        }
                                    } else {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1058;
                                        String error = message.getData().getString("http_message");
                                        if (!StringUtil.isEmpty(error)) {
                                            httpMessageHandler.obj = error;
                                        } else {
                                            httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_net_error");
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                    }
                                }
                            }
                        }, 1024);
                    }else {
                        // Background failure: DATA_data holds the retry or too-large text and is
                        // forwarded as obj, defaulting to "".
                        Message message = new Message();
                        message.what = 1058;
                        message.obj = s.getString("DATA_data","");
                        Bundle b = new Bundle();
                        b.putInt("DATA_NUMBER", number);
                        message.setData(b);
                        mHandler.sendMessage(message);
                    }
                }

            }
        }
        // Runs the task once with the Uri as its single argument.
        new UpdatePictureTask().execute(uri);
    }

    /**
     * Reads the stream to its end and returns every byte read, in order. For a 250-byte stream the
     * loop copies chunks of 100, 100 and 50 bytes, then read returns -1 and the result holds 250
     * bytes; an empty stream yields an empty array.
     */
    private static byte[] inputToByte(InputStream inputStream) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[100];
        int length = 0;
        // The loop stops as soon as read returns a value that is not positive; for a stream that
        // is -1 at end of data. It reads into a 100-byte buffer each time.
        while ((length = inputStream.read(buffer, 0, 100)) > 0) {
            byteArrayOutputStream.write(buffer, 0, length);
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 图片上传（离线，带 faceId）
     */
    public static void uploadPictureOffLine(final int number, final byte[] fileByte, final String type, String params, final String faceId, UpdateCallback callback) {
        // Shares the static callback with every other overload, so a later call of any of them
        // replaces this callback.
        mCallback = callback;
        /**
         * 上传图片
         */
        class UpdatePictureTask extends AsyncTask<byte[], Integer, String> {

            @Override
            protected String doInBackground(byte[]... params) {
                // Encodes the caller's array as given; no size limit applies on this path either.
                byte[] buffer = params[0];
                String result = Util.base64Encode(buffer);
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                // An empty encoded string produces a connect-error failure, and the offline
                // request is never made.
                if (StringUtil.isEmpty(s)) {
                    Message message = new Message();
                    message.what = 1058;
                    message.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                    Bundle b = new Bundle();
                    b.putInt("DATA_NUMBER", number);
                    message.setData(b);
                    mHandler.sendMessage(message);
                } else {
                    // Uses the offline request, which also takes an empty string argument and
                    // faceId. Its reply is turned into 1060 or 1058 by the same parsing and code
                    // check as the online overloads.
                    HttpConnect.updatePhotosOrFileOffLine(number + "", type, s, params, "", faceId, new OnHttpConnectListener() {
                        @Override
                        public void onPostGet(Message message) {
                            if (message.getData() != null) {
                                int flag = message.getData().getInt("http_flag");
                                if (HttpConnectUtil.HTTP_FLAG_SUCCESS == flag) {
                                    String httpMessage = message.getData().getString("http_message");
                                    Map map = HttpConnectResult.getResultMap(httpMessage);
                                    if (map == null) {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1058;
                                        httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                        return;
                                    }
                                    Object code = map.get("code");
                                    // As in the other overloads, only the String "00" from the
                                    // parsed map results in the 1060 success message.
                                    if ("00".equals(code)) {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1060;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                    } else {
                                        Message httpMessageHandler = new Message();
                                        httpMessageHandler.what = 1058;
                                        String message1 = (String) map.get("msg");
                                        if (StringUtil.isEmpty(message1)) {
                                            httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_connect_error");
                                        } else {
                                            httpMessageHandler.obj = map.get("msg");
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_NUMBER", number);
                                        httpMessageHandler.setData(bundle);
                                        mHandler.sendMessage(httpMessageHandler);
                                    }
                                } else {
                                    // HTTP-level failure: http_message is forwarded when present,
                                    // otherwise the localised network-error text.
                                    Message httpMessageHandler = new Message();
                                    httpMessageHandler.what = 1058;
                                    String error = message.getData().getString("http_message");
                                    if (!StringUtil.isEmpty(error)) {
                                        httpMessageHandler.obj = error;
                                    } else {
                                        httpMessageHandler.obj = LanguageReadUtil.getString(MyApplication.getInstance().getApplicationContext(), "http_connect_net_error");
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("DATA_NUMBER", number);
                                    httpMessageHandler.setData(bundle);
                                    mHandler.sendMessage(httpMessageHandler);
                                }
                            }
                        }
                    }, 1024);
                }
            }
        }
        // Starts the background encoding with the caller's byte array.
        new UpdatePictureTask().execute(fileByte);
    }
}
