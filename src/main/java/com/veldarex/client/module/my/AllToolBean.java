/*
 * Holds one row of display data: a drawable resource id, two strings tx and subTx, a packageName
 * and a list of tag strings. The single constructor sets all five fields and each has a matching
 * getter and setter, so an instance can be filled once and adjusted afterwards.
 */
package com.veldarex.client.module.my;

import com.veldarex.client.R;

import java.util.List;

public class AllToolBean {
    public int logoRes = R.mipmap.ic_launcher;
    public String tx;
    public String subTx;
    public String packageName;
    /**
     * Stored as passed in, so later changes to the caller's list show through getTagList.
     */
    public List<String> tagList;

    public AllToolBean(int logoRes, String tx, String subTx, String packageName, List<String> tagList) {
        this.logoRes = logoRes;
        this.tx = tx;
        this.subTx = subTx;
        this.packageName = packageName;
        this.tagList = tagList;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSubTx() {
        return subTx;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getTx() {
        return tx;
    }

    public void setLogoRes(int logoRes) {
        this.logoRes = logoRes;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSubTx(String subTx) {
        this.subTx = subTx;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }
}
