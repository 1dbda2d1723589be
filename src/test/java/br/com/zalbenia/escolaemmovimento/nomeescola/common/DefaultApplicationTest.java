/*
 * Checks that the running app receives a Calligraphy config through its graph and that this config
 * is the library's installed global one.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class DefaultApplicationTest {

    @Test
    public void startsWithTheCalligraphyConfigOfItsGraph() {
        // Robolectric starts the application declared for tests, so this cast needs that class to
        // be DefaultApplication.
        DefaultApplication app = (DefaultApplication) RuntimeEnvironment.getApplication();

        assertNotNull(app.calligraphyConfig);
        assertSame(app.calligraphyConfig, CalligraphyConfig.get());
    }

}
