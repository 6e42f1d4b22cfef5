package com.syranex.roadgidx9.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time with OkHttp. Every callback runs on the main thread.
 */
public class DownloadUtil {

    private static DownloadUtil instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile Call currentCall;

    private DownloadUtil() {
    }

    public static DownloadUtil get() {
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    instance = new DownloadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Downloads url. With an empty fileName, destPath is the target file (what the callers pass),
     * unless it is an existing folder, which then gets the last path segment of the url. With a
     * fileName, the target is destPath/fileName. A failed or cancelled download leaves no file.
     */
    public void download(String url, String destPath, String fileName, final OnDownloadListener listener) {
        final File file;
        if (!TextUtils.isEmpty(fileName)) {
            file = new File(destPath, fileName);
        } else if (new File(destPath).isDirectory()) {
            file = new File(destPath, url == null ? "" : url.substring(url.lastIndexOf('/') + 1));
        } else {
            file = new File(destPath);
        }
        final Call call;
        try {
            call = okHttpClient.newCall(new Request.Builder().url(url).build());
        } catch (Exception e) {
            //null or malformed url
            postFailed(listener, e);
            return;
        }
        currentCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                file.delete();
                //a cancelled download reports nothing: the callers reset their views themselves
                if (!call.isCanceled()) {
                    postFailed(listener, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(response.body(), file, listener);
                    if (call.isCanceled()) {
                        throw new IOException("Canceled");
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (Exception e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    //Writes the body to file and reports the percentage each time it changes
    private void save(ResponseBody body, File file, final OnDownloadListener listener) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = body.contentLength();
        long sum = 0;
        int lastProgress = -1;
        byte[] buf = new byte[8192];
        InputStream is = body.byteStream();
        OutputStream fos = new FileOutputStream(file);
        try {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloading(progress);
                        }
                    });
                }
            }
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
    }

    private void postFailed(final OnDownloadListener listener, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }

    //Stops the running download; its listener gets no further callback
    public void cancelDownLoad() {
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    public interface OnDownloadListener {

        void onDownloadSuccess(File file);

        //0..100
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
