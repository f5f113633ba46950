/*
 * Declares the component whose in() method injects a BaseFragment using the presenters from
 * FragmentPresenterModule.
 */
package com.school.bicycle.dagger.component.fragment;

import com.school.bicycle.dagger.module.fragment.FragmentPresenterModule;
import com.school.bicycle.ui.base.BaseFragment;

import dagger.Component;

@Component(modules = {FragmentPresenterModule.class})
public interface FragmentCommonConponent {

    void in(BaseFragment baseFragment);
}
