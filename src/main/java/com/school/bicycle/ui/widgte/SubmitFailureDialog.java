/*
 * Shows a fixed-width, non-cancelable dialog with a three-column grid of failure items and a text
 * box for describing the problem. On submit, it walks the same list the adapter displays. It
 * concatenates the problem text of every item whose selection flag is set and appends the trimmed
 * box text. It also joins those items' getIs_dead_lock values with commas. Both strings go to the
 * listener registered with setOnClickConfirmListener. setProblem lets outside code, such as the
 * adapter that is handed this dialog, add or replace text in the box.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.ui.adapter.FailureSmallAdapter;
import com.school.bicycle.utils.Utils;

import java.util.List;

//自定义Dialog
public class SubmitFailureDialog {

    private Dialog dialog;

    /**
     * Rebuilt on every submit press. It stays null when no item is selected; otherwise it holds
     * each selected item's getIs_dead_lock value, joined by commas.
     */
    private String types;//故障类型  (多个故障类型以逗号分隔,示例1,2,3,4)
    private String problem = "";//问题描述
    private String content;

    /**
     * Shared by the submit handler, which reads it last, and by setProblem, which rewrites its
     * text.
     */
    EditText et_failproblem;//问题

    public SubmitFailureDialog(Context context, List<FailureListBean> failurelist) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_submitfailure, null, false);
        ButterKnife.inject((Activity)context);
        dialog = new Dialog(context, R.style.DialogStyle);
        // Back press and outside touches cannot close it, so it closes only when dismiss is
        // called.
        dialog.setCancelable(false);
        dialog.setContentView(view);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer division runs before the multiply. On a 1080-pixel-wide display, 1080 / 7 = 154
        // and 154 * 6 = 924, slightly under six sevenths.
        layoutParams.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 7 * 6;
        view.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        RecyclerView faillist = (RecyclerView)view.findViewById(R.id.rv_faillist);
        et_failproblem = (EditText)view.findViewById(R.id.et_failproblem);
        Button btn_failsub  = (Button)view.findViewById(R.id.btn_failsub);
        faillist.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter is handed this dialog instance along with the same list whose selection
        // flags the submit handler reads.
        FailureSmallAdapter failureadapter = new FailureSmallAdapter(failurelist, this);
        faillist.setAdapter(failureadapter);
        failureadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String question = et_failproblem.getText().toString().trim();
            }
        });
        btn_failsub.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
             // Both results are reset on each press, so pressing submit twice does not append the
             // earlier selection a second time.
             problem = "";
             types = null;
             //先遍历故障种类
             for  (int i=0;i<failurelist.size();i++){
                 // Example: selected items with problems "A" and "B" and lock values 1 and 3 give
                 // problem "AB" and types "1,3". Problem texts are joined with no separator.
                 if (failurelist.get(i).isIsselect()){//如果选中,拼接问题原因,和故障种类1,2,3,4
                     problem = problem+failurelist.get(i).getProblem();
                     // isEmpty also covers the null set above, so the first selected value starts
                     // the list without a leading comma.
                     if (TextUtils.isEmpty(types)){
                         types = ""+failurelist.get(i).getIs_dead_lock();
                     }else {
                         types = types + ","+failurelist.get(i).getIs_dead_lock();
                     }
                 }
             }
             //再获得编辑的问题描述拼接
                problem = problem+et_failproblem.getText().toString().trim();
                // Hands over the combined text and the comma list, which is null when nothing was
                // selected. The dialog itself stays open.
                onClickConfirm(problem, types);
            }
        });
    }


    /**
     * With haschoose true, str is appended to the trimmed current text. Otherwise, the trimmed
     * text and str go through Utils.replacestr, and its result replaces the box text.
     */
    public void setProblem(boolean haschoose,String str){
        String question = et_failproblem.getText().toString().trim();
        if (haschoose){
            et_failproblem.setText(question+str);
        }else {
            et_failproblem.setText(Utils.replacestr(question,str));
        }

    }

    //提交监听
    private SubmitClickListener submitClickListener;

    /**
     * Returns this dialog so the call can be chained, for example with show.
     */
    public SubmitFailureDialog setOnClickConfirmListener(SubmitClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        return SubmitFailureDialog.this;
    }
    /**
     * Does nothing until a listener is set, so a submit press before registration is dropped.
     */
    public void onClickConfirm(String problem,String types) {
        if (submitClickListener == null) {
            return;
        }
        submitClickListener.onClick(SubmitFailureDialog.this,problem,types);
    }
    //提交点击的监听器
    public interface SubmitClickListener {
        void onClick(SubmitFailureDialog customAlertDialog, String problem,String types);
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
}
