/*
 * Request body that sends a question text together with an int typeId under the JSON keys question
 * and typeId.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class QuestionReportBody {
    @SerializedName("question")
    public String question;
    @SerializedName("typeId")
    public int typeId;

    public QuestionReportBody(String question,int typeId) {
        this.question = question;
        this.typeId = typeId;
    }
}
