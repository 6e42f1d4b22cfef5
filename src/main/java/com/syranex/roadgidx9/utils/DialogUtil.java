/*
 * Builds prompt dialogs from layouts and wires their buttons. All three public builders end in
 * createDialog, which removes the title, makes the window transparent and sizes it to 80% of the
 * screen width. Each wired button dismisses its dialog before calling the caller's listener, so
 * the listener runs with the dialog already closed and can open another.
 */
package com.syranex.roadgidx9.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;
import com.syranex.roadgidx9.databinding.DialogTishiLayoutBinding;
import com.syranex.roadgidx9.listener.IDownLoadListener;

/**
 * Prompt dialogs. None of them is shown here: the callers call show().
 */
public class DialogUtil {

    //Message with Cancel / OK. Both buttons dismiss, then call their listener (onCancel may be null).
    public static Dialog getTiShiDialog(Activity activity, String msg,
                                        final View.OnClickListener onSure,
                                        final View.OnClickListener onCancel) {
        DialogTishiLayoutBinding binding = DialogTishiLayoutBinding.inflate(LayoutInflater.from(activity));
        // createDialog sets the content view, so the binding's views are still reachable here to
        // fill in text and listeners.
        final Dialog dialog = createDialog(activity, binding.getRoot());
        binding.tvContent.setText(msg);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.onClick(v);
                }
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onSure != null) {
                    onSure.onClick(v);
                }
            }
        });
        return dialog;
    }

    //"File already downloaded": update with it, download it again, or cancel. Each button
    //dismisses, then calls the listener.
    public static Dialog getDownTiShiDialog(Activity activity, final IDownLoadListener listener, @StringRes int msg) {
        // Inflated without a parent, so the layout's root size attributes are ignored;
        // createDialog sets the window width instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_down_tishi, null);
        final Dialog dialog = createDialog(activity, view);
        ((TextView) view.findViewById(R.id.tv_content)).setText(msg);
        view.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // listener must be non-null: none of the three buttons checks it, unlike
                // getTiShiDialog.
                listener.update();
            }
        });
        view.findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.download();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.cancel();
            }
        });
        return dialog;
    }

    //Dialog around an inflated binding; the caller wires its buttons
    public static Dialog getNewTiShiDialog(ViewDataBinding binding) {
        View root = binding.getRoot();
        // The root's context may be a ContextWrapper; the Activity behind it is preferred, with
        // the view's own context as the fallback when there is none.
        Activity activity = AppUtils.scanForActivity(root.getContext());
        return createDialog(activity != null ? activity : root.getContext(), root);
    }

    //No title, transparent window, 80% of the screen width
    private static Dialog createDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, otherwise Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A layout that sets its own background keeps it; only one without a background is painted
        // white.
        if (view.getBackground() == null) {
            //keep the text readable on the transparent window
            view.setBackgroundColor(Color.WHITE);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Example: a 1080-pixel-wide display gives a window 864 pixels wide; the height
            // follows the content.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
