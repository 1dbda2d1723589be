/*
 * Checks the data layer built by the real graph. The GPS service must take its endpoint from
 * resources, and the shared HTTP client, with no school address saved, must send requests to the
 * pre-login address. A last interceptor answers in place of the network so the test can read the
 * rewritten request.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.module;

import static org.junit.Assert.assertEquals;

import br.com.zalbenia.escolaemmovimento.integralapp.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.component.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.GpsTrackerServiceImpl;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataModuleTest {

    @Test
    public void theComponentBuildsTheDataLayerFromTheResources() throws Exception {
        DefaultApplication app = (DefaultApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();

        // The cast relies on DataModule providing this implementation.
        GpsTrackerServiceImpl gps = (GpsTrackerServiceImpl) component.gpsTrackerService();
        assertEquals(app.getString(R.string.api_gps_tracker), gps.getEndpoint());

        // The last interceptor answers in place of the network, with the request as it was sent.
        OkHttpClient client = component.apiClient().newBuilder()
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .body(ResponseBody.create(null, ""))
                        .build())
                .build();
        // Port 1 on localhost is never reached, because the interceptors replace the scheme, host
        // and port before the test interceptor answers. Robolectric's fresh preferences hold no
        // school address, so the pre-login route applies.
        Response response = client.newCall(
                new Request.Builder().url("http://localhost:1/api/usuario").build()).execute();

        HttpUrl preLogin = HttpUrl.get(app.getString(R.string.base_api_pre_login));
        // resolve with an absolute path keeps only the pre-login scheme, host and port and sets
        // the path to /api/usuario. That matches what route produces, since it copies those three
        // parts and leaves the request's path.
        assertEquals(preLogin.resolve("/api/usuario"), response.request().url());
    }

}
