package com.sc.clb.core.banner.integer;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * Same setup as BannerCreator, with ImageHolderInteger pages.
 */
public class BannerCreator2 {

    public static void setDefault(ConvenientBanner<String> convenientBanner, List<String> banners, OnItemClickListener clickListener) {
        convenientBanner
                .setPages(new BannerHolderInteger(), banners)
                .setPageIndicator(new int[]{android.R.drawable.presence_invisible, android.R.drawable.presence_online})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(clickListener)
                .startTurning(3000);
    }
}
