/*
 * A Gson with default settings; UserPreferences uses one to write entries as JSON.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import com.google.gson.Gson;

public final class GsonFactory {

    public static Gson create() {
        return new Gson();
    }

}
