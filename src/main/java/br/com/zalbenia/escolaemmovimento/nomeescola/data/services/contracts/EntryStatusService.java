/*
 * Contract for fetching and updating the answer status of a message or event for a user. Results
 * go to a Volley listener as a string, failures go to an ErrorListener, and pending status
 * requests can be cancelled together.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts;

import com.android.volley.Response;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ErrorListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

public interface EntryStatusService {

    void fetchEntryStatus(User user, NewsEntry entry, Response.Listener<String> listener,
                          ErrorListener errorListener);

    void updateEntryStatus(User user, NewsEntry entry, Response.Listener<String> listener,
                           ErrorListener errorListener);

    void cancelStatusRequests();

}
