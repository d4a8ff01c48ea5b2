package com.dalmenia.betdroid_lib.nativeNetwork.ui.util;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher that validates the field's text each time it has changed. */
public abstract class EditTextTextWatcher implements TextWatcher {
    public abstract void validate(Editable editable);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        validate(editable);
    }
}
