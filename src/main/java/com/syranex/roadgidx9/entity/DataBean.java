package com.syranex.roadgidx9.entity;

/** One choice of a device menu in the settings picker: the text shown and the item id sent. */
public class DataBean {

    private String label;
    private String value;

    public DataBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /** The picker shows each item's toString(). */
    @Override
    public String toString() {
        return label;
    }
}
