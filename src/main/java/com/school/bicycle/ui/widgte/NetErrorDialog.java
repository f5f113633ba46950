/*
 * Wraps a centered network-error dialog inflated from its own layout, with no text or listeners to
 * configure. show skips opening when the owning Activity is finishing, and dismiss closes it.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.school.bicycle.R;

public class NetErrorDialog {


    private Dialog dialog;
    private Context context;

    public NetErrorDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_neterror, null, false);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(view);
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        ((Activity) context).getWindowManager().getDefaultDisplay();
        view.setLayoutParams(linearParams);
        dialog.getWindow().setGravity(Gravity.CENTER);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        // context must be an Activity for this cast. Returning early avoids opening a dialog
        // window on an Activity that is already closing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }
}
