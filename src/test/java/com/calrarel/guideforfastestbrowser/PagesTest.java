/*
 * Robolectric tests that step the guide and question pagers with their previous and next buttons,
 * and check which pages the pager holds and what those pages show. They also check that every
 * screen still shows a banner after a pause and resume. Screens are opened with the start page as
 * a string extra, and each press idles the main looper before the next check.
 */
package com.calrarel.guideforfastestbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The guide pages, the question pages and the banner of each screen. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest
{
    /**
     * Puts the start page under position as a decimal string, then runs setup so the screen is
     * created, resumed and visible.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, int position)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("position", String.valueOf(position));
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void press(Activity screen, int id)
    {
        screen.findViewById(id).performClick();
        // Lets work posted by the click handler, such as a page change, run before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int visibility(Activity screen, int id)
    {
        return screen.findViewById(id).getVisibility();
    }

    /** The pages that the pager holds now. */
    private static List<View> pages(Activity screen)
    {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        List<View> pages = new ArrayList<View>();
        // ViewPager keeps only the current page and its offscreen neighbours as children, so this
        // is a window and not every page.
        for (int i = 0; i < pager.getChildCount(); i++)
        {
            pages.add(pager.getChildAt(i));
        }
        return pages;
    }

    @Test
    public void guidePagesLoadTheirAssetsAndStepWithTheButtons() throws Exception
    {
        Activity content = open(Activity_Content.class, 0).get();
        assertEquals(View.GONE, visibility(content, R.id.button_pre));
        Set<String> urls = new HashSet<String>();
        // Twenty presses move from page 0 to page 20. After each one, the URLs of the held pages
        // are collected, so every page is seen at least once.
        for (int step = 0; step < 20; step++)
        {
            assertEquals(View.VISIBLE, visibility(content, R.id.button_next));
            press(content, R.id.button_next);
            assertEquals(View.VISIBLE, visibility(content, R.id.button_pre));
            for (View page : pages(content))
            {
                urls.add(shadowOf((WebView) page.findViewById(R.id.webviewsource)).getLastLoadedUrl());
            }
        }
        assertEquals(View.GONE, visibility(content, R.id.button_next));
        // Twenty-one distinct URLs means pages 0 to 20 each loaded a different asset.
        assertEquals(21, urls.size());
        assertTrue(urls.contains("file:///android_asset/About UC Browser.html"));
        for (String url : urls)
        {
            // Opens each URL's path inside the assets, so the test fails if any page points at an
            // asset the app does not ship.
            content.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }
        press(content, R.id.button_pre);
        assertEquals(View.VISIBLE, visibility(content, R.id.button_next));

        // Opening straight at page 20 must hide next too, so the button state is set at launch and
        // not only on presses.
        assertEquals(View.GONE, visibility(open(Activity_Content.class, 20).get(), R.id.button_next));
        press(content, R.id.back);
        assertTrue(content.isFinishing());
    }

    @Test
    public void questionPagesShowEachEntryAndHideNextOnTheLast()
    {
        // Entry 8 is at neither end, so both buttons show. One press of next reaches entry 9, the
        // last of ten, and hides next.
        Activity question = open(Activity_show_question.class, 8).get();
        assertEquals(View.VISIBLE, visibility(question, R.id.button_pre));
        assertEquals(View.VISIBLE, visibility(question, R.id.button_next));
        press(question, R.id.button_next);
        assertEquals(View.GONE, visibility(question, R.id.button_next));
        List<String> shown = new ArrayList<String>();
        for (View page : pages(question))
        {
            shown.add(((TextView) page.findViewById(R.id.txt_question)).getText().toString());
            shown.add(((TextView) page.findViewById(R.id.txt_ans)).getText().toString());
        }
        assertTrue(shown.contains("How can I view my browsing history in UC Browser 8.4 for Android?"));
        assertTrue(shown.contains("Click the star-like icon at the top left corner of the Homepage to find your"
                + " history and bookmarks. You can also find history by Menu > Bookmarks."));

        question = open(Activity_show_question.class, 9).get();
        assertEquals(View.GONE, visibility(question, R.id.button_next));
        // From entry 1, one press of previous reaches entry 0, which hides previous just as
        // opening at 0 does.
        question = open(Activity_show_question.class, 1).get();
        press(question, R.id.button_pre);
        assertEquals(View.GONE, visibility(question, R.id.button_pre));
        assertEquals(View.GONE, visibility(open(Activity_show_question.class, 0).get(), R.id.button_pre));
    }

    @Test
    public void everyScreenHoldsABannerThroughPauseAndResume()
    {
        Class<?>[] screens = {Steps_Activity.class, List_Questions_Activity.class, Activity_Content.class,
                Activity_show_question.class};
        for (Class<?> screen : screens)
        {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> controller = open((Class<Activity>) screen, 0);
            controller.pause().resume();
            View banner = controller.get().findViewById(R.id.adView);
            assertTrue(banner instanceof com.google.android.gms.ads.AdView);
            // isShown needs the banner and all its ancestors visible, and a positive height shows
            // that layout gave it room.
            assertTrue(banner.isShown() && banner.getHeight() > 0);
        }
    }
}
