/*
 * Event entry that adds a title and a date string to NewsEntry's id and answer. EventDetailParser
 * builds it and EventListSerializer writes it back.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

/**
 * An event of the agenda.
 */
public class Event extends NewsEntry {

    private String title;
    private String date;

    public Event(int id, String title, String date) {
        super(id);
        this.title = title;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

}
