/*
 * A dialog preference that shows help text loaded in the background from PosManager, choosing
 * contact, bet protektor or terms-and-conditions content from its "content" XML attribute.
 * Building the dialog view inflates a progress bar and a text view and starts a SiteCoreAsyncTask.
 * The task shows progress, fetches HelpData off the UI thread and then puts the message and header
 * into the dialog. mContentGettingTask is shared between the task and onDismiss, so a dismissal
 * cancels a fetch that is still pending or running, and completion or cancellation clears the
 * handle.
 */
package com.dalmenia.betdroid_lib.prefs.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.HelpData;
import com.dalmenia.betdroid_lib.pos.PosManager;

public class SiteCoreDialogPreference extends DialogPreference {

    private TextView mText;
    private ProgressBar mProgress;
    private ContentType mType;
    private AsyncTask mContentGettingTask;

    public SiteCoreDialogPreference(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public SiteCoreDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The content type comes only from XML attributes, so a null attribute set fails at once.
        if (attrs == null) {
            throw new NullPointerException();
        }
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SiteCoreDialogPreference, 0, 0);
        try {
            String content = typedArray.getString(R.styleable.SiteCoreDialogPreference_content);
            if (content != null) {
                // Matches case-insensitively against each type's attribute, so "Contact" selects
                // CONTACT. A missing or unknown value leaves mType null, and doInBackground
                // switches on mType, so the attribute has to name one of the three types.
                for (ContentType t : ContentType.values()) {
                    if (content.equalsIgnoreCase(t.getAttribute())) {
                        mType = t;
                        break;
                    }
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading fails.
            typedArray.recycle();
        }
    }

    
    @Override
    protected View onCreateDialogView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(R.layout.dialog_help_sitecore, null);
        mProgress = (ProgressBar)layout.findViewById(R.id.dialog_help_sitecore_progress);
        mText = (TextView)layout.findViewById(R.id.dialog_sitecore_text);
        // A new fetch starts each time the dialog view is built. The handle is kept so that
        // onDismiss can cancel it.
        mContentGettingTask = new SiteCoreAsyncTask().execute();
        return layout;
    }
    
    /**
     * The progress bar and the text are never visible together; showing one hides the other.
     */
    private void showProgress(boolean show) {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        mText.setVisibility(!show ? View.VISIBLE : View.GONE);
    }
    
    private void setText(String text) {
        mText.setText(text);
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mContentGettingTask != null) {
            // Only a task that has not finished is cancelled; a finished one is simply dropped.
            switch (mContentGettingTask.getStatus()) {
            case PENDING:
            case RUNNING:
                // A cancelled task gets onCancelled instead of onPostExecute, so the progress bar
                // is hidden here because onPostExecute will not do it.
                showProgress(false);
                mContentGettingTask.cancel(true);
                break;
            default:
            }
            mContentGettingTask = null;
        }
        super.onDismiss(dialog);
    }
    
    private class SiteCoreAsyncTask extends AsyncTask<Void, Void, HelpData> {
        
        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected HelpData doInBackground(Void... params) {
            HelpData data = null;
            // Skips the fetch if the task was cancelled before the background work began, and the
            // result is then null.
            if (!isCancelled()) {
                switch (mType) {
                case CONTACT:
                    data = PosManager.instance().getContactHelpSiteCoreData();
                    break;
                case PROTEKTOR:
                    data = PosManager.instance().getBetProtektorHelpSiteCoreData();
                    break;
                case TAC:
                    data = PosManager.instance().getTermsAndConditionsHelpSiteCoreData();
                }
            }
            return data;
        }
        
        /**
         * Clears the handle, if it still refers to this task, so onDismiss does not try to cancel
         * a finished task.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (mContentGettingTask == this) {
                mContentGettingTask = null;
            }
        }
        
        @Override
        protected void onPostExecute(HelpData result) {
            // Runs on the UI thread. A null result, or a null message or header, leaves the text
            // view or the dialog title unchanged.
            showProgress(false);
            if (result != null) {
                if (result.getMessage() != null) {
                    setText(result.getMessage());
                }
                if (result.getHeaderText() != null) {
                    getDialog().setTitle(result.getHeaderText());
                }
            }
            mContentGettingTask = null;
        }
    }

    private enum ContentType {
        CONTACT("contact"),
        PROTEKTOR("protektor"),
        TAC("tac");

        private String attribute;

        private ContentType(String tag) {
            attribute = tag;
        }

        public String getAttribute() {
            return attribute;
        }
    }
}
