/*
 * A Dagger component contract with a single entry point that fills a BaseActivity's members from
 * PresenterModule providers.
 */
package com.school.bicycle.dagger.component.activity;

import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.ui.base.BaseActivity;

import dagger.Component;

@Component(modules = {PresenterModule.class})
public interface CommonComponent {
    void in(BaseActivity activity);
}
