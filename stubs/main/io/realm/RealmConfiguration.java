// Stand-in for Realm: its database core is Android-native code that does not load on the JVM.
// The configuration opens no database, so it keeps none of its settings.
package io.realm;

public final class RealmConfiguration {

    public static class Builder {

        public Builder name(String name) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }

}
