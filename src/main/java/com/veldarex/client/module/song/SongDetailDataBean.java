package com.veldarex.client.module.song;

import java.util.List;

/**
 * One song of the song list: its name, singer and cover, whether it is the spread (located) song,
 * and the sections it is sung in.
 */
public class SongDetailDataBean {
    public int id;
    public String name;
    public String singer;
    public String img;
    public int spread;
    public List<KorSongSection> korSongSections;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getImg() {
        return img;
    }

    public int getSpread() {
        return spread;
    }

    public List<KorSongSection> getKorSongSections() {
        return korSongSections;
    }

    /** One section of a song, opened as a dialogue section by its id. */
    public static class KorSongSection {
        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
