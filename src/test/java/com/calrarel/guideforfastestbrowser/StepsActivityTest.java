/*
 * Tests the step menu opened with the guide type. Each numbered step button starts the content
 * screen at its zero-based page, and the questions button depends on connectivity. The back
 * control raises a rating dialog whose buttons close the screen, send mail or open the store. The
 * static helpers for going offline and checking the connection dialog are shared with
 * QuestionListTest.
 */
package com.calrarel.guideforfastestbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The step menu, its questions button and its rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class StepsActivityTest
{
    private Steps_Activity steps()
    {
        // Each intent the steps start is expected to carry this guide value back in its own type
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Steps_Activity.class).putExtra("type", "guide");
        return Robolectric.buildActivity(Steps_Activity.class, intent).setup().get();
    }

    private static Intent click(Steps_Activity steps, int id)
    {
        steps.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(steps).getNextStartedActivity();
    }

    static void goOffline()
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectionDetector report false, because it needs a
        // connected NetworkInfo.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static void assertConnectionDialog()
    {
        // Takes the most recently shown alert dialog, so call it right after the action that
        // should raise one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Internet Connection Required", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void eachStepButtonOpensItsPage()
    {
        Steps_Activity steps = steps();
        // Buttons btn_step1 to btn_step21 are looked up by name. Button n must open page n minus
        // 1, so btn_step5 passes position 4.
        for (int n = 1; n <= 21; n++)
        {
            int id = steps.getResources().getIdentifier("btn_step" + n, "id", steps.getPackageName());
            Intent started = click(steps, id);
            assertEquals(Activity_Content.class.getName(), started.getComponent().getClassName());
            assertEquals(String.valueOf(n - 1), started.getStringExtra("position"));
            assertEquals("guide", started.getStringExtra("type"));
        }
    }

    @Test
    public void questionsButtonOpensTheListOnline()
    {
        Intent started = click(steps(), R.id.btn_step);
        assertEquals(List_Questions_Activity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void questionsButtonOfflineShowsTheDialogOnly()
    {
        Steps_Activity steps = steps();
        // The device is online by default. Going offline flips the detector, after which the click
        // starts nothing and only shows the dialog.
        assertTrue(new ConnectionDetector(steps).isConnectingToInternet());
        goOffline();
        assertFalse(new ConnectionDetector(steps).isConnectingToInternet());

        assertNull(click(steps, R.id.btn_step));
        assertConnectionDialog();
    }

    /** Opens the rating prompt with the back bar and presses one of its buttons. */
    private static void press(Steps_Activity steps, int button)
    {
        steps.findViewById(R.id.back).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(steps.getString(R.string.rate_app), shadowOf(dialog).getTitle().toString());
        assertEquals(steps.getString(R.string.rate_msg), shadowOf(dialog).getMessage().toString());
        // Idling lets what the button posts, such as starting an activity or finishing, run before
        // the caller checks.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratePromptLaterClosesAndNeedsWorkSendsMail()
    {
        Steps_Activity steps = steps();
        // Negative is the needs-work answer. It mails with the subject improvement and leaves the
        // screen open, so the prompt can be raised again.
        press(steps, AlertDialog.BUTTON_NEGATIVE);
        Intent mail = shadowOf(steps).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("improvement", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        steps.onBackPressed();
        // Positive is the later answer, and it finishes the screen.
        press(steps, AlertDialog.BUTTON_POSITIVE);
        assertTrue(steps.isFinishing());
    }

    @Test
    public void ratePromptNeedsWorkWithoutAMailAppSaysSo()
    {
        Steps_Activity steps = steps();
        // With checkActivities on, an intent that nothing resolves is not started, so with no mail
        // app the screen shows a toast instead.
        shadowOf(steps.getApplication()).checkActivities(true);
        press(steps, AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(steps).getNextStartedActivity());
        assertEquals("No mail app found", ShadowToast.getTextOfLatestToast());
    }

    /** Installs an app that views links of the given scheme. */
    private static void handle(Steps_Activity steps, String scheme)
    {
        // Matches VIEW intents in the default category for this scheme, which is what an implicit
        // link intent resolves against.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        ComponentName viewer = new ComponentName(scheme, "Viewer");
        shadowOf(steps.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(steps.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void ratePromptLoveItOpensTheStoreOrElseTheWebPage()
    {
        Steps_Activity steps = steps();
        shadowOf(steps.getApplication()).checkActivities(true);
        // With only http handled, the neutral love-it answer falls back to the store's web page.
        handle(steps, "http");
        press(steps, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("http://play.google.com/store/apps/details?id=" + steps.getPackageName(),
                shadowOf(steps).getNextStartedActivity().getDataString());

        // Once market is handled as well, the same answer opens the market link instead.
        handle(steps, "market");
        press(steps, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("market://details?id=" + steps.getPackageName(),
                shadowOf(steps).getNextStartedActivity().getDataString());
    }
}
