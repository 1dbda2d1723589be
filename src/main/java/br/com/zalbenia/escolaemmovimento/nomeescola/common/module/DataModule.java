/*
 * Dagger module that builds the data layer: local storage access, the request queue, user
 * preferences, HTTP data sources, the OkHttp client, Retrofit and the feature services.
 * Dependencies flow in a chain: UserPreferences feeds RemoteDataSource and LoginDataSource, which
 * join AuthInterceptor in the OkHttpClient, which joins Gson in Retrofit, which GpsTrackerService
 * uses. Only UserPreferences is @Singleton, so every consumer shares one preferences object, while
 * every other provider creates a new instance for each injection. Context and Resources are not
 * provided here and must come from another module of the same component.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.module;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import br.com.zalbenia.escolaemmovimento.integralapp.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.LocalDao;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl.LocalDaoImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.RequestQueue;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.UserPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.ApiClientFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RetrofitFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client.AuthInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client.LoginDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client.RemoteDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.EntryStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.AnswerStoreImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EntryStatusServiceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.EventServiceImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.GpsTrackerServiceImpl;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@Module
public class DataModule {

    /**
     * Unscoped, so each injection gets a new LocalDaoImpl.
     */
    @Provides
    LocalDao provideLocalDao() {
        return new LocalDaoImpl();
    }

    @Provides
    RequestQueue provideRequestQueue(Context context) {
        return new RequestQueue(context);
    }

    @Provides
    @Singleton
    UserPreferences provideUserPreferences(Context context, LocalDao localDao) {
        return new UserPreferences(context, localDao);
    }

    @Provides
    RemoteDataSource provideRemoteDataSource(UserPreferences userPreferences) {
        return new RemoteDataSource(userPreferences);
    }

    /**
     * The pre-login base URL comes from the base_api_pre_login string resource, so it can differ
     * per build without a code change.
     */
    @Provides
    LoginDataSource provideLoginDataSource(UserPreferences userPreferences, Context context) {
        Resources res = context.getResources();
        String apiUrl = res.getString(R.string.base_api_pre_login);
        return new LoginDataSource(userPreferences, apiUrl);
    }

    /**
     * Dagger resolves all three arguments from this module, so each OkHttpClient gets new data
     * sources and a new interceptor around the shared UserPreferences.
     */
    @Provides
    OkHttpClient provideApiClient(
            RemoteDataSource remoteDataSource,
            LoginDataSource loginDataSource,
            AuthInterceptor auth
    ) {
        return ApiClientFactory.create(remoteDataSource, loginDataSource, auth);
    }

    /**
     * Gson comes from provideGson, and the client comes from provideApiClient.
     */
    @Provides
    Retrofit provideRetrofit(Gson gson, OkHttpClient apiClient) {
        return RetrofitFactory.create(gson, apiClient);
    }

    /**
     * The endpoint passed to the service is read from the api_gps_tracker string resource.
     */
    @Provides
    GpsTrackerService provideGpsTrackerService(
            RequestQueue queue,
            Retrofit retrofit,
            UserPreferences userPreferences,
            Resources res
    ) {
        return new GpsTrackerServiceImpl(
                queue,
                userPreferences,
                retrofit,
                res.getString(R.string.api_gps_tracker)
        );
    }

    /**
     * Built from the graph's UserPreferences and RequestQueue, with its answers kept in the same
     * UserPreferences.
     */
    @Provides
    EntryStatusService provideEntryStatusService(
            RequestQueue queue,
            UserPreferences userPreferences
    ) {
        return new EntryStatusServiceImpl(
                userPreferences,
                queue,
                new AnswerStoreImpl(userPreferences)
        );
    }

    @Provides
    EventService provideEventService(Context context) {
        return new EventServiceImpl(context);
    }

    /**
     * Unscoped, so each OkHttpClient built by provideApiClient gets its own interceptor.
     */
    @Provides
    AuthInterceptor provideAuthInterceptor(Context context) {
        return new AuthInterceptor();
    }

    /**
     * GsonFactory sets the JSON configuration that provideRetrofit passes to Retrofit.
     */
    @Provides
    Gson provideGson() {
        return GsonFactory.create();
    }

}
