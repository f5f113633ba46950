/*
 * Keeps the activity, the text field, the panel and the message list, and wires the toggle icon
 * and the field's touch listener in its constructor, so nothing else has to be called apart from
 * an optional listener. The panel and the soft keyboard are swapped in a fixed order, closing one
 * before opening the other. Each panel change is reported to the listener.
 */
package com.school.bicycle.ui.widgte;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Switches the chat's input area between the soft keyboard and the "more" panel: the toggle icon
 * opens the panel (closing the keyboard) or closes it again (reopening the keyboard); touching the
 * text field closes the panel. The message list is scrolled to its end when the panel opens.
 */
public class EmojiKeyboard {

    private final Activity activity;
    private final EditText editText;
    private final LinearLayout emojiPanel;
    private final RecyclerView contentView;
    private final InputMethodManager inputManager;
    /**
     * Optional and single: a new call replaces the previous listener, and null stops
     * notifications.
     */
    private OnEmojiPanelVisibilityChangeListener listener;

    public EmojiKeyboard(Activity activity, EditText editText, LinearLayout emojiPanel, ImageView toggle,
                         RecyclerView contentView) {
        this.activity = activity;
        this.editText = editText;
        this.emojiPanel = emojiPanel;
        this.contentView = contentView;
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmojiKeyboard.this.emojiPanel.getVisibility() == View.VISIBLE) {
                    hideEmojiPanel();
                    showSoftInput();
                } else {
                    hideSoftInput();
                    showEmojiPanel();
                }
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the EditText still handles the touch itself, including focus
                // and its keyboard; only the panel is closed here.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && EmojiKeyboard.this.emojiPanel.getVisibility() == View.VISIBLE) {
                    hideEmojiPanel();
                }
                return false;
            }
        });
    }

    public void setEmoticonPanelVisibilityChangeListener(OnEmojiPanelVisibilityChangeListener listener) {
        this.listener = listener;
    }

    private void showEmojiPanel() {
        emojiPanel.setVisibility(View.VISIBLE);
        // With an empty or unset adapter the last position would be -1, so the scroll is skipped.
        if (contentView.getAdapter() != null && contentView.getAdapter().getItemCount() > 0) {
            contentView.scrollToPosition(contentView.getAdapter().getItemCount() - 1);
        }
        if (listener != null) {
            listener.onShowEmojiPanel();
        }
    }

    private void hideEmojiPanel() {
        emojiPanel.setVisibility(View.GONE);
        if (listener != null) {
            listener.onHideEmojiPanel();
        }
    }

    private void showSoftInput() {
        // Focus is requested first because InputMethodManager.showSoftInput acts on the focused
        // view.
        editText.requestFocus();
        inputManager.showSoftInput(editText, 0);
    }

    private void hideSoftInput() {
        // Uses whichever view has focus, not editText; when nothing is focused the keyboard is
        // left as it is.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public interface OnEmojiPanelVisibilityChangeListener {
        void onShowEmojiPanel();

        void onHideEmojiPanel();
    }
}
