/*
 * Constants for the messages table: the provider authority and path, a chronological sort order,
 * the projection and the SQL that creates and drops the table.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

import android.net.Uri;

/**
 * Contract Messages, constant path and table fields.
 */
public class MessageContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse(
            "content://br.com.zalbenia.escolaemmovimento.integralapp.talkprovider");

    public static final Uri MESSAGES_URI = Uri.withAppendedPath(CONTENT_URI, "mensagens");
    /**
     * Ascending, so the oldest message comes first.
     */
    public static String DEFAULT_SORT_ORDER = "datetime(data) ASC";

    /**
     * The email_user and mensagens columns exist in the table but are not read here.
     */
    public static String[] PROJECTION = new String[]{
        "_id",
        "corpo",
        "data",
        "dataEnvio",
        "enviadaPeloUsuarioAutenticado",
        "idConversa",
        "idUsuarioRemetente",
        "nomeRemetente",
        "openUrlFoto",
        "status",
        "statusMensagemString",
        "mensagemSistema",
        "naoLidas"
    };

    /**
     * idConversa is a foreign key to conversas._id, which ties each message to one conversation.
     */
    public static String CREATE_TABLE_SQL = "CREATE TABLE mensagens ( "
            + "_id integer PRIMARY KEY, "
            + "email_user text, "
            + "mensagens text, "
            + "corpo text, "
            + "data text, "
            + "dataEnvio text, "
            + "enviadaPeloUsuarioAutenticado integer, "
            + "idConversa integer, "
            + "idUsuarioRemetente integer, "
            + "nomeRemetente text, "
            + "openUrlFoto text, "
            + "status integer, "
            + "statusMensagemString text, "
            + "mensagemSistema integer, "
            + "naoLidas integer, "
            + " FOREIGN KEY( idConversa ) REFERENCES conversas( _id ) "
            + " ); ";

    /**
     * IF EXISTS lets this run on a database where the table was never created without raising an
     * error.
     */
    public static String DROP_TABLE_SQL = "DROP TABLE IF EXISTS mensagens";


}
