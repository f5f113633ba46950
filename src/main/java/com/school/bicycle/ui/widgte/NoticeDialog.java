/*
 * Builds a notice popup showing one image loaded from url, two thirds of the screen wide with the
 * image half the screen high. The constructor wires the views and window callbacks. Callers then
 * attach listeners through the chained setters and call show(). Tapping the image reports the
 * notice to the click listener, and the close icon dismisses. The dialog's own show and dismiss
 * events are forwarded to the show and dismiss listeners. Each callback reads its listener field
 * when the event happens, so listeners set after construction but before show() still fire.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.NoticeBean;
import com.school.bicycle.utils.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NoticeDialog {
    private clickDialogListener clickDialogListener;
    private ShowDialogListener showDialogListener;
    private DissDialogListener dissDialogListener;
    private NoticeBean loginresult;
    private ImageView iv_notice;
    private Dialog dialog;

    /**
     * The context must be an Activity, since it is cast to one to read the display size; any other
     * Context throws ClassCastException. The imgs list is only read to log each picture URL; the
     * image shown comes from url alone.
     */
    public NoticeDialog(Context context, List<NoticeBean> imgs, String url, String title, NoticeBean noticeBean) {
        this.loginresult = noticeBean;
        View dialog_layout =
                LayoutInflater.from(context).inflate(R.layout.dialog_notice, null, false);
        Activity activity = (Activity) context;
        ButterKnife.inject(activity);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(dialog_layout);
        // Read after setContentView, which attaches the inflated view to the dialog and gives it
        // layout params; inflated with a null parent, it has none before that.
        ViewGroup.LayoutParams layoutParams = dialog_layout.getLayoutParams();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Integer division runs first: a 1080-pixel display gives 1080 / 3 * 2 = 720, and 1000
        // gives 333 * 2 = 666.
        layoutParams.width = display.getWidth() / 3 * 2;
        dialog_layout.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        dialog.getWindow().setAttributes(lp);
        ImageView iv_delete = dialog_layout.findViewById(R.id.iv_delete);
        iv_notice = dialog_layout.findViewById(R.id.iv_notice);
        Picasso.with(context).load(url).into(iv_notice);
        // The cast requires iv_notice to sit directly inside a LinearLayout in dialog_notice, or
        // it throws ClassCastException.
        LinearLayout.LayoutParams ll_nolayoutParams = (LinearLayout.LayoutParams) iv_notice.getLayoutParams();
        ll_nolayoutParams.height = display.getHeight() / 2;
        iv_notice.setLayoutParams(ll_nolayoutParams);
        iv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the constructor's noticeBean; the loginresult field holds the same
                // object.
                clickDialogListener(noticeBean);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing also fires the OnDismissListener set below, so the dismiss callback
                // runs however the dialog closes, not only through dismiss().
                dialog.dismiss();
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                showListener(noticeBean);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                DissListener();
            }
        });
        List<String> list = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            list.add(imgs.get(i).getPictureUrl());
        }
        for (int i = 0; i < list.size(); i++) {
            LogUtils.i("text", "imgs  " + list.get(i));

        }

    }

    /**
     * Overloaded with the setter below: this one fires the callback and quietly does nothing when
     * no listener is set.
     */
    public void clickDialogListener(NoticeBean noticeBean) {
        if (clickDialogListener == null) {
            return;
        }
        clickDialogListener.Listener(this, noticeBean);
    }

    public NoticeDialog clickDialogListener(clickDialogListener clickDialogListener) {
        this.clickDialogListener = clickDialogListener;
        return this;
    }

    public void showListener(NoticeBean loginresult) {
        if (showDialogListener == null) {
            return;
        }
        showDialogListener.Listener(this, loginresult);
    }

    public NoticeDialog onShowListener(ShowDialogListener showDialogListener) {
        this.showDialogListener = showDialogListener;
        return this;
    }

    public void DissListener() {
        if (dissDialogListener == null) {
            return;
        }
        dissDialogListener.DissListener(this);
    }

    public NoticeDialog onDissListener(DissDialogListener dissDialogListener) {
        this.dissDialogListener = dissDialogListener;
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        this.dialog.show();
    }

    public interface clickDialogListener {
        void Listener(NoticeDialog dialog, NoticeBean noticeBean);
    }

    public interface ShowDialogListener {
        void Listener(NoticeDialog dialog, NoticeBean noticeBean);
    }

    public interface DissDialogListener {
        void DissListener(NoticeDialog dialog);
    }

}
