package com.syranex.roadgidx9.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String helpers: brand marker, sizes, durations, Wi-Fi password rule, input filter.
 */
public class StringUtil {

    private static final String DEFAULT_BRAND = "default";

    // The "brand" value that means no device brand is known yet
    public static String getDefaultBrandStr() {
        return DEFAULT_BRAND;
    }

    // Bytes as "512B", "1.5KB", "20.25MB", "1.5GB"
    public static String size2Str(double size) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        if (size < 1024) {
            return format.format(size) + "B";
        } else if (size < 1024d * 1024) {
            return format.format(size / 1024) + "KB";
        } else if (size < 1024d * 1024 * 1024) {
            return format.format(size / 1024 / 1024) + "MB";
        } else {
            return format.format(size / 1024 / 1024 / 1024) + "GB";
        }
    }

    public static String size2Str(long size) {
        return size2Str((double) size);
    }

    // A Wi-Fi (WPA) password needs at least 8 characters
    public static boolean isPwd(String pwd) {
        return pwd != null && pwd.length() >= 8;
    }

    // Duration in ms as "mm:ss", or "hh:mm:ss" from one hour on
    public static String ms2hms(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    // Drops every typed or pasted character that matches regex
    public static void setEditTextInhibitInputSpeChat(EditText editText, String regex) {
        final Pattern pattern = Pattern.compile(regex);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (pattern.matcher(String.valueOf(c)).matches()) {
                        changed = true;
                    } else {
                        sb.append(c);
                    }
                }
                // null keeps the input as it is
                return changed ? sb.toString() : null;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
