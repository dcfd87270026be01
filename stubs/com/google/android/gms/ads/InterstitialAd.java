// Stand-in for the ad service's interstitial (no ad service here): an ad never loads, so every
// loadAd ends in onAdFailedToLoad, reported later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    /** The service's code for a request that got no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        // Posting rather than calling directly means a listener set after loadAd still receives
        // the failure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded()
    {
        // Always false here, whereas the real class returns true once an ad has loaded.
        return false;
    }

    public void show()
    {
    }
}
