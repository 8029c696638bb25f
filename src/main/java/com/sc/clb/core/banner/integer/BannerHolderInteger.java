/*
 * Gives the banner a fresh ImageHolderInteger each time it asks for a page holder.
 */
package com.sc.clb.core.banner.integer;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class BannerHolderInteger implements CBViewHolderCreator<ImageHolderInteger> {
	
	@Override
	public ImageHolderInteger createHolder() {
		return new ImageHolderInteger();
	}
}
