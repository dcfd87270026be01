/*
 * Supplies ViewPager pages, each an inflated layout whose WebView loads a bundled HTML asset
 * chosen by page position. The page count is the size of the model list, but no element of the
 * list is read; only the position selects content. instantiateItem adds the inflated view to the
 * container and returns that same view as the page key. isViewFromObject matches it by identity,
 * and destroyItem removes it.
 */
package com.calrarel.guideforfastestbrowser;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter
{
    int count = 0;

    LayoutInflater inflater;
    /**
     * Only the size of this list is read, through getCount.
     */
    ArrayList<model> pages;
    Context context;

    /**
     * This constructor leaves pages null, so getCount throws until a list is supplied.
     */
    public ViewPagerAdapter(Context context)
    {
        this.context = context;
    }

    public ViewPagerAdapter(Context context, ArrayList<model> pages)
    {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount()
    {
        // The page count comes from pages, but only positions 0 to 21 have an asset; any later
        // position shows an empty WebView.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The inflater is fetched again for each page and kept in the field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly below.
        View itemView = inflater.inflate(R.layout.viewpager_item, container, false);

        WebView webviewsource = itemView.findViewById(R.id.webviewsource);

        // Positions map to assets in order. For example, position 4 loads the Desktop View page,
        // and position 21 is the last mapped case. With no default branch, an unmapped position
        // leaves the WebView blank.
        switch (position) {

            case 0:
                webviewsource.loadUrl("file:///android_asset/About UC Browser.html");
                break;
            case 1:
                webviewsource.loadUrl("file:///android_asset/Bookmark Web Pages.html");
                break;
            case 2:
                webviewsource.loadUrl("file:///android_asset/Change Font Size.html");
                break;
            case 3:
                webviewsource.loadUrl("file:///android_asset/Change Website Preference.html");
                break;
            case 4:
                webviewsource.loadUrl("file:///android_asset/Desktop View.html");
                break;
            case 5:
                webviewsource.loadUrl("file:///android_asset/Doodle Share.html");
                break;
            case 6:
                webviewsource.loadUrl("file:///android_asset/Download Video.html");
                break;
            case 7:
                webviewsource.loadUrl("file:///android_asset/How To Install.html");
                break;
            case 8:
                webviewsource.loadUrl("file:///android_asset/How to Screenshoot.html");
                break;
            case 9:
                webviewsource.loadUrl("file:///android_asset/Import Export Sync.html");
                break;
            case 10:
                webviewsource.loadUrl("file:///android_asset/Night Mode.html");
                break;
            case 11:
                webviewsource.loadUrl("file:///android_asset/Preload Next Page.html");
                break;
            case 12:
                webviewsource.loadUrl("file:///android_asset/QR Scanner.html");
                break;
            case 13:
                webviewsource.loadUrl("file:///android_asset/Quick Search.html");
                break;
            case 14:
                webviewsource.loadUrl("file:///android_asset/Reduce Image Quality.html");
                break;
            case 15:
                webviewsource.loadUrl("file:///android_asset/Speed Dial.html");
                break;
            case 16:
                webviewsource.loadUrl("file:///android_asset/Theme On UC.html");
                break;
            case 17:
                webviewsource.loadUrl("file:///android_asset/UC Browser.html");
                break;
            case 18:
                webviewsource.loadUrl("file:///android_asset/Use Ad Blocker.html");
                break;
            case 19:
                webviewsource.loadUrl("file:///android_asset/Use Incognito Mode.html");
                break;
            case 20:
                webviewsource.loadUrl("file:///android_asset/Use Text Only Format.html");
                break;
            case 21:
                webviewsource.loadUrl("file:///android_asset/Video in Youtube.html");
                break;
        }
        // The pager shows only views added to the container; the returned view is the key later
        // handed to isViewFromObject and destroyItem.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The cast assumes the root of viewpager_item is a LinearLayout; any other root type would
        // throw ClassCastException here.
        container.removeView((LinearLayout) object);
    }
}
