/*
 * Plain holder for a list of line entries, each with one float average, plus a highest and a
 * lowest average. The fields are public and carry no SerializedName, so their own names are the
 * keys; the accessors only pass them through.
 */
package com.veldarex.client.module;

import java.util.List;

public class LineListData {

    public float lineAvgMax;
    public float lineAvgMin;
    public List<DataBean> lineList;

    public float getLineAvgMax() {
        return lineAvgMax;
    }

    public float getLineAvgMin() {
        return lineAvgMin;
    }

    public List<DataBean> getLineList() {
        return lineList;
    }

    public void setLineAvgMax(float lineAvgMax) {
        this.lineAvgMax = lineAvgMax;
    }

    public void setLineAvgMin(float lineAvgMin) {
        this.lineAvgMin = lineAvgMin;
    }

    public void setLineList(List<DataBean> lineList) {
        this.lineList = lineList;
    }

    public static class DataBean {
        public float avg;

        public float getAvg() {
            return avg;
        }

        public void setAvg(float avg) {
            this.avg = avg;
        }
    }


}
