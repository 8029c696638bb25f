// Stand-in for ConvenientBanner 2.0.x (not served from Maven Central); holds only the members the app calls.
package com.bigkoo.convenientbanner.listener;

/**
 * Tap on a banner page; position is the index into the data list.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
