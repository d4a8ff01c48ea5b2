/*
 * Shows a progress dialog with an optional title, built from the loading_view layout on a
 * transparent window. Each showDialog call builds a new Dialog, and hideDialog dismisses whichever
 * one was built last. A title given to the constructor or setTitle takes effect on the next
 * showDialog call.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;

public class LoadingDialog {

    /**
     * Replaced on each showDialog; hideDialog acts only on the instance held here.
     */
    private Dialog dialog;
    private String titleMsg;
    private Activity activity;

    private TextView titleTv;
    private ProgressBar progressBar;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public LoadingDialog(Activity activity,String msg) {
        this.activity = activity;
        this.titleMsg =msg;


    }
    /**
     * Does nothing when showDialog was never called.
     */
    public void hideDialog(){

        if(dialog!=null){
            dialog.dismiss();
        }
    }
    public  void setTitle(String msg){
        this.titleMsg=msg;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        // This Theme_Black dialog is the one shown; it can be cancelled with back or a touch
        // outside it.
        dialog = new Dialog(activity, android.R.style.Theme_Black);
        View dialogView= LayoutInflater.from(activity).inflate(R.layout.loading_view,null);
        progressBar=dialogView.findViewById(R.id.progressBar1);
        titleTv=dialogView.findViewById(R.id.tv_title);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // An empty or null title hides the title view with INVISIBLE, which keeps its space in the
        // layout.
        if(!TextUtils.isEmpty(titleMsg)){
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(titleMsg);
        }
        else
            titleTv.setVisibility(View.INVISIBLE);

        // The transparent background lets only the progress view and title show over the screen.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogView);
        dialog.show();
    }

}
