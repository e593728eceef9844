// Stand-in for the ad network's SDK (not served by any registry): a loaded feed ad, its content
// for the app to draw, and the views whose clicks it reports. A test or an example may build one
// with chosen content and hand it to a request's listener.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdImage;

import java.util.List;

public class MMFeedAd {
    public static final int PATTERN_LARGE_IMAGE = 1;
    public static final int PATTERN_VIDEO = 5;
    private final int patternType;
    private final String title;
    private final String description;
    private final String ctaText;
    private final MMAdImage icon;
    private final List<MMAdImage> imageList;
    private boolean destroyed = false;

    public MMFeedAd(int patternType, String title, String description, String ctaText, MMAdImage icon, List<MMAdImage> imageList) {
        this.patternType = patternType;
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.icon = icon;
        this.imageList = imageList;
    }

    public int getPatternType() {
        return patternType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCTAText() {
        return ctaText;
    }

    public MMAdImage getIcon() {
        return icon;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    /**
     * The player of a video ad, a plain dark view here; null for other patterns.
     */
    public View getVideoView(Context context) {
        if (patternType != PATTERN_VIDEO) {
            return null;
        }
        View player = new View(context);
        player.setBackgroundColor(Color.DKGRAY);
        return player;
    }

    /**
     * Reports the ad as shown, and each click on one of clickViews as a click on the ad.
     */
    public void registerView(List<View> clickViews, FeedAdInteractionListener listener) {
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (!destroyed) {
                        listener.onAdClicked(this);
                    }
                });
            }
        }
        listener.onAdShown(this);
    }

    public void destroy() {
        destroyed = true;
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);
    }
}
