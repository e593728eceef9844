/*
 * Launches SplashAdActivity for a splash placement, unless a one-shot skip flag is set or the
 * previous launch was less than splashInterval milliseconds ago.
 */
package ads.pool;

import android.app.Activity;
import android.content.Intent;

import sdk.ads.core.AdPlatformHolder;
import sdk.ads.core.SplashAd;
import app.ad.core.AdState;
import com.leyun.ads.component.SplashAdActivity;

public class SplashPool extends AdPool<SplashAd> {
    public final AdState skipNextShow = new AdState();
    public long lastLaunchTime = 0;

    public void showSplash(Activity activity, String slot, boolean showCompany) {
        // A set flag swallows exactly one call and is cleared, so the next call goes on to the
        // interval check.
        if (skipNextShow.loaded.get()) {
            skipNextShow.loaded.set(false);
            return;
        }
        long now = System.currentTimeMillis();
        if (now - this.lastLaunchTime < AdPlatformHolder.intervals.splashInterval) {
            return;
        }
        // Only actual launches move the window; skipped or throttled calls leave lastLaunchTime
        // alone.
        this.lastLaunchTime = now;
        // The placement id and the show-company flag travel as intent extras to SplashAdActivity.
        Intent intent = new Intent(activity, SplashAdActivity.class);
        intent.putExtra("ad_placement_id", slot);
        intent.putExtra("show_company", showCompany);
        activity.startActivity(intent);
    }
}
