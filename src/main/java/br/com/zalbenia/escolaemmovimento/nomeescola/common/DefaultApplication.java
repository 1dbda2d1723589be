/*
 * Application class that sets up the app-wide services once per process: the Dagger graph,
 * Crashlytics, Calligraphy fonts, default preferences, the default Realm database and Firebase.
 * The order in onCreate matters: injection runs first because initCalligraphy reads the injected
 * calligraphyConfig field. getAppComponent builds the component on first use and caches it, so
 * other code that reaches the Application gets the same graph that injected this class.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;

import javax.inject.Inject;

import br.com.zalbenia.escolaemmovimento.integralapp.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.component.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.component.DaggerAppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.module.AppModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration.DatabaseMigration;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class DefaultApplication extends MultiDexApplication {

    /**
     * Built lazily by getAppComponent and reused for the life of the process.
     */
    private AppComponent appComponent;

    /**
     * Null until inject runs in onCreate.
     */
    @Inject
    CalligraphyConfig calligraphyConfig;

    @Override
    public void onCreate() {
        super.onCreate();

        // This must come before initCalligraphy, which passes calligraphyConfig to
        // CalligraphyConfig.initDefault.
        getAppComponent().inject(this);
        Fabric.with(this, new Crashlytics());

        this.initCalligraphy();

        // With readAgain false, Android writes the XML defaults only the first time, so values the
        // user has already saved are not overwritten.
        PreferenceManager
                .setDefaultValues(this.getApplicationContext(), R.xml.preferences, false);


        registerActivityLifecycleCallbacks(new ActivityCallbacks());

        Realm.init(this.getApplicationContext());
        // Realm compares schemaVersion 19 with the version stored in the file and runs
        // DatabaseMigration to upgrade older files, so any change to the Realm model needs this
        // number raised and a matching migration step.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("br.com.zalbenia.escolaemmovimento.integralappdatabase.realm")
                .schemaVersion(19L)
                .migration(new DatabaseMigration())
                .build();
        Realm.setDefaultConfiguration(config);

        FirebaseApp.initializeApp(getApplicationContext());

        // Enable debugging webview in android >= 4.4 (KitKat)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_DEBUGGABLE is a bit mask, so a nonzero AND means a debuggable build; release
            // builds skip this.
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    /**
     * Every callback here is empty, so registering it changes no activity behaviour.
     */
    private class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity,
                                                Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

    }

    private void initCalligraphy() {
        CalligraphyConfig.initDefault(calligraphyConfig);
    }

    /**
     * The first call builds the component from an AppModule bound to this Application, and later
     * calls return that cached instance.
     */
    public AppComponent getAppComponent() {
        if (this.appComponent == null) {
            AppModule module = new AppModule(this);
            this.appComponent = DaggerAppComponent.builder().appModule(module).build();
        }

        return this.appComponent;
    }

}
