/*
 * Shows a message passed in the intent on a screen whose only action closes it. onCreate sets the
 * layout and binds the views, then init fills the content text from the "context" extra and turns
 * the confirm text into a "我知道了" button that calls finish.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.school.bicycle.R;

public class DialogActivity extends AppCompatActivity {
    TextView tvDialogTitle;
    TextView tvDialogContent;
    CheckBox check;
    TextView tvDialogChecktext;
    TextView tvDialogCancel;
    TextView tvDialogConfirm;

    /**
     * Message text read from the intent's "context" extra.
     */
    private String context ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.inject(this);
        init();
    }
    private void init() {
        Intent intent = getIntent();
        context = (String) intent.getSerializableExtra("context");
        tvDialogContent.setText(context);
        // Only the confirm view is shown and wired here; the title, checkbox and cancel views keep
        // whatever the layout gives them.
        tvDialogConfirm.setVisibility(View.VISIBLE);
        tvDialogConfirm.setText("我知道了");
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
