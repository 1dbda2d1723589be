package br.com.zalbenia.escolaemmovimento.nomeescola.config;

/**
 * Names shared by the data layer.
 */
public final class Constants {

    /**
     * Base of the school API that Retrofit and the services call.
     */
    public static final String API_BASE_URL = "https://app.school.example/api/";

    /**
     * Where the address of the user's school API is saved once the user has signed in.
     */
    public static final String API_PREFS = "api";
    public static final String API_URL_KEY = "api_url";

    public static final String ENTRIES_PREFS = "entries";

    public static final String SAVED_ANSWERS = "saved_answers";
    public static final String UPDATED_ANSWERS = "updated_answers";

    public static final String EVENTS_PREFS = "events";
    public static final String EVENTS_KEY = "events";

}
