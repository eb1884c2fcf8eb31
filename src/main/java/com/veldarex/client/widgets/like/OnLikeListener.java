package com.veldarex.client.widgets.like;

/**
 * Hears a LikeButton turned on or off by a tap.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
