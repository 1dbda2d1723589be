package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.integralapp.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer status of a message or an event from the API's answer.
 */
public final class EntryStatusParser {

    public static String parseStatus(JSONObject response) throws JSONException, DataException {
        checkError(response);
        return response.getString("status");
    }

    /**
     * The API reports a failure in an erro field.
     */
    static void checkError(JSONObject response) throws DataException {
        if (response.has("erro")) {
            throw new DataException("ERROR_API", response.optString("erro"),
                    R.string.error_request);
        }
    }

}
