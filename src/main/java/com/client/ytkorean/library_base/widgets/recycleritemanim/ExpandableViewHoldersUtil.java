package com.client.ytkorean.library_base.widgets.recycleritemanim;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps which rows of a list are expanded, by position; with keep-one-expanded, opening a row
 * closes the others.
 */
public class ExpandableViewHoldersUtil {
    public static ExpandableViewHoldersUtil instance;

    public final List<Integer> expandedList = new ArrayList<>();
    public boolean keepOneExpanded;

    public static ExpandableViewHoldersUtil getInstance() {
        if (instance == null) {
            instance = new ExpandableViewHoldersUtil();
        }
        return instance;
    }

    public void init() {
        expandedList.clear();
        keepOneExpanded = false;
    }

    public void setKeepOneExpanded(boolean keepOneExpanded) {
        this.keepOneExpanded = keepOneExpanded;
    }

    public void resetExpandedList() {
        expandedList.clear();
    }

    public boolean isExpanded(int position) {
        return expandedList.contains(position);
    }

    public void setExpanded(int position, boolean expanded) {
        if (expanded) {
            if (keepOneExpanded) {
                expandedList.clear();
            }
            if (!expandedList.contains(position)) {
                expandedList.add(position);
            }
        } else {
            expandedList.remove(Integer.valueOf(position));
        }
    }
}
