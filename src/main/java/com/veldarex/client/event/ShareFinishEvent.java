package com.veldarex.client.event;

/**
 * 分享完成的event
 */
public class ShareFinishEvent {
}
