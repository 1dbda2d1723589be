// Stand-in for Crashlytics (crash-reporting service): no version of it is on Maven Central.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
