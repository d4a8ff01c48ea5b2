package com.dalmenia.betdroid_lib.prefs.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import com.dalmenia.betdroid_lib.ui.prefence.HelpPreference;

/**
 * Base class for dialog preference with help message.
 */
public class HelpDialogPreference extends HelpPreference {

    private DialogInterface.OnDismissListener mOnDismissListener;

    public HelpDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void performShowDialog() {
        // A null state bundle means no saved dialog state is restored.
        showDialog(null);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (null != mOnDismissListener)
            mOnDismissListener.onDismiss(null);
    }
}
