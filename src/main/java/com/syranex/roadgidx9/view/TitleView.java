package com.syranex.roadgidx9.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syranex.roadgidx9.R;
import com.syranex.roadgidx9.listener.OnTitleClickListener;

/**
 * The title bar of the base layout (view_base). It stays hidden until showTitleView is called,
 * so screens with an empty initHeader show no bar.
 */
public class TitleView extends RelativeLayout {

    private View llLeft;
    private ImageView ivLeft;
    private TextView tvCenter;
    private View llRight;
    private TextView tvRight;
    private View vLine;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        llLeft = findViewById(R.id.ll_left);
        ivLeft = findViewById(R.id.iv_title_left_icon);
        tvCenter = findViewById(R.id.tv_title_center_msg);
        llRight = findViewById(R.id.ll_right);
        tvRight = findViewById(R.id.tv_title_right_msg);
        vLine = findViewById(R.id.v_title_line);
        // A disabled right button is greyed.
        tvRight.setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{0xFFB9B9B9, 0xFF333333}));
        setVisibility(GONE);
    }

    /**
     * Shows the bar.
     *
     * @param leftIcon  back icon; null hides the left area
     * @param rightIcon unused (every caller passes null; the bar has no right icon)
     * @param title     centred title
     * @param leftText  unused (every caller passes null; the bar has no left text)
     * @param rightText right button text; null hides the right area
     * @param listener  told about clicks on the left and right areas
     * @param showLine  whether the bottom line shows
     */
    public void showTitleView(Integer leftIcon, Integer rightIcon, String title, String leftText,
                              String rightText, final OnTitleClickListener listener, boolean showLine) {
        setVisibility(VISIBLE);
        if (leftIcon != null) {
            ivLeft.setImageResource(leftIcon);
            llLeft.setVisibility(VISIBLE);
        } else {
            llLeft.setVisibility(GONE);
        }
        tvCenter.setText(title);
        if (rightText != null) {
            tvRight.setText(rightText);
            llRight.setVisibility(VISIBLE);
        } else {
            llRight.setVisibility(GONE);
        }
        vLine.setVisibility(showLine ? VISIBLE : GONE);
        llLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        llRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvCenter.setText(title);
    }

    /** The right button's text view (the callers enable/disable it and change its text). */
    public TextView getTvRight() {
        return tvRight;
    }
}
