// Stand-in for Realm: its database core is Android-native code that does not load on the JVM.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);

}
