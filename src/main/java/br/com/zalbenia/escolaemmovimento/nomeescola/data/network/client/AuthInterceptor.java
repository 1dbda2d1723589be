package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the session token that an answer carries in its Authorization header and sends it on
 * every later request.
 */
public class AuthInterceptor implements Interceptor {

    private static final String AUTHORIZATION = "Authorization";

    private String token;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (token != null) {
            request = request.newBuilder().header(AUTHORIZATION, token).build();
        }
        Response response = chain.proceed(request);
        String answered = response.header(AUTHORIZATION);
        if (answered != null) {
            token = answered;
        }
        return response;
    }

}
