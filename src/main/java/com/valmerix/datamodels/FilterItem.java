package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class FilterItem {
    public boolean selected;
    public String title;
    public boolean checked;
    public boolean locked;
    public String id;

    public boolean isSelected() {
        return selected;
    }

    /** The test the discussion list is filtered by; the filter sheet shows it checked. */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked || selected;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getId() {
        return id;
    }
}
