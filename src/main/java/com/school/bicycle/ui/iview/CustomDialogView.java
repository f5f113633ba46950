/*
 * Declares the same check, cancel and confirm click callbacks as CalendarDialogView, as a separate
 * type.
 */
package com.school.bicycle.ui.iview;

public interface CustomDialogView {

                void onClickCheck();
                void onClickCancel();
                void onClickConfirm();

}
