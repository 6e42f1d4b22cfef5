/*
 * Mutable holder for one local photo or video, filled field by field through its setters. No field
 * is derived from another here, so the caller must keep pairs consistent: time with date, size
 * with sizeStr, and duration with timeStr. selected and showChecked are independent flags that
 * both start false.
 */
package com.syranex.roadgidx9.entity;

import java.io.File;
import java.util.Date;

/** A local photo or video file as the phone-file lists show it. */
public class NoteBean {

    private String name;
    /**
     * Raw size; sizeStr is its display text and is not recomputed when this changes.
     */
    private long size;
    private String time;        // last modified, "yyyy-MM-dd HH:mm:ss"
    /**
     * Kept apart from time so sorting does not need to parse the text.
     */
    private Date date;          // last modified, for sorting and grouping by day
    private File file;
    private String timeStr;     // video duration text
    /**
     * Set by the caller; setSize leaves it unchanged, so updating only one of them leaves the
     * other stale.
     */
    private String sizeStr;
    /**
     * Raw form of timeStr; the two are set separately.
     */
    private long duration;      // video duration in ms
    private boolean selected;
    /**
     * Separate from selected: setSelected never changes it, and it never changes selected.
     */
    private boolean showChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowChecked() {
        return showChecked;
    }

    public void setShowChecked(boolean showChecked) {
        this.showChecked = showChecked;
    }
}
