/*
 * Lists the questions from ten question-and-answer pairs, and when a row is tapped opens
 * Activity_show_question at that row's index, first trying to show an interstitial ad. onCreate
 * builds the pairs through getlist, sets up the progress overlay, the banner and a first
 * interstitial, and attaches MyCustomAdapter to the list. Each row's click handler checks
 * cd.isConnectingToInternet(). When it returns true, the handler shows the overlay and loads a new
 * interstitial, and starts the detail screen only after that ad is closed or fails to load. When
 * it returns false, the handler shows a dialog and opens nothing. The lifecycle overrides pass
 * pause, resume and destroy on to the banner.
 */
package com.calrarel.guideforfastestbrowser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class List_Questions_Activity extends Activity {

	ListView msg_list;
	/**
	 * Filled once by getlist in the same order as Activity_show_question's list, so a row index
	 * here is the matching pager index there.
	 */
	ArrayList<model> questions = new ArrayList<model>();
	MyCustomAdapter dataAdapter = null;
	private InterstitialAd interstitial;
	AdRequest adRequest;
	private AdView mAdView;
	ConnectionDetector cd;
	ProgressBar rl_progressbar;
	RelativeLayout rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list);
		// Created before the list is attached, because every row click handler calls it.
		cd = new ConnectionDetector(getApplicationContext());
		// Must run before MyCustomAdapter is built, since the adapter takes its snapshot of
		// questions in its constructor.
		getlist();
		rl_progressbar = findViewById(R.id.rl_progressbar);
		rl = findViewById(R.id.rl);
		// Tints the spinner by multiplying its indeterminate drawable with the given color.
		rl_progressbar.getIndeterminateDrawable().setColorFilter(
				getResources().getColor(R.color.wallet_holo_blue_light), PorterDuff.Mode.MULTIPLY);
		// Setting a listener makes the bar clickable, so taps on it are consumed here instead of
		// reaching the views behind it while the overlay is up.
		rl_progressbar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// do nothing!!
			}
		});
		// One request, reused for the banner, the first interstitial and every interstitial loaded
		// on a row tap.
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
			// Left empty, so the interstitial loaded during onCreate does not show itself; only
			// the ones created in the row click handler call displayInterstitial.
			public void onAdLoaded() {

			}

		});

		RelativeLayout back = findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		ListView listView1 = findViewById(R.id.listsms);

		// The adapter gets its own copy of questions, so later changes to the field are not
		// shown.
		listView1.setAdapter(new MyCustomAdapter(getApplicationContext(),
				R.layout.add_list_item, questions));
	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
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
	 * Called from the row handler's onAdLoaded; it checks and shows whatever interstitial the
	 * field holds at that moment.
	 */
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();

		}
	}

	/**
	 * Builds ten models with question and answer text and appends them; the order must match
	 * Activity_show_question.getlist, because only the index is passed between the screens, and a
	 * second call would append ten more.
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

		// The add order gives the row index: i1 is row 0 and i10 is row 9.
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

	/**
	 * Inner, non-static adapter, so its click handlers reach the activity's cd, rl_progressbar,
	 * rl, interstitial and adRequest; each row shows only the question text and carries the
	 * navigation logic.
	 */
	@SuppressLint("ViewHolder")
	private class MyCustomAdapter extends ArrayAdapter<model> {

		/**
		 * Snapshot read by getView; the list passed to super is kept separately by ArrayAdapter.
		 */
		private ArrayList<model> list;

		/**
		 * Copies listData, so getView reads from a snapshot taken when the adapter is built.
		 */
		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<model> listData) {
			super(context, textViewResourceId, listData);
			list = new ArrayList<model>();
			this.list.addAll(listData);
		}

		private class ViewHolder {
			TextView txt_desc;

		}

		/**
		 * Inflates a new row on every call instead of reusing convertView, which is why the
		 * ViewHolder lint check is suppressed; the row text is the question at position in the
		 * snapshot.
		 */
		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ViewHolder holder = null;
			// Logs each requested row position at verbose level.
			Log.v("ConvertView", String.valueOf(position));

			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.add_list_item, null);

			holder = new ViewHolder();
			holder.txt_desc = convertView.findViewById(R.id.txt_desc);

			convertView.setTag(holder);
			holder.txt_desc.setText(list.get(position).getQuestion());

			// The listener captures the final position; e.g. tapping the third row later sends "2"
			// as the extra.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (cd.isConnectingToInternet()) {
						// The overlay stays visible while the ad loads and is hidden again in
						// onAdClosed or onAdFailedToLoad.
						rl_progressbar.setVisibility(View.VISIBLE);
						rl.setVisibility(View.VISIBLE);
						// Each tap replaces the interstitial field with a new ad object using the
						// activity context, and starts a new load with the shared request.
						interstitial = new InterstitialAd(

								List_Questions_Activity.this);
						// Insert the Ad Unit ID

						interstitial.setAdUnitId(getResources().getString(
								R.string.interstial_ad_unit_id));

						// Request for Ads
						interstitial.loadAd(adRequest);

						// Prepare an Interstitial Ad Listener
						interstitial.setAdListener(new AdListener() {
							// Shows the ad as soon as it loads; navigation then waits for the user
							// to close it.
							public void onAdLoaded() {
								// Call displayInterstitial() function
								displayInterstitial();
							}

							// Hides the overlay, then opens the detail screen with the row index
							// as a decimal string, which Activity_show_question reads with
							// Integer.parseInt.
							public void onAdClosed() {
								rl_progressbar.setVisibility(View.GONE);
								rl.setVisibility(View.GONE);

								Intent i = new Intent(
										List_Questions_Activity.this,
										Activity_show_question.class);
								i.putExtra("position", String.valueOf(position));
								startActivity(i);
								super.onAdClosed();
							}

							// Builds the same Intent as onAdClosed, so the question still opens
							// when no ad can be loaded.
							public void onAdFailedToLoad(int errorCode) {
								rl_progressbar.setVisibility(View.GONE);
								rl.setVisibility(View.GONE);
								Intent i = new Intent(
										List_Questions_Activity.this,
										Activity_show_question.class);
								i.putExtra("position", String.valueOf(position));
								startActivity(i);
								super.onAdFailedToLoad(errorCode);
							}

						});

					} else {
						// Offline path: hides the overlay and shows a dialog instead of opening
						// the question.
						rl_progressbar.setVisibility(View.GONE);
						rl.setVisibility(View.GONE);
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(
								List_Questions_Activity.this);

						// Setting Dialog Title
						alertDialog.setTitle("Internet Connection Required");

						// Setting Dialog Message
						alertDialog
								.setMessage("Please connect to working Internet connection");
						// The empty listener adds nothing beyond the button's default behaviour of
						// dismissing the dialog.
						alertDialog.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {

									}
								});

						// Showing Alert Message
						alertDialog.show();
					}
				}
			});

			// Returns the freshly inflated row with its text and click handler set.
			return convertView;

		}

	}
}
