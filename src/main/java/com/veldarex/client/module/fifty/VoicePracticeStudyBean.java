package com.veldarex.client.module.fifty;

import com.client.ytkorean.library_base.module.BaseDataT;

import java.io.Serializable;
import java.util.List;

/**
 * The items of one voice practice unit, one page each: the syllables to read, their reading
 * (audio), a video and picture, and the pronunciation tip.
 */
public class VoicePracticeStudyBean extends BaseDataT<List<VoicePracticeStudyBean.DataBean>> {

    public static class DataBean implements Serializable {
        public int id;
        public String syllables;
        public String audio;
        public String video;
        public String syllablesImg;
        public String pronunciationSkills;

        public int getId() {
            return id;
        }

        public String getSyllables() {
            return syllables;
        }

        public String getAudio() {
            return audio;
        }

        public String getVideo() {
            return video;
        }

        public String getSyllablesImg() {
            return syllablesImg;
        }

        public String getPronunciationSkills() {
            return pronunciationSkills;
        }
    }
}
