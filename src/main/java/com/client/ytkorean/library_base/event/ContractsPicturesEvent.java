/*
 * Pairs two path strings, top and bottom. The constructor takes top first, even though the fields
 * are declared bottom first.
 */
package com.client.ytkorean.library_base.event;

public class ContractsPicturesEvent {

    public String bottomPath;
    public String topPath;

    /**
     * Argument order is top then bottom; passing them swapped swaps the two stored paths without
     * any error.
     */
    public ContractsPicturesEvent(String topPath, String bottomPath) {
        this.topPath = topPath;
        this.bottomPath = bottomPath;
    }

    public String getBottomPath() {
        return bottomPath;
    }

    public String getTopPath() {
        return topPath;
    }

    public void setBottomPath(String bottomPath) {
        this.bottomPath = bottomPath;
    }

    public void setTopPath(String topPath) {
        this.topPath = topPath;
    }
}
