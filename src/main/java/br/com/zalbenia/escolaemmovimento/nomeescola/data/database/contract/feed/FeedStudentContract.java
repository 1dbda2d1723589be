/*
 * Constants for the link table between feed items and students: the provider URIs and the table
 * definition.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

public class FeedStudentContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse(
            "content://br.com.zalbenia.escolaemmovimento.integralapp.feedStudentProvider");

    public static final Uri FEED_STUDENT_URI = Uri.withAppendedPath(CONTENT_URI, "feedStudent");
    public static final Uri FEED_STUDENT_ID_URI = Uri.withAppendedPath(CONTENT_URI, "feedStudent_id");

    /**
     * The composite primary key allows each (FEED_ID, FEED_ID_STUDENT) pair only once, and IF NOT
     * EXISTS lets this run again on an existing database.
     */
    public static final String CREATE_TABLE_SQL = " CREATE TABLE IF NOT EXISTS feedStudent ( "
            + "FEED_ID integer, "
            + "FEED_ID_STUDENT integer, "
            + String.format(" PRIMARY KEY (%s, %s));",
                            "FEED_ID", "FEED_ID_STUDENT");
}
