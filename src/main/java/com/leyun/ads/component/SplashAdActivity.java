package com.leyun.ads.component;

import android.app.Activity;
import android.os.Bundle;

import app.ad.splash.SplashDismissAction;
import app.ad.splash.SplashShowAction;
import sdk.ads.core.SplashAd;
import sdk.ads.core.listener.SplashActivityRef;

/**
 * The activity SplashPool starts to show a splash: it loads the splash for the ad_placement_id
 * extra, which draws itself over this activity's content, and finishes when the splash ends.
 */
public class SplashAdActivity extends Activity implements SplashActivityRef {
    public SplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashAd = new SplashAd(this, getIntent().getStringExtra("ad_placement_id"));
        new SplashShowAction(this).accept(splashAd);
    }

    @Override
    protected void onDestroy() {
        SplashDismissAction.INSTANCE.accept(splashAd);
        super.onDestroy();
    }

    @Override
    public void onSplashEnd() {
        finish();
    }
}
