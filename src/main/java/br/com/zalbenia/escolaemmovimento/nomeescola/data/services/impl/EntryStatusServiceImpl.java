/*
 * Reads and changes the answer status of a news item (a message or an event) on the web service,
 * and mirrors the result locally. Each request method picks its JSON body and endpoint by whether
 * the entry is a FeedEntry (a message) or any other entry (treated as an event). It then posts
 * through the injected RequestQueue under a fixed tag. On success a parser extracts the status,
 * saveAndSync persists the entry, and the caller's listener receives the status string.
 * JSON-building errors, parse errors, DataException and Volley errors all go to the ErrorListener,
 * and the two tags let cancelStatusRequests drop pending calls of both kinds at once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.Constants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EntryRequestBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventRequestBuilder;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.EntryStatusParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.ItemStatusParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ErrorListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.RequestQueue;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.UserPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.AnswerStore;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.EntryStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.StringUtils;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.ApiRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryStatusServiceImpl extends BaseService implements
        EntryStatusService {
    /**
     * Armazenamento local do usuário
     */
    private UserPreferences storage;

    /**
     * Fila de requisições ao web service
     */
    private RequestQueue requestQueue;

    /**
     * Gerencia o armazenamento de resposta
     **/
    private AnswerStore answerStore;


    /**
     * Keeps the three collaborators exactly as given, with no null check, so each must be usable
     * before any method that relies on it is called.
     */
    public EntryStatusServiceImpl(UserPreferences storage,
                                  RequestQueue requestQueue,
                                  AnswerStore answerStore) {
        this.storage = storage;
        this.requestQueue = requestQueue;
        this.answerStore = answerStore;
    }

    /**
     * Salva o item mensagem/evento e, se houver resposta, registra-a no
     * armazenamento de respostas
     */

    private void saveAndSync(User user, NewsEntry item) {

        // The entry is written to user storage first and unconditionally, so an item whose answer
        // is empty is still saved locally.
        storage.saveEntry(user, item);

        // Only entries carrying answer text reach the answer store; an item with no answer is
        // stored above but skipped here.
        if (!StringUtils.isEmpty(item.getAnswer())) {
            try {
                // The answer is recorded under SAVED_ANSWERS and then under UPDATED_ANSWERS in one
                // try block, so if the first call throws, the second is not reached. Any exception
                // is printed and swallowed, so the calling request still reports success to its
                // listener.
                answerStore.saveAnswer(user, item,
                        Constants.SAVED_ANSWERS);
                answerStore.updateAnswer(user, item,
                        Constants.UPDATED_ANSWERS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Busca no web service o status da resposta do evento/mensagem
     */
    @Override
    public void fetchEntryStatus(final User user, final NewsEntry entry,
                                 final Response.Listener<String> listener,
                                 final ErrorListener errorListener) {
        JSONObject data = null;
        String url = null;
        // Escolhe a requisição conforme o item seja mensagem ou evento
        try {
            // A message id goes to the entry builder as a number, while an event id is converted
            // to a string for the event builder; either way the user's token travels with it.
            if (entry instanceof FeedEntry) {
                data = EntryRequestBuilder.buildEntryIdRequest(user.getToken(),
                        entry.getId());

                url = "https://app.school.example/api/comunicacao/BuscarStatusMensagem";
            } else {
                data = EventRequestBuilder.buildEventIdRequest(user.getToken(),
                        Integer.toString(entry.getId()));

                url = "https://app.school.example/api/agenda/BuscarStatusEvento";
            }
        } catch (JSONException e) {
            errorListener.onExceptionResponse(e);
        }
        // inicia a requisição para o web service selecionado
        ApiRequest req = new ApiRequest(Request.Method.POST, url, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // The status returned by the server is written into the entry before
                            // saving, so the stored copy and the answer store both hold the
                            // server's answer.
                            String status = EntryStatusParser
                                    .parseStatus(response);

                            entry.setAnswer(status);

                            // Saving happens before the listener is notified, so a listener that
                            // reads storage already sees the new answer.
                            saveAndSync(user, entry);

                            listener.onResponse(status);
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
        // The timeout is given in milliseconds: 20 seconds becomes 20000 ms. The tag is the one
        // cancelStatusRequests uses.
        this.requestQueue.addRequestWithTimeout(req,
                "REQUEST_ITEM_STATUS", (int) TimeUnit.SECONDS.toMillis(20));
    }

    /**
     * Atualiza o estado do evento/mensagem
     */
    @Override
    public void updateEntryStatus(final User user, final NewsEntry entry,
                                  final Response.Listener<String> listener,
                                  final ErrorListener errorListener) {
        JSONObject data = null;
        String url = null;
        try {
            if (entry instanceof FeedEntry) {
                data = EntryRequestBuilder.buildEntryAnswerRequest(user.getToken(), entry.getId(),
                        entry.getAnswer());

                url = "https://app.school.example/api/comunicacao/AtualizarStatusMensagem";
            } else {
                data = EventRequestBuilder.buildAnswerRequest(user.getToken(),
                        Integer.toString(entry.getId()), entry.getAnswer());

                url = "https://app.school.example/api/agenda/AtualizarStatusEvento";
            }
        } catch (JSONException e) {
            errorListener.onExceptionResponse(e);
        }

        ApiRequest req = new ApiRequest(Request.Method.POST, url, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Unlike the fetch path, the response status is not copied into the
                            // entry. What gets saved is the answer the entry already held, the one
                            // sent in the request, while the parsed status goes only to the
                            // listener.
                            String status = ItemStatusParser.parseUpdateStatus(response);

                            saveAndSync(user, entry);

                            listener.onResponse(status);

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
        // Updates get 30 seconds (30000 ms), ten more than status fetches, and use a separate tag
        // so they can be cancelled alongside them.
        this.requestQueue.addRequestWithTimeout(req, "UPDATE_ITEM_STATUS",(int) TimeUnit.SECONDS.toMillis(30));

    }

    /**
     * Cancela as requisições de status
     */

    @Override
    public void cancelStatusRequests() {
        // Only requests queued under these two tags are cancelled; other requests in the same
        // queue keep running.
        this.requestQueue.cancelRequests("REQUEST_ITEM_STATUS");
        this.requestQueue.cancelRequests("UPDATE_ITEM_STATUS");
    }


}
