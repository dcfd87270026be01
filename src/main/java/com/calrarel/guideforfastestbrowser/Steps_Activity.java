/*
 * Lists 21 guide steps plus a questions button; each tap shows an overlay spinner, loads a fresh
 * interstitial, and opens the target screen when the ad is closed or fails to load. All step
 * buttons share this activity's onClick. It maps the button id to a zero-based "position" string
 * extra for Activity_Content and forwards the "type" extra this activity was started with. The
 * questions button first asks ConnectionDetector whether a connection exists and shows a dialog
 * when offline. A banner AdView follows the activity lifecycle, and back presses open a rating
 * dialog instead of closing.
 */
package com.calrarel.guideforfastestbrowser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Steps_Activity extends Activity implements View.OnClickListener
{
    /**
     * s1 to s21 are bound to btn_step1 to btn_step21; questionsButton, declared apart, opens
     * List_Questions_Activity instead of a content page.
     */
    Button s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21;

    /**
     * Overlay spinner shown together with rl while an ad loads; each ad callback hides both again.
     */
    ProgressBar rl_progressbar;

    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    AlertDialog alertDialog;

    /**
     * Built once in onCreate and reused for the banner and every interstitial load.
     */
    AdRequest adRequest;

    private AdView mAdView;

    /**
     * Replaced on every tap, so displayInterstitial always acts on the most recently created ad.
     */
    private InterstitialAd interstitial;

    RelativeLayout rl;

    /**
     * Consulted only by the questions button before it starts the ad flow.
     */
    ConnectionDetector cd;

    Button questionsButton;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps);

        rl_progressbar = findViewById(R.id.rl_progressbar);
        rl = findViewById(R.id.rl);
        rl_progressbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.wallet_holo_blue_light), android.graphics.PorterDuff.Mode.MULTIPLY);

        // Setting a click listener, even an empty one, makes the spinner clickable, so taps on it
        // are consumed instead of reaching views beneath.
        rl_progressbar.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                    }
                });

        cd = new ConnectionDetector(getApplicationContext());

        s1 = findViewById(R.id.btn_step1);
        s2 = findViewById(R.id.btn_step2);
        s3 = findViewById(R.id.btn_step3);
        s4 = findViewById(R.id.btn_step4);
        s5 = findViewById(R.id.btn_step5);
        s6 = findViewById(R.id.btn_step6);
        s7 = findViewById(R.id.btn_step7);
        s8 = findViewById(R.id.btn_step8);
        s9 = findViewById(R.id.btn_step9);
        s10 = findViewById(R.id.btn_step10);
        s11 = findViewById(R.id.btn_step11);
        s12 = findViewById(R.id.btn_step12);
        s13 = findViewById(R.id.btn_step13);
        s14 = findViewById(R.id.btn_step14);
        s15 = findViewById(R.id.btn_step15);
        s16 = findViewById(R.id.btn_step16);
        s17 = findViewById(R.id.btn_step17);
        s18 = findViewById(R.id.btn_step18);
        s19 = findViewById(R.id.btn_step19);
        s20 = findViewById(R.id.btn_step20);
        s21 = findViewById(R.id.btn_step21);

        // The id without a number belongs to the questions button, which is wired separately
        // below.
        questionsButton = findViewById(R.id.btn_step);

        adRequest = new AdRequest.Builder()
                .build();

        // The banner loads at once; onPause, onResume and onDestroy forward to it when it is not
        // null.
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);

        // Prepare an Interstitial Ad Listener
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
        });

        // All 21 step buttons route to this activity's onClick(View), which tells them apart by
        // id.
        s1.setOnClickListener(this);
        s2.setOnClickListener(this);
        s3.setOnClickListener(this);
        s4.setOnClickListener(this);
        s5.setOnClickListener(this);
        s6.setOnClickListener(this);
        s7.setOnClickListener(this);
        s8.setOnClickListener(this);
        s9.setOnClickListener(this);
        s10.setOnClickListener(this);
        s11.setOnClickListener(this);
        s12.setOnClickListener(this);
        s13.setOnClickListener(this);
        s14.setOnClickListener(this);
        s15.setOnClickListener(this);
        s16.setOnClickListener(this);
        s17.setOnClickListener(this);
        s18.setOnClickListener(this);
        s19.setOnClickListener(this);
        s20.setOnClickListener(this);
        s21.setOnClickListener(this);

        questionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // When online, the list screen opens from either onAdClosed or onAdFailedToLoad,
                // so each tap leads to it once the ad flow settles.
                if (cd.isConnectingToInternet()) {
                    rl_progressbar.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.VISIBLE);

                    // Each tap builds a new ad and listener, so callbacks from an earlier tap's ad
                    // are no longer wired to this flow.
                    interstitial = new InterstitialAd(Steps_Activity.this);
                    interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            displayInterstitial();
                        }

                        @Override
                        public void onAdClosed() {
                            rl_progressbar.setVisibility(View.GONE);
                            rl.setVisibility(View.GONE);

                            // No finish here, so back from the question list returns to this
                            // screen.
                            startActivity(new Intent(Steps_Activity.this, List_Questions_Activity.class));
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            rl_progressbar.setVisibility(View.GONE);
                            rl.setVisibility(View.GONE);

                            startActivity(new Intent(Steps_Activity.this, List_Questions_Activity.class));
                            super.onAdFailedToLoad(errorCode);
                        }
                    });
                } else
                {
                    // When offline, the overlay is hidden and a dialog is shown whose Ok button
                    // does nothing beyond closing it.
                    rl_progressbar.setVisibility(View.GONE);
                    rl.setVisibility(View.GONE);

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Steps_Activity.this);
                    alertDialog.setTitle("Internet Connection Required");
                    alertDialog.setMessage("Please connect to working Internet connection");
                    alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which)
                        {
                        }
                    });
                    alertDialog.show();
                }
            }
        });

        // The back area calls onBackPressed, so it opens the same rating dialog as the system back
        // key.
        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Handles taps on the 21 step buttons. For example, btn_step5 stores position "4", so the
     * content screen receives a string one less than the button's number. An id outside the switch
     * leaves position unset but still runs the ad flow.
     */
    public void onClick(View v)
    {
        // Declared final so the ad callbacks below can add "type" and start it later.
        final Intent i = new Intent(Steps_Activity.this, Activity_Content.class);

        // The overlay stays visible from here until one of the ad callbacks hides it.
        rl_progressbar.setVisibility(View.VISIBLE);
        rl.setVisibility(View.VISIBLE);

        switch (v.getId()) {
            case R.id.btn_step1 : {
                i.putExtra("position", "0");
                break;
            }
            case R.id.btn_step2 : {
                i.putExtra("position", "1");
                break;
            }
            case R.id.btn_step3 : {
                i.putExtra("position", "2");
                break;
            }
            case R.id.btn_step4 : {
                i.putExtra("position", "3");
                break;
            }
            case R.id.btn_step5 : {
                i.putExtra("position", "4");
                break;
            }
            case R.id.btn_step6 : {
                i.putExtra("position", "5");
                break;
            }
            case R.id.btn_step7 : {
                i.putExtra("position", "6");
                break;
            }
            case R.id.btn_step8 : {
                i.putExtra("position", "7");
                break;
            }
            case R.id.btn_step9 : {
                i.putExtra("position", "8");
                break;
            }
            case R.id.btn_step10 : {
                i.putExtra("position", "9");
                break;
            }
            case R.id.btn_step11 : {
                i.putExtra("position", "10");
                break;
            }
            case R.id.btn_step12 : {
                i.putExtra("position", "11");
                break;
            }
            case R.id.btn_step13 : {
                i.putExtra("position", "12");
                break;
            }
            case R.id.btn_step14 : {
                i.putExtra("position", "13");
                break;
            }
            case R.id.btn_step15 : {
                i.putExtra("position", "14");
                break;
            }
            case R.id.btn_step16 : {
                i.putExtra("position", "15");
                break;
            }
            case R.id.btn_step17 : {
                i.putExtra("position", "16");
                break;
            }
            case R.id.btn_step18 : {
                i.putExtra("position", "17");
                break;
            }
            case R.id.btn_step19 : {
                i.putExtra("position", "18");
                break;
            }
            case R.id.btn_step20 : {
                i.putExtra("position", "19");
                break;
            }
            case R.id.btn_step21 : {
                i.putExtra("position", "20");
                break;
            }
        }

        // The content screen starts only from onAdClosed or onAdFailedToLoad; if neither fires,
        // the overlay stays up and nothing opens.
        interstitial = new InterstitialAd(Steps_Activity.this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }

            @Override
            public void onAdClosed()
            {
                rl_progressbar.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);

                // Copies "type" from the intent that launched this activity at callback time; if
                // that extra is absent, getStringExtra returns null and null is stored.
                i.putExtra("type", getIntent().getStringExtra("type"));
                startActivity(i);
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                rl_progressbar.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);

                i.putExtra("type", getIntent().getStringExtra("type"));
                startActivity(i);
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    public void onPause()
    {
        if (mAdView != null)
        {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (mAdView != null)
        {
            mAdView.resume();
        }
    }

    @Override
    protected void onDestroy()
    {
        if (mAdView != null)
        {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called from onAdLoaded; show runs only when the ad reports itself loaded.
     */
    public void displayInterstitial()
    {
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }

    /**
     * Never calls super, so back alone does not close the activity; leaving goes through the
     * dialog's "Later" button.
     */
    @Override
    public void onBackPressed()
    {
        show_alert();
    }

    /**
     * Builds a new dialog on each call. setCancelable(false) stops back and outside taps from
     * closing it, so one of the three buttons must be chosen.
     */
    public void show_alert()
    {
        alertDialog = new AlertDialog.Builder(Steps_Activity.this).create();
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getApplicationContext().getString(R.string.rate_app));
        alertDialog.setMessage(getApplicationContext().getString(R.string.rate_msg));
        // finishAffinity closes this activity and those below it in the same task with the same
        // affinity.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Later", new DialogInterface.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(DialogInterface dialog, int id) {
                alertDialog.dismiss();
                finishAffinity();
            }
        });
        // Sends a prefilled feedback mail through ACTION_SEND; if no app can handle it, a toast is
        // shown instead of letting the exception escape.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Needs work", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("plain/text");
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@apps.example"});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "improvement");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(Steps_Activity.this, "No mail app found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the store page for this package through the market scheme, falling back to the web
        // store URL when no app handles market URIs.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Love it!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String appName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                }
            }
        });
        alertDialog.show();
    }
}
