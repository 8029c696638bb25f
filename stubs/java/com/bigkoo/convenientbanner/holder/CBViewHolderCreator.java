// Stand-in for ConvenientBanner 2.0.x (not served from Maven Central); holds only the members the app calls.
package com.bigkoo.convenientbanner.holder;

/**
 * Gives the banner a new page holder (a {@link Holder}) for each page.
 */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
