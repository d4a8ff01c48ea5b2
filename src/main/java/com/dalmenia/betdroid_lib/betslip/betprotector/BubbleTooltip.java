/*
 * Shows a popup bubble anchored to a view, with a text, a close icon wired to one click listener
 * and an underlined call-to-action wired to another. The nested Builder collects the context,
 * anchor view, listeners and optional text, and create() copies them into a new tooltip. The popup
 * window is built lazily on the first show() and reused by later calls. hide() dismisses it and
 * drops the reference, so the next show() inflates a fresh window.
 */
package com.dalmenia.betdroid_lib.betslip.betprotector;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class BubbleTooltip{

    private Context context;
    private View positionView;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    /**
     * Null before the first show() and after every hide(); show() fills it on demand.
     */
    private PopupWindow popupWindow;
    private String text;

    private BubbleTooltip(Builder builder) {
        context = builder.context;
        positionView = builder.positionView;
        positiveListener = builder.positiveListener;
        negativeListener = builder.negativeListener;
        text = builder.text;
    }


    public void show() {
        if (popupWindow == null) {
            popupWindow = constructPopupWindow(context);
        }
        // Only the anchor's vertical screen position is used; x stays 0 with horizontal centering,
        // so an anchor at y=400 puts the full-width bubble's top 400 pixels below the top edge.
        Point position = UiHelper.getLocationOnScreen(positionView);
        popupWindow.showAtLocation(positionView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, position.y);
    }

    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared even when the window was not showing, so the next show() always builds a new
        // window.
        popupWindow = null;
    }


    private PopupWindow constructPopupWindow(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View windowView = inflater.inflate(R.layout.bubble_tooltip, null);
        // Full width and content height; focusable is passed as false here but switched on below.
        PopupWindow window = new PopupWindow(windowView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
        window.setAnimationStyle(R.style.betprotektor_tooltip_animation_style);
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);

        FontIconTextView closeIcon = (FontIconTextView) windowView.findViewById(R.id.bubble_tooltip_close_icon);
        closeIcon.setText("\uE67E");
        // A listener that was never set is null, which leaves the close icon without a click
        // handler.
        closeIcon.setOnClickListener(negativeListener);

        // Without a text, the text view keeps whatever the layout defines.
        if (text != null) {
            TextView tooltipText = (TextView) windowView.findViewById(R.id.bubble_tooltip_text);
            tooltipText.setText(text);
        }

        TextView tryItNow = (TextView) windowView.findViewById(R.id.bubble_try_it_now);
        // Reuses the label defined in the layout and underlines it over its whole length.
        SpannableString content = new SpannableString(tryItNow.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tryItNow.setText(content);
        tryItNow.setOnClickListener(positiveListener);

        return window;
    }

    public static class Builder {

        private Context context;
        private View positionView;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;
        private String text;

        public Builder(Context context, View positionView) {
            this.context = context;
            this.positionView = positionView;
        }

        public Builder setPositiveListener(View.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(View.OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public BubbleTooltip create() {
            return new BubbleTooltip(this);
        }

    }


}
