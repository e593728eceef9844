/*
 * Drives the host's countdown from an integer ValueAnimator. The shared counter holds the last
 * value sent to startCountdown, so each whole number is reported once even across many frames. At
 * 0 the host clears its container, and the end handler runs with the builder's listener if one is
 * set.
 */
package ads.feed.splash;

import android.animation.ValueAnimator;

import java.util.concurrent.atomic.AtomicInteger;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final FeedSplashAd host;
    public final AtomicInteger counter;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        // For example, frames 3, 3, 2 call startCountdown(3) and then startCountdown(2), each
        // once.
        if (animatedValue != counter.get()) {
            host.startCountdown(animatedValue);
            counter.set(animatedValue);
        }
        if (animatedValue == 0) {
            host.clearContainer();
            final AnimationEndHandler endHandler = new AnimationEndHandler(host);
            final Object listener = host.builder.listenerHolder.value;
            if (listener != null) {
                endHandler.accept(listener);
            }
        }
    }

    public ValueAnimatorListener(final FeedSplashAd host, final AtomicInteger counter) {
        this.host = host;
        this.counter = counter;
    }
}
