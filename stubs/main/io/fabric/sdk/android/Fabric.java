// Stand-in for Fabric's SDK (crash-reporting service): no version of it is on Maven Central.
// It starts nothing and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    public static void with(Context context, Kit... kits) {
    }

}
