/*
 * Turns the API's JSON answer into one Event after checking it for the erro field. toEvent is also
 * used by EventParser for each list item.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one event from the API's answer.
 */
public final class EventDetailParser {

    public static Event parseEvent(JSONObject response) throws JSONException, DataException {
        EntryStatusParser.checkError(response);
        // getJSONObject throws JSONException when evento is missing.
        return toEvent(response.getJSONObject("evento"));
    }

    static Event toEvent(JSONObject json) throws JSONException {
        Event event = new Event(json.getInt("idEvento"), json.getString("titulo"),
                json.getString("data"));
        // With a null fallback, an absent resposta leaves the answer null.
        event.setAnswer(json.optString("resposta", null));
        return event;
    }

}
