/*
 * Checks the course study record DAO on an in-memory Room database made fresh before each test and
 * closed after, with main-thread queries allowed so reads can block on the test thread. One test
 * covers storing and finding by video id, the other updating and deleting by row id.
 */
package com.client.ytkorean.library_base.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseStudyRecordDaoTest {

    private AppDatabase db;
    private CourseStudyRecordDao dao;

    @Before
    public void openDatabase() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = db.getCourseStudyRecordDao();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    /**
     * Fixes every field except videoId and playTime, so the found record's other values show the
     * whole row round-trips.
     */
    private static CourseStudyRecord record(long videoId, long playTime) {
        CourseStudyRecord record = new CourseStudyRecord();
        record.videoId = videoId;
        record.playTime = playTime;
        record.duration = 60000;
        record.lessonsIndex = 3;
        record.currentPositionWhenPlaying = 1500;
        return record;
    }

    @Test
    public void storedRecordIsFoundByVideoIdAndListed() {
        long id = dao.insert(record(7, 1000));

        CourseStudyRecord found = dao.findByVideoId(7).blockingGet();
        assertEquals(id, found.id);
        assertEquals(7, found.videoId);
        assertEquals(1000, found.playTime);
        assertEquals(60000, found.duration);
        assertEquals(3, found.lessonsIndex);
        assertEquals(1500, found.currentPositionWhenPlaying);

        dao.insert(record(8, 0));
        // A zero play time is stored and read back as 0.
        assertEquals(0, dao.findByVideoId(8).blockingGet().playTime);
        assertEquals(2, dao.getAll().blockingGet().size());
    }

    @Test
    public void updateChangesTheRowWithTheIdAndDeleteRemovesIt() {
        CourseStudyRecord stored = record(7, 1000);
        // The id from insert is copied back, since update and delete below find the row by this
        // id.
        stored.id = dao.insert(stored);

        stored.playTime = 2000;
        assertEquals(1, dao.update(stored));
        assertEquals(2000, dao.findByVideoId(7).blockingGet().playTime);

        CourseStudyRecord unknown = record(7, 5000);
        // Same videoId but an id no row has: update and delete both touch 0 rows, so the video id
        // is not what they match on.
        unknown.id = stored.id + 100;
        assertEquals(0, dao.update(unknown));
        assertEquals(0, dao.delete(unknown));

        assertEquals(1, dao.delete(stored));
        assertTrue(dao.getAll().blockingGet().isEmpty());
    }
}
