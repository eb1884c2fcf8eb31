package com.client.ytkorean.library_base.db.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One search term typed in the community search. The id is given by the table on insert.
 */
@Entity(tableName = "communitysearchrecord")
public class CommunitySearchRecord {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String key;

    public CommunitySearchRecord(String key) {
        this.key = key;
    }
}
