/*
 * Wraps the querySuperviseListInfo response and parses its data object with ClassListInfoBean's
 * nested SuperviseViewBean, so both responses share one shape.
 */
package com.client.ytkorean.module_experience.module;

import com.google.gson.annotations.SerializedName;

public class SuperviseClassBean {

    @SerializedName("data")
    public ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean data;

    @SerializedName("msg")
    public String message;

    public ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
