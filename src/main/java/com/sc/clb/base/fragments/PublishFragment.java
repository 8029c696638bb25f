/*
 * Fragment that inflates the publish_action layout and declares ButterKnife click handlers for
 * five rows, re1 to re5. Its ViewBinding attaches these handlers.
 */
package com.sc.clb.base.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.sc.clb.R;

public class PublishFragment extends BaseFragment {

    @OnClick(R.id.re1)
    void OnClickre1() {
    }

    @OnClick(R.id.re2)
    void OnClickre2() {
    }

    @OnClick(R.id.re3)
    void OnClickre3() {
    }

    @OnClick(R.id.re4)
    void OnClickre4() {
    }

    @OnClick(R.id.re5)
    void OnClickre5() {
    }


    /**
     * Takes no parameters, so the fragment carries no argument Bundle.
     */
    public static PublishFragment create() {
        return new PublishFragment();
    }


    @Override
    public Object setLayout() {
        return R.layout.publish_action;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {

    }
}
