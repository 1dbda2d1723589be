/*
 * Constants for reading requisition comments through their provider: the authority, path,
 * oldest-first sort order and projection.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.requisition;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

/**
 * Contract Comments, constant path and table fields.
 */
public class CommentContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse(
            "content://br.com.zalbenia.escolaemmovimento.integralapp.requisitioncommentsprovider");

    public static final Uri COMMENTS_URI = Uri.withAppendedPath(CONTENT_URI, "comentarios");
    public static String DEFAULT_SORT_ORDER = "DATETIME(dataCriacao) ASC";

    /**
     * idRequisition is the column that ties a comment to its requisition.
     */
    public static String[] PROJECTION = new String[] {
        "_id",
        "texto",
        "tipo",
        "usuarioCriouComentario",
        "idRequisition",
        "dataCriacao",
        "idUser",
        "urlAnexo",
        "nome",
        "openFotoUsuario"
    };
}
