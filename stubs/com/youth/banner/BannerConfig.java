// Stand-in for the com.youth.banner 1.4 carousel library (the registry serves only 2.x, whose API
// differs): the indicator styles a carousel can take.
package com.youth.banner;

public final class BannerConfig {
    public static final int NOT_INDICATOR = 0;

    private BannerConfig() {
    }
}
