// Stand-in for the com.youth.banner 1.4 carousel library (the registry serves only 2.x, whose API
// differs): the app's part that makes a page's view and draws one image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
