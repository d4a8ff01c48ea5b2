/*
 * A cancelable dialog that shows one image, given as a drawable resource id, over a dimmed
 * transparent background, with a close button. Create it through newInstance so the id travels in
 * the fragment arguments. onCreate reads the id into a field, and onCreateView later binds that
 * field to the image view. The arguments therefore survive the fragment being recreated.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;

import pl.droidsonroids.gif.GifImageView;

public class ImageHintDialog extends AbstractDialogFragment
{
    /**
     * Argument key for the int drawable resource id shown in the hint image.
     */
    public static final String DRAWABLE_ID = "drawable_id";

    /**
     * Stays 0 when the arguments lack DRAWABLE_ID.
     */
    private int drawableId;

    public static ImageHintDialog newInstance(Bundle args) {
        ImageHintDialog dialog = new ImageHintDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Expects a non-null bundle, as newInstance provides; a missing key leaves drawableId
     * unchanged.
     */
    private void readArguments(Bundle args) {
        if (args.containsKey(DRAWABLE_ID)) {
            drawableId = args.getInt(DRAWABLE_ID);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show, and a dim of 0.8
        // darkens most of the screen behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.8f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.image_hint_dialog, container, false);

        GifImageView ivHint = (GifImageView) rootView.findViewById(R.id.iv_hint);
        AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(R.id.iv_close);

        // Runs after onCreate, so drawableId has already been read from the arguments.
        ivHint.setImageResource(drawableId);
        ivClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });

        return rootView;
    }
}
