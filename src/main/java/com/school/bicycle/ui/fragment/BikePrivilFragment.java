/*
 * Declares a fragment that adds no fields or methods to BaseFragment.
 */
package com.school.bicycle.ui.fragment;

import com.school.bicycle.ui.base.BaseFragment;

public class BikePrivilFragment extends BaseFragment {
}
