// Stand-in for the school API at https://app.school.example/api/, which can't be reached here:
// okhttp's MockWebServer serving HTTPS on port 443 of this machine, with a certificate made for
// app.school.example that the JVM's HttpsURLConnection is set to trust. The JVM must resolve
// app.school.example to 127.0.0.1 (-Djdk.net.hosts.file=stubs/hosts). It keeps the answers to
// messages and events, and the events, in memory; a request without what the endpoint needs
// gets a failure answer ({"erro": ...}).
package schoolapi;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SchoolApiStandIn extends Dispatcher {

    private static SchoolApiStandIn running;

    /**
     * Answers by "mensagem:id" or "evento:id".
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<Integer, JSONObject> events = new ConcurrentHashMap<>();
    private final AtomicInteger lastEventId = new AtomicInteger();

    /**
     * Starts the one stand-in of this JVM, if it isn't running yet.
     */
    public static synchronized void start() throws IOException {
        if (running != null) {
            return;
        }
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("app.school.example")
                .build();
        HandshakeCertificates server = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        HandshakeCertificates client = new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate())
                .build();
        HttpsURLConnection.setDefaultSSLSocketFactory(client.sslSocketFactory());

        running = new SchoolApiStandIn();
        MockWebServer webServer = new MockWebServer();
        webServer.useHttps(server.sslSocketFactory(), false);
        webServer.setDispatcher(running);
        webServer.start(443);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        try {
            JSONObject body = new JSONObject(request.getBody().readUtf8());
            switch (path) {
                case "/api/comunicacao/BuscarStatusMensagem":
                    return status(body, "mensagem", "idMensagem", false);
                case "/api/comunicacao/AtualizarStatusMensagem":
                    return status(body, "mensagem", "idMensagem", true);
                case "/api/agenda/BuscarStatusEvento":
                    return status(body, "evento", "idEvento", false);
                case "/api/agenda/AtualizarStatusEvento":
                    return status(body, "evento", "idEvento", true);
                case "/api/agenda/BuscarDetalhesEvento":
                    return json(new JSONObject().put("evento", keptEvent(body)));
                case "/api/Agenda/AdicionarEvento":
                    return eventList(keep(body, lastEventId.incrementAndGet()));
                case "/api/Agenda/EditarEvento":
                    return eventList(keep(body, keptEvent(body).getInt("idEvento")));
                case "/api/Agenda/ExcluirEvento":
                    return eventList(events.remove(keptEvent(body).getInt("idEvento")));
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (JSONException e) {
            return json("{\"erro\": " + JSONObject.quote(e.getMessage()) + "}");
        }
    }

    /**
     * The kept answer of the message or event in body; with update, body's answer is kept first.
     */
    private MockResponse status(JSONObject body, String kind, String idKey, boolean update)
            throws JSONException {
        String key = kind + ":" + body.getInt(idKey);
        if (update) {
            answers.put(key, body.getString("resposta"));
        }
        return json(new JSONObject().put("status", answers.getOrDefault(key, "")));
    }

    private JSONObject keptEvent(JSONObject body) throws JSONException {
        JSONObject event = events.get(body.getInt("idEvento"));
        if (event == null) {
            throw new JSONException("Evento " + body.get("idEvento") + " não encontrado");
        }
        return event;
    }

    private JSONObject keep(JSONObject body, int id) throws JSONException {
        JSONObject event = new JSONObject()
                .put("idEvento", id)
                .put("titulo", body.getString("titulo"))
                .put("data", body.getString("data"));
        events.put(id, event);
        return event;
    }

    private static MockResponse eventList(JSONObject event) throws JSONException {
        return json(new JSONObject().put("eventos", new JSONArray().put(event)));
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody(body.toString());
    }

}
