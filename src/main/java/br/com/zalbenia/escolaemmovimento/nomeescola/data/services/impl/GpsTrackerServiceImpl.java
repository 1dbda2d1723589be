/*
 * Holds what the GPS tracker service needs to call its endpoint: the shared request queue, the
 * user preferences, Retrofit and the endpoint path. So far it exposes only the endpoint, which
 * DataModuleTest checks against a string resource.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.RequestQueue;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.UserPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;

import retrofit2.Retrofit;

public class GpsTrackerServiceImpl extends BaseService implements GpsTrackerService {

    private RequestQueue requestQueue;
    private UserPreferences storage;
    private Retrofit retrofit;
    private String endpoint;

    public GpsTrackerServiceImpl(RequestQueue requestQueue, UserPreferences storage,
                                 Retrofit retrofit, String endpoint) {
        this.requestQueue = requestQueue;
        this.storage = storage;
        this.retrofit = retrofit;
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

}
