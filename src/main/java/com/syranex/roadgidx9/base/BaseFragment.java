package com.syranex.roadgidx9.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.syranex.roadgidx9.databinding.ViewBaseBinding;
import com.syranex.roadgidx9.databinding.ViewErrorBinding;
import com.syranex.roadgidx9.databinding.ViewLoadingBinding;
import com.syranex.roadgidx9.databinding.ViewNoDataBinding;
import com.syranex.roadgidx9.databinding.ViewNoNetworkBinding;
import com.syranex.roadgidx9.net.NetConfigMsg;
import com.syranex.roadgidx9.view.TitleView;
import com.twy.network.business.Net;
import com.twy.network.interfaces.OnRecvDataListener;

import okhttp3.Request;

/**
 * Base of every page fragment: the same view_base wrapper as BaseActivity (its title bar stays
 * hidden unless initHeader calls showTitleView) and one placeholder at a time over the content:
 * loading, no data, no network or error.
 */
public abstract class BaseFragment extends Fragment {

    private ViewBaseBinding rtBinding;

    private View stateView;     // the placeholder shown now, or null
    private View loadingView;
    private View noDataView;
    private View noNetView;
    private View errorView;

    /** Back hides a cancellable loading view instead of leaving the screen. */
    private final OnBackPressedCallback loadingBackCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            hideLoding();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Placeholders belong to the previous view, if any.
        stateView = null;
        loadingView = null;
        noDataView = null;
        noNetView = null;
        errorView = null;
        rtBinding = ViewBaseBinding.inflate(inflater, container, false);
        // getContentView inflates the page's binding, so it is read exactly once.
        View content = getContentView();
        if (content != null) {
            rtBinding.flContent.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        initHeader(rtBinding.title);
        return rtBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), loadingBackCallback);
        initData();
        initListener();
    }

    /** The page's content view; called once per view, before the other hooks. */
    protected abstract View getContentView();

    protected abstract void initHeader(TitleView title);

    /** Public: the hosting activities reload a page through it. */
    public abstract void initData();

    protected abstract void initListener();

    /** Inflates a data-bound layout without attaching it (content views, dialogs, list items). */
    public ViewDataBinding initView(int layoutId) {
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
    }

    /**
     * Shows the loading view over the content, in place of any other placeholder.
     *
     * @param cancelable whether back hides it
     */
    public void showLoading(boolean cancelable) {
        if (rtBinding == null) {
            return;     // no view yet
        }
        if (loadingView == null) {
            loadingView = ViewLoadingBinding.inflate(getLayoutInflater(), rtBinding.flContent, false).getRoot();
        }
        showStateView(loadingView);
        loadingBackCallback.setEnabled(cancelable);
    }

    /** Hides the loading view; a no-data, no-network or error view stays. */
    public void hideLoding() {
        loadingBackCallback.setEnabled(false);
        if (stateView != null && stateView == loadingView) {
            showStateView(null);
        }
    }

    public void showNoDataView() {
        if (rtBinding == null) {
            return;
        }
        if (noDataView == null) {
            noDataView = ViewNoDataBinding.inflate(getLayoutInflater(), rtBinding.flContent, false).getRoot();
        }
        showStateView(noDataView);
    }

    public void showNoNetView() {
        if (rtBinding == null) {
            return;
        }
        if (noNetView == null) {
            noNetView = ViewNoNetworkBinding.inflate(getLayoutInflater(), rtBinding.flContent, false).getRoot();
        }
        showStateView(noNetView);
    }

    public void showErrorView() {
        if (rtBinding == null) {
            return;
        }
        if (errorView == null) {
            errorView = ViewErrorBinding.inflate(getLayoutInflater(), rtBinding.flContent, false).getRoot();
        }
        showStateView(errorView);
    }

    /** Puts view (null = none) over the content in place of the current placeholder. */
    private void showStateView(View view) {
        if (stateView == view) {
            return;
        }
        if (stateView != null) {
            rtBinding.flContent.removeView(stateView);
        }
        if (view != null) {
            rtBinding.flContent.addView(view);
        }
        stateView = view;
    }

    /** Whether the page loads its data only once it is shown; no page does. */
    public boolean isNeedLazyLoad() {
        return false;
    }

    /** Whether the page is on screen and is the page the user is looking at (ViewPager hint). */
    public boolean isUIVisible() {
        return isVisible() && getUserVisibleHint();
    }

    public <T> void startRequestNetData(Request request, OnRecvDataListener<T> listener) {
        Net.startRequestData(request, listener);
    }

    public NetConfigMsg getService() {
        return NetConfigMsg.Companion.getService();
    }

    public DVTimeController getController() {
        return DVTimeController.getInstance();
    }

    /** Key events passed on by the hosting activity (event may be null); true = consumed. */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
