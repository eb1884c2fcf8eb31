/*
 * Maps an exam question response, parsed by Gson through the SerializedName keys, into a tree of
 * categories, questions, sub titles and options, and can cut that tree down to wrong answers. The
 * cut runs from the top: DataBean.getErrorList calls setErrorList on each question, which replaces
 * subTitles with the list that getErrorList builds from sub titles whose getIsRight is false. That
 * list is built once and cached in errorList, so a second cut returns the same list. A sub title
 * counts as right only when answer equals uanswer; the isRight field plays no part in that check.
 */
package com.veldarex.client.module.exam;

import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExamQuestionListBean {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * On the first read with data null, creates an empty list and stores it in data, so later
     * reads and iteration work on that same list object.
     */
    public List<DataBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        @SerializedName("categoryName")
        public String categoryName;
        @SerializedName("questionList")
        public List<QuestionListBean> questionList;

        public String getCategoryName() {
            return categoryName;
        }

        // Reduces every question's sub titles to the wrongly answered ones
        public void getErrorList() {
            // Each question is cut down in place, so afterwards getQuestionList returns the same
            // question objects with only their wrong sub titles left.
            if (ArrayListUtil.isNotEmpty(questionList)) {
                for (QuestionListBean bean : questionList) {
                    bean.setErrorList();
                }
            }
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * Serializable, like SubTitlesBean and OptionsBean, so a question with its sub titles and
         * options can go through Java serialization; errorList is a plain field and is written
         * along with it.
         */
        public static class QuestionListBean implements Serializable {

            @SerializedName("categoryName")
            public String categoryName;
            @SerializedName("questionCategory")
            public int questionCategory;
            @SerializedName("questionCode")
            public int questionCode;
            @SerializedName("questionDescribe")
            public String questionDescribe;
            @SerializedName("questionListen")
            public String questionListen;
            @SerializedName("questionType")
            public int questionType;
            @SerializedName("questionUrl")
            public String questionUrl;
            @SerializedName("title")
            public String title;
            @SerializedName("subTitles")
            public List<SubTitlesBean> subTitles;
            /**
             * Has no SerializedName key. getErrorList fills it on the first read and keeps it from
             * then on, even if subTitles changes later.
             */
            public List<SubTitlesBean> errorList;

            public String getCategoryName() {
                return categoryName;
            }

            /**
             * Builds the list lazily. The first call fills errorList from subTitles, and later
             * calls return it without reading subTitles again. Example: three sub titles with
             * answer/uanswer pairs A/A, B/C and D/A give a list holding the second and third,
             * because only the first pair matches.
             */
            public List<SubTitlesBean> getErrorList() {
                if (errorList == null) {
                    errorList = new ArrayList<>();
                    // When subTitles is empty, errorList is still cached as an empty list, so a
                    // later setSubTitles does not change what this method returns.
                    if (ArrayListUtil.isNotEmpty(subTitles)) {
                        for (SubTitlesBean bean : subTitles) {
                            if (!bean.getIsRight()) {
                                errorList.add(bean);
                            }
                        }
                    }
                }
                return errorList;
            }

            public int getQuestionCategory() {
                return questionCategory;
            }

            public int getQuestionCode() {
                return questionCode;
            }

            public String getQuestionDescribe() {
                return questionDescribe;
            }

            public String getQuestionListen() {
                return questionListen;
            }

            public int getQuestionType() {
                return questionType;
            }

            public String getQuestionUrl() {
                return questionUrl;
            }

            public List<SubTitlesBean> getSubTitles() {
                return subTitles;
            }

            public String getTitle() {
                return title;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            /**
             * Points subTitles at the cached error list, so both fields share one list object and
             * the full set of sub titles is gone. A second call changes nothing, because
             * getErrorList returns that same list.
             */
            public void setErrorList() {
                subTitles = getErrorList();
            }

            public void setQuestionCategory(int questionCategory) {
                this.questionCategory = questionCategory;
            }

            public void setQuestionCode(int questionCode) {
                this.questionCode = questionCode;
            }

            public void setQuestionDescribe(String questionDescribe) {
                this.questionDescribe = questionDescribe;
            }

            public void setQuestionListen(String questionListen) {
                this.questionListen = questionListen;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setQuestionUrl(String questionUrl) {
                this.questionUrl = questionUrl;
            }

            public void setSubTitles(List<SubTitlesBean> subTitles) {
                this.subTitles = subTitles;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public static class SubTitlesBean implements Serializable {

                @SerializedName("analysis")
                public String analysis;
                /**
                 * Defaults to an empty string so that getIsRight can call equals on it when the
                 * response has no answer key.
                 */
                @SerializedName("answer")
                public String answer = "";
                @SerializedName("grade")
                public int grade;
                @SerializedName("id")
                public int id;
                @SerializedName("isCollect")
                public int isCollect;

                public void setIsRight(boolean isRight) {
                    this.isRight = isRight;
                }

                /**
                 * Set by Gson or by setIsRight, but getIsRight never reads it; right or wrong is
                 * worked out from answer and uanswer.
                 */
                @SerializedName("isRight")
                public boolean isRight;
                @SerializedName("options")
                public List<OptionsBean> options;
                @SerializedName("orderId")
                public int orderId;

                @SerializedName("subTitle")
                public String subTitle = "";
                /**
                 * Compared against answer in getIsRight. With its empty-string default, a sub
                 * title that has no uanswer key counts as wrong unless answer is also empty.
                 */
                @SerializedName("uanswer")
                public String uanswer = "";

                public String getAnalysis() {
                    return analysis;
                }

                public String getAnswer() {
                    return answer;
                }

                public int getGrade() {
                    return grade;
                }

                public int getId() {
                    return id;
                }

                public int getIsCollect() {
                    return isCollect;
                }

                /**
                 * Worked out again on every call with a case-sensitive String.equals, so answer
                 * "A" against uanswer "a" counts as wrong. A null answer would throw a
                 * NullPointerException.
                 */
                public boolean getIsRight() {
                    return answer.equals(uanswer);
                }

                public List<OptionsBean> getOptions() {
                    return options;
                }

                public int getOrderId() {
                    return orderId;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getUanswer() {
                    return uanswer;
                }

                public void setAnalysis(String analysis) {
                    this.analysis = analysis;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsCollect(int isCollect) {
                    this.isCollect = isCollect;
                }

                public void setOptions(List<OptionsBean> options) {
                    this.options = options;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public void setUanswer(String uanswer) {
                    this.uanswer = uanswer;
                }

                /**
                 * Hashes only id so that it agrees with equals. Sub titles with the same id land
                 * in the same hash bucket and count as duplicates in hashed collections.
                 */
                @Override
                public int hashCode() {
                    return Objects.hash(id);
                }

                /**
                 * Two sub titles are equal when their ids match, whatever their answers or text,
                 * so List.contains and remove match on id alone.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }

                    if (!(obj instanceof SubTitlesBean)) {
                        return false;
                    }
                    SubTitlesBean subTitlesBean = (SubTitlesBean) obj;
                    return this.id == subTitlesBean.id;
                }

                public static class OptionsBean implements Serializable {

                    /**
                     * Defaults to 1, so an options entry that has no isAnswer key reads 1 from
                     * getIsAnswer.
                     */
                    @SerializedName("isAnswer")
                    public int isAnswer = 1;
                    @SerializedName("text")
                    public String text = "";
                    @SerializedName("questionNum")
                    public String questionNum = "";

                    public int getIsAnswer() {
                        return isAnswer;
                    }

                    public String getQuestionNum() {
                        return questionNum;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setIsAnswer(int isAnswer) {
                        this.isAnswer = isAnswer;
                    }

                    public void setQuestionNum(String questionNum) {
                        this.questionNum = questionNum;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }
            }
        }
    }
}
