/*
 * Shows a bottom-sheet fragment whose layout is bound to the shared StringResourcesService
 * instance and whose close icon dismisses it. A static field keeps the one fragment that
 * newInstance hands back, and onDestroy clears that field so the next call builds a fresh
 * fragment. The binding is created in onCreateView, wired in onViewCreated through bindData, and
 * dropped in onDestroyView, so bindData only works between those callbacks.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.LoginSuggestionDialogBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LoginSuggesstionDailog extends BottomSheetDialogFragment {
   public static  final  String TAG="Suggestion Dialog";

    private LoginSuggestionDialogBinding dataBinding;
    /**
     * Holds the fragment returned by newInstance; it is null before the first call and again after
     * that fragment's onDestroy.
     */
    private static  LoginSuggesstionDailog loginSuggesstionDailog;
    /**
     * Until the fragment is destroyed, every call returns the same fragment instance, so its
     * fields carry over between calls.
     */
    public static LoginSuggesstionDailog newInstance(){
        if(loginSuggesstionDailog==null){
            loginSuggesstionDailog=new LoginSuggesstionDailog();
        }
        return  loginSuggesstionDailog;
    }
private void bindData()
{
    dataBinding.closeIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    });
}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        dataBinding= DataBindingUtil.inflate(inflater, R.layout.login_suggestion_dialog,container,false);
        StringResourcesService stringResources = StringResourcesService.getInstance();
        dataBinding.setStringResources(stringResources);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
bindData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view, so the binding is released here; any later use
        // of dataBinding needs a new onCreateView first.
        dataBinding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older fragment being destroyed from clearing a newer
        // instance that newInstance has already stored.
        if (loginSuggesstionDailog == this) {
            loginSuggesstionDailog = null;
        }
    }
}
