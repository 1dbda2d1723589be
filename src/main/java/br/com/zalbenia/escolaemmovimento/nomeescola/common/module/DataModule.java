package br.com.zalbenia.escolaemmovimento.nomeescola.common.module;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import br.com.zalbenia.escolaemmovimento.integralapp.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.LocalDao;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl.LocalDaoImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.ApiClientFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RequestQueue;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RetrofitFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.UserPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client.AuthInterceptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client.LoginDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.client.RemoteDataSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.GpsTrackerServiceImpl;

import dagger.Module;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger module with factories for the data layer.
 */
@Module
public class DataModule {

    LocalDao provideLocalDao() {
        return new LocalDaoImpl();
    }

    RequestQueue provideNetworkMonitor(Context context) {
        return new RequestQueue(context);
    }

    /**
     * One UserPreferences, backed by LocalDao, feeds both the remote and login data sources.
     */
    UserPreferences provideRepository(Context context, LocalDao localDao) {
        return new UserPreferences(context, localDao);
    }

    RemoteDataSource provideRemoteDataSource(UserPreferences userPreferences) {
        return new RemoteDataSource(userPreferences);
    }

    /**
     * The login source gets its own base URL from the base_api_pre_login resource, not from the
     * Retrofit instance.
     */
    LoginDataSource provideLoginDataSource(UserPreferences userPreferences, Context context) {
        Resources res = context.getResources();
        String apiUrl = res.getString(R.string.base_api_pre_login);
        return new LoginDataSource(userPreferences, apiUrl);
    }

    /**
     * The HTTP client combines both data sources and the auth interceptor, so all three must be
     * available first.
     */
    OkHttpClient provideApiClient(
            RemoteDataSource remoteDataSource,
            LoginDataSource loginDataSource,
            AuthInterceptor auth
    ) {
        return ApiClientFactory.create(remoteDataSource, loginDataSource, auth);
    }

    Retrofit provideRetrofitConverter(Gson gson, OkHttpClient apiClient) {
        return RetrofitFactory.create(gson, apiClient);
    }

    /**
     * The constructor takes queue, preferences, retrofit in that order, unlike the parameter list.
     * The endpoint comes from api_gps_tracker.
     */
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

    AuthInterceptor provideAuthInterceptor(Context context) {
        return new AuthInterceptor();
    }

    Gson provideGson() {
        return GsonFactory.create();
    }

}
