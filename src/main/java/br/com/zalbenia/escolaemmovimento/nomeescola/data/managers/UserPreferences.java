package br.com.zalbenia.escolaemmovimento.nomeescola.data.managers;

import android.content.Context;

import com.google.gson.Gson;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.Constants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.LocalDao;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl.LocalDaoImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

/**
 * The user's data kept in the app's SharedPreferences.
 */
public class UserPreferences {

    private static UserPreferences instance;

    private final Context context;
    private final LocalDao localDao;
    private final Gson gson = GsonFactory.create();

    public UserPreferences(Context context, LocalDao localDao) {
        this.context = context;
        this.localDao = localDao;
    }

    public static synchronized UserPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new UserPreferences(context.getApplicationContext(), new LocalDaoImpl());
        }
        return instance;
    }

    public String getString(String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
    }

    public void putString(String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }

    /**
     * Name of the user's own preferences of that name: the e-mail identifies the user.
     */
    public String getUserKey(String prefsName, User user) {
        return prefsName + "_" + user.getEmail();
    }

    /**
     * Key of a message or an event: a message and an event with the same id get different keys.
     */
    public String getEntryKey(NewsEntry entry) {
        return entry.getClass().getSimpleName() + "_" + entry.getId();
    }

    /**
     * Keeps the entry as JSON in the user's preferences.
     */
    public void saveEntry(User user, NewsEntry entry) {
        putString(getUserKey(Constants.ENTRIES_PREFS, user), getEntryKey(entry),
                gson.toJson(entry));
    }

}
