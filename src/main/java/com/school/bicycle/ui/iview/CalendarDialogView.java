/*
 * Declares check, cancel and confirm click callbacks for an implementer to receive.
 */
package com.school.bicycle.ui.iview;

public interface CalendarDialogView {
            void onClickCheck();
            void onClickCancel();
            void onClickConfirm();
}
