/*
 * Constants for querying conversations through a content provider: the provider's authority URI,
 * the conversas table path, two sort orders, an aggregate column and the projection.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

import android.net.Uri;

/**
 * Contract Conversations, constant path and table fields.
 */
public class ConversationContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse(
        "content://br.com.zalbenia.escolaemmovimento.integralapp.conversationprovider");

    public static final Uri CONVERSATIONS_URI = Uri.withAppendedPath(CONTENT_URI, "conversas");
    public static String DEFAULT_SORT_ORDER = "DATETIME(dataUltimaAtividade) DESC";
    /**
     * Rows with isSelected set come first, and ties are ordered by most recent activity.
     */
    public static String SORT_SELECTED_FIRST =
            "isSelected DESC, " +
            "DATETIME(dataUltimaAtividade) DESC";

    /**
     * A projection with this single SUM column returns one row holding the total unread count
     * across every matched conversation.
     */
    public static String[] UNREAD_TOTAL_COLUMNS = new String[] {
        " SUM (totalMensagensNaoLidas)"
    };

    public static String[] PROJECTION = new String[] {
        "_id",
        "nome",
        "nome_complementar",
        "criador",
        "idCriador",
        "ativo",
        "usuarioPodeInativar",
        "usuarioPodeAprovarMensagens",
        "openFotoRepresentativa",
        "identificador",
        "tipoConversa",
        "totalMensagensNaoLidas",
        "totalMensagensAguardandoAprovacao",
        "dataUltimaAtividade",
        "lastMessage",
        "isSelected",
        "dadosComplementares",
        "nameMembers"
    };

}
