// Stand-in for the com.youth.banner 1.4 carousel library (the registry serves only 2.x, whose API
// differs): hears a click on a page, with the page's position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
