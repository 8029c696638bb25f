package com.sc.clb.base.fragments;

import android.view.View;

/**
 * A page whose subclass handles its own view clicks (onClick).
 */
public abstract class PermissionFragment extends BaseFragment implements View.OnClickListener {
}
