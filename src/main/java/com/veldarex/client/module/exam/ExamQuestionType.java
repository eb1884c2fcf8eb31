/*
 * Defines the row kinds for a multi-type list built on the BaseRecyclerViewAdapterHelper
 * MultiItemEntity interface, whose getItemType tells the adapter which layout to bind. Each nested
 * class is one kind of row and returns a fixed TYPE_ constant. ExamQuestionType itself returns
 * whatever type it was built with, and none of the nested classes returns TYPE_SOUND. The option
 * rows carry index, isAnswer and uAnswer next to their content, so one row can show a choice
 * together with its answer state.
 */
package com.veldarex.client.module.exam;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExamQuestionType implements MultiItemEntity {

    /**
     * The adapter picks a layout by value, so each constant must stay distinct; two kinds that
     * shared a number would be drawn with the same layout.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_OPTION_TEXT = 1;
    public static final int TYPE_OPTION_PICTURE = 2;
    public static final int TYPE_OPTION_EDIT = 3;
    public static final int TYPE_SOUND = -1;
    public static final int TYPE_TITLE_SMALL = -2;
    public static final int TYPE_TITLE_BOLD = -3;
    public static final int TYPE_PICTURE = -4;
    /**
     * Returned unchanged by getItemType, with no check that it is one of the constants.
     */
    public int type;

    public ExamQuestionType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * The one-argument constructor leaves questionId and orderId at 0, so rows built that way
     * carry no ids.
     */
    public static class ExamInputContent implements MultiItemEntity {
        public String content;
        public int questionId;

        public int orderId;

        public String getContent() {
            return content;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public ExamInputContent(String content) {
            this.content = content;
        }

        public ExamInputContent(String content, int questionId, int orderId) {
            this.content = content;
            this.questionId = questionId;
            this.orderId = orderId;
        }

        @Override
        public int getItemType() {
            return TYPE_OPTION_EDIT;
        }
    }

    /**
     * imageUrl holds the content argument of both constructors. index and uAnswer default to empty
     * strings, so the three-argument constructor leaves uAnswer as "" rather than null.
     */
    public static class ExamOptionPictures implements MultiItemEntity {
        public String imageUrl;
        public String index = "";

        public String uAnswer = "";

        public void setIsAnswer(int isAnswer) {
            this.isAnswer = isAnswer;
        }

        public int isAnswer;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIndex() {
            return index;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public String getuAnswer() {
            return uAnswer;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setuAnswer(String uAnswer) {
            this.uAnswer = uAnswer;
        }

        public ExamOptionPictures(String content, String index, int isAnswer) {
            this.imageUrl = content;
            this.index = index;
            this.isAnswer = isAnswer;
        }

        public ExamOptionPictures(String content, String index, int isAnswer, String uAnswer) {
            this.imageUrl = content;
            this.index = index;
            this.isAnswer = isAnswer;
            this.uAnswer = uAnswer;
        }

        @Override
        public int getItemType() {
            return TYPE_OPTION_PICTURE;
        }
    }

    /**
     * Unlike ExamOptionPictures, index and uAnswer have no defaults here, so any constructor that
     * skips uAnswer leaves it null.
     */
    public static class ExamOptionText implements MultiItemEntity {
        public String content;
        public String index;
        public int isAnswer;

        public String uAnswer;

        public String getContent() {
            return content;
        }

        public String getIndex() {
            return index;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public String getuAnswer() {
            return uAnswer;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsAnswer(int isAnswer) {
            this.isAnswer = isAnswer;
        }

        public void setuAnswer(String uAnswer) {
            this.uAnswer = uAnswer;
        }

        public ExamOptionText(String content, String index, int isAnswer) {
            this.content = content;
            this.index = index;
            this.isAnswer = isAnswer;
        }


        public ExamOptionText(String content, String index, int isAnswer, String uAnswer) {
            this.content = content;
            this.index = index;
            this.isAnswer = isAnswer;
            this.uAnswer = uAnswer;
        }

        /**
         * Leaves isAnswer at 0 and uAnswer null, so code that reads getuAnswer from a row built
         * this way must handle null.
         */
        public ExamOptionText(String content, String index) {
            this.content = content;
            this.index = index;
        }

        @Override
        public int getItemType() {
            return TYPE_OPTION_TEXT;
        }
    }

    /**
     * ExamNormalTitle, ExamSmallTitle and ExamBoldTitle hold the same single title string and
     * differ only in the item type they report: TYPE_TITLE, TYPE_TITLE_SMALL and TYPE_TITLE_BOLD.
     */
    public static class ExamNormalTitle implements MultiItemEntity {
        public String title;

        public ExamNormalTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int getItemType() {
            return TYPE_TITLE;
        }
    }

    public static class ExamSmallTitle implements MultiItemEntity {
        public String title;

        public ExamSmallTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int getItemType() {
            return TYPE_TITLE_SMALL;
        }
    }

    /**
     * Told apart from ExamOptionPictures only by its TYPE_PICTURE item type; it carries an image
     * URL and no index or answer fields.
     */
    public static class ExamPicturesQuestion implements MultiItemEntity {
        public String imageUrl;

        public ExamPicturesQuestion(String imageUrl) {
            this.imageUrl = imageUrl;
        }


        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public int getItemType() {
            return TYPE_PICTURE;
        }
    }

    public static class ExamBoldTitle implements MultiItemEntity {
        public String title;

        public ExamBoldTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int getItemType() {
            return TYPE_TITLE_BOLD;
        }
    }
}
