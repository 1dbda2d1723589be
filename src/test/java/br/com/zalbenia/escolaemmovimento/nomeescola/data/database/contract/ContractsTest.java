/*
 * Runs the table contracts' SQL against an in-memory SQLite database under Robolectric. It covers
 * the messages table's create, sort and drop statements, the feed-student table's per-pair
 * uniqueness, and the unread selection of feeds.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed.FeedContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed.FeedStudentContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    /**
     * create(null) opens an in-memory database. JUnit builds a new instance for each test, so each
     * test starts empty.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Test
    public void messagesAreCreatedReadInDateOrderAndDropped() {
        db.execSQL(MessageContract.CREATE_TABLE_SQL);
        // Rows go in out of order so the query's sort is what sets the result order.
        insertMessage(1, "2026-03-02 10:00:00");
        insertMessage(2, "2026-01-05 08:00:00");
        insertMessage(3, "2026-02-01 09:30:00");

        Cursor cursor = db.query("mensagens", MessageContract.PROJECTION, null, null, null, null,
                MessageContract.DEFAULT_SORT_ORDER);
        StringBuilder ids = new StringBuilder();
        while (cursor.moveToNext()) {
            ids.append(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        }
        cursor.close();
        // Ids 2, 3 and 1 hold the earliest to latest data values. Getting 231 therefore means the
        // default order sorts data ascending, which this text format makes chronological.
        assertEquals("231", ids.toString());

        db.execSQL(MessageContract.DROP_TABLE_SQL);
        // Counts sqlite_master rows named mensagens; zero means the drop statement removed the
        // table.
        assertEquals(0, DatabaseUtils.longForQuery(db,
                "SELECT count(*) FROM sqlite_master WHERE name = ?", new String[]{"mensagens"}));
    }

    @Test
    public void feedStudentKeepsOneRowPerPair() {
        db.execSQL(FeedStudentContract.CREATE_TABLE_SQL);
        // The second run passes only if the create statement tolerates an existing table.
        db.execSQL(FeedStudentContract.CREATE_TABLE_SQL);
        ContentValues pair = new ContentValues();
        pair.put("FEED_ID", 10);
        pair.put("FEED_ID_STUDENT", 20);
        db.insertOrThrow("feedStudent", null, pair);

        // A repeated FEED_ID and FEED_ID_STUDENT pair must raise SQLiteConstraintException, so the
        // table has to be unique over the pair.
        assertThrows(SQLiteConstraintException.class,
                () -> db.insertOrThrow("feedStudent", null, pair));
    }

    @Test
    public void unreadSelectionMatchesOnlyUnreadFeeds() {
        // The table is built by hand with only the columns the selection reads.
        db.execSQL("CREATE TABLE feed (_id integer, isUnread integer, tipo integer)");
        // Two feeds of tipo 2, one with isUnread 1 and one with 0; the selection must count
        // exactly one.
        db.execSQL("INSERT INTO feed VALUES (?, ?, ?), (?, ?, ?)", new Object[]{1, 1, 2, 2, 0, 2});

        assertEquals(1, DatabaseUtils.queryNumEntries(db, "feed", FeedContract.UNREAD_SELECTION));
    }

    /**
     * Fills only _id and data, so the messages table must accept rows that leave its other columns
     * empty.
     */
    private void insertMessage(int id, String date) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("data", date);
        db.insertOrThrow("mensagens", null, values);
    }

}
