/*
 * Runs EntryStatusServiceImpl, taken from the application's component, against the HTTPS server
 * started by SchoolApiStandIn. Each call takes a status listener and an error listener that fill
 * the statuses and errors lists, and the test polls with idleUntil until these fill or the time
 * runs out. After each answer it reads back, through kept(), what the service wrote to the user's
 * preference files. The tests cover update then fetch, an empty answer, a failure answer, and
 * cancellation.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static br.com.zalbenia.escolaemmovimento.nomeescola.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.config.Constants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl.LocalDaoImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.UserPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.EntryStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schoolapi.SchoolApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class EntryStatusServiceImplTest {

    /**
     * One user for every call, so everything the service keeps lands in the per-user preference
     * files that kept() reads.
     */
    private final User user = new User("ana@school.example", "token-ana");
    /**
     * Thread-safe lists, so listener calls and the polling in idleUntil can touch them together.
     */
    private final List<String> statuses = new CopyOnWriteArrayList<>();
    private final List<Exception> errors = new CopyOnWriteArrayList<>();
    private EntryStatusService service;
    private UserPreferences preferences;

    @Before
    public void setUp() throws Exception {
        // Starts the server only once per JVM, and its kept answers outlive each test, which is
        // why each test uses its own entry ids (7, 70, 71, 72).
        SchoolApiStandIn.start();
        DefaultApplication app = (DefaultApplication) RuntimeEnvironment.getApplication();
        service = app.getAppComponent().entryStatusService();
        // A second UserPreferences over the same application, used only to read back what the
        // service wrote.
        preferences = new UserPreferences(app, new LocalDaoImpl());
    }

    @Test
    public void updatesThenFetchesTheAnswerOfAMessageAndOfAnEventWithTheSameId()
            throws Exception {
        // The message and the event share id 7. The server keys answers by kind and id, and the
        // check after the loop shows the preference keys keep them apart too.
        NewsEntry message = new FeedEntry(7);
        message.setAnswer("Ciente");
        NewsEntry event = new Event(7, "Reunião de pais", "2026-12-20");
        event.setAnswer("Vou participar");

        for (NewsEntry entry : new NewsEntry[]{message, event}) {
            service.updateEntryStatus(user, entry, statuses::add, errors::add);
            // The update's listener adds the first status. The fetch below adds a second, so index
            // 1 holds the fetched answer.
            assertTrue(idleUntil(() -> statuses.size() == 1, 10000));
            // A fresh entry with no answer set, so whatever answer it ends up with came from the
            // fetch.
            NewsEntry fetched = entry instanceof FeedEntry
                    ? new FeedEntry(7) : new Event(7, "Reunião de pais", "2026-12-20");
            service.fetchEntryStatus(user, fetched, statuses::add, errors::add);
            assertTrue(idleUntil(() -> statuses.size() == 2, 10000));

            assertEquals(entry.getAnswer(), statuses.get(1));
            assertEquals(entry.getAnswer(), fetched.getAnswer());
            assertNotNull(kept(Constants.ENTRIES_PREFS, entry));
            assertEquals(entry.getAnswer(), kept(Constants.SAVED_ANSWERS, entry));
            assertEquals(entry.getAnswer(), kept(Constants.UPDATED_ANSWERS, entry));
            // Cleared so that the counts of 1 and 2 hold again for the next entry.
            statuses.clear();
        }
        // The event's update under the same id did not overwrite the message's saved answer.
        assertEquals("Ciente", kept(Constants.SAVED_ANSWERS, message));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void anEmptyAnswerIsSavedButNotKeptInTheLists() throws Exception {
        NewsEntry message = new FeedEntry(70);

        // Entry 70 is never updated, so the server answers with its default empty status.
        service.fetchEntryStatus(user, message, statuses::add, errors::add);
        assertTrue(idleUntil(() -> !statuses.isEmpty(), 10000));

        assertEquals("", statuses.get(0));
        assertNotNull(kept(Constants.ENTRIES_PREFS, message));
        // An empty answer still registers the entry in ENTRIES_PREFS, but no key is written to
        // either answer list.
        assertNull(kept(Constants.SAVED_ANSWERS, message));
        assertNull(kept(Constants.UPDATED_ANSWERS, message));
    }

    @Test
    public void aFailureAnswerReachesTheErrorListener() throws Exception {
        // Without an answer the request lacks what the endpoint needs.
        service.updateEntryStatus(user, new FeedEntry(71), statuses::add, errors::add);

        // The server answers with an "erro" body, and the service reports it as a DataException
        // instead of a status.
        assertTrue(idleUntil(() -> !errors.isEmpty(), 10000));
        assertTrue(errors.get(0) instanceof DataException);
        assertTrue(statuses.isEmpty());
    }

    @Test
    public void cancelledRequestsCallNoListener() throws Exception {
        NewsEntry message = new FeedEntry(72);
        message.setAnswer("Ciente");

        service.updateEntryStatus(user, message, statuses::add, errors::add);
        service.fetchEntryStatus(user, new FeedEntry(72), statuses::add, errors::add);
        // Cancelled right after both requests are queued. A false from idleUntil means the 2000 ms
        // ran out with both lists still empty.
        service.cancelStatusRequests();

        assertFalse(idleUntil(() -> !statuses.isEmpty() || !errors.isEmpty(), 2000));
    }

    private String kept(String prefsName, NewsEntry entry) {
        // The file name is derived per user and the key per entry; the result is null when nothing
        // was written there.
        return preferences.getString(preferences.getUserKey(prefsName, user),
                preferences.getEntryKey(entry));
    }

}
