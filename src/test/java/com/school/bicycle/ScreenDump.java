/*
 * Turns an activity's or a dialog's view tree into indented text for printing, and renders a view
 * into a PNG file. Both dump methods write a header line and then start the same recursive walk at
 * the window's decor view. screenshot lays the view out at a fixed size before drawing it into a
 * bitmap.
 */
package com.school.bicycle;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

/** Prints what a screen shows (views with ids and texts) and writes screenshots. */
public final class ScreenDump {
    private ScreenDump() {
    }

    public static String dump(Activity activity) {
        StringBuilder out = new StringBuilder("Screen of " + activity.getClass().getName()
                + " title='" + activity.getTitle() + "'\n");
        tree(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    public static String dump(Dialog dialog) {
        StringBuilder out = new StringBuilder("Dialog " + dialog.getClass().getName() + "\n");
        tree(dialog.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    /**
     * Views that are not VISIBLE are skipped with their whole subtree. A view is printed when it
     * has an id name or text, or is a ViewGroup in the top two levels; children of an unprinted
     * view keep its depth, so indentation counts printed ancestors only.
     */
    private static void tree(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no entry in the resources throws here; the id is then left out rather
                // than failing the dump.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        String text = "";
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // An empty EditText prints its hint instead; newlines in text are escaped so each view
            // stays on one output line.
            if (t.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = " hint=\"" + ((EditText) view).getHint() + "\"";
            } else if (t.length() > 0) {
                text = " \"" + t.toString().replace("\n", "\\n") + "\"";
            }
        }
        boolean interesting = !id.isEmpty() || !text.isEmpty() || view instanceof ViewGroup && depth < 2;
        if (interesting) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName()).append(id).append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), interesting ? depth + 1 : depth, out);
            }
        }
    }

    /** Needs Robolectric's native graphics (not on Arm Linux). */
    public static void screenshot(View root, String path) throws IOException {
        // A root that was never laid out reports zero size; 360 by 640 pixels is used then, so a
        // root of width 0 gives a bitmap 360 pixels wide.
        int w = root.getWidth() > 0 ? root.getWidth() : 360;
        int h = root.getHeight() > 0 ? root.getHeight() : 640;
        // Measuring and laying out at exactly the bitmap's size makes draw render the whole tree
        // into it.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream file = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }
}
