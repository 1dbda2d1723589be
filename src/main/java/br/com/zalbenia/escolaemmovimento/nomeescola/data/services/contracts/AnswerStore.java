package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

/**
 * Keeps the user's answers to messages and events, in lists by name.
 */
public interface AnswerStore {

    void saveAnswer(User user, NewsEntry entry, String listName);

    void updateAnswer(User user, NewsEntry entry, String listName);

}
