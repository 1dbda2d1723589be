// Stand-in for Fabric's SDK (crash-reporting service): no version of it is on Maven Central.
package io.fabric.sdk.android;

public abstract class Kit {
}
