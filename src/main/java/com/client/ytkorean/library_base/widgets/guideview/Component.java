package com.client.ytkorean.library_base.widgets.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A part of a guide shown beside the highlighted view (a hint, an arrow).
 */
public interface Component {
    View getView(LayoutInflater inflater);
}
