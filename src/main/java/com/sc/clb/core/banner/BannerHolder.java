/*
 * Gives the banner a fresh ImageHolder each time it needs one.
 */
package com.sc.clb.core.banner;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class BannerHolder implements CBViewHolderCreator<ImageHolder> {
	
	@Override
	public ImageHolder createHolder() {
		return new ImageHolder();
	}
}
