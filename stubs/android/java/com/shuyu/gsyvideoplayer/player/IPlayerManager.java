/*
 * Stand-in for com.shuyu.gsyvideoplayer.player.IPlayerManager (GSYVideoPlayer),
 * written for this project from its callers: that library is not served here, and a video player
 * is a device. Plain stand-in: it keeps the settings and state the code gives it and plays nothing.
 * The kind of player core PlayerFactory can be told to use.
 */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
