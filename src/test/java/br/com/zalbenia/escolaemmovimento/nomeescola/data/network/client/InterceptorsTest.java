/*
 * Tests the interceptors that ApiClientFactory puts on an OkHttpClient. Every call is addressed to
 * NOWHERE, so it can reach the MockWebServer only if an interceptor swaps its base URL. The first
 * two tests check which base wins: the pre-login URL while no school API URL is saved, and the
 * saved URL once UserPreferences holds it. The third checks that an Authorization header from one
 * answer is sent on later requests.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.Constants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl.LocalDaoImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.UserPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.ApiClientFactory;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {

    /**
     * Never the MockWebServer's address, so any request the server records had its base replaced
     * while its path, such as api/agenda, was kept.
     */
    private static final String NOWHERE = "http://localhost:1/";

    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * The same instance is handed to both data sources in client(), so whatever a test writes here
     * is what they read.
     */
    private final UserPreferences preferences =
            new UserPreferences(RuntimeEnvironment.getApplication(), new LocalDaoImpl());

    @Test
    public void beforeSignInRequestsGoToThePreLoginApi() throws Exception {
        OkHttpClient client = client(server.url("/").toString());
        // One queued answer for each call the test makes.
        server.enqueue(new MockResponse());

        call(client, NOWHERE + "api/usuario");

        assertEquals("/api/usuario", server.takeRequest().getPath());
    }

    @Test
    public void onceTheSchoolApiIsSavedRequestsGoThere() throws Exception {
        preferences.putString(Constants.API_PREFS, Constants.API_URL_KEY,
                server.url("/").toString());
        // The pre-login URL is NOWHERE here, so a request that reaches the server can only have
        // used the saved API URL.
        OkHttpClient client = client(NOWHERE);
        server.enqueue(new MockResponse());

        call(client, NOWHERE + "api/agenda");

        assertEquals("/api/agenda", server.takeRequest().getPath());
    }

    @Test
    public void theTokenOfAnAnswerIsSentOnLaterRequests() throws Exception {
        OkHttpClient client = client(server.url("/").toString());
        // The first answer carries the token; the second answer only needs to exist so the later
        // call completes.
        server.enqueue(new MockResponse().setHeader("Authorization", "token-ana"));
        server.enqueue(new MockResponse());

        call(client, NOWHERE + "api/login");
        call(client, NOWHERE + "api/agenda");

        // takeRequest returns requests in arrival order; the first call went out before any token
        // was known, so it carries no header.
        assertNull(server.takeRequest().getHeader("Authorization"));
        RecordedRequest later = server.takeRequest();
        assertEquals("token-ana", later.getHeader("Authorization"));
    }

    private OkHttpClient client(String preLoginUrl) {
        return ApiClientFactory.create(new RemoteDataSource(preferences),
                new LoginDataSource(preferences, preLoginUrl), new AuthInterceptor());
    }

    private static void call(OkHttpClient client, String url) throws IOException {
        // Closing the response releases its body and connection; the tests only look at what the
        // server recorded.
        client.newCall(new Request.Builder().url(url).build()).execute().close();
    }

}
