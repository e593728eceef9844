package app.ad.core;

import static org.junit.Assert.assertTrue;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Test
    public void getAdLoaderMakesTheLoaderTheManifestNames() {
        AdManager.adLoaderRef.set(null);
        assertTrue(AdManager.getAdLoader(RuntimeEnvironment.getApplication()) instanceof MiAdLoader);
    }
}
