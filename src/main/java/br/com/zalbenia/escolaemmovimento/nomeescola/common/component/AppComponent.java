/*
 * Declares the singleton Dagger graph built from AppModule and DataModule. DefaultApplication is
 * injected from it, and its provision methods hand the shared HTTP client and three data services
 * to code outside the graph.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.component;

import javax.inject.Singleton;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.module.AppModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.module.DataModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.api.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.EntryStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.EventService;

import dagger.Component;
import okhttp3.OkHttpClient;

/**
 * The application's dependency graph.
 */
@Singleton
@Component(modules = {AppModule.class, DataModule.class})
public interface AppComponent {

    // Fills the application's injected fields; DefaultApplicationTest checks the Calligraphy
    // config it receives.
    void inject(DefaultApplication application);

    // The client that DataModuleTest extends to see where requests end up.
    OkHttpClient apiClient();

    GpsTrackerService gpsTrackerService();

    EntryStatusService entryStatusService();

    EventService eventService();

}
