package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.UserPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.AnswerStore;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

/**
 * Keeps each answer in the user's preferences of the list's name, under the entry's key.
 */
public class AnswerStoreImpl implements AnswerStore {

    private UserPreferences storage;

    public AnswerStoreImpl(UserPreferences storage) {
        this.storage = storage;
    }

    @Override
    public void saveAnswer(User user, NewsEntry entry, String listName) {
        storage.putString(storage.getUserKey(listName, user), storage.getEntryKey(entry),
                entry.getAnswer());
    }

    /**
     * Replaces the answer kept for the entry, or keeps it when there was none.
     */
    @Override
    public void updateAnswer(User user, NewsEntry entry, String listName) {
        saveAnswer(user, entry, listName);
    }

}
