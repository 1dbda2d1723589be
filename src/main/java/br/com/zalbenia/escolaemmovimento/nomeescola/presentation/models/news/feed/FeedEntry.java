/*
 * Feed message with only NewsEntry's id and answer. Its class name keeps its saved key apart from
 * an event's.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

/**
 * A message of the feed.
 */
public class FeedEntry extends NewsEntry {

    public FeedEntry(int id) {
        super(id);
    }

}
