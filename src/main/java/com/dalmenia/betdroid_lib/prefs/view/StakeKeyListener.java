package com.dalmenia.betdroid_lib.prefs.view;

import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

/**
 * Key listener for stake amounts: digits and at most one '.', with no leading '0' or '.', and
 * length limits on the integer and fraction parts.
 */
public class StakeKeyListener extends NumberKeyListener {

  private static StakeKeyListener sInstance;
  private static final char[] mAccepted = {
    '0', '1', '2',
        '3', '4', '5',
        '6', '7', '8',
        '9', '.'
  };

  /**
   * Lazily created shared instance; creation is not synchronized.
   */
  public static StakeKeyListener getInstance() {
    StakeKeyListener rv = null;
    if (sInstance != null) {
      rv = sInstance;
    }
    else {
      sInstance = new StakeKeyListener();
      rv = sInstance;
    }
    return rv;
  }
  
  @Override
  protected char[] getAcceptedChars() {
    return mAccepted;
  }

  @Override
  public int getInputType() {
    return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
  }
  
  @Override
  public CharSequence filter(CharSequence source, int start, int end,
      Spanned dest, int dstart, int dend) {
    CharSequence out = super.filter(source, start, end, dest, dstart, dend);

    // if changes, replace the input with only the digits
    if (out != null) {
      source = out;
      start = 0;
      end = out.length();
    }

    // Only one character can be entered
    if (end > 1) {
      return "";
    }
    
    if ((start == 0) && (end == 1) && (source.length() > 0)) {
      char c = source.charAt(0);
      // The first character typed cannot be '0' or '.', so "0.5" cannot be entered this way.
      if (dstart == 0) {
        // Stake value must not begin with '0' or '.'
        if ((c == '0') || (c == '.')) {
          return "";
        }
      }
      else {
        // Stake value must contain not more than one '.'
        int len = dest.length();
        int dp = -1;
        
        //Searching decimal point in the preceding substring
        for (int i = 0; i < dstart; ++i) {
          if (dest.charAt(i) == '.') {
            dp = i;
          }
        }
        //Searching decimal point in the following substring
        for (int i = dend; i < len; ++i) {
          if (dest.charAt(i) == '.') {
            dp = i;
          }
        }
        // Scans the text outside the replaced range, so replacing the only '.' with another '.' is
        // still allowed.
        if ((c == '.') && (dp >= 0)) {
          // Existing dest has one point and there is an attempt to add another
          return "";
        }

        // Limit the length of the integer and fraction parts
        if ((dstart != 0) || (dend != dest.length())) {
          int srcDpIndex = -1;
          int srcDpCount = 0;
          for (int i = 0; i < source.length(); ++i) {
            if (source.charAt(i) == '.') {
              srcDpCount++;
              srcDpIndex = i;
            }
          }
          int dstDpIndex = -1;
          for (int i = dest.length() - 1; i >= 0; --i) {
            if (dest.charAt(i) == '.') {
              dstDpIndex = i;
            }
          }
          if (dstDpIndex >= 0) {
            // dest contains decimal point
            if (srcDpIndex >= 0) {
              // trying to insert another decimal point
              return "";
            }
            // With dest "12.34" the point is at 2 and 5 - 2 = 3, so a third fraction digit after
            // the point is refused.
            if (((dest.length() - dstDpIndex) >= 3) && (dstart > dstDpIndex)) {
              // fraction part already has two digits
              return "";
            }
            // A point at index 4 or beyond means four integer digits already, so "1234.5" accepts
            // no digit before the point.
            if ((dstart <= dstDpIndex) && (dstDpIndex >= 4)) {
              // integer part already has four or more digits
              return "";
            }
          }
          else {
            // dest contains no decimal point
            if (srcDpCount > 1) {
              // more than one decimal point in source
              return "";
            }
            // Without a point, a seven-character value accepts only a '.' that leaves at most two
            // digits after it.
            if ((dest.length() >= 7) &&
                (!((source.length() == 1) && (source.charAt(0) == '.')) || ((dest.length() - dstart) >= 3))) 
            {
              // integer part is already too long
              return "";
            }
          }
        }
      }
    }
    else if ((start == 0) && (end == 0)) {
      // deletion at the beginning
      if ((dstart == 0) && (dend < dest.length())) {
        char c = dest.charAt(dend);
        if ((c == '.') || (c == '0')) {
          // Deletion would leave a leading '0' or '.', so keep the deleted chars
          SpannableStringBuilder sb = new SpannableStringBuilder(source, start, end);
          for (int i = 0; i < dend; ++i) {
            sb.append(dest.charAt(i));
          }
          return sb; 
        }
      }
    }
    else {
      // any other input is rejected
      return "";
    }
    // Keep the original
    return out != null ? out : null;
  }
}
