/*
 * Hands the graph what it takes from the running application: the application as the Context, its
 * Resources, and a default Calligraphy font config.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.module;

import android.content.Context;
import android.content.res.Resources;

import br.com.zalbenia.escolaemmovimento.nomeescola.common.DefaultApplication;

import dagger.Module;
import dagger.Provides;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Dagger module with what the graph takes from the application.
 */
@Module
public class AppModule {

    private final DefaultApplication application;

    public AppModule(DefaultApplication application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        // The application is its own Context, so providers that ask for a Context get the
        // process-wide one.
        return application;
    }

    @Provides
    Resources provideResources() {
        return application.getResources();
    }

    @Provides
    CalligraphyConfig provideCalligraphyConfig() {
        // A builder with no options gives the library defaults. The provider is unscoped, so each
        // injection builds a new config.
        return new CalligraphyConfig.Builder().build();
    }

}
