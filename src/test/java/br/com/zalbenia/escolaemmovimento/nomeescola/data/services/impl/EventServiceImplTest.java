/*
 * Tests EventServiceImpl, taken from the application's component, in two parts. Local calls add,
 * remove and list events per user through a Context. Remote calls add, fetch, edit and delete
 * events on the HTTPS server started by SchoolApiStandIn, and each answers through a
 * Response.Listener<Event> or an error listener. call() turns each remote request into a blocking
 * call that returns the first Event answered. The last test checks that a newer details request
 * stops the older one from calling any listener.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static br.com.zalbenia.escolaemmovimento.nomeescola.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.Response;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.DataException;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schoolapi.SchoolApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class EventServiceImplTest {

    /**
     * Student id passed to every remote call.
     */
    private static final String STUDENT = "aluno-1";

    /**
     * Filled by the answer listeners. call() clears it before each request, so index 0 is always
     * that request's answer.
     */
    private final List<Event> answers = new CopyOnWriteArrayList<>();
    private final List<Exception> errors = new CopyOnWriteArrayList<>();
    private Context context;
    private EventService service;

    @Before
    public void setUp() throws Exception {
        // Starts the server only once per JVM. Its events and id counter outlive each test, so the
        // tests read ids from the answers rather than assuming them.
        SchoolApiStandIn.start();
        DefaultApplication app = (DefaultApplication) RuntimeEnvironment.getApplication();
        context = app;
        service = app.getAppComponent().eventService();
    }

    @Test
    public void keepsEachUsersEventsAndEditsEventsOnTheApi() throws Exception {
        User ana = new User("ana@school.example", "token-ana");
        User bia = new User("bia@school.example", "token-bia");
        Event meeting = new Event(1, "Reunião de pais", "2026-12-20");
        Event party = new Event(2, "Festa junina", "2027-06-20");
        party.setAnswer("Vou participar");

        // The first user keeps both events and the second keeps only the party. Removing the
        // meeting from the first user should leave the second user's list untouched.
        service.addEvent(context, ana, meeting);
        service.addEvent(context, ana, party);
        service.addEvent(context, bia, party);
        service.removeEvent(context, ana, meeting);

        List<Event> events = service.getEvents(context, ana);
        assertEquals(1, events.size());
        assertEquals(2, events.get(0).getId());
        assertEquals("Festa junina", events.get(0).getTitle());
        // The answer set on the event before addEvent comes back with the stored event.
        assertEquals("Vou participar", events.get(0).getAnswer());
        assertEquals(1, service.getEvents(context, bia).size());

        // On add, the server takes the id from its own counter and ignores the 0 given here; the
        // id is read from the answer.
        Event added = call(r -> service.addEventRemote(STUDENT,
                new EventData(0, "Passeio", "2027-03-10"), r, errors::add));
        String id = Integer.toString(added.getId());
        assertEquals("Passeio", call(r -> service.fetchEvent(STUDENT, id, r, errors::add))
                .getTitle());
        // Editing keeps the added id but changes the title and date. The fetch that follows shows
        // the server stored the edit.
        Event edited = call(r -> service.editEventRemote(STUDENT,
                new EventData(added.getId(), "Passeio ao museu", "2027-03-11"), r, errors::add));
        assertEquals("Passeio ao museu", edited.getTitle());
        assertEquals("Passeio ao museu",
                call(r -> service.fetchEvent(STUDENT, id, r, errors::add)).getTitle());
        // Deletion needs only the id, so the title and date are empty. The server answers with the
        // event it removed.
        assertEquals(added.getId(), call(r -> service.deleteEventRemote(STUDENT,
                new EventData(added.getId(), "", ""), r, errors::add)).getId());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void removingAnEventThatIsNotSavedKeepsTheSavedOne() {
        User carla = new User("carla@school.example", "token-carla");
        service.addEvent(context, carla, new Event(1, "Reunião de pais", "2026-12-20"));

        // The event removed here has a different id from the saved one, so the saved event stays.
        service.removeEvent(context, carla, new Event(2, "Festa junina", "2027-06-20"));

        assertEquals(1, service.getEvents(context, carla).size());
    }

    @Test
    public void detailsOfAnUnknownEventReachTheErrorListener() throws Exception {
        // The server holds no event 999999. It answers with an "erro" body, which the service
        // reports as a DataException.
        service.fetchEvent(STUDENT, "999999", answers::add, errors::add);

        assertTrue(idleUntil(() -> !errors.isEmpty(), 10000));
        assertTrue(errors.get(0) instanceof DataException);
    }

    @Test
    public void aNewerDetailsRequestCancelsTheOlderOne() throws Exception {
        Event added = call(r -> service.addEventRemote(STUDENT,
                new EventData(0, "Feira de ciências", "2027-05-02"), r, errors::add));
        // Drops the added event that call() left in answers, so the checks below count only the
        // fetch answers.
        answers.clear();

        // This request would end in an error. It is sent just before the valid one, so an error
        // would show that it was not cancelled.
        service.fetchEvent(STUDENT, "999999", answers::add, errors::add);
        service.fetchEvent(STUDENT, Integer.toString(added.getId()), answers::add, errors::add);

        assertTrue(idleUntil(() -> !answers.isEmpty(), 10000));
        // A false means the 1000 ms ran out with exactly one answer and no error.
        assertFalse(idleUntil(() -> answers.size() > 1 || !errors.isEmpty(), 1000));
        assertEquals(added.getId(), answers.get(0).getId());
    }

    /**
     * Makes the request with a listener that keeps the answer, and waits for it.
     */
    private Event call(Consumer<Response.Listener<Event>> request)
            throws InterruptedException {
        answers.clear();
        request.accept(answers::add);
        assertTrue(idleUntil(() -> !answers.isEmpty() || !errors.isEmpty(), 10000));
        // errors.toString() is the assertion message, so a failure shows what the error listener
        // received.
        assertTrue(errors.toString(), errors.isEmpty());
        return answers.get(0);
    }

}
