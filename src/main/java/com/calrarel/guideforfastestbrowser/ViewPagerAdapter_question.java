/*
 * Feeds a ViewPager one page per model entry, inflating the question layout for each position and
 * filling its question and answer text views. The page count follows the list size. The inflated
 * view itself is the page key, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.calrarel.guideforfastestbrowser;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Pager that shows one question and its answer per page.
 */
public class ViewPagerAdapter_question extends PagerAdapter
{
    LayoutInflater inflater;
    ArrayList<model> questions;
    Context context;

    public ViewPagerAdapter_question(Context context, ArrayList<model> questions)
    {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getCount()
    {
        return questions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The inflater is fetched again for every page, so the field is only set once the first
        // page has been built.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false makes inflate return the page view itself, and addView below then attaches
        // it once.
        View itemView = inflater.inflate(R.layout.viewpager_item_question, container, false);

        ((TextView) itemView.findViewById(R.id.txt_question)).setText(questions.get(position).getQuestion());
        ((TextView) itemView.findViewById(R.id.txt_ans)).setText(questions.get(position).getAns());
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }
}
