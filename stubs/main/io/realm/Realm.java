// Stand-in for Realm: its database core is Android-native code that does not load on the JVM.
// It opens no database.
package io.realm;

import android.content.Context;

public final class Realm {

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

}
