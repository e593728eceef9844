/*
 * Checks the paint and the default side of a new EdgeIndicator.
 */
package ui.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.base.Side;

@RunWith(RobolectricTestRunner.class)
public class EdgeIndicatorTest {
    @Test
    public void paintsAntiAliasedInTheCoreGreyOnTheBottomSide() {
        Context context = RuntimeEnvironment.getApplication();
        EdgeIndicator indicator = new EdgeIndicator(context);
        assertTrue(indicator.paint.isAntiAlias());
        assertEquals(context.getColor(com.leyun.core.R.color.grey), indicator.paint.getColor());
        // The core grey colour resource resolves to this exact ARGB value.
        assertEquals(0xFF9E9E9E, indicator.paint.getColor());
        // A new indicator starts on the bottom side.
        assertEquals(Side.BOTTOM, indicator.side);
    }
}
