/*
 * A clickable text span that draws its text orange with no underline. When tapped, it opens
 * WebViewActivity on one of two fixed pages, chosen by the key the span was built with.
 */
package com.school.bicycle.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.school.bicycle.R;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.ui.activity.WebViewActivity;

public class TextViewURLSpan extends ClickableSpan {

    private String clickString;
    private Context context;

    public TextViewURLSpan(String clickString, Context context) {
        this.clickString = clickString;
        this.context = context;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // Resources.getColor looks the color up through the stored context each time the span is
        // drawn.
        ds.setColor(context.getResources().getColor(R.color.orange));
        ds.setUnderlineText(false);

    }



    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        // Only "guide" and "share" open a page; any other key does nothing, and a null key throws
        // when switched on.
        switch (clickString) {
            case "guide":
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("weburl", Api.LONGBIKEGUIDE);
                context.startActivity(intent);
                break;
            case "share":
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("weburl", Api.SHAREMONEY);
                context.startActivity(intent);
                break;
        }
    }
}
