/*
 * A text watcher refreshes the clear icon in the end compound slot after every change. It notes
 * the length before each edit, so the empty-text listener fires only when non-empty text becomes
 * empty. Lifting a finger over the icon's area clears the field, and that change goes back through
 * the same watcher.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A text field with a clear button at its end while it holds text; tapping the button empties it.
 * The listener hears each time the field becomes empty.
 */
public class EditTextClearable extends AppCompatEditText {

    public interface OnEmptyTextListener {
        void onEmptyText();
    }

    private Drawable mClearDrawable;
    private OnEmptyTextListener mOnEmptyTextListener;

    public EditTextClearable(Context context) {
        super(context);
        init(context);
    }

    public EditTextClearable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextClearable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            // The icon is a square as wide as the text size in pixels.
            int size = (int) getTextSize();
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            // The length before the current edit, kept between beforeTextChanged and
            // afterTextChanged.
            private int mLengthBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mLengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
                // Example: "ab" changing to "" notifies the listener. Setting "" on an already
                // empty field does not, since the length before was 0.
                if (s.length() == 0 && mLengthBefore > 0 && mOnEmptyTextListener != null) {
                    mOnEmptyTextListener.onEmptyText();
                }
            }
        });
        // Sets the initial icon state for any text present before the watcher was added, such as
        // text from XML.
        updateClearButton();
    }

    public void setOnEmptyTextListener(OnEmptyTextListener listener) {
        mOnEmptyTextListener = listener;
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = getText() != null && getText().length() > 0;
        // Keeps the start, top and bottom drawables, and swaps only the end slot, index 2.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawablesRelative()[2];
        // The hit area runs from the icon's left edge to the right. Example: width 400, right
        // padding 16 and icon width 40 give x of 344 or more.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            // The touch is consumed. Clearing the text also removes the icon and notifies the
            // listener through the watcher.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
