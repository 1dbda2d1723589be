/*
 * Interceptor that, while the preferences hold no school API address, sends each request to the
 * pre-login server given at construction, keeping the path and query. Once an address is saved, it
 * passes requests through unchanged.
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
 * Sends each request to the pre-login API while no school API address is saved.
 */
public class LoginDataSource implements Interceptor {

    private final UserPreferences userPreferences;
    private final HttpUrl apiUrl;

    public LoginDataSource(UserPreferences userPreferences, String apiUrl) {
        this.userPreferences = userPreferences;
        // HttpUrl.get throws IllegalArgumentException on a malformed address, so a bad value fails
        // at construction rather than on the first call.
        this.apiUrl = HttpUrl.get(apiUrl);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every call, so saving an address takes effect from the next request. A missing
        // value and an empty one both count as unsaved.
        if (StringUtils.isEmpty(
                userPreferences.getString(Constants.API_PREFS, Constants.API_URL_KEY))) {
            request = RemoteDataSource.route(request, apiUrl);
        }
        return chain.proceed(request);
    }

}
