/*
 * Tests the question list screen: its ten rows, a tap that opens the question screen at that row,
 * and an offline tap that only raises the connection dialog. The offline helpers come from
 * StepsActivityTest.
 */
package com.calrarel.guideforfastestbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The question list, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class QuestionListTest
{
    private static Intent tapRow(List_Questions_Activity list, int row)
    {
        ListView rows = (ListView) list.findViewById(R.id.listsms);
        // Lays out the row views so that getChildAt finds a child for the row.
        shadowOf(rows).populateItems();
        rows.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap started no activity, which the offline test checks for.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void listsTheQuestionsAndOpensTheTappedOne()
    {
        List_Questions_Activity list = Robolectric.setupActivity(List_Questions_Activity.class);
        ListView rows = (ListView) list.findViewById(R.id.listsms);
        assertEquals(10, rows.getAdapter().getCount());

        Intent started = tapRow(list, 2);
        assertEquals(Activity_show_question.class.getName(), started.getComponent().getClassName());
        // The row index travels as a string extra, the same form PagesTest uses when it opens the
        // question screen.
        assertEquals("2", started.getStringExtra("position"));
        assertEquals("Why is my browsing speed is so slow?",
                ((TextView) rows.getChildAt(2).findViewById(R.id.txt_desc)).getText().toString());
    }

    @Test
    public void offlineRowShowsTheDialogOnly()
    {
        List_Questions_Activity list = Robolectric.setupActivity(List_Questions_Activity.class);
        StepsActivityTest.goOffline();
        assertNull(tapRow(list, 0));
        StepsActivityTest.assertConnectionDialog();
    }
}
