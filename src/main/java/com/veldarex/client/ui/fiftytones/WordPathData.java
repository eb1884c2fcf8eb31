/*
 * Gson model for a JSON response whose "data" array holds entries. Each entry has a "graphics"
 * list of typed points, and a point has x and y and, where present, cpx and cpy control
 * coordinates. The type string is stored as text and is not interpreted here.
 */
package com.veldarex.client.ui.fiftytones;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordPathData {

    @SerializedName("data")
    public List<DataBean> dataList;

    public List<DataBean> getDataList() {
        return dataList;
    }

    public static class DataBean {
        @SerializedName("graphics")
        public List<GraphicsBean> graphicsList;

        public List<GraphicsBean> getGraphicsList() {
            return graphicsList;
        }


        public static class GraphicsBean {

            @SerializedName("type")
            public String type;

            /**
             * Coordinates are primitive doubles, so a key missing from the JSON leaves 0.0.
             * Missing lists stay null, and callers must check for that.
             */
            @SerializedName("x")
            public double pointX;

            @SerializedName("y")
            public double pointY;

            @SerializedName("cpx")
            public double controlX;

            @SerializedName("cpy")
            public double controlY;

            public double getControlX() {
                return controlX;
            }

            public double getControlY() {
                return controlY;
            }

            public String getType() {
                return type;
            }

            public double getPointX() {
                return pointX;
            }

            public double getPointY() {
                return pointY;
            }
        }

    }
}
