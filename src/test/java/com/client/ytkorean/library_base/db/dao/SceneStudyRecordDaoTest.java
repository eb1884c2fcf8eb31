/*
 * Checks the scene study record DAO on an in-memory Room database rebuilt for each test and closed
 * after it; main-thread queries are allowed so blockingGet reads run on the test thread. Lookups
 * take both a user token and a work id.
 */
package com.client.ytkorean.library_base.db.dao;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.SceneStudyRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SceneStudyRecordDaoTest {

    private AppDatabase db;
    private SceneStudyRecordDao dao;

    @Before
    public void openDatabase() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = db.getSceneStudyRecordDao();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    /**
     * Sets the four fields the tests check; id is left for insert to assign.
     */
    private static SceneStudyRecord record(String userToken, long workId, long chapterId, long sectionId) {
        SceneStudyRecord record = new SceneStudyRecord();
        record.userToken = userToken;
        record.workId = workId;
        record.chapterId = chapterId;
        record.sectionId = sectionId;
        return record;
    }

    @Test
    public void storedRecordIsFoundByUserAndWork() {
        long id = dao.insert(record("token-a", 5, 2, 9));
        // token-b has two works and work 5 has two users, so the lookups below only pass if both
        // keys are matched.
        dao.insert(record("token-b", 6, 4, 4));
        dao.insert(record("token-b", 5, 1, 1));

        SceneStudyRecord found = dao.findByWorkId("token-a", 5).blockingGet();
        assertEquals(id, found.id);
        assertEquals("token-a", found.userToken);
        assertEquals(5, found.workId);
        assertEquals(2, found.chapterId);
        assertEquals(9, found.sectionId);
        assertEquals(1, dao.findByWorkId("token-b", 5).blockingGet().sectionId);
    }

    @Test
    public void updateMovesTheRecordOnAndDeleteRemovesIt() {
        SceneStudyRecord stored = record("token-a", 5, 2, 9);
        // Keeping the returned id lets update and delete find this row.
        stored.id = dao.insert(stored);

        stored.chapterId = 3;
        stored.sectionId = 1;
        assertEquals(1, dao.update(stored));
        SceneStudyRecord found = dao.findByWorkId("token-a", 5).blockingGet();
        assertEquals(3, found.chapterId);
        assertEquals(1, found.sectionId);

        // The first delete removes the row and returns 1; the repeat finds nothing and returns 0.
        assertEquals(1, dao.delete(stored));
        assertEquals(0, dao.delete(stored));
    }
}
