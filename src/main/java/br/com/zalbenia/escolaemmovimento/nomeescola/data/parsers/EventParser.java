/*
 * Builds an EventList from an object holding an eventos array. It first lets EntryStatusParser
 * throw DataException on an erro field, then converts each element, in order, with
 * EventDetailParser.toEvent.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a list of events, from the API's answer or from the saved list.
 */
public final class EventParser {

    public static EventList parse(JSONObject response) throws JSONException, DataException {
        EntryStatusParser.checkError(response);
        // A missing eventos throws JSONException; an empty array gives an empty list, not null.
        JSONArray json = response.getJSONArray("eventos");
        List<Event> events = new ArrayList<Event>();
        for (int i = 0; i < json.length(); i++) {
            // A single malformed element throws, and the whole parse fails with no partial list.
            events.add(EventDetailParser.toEvent(json.getJSONObject(i)));
        }

        EventList eventList = new EventList();
        eventList.setEvents(events);
        return eventList;
    }

}
