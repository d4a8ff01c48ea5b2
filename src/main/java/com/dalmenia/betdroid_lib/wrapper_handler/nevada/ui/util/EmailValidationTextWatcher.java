/*
 * Checks an edit text's whole content against Android's EMAIL_ADDRESS pattern after every change
 * and marks the field valid or invalid through its right drawable, error text and background tint.
 * It then passes the Editable on to a caller-supplied TextChangeWatcher. Only afterTextChanged
 * does work; the other two TextWatcher callbacks are empty.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.dalmenia.betdroid_lib.R;

public class EmailValidationTextWatcher implements TextWatcher {
    private AppCompatEditText editText;


    private TextChangeWatcher textChangeWatcher;

    public EmailValidationTextWatcher(AppCompatEditText editText, TextChangeWatcher textChangeWatcher) {
        this.editText = editText;
        this.textChangeWatcher = textChangeWatcher;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The field is marked before the callback runs, so the callback sees the field already
        // marked.
        changeDrawable(isValidEmail(editable.toString()), "Invalid email address");
        textChangeWatcher.afterTextChanged(editable);
    }

    private void changeDrawable(boolean isValid, String error) {
        Drawable drawable = ContextCompat.getDrawable(editText.getContext(), R.drawable.ic_baseline_person_24);
        // The array order is left, top, right, bottom; only the right one is reused below.
        Drawable[] compoundDrawables = editText.getCompoundDrawables();
        Drawable startDrawable = compoundDrawables[0];
        Drawable topDrawable = compoundDrawables[1];
        Drawable endDrawable = compoundDrawables[2];
        Drawable bottomDrawable = compoundDrawables[3];
        ColorStateList colorStateList;
        if (isValid) {
            Drawable endDrawable1 = ContextCompat.getDrawable(editText.getContext(), R.drawable.success);

            DrawableCompat.setTint(DrawableCompat.wrap(endDrawable1), ContextCompat.getColor(editText.getContext(), R.color.nv_transaction_sucess));
            // Sets the tinted success icon as the right drawable and clears the other three
            // positions.
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable1, null);

            colorStateList = ContextCompat.getColorStateList(editText.getContext(), R.color.green);
            ViewCompat.setBackgroundTintList(editText, colorStateList);
        } else {

            // setError shows the message with the platform's error icon; an empty field also lands
            // here because the pattern does not match an empty string.
            editText.setError(error);
            // Keeps whatever right drawable the field currently has and clears the other three
            // positions.
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null);
            colorStateList = ContextCompat.getColorStateList(editText.getContext(), R.color.red);
            ViewCompat.setBackgroundTintList(editText, colorStateList);
        }


    }

    public static boolean isValidEmail(String email) {
        // matches needs the whole string to fit the pattern, not just a part of it, so any
        // surrounding text makes it return false.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Called once per afterTextChanged, after the field has been marked valid or invalid.
     */
    public interface TextChangeWatcher {
        void afterTextChanged(Editable editable);
    }
}
