/*
 * Interceptor that moves each request onto the scheme, host and port of the school API address
 * saved in the preferences, leaving the path and query as they were. With no saved address it does
 * nothing. Its route helper is shared with LoginDataSource.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client;

import java.io.IOException;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.Constants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.UserPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.StringUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the user's school API once its address is saved.
 */
public class RemoteDataSource implements Interceptor {

    private final UserPreferences userPreferences;

    public RemoteDataSource(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so a newly saved address applies without rebuilding the client. A
        // malformed saved value makes HttpUrl.get throw.
        String apiUrl = userPreferences.getString(Constants.API_PREFS, Constants.API_URL_KEY);
        if (!StringUtils.isEmpty(apiUrl)) {
            request = route(request, HttpUrl.get(apiUrl));
        }
        return chain.proceed(request);
    }

    /**
     * The request, sent to the scheme, host and port of api.
     */
    static Request route(Request request, HttpUrl api) {
        HttpUrl url = request.url().newBuilder()
                .scheme(api.scheme())
                .host(api.host())
                .port(api.port())
                .build();
        return request.newBuilder().url(url).build();
    }

}
