/*
 * List row with an int submit flag, analysis and description text, and a consolidate toggle. Its
 * five constructors each set a different subset of these fields.
 */
package com.veldarex.client.module.fifty;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PracticeSubmitBean implements MultiItemEntity {

    /**
     * Stays 0 whenever a constructor without an isSubmit argument is used.
     */
    public  int isSubmit ;

    public  String analysis ;

    public  String desc ;


    /**
     * Starts false; only the (int, boolean) constructor and setShowConsolidate change it, and
     * isShowConsolidate() reads it.
     */
    public boolean isShowConsolidate =false;

    public PracticeSubmitBean() {
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public boolean isShowConsolidate() {
        return isShowConsolidate;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setShowConsolidate(boolean showConsolidate) {
        isShowConsolidate = showConsolidate;
    }

    /**
     * Leaves isSubmit at 0 and isShowConsolidate false.
     */
    public PracticeSubmitBean(String analysis,String desc) {
        this.analysis = analysis;
        this.desc = desc;
    }

    public PracticeSubmitBean(int isSubmit, String analysis,String desc) {
        this.isSubmit = isSubmit;
        this.analysis = analysis;
        this.desc = desc;
    }

    /**
     * Returns view type 4 for every instance.
     */
    @Override
    public int getItemType() {

        return 4 ;
    }

    public PracticeSubmitBean(int isSubmit, boolean isShowConsolidate) {
        this.isSubmit = isSubmit;
        this.isShowConsolidate = isShowConsolidate;
    }

    public PracticeSubmitBean(String analysis) {
        this.analysis = analysis;
    }
}
