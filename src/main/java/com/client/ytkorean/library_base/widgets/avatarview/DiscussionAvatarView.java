package com.client.ytkorean.library_base.widgets.avatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.client.ytkorean.library_base.manager.ImageLoader;

import java.util.ArrayList;

/**
 * A row of small round avatars that overlap a little, newest last, at most five.
 */
public class DiscussionAvatarView extends LinearLayout {

    public static final int MAX_COUNT = 5;
    public final ArrayList<String> avatars = new ArrayList<>();

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAvatars(ArrayList<String> urls) {
        avatars.clear();
        removeAllViews();
        for (String url : urls) {
            addAvatar(url);
        }
    }

    public void addAvatar(String url) {
        if (avatars.size() >= MAX_COUNT) {
            return;
        }
        avatars.add(url);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(size, size);
        if (getChildCount() > 0) {
            lp.leftMargin = -size / 3;
        }
        addView(imageView, lp);
        ImageLoader.getInstance().loadImage(imageView, url);
    }
}
