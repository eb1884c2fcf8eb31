/*
 * Models a dialogue detail response as a tree of plain objects that Gson fills through the
 * @SerializedName keys, and extends BaseData from the base library. The outer object holds three
 * sections (book, dialogue and song), each an inner class, plus a data field of its own type. A
 * reply shaped as an envelope whose data object carries those sections therefore parses into a
 * nested DialogueDetailBean, and readers reach the sections through getData(). Every getter and
 * setter only reads or writes its public field, so any key absent from the JSON leaves a null
 * reference or a zero number.
 */
package com.veldarex.client.module.dialogue;

import com.client.ytkorean.library_base.module.BaseData;
import com.google.gson.annotations.SerializedName;
import com.veldarex.client.module.recommend.HomeSongBean;

import java.util.List;

public class DialogueDetailBean extends BaseData {

    @SerializedName("bookData")
    public DialogueBook bookData;
    /**
     * Self-typed, so one class describes both the envelope and the payload; the payload's own data
     * field stays null unless the JSON nests another data object inside it.
     */
    @SerializedName("data")
    public DialogueDetailBean data;
    @SerializedName("dialogueData")
    public DialogueData dialogueData;
    @SerializedName("songData")
    public DialogueSong songData;

    public DialogueBook getBookData() {
        return bookData;
    }

    public DialogueDetailBean getData() {
        return data;
    }

    public DialogueData getDialogueData() {
        return dialogueData;
    }

    public DialogueSong getSongData() {
        return songData;
    }

    public void setBookData(DialogueBook bookData) {
        this.bookData = bookData;
    }

    public void setData(DialogueDetailBean data) {
        this.data = data;
    }

    public void setDialogueData(DialogueData dialogueData) {
        this.dialogueData = dialogueData;
    }

    public void setSongData(DialogueSong songData) {
        this.songData = songData;
    }

    /**
     * Non-static inner classes: in Java each instance belongs to an enclosing DialogueDetailBean,
     * unlike the static nested beans in the other classes of this package.
     */
    public class DialogueSong {
        @SerializedName("songPath")
        public List<HomeSongBean> songPath;
        @SerializedName("subTitle")
        public String subTitle;
        @SerializedName("title")
        public String title;

        public List<HomeSongBean> getSongPath() {
            return songPath;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setSongPath(List<HomeSongBean> songPath) {
            this.songPath = songPath;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public class DialogueData {
        @SerializedName("desc")
        public String desc;
        @SerializedName("idolIcon")
        public String idolIcon;
        /**
         * Kept as a String, so Gson takes the value as text and this class does no numeric work on
         * it.
         */
        @SerializedName("progress")
        public String progress;
        @SerializedName("site")
        public String site;
        @SerializedName("siteImg")
        public String siteImg;
        @SerializedName("title")
        public String title;

        public String getDesc() {
            return desc;
        }

        public String getIdolIcon() {
            return idolIcon;
        }

        public String getProgress() {
            return progress;
        }

        public String getSite() {
            return site;
        }

        public String getSiteImg() {
            return siteImg;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIdolIcon(String idolIcon) {
            this.idolIcon = idolIcon;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteImg(String siteImg) {
            this.siteImg = siteImg;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public class DialogueBook {
        @SerializedName("bookImg")
        public String bookImg;
        @SerializedName("bookName")
        public String bookName;
        @SerializedName("bookNum")
        public int bookNum;
        /**
         * A long, while bookNum is an int; Gson throws a JsonSyntaxException if a value is not
         * numeric or does not fit the field.
         */
        @SerializedName("exerciseNum")
        public long exerciseNum;
        @SerializedName("pathId")
        public int pathId;
        @SerializedName("pathName")
        public String pathName;
        @SerializedName("pathTitle")
        public String pathTitle;
        @SerializedName("sectionName")
        public String sectionName;
        @SerializedName("typeName")
        public String typeName;
        /**
         * An array rather than a List. Gson fills it from a JSON array of strings, and
         * getUserIcons returns that same array, so a caller that writes into it changes this bean.
         */
        @SerializedName("userIcons")
        public String[] userIcons;

        public String getBookImg() {
            return bookImg;
        }

        public String getBookName() {
            return bookName;
        }

        public int getBookNum() {
            return bookNum;
        }

        public long getExerciseNum() {
            return exerciseNum;
        }

        public int getPathId() {
            return pathId;
        }

        public String getPathName() {
            return pathName;
        }

        public String getPathTitle() {
            return pathTitle;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String[] getUserIcons() {
            return userIcons;
        }

        public void setBookImg(String bookImg) {
            this.bookImg = bookImg;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setBookNum(int bookNum) {
            this.bookNum = bookNum;
        }

        public void setExerciseNum(long exerciseNum) {
            this.exerciseNum = exerciseNum;
        }

        public void setPathId(int pathId) {
            this.pathId = pathId;
        }

        public void setPathName(String pathName) {
            this.pathName = pathName;
        }

        public void setPathTitle(String pathTitle) {
            this.pathTitle = pathTitle;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUserIcons(String[] userIcons) {
            this.userIcons = userIcons;
        }
    }

}
