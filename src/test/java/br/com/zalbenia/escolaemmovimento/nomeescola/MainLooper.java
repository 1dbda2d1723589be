package br.com.zalbenia.escolaemmovimento.nomeescola;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Volley delivers its answers on the main looper, which Robolectric keeps paused.
 */
public final class MainLooper {

    /**
     * Runs the main looper's tasks until done holds or the time is up; tells whether it holds.
     */
    public static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

}
