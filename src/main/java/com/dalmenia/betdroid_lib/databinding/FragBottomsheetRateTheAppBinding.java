/*
 * Declares the typed handle for the rate-the-app bottom sheet layout. It holds one public final
 * reference per view that has an id, plus a single bindable Boolean, mIsEpcotEnabled, whose setter
 * is left to a subclass. The constructor passes the root and the local field count to
 * ViewDataBinding and then only stores the views it is given. Callers get an instance from the
 * static inflate overloads, which all end in inflateInternal with
 * R.layout.frag_bottomsheet_rate_the_app, or from bind on a view already inflated from that
 * layout. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.LoadingButton;
import com.dalmenia.betdroid_lib.ui.view.RatingContainer;

public abstract class FragBottomsheetRateTheAppBinding extends ViewDataBinding {
  /**
   * Root container of the sheet. Like every view field below, it is final and set once by the
   * constructor, so it can never be pointed at a different view afterwards.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final AppCompatTextView feedbackDesc;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final ConstraintLayout feedbackScreen;

  @NonNull
  public final LoadingButton feedbackSubmitBtn;

  @NonNull
  public final AppCompatTextView feedbackTitle;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final RelativeLayout llClose;

  @NonNull
  public final RatingContainer ratingBar;

  @NonNull
  public final LinearLayout ratingBarImages;

  @NonNull
  public final ConstraintLayout rtaEntryScreen;

  @NonNull
  public final TextView rtaEntryScreenDesc;

  @NonNull
  public final TextView rtaEntryScreenDesc2;

  @NonNull
  public final Button rtaEntryScreenNegativeBtn;

  @NonNull
  public final Button rtaEntryScreenPositiveBtn;

  @NonNull
  public final AppCompatTextView rtaEntryScreenTitle;

  @NonNull
  public final LottieAnimationView rtaFinalDoneLottie;

  @NonNull
  public final Button rtaFinalScrDoneBtn;

  @NonNull
  public final ImageView rtsThumbsup;

  /**
   * star1 to star5 are five separate fields rather than an array, so code that walks the stars has
   * to name each one.
   */
  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  @NonNull
  public final ConstraintLayout thankYouScreen;

  @NonNull
  public final AppCompatTextView thankyouScreenDesc;

  @NonNull
  public final AppCompatTextView thankyouScreenTitle;

  /**
   * The v4-prefixed fields form a second, parallel set: a success image, a done button, a screen
   * container, a title and a description, beside the unprefixed ones.
   */
  @NonNull
  public final ImageView v4ImgSuccess;

  @NonNull
  public final Button v4RtaFinalScrDoneBtn;

  @NonNull
  public final ConstraintLayout v4ThankYouScreen;

  @NonNull
  public final AppCompatTextView v4ThankyouScreenDesc;

  @NonNull
  public final AppCompatTextView v4ThankyouScreenTitle;

  @Bindable
  protected Boolean mIsEpcotEnabled;

  /**
   * Each view argument is stored in the field of the same name. Many parameters share a type, such
   * as the ConstraintLayout and AppCompatTextView ones, so a subclass that passes two in swapped
   * order still compiles but binds the wrong views. _localFieldCount goes straight to
   * ViewDataBinding and is the number of observable fields the binding tracks.
   */
  public FragBottomsheetRateTheAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet, Button btnClose, AppCompatTextView feedbackDesc,
      EditText feedbackEditText, ConstraintLayout feedbackScreen, LoadingButton feedbackSubmitBtn,
      AppCompatTextView feedbackTitle, ImageView imgHandle, ImageView imgSuccess,
      RelativeLayout llClose, RatingContainer ratingBar, LinearLayout ratingBarImages,
      ConstraintLayout rtaEntryScreen, TextView rtaEntryScreenDesc, TextView rtaEntryScreenDesc2,
      Button rtaEntryScreenNegativeBtn, Button rtaEntryScreenPositiveBtn,
      AppCompatTextView rtaEntryScreenTitle, LottieAnimationView rtaFinalDoneLottie,
      Button rtaFinalScrDoneBtn, ImageView rtsThumbsup, AppCompatImageView star1,
      AppCompatImageView star2, AppCompatImageView star3, AppCompatImageView star4,
      AppCompatImageView star5, ConstraintLayout thankYouScreen,
      AppCompatTextView thankyouScreenDesc, AppCompatTextView thankyouScreenTitle,
      ImageView v4ImgSuccess, Button v4RtaFinalScrDoneBtn, ConstraintLayout v4ThankYouScreen,
      AppCompatTextView v4ThankyouScreenDesc, AppCompatTextView v4ThankyouScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.feedbackDesc = feedbackDesc;
    this.feedbackEditText = feedbackEditText;
    this.feedbackScreen = feedbackScreen;
    this.feedbackSubmitBtn = feedbackSubmitBtn;
    this.feedbackTitle = feedbackTitle;
    this.imgHandle = imgHandle;
    this.imgSuccess = imgSuccess;
    this.llClose = llClose;
    this.ratingBar = ratingBar;
    this.ratingBarImages = ratingBarImages;
    this.rtaEntryScreen = rtaEntryScreen;
    this.rtaEntryScreenDesc = rtaEntryScreenDesc;
    this.rtaEntryScreenDesc2 = rtaEntryScreenDesc2;
    this.rtaEntryScreenNegativeBtn = rtaEntryScreenNegativeBtn;
    this.rtaEntryScreenPositiveBtn = rtaEntryScreenPositiveBtn;
    this.rtaEntryScreenTitle = rtaEntryScreenTitle;
    this.rtaFinalDoneLottie = rtaFinalDoneLottie;
    this.rtaFinalScrDoneBtn = rtaFinalScrDoneBtn;
    this.rtsThumbsup = rtsThumbsup;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.thankYouScreen = thankYouScreen;
    this.thankyouScreenDesc = thankyouScreenDesc;
    this.thankyouScreenTitle = thankyouScreenTitle;
    this.v4ImgSuccess = v4ImgSuccess;
    this.v4RtaFinalScrDoneBtn = v4RtaFinalScrDoneBtn;
    this.v4ThankYouScreen = v4ThankYouScreen;
    this.v4ThankyouScreenDesc = v4ThankyouScreenDesc;
    this.v4ThankyouScreenTitle = v4ThankyouScreenTitle;
  }

  /**
   * Abstract, so each implementing class decides how storing the flag interacts with its own dirty
   * tracking.
   */
  public abstract void setIsEpcotEnabled(@Nullable Boolean isEpcotEnabled);

  @Nullable
  public Boolean getIsEpcotEnabled() {
    return mIsEpcotEnabled;
  }

  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The parent's layout params are therefore not
    // applied, and the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding. With
    // attachToRoot true and a non-null root, the view is added to root before returning.
    return ViewDataBinding.<FragBottomsheetRateTheAppBinding>inflateInternal(inflater, R.layout.frag_bottomsheet_rate_the_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragBottomsheetRateTheAppBinding>inflateInternal(inflater, R.layout.frag_bottomsheet_rate_the_app, null, false, component);
  }

  public static FragBottomsheetRateTheAppBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragBottomsheetRateTheAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind on ViewDataBinding looks up the binding for this layout id. Its result is
    // cast, so it must be an instance of this class.
    return (FragBottomsheetRateTheAppBinding)bind(component, view, R.layout.frag_bottomsheet_rate_the_app);
  }
}
