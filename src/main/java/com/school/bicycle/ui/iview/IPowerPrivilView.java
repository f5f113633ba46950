/*
 * Adds no methods, so implementations get only what IBaseView declares.
 */
package com.school.bicycle.ui.iview;

public interface IPowerPrivilView  extends IBaseView {
}
