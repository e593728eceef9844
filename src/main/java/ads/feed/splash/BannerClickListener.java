/*
 * Turns a tap on any carousel page into a click on the stored container, so the page position is
 * ignored.
 */
package ads.feed.splash;

import android.view.ViewGroup;

import com.youth.banner.listener.OnBannerListener;

public final class BannerClickListener implements OnBannerListener {

    public final ViewGroup container;

    @Override
    public final void OnBannerClick(int position) {
        container.performClick();
    }

    public BannerClickListener(ViewGroup container) {
        this.container = container;
    }
}
