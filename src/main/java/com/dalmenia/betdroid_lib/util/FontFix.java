/*
 * Resets every TextView in a dialog to the default typeface while keeping its bold or italic
 * style. The reset runs from an OnShowListener because the decor view's text views are in place
 * once the dialog is shown. showDialog first looks for the hosting activity through the context's
 * wrapper chain and skips showing when that activity is finishing or destroyed.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Dialog helpers. Dialogs built on the app theme may inherit the icon font; fixtDialog makes their
 * texts use the normal typeface once shown. showDialog shows a dialog only while its activity is
 * alive (showing on a finished activity would crash) and applies the same fix.
 */
public final class FontFix {

    private FontFix() {
    }

    public static <T extends Dialog> T fixtDialog(final T dialog) {
        // This replaces any show listener set on the dialog before.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (dialog.getWindow() != null) {
                    applyTypeface(dialog.getWindow().getDecorView());
                }
            }
        });
        return dialog;
    }

    public static void showDialog(Dialog dialog) {
        showDialog(dialog, null);
    }

    public static void showDialog(Dialog dialog, DialogInterface.OnDismissListener onDismissListener) {
        // A null listener leaves any dismiss listener already set in place.
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        // A context with no activity in its chain, such as the application, gives null, and the
        // dialog is still shown.
        Activity activity = findActivity(dialog.getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        fixtDialog(dialog).show();
    }

    private static Activity findActivity(Context context) {
        // Unwraps layers such as a ContextThemeWrapper around the activity; the loop ends at the
        // first context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void applyTypeface(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            Typeface current = text.getTypeface();
            // A TextView with no typeface is treated as normal style.
            text.setTypeface(Typeface.DEFAULT, current == null ? Typeface.NORMAL : current.getStyle());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i));
            }
        }
    }
}
