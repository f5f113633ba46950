/*
 * Loading dialog that fills its layout's text view with a title and cannot be cancelled by
 * touching outside it. The title defaults to "请稍后..." unless another one is passed to the
 * constructor.
 */
package com.school.bicycle.ui.widgte;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.school.bicycle.R;

public class LoadingDialog extends Dialog {
    /**
     * Read only in onCreate, so it must be set through the constructor before the dialog is first
     * shown.
     */
    private String title = "请稍后...";
    private TextView tv_load;
    public LoadingDialog(Context context) {
        super( context, R.style.dialog );
    }

    public LoadingDialog(Context context, int themeResId) {
        // Uses the caller's theme; the other two constructors use R.style.dialog.
        super( context, themeResId );
    }

    public LoadingDialog(Context context, String title) {
        super( context, R.style.dialog );
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.dialog_loading_anim );
        tv_load = (TextView) findViewById( R.id.tv_load );
        tv_load.setText( title );
        LinearLayout linearLayout = (LinearLayout) findViewById( R.id.LinearLayout );
        setCanceledOnTouchOutside( false );
    }
}
