/*
 * Manages a user's agenda events in two places: a list kept as JSON in UserPreferences under a
 * per-user key, and web service calls for event details, add, edit and delete. The local
 * operations load the stored list through loadEvents, build a new list, serialize it with
 * EventListSerializer and write the whole list back under the same key. The remote operations post
 * a body from EventRequestBuilder through the RequestQueue singleton, parse the response, and pass
 * one Event to the listener or route failures to the ErrorListener. None of the remote methods
 * shown change the local list themselves.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.Constants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventListSerializer;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventRequestBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.EventDetailParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.EventParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ErrorListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.RequestQueue;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.UserPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.ApiRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventServiceImpl extends BaseService implements EventService {

    /**
     * Context a ser utilizado pelos services
     */
    private Context context;
    private UserPreferences storage;

    /**
     * The constructor's context is kept for the remote methods, which fetch the RequestQueue
     * singleton with it. The local methods instead use the context passed to each call.
     */
    public EventServiceImpl(Context context) {
        this.context = context;
        this.storage = UserPreferences.getInstance(context);
    }

    /**
     * Retorna a lista de eventos salvos localmente, ou null em caso de erro
     */
    @Override
    public List<Event> getEvents(Context context, User user) {
        // When nothing is stored, loadEvents yields an empty list, so null here means the stored
        // JSON could not be parsed.
        try {
            return loadEvents(context, user);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (DataException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adiciona o evento ao armazenamento local
     */
    @Override
    public void addEvent(Context context, User user, Event event) {
        // Exceptions from storing are printed and swallowed, so the caller cannot tell whether the
        // event was saved.
        try {
            storeEvents(context, user, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Busca os detalhes de um evento no web service
     */
    @Override
    public void fetchEvent(final String studentId, String eventId,
                           final Response.Listener<Event> listener,
                           final ErrorListener errorListener) {
        JSONObject data = null;
        String url = "https://app.school.example/api/agenda/BuscarDetalhesEvento";

        try {
            // If building the body fails, the error listener is told, but the method carries on to
            // create and queue the request.
            data = EventRequestBuilder.buildEventIdRequest(studentId, eventId);
        } catch (JSONException e) {
            errorListener.onExceptionResponse(e);
        }

        ApiRequest req = new ApiRequest(Request.Method.POST, url, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Details are read with EventDetailParser, not with the list parser
                            // used for add, edit and delete responses.
                            Event event = EventDetailParser.parseEvent(response);

                            listener.onResponse(event);
                            Log.d("Event Response", response.toString());

                        } catch (JSONException | DataException e) {
                            errorListener.onExceptionResponse(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onExceptionResponse(error);
            }
        });
        // Any detail request still queued under REQUEST_EVENT is cancelled before the new one is
        // added, so a newer lookup is not answered by an older one.
        cancelEventRequest();
        RequestQueue.getInstance(context).addRequest(req, "REQUEST_EVENT");
    }

    /**
     * Adiciona o evento no web service
     */

    @Override
    public void addEventRemote(String studentId, EventData event,
                               final Response.Listener<Event> listener,
                               final ErrorListener errorListener) {
        JSONObject data = null;
        String url = null;

        try {
            data = EventRequestBuilder.buildEventRequest(studentId, event);
            url = "https://app.school.example/api/Agenda/AdicionarEvento";
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest req = new ApiRequest(Request.Method.POST, url, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The add response is read as an event list and its first event is
                            // handed on, so the response must contain at least one event.
                            Event event = EventParser.parse(response).getEvents().get(
                                    0);

                            listener.onResponse(event);
                        } catch (JSONException | DataException e) {
                            errorListener.onExceptionResponse(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onExceptionResponse(error);
            }
        });
        // Unlike fetchEvent, nothing is cancelled first, so several add requests can be pending
        // together under this tag.
        RequestQueue.getInstance(context).addRequest(req, "REQUEST_ADD_EVENT");
    }

    /**
     * Acessa e exclui registro do sharedpreferences
     */

    @Override
    public void removeEvent(Context context, User user, Event event) {
        try {
            // Failures are printed and swallowed; the caller gets no signal that the removal did
            // not happen.
            removeEventLocally(context, user, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lê os eventos salvos nas preferências do usuário
     */
    public List<Event> loadEvents(Context context, User user)
            throws JSONException, DataException {
        UserPreferences settings = UserPreferences.getInstance(context);
        // The preference name is derived from EVENTS_PREFS and the user, so each user has a
        // separate stored list, read from the EVENTS_KEY entry.
        String json = settings.getString(
                settings.getUserKey(Constants.EVENTS_PREFS, user),
                Constants.EVENTS_KEY);

        List<Event> events = new ArrayList<Event>();

        // TextUtils.isEmpty is true for both null and an empty string, so a missing value gives an
        // empty list rather than a parse error.
        if(!TextUtils.isEmpty(json))
            events = EventParser.parse(new JSONObject(json)).getEvents();

        return events;
    }

    /**
     * Edita o evento no web service
     */
    @Override
    public void editEventRemote(String studentId, EventData event,
                               final Response.Listener<Event> listener,
                               final ErrorListener errorListener) {
        JSONObject data = null;
        String url = null;
        try {
            data = EventRequestBuilder.buildEventRequest(studentId, event);
            url = "https://app.school.example/api/Agenda/EditarEvento";
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest req = new ApiRequest(Request.Method.POST, url, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The edit response is parsed the same way as an add, taking the first
                            // event of the returned list.
                            Event event = EventParser.parse(response).getEvents().get(
                                    0);

                            listener.onResponse(event);
                        } catch (JSONException | DataException e) {
                            errorListener.onExceptionResponse(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onExceptionResponse(error);
            }
        });
        // Edit requests have their own tag, so cancelEventRequest does not affect them.
        RequestQueue.getInstance(context).addRequest(req, "REQUEST_EDIT_EVENT");
    }

    /**
     * Adiciona o evento no início da lista salva no shared preferences
     */
    @Override
    public void storeEvents(Context context, User user, Event event)
            throws Exception {

        UserPreferences settings = UserPreferences.getInstance(context);

        // The new event goes first and the stored ones follow, so the list runs newest first. For
        // example, storing C over [A, B] writes [C, A, B]. There is no check for duplicates, so
        // storing the same event twice keeps both copies.
        List<Event> events = new ArrayList<Event>();
        events.add(event);
        if (loadEvents(context, user) != null){
            if (!loadEvents(context, user).isEmpty()) {
                events.addAll(loadEvents(context, user));
            }
        }

        EventList eventList = new EventList();
        eventList.setEvents(events);

        JSONObject json = EventListSerializer.toJson(eventList);

        // The whole list is serialized and replaces the previous value under the same per-user
        // key.
        settings.putString(settings.getUserKey(Constants.EVENTS_PREFS,
                        user),
                Constants.EVENTS_KEY, json.toString());
    }

    /**
     * Exclui evento remotamente
     */
    @Override
    public void deleteEventRemote(String studentId, EventData data,
                                  final Response.Listener<Event> listener,
                                  final ErrorListener errorListener) {
        JSONObject json = null;
        String url = null;

        try {
            // Deletion sends the same full event body that add and edit use, built from the
            // EventData.
            json = EventRequestBuilder.buildEventRequest(studentId, data);
            url = "https://app.school.example/api/Agenda/ExcluirEvento";
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest req = new ApiRequest(Request.Method.POST, url, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // As with add and edit, the response must hold at least one event, and
                            // the first one is passed on.
                            Event event = EventParser.parse(response).getEvents().get(
                                    0);

                            listener.onResponse(event);
                        } catch (JSONException | DataException e) {
                            errorListener.onExceptionResponse(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                errorListener.onExceptionResponse(error);
            }
        });

        RequestQueue.getInstance(this.context).addRequest(req,
                "REQUEST_DELETE_EVENT");
    }

    /**
     * Cancela a requisição de detalhes de evento
     */
    @Override
    public void cancelEventRequest() {
        // Only event-detail requests are cancelled; pending add, edit and delete requests keep
        // their own tags and continue.
        RequestQueue.getInstance(context).cancelRequests("REQUEST_EVENT");
    }
//remove o evento do armazenamento local.
    public void removeEventLocally(Context context, User user, Event event) throws
            Exception {
        UserPreferences settings = UserPreferences.getInstance(context);

        List<Event> events = new ArrayList<Event>();
        // A parse failure here propagates out, so the stored list is left untouched when the saved
        // JSON is unreadable.
        List<Event> eventsFromSettings = loadEvents(context,user);
        // Every event whose id differs from event's is kept, so all entries sharing that id are
        // dropped.
        for (Event item : eventsFromSettings) {
            if(item.getId() != event.getId()){
                events.add(item);
            }
        }

        // The filtered list is always written back, even when no id matched; for example, removing
        // id 1 from stored [A(1), B(2), C(1)] writes [B(2)].
        EventList eventList = new EventList();
        eventList.setEvents(events);

        JSONObject json = EventListSerializer.toJson(eventList);

        settings.putString(
                settings.getUserKey(Constants.EVENTS_PREFS,
                        user),
                Constants.EVENTS_KEY,
                json.toString());
    }
}
