/*
 * Displays a suggestion line made of a count and a text, inflated into this ConstraintLayout and
 * bound to the shared StringResourcesService. The text and count first come from the XML
 * attributes read in init. The text can then be replaced through the sugg_text data-binding
 * attribute, which calls the static adapter. Every constructor takes an AttributeSet, so the view
 * is built from layout XML.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.LogginSuggestionFrameBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

public class LoginSuggestionFrameView extends ConstraintLayout {
    private LogginSuggestionFrameBinding binding;

    public LoginSuggestionFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoginSuggestionFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LoginSuggestionFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Data binding calls this for app:sugg_text on this view after the constructor has run, so its
     * value replaces the text read from suggestion_text; the method can reach the private binding
     * because it is declared inside this class.
     */
    @BindingAdapter("sugg_text")
    public static void loadImage(LoginSuggestionFrameView suggestionFrameView, String text) {
        suggestionFrameView.binding.contentText.setText(text);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this view, so the frame's children sit directly inside it.
        binding = DataBindingUtil.inflate(inflater, R.layout.loggin_suggestion_frame, this, true);
        StringResourcesService stringResources = StringResourcesService.getInstance();
        binding.setStringResources(stringResources);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.suggestion_frame);
            try {
                // getNonResourceString returns null when the attribute is missing or is a resource
                // reference, so only literal strings in the XML reach the text views.
                String text = a.getNonResourceString(R.styleable.suggestion_frame_suggestion_text);
                String countText = a.getNonResourceString(R.styleable.suggestion_frame_suggestion_count);
                binding.contentText.setText(text);
                binding.contentCount.setText(countText);
            } finally {
                // Returns the attribute array to the system's pool whether or not the reads above
                // succeed.
                a.recycle();
            }
        }
    }
}
