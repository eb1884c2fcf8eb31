/*
 * Holds the CommunityTopicBean given at construction and returns that same reference from
 * getTopic.
 */
package com.veldarex.client.event;

import com.veldarex.client.module.community.CommunityTopicBean;

public class SelectTopicEvent {

    public CommunityTopicBean topic;

    public SelectTopicEvent(CommunityTopicBean topic) {
        this.topic = topic;
    }

    public CommunityTopicBean getTopic() {
        return topic;
    }

}
