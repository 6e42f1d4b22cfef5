// Stand-in for org.lzh.framework.updatepluginlib, written from the app's callers.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one update check with UpdateConfig: request, parse, compare with the app's versionCode,
 * ask (dialog), download the apk and start the installer. Callbacks and UI on the main thread.
 */
public class UpdateBuilder {

    private final UpdateConfig config = UpdateConfig.getConfig();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public void check(final Activity activity) {
        CheckEntity entity = config.checkEntity;
        Map<String, String> params = entity.getParams();
        Request.Builder request = new Request.Builder();
        if (entity.getMethod() == HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    form.add(p.getKey(), p.getValue());
                }
            }
            request.url(entity.getUrl()).post(form.build());
        } else {
            HttpUrl.Builder url = HttpUrl.get(entity.getUrl()).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    url.addQueryParameter(p.getKey(), p.getValue());
                }
            }
            request.url(url.build());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                checkError(-1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        checkError(r.code(), r.message());
                        return;
                    }
                    final String body = r.body().string();
                    main.post(() -> onChecked(activity, body));
                } catch (IOException e) {
                    checkError(-1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void checkError(final int code, final String msg) {
        main.post(() -> config.checkCB.onCheckError(code, msg));
    }

    private void onChecked(final Activity activity, String body) {
        final Update update;
        long current;
        try {
            update = config.parser.parse(body);
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            config.checkCB.onCheckError(-1, String.valueOf(e.getMessage()));
            return;
        }
        if (update.getVersionCode() <= current || update.isIgnore()) {
            config.checkCB.noUpdate();
            return;
        }
        if (!config.strategy.isShowUpdateDialog(update)) {
            download(activity, update);
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(update.getVersionName())
                .setMessage(update.getUpdateContent())
                .setCancelable(false)
                .setPositiveButton("Update", (d, which) -> download(activity, update));
        if (!update.isForced()) {
            dialog.setNegativeButton("Cancel", (d, which) -> config.checkCB.onUserCancel());
        }
        dialog.show();
    }

    private void download(final Activity activity, Update update) {
        final List<UpdateDownloadCB> cbs = new ArrayList<>();
        if (config.downloadCB != null) {
            cbs.add(config.downloadCB);
        }
        if (config.strategy.isShowDownloadDialog() && config.downloadCreator != null) {
            cbs.add(config.downloadCreator.create(update, activity));
        }
        File dir = activity.getExternalFilesDir(null);
        final File apk = new File(dir != null ? dir : activity.getCacheDir(), "update.apk");
        final boolean install = config.strategy.isAutoInstall();
        postAll(cbs, UpdateDownloadCB::onUpdateStart);
        CLIENT.newCall(new Request.Builder().url(update.getUpdateUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postAll(cbs, cb -> cb.onUpdateError(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        postAll(cbs, cb -> cb.onUpdateError(r.code(), r.message()));
                        return;
                    }
                    long total = r.body().contentLength();
                    long done = 0;
                    long lastPercent = -1;
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            long percent = total > 0 ? done * 100 / total : done >> 16;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final long current = done;
                                postAll(cbs, cb -> cb.onUpdateProgress(current, total));
                            }
                        }
                    }
                    postAll(cbs, cb -> cb.onUpdateComplete(apk));
                    if (install) {
                        main.post(() -> install(activity, apk, cbs));
                    }
                } catch (IOException e) {
                    postAll(cbs, cb -> cb.onUpdateError(-1, String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private void install(Activity activity, File apk, List<UpdateDownloadCB> cbs) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer, or file Uris refused (targetSdk >= 24 without a FileProvider).
            for (UpdateDownloadCB cb : cbs) {
                cb.onUpdateError(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    private void postAll(final List<UpdateDownloadCB> cbs, final Consumer<UpdateDownloadCB> event) {
        main.post(() -> {
            for (UpdateDownloadCB cb : cbs) {
                event.accept(cb);
            }
        });
    }
}
