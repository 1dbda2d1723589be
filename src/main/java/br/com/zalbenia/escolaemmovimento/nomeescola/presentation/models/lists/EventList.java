/*
 * Holds the list of events that EventParser fills and EventListSerializer reads; it is null until
 * set.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists;

import java.util.List;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

public class EventList {

    private List<Event> events;

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

}
