/*
 * Request body with a title, a cover URL and a title synopsis, all set by one constructor.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class PushTopicBody {
    @SerializedName("title")
    public String title;
    @SerializedName("coverUrl")
    public String coverUrl;
    @SerializedName("titleSynopsis")
    public String titleSynopsis;

    /**
     * The parameters take coverUrl before title, unlike the field order, so callers must pass them
     * in this order.
     */
    public PushTopicBody(String coverUrl, String title, String titleSynopsis) {
        this.coverUrl = coverUrl;
        this.title = title;
        this.titleSynopsis = titleSynopsis;
    }
}
