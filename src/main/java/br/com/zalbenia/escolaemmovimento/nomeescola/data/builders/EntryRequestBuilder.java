/*
 * Builds the JSON bodies of requests about one message: the token and the message id, plus the
 * answer for an answer request.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bodies of the requests about a message.
 */
public final class EntryRequestBuilder {

    public static JSONObject buildEntryIdRequest(String token, int id) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("idMensagem", id);
        return data;
    }

    public static JSONObject buildEntryAnswerRequest(String token, int id, String answer)
            throws JSONException {
        // JSONObject.put returns the same object, so the id body is reused. Token t, id 5 and
        // answer a give {token: t, idMensagem: 5, resposta: a}.
        return buildEntryIdRequest(token, id).put("resposta", answer);
    }

}
