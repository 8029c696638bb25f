package com.sc.clb.core.banner;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * Sets up an image banner: one page per url, dots at the bottom centre, turning every 3 s.
 */
public class BannerCreator {

    public static void setDefault(ConvenientBanner<String> convenientBanner, List<String> banners, OnItemClickListener clickListener) {
        convenientBanner
                .setPages(new BannerHolder(), banners)
                // framework dots: grey for the other pages, green for the current one
                .setPageIndicator(new int[]{android.R.drawable.presence_invisible, android.R.drawable.presence_online})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(clickListener)
                .startTurning(3000);
    }
}
