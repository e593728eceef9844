/*
 * Drawing state for an edge marker: bounds, path, a transform matrix and a side that starts at
 * BOTTOM, with a paint set up once in the constructor.
 */
package ui.drawing;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.leyun.core.R;

import ui.base.ContextHolder;
import ui.base.Side;

public class EdgeIndicator extends ContextHolder {
    public RectF bounds = new RectF();
    public Path path = new Path();
    public Paint paint = new Paint();
    public Side side = Side.BOTTOM;
    public Matrix matrix = new Matrix();

    public EdgeIndicator(Context context) {
        super(context);
        // The paint is anti-aliased and dithered and takes its grey from app resources, so the
        // Context is used here and never stored.
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(context.getResources().getColor(R.color.grey));
    }
}
