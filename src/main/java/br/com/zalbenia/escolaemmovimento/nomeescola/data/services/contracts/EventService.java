/*
 * Contract for a user's events, kept in two places. Local methods take a Context and the User;
 * remote ones take the student id and report through a Volley listener and an ErrorListener.
 * cancelEventRequest drops pending remote calls.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts;

import android.content.Context;

import com.android.volley.Response;

import java.util.List;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ErrorListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

public interface EventService {

    List<Event> getEvents(Context context, User user);

    void addEvent(Context context, User user, Event event);

    void fetchEvent(String studentId, String eventId, Response.Listener<Event> listener,
                    ErrorListener errorListener);

    /**
     * Remote add, edit and delete each take an EventData and answer with an Event.
     */
    void addEventRemote(String studentId, EventData event, Response.Listener<Event> listener,
                        ErrorListener errorListener);

    void removeEvent(Context context, User user, Event event);

    void editEventRemote(String studentId, EventData event, Response.Listener<Event> listener,
                         ErrorListener errorListener);

    /**
     * The only method declaring a checked exception, so callers must handle a failure to store.
     */
    void storeEvents(Context context, User user, Event event) throws Exception;

    void deleteEventRemote(String studentId, EventData data, Response.Listener<Event> listener,
                           ErrorListener errorListener);

    void cancelEventRequest();

}
