/*
 * Shows a splash screen with a tinted progress spinner while an interstitial ad loads, then opens
 * Steps_Activity and finishes itself. The listener attached after the second ad creation drives
 * the flow. A successful load shows the ad, and closing it moves on. A failed load hides the
 * spinner and moves on after a three-second pause on a background thread. Back presses are
 * ignored, so the screen leaves only by one of those two paths.
 */
package com.calrarel.guideforfastestbrowser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity
{
    /**
     * Ad whose callbacks decide when the splash screen leaves; displayInterstitial reads this
     * field, so it acts on whichever instance was assigned last.
     */
    private InterstitialAd interstitial;
    ProgressBar rl_progressbar;
    RelativeLayout rl;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);

        adRequest = new AdRequest.Builder()
                .build();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));

        interstitial.loadAd(adRequest);

        // Prepare an Interstitial Ad Listener
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
        });

        rl_progressbar = findViewById(R.id.pb);
        rl = findViewById(R.id.rl);
        // Tints the spinner by multiplying its indeterminate drawable with the color resource.
        rl_progressbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.wallet_holo_blue_light), android.graphics.PorterDuff.Mode.MULTIPLY);

        rl_progressbar.setVisibility(View.VISIBLE);
        rl.setVisibility(View.VISIBLE);

        // A fresh instance replaces the field here; the listener set just below is the one that
        // performs navigation.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstial_ad_unit_id));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded()
            {
                // displayInterstitial checks isLoaded before calling show.
                displayInterstitial();
            }

            @Override
            public void onAdClosed()
            {
                rl_progressbar.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);

                startActivity(new Intent(SplashActivity.this, Steps_Activity.class));
                // Finishing means pressing back in Steps_Activity does not return to the splash
                // screen.
                finish();
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                rl_progressbar.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);

                // The 3000 ms sleep keeps the splash visible briefly after a failed load; it runs
                // on its own thread so the sleep does not block the UI thread.
                Thread logoTimer = new Thread() {
                    public void run() {
                        try {
                            sleep(3000);
                            startActivity(new Intent(SplashActivity.this, Steps_Activity.class));
                            finish();
                        } catch (InterruptedException e) {
                        }
                    }
                };
                logoTimer.start();
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    /**
     * The empty body swallows back presses, so the user cannot leave before the ad flow ends.
     */
    @Override
    public void onBackPressed()
    {
    }

    public void displayInterstitial()
    {
        // show is reached only once the ad reports it is loaded.
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }
}
