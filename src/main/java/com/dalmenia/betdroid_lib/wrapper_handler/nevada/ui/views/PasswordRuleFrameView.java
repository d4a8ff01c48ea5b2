/*
 * Shows one validation rule as an icon and a label, checks an input string against the
 * ValidationType it is given, and switches the icon and colour between the default, valid and
 * not-valid states. setValuesForView must be called first, because it stores the rule that
 * changeState, validate and the length and name setters all go through. The length and name
 * setters write into the shared enum constant, so every frame using the same ValidationType sees
 * the change. A hidden frame always validates as true, so only visible rules decide a result.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util.ValidationType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordRuleFrameView extends ConstraintLayout {

    public enum State {
        Default, Valid, NotValid
    }

    private ThemesFontIconTextView iconText;
    private AppCompatTextView text;
    /**
     * inflate with attachToRoot true returns the root passed in, so this is the frame itself and
     * changing its visibility hides the whole rule.
     */
    private View view;

    private ValidationType validationType;

    public PasswordRuleFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PasswordRuleFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PasswordRuleFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public PasswordRuleFrameView(Context context, String text, String fonticon) {
        super(context);
        init(context, null);

    }

    /**
     * Default shows the rule's own icon from its ValidationType, while Valid and NotValid use
     * fixed icon strings and the success and error colours.
     */
    public void changeState(State state) {
        String iconText = "";
        int color = 0;
        if (state == State.Default) {
            iconText = validationType.getFontIcon();
            color = getResources().getColor(R.color.PasswordRuleIconDefaultColor);
        } else if (state == State.Valid) {
            iconText = "\ue625";
            color = getResources().getColor(R.color.nv_transaction_sucess);
        } else if (state == State.NotValid) {
            iconText = "\ue0e0";
            color = getResources().getColor(R.color.nv_transaction_error);
        }
        this.iconText.setText(iconText);
        this.iconText.setTextColor(color);
    }

    public boolean validate(String value) {
        // A rule hidden with setVisiBility(false) counts as passed, and its icon is left
        // unchanged.
        if (view.getVisibility() == View.VISIBLE) {
            // Empty or null input resets the rule to the default look and fails, so a cleared
            // field is marked neither valid nor invalid.
            if (TextUtils.isEmpty(value)) {
                changeState(State.Default);
                return false;
            }
            if (validationType == ValidationType.MinMaxlengthRule) {
                // The bounds are inclusive: with min 8 and max 20, a 3-character value is NotValid
                // and an 8-character one is Valid.
                if (value.length() >= validationType.getMinLength() && value.length() <= validationType.getMaxLength()) {
                    changeState(State.Valid);
                    return true;
                } else {
                    changeState(State.NotValid);
                    return false;
                }
            } else if (validationType == ValidationType.EmailNameRule) {
                // Case-insensitive equality with either stored value fails the rule;
                // equalsIgnoreCase returns false for a null argument, so an unset name or email
                // never matches.
                if (value.equalsIgnoreCase(validationType.getUserName()) || value.equalsIgnoreCase(validationType.getUseremail())) {
                    changeState(State.NotValid);
                    return false;
                } else {
                    changeState(State.Valid);
                    return true;
                }
            } else if (validationType == ValidationType.SplCharacterRule) {
                // The pattern is compiled on every call from the rule's current expression, so a
                // call to setRegularExpression takes effect at the next validate.
                Pattern mPattern = Pattern.compile(validationType.getRegularExpression());
                Matcher matcher = mPattern.matcher(value);
                /*
                 A match means a special character is present: the state becomes NotValid and false is returned.
                 Returning true means no special character is present.
                */
                boolean isSplRegexMatched = matcher.find();
                if (isSplRegexMatched) {
                    changeState(State.NotValid);
                } else {
                    changeState(State.Valid);
                }
                return !isSplRegexMatched;
            } else {
                Pattern mPattern = Pattern.compile(validationType.getRegularExpression());
                Matcher matcher = mPattern.matcher(value);
                // find looks for a match anywhere in the value, so NumberRule with [0-9]+ passes
                // "abc1" and UpperLowerRule passes "aB".
                boolean isRegexMatched = matcher.find();
                if (isRegexMatched) {
                    changeState(State.Valid);
                } else {
                    changeState(State.NotValid);

                }

                return isRegexMatched;
            }
        } else {
            return true;
        }
    }

    public void init(Context context, AttributeSet attribute) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.password_rules_frame, this, true);
        iconText = view.findViewById(R.id.tv_icon);
        text = view.findViewById(R.id.tv_text);
    }

    /**
     * Throws NullPointerException if called before setValuesForView, because validationType is
     * still null at that point.
     */
    public void setMaximumLength(int maxLength) {
        validationType.setMaxLength(maxLength);
    }

    public void setMinimumLength(int minLength) {
        validationType.setMinLength(minLength);
    }

    /**
     * Stores the values that EmailNameRule compares against; they must be set before validate for
     * that rule to fail on a match.
     */
    public void setValidUserName(String username, String useremail) {
        validationType.setUserName(username);
        validationType.setUseremail(useremail);
    }

    /**
     * The iconText passed in is replaced straight away by changeState(Default), which draws the
     * rule's own font icon instead.
     */
    public void setValuesForView(String iconText, String text, ValidationType validationType) {
        this.iconText.setText(iconText);
        this.text.setText(text);
        this.validationType = validationType;
        changeState(State.Default);
    }

    /**
     * GONE removes the frame from layout, and validate then returns true for it.
     */
    public void setVisiBility(boolean visiBility) {
        view.setVisibility(visiBility ? View.VISIBLE : View.GONE);
    }
}
