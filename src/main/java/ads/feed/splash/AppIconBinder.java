/*
 * Shows the app's own launcher icon in the ImageView passed to accept, by looking up the mipmap
 * named ic_launcher in the host activity's package.
 */
package ads.feed.splash;

import android.widget.ImageView;

import app.callback.ResultCallback;

public final class AppIconBinder implements ResultCallback {

    public final FeedSplashAd host;

    @Override
    public final void accept(Object icon) {
        final ImageView iconView = (ImageView) icon;
        // Failures in the lookup or in showImage are caught and ignored, but the cast above sits
        // outside the try and can still throw.
        try {
            int appIcon = host.activity.getResources().getIdentifier("ic_launcher", "mipmap", host.activity.getPackageName());
            host.showImage(appIcon, iconView);
        } catch (Throwable ignored) {
        }
    }

    public AppIconBinder(final FeedSplashAd host) {
        this.host = host;
    }
}
