package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: shows the first option column as a list
 * dialog; tapping an entry closes it and reports that index to the listener (the other two
 * columns report 0).
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /**
     * Only the first column is kept, and the second and third lists are dropped; the library links
     * them in as dependent wheel columns.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
    }

    public void show() {
        int size = options1Items == null ? 0 : options1Items.size();
        CharSequence[] labels = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(options1Items.get(i));
        }
        final AlertDialog[] shown = new AlertDialog[1];
        shown[0] = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(which, 0, 0, shown[0].getListView());
                        }
                    }
                })
                .show();
    }
}
