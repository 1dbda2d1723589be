/*
 * Builds the OkHttp client whose interceptors rewrite each request's address and carry the session
 * token. Interceptors run in the order they are added. The saved school address applies first, the
 * pre-login address applies only when none is saved, and the auth header goes last, on the final
 * address.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client.AuthInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client.LoginDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client.RemoteDataSource;

import okhttp3.OkHttpClient;

public final class ApiClientFactory {

    public static OkHttpClient create(RemoteDataSource remoteDataSource,
                                      LoginDataSource loginDataSource,
                                      AuthInterceptor auth) {
        return new OkHttpClient.Builder()
                .addInterceptor(remoteDataSource)
                .addInterceptor(loginDataSource)
                .addInterceptor(auth)
                .build();
    }

}
