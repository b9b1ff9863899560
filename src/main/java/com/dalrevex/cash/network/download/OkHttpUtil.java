package com.dalrevex.cash.network.download;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class OkHttpUtil {

    /**
     * GETs url from byte startPoint on (a Range request). The listener hears the bytes read so far
     * and the total, both counted from the start of the file, as the callback reads the body.
     */
    public static void downloadFile(String url, final long startPoint, final ProgressListener listener, Callback callback) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), startPoint, listener))
                                .build();
                    }
                })
                .build();
        Request request = new Request.Builder()
                .url(url)
                .header("RANGE", "bytes=" + startPoint + "-")
                .build();
        client.newCall(request).enqueue(callback);
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final long startPoint;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, long startPoint, ProgressListener listener) {
            this.body = body;
            this.startPoint = startPoint;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        read += count != -1 ? count : 0;
                        long total = body.contentLength();
                        listener.onProgress(startPoint + read, total < 0 ? total : startPoint + total, count == -1);
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
