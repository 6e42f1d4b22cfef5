/*
 * Wraps a text in a SpannableString and marks each regex match with a ClickableSpan that draws it
 * in one colour and tells the listener which alternative matched.
 */
package com.syranex.roadgidx9.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Coloured, clickable keywords in a text.
 */
public class SpanUtils {

    /**
     * Every match of regex becomes a clickable span in the given colour. A click reports the index
     * of the regex group that matched (0 for group 1, 1 for group 2, ...).
     */
    public static CharSequence getKeyWordSpan(final int color, String text, String regex, final boolean isUnderline,
                                              final SpanClickListener<Integer> listener) {
        SpannableString span = new SpannableString(text);
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            // Stays 0 when the regex has no groups or no group took part in the match.
            int index = 0;
            // The first group that took part wins. Example: with "(terms)|(privacy)", a match of
            // privacy leaves group 1 null and sets index to 1.
            for (int i = 1; i <= matcher.groupCount(); i++) {
                if (matcher.group(i) != null) {
                    index = i - 1;
                    break;
                }
            }
            // Each span captures its own copy, so clicks on different matches report different
            // indexes.
            final int groupIndex = index;
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onSpanClick(groupIndex);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(isUnderline);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public interface SpanClickListener<T> {
        void onSpanClick(T t);
    }
}
