/*
 * Presents an identity-choice dialog with teacher, student and other options, plus a close icon.
 * The constructor inflates and sizes the dialog and wires each option text to its trigger method.
 * Each trigger passes this dialog to the listener stored by the matching chainable setter, or does
 * nothing when none is set. Picking an option does not close the dialog, so the listener decides
 * whether to call dismiss(); the close icon only dismisses.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.school.bicycle.R;

/**
 * 功能描述:身份选择弹窗
 */
public class AuthenticationDialog {


    private Dialog dialog;


    private DialogClickListener onClickStudentListener;
    private DialogClickListener onClickTeacherListener;
    private DialogClickListener onClickOtherListener;

    /**
     * mContext must be an Activity; otherwise the cast throws ClassCastException.
     */
    public AuthenticationDialog(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_authen, null, false);
        Activity activity = (Activity) mContext;
        ButterKnife.inject(activity);
        dialog = new Dialog(mContext, R.style.DialogStyle);
        dialog.setContentView(view);
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        // The width is written into the window's attributes rather than the view's layout params,
        // and setAttributes pushes the change to the window.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // The arithmetic divides before it multiplies: a 720-pixel display gives 180 * 3 = 540,
        // and a 722-pixel display also gives 540.
        p.width = (int) (d.getWidth() / 4 * 3); //宽度设置为屏幕的一定比例
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView tvTeacher = (TextView) view.findViewById(R.id.tv_dialog_teacher);

        TextView tvStudent = (TextView) view.findViewById(R.id.tv_dialog_student);

        TextView tvOther = (TextView) view.findViewById(R.id.tv_dialog_other);

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_deldialog);

        // Each option has its own listener field, so setting only the student listener leaves
        // teacher and other clicks inert.
        tvTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickTeacher();
            }
        });

        tvStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickStudent();
            }
        });

        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickOther();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Each setter returns this, so calls can be chained before show().
     */
    public AuthenticationDialog setOnClickStudentListener(DialogClickListener listener) {
        onClickStudentListener = listener;
        return this;
    }

    public void onClickTeacher() {
        if (onClickTeacherListener == null) {
            return;
        }
        onClickTeacherListener.onClick(this);
    }

    public AuthenticationDialog setOnClickTeacherListener(DialogClickListener listener) {
        onClickTeacherListener = listener;
        return this;
    }

    public void onClickOther() {
        if (onClickOtherListener == null) {
            return;
        }
        onClickOtherListener.onClick(this);
    }

    public AuthenticationDialog setOnClickOtherListener(DialogClickListener listener) {
        onClickOtherListener = listener;
        return this;
    }

    public void onClickStudent() {
        if (onClickStudentListener == null) {
            return;
        }
        onClickStudentListener.onClick(this);
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * A single callback type serves all three options; the dialog itself is passed so the handler
     * can dismiss it.
     */
    public interface DialogClickListener {
        void onClick(AuthenticationDialog dialog);
    }

}
