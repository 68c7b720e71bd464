package com.zennedor.convenience.base;

import com.lorleria.qybaseutil.app.BaseFragment;

/**
 * App fragments' base. BaseFragment already gives isUnBinder, pageFragmentVisibleStatus, the
 * presenter, startRequest and mystartActivity*.
 */
public abstract class CBaseFragment extends BaseFragment {
}
