/*
 * Shows ten question-and-answer pairs in a pager with a banner ad and interstitial ads, and opens
 * it at the index passed as the "position" extra by List_Questions_Activity. onCreate fills
 * questions through getlist, hands them to ViewPagerAdapter_question, and wires back, next and
 * previous. The page-change listener keeps the buttons in step with the index. It also loads a
 * fresh interstitial for each selected page, which shows itself when loaded. getlist adds the
 * pairs in the same order as List_Questions_Activity.getlist, so a tapped row index opens the same
 * question here.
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

public class Activity_show_question extends Activity {
	/**
	 * Holds exactly the ten pairs getlist adds, so 9 is the last index, which is the value checked
	 * for the next button.
	 */
	ArrayList<model> questions = new ArrayList<model>();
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
		setContentView(R.layout.activity_activity_queation);
		RelativeLayout back = findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		// Shared by the banner, the first interstitial and each interstitial created on a page
		// change.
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
			// This listener's onAdLoaded is empty, so the interstitial loaded during onCreate is
			// not shown by it; only interstitials created in onPageSelected display themselves.
			public void onAdLoaded() {

			}

		});
		// Has to run before the adapter is built on the next lines, so the pager is given all ten
		// pairs.
		getlist();
		next = findViewById(R.id.button_next);
		pre = findViewById(R.id.button_pre);

		// List_Questions_Activity passes String.valueOf of the tapped row, a value from "0" to
		// "9"; a missing or non-numeric extra makes parseInt throw NumberFormatException.
		listposition = Integer.parseInt(getIntent().getStringExtra("position"));

		// The page-change listener is attached only after setCurrentItem, so it does not run for
		// the opening page and these checks set the starting state; e.g. "9" hides next and "0"
		// hides previous.
		if (listposition == 0) {
			pre.setVisibility(View.GONE);
		}
		if (listposition == 9) {
			next.setVisibility(View.GONE);
		}

		viewPager = findViewById(R.id.pager);
		adapter = new ViewPagerAdapter_question(Activity_show_question.this,
				questions);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(listposition);

		// Moves one page forward from the pager's current item; at index 9 the button is GONE and
		// receives no taps.
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

			}
		});

		// Moves one page back; at index 0 the button is GONE.
		pre.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);

			}
		});

		// Each branch sets both states, so a swipe from 9 to 8 makes next visible again and a
		// swipe from 0 to 1 brings previous back.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				listposition = position;
				if (listposition == 0) {
					pre.setVisibility(View.GONE);
				} else {
					pre.setVisibility(View.VISIBLE);
				}
				if (listposition == 9) {
					next.setVisibility(View.GONE);
				} else {
					next.setVisibility(View.VISIBLE);
				}

				// Each selected page creates and loads a new ad object with the application
				// context; swiping across three pages makes three load requests, and the field
				// keeps only the latest.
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
	 * Builds ten models, each with one question and one answer, and appends them in a fixed order;
	 * the pager index and the list row index both depend on this order, and a second call would
	 * append ten more.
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

		i1.setQuestion("Why can't I save my passwords and forms?");
		i1.setAns("Probably because of the loss of cookies. Login cookies are saved on your handset, while login cookies of WWW websites are saved on UCs servers. If you change your access point or reinstall UC Browser, these saved cookies will be lost. Furthermore, using the function Clear Data in Settings will also clear parts of your user data, including cookies.At present, the saving of passwords and forms are not supported on QQ or for banking websites because of the security settings of these websites.");
		i2.setQuestion("How can I find the right version for my mobile phone?");
		i2.setAns("Please visit UCWeb's official website at http://wap.ucweb.com to download the proper version for your mobile phone brand and model. If you cannot find your phone model, please choose the version by platform.You can also visit Google Play, and search 'UC Browser' to get the installation package.");
		i3.setQuestion("Why is my browsing speed is so slow?");
		i3.setAns("The reasons for slow Internet speed may be:1. Your local network condition. When there are too many users online, the network can get overloaded and that would make your Internet speed slow. 2. You can try to switch to Lite in Website Preferences in Settings, so that the browser will load the lite version of the page and this will make the speed faster, especially for Google and Facebook.3. If the slow speed is only for some sites, you can use your phone's built-in browser to visit these sites to see if the situation is the same. If yes, then it is that web site's issue. If no, and you can visit these sites without any problem with your built-in browser, please report this problem to us.");
		i4.setQuestion("Why has my download failed or why can't I download a file?");
		i4.setAns("Try downloading the file with your phone's built-in browser. If it can't be downloaded by the built-in browser, try switching Cloud Acceleration on or off or change the saved path. If the problem persists, please provide the following information to us to help solve this problem:1. Mobile phone model2. Mobile IMEI: you can enter *#06# in dial status to view it3. UC Browser version (including date)4. URL of the file attempting to be downloaded5. Error message6. Your contact information");
		i5.setQuestion("Why is my download speed so slow?");
		i5.setAns("Slow downloading speed is usually your network's issue. You can contact your local network operator for advice. It may be also because of your handset's capabilities, please try to avoid downloading too many files at the same time.");
		i6.setQuestion("Why do I get an Error Code 17 when downloading files?");
		i6.setAns("An Error Code 17 appears because the website isn't returning data. This is that website's issue. We suggest you use your phone's built-in browser and try to download it that way. If this problem persists, let us know so we can fix it.");
		i7.setQuestion("Will the preload function reduce my data usage?");
		i7.setAns("The preload function enables you to preload the content of next page to save you time. Your data usage will not change whether you use the preload function or not.");
		i8.setQuestion("How can I view the content on my clipboard?");
		i8.setAns("After you use Select and Copy, you will get a notification: Copied to clipboard. Please long press the text box to paste. Long press the text box and you will find an option Clipboard in the drop-down list.");
		i9.setQuestion("How can I clear the content on my clipboard?");
		i9.setAns("You can use Clear Data in the application manger of the mobile phone platform to clear content on your clipboard. (Note: This action will delete all the data in the browser, including files, settings, account, database and so on.)");
		i10.setQuestion("How can I view my browsing history in UC Browser 8.4 for Android?");
		i10.setAns("Click the star-like icon at the top left corner of the Homepage to find your history and bookmarks. You can also find history by Menu > Bookmarks.");

		// The add order fixes the page index: i1 is page 0 and i10 is page 9.
		questions.add(i1);
		questions.add(i2);
		questions.add(i3);
		questions.add(i4);
		questions.add(i5);
		questions.add(i6);
		questions.add(i7);
		questions.add(i8);
		questions.add(i9);
		questions.add(i10);

	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// Banner paused before super.onPause, resumed after super.onResume and destroyed before
		// super.onDestroy, guarded against a null field.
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

	/**
	 * Called from the onAdLoaded callback set in onPageSelected; it checks and shows the
	 * interstitial held in the field at call time.
	 */
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();

		}
	}

}
