/*
 * Robolectric tests for the image helpers on a banner's platform ad: showImage, displayImage and
 * recycleImage. Each test builds a fresh activity holding a 48x48 ImageView and takes the
 * MiBannerAd behind a new BannerAd, so calls go through the real platform object. The tests check
 * four cases: a load fills an empty view; given RequestOptions are applied on the first load and
 * on reload; a stopped GIF is restarted and later recycled; and a destroyed activity or a null
 * view gets no drawable.
 */
package ad.image;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.leyun.xiaomiAdapter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ad.banner.MiBannerAd;
import app.ad.core.AdManager;
import sdk.ads.core.BannerAd;

@RunWith(RobolectricTestRunner.class)
public class BaseImageAdTest {
    private ActivityController<Activity> controller;
    private MiBannerAd ad;
    private ImageView view;

    @Before
    public void setUp() {
        // AdManager.adLoaderRef is static, so it is cleared before each test to keep a loader set
        // by one test out of the next.
        AdManager.adLoaderRef.set(null);
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // The platform ad is read from BannerAd's platformAd field and cast, so this setup fails
        // if the BannerAd picks another platform class.
        ad = (MiBannerAd) new BannerAd(activity, "banner-main").platformAd;
        view = new ImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        // The fixed 48x48 size inside an attached root gives the view real bounds for the image
        // request to target.
        root.addView(view, new FrameLayout.LayoutParams(48, 48));
        activity.setContentView(root);
    }

    @Test
    public void showImageLoadsIntoAnEmptyView() throws Exception {
        ad.showImage(R.mipmap.ic_launcher, view);
        // Glide decodes off the main thread, so this loop polls up to 50 times, 50 ms apart (about
        // 2.5 s), and idles the main looper each time so the result is delivered.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void optionsAreAppliedOnFirstLoadAndOnReloadOnlyWhenGiven() {
        ColorDrawable placeholder = new ColorDrawable(Color.RED);
        RequestOptions options = new RequestOptions().placeholder(placeholder);
        // With load mode on and options given, the placeholder is set at once, before any decode
        // finishes, so the drawable is that same object.
        ad.displayImage(R.mipmap.ic_launcher, view, true, options);
        assertSame(placeholder, view.getDrawable());
        // Reloading with null options leaves the view with no drawable, so options are applied on
        // reload only when given.
        ad.displayImage(R.mipmap.ic_launcher, view, true, null);
        assertNull(view.getDrawable());
        // Even over an existing drawable, a reload with options replaces it with the placeholder.
        view.setImageDrawable(new ColorDrawable(Color.BLUE));
        ad.displayImage(R.mipmap.ic_launcher, view, true, options);
        assertSame(placeholder, view.getDrawable());
    }

    @Test
    public void withoutLoadModeOnlyAStoppedGifIsRestartedAndRecycleClearsIt() {
        ColorDrawable still = new ColorDrawable(Color.BLUE);
        view.setImageDrawable(still);
        // Without load mode, a plain drawable that is not a GIF is left untouched.
        ad.displayImage(R.mipmap.ic_launcher, view, false, null);
        assertSame(still, view.getDrawable());

        // TestGif reports that it is not running, so displayImage without load mode is expected to
        // start it.
        TestGif gif = new TestGif(view);
        view.setImageDrawable(gif);
        view.setBackgroundColor(Color.GREEN);
        ad.displayImage(R.mipmap.ic_launcher, view, false, null);
        assertTrue(gif.started);
        // recycleImage both recycles the GIF and clears the background set above.
        ad.recycleImage(view);
        assertTrue(gif.recycled);
        assertNull(view.getBackground());
    }

    @Test
    public void aDestroyedActivityOrANullViewIsSkipped() {
        // A null view must return quietly rather than throw.
        ad.showImage(R.mipmap.ic_launcher, null);
        // Once the activity is destroyed, the following displayImage must not even set the
        // placeholder.
        controller.pause().stop().destroy();
        ad.displayImage(R.mipmap.ic_launcher, view, true, new RequestOptions().placeholder(new ColorDrawable(Color.RED)));
        assertNull(view.getDrawable());
    }

    /**
     * A GifDrawable that records start and recycle calls instead of animating. It is built from
     * Glide's bitmap pool, a 1x1 frame and the identity transformation so the constructor succeeds
     * without a real GIF.
     */
    private static class TestGif extends GifDrawable {
        boolean started;
        boolean recycled;

        TestGif(ImageView view) {
            super(view.getContext(), new StandardGifDecoder(new GifBitmapProvider(Glide.get(view.getContext()).getBitmapPool())),
                    UnitTransformation.get(), 1, 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        @Override
        public boolean isRunning() {
            return false;
        }

        @Override
        public void start() {
            started = true;
        }

        @Override
        public void recycle() {
            recycled = true;
        }
    }
}
