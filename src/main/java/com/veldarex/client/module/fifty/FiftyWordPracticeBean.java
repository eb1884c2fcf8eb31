/*
 * Models a list of practice questions delivered through BaseDataT. Each DataBean is one question,
 * and its type tells which of its lists are relevant: plain options, image-listening choices,
 * spelling groups, tone pickers or elimination words. Every nested type implements Parcelable, so
 * a question can be passed between Android components. DataBean writes its scalars and nested
 * lists to a Parcel in one fixed order, and its Parcel constructor reads them back in that same
 * order. Gson annotations bind JSON keys to fields, sometimes under different Java names, and the
 * getters and setters only expose those public fields.
 */
package com.veldarex.client.module.fifty;

import android.os.Parcel;
import android.os.Parcelable;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payload type is a List of DataBean, so the response carries the whole question sequence
 * rather than a single question.
 */
public class FiftyWordPracticeBean extends BaseDataT<List<FiftyWordPracticeBean.DataBean>> {
    /**
     * Integer codes 1 to 8 for question kinds, meant to be compared with DataBean.type. Nothing in
     * this class checks that a parsed type is one of them, so an unknown value passes through
     * unchanged.
     */
    public static final int TYPE_CHOOSE_TONE_BY_VOICE = 1;


    public static final int TYPE_CHOOSE_VOICE_BY_TONE = 2;

    public static final int TYPE_CHOOSE_R_BY_TONE = 3;

    public static final int TYPE_CHOOSE_TONE_BY_R = 4;

    public static final int TYPE_WRITE_BY_VOICE = 5;

    public static final int TYPE_CHOOSE_PIC_BY_VOICE = 6;

    public static final int TYPE_MATCH = 7;

    public static final int TYPE_SPELL = 8;


    /**
     * One question. A Parcel is read by position, with no field names. The order in writeToParcel
     * and in the Parcel constructor must therefore stay identical, even though both differ from
     * the order the fields are declared in.
     */
    public static class DataBean implements Parcelable {

        /**
         * The JSON "id" lands in wordId and "topicContent" lands in topic. When tracing server
         * data, search by the JSON key rather than the field name.
         */
        @SerializedName("id")
        public int wordId;
        @SerializedName("topicContent")
        public String topic;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public int type;
        @SerializedName("isMult")
        public int isMult;
        @SerializedName("ext")
        public ExtBean ext;
        @SerializedName("timeout")
        public int timeout;
        @SerializedName("options")
        public List<OptionsBean> options;
        @SerializedName("voiceUrl")
        public String voiceUrl;
        @SerializedName("remark")
        public String remark;
        @SerializedName("tips")
        public String tips;
        @SerializedName("questionCode")
        public int questionCode;
        /**
         * spelling holds SpellAToneBean groups, while spellingList below is a flat list of
         * SpellToneBean choices. Both are parceled as typed lists.
         */
        @SerializedName("spelling")
        public List<SpellAToneBean> spelling;
        /**
         * The JSON key is "worlds" but the field is listenImg. It holds the image choices for a
         * listening question.
         */
        @SerializedName("worlds")
        public List<ListenImgBean> listenImg;
        @SerializedName("imgUrl")
        public String imgUrl;
        @SerializedName("eliminate")
        public List<EliminateBean> eliminate;
        @SerializedName("spellingList")
        public List<SpellToneBean> spellingList;
        /**
         * Declared as long and written with writeLong, so values beyond int range survive the
         * parcel round trip.
         */
        @SerializedName("randomNum")
        public long randomNum;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWordId() {
            return wordId;
        }

        public void setWordId(int wordId) {
            this.wordId = wordId;
        }

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public int getIsMult() {
            return isMult;
        }

        public void setIsMult(int isMult) {
            this.isMult = isMult;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(int questionCode) {
            this.questionCode = questionCode;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public List<SpellAToneBean> getSpelling() {
            return spelling;
        }

        public void setSpelling(List<SpellAToneBean> spelling) {
            this.spelling = spelling;
        }

        public List<ListenImgBean> getListenImg() {
            return listenImg;
        }

        public void setListenImg(List<ListenImgBean> listenImg) {
            this.listenImg = listenImg;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<EliminateBean> getEliminate() {
            return eliminate;
        }

        public void setEliminate(List<EliminateBean> eliminate) {
            this.eliminate = eliminate;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public List<SpellToneBean> getSpellingList() {
            return spellingList;
        }

        public void setSpellingList(List<SpellToneBean> spellingList) {
            this.spellingList = spellingList;
        }

        public long getRandomNum() {
            return randomNum;
        }

        public void setRandomNum(long randomNum) {
            this.randomNum = randomNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eighteen values in this order: wordId, topic, title, type, isMult, ext, timeout,
         * options, voiceUrl, eliminate, remark, tips, listenImg, questionCode, imgUrl, spelling,
         * spellingList, randomNum. Note that eliminate comes before remark here, unlike the
         * declaration order. A null ext is written as a null marker and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.wordId);
            dest.writeString(this.topic);
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeInt(this.isMult);
            dest.writeParcelable(this.ext, flags);
            dest.writeInt(this.timeout);
            // writeTypedList writes a null list as length -1, which createTypedArrayList turns
            // back into null. An empty list comes back empty, so the difference between null and
            // empty is preserved.
            dest.writeTypedList(this.options);
            dest.writeString(this.voiceUrl);
            dest.writeTypedList(this.eliminate);
            dest.writeString(this.remark);
            dest.writeString(this.tips);
            dest.writeTypedList(this.listenImg);
            dest.writeInt(this.questionCode);
            dest.writeString(this.imgUrl);
            dest.writeTypedList(this.spelling);
            dest.writeTypedList(this.spellingList);
            dest.writeLong(this.randomNum);
        }

        /**
         * isMult starts at -1 instead of 0. Gson builds objects through an available no-arg
         * constructor, so a question whose JSON has no "isMult" key keeps -1.
         */
        public DataBean() {
            this.isMult = -1;
        }

        /**
         * Reads back in exactly the order writeToParcel uses; one extra or missing read shifts
         * every later value onto the wrong field. ext is read with ExtBean's class loader so its
         * CREATOR can be found. Each list is rebuilt through its element type's CREATOR and comes
         * back null where a null list was written.
         */
        public DataBean(Parcel in) {
            this.wordId = in.readInt();
            this.topic = in.readString();
            this.title = in.readString();
            this.type = in.readInt();
            this.isMult = in.readInt();
            this.ext = in.readParcelable(ExtBean.class.getClassLoader());
            this.timeout = in.readInt();
            this.options = in.createTypedArrayList(OptionsBean.CREATOR);
            this.voiceUrl = in.readString();
            this.eliminate = in.createTypedArrayList(EliminateBean.CREATOR);
            this.remark = in.readString();
            this.tips = in.readString();
            this.listenImg = in.createTypedArrayList(ListenImgBean.CREATOR);
            this.questionCode = in.readInt();
            this.imgUrl = in.readString();
            this.spelling = in.createTypedArrayList(SpellAToneBean.CREATOR);
            this.spellingList = in.createTypedArrayList(SpellToneBean.CREATOR);
            this.randomNum = in.readLong();
        }

        /**
         * Android's Parcelable contract looks up this static field to rebuild single DataBean
         * instances and arrays of them from a Parcel.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };


        /**
         * One word in an elimination question, with rightCount and righttype taken from JSON. Note
         * the all-lowercase key "righttype".
         */
        public static class EliminateBean implements Parcelable {

            @SerializedName("rightCount")
            public int rightCount;
            @SerializedName("righttype")
            public int righttype;
            @SerializedName("world")
            public String world;

            public int getRightCount() {
                return rightCount;
            }

            public void setRightCount(int rightCount) {
                this.rightCount = rightCount;
            }

            public int getRighttype() {
                return righttype;
            }

            public void setRighttype(int righttype) {
                this.righttype = righttype;
            }

            public String getWorld() {
                return world;
            }

            public void setWorld(String world) {
                this.world = world;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes world, righttype, rightCount, the reverse of the declaration order. The
             * Parcel constructor below reads them in this written order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.world);
                dest.writeInt(this.righttype);
                dest.writeInt(this.rightCount);
            }

            public EliminateBean() {
            }

            public EliminateBean(Parcel in) {
                this.world = in.readString();
                this.righttype = in.readInt();
                this.rightCount = in.readInt();
            }

            public static final Parcelable.Creator<EliminateBean> CREATOR = new Parcelable.Creator<EliminateBean>() {
                @Override
                public EliminateBean createFromParcel(Parcel source) {
                    return new EliminateBean(source);
                }

                @Override
                public EliminateBean[] newArray(int size) {
                    return new EliminateBean[size];
                }
            };
        }

        /**
         * One image choice. The JSON "world" goes to option, "optionContent" to imgUrls and
         * "correct" to isCorrect, so the Java names differ from the server keys.
         */
        public static class ListenImgBean implements Parcelable {
            @SerializedName("type")
            public int type;
            @SerializedName("correct")
            public boolean isCorrect;
            @SerializedName("chineWorld")
            public String chineWorld;
            @SerializedName("world")
            public String option;
            @SerializedName("optionContent")
            public String imgUrls;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getChineWorld() {
                return chineWorld;
            }

            public void setChineWorld(String chineWorld) {
                this.chineWorld = chineWorld;
            }

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public boolean isIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(boolean correct) {
                isCorrect = correct;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.type);
                dest.writeString(this.option);
                // isCorrect travels as a single byte, 1 for true and 0 for false. The reader
                // treats any nonzero byte as true.
                dest.writeByte(this.isCorrect ? (byte) 1 : (byte) 0);
                dest.writeString(this.imgUrls);
                dest.writeString(this.chineWorld);
            }

            public ListenImgBean() {
            }

            /**
             * Mirrors writeToParcel: type, option, the correct byte, imgUrls, then chineWorld
             * last.
             */
            public ListenImgBean(Parcel in) {
                this.type = in.readInt();
                this.option = in.readString();
                this.isCorrect = in.readByte() != 0;
                this.imgUrls = in.readString();
                this.chineWorld = in.readString();
            }

            public static final Parcelable.Creator<ListenImgBean> CREATOR = new Parcelable.Creator<ListenImgBean>() {
                @Override
                public ListenImgBean createFromParcel(Parcel source) {
                    return new ListenImgBean(source);
                }

                @Override
                public ListenImgBean[] newArray(int size) {
                    return new ListenImgBean[size];
                }
            };
        }

        /**
         * One spelling item. ansTone has no annotation, so Gson binds it by field name. tone comes
         * from JSON but is not written to the parcel, while ansTone is.
         */
        public static class SpellAToneBean implements Parcelable {
            @SerializedName("world")
            public String world;
            @SerializedName("type")
            public int type;
            @SerializedName("tone")
            public List<Integer> tone;
            public List<SpellToneBean> ansTone;

            public String getWorld() {
                return world;
            }

            public void setWorld(String world) {
                this.world = world;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<Integer> getTone() {
                return tone;
            }

            public void setTone(List<Integer> tone) {
                this.tone = tone;
            }

            public List<SpellToneBean> getAnsTone() {
                return ansTone;
            }

            public void setAnsTone(List<SpellToneBean> ansTone) {
                this.ansTone = ansTone;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes only world, type and ansTone. A copy read back from a Parcel therefore has
             * tone null even when the original held values.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.world);
                dest.writeInt(this.type);
                dest.writeTypedList(this.ansTone);
            }

            public SpellAToneBean() {
            }

            /**
             * Reads the same three values in the same order. ansTone is rebuilt with
             * SpellToneBean.CREATOR, and tone is not read.
             */
            public SpellAToneBean(Parcel in) {
                this.world = in.readString();
                this.type = in.readInt();
                this.ansTone = in.createTypedArrayList(SpellToneBean.CREATOR);
            }

            public static final Parcelable.Creator<SpellAToneBean> CREATOR = new Parcelable.Creator<SpellAToneBean>() {
                @Override
                public SpellAToneBean createFromParcel(Parcel source) {
                    return new SpellAToneBean(source);
                }

                @Override
                public SpellAToneBean[] newArray(int size) {
                    return new SpellAToneBean[size];
                }
            };
        }

        /**
         * One selectable syllable with its id. isSelect has no annotation and holds selection
         * state in memory. Because it is parceled as a byte after syllables and id, a selection
         * made before passing the object survives the trip.
         */
        public static class SpellToneBean implements Parcelable {

            public boolean isSelect;
            @SerializedName("id")
            public int id;
            @SerializedName("syllables")
            public String syllables;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSyllables() {
                return syllables;
            }

            public void setSyllables(String syllables) {
                this.syllables = syllables;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes syllables, id, then isSelect as 1 or 0. The constructor below reads them back
             * in that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.syllables);
                dest.writeInt(this.id);
                dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            }

            public SpellToneBean() {
            }

            public SpellToneBean(Parcel in) {
                this.syllables = in.readString();
                this.id = in.readInt();
                this.isSelect = in.readByte() != 0;

            }

            public static final Parcelable.Creator<SpellToneBean> CREATOR = new Parcelable.Creator<SpellToneBean>() {
                @Override
                public SpellToneBean createFromParcel(Parcel source) {
                    return new SpellToneBean(source);
                }

                @Override
                public SpellToneBean[] newArray(int size) {
                    return new SpellToneBean[size];
                }
            };
        }

        /**
         * Encoded data plus two double offsets for a question. DataBean passes this object with
         * writeParcelable, which also records its class so readParcelable can locate this CREATOR.
         */
        public static class ExtBean implements Parcelable {

            @SerializedName("encodedData")
            public String encodedData;
            @SerializedName("offsetX")
            public double offsetX;
            @SerializedName("offsetY")
            public double offsetY;

            public String getEncodedData() {
                return encodedData;
            }

            public void setEncodedData(String encodedData) {
                this.encodedData = encodedData;
            }

            public double getOffsetX() {
                return offsetX;
            }

            public void setOffsetX(double offsetX) {
                this.offsetX = offsetX;
            }

            public double getOffsetY() {
                return offsetY;
            }

            public void setOffsetY(double offsetY) {
                this.offsetY = offsetY;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes encodedData, offsetX, offsetY in that order. The Parcel constructor below
             * reads the same sequence, so the two offsets must not be swapped on either side.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.encodedData);
                dest.writeDouble(this.offsetX);
                dest.writeDouble(this.offsetY);
            }

            public ExtBean() {
            }

            public ExtBean(Parcel in) {
                this.encodedData = in.readString();
                this.offsetX = in.readDouble();
                this.offsetY = in.readDouble();
            }

            public static final Parcelable.Creator<ExtBean> CREATOR = new Parcelable.Creator<ExtBean>() {
                @Override
                public ExtBean createFromParcel(Parcel source) {
                    return new ExtBean(source);
                }

                @Override
                public ExtBean[] newArray(int size) {
                    return new ExtBean[size];
                }
            };
        }

        /**
         * One answer option. "optionContent" maps to option and "correct" maps to isCorrect, while
         * type and encodedData keep their JSON names.
         */
        public static class OptionsBean implements Parcelable {
            @SerializedName("type")
            public int type;
            @SerializedName("optionContent")
            public String option;
            @SerializedName("encodedData")
            public String encodedData;
            @SerializedName("correct")
            public boolean isCorrect;

            public String getEncodedData() {
                return encodedData;
            }

            public void setEncodedData(String encodedData) {
                this.encodedData = encodedData;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            /**
             * isIsCorrect/setIsCorrect and isCorrect/setCorrect below read and write the same
             * field, so either pair can be used and the two always agree.
             */
            public boolean isIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(boolean correct) {
                isCorrect = correct;
            }

            public boolean isCorrect() {
                return isCorrect;
            }

            public void setCorrect(boolean correct) {
                isCorrect = correct;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes type, option, isCorrect as a 1 or 0 byte, then encodedData. encodedData is
             * declared second but written last, and the Parcel constructor follows this written
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.type);
                dest.writeString(this.option);
                dest.writeByte(this.isCorrect ? (byte) 1 : (byte) 0);
                dest.writeString(this.encodedData);
            }

            public OptionsBean() {
            }

            /**
             * Reads type, option, the correct byte (any nonzero value means true), then
             * encodedData, matching writeToParcel exactly.
             */
            public OptionsBean(Parcel in) {
                this.type = in.readInt();
                this.option = in.readString();
                this.isCorrect = in.readByte() != 0;
                this.encodedData = in.readString();
            }

            public static final Parcelable.Creator<OptionsBean> CREATOR = new Parcelable.Creator<OptionsBean>() {
                @Override
                public OptionsBean createFromParcel(Parcel source) {
                    return new OptionsBean(source);
                }

                @Override
                public OptionsBean[] newArray(int size) {
                    return new OptionsBean[size];
                }
            };
        }
    }
}
