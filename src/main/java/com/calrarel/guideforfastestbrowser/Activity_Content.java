/*
 * Shows a swipeable pager of 21 pages with a banner ad and interstitial ads, and opens it at the
 * index given by the "position" intent extra. onCreate fills pages through getlist, hands the list
 * to ViewPagerAdapter, and wires the back area and the next and previous buttons. The page-change
 * listener keeps the two buttons in step with the current index. On each page selection it also
 * builds and loads a new interstitial, which shows itself through displayInterstitial once loaded.
 * The lifecycle overrides pass pause, resume and destroy on to the banner.
 */
package com.calrarel.guideforfastestbrowser;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Activity_Content extends Activity {
	/**
	 * Filled once by getlist in onCreate; its 21 entries make 20 the last index, which is the
	 * value checked for the next button.
	 */
	ArrayList<model> pages = new ArrayList<model>();
	ViewPager viewPager;
	PagerAdapter adapter;
	int listposition = 0;
	Button next, pre;
	private InterstitialAd interstitial;
	AdRequest adRequest;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_description);
		RelativeLayout back = findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		// One request is built here and reused for the banner, the first interstitial and every
		// interstitial created on a page change.
		adRequest = new AdRequest.Builder().build();
		mAdView = findViewById(R.id.adView);
		mAdView.loadAd(adRequest);
		// Prepare an Interstitial Ad Banner
		interstitial = new InterstitialAd(this);
		// Insert the Ad Unit ID

		interstitial.setAdUnitId(getResources().getString(
				R.string.interstial_ad_unit_id));

		// Request for Ads
		interstitial.loadAd(adRequest);

		// Prepare an Interstitial Ad Listener
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {

			}

		});
		// Must run before the adapter is created below, so the pager sees all 21 pages from the
		// start.
		getlist();
		next = findViewById(R.id.button_next);
		pre = findViewById(R.id.button_pre);

		// The caller must put the index as a decimal string; a missing or non-numeric extra makes
		// Integer.parseInt throw NumberFormatException, and onCreate fails.
		listposition = Integer.parseInt(getIntent().getStringExtra("position"));

		// Needed here because the page-change listener is registered only after setCurrentItem, so
		// it never runs for the opening page; e.g. "0" hides previous, "20" hides next, and "7"
		// leaves both as laid out.
		if (listposition == 0) {
			pre.setVisibility(View.GONE);
		}
		if (listposition == 20) {
			next.setVisibility(View.GONE);
		}

		viewPager = findViewById(R.id.pager);
		adapter = new ViewPagerAdapter(Activity_Content.this, pages);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(listposition);

		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

			}
		});

		pre.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);

			}
		});

		// Unlike the opening checks, each branch here sets both GONE and VISIBLE, so a button
		// hidden at an end comes back when the user moves away; e.g. swiping from 20 to 19 shows
		// next again.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				listposition = position;
				if (listposition == 0) {
					pre.setVisibility(View.GONE);
				} else {
					pre.setVisibility(View.VISIBLE);
				}
				if (listposition == 20) {
					next.setVisibility(View.GONE);
				} else {
					next.setVisibility(View.VISIBLE);
				}

				// Replaces the interstitial field on every selected page; displayInterstitial
				// reads this field when called, so it acts on whichever ad was created last.
				interstitial = new InterstitialAd(getApplicationContext());
				// Insert the Ad Unit ID

				interstitial.setAdUnitId(getResources().getString(
						R.string.interstial_ad_unit_id));

				// Request for Ads
				interstitial.loadAd(adRequest);

				// Prepare an Interstitial Ad Listener
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						// Call displayInterstitial() function
						displayInterstitial();
					}

				});

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * Appends 21 new model objects with no values set, one per pager page; a second call would
	 * append 21 more.
	 */
	public void getlist() {
		model i1 = new model();
		model i2 = new model();
		model i3 = new model();
		model i4 = new model();
		model i5 = new model();
		model i6 = new model();
		model i7 = new model();
		model i8 = new model();
		model i9 = new model();
		model i10 = new model();
		model i11 = new model();
		model i12 = new model();
		model i13 = new model();
		model i14 = new model();
		model i15 = new model();
		model i16 = new model();
		model i17 = new model();
		model i18 = new model();
		model i19 = new model();
		model i20 = new model();
		model i21 = new model();

		pages.add(i1);
		pages.add(i2);
		pages.add(i3);
		pages.add(i4);
		pages.add(i5);
		pages.add(i6);
		pages.add(i7);
		pages.add(i8);
		pages.add(i9);
		pages.add(i10);
		pages.add(i11);
		pages.add(i12);
		pages.add(i13);
		pages.add(i14);
		pages.add(i15);
		pages.add(i16);
		pages.add(i17);
		pages.add(i18);
		pages.add(i19);
		pages.add(i20);
		pages.add(i21);
	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// The banner is paused before super.onPause, resumed after super.onResume and destroyed
		// before super.onDestroy; the null check skips these calls when no banner is stored.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	protected void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();

		}
	}

	/** Called before the activity is destroyed */
	@Override
	protected void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();

		}
	}

}
