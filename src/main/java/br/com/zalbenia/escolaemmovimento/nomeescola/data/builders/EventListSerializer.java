/*
 * Turns an event list into an object with an eventos array, one object per event. It uses the
 * field names that EventDetailParser.toEvent reads, so EventParser.parse can read a saved list
 * back.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an event list in the JSON that EventParser reads.
 */
public final class EventListSerializer {

    public static JSONObject toJson(EventList eventList) throws JSONException {
        JSONArray events = new JSONArray();
        // The events must have been set first, because EventList starts with a null list.
        for (Event event : eventList.getEvents()) {
            JSONObject json = new JSONObject();
            json.put("idEvento", event.getId());
            json.put("titulo", event.getTitle());
            json.put("data", event.getDate());
            // On Android, JSONObject.put with a null value removes the key. An unanswered event
            // therefore gets no resposta field, and the parser reads it back as null through
            // optString.
            json.put("resposta", event.getAnswer());
            events.put(json);
        }
        return new JSONObject().put("eventos", events);
    }

}
