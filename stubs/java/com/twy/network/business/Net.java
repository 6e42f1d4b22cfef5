// Stand-in for com.twy.network (business), written from the app's callers.
package com.twy.network.business;

import android.os.Handler;
import android.os.Looper;

import com.twy.network.interfaces.OnRecvDataListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Net {

    private static final Net INSTANCE = new Net();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Set by the callers before they build a request from it. */
    public String baseUrl;

    public static Net getInstance() {
        return INSTANCE;
    }

    /** Runs the request in the background; the body (a String) goes to onRecvData, then onComplate. */
    public static <T> void startRequestData(Request request, final OnRecvDataListener<T> listener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(listener, null, new IOException("HTTP " + response.code()));
                    } else {
                        deliver(listener, response.body().string(), null);
                    }
                } catch (IOException e) {
                    deliver(listener, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(final OnRecvDataListener<T> listener, final String body, final Exception error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (error != null) {
                        listener.onError(error);
                    } else {
                        listener.onRecvData((T) body);
                    }
                } finally {
                    listener.onComplate();
                }
            }
        });
    }
}
