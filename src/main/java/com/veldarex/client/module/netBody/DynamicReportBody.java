/*
 * Carries a report's picture, reason, words, target id and an int type as a Gson request body, all
 * set at once by the constructor.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class DynamicReportBody {
    @SerializedName("reportPicture")
    public String reportPicture;
    @SerializedName("reportReason")
    public String reportReason;
    @SerializedName("reportWords")
    public String reportWords;
    @SerializedName("id")
    public String id;
    /**
     * The Java field is type but its JSON key is state, so renaming the field does not change what
     * is sent.
     */
    @SerializedName("state")
    public int type;

    public DynamicReportBody(String reportPicture, String reportReason, String reportWords, String id, int type) {
        this.reportPicture = reportPicture;
        this.reportReason = reportReason;
        this.reportWords = reportWords;
        this.id = id;
        this.type = type;
    }
}
