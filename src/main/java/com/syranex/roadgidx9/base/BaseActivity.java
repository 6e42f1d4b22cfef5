package com.syranex.roadgidx9.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.databinding.ViewBaseBinding;
import com.syranex.roadgidx9.databinding.ViewLoadingBinding;
import com.syranex.roadgidx9.listener.IPermissionsListener;
import com.syranex.roadgidx9.net.NetConfigMsg;
import com.syranex.roadgidx9.view.TitleView;
import com.twy.network.business.Net;
import com.twy.network.interfaces.OnRecvDataListener;

import okhttp3.Request;

/**
 * Base of every screen: the title bar (view_base) above the screen's own content, a loading view
 * and a loading dialog, the request and permission helpers. Each screen is kept on
 * DVTimeController's page stack while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 100;

    @Nullable
    public ViewBaseBinding rtBinding;

    private View loadingView;           // view_loading, shown inside fl_content
    private AlertDialog loadingDialog;  // showLoadingDialog
    private boolean can = true;         // setCan: whether loading may be cancelled at all
    private IPermissionsListener permissionsListener;

    /** Back hides a cancellable loading view instead of leaving the screen. */
    private final OnBackPressedCallback loadingBackCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            hideLoding();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed first so PageManager.getCurrentActivity() is this screen inside the hooks.
        getController().getPageManager().addPage(this);
        getOnBackPressedDispatcher().addCallback(this, loadingBackCallback);
        beforeSetContentView();
        rtBinding = ViewBaseBinding.inflate(getLayoutInflater());
        setContentView(rtBinding.getRoot());
        // getContentView inflates the screen's binding, so it is read exactly once.
        View content = getContentView();
        if (content != null) {
            rtBinding.flContent.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        initHeader(rtBinding.title);
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // removePage also calls finish(), so a screen destroyed without finishing (e.g. for a
        // configuration change) is left on the stack rather than finishing its successor.
        if (isFinishing()) {
            getController().getPageManager().removePage(this);
        }
        super.onDestroy();
    }

    /** The screen's content view; called once, before the other hooks. */
    protected abstract View getContentView();

    protected abstract void initHeader(TitleView title);

    protected abstract void initData();

    protected abstract void initListener();

    /** Runs before the content view is set (window features). */
    protected void beforeSetContentView() {
    }

    /** Inflates a data-bound layout without attaching it (content views, dialogs, list items). */
    public ViewDataBinding initView(int layoutId) {
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
    }

    /**
     * Shows the loading view over the content (the title bar stays usable).
     *
     * @param cancelable whether back hides it (see also setCan)
     */
    public void showLoading(boolean cancelable) {
        if (rtBinding == null) {
            return;
        }
        if (loadingView == null) {
            loadingView = ViewLoadingBinding.inflate(getLayoutInflater(), rtBinding.flContent, false).getRoot();
        }
        if (loadingView.getParent() == null) {
            rtBinding.flContent.addView(loadingView);
        }
        loadingBackCallback.setEnabled(cancelable && can);
    }

    /**
     * Shows a loading dialog over the whole screen.
     *
     * @param cancelable whether back or a touch outside closes it (see also setCan)
     */
    public void showLoadingDialog(boolean cancelable) {
        if (loadingDialog == null) {
            ProgressBar progressBar = new ProgressBar(this);
            int padding = Math.round(24 * getResources().getDisplayMetrics().density);
            progressBar.setPadding(padding, padding, padding, padding);
            loadingDialog = new AlertDialog.Builder(this).setView(progressBar).create();
        }
        loadingDialog.setCancelable(cancelable && can);
        loadingDialog.setCanceledOnTouchOutside(cancelable && can);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Hides the loading view and the loading dialog. */
    public void hideLoding() {
        loadingBackCallback.setEnabled(false);
        if (loadingView != null && rtBinding != null) {
            rtBinding.flContent.removeView(loadingView);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** false: no loading of this screen can be cancelled, whatever showLoading is passed. */
    public void setCan(boolean can) {
        this.can = can;
    }

    public <T> void startRequestNetData(Request request, OnRecvDataListener<T> listener) {
        Net.startRequestData(request, listener);
    }

    /** Calls listener.permissionsOnSuccess() once all the permissions are granted. */
    public void startRequestPermission(String[] permissions, IPermissionsListener listener) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            listener.permissionsOnSuccess();
        } else {
            permissionsListener = listener;
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || permissionsListener == null) {
            return;
        }
        IPermissionsListener listener = permissionsListener;
        permissionsListener = null;
        if (grantResults.length == 0) {
            return;     // the request was interrupted
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        listener.permissionsOnSuccess();
    }

    public NetConfigMsg getService() {
        return NetConfigMsg.Companion.getService();
    }

    public DVTimeController getController() {
        return DVTimeController.getInstance();
    }
}
