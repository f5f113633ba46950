/*
 * Builds a customer-service dialog at four-fifths of the screen width, showing the service phone
 * number and working hours from a ServicePhoneBean. displayType chooses whether the emergency row
 * is shown and the size of the number text, and dialingStatus decides whether the call icon is
 * active. The copy icon and the emergency icon each close this dialog and open a follow-up
 * CustomDialog. The report icon, shown only when isshowbz is true, opens SubmitFailureNewActivity
 * with the bike number.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.ui.activity.SubmitFailureNewActivity;
import com.school.bicycle.utils.Utils;

public class KeFuDialog {
    private Dialog dialog;

    public KeFuDialog(final Context context, final ServicePhoneBean sphone, final String bikenumber, boolean isshowbz) {
        //找到布局
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_call, null, false);
        //设置参数
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(v);
        // The width is divided before it is multiplied, so a 1080-pixel screen gives 216 × 4 =
        // 864; the context must be an Activity for this cast.
        v.getLayoutParams().width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 5 * 4;
        dialog.getWindow().setGravity(Gravity.CENTER);

        ImageView iv_kefubz;
        LinearLayout ll_jinji;
        LinearLayout ll_kefubz;
        TextView tv_callnumber;
        ImageView iv_kefucall;
        ImageView iv_kefucopy;
        ImageView iv_jinji;
        TextView tvXiaoBaTime;

        iv_kefubz = v.findViewById(R.id.iv_kefubz);
        ll_jinji = v.findViewById(R.id.ll_jinji);
        ll_kefubz = v.findViewById(R.id.ll_kefubz);
        tv_callnumber = v.findViewById(R.id.tv_callnumber);
        iv_kefucall = v.findViewById(R.id.iv_kefucall);
        iv_kefucopy = v.findViewById(R.id.iv_kefucopy);
        iv_jinji = v.findViewById(R.id.iv_jinji);
        tvXiaoBaTime = v.findViewById(R.id.tv_service_work_time);

        int displayType = sphone.getDisplayType();
        // 0 hides the emergency row with 16sp text, 1 shows it with 13sp text and 2 hides it with
        // 13sp text. Any other value leaves the layout's default visibility and size unchanged.
        switch (displayType) {
            case 0:
                ll_jinji.setVisibility(View.GONE);
                tv_callnumber.setTextSize(16);
                break;
            case 1:
                ll_jinji.setVisibility(View.VISIBLE);
                tv_callnumber.setTextSize(13);
                break;
            case 2:
                ll_jinji.setVisibility(View.GONE);
                tv_callnumber.setTextSize(13);
                break;
        }

        // Any nonzero dialingStatus shows the disabled icon, and the click handler below then does
        // nothing.
        if (sphone.getDialingStatus() == 0) {
            Glide.with(context).load(R.mipmap.call_icon).into(iv_kefucall);
        } else {
            Glide.with(context).load(R.mipmap.uncall_icon).into(iv_kefucall);
        }

        tvXiaoBaTime.setText(sphone.getWorkTimeContent());
        tv_callnumber.setText(sphone.getPhone_number());

        if (isshowbz) {
            ll_kefubz.setVisibility(View.VISIBLE);
        } else {
            ll_kefubz.setVisibility(View.GONE);
        }

        iv_kefucall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sphone.getDialingStatus() == 0) {
                    Utils.callPhone(sphone.getPhone_number());
                    dialog.dismiss();
                }
            }
        });


        iv_kefucopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies a fixed account name, not the phone number; the follow-up dialog tells
                // the user what to search for.
                Utils.copyToClipboard(context, "校易行");
                dialog.dismiss();
                // This local variable shadows the field: the service dialog was already dismissed
                // above, and this new CustomDialog closes itself on confirm.
                CustomDialog dialog = new CustomDialog(context)
                        .setTitleVISIT("复制成功")
                        .setContent("请打开微信，搜索“校易行”公众号")
                        .setConfirmText("知道了")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
            }
        });

        iv_jinji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service dialog closes first, and the emergency number is dialed only if the
                // user confirms in the second dialog.
                dialog.dismiss();
                CustomDialog jinjiDialog = new CustomDialog(context)
                        .setTitleVISIT("紧急电话")
                        .setContent(sphone.getEmergencyCall())
                        .setConfirmText("拨打电话")
                        .setOnClickConfirmListener(new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                                Utils.callPhone(sphone.getEmergencyCall());
                            }
                        });
                jinjiDialog.show();
            }
        });

        iv_kefubz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //报障
                Intent intent = new Intent();
                intent.setClass(context, SubmitFailureNewActivity.class);
                intent.putExtra("bikenumber", bikenumber);
                // bikenumber is passed as given, even if null, and the service dialog closes after
                // the activity starts.
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

    }

    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
