/*
 * Checks under Robolectric that the manifest's application is MyAppAds and that its onCreate left
 * the expected values in m3's static fields.
 */
package com.garsatia.munajat;

import static org.junit.Assert.*;

import android.app.Application;
import d.e.m3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppAdsTest {
    /** The manifest's application is created and its onCreate has started both SDKs. */
    @Test
    public void onCreateStartsPushAndAdSdks() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyAppAds);
        // Q stores both levels at once, so logcat is expected at VERBOSE and the on-screen level
        // at NONE.
        assertEquals(m3.r.VERBOSE, m3.logLevel);
        assertEquals(m3.r.NONE, m3.visualLevel);
        assertSame(app, m3.context);
        assertEquals("YOUR_APP_ID", m3.appId);
    }
}
