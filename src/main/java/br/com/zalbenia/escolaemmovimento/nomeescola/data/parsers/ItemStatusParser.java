package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the status that the API answers to an update; it comes as the fetched one does.
 */
public final class ItemStatusParser {

    public static String parseUpdateStatus(JSONObject response)
            throws JSONException, DataException {
        return EntryStatusParser.parseStatus(response);
    }

}
