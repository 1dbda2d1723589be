// Stand-in for Realm: its database core is Android-native code that does not load on the JVM.
package io.realm;

public final class DynamicRealm {
}
