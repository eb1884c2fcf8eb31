/*
 * Gson model of a response whose data object lists spelling units in three groups (vowels, closes,
 * consonants), plus a list of syllable pieces. All three groups are parsed into the same
 * VowelsBean shape. Each piece carries its own id, three int ids named after the three groups, an
 * audio string, a word and a rome string. The classes only hold what Gson parsed: they neither
 * sort nor cross-check the ids, so matching a piece to its group entries is left to the caller.
 */
package com.veldarex.client.module.fifty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FortySpellBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A missing list key leaves its field null, while an empty JSON array gives an empty list, so
     * callers must tell the two apart; for example "closes": [] yields size 0, but no closes key
     * yields null.
     */
    public static class DataBean {
        @SerializedName("vowels")
        public List<VowelsBean> vowels;
        @SerializedName("closes")
        public List<VowelsBean> closes;
        @SerializedName("consonants")
        public List<VowelsBean> consonants;
        @SerializedName("syllablePieces")
        public List<SyllablePiecesBean> syllablePieces;

        public List<VowelsBean> getVowels() {
            return vowels;
        }

        public List<VowelsBean> getCloses() {
            return closes;
        }

        public List<VowelsBean> getConsonants() {
            return consonants;
        }

        public List<SyllablePiecesBean> getSyllablePieces() {
            return syllablePieces;
        }

        public void setVowels(List<VowelsBean> vowels) {
            this.vowels = vowels;
        }

        public void setCloses(List<VowelsBean> closes) {
            this.closes = closes;
        }

        public void setConsonants(List<VowelsBean> consonants) {
            this.consonants = consonants;
        }

        public void setSyllablePieces(List<SyllablePiecesBean> syllablePieces) {
            this.syllablePieces = syllablePieces;
        }

        /**
         * Shared element type for all three groups. Its type and lineNum are plain ints that keep
         * 0 when their keys are absent, so a real 0 cannot be told apart from a missing key.
         */
        public static class VowelsBean {

            @SerializedName("id")
            public int id;
            @SerializedName("type")
            public int type;
            @SerializedName("lineNum")
            public int lineNum;
            /**
             * The only text a group entry carries; it is null when the key is absent.
             */
            @SerializedName("syllable")
            public String syllable;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getLineNum() {
                return lineNum;
            }

            public String getSyllable() {
                return syllable;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setLineNum(int lineNum) {
                this.lineNum = lineNum;
            }

            public void setSyllable(String syllable) {
                this.syllable = syllable;
            }
        }

        /**
         * Links to group entries only by number: closeId, consonantId and vowelId are ints, so an
         * absent id reads as 0 rather than null.
         */
        public static class SyllablePiecesBean {

            @SerializedName("id")
            public int id;
            @SerializedName("closeId")
            public int closeId;
            @SerializedName("consonantId")
            public int consonantId;
            @SerializedName("vowelId")
            public int vowelId;
            /**
             * Kept as the raw string from the response; nothing here checks or resolves it.
             */
            @SerializedName("audio")
            public String audio;
            @SerializedName("type")
            public int type;
            @SerializedName("word")
            public String word;
            @SerializedName("rome")
            public String rome;

            public int getId() {
                return id;
            }

            public int getCloseId() {
                return closeId;
            }

            public int getConsonantId() {
                return consonantId;
            }

            public int getVowelId() {
                return vowelId;
            }

            public String getAudio() {
                return audio;
            }

            public int getType() {
                return type;
            }

            public String getWord() {
                return word;
            }

            public String getRome() {
                return rome;
            }


            public void setId(int id) {
                this.id = id;
            }

            public void setCloseId(int closeId) {
                this.closeId = closeId;
            }

            public void setConsonantId(int consonantId) {
                this.consonantId = consonantId;
            }

            public void setVowelId(int vowelId) {
                this.vowelId = vowelId;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setRome(String rome) {
                this.rome = rome;
            }
        }
    }
}
