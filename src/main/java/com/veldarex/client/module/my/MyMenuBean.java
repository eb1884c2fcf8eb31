/*
 * Pairs a drawable resource id with a tx string and an optional packageName for a menu entry;
 * logoRes and tx have no setters and are fixed by the constructor.
 */
package com.veldarex.client.module.my;

public class MyMenuBean {
    public int logoRes;
    public String tx;
    public String packageName;

    /**
     * Leaves packageName null until setPackageName is called.
     */
    public MyMenuBean(int logoRes, String tx) {
        this.logoRes = logoRes;
        this.tx = tx;
    }

    public MyMenuBean(int logoRes, String tx, String packageName) {
        this.logoRes = logoRes;
        this.tx = tx;
        this.packageName = packageName;
    }

    public int getLogoRes() {
        return logoRes;
    }


    public String getPackageName() {
        return packageName;
    }

    public String getTx() {
        return tx;

    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
