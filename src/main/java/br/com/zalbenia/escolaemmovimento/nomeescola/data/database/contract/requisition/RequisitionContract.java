/*
 * Constants for querying requisitions: the provider URIs, an unread aggregate, sort order,
 * selection fragments, a projection and a join. The projection pulls aliased columns from canais,
 * solicitante, atendente, clientes and turma, so it is valid only when the query's table is
 * JOIN_TABLES. Each ? placeholder in a selection needs one argument, passed in order.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.requisition;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

/**
 * Contract Requisition, constant path and table fields.
 */
public class RequisitionContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse(
            "content://br.com.zalbenia.escolaemmovimento.integralapp.requisitionprovider");

    public static final Uri REQUISITIONS_URI = Uri.withAppendedPath(CONTENT_URI, "solicitacoes");


    /**
     * Used as the projection, this returns one row with the total of naoVisualizado over the
     * matched requisitions.
     */
    public static String[] UNREAD_COUNT_COLUMNS = new String[] {
            " SUM (naoVisualizado)  "
    };

    public static String DEFAULT_SORT_ORDER = "DATETIME(dataUltimaAlteracao) DESC";

    /**
     * This takes three ? arguments, one per column; passing "%ana%" three times matches any
     * requisition whose requester name, description or channel name contains ana. The description
     * is qualified because canais also has a descricao column.
     */
    public static String SEARCH_SELECTION =
            "( "
                    + "requesterName LIKE ? " + " OR "
                    + "solicitacoes.descricao LIKE ? " + "OR "
                    + "channelName LIKE ? "
            + ")";

    /**
     * Qualified because every joined table also has an _id column.
     */
    public static String ID_SELECTION =
        "solicitacoes._id =  ?";

    /**
     * Takes one ? argument for the archived flag.
     */
    public static String ARCHIVED_SELECTION =
        "arquivado = ? ";

    /**
     * LIKE without wildcards acts as an equality test that ignores case for ASCII letters in
     * SQLite.
     */
    public static String STATUS_SELECTION =
        "status LIKE ?";

    /**
     * The AS aliases let cursor readers use names such as requesterName and channelName without
     * knowing the joined table names.
     */
    public static String[] PROJECTION = new String[] {
        "solicitacoes._id",
        "solicitacoes.idChannel",
        "solicitacoes.descricao",
        "solicitacoes.dataCriacao",
        "solicitacoes.dataUltimaAlteracao",
        "solicitacoes.status",
        "solicitacoes.usuarioSolicitante",
        "solicitacoes.usuarioPodeAtender",
        "solicitacoes.podeSerCanceladaPeloSolicitante",
        "solicitacoes.permiteComentariosPeloSolicitante",
        "solicitacoes.existemRespostasPadroes",
        "solicitacoes.usarSomenteRespostasPadroes",
        "solicitacoes.requesterId",
        "solicitacoes.attendantId",
        "solicitacoes.clientId",
        "solicitacoes.arquivado",
        "solicitacoes.naoVisualizado",
        "solicitacoes.souAtendente",
        "solicitacoes.urlAnexo",

        "solicitante.nome AS requesterName",
        "solicitante.openFotoUsuario AS requesterAvatar",
        "atendente.nome AS attendantName",
        "atendente.openFotoUsuario AS attendantAvatar",
        "clientes.nome AS clientName",
        "clientes.openUrlFoto AS clientAvatar",
        "canais.nome AS channelName",
        "canais.descricao AS channelDescription",
        "canais.openImagemRepresentativa AS channelUrl",
        "canais.tipo AS channelType",

        "turma.nome AS teamName",
        "turma.unidade AS teamUnit",
        "turma.turno AS teamShift"
    };

    /** Query JOIN Table
     *
     * Joins requisitions with their channel, requester, attendant, client and team
     *
     */
    public static String JOIN_TABLES =  "solicitacoes"
            + " LEFT JOIN canais ON solicitacoes.idChannel =  canais._id "
            + " LEFT JOIN solicitante ON solicitacoes.requesterId = solicitante._id "
            + " LEFT JOIN atendente ON solicitacoes.attendantId = atendente._id "
            + " LEFT JOIN clientes ON solicitacoes.clientId = clientes._id "
            + " LEFT JOIN turma ON solicitacoes.teamId = turma._id ";
}
