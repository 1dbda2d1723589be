/*
 * Constants for querying the feed through its provider: the provider authority, two paths, a
 * newest-first order, the projection, and selection and join fragments that filter feed items by
 * student.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

public class FeedContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse(
            "content://br.com.zalbenia.escolaemmovimento.integralapp.feedprovider");

    public static final Uri FEED_URI = Uri.withAppendedPath(CONTENT_URI, "feed");
    public static final Uri FEED_ID_URI = Uri.withAppendedPath(CONTENT_URI, "feed_id");
    public static String DEFAULT_SORT_ORDER = "DATETIME(data) DESC";

    /**
     * Every column is qualified with feed. so that names such as _id stay unambiguous when the
     * query uses JOIN_STUDENT_TABLE.
     */
    public static String[] PROJECTION = new String[]{
            "feed._id",
            "feed.isUnread",
            "feed.unread",
            "feed.idAluno",
            "feed.sumario",
            "feed.corpoMensagem",
            "feed.data",
            "feed.tipo",
            "feed.remetente",
            "feed.possiveisRespostas",
            "feed.temAnexo",
            "feed.idEvento",
            "feed.openImagemUrl",
            "feed.dataAlteracao",
            "feed.todosUsuarios"
    };

    /**
     * This matches rows whose isUnread is positive.
     */
    public static String UNREAD_SELECTION =
            String.format(" ( %s > 0 ) ", "isUnread");

    public static String STUDENT_SELECTION =
            String.format(" (%s = ? OR %s = 1) ", "FEED_ID_STUDENT", "todosUsuarios");

    public static String JOIN_STUDENT_TABLE =
            String.format(" %s LEFT JOIN %s ON (%s.%s = %s.%s) ",
                    "feed",
                    "feedStudent",
                    "feed",
                    "_id",
                    "feedStudent",
                    "FEED_ID");
}
