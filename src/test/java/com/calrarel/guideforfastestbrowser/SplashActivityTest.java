/*
 * Checks the launcher's timing. After the interstitial fails to load, the rl view is hidden and a
 * back press neither finishes the screen nor starts anything. Only after three seconds does the
 * launcher start the step menu and finish.
 */
package com.calrarel.guideforfastestbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the step menu three seconds after its ad fails to load. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
    @Test
    public void opensStepsThreeSecondsAfterTheAdFails() throws Exception
    {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // InterstitialAd.loadAd posts its failure to the main looper, so idling here delivers
        // onAdFailedToLoad.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, splash.findViewById(R.id.rl).getVisibility());

        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Waits past the three-second delay, with half a second to spare, before idling runs the
        // delayed start.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Steps_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
