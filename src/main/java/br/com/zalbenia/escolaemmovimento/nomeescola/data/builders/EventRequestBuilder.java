/*
 * Builds the JSON bodies of event requests. One names a student's event, one carries the user's
 * answer with the session token, and one sends a whole event with its id, title and date.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bodies of the requests about an event.
 */
public final class EventRequestBuilder {

    /**
     * Both ids arrive as strings and go into the body as strings.
     */
    public static JSONObject buildEventIdRequest(String studentId, String eventId)
            throws JSONException {
        JSONObject data = new JSONObject();
        data.put("idAluno", studentId);
        data.put("idEvento", eventId);
        return data;
    }

    /**
     * Keyed by the session token, where the other two bodies use the student id.
     */
    public static JSONObject buildAnswerRequest(String token, String eventId, String answer)
            throws JSONException {
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("idEvento", eventId);
        data.put("resposta", answer);
        return data;
    }

    /**
     * Here the event id is the int from EventData, while buildEventIdRequest takes it as a string.
     */
    public static JSONObject buildEventRequest(String studentId, EventData event)
            throws JSONException {
        JSONObject data = new JSONObject();
        data.put("idAluno", studentId);
        data.put("idEvento", event.getId());
        data.put("titulo", event.getTitle());
        data.put("data", event.getDate());
        return data;
    }

}
