/*
 * An info dialog with an optional title over a coloured divider, an optional subtitle, a message
 * and an OK button styled by resource ids. Every setting goes into the arguments bundle through a
 * newInstance overload, so a recreated fragment restores them in onCreate via readArguments.
 * onCreateView then binds the views and calls setViewsProperties, which reads those fields, so
 * reading the arguments must come first. The Dialogs overloads pull every string and colour from
 * that enum entry's resource ids and also store its ordinal, which getType returns. Dismissal is
 * forwarded to an optional listener, which is Serializable so it can be stored in the bundle.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralvetro.slidergame.model.slidemenu.SliderGameDisplayable;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.ui.dialog.Dialogs;

import java.io.Serializable;

public class InfoDialogFragment extends AbstractDialogFragment implements SliderGameDisplayable
{
    /**
     * Argument keys shared by the newInstance overloads and readArguments; subclasses can read
     * them because they are protected.
     */
    protected static final String DIALOG_TITLE = "dialog_title";
    protected static final String DIALOG_SUBTITLE = "dialog_subtitle";
    protected static final String DIALOG_MESSAGE = "dialog_message";
    protected static final String DIALOG_TYPE = "dialog_type";
    protected static final String DIALOG_LINE_COLOR = "dialog_line_color";
    protected static final String DIALOG_BUTTON_OK_TEXT_COLOR_ID = "dialog_button_ok_text_color";
    protected static final String DIALOG_BUTTON_OK_DRAWABLE_ID = "dialog_button_ok_drawable_id";
    protected static final String DIALOG_DISMISS_LISTENER = "dialog_dismiss_listener";

    protected String mTitle;
    protected String mSubtitle;
    protected String mMessage;

    protected TextView mTitleView;
    protected View mTitleContainer;
    protected TextView mSubtitleView;
    protected TextView mMessageView;
    protected View mDividerView;
    protected Button mButtonOk;
    protected Button mButtonCancel;

    protected int mDividerColor;
    protected int mButtonOkTextColorID;
    protected int mButtonOkDrawableID;

    protected OnDismissInfoListener mDismissListener;

    /**
     * Stays null when the dialog was not built from a Dialogs entry.
     */
    private Dialogs mType;


    /**
     * Resolves the entry's title, subtitle and message strings and its divider colour now, but
     * passes the button ids through as resource ids. It then stores the ordinal in the bundle that
     * newInstance just set as the arguments.
     */
    public static InfoDialogFragment newInstance(@NonNull Resources res, @NonNull Dialogs type, @Nullable OnDismissInfoListener listener)
    {
        InfoDialogFragment dialog = newInstance(res.getString(type.titleID), res.getString(type.subtitleID), res.getString(type.messageID), res.getColor(type.colorID), type.buttonOkColorID, type.buttonOkDrawableID, listener);
        dialog.getArguments().putInt(DIALOG_TYPE, type.ordinal());
        return dialog;
    }

    public static InfoDialogFragment newInstance(@NonNull Dialogs type)
    {
        // Uses the application's resources and no dismiss listener.
        return newInstance(com.dalmenia.betdroid_lib.BetdroidApplication.instance().getResources(), type, null);
    }

    /**
     * Same as the next overload, but with the brand's default button text colour and background.
     */
    public static InfoDialogFragment newInstance(String title, String subtitle, String message, int color, OnDismissInfoListener listener)
    {
        Bundle args = new Bundle();

        args.putString(DIALOG_TITLE, title);
        args.putString(DIALOG_SUBTITLE, subtitle);
        args.putString(DIALOG_MESSAGE, message);
        args.putInt(DIALOG_LINE_COLOR, color);
        args.putInt(DIALOG_BUTTON_OK_TEXT_COLOR_ID, R.color.ms2_brand_button_text_color);
        args.putInt(DIALOG_BUTTON_OK_DRAWABLE_ID, R.drawable.ms2_brand_button_background);
        args.putSerializable(DIALOG_DISMISS_LISTENER, listener);

        return newInstance(args);
    }

    public static InfoDialogFragment newInstance(String title, String subtitle, String message, int color, int buttonTextColor, int buttonDrawableId, OnDismissInfoListener listener)
    {
        Bundle args = new Bundle();

        args.putString(DIALOG_TITLE, title);
        args.putString(DIALOG_SUBTITLE, subtitle);
        args.putString(DIALOG_MESSAGE, message);
        args.putInt(DIALOG_LINE_COLOR, color);
        args.putInt(DIALOG_BUTTON_OK_TEXT_COLOR_ID, buttonTextColor);
        args.putInt(DIALOG_BUTTON_OK_DRAWABLE_ID, buttonDrawableId);
        args.putSerializable(DIALOG_DISMISS_LISTENER, listener);

        return newInstance(args);
    }

    public static InfoDialogFragment newInstance(Bundle args) {
        InfoDialogFragment dialog = new InfoDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    public Dialogs getType() {
        return mType;
    }

    /**
     * Final, so subclasses cannot skip reading the arguments before the views are built.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close this dialog; it closes through the OK button or, unless
        // made non-cancelable elsewhere, the back key.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_dialog_info, container, false);

        mTitleView = (TextView) rootView.findViewById(R.id.dialog_info_title);
        mTitleContainer = rootView.findViewById(R.id.title_container);
        mSubtitleView = (TextView) rootView.findViewById(R.id.dialog_info_subtitle_1);
        mMessageView = (TextView) rootView.findViewById(R.id.dialog_info_subtitle_2);
        mDividerView = rootView.findViewById(R.id.dialog_info_divider);
        mButtonOk = rootView.findViewById(R.id.dialog_button_ok);
        mButtonCancel = rootView.findViewById(R.id.dialog_button_cancel);

        // Must follow the view lookups, because setViewsProperties writes to all of these fields.
        setViewsProperties();

        return rootView;
    }

    public void readArguments(Bundle args) {
        mTitle = args.getString(DIALOG_TITLE);
        mSubtitle = args.getString(DIALOG_SUBTITLE);
        mMessage = args.getString(DIALOG_MESSAGE);
        mDividerColor = args.getInt(DIALOG_LINE_COLOR);
        mButtonOkTextColorID = args.getInt(DIALOG_BUTTON_OK_TEXT_COLOR_ID);
        mButtonOkDrawableID = args.getInt(DIALOG_BUTTON_OK_DRAWABLE_ID);
        mDismissListener = (OnDismissInfoListener) args.getSerializable(DIALOG_DISMISS_LISTENER);

        // A missing type defaults to -1 and maps to null. Any other value indexes
        // Dialogs.values(), so it must be an ordinal that newInstance stored.
        final int type = args.getInt(DIALOG_TYPE, -1);
        mType = (type == -1 ? null : Dialogs.values()[type]);
    }

    public void setViewsProperties() {

        // A null or empty title hides the whole title container. The divider colour and the
        // alignment listener are only set up when there is a title.
        if (TextUtils.isEmpty(mTitle)) {
            mTitleContainer.setVisibility(View.GONE);
        } else {
            mTitleView.setText(mTitle.toUpperCase());
            mDividerView.setBackgroundColor(mDividerColor);
            // The title's text layout exists only after the view has been laid out. The listener
            // therefore aligns the divider on the first layout pass and then removes itself, so it
            // runs once.
            mTitleView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    alignDividerToTitle(InfoDialogFragment.this);
                    mTitleView.removeOnLayoutChangeListener(this);
                }
            });
        }

        if (TextUtils.isEmpty(mSubtitle)) {
            mSubtitleView.setVisibility(View.GONE);
        } else {
            mSubtitleView.setText(mSubtitle);
        }

        mMessageView.setText(mMessage);

        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Drawable and colour are resolved from resource ids here, so the bundle holds ids, not
        // resolved values.
        mButtonOk.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), mButtonOkDrawableID));
        mButtonOk.setTextColor(ContextCompat.getColor(getContext(), mButtonOkTextColorID));
    }

    /**
     * Takes the leftmost start of all wrapped title lines and turns it into the divider's left
     * margin. For example, a leftmost line start of 40px, dimens of 16 and 8, and a divider width
     * of 100 give 40 + 16 - 8 - 100 = -52.
     */
    private void alignTitleDivider() {
        final int titleTextWidth = mDividerView.getWidth();
        final int defaultMarginLeft = mDividerView.getResources().getDimensionPixelSize(R.dimen.frag_info_dialog_divider_left_margin);
        final int defaultMarginRight = mDividerView.getResources().getDimensionPixelSize(R.dimen.frag_info_dialog_divider_right_margin);
        int dividerLeftMargin = (int) mTitleView.getLayout().getLineLeft(0);

        for (int i = 1; i < mTitleView.getLayout().getLineCount(); i++) {
            int currentLineLeft = (int) mTitleView.getLayout().getLineLeft(i);
            if (currentLineLeft < dividerLeftMargin) {
                dividerLeftMargin = currentLineLeft;
            }
        }

        dividerLeftMargin = dividerLeftMargin + defaultMarginLeft - defaultMarginRight - titleTextWidth;
        final RelativeLayout.LayoutParams dividerLayoutParams = (RelativeLayout.LayoutParams) mDividerView.getLayoutParams();
        dividerLayoutParams.leftMargin = dividerLeftMargin;
    }

    /**
     * Static entry point that the anonymous layout listener calls with the outer fragment.
     */
    public static void alignDividerToTitle(final InfoDialogFragment frag) {
        frag.alignTitleDivider();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // The base class finishes its dismissal before the caller's listener is notified.
        super.onDismiss(dialog);
        if (mDismissListener != null)
        {
            mDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public boolean isShowSliderGame() {
        return true;
    }

    /**
     * Combines the platform dismiss callback with Serializable so that putSerializable accepts it.
     */
    public interface OnDismissInfoListener extends DialogInterface.OnDismissListener, Serializable
    {
    }
}
