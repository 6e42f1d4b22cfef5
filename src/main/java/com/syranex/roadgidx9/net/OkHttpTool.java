/*
 * Builds a multipart/form-data POST from string fields and files, sends it through one shared
 * OkHttp client, and reports the outcome through ResponseCallback. The body is wrapped in
 * ProgressRequestBody, whose counting sink sits between the multipart writer and the network, so
 * each chunk written also goes to the ProgressListener. Success, HTTP errors, read errors and
 * connection failures all end in the same four-argument callback; onFailure passes code -1 and an
 * empty body.
 */
package com.syranex.roadgidx9.net;

import com.syranex.roadgidx9.listener.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Multipart file upload with OkHttp.
 */
public class OkHttpTool {

    /**
     * One client for all uploads, so connections and threads are shared; connect, write and read
     * each time out after 30 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * POSTs params and files as multipart/form-data on OkHttp's background thread. The progress
     * listener gets the bytes written so far; done is true once, when the whole body is written.
     */
    public static void uploadinghttpPostWithFile(String url, Map<String, String> params, Map<String, File> files,
                                                 final ProgressListener progressListener, final ResponseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // Every file value must be non-null: its name becomes the part's filename, and its bytes
        // are read only when the body is written.
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(new ProgressRequestBody(builder.build(), progressListener))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onResponse(false, -1, "", e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = "";
                // Built before the body is read, so a successful response still passes an
                // exception naming its code, e.g. "HTTP 200"; a failed read replaces it with the
                // IOException and leaves body empty.
                Exception exception = new Exception("HTTP " + response.code());
                try {
                    if (response.body() != null) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    exception = e;
                } finally {
                    // Closing in finally releases the connection even when reading the body fails.
                    response.close();
                }
                if (callback != null) {
                    // Kotlin callers take a non-null exception, so a placeholder stands for none
                    callback.onResponse(response.isSuccessful(), response.code(), body, exception);
                }
            }
        });
    }

    public interface ResponseCallback {
        void onResponse(boolean isSuccess, int responseCode, String response, Exception exception);
    }

    // Wraps a request body and reports the bytes written
    private static class ProgressRequestBody extends RequestBody {

        private final RequestBody body;
        private final ProgressListener listener;
        /**
         * Kept across writeTo calls, so once done has been reported, a later write of the same
         * body reports nothing.
         */
        private boolean doneReported = false;

        ProgressRequestBody(RequestBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (listener != null && !doneReported) {
                        // Example: a 1000-byte body written as 800 then 200 bytes gives
                        // onProgress(800, 1000, false) then onProgress(1000, 1000, true). If
                        // contentLength is -1 (unknown), done never becomes true.
                        boolean done = written == total;
                        if (done) {
                            doneReported = true;
                        }
                        listener.onProgress(written, total, done);
                    }
                }
            });
            body.writeTo(countingSink);
            // The buffered sink holds the last partial segment until flushed; without this the
            // final bytes and the done report would not reach the real sink.
            countingSink.flush();
        }
    }
}
