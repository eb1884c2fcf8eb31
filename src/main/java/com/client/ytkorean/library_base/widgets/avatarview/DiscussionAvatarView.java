package com.client.ytkorean.library_base.widgets.avatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;

import java.util.List;

/**
 * A row of small round avatars, each overlapping the one before it.
 */
public class DiscussionAvatarView extends LinearLayout {

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows these avatars in place of the ones shown before.
     */
    public void setAvatars(List<String> urls) {
        removeAllViews();
        for (String url : urls) {
            addAvatar(url);
        }
    }

    /**
     * Adds one avatar after the ones shown.
     */
    public void addAvatar(String url) {
        int size = DensityUtil.dip2px(getContext(), 24);
        ImageView avatar = new ImageView(getContext());
        LayoutParams params = new LayoutParams(size, size);
        if (getChildCount() > 0) {
            params.leftMargin = -size / 3;
        }
        addView(avatar, params);
        ImageLoader.getInstance().loadRoundImage(avatar, url, size / 2);
    }
}
