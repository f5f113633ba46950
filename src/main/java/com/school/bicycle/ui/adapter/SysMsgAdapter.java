/*
 * Binds system messages into item_sysmsg rows, choosing for each item between a text layout and an
 * image layout by its msgStyle. A style 0 message shows title, time and content, plus an action
 * bar ll_toact whose visibility, arrow and label depend on the operation tip, jump type and
 * trigger URL. Any other style loads msgPictureUrl into iv_msg with Glide and shows the title,
 * with an arrow only when a jump exists. Each branch sets the visibility of both containers so
 * that recycled rows do not keep the other layout.
 */
package com.school.bicycle.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.MessageListBean;

import java.util.List;

public class SysMsgAdapter extends BaseQuickAdapter<MessageListBean, BaseViewHolder> {
    private Context context;

    public SysMsgAdapter(List<MessageListBean> data, Context context) {
        super(R.layout.item_sysmsg, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean item) {
        ImageView iv_msg = helper.convertView.findViewById(R.id.iv_msg);
        ImageView iv_toact = helper.convertView.findViewById(R.id.iv_toact);
        LinearLayout ll_toact = helper.convertView.findViewById(R.id.ll_toact);
        LinearLayout ll_msgimg = helper.convertView.findViewById(R.id.ll_msgimg);
        LinearLayout ll_msgtext = helper.convertView.findViewById(R.id.ll_msgtext);
        TextView tv_toact = helper.convertView.findViewById(R.id.tv_toact);
        ImageView iv_imgtoact = helper.convertView.findViewById(R.id.iv_imgtoact);


        // Only 0 selects the text layout; every other value, including unknown ones, falls into
        // the image branch.
        if (item.getMsgStyle() == 0) {
            //纯文字
            helper.setVisible(R.id.ll_msgimg, false)
                    .setText(R.id.tv_title, item.getMsgTitle())
                    .setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_message, item.getMsgContent());
            ll_msgimg.setVisibility(View.GONE);
            ll_msgtext.setVisibility(View.VISIBLE);
            // The bar is hidden only when all three are absent, that is an empty tip, jump type 0
            // and an empty trigger URL. For example, a tip with jump type 0 and no URL still shows
            // the bar, with its label but without the arrow.
            if (TextUtils.isEmpty(item.getOperationTips()) && item.getMsgJumpType() == 0 && TextUtils.isEmpty(item.getMsgTriggerUrl())) {
                //不显示操作按钮
                ll_toact.setVisibility(View.GONE);
            } else {
                ll_toact.setVisibility(View.VISIBLE);
                // Logs the jump type and the trigger URL at info level under the tag text on each
                // bind of such a row.
                Log.i("text", "MsgJumpType" + item.getMsgJumpType());
                Log.i("text", "MsgJumpType" + item.getMsgTriggerUrl());
                // The arrow appears when the jump type is not 0 or a trigger URL is present,
                // independent of the tip.
                if (item.getMsgJumpType() == 0 && TextUtils.isEmpty(item.getMsgTriggerUrl())) {
                    iv_toact.setVisibility(View.GONE);
                } else {
                    iv_toact.setVisibility(View.VISIBLE);
                }
                // With an empty tip, tv_toact is cleared.
                if (!TextUtils.isEmpty(item.getOperationTips())) {
                    tv_toact.setText(item.getOperationTips());
                } else {
                    // The label is cleared instead of left alone because a recycled row may still
                    // hold the tip text of an earlier message.
                    tv_toact.setText("");
                }
            }
        } else {
            //图文混排
            helper.setVisible(R.id.ll_msgimg, true)
                    .setText(R.id.tv_imgtitle, item.getMsgTitle());
            ll_msgtext.setVisibility(View.GONE);
            // Glide has no placeholder here, and a new load into the same ImageView replaces any
            // request still pending from the row's earlier use.
            Glide.with(context).load(item.getMsgPictureUrl()).into(iv_msg);
            ll_msgimg.setVisibility(View.VISIBLE);
            // This is the same jump test as in the text branch; the image layout has no tip, so
            // only the jump type and URL decide the arrow.
            if (item.getMsgJumpType() == 0 && TextUtils.isEmpty(item.getMsgTriggerUrl())) {
                iv_imgtoact.setVisibility(View.GONE);
            } else {
                iv_imgtoact.setVisibility(View.VISIBLE);
            }

        }

    }
}
