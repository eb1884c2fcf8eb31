/*
 * Checks the community search record DAO against a fresh in-memory Room database built before each
 * test and closed after it, so no rows carry over. Main-thread queries are allowed so the plain
 * calls and blockingGet reads run straight on the test thread.
 */
package com.client.ytkorean.library_base.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.CommunitySearchRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunitySearchRecordDaoTest {

    private AppDatabase db;
    private CommunitySearchRecordDao dao;

    @Before
    public void openDatabase() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = db.getCommunitySearchRecordDao();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void insertedRecordsAreFoundByKeyAndListedNewestFirst() {
        // insert returns the new row id; the second is larger, and the lookups below check that
        // each key maps back to its own id.
        long first = dao.insert(new CommunitySearchRecord("hangul"));
        long second = dao.insert(new CommunitySearchRecord("verbs"));
        assertTrue(second > first);

        CommunitySearchRecord found = dao.findByKey("hangul").blockingGet();
        assertEquals(first, found.id);
        assertEquals("hangul", found.key);
        assertEquals(second, dao.findByKey("verbs").blockingGet().id);

        // getAll lists the later insert first.
        List<CommunitySearchRecord> all = dao.getAll().blockingGet();
        assertEquals(2, all.size());
        assertEquals("verbs", all.get(0).key);
        assertEquals("hangul", all.get(1).key);
    }

    @Test
    public void deletesByRecordByKeyAndAll() {
        long id = dao.insert(new CommunitySearchRecord("a"));
        dao.insert(new CommunitySearchRecord("b"));
        dao.insert(new CommunitySearchRecord("b"));
        dao.insert(new CommunitySearchRecord("c"));

        // delete matches by id alone: this record carries another key but the id of row a, so it
        // removes that row, and a second try finds nothing.
        CommunitySearchRecord byId = new CommunitySearchRecord("other key");
        byId.id = id;
        assertEquals(1, dao.delete(byId));
        assertEquals(0, dao.delete(byId));

        // Both duplicate b rows go in one call; a null key matches no row, leaving only c for
        // deleteAll.
        assertEquals(2, dao.deleteByKey("b"));
        assertEquals(0, dao.deleteByKey(null));
        assertEquals(1, dao.getAll().blockingGet().size());

        assertEquals(1, dao.deleteAll());
        assertTrue(dao.getAll().blockingGet().isEmpty());
    }
}
