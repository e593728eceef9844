package com.leyun.ads.component;

import android.app.Activity;

import sdk.ads.core.listener.SplashActivityRef;

/**
 * SKELETON: the activity SplashPool starts to show a splash.
 */
public class SplashAdActivity extends Activity implements SplashActivityRef {
    @Override
    public void onSplashEnd() {
        finish();
    }
}
