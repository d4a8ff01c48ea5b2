/*
 * Holds a user's default stake and five predefined stakes, each kept both as text and as a double.
 * The Context constructor loads the six strings from Prefs and parses them with
 * Double.parseDouble, so a null or non-numeric preference makes construction throw. The setters
 * convert with StringHelper.safeConvertToDouble instead. Equality looks only at the string forms.
 */
package com.dalmenia.betdroid_lib.settings.stakes;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.betdroid_lib.util.StringHelper;

public class UserStakes {
	
	private double 		mDefaultStake = Empty.ZERO_DOUBLE;
	/**
	 * There are exactly five slots. The loops in equals and getPredefinedStakesPosValue count to
	 * five regardless of array length.
	 */
	private double[] 	mPredefinedStakes = new double[5];
	
	private String 		mStringDefaultStake = "";
	private String[] 	mStringsPredefinedStakes = new String[5];

	/**
	 * Leaves every predefined string null and the default string empty until the setters fill
	 * them.
	 */
	public UserStakes() {
	}

    public UserStakes(@NonNull Context context) {
        this();

		mStringDefaultStake = Prefs.getDefaultUserStake(context);
		mStringsPredefinedStakes[0] = Prefs.getPredefinedUserStake(context, 0);
		mStringsPredefinedStakes[1] = Prefs.getPredefinedUserStake(context, 1);
		mStringsPredefinedStakes[2] = Prefs.getPredefinedUserStake(context, 2);
		mStringsPredefinedStakes[3] = Prefs.getPredefinedUserStake(context, 3);
		mStringsPredefinedStakes[4] = Prefs.getPredefinedUserStake(context, 4);

		mDefaultStake = Double.parseDouble(mStringDefaultStake);
		mPredefinedStakes[0] = Double.parseDouble(mStringsPredefinedStakes[0]);
		mPredefinedStakes[1] = Double.parseDouble(mStringsPredefinedStakes[1]);
		mPredefinedStakes[2] = Double.parseDouble(mStringsPredefinedStakes[2]);
		mPredefinedStakes[3] = Double.parseDouble(mStringsPredefinedStakes[3]);
		mPredefinedStakes[4] = Double.parseDouble(mStringsPredefinedStakes[4]);
	}

	@Override
	public boolean equals(Object object) {
		// Only the strings are compared, so "5" and "5.0" are unequal even though both parse to
		// 5.0.
		if(object instanceof UserStakes){
			UserStakes userStakes = (UserStakes) object;
			for(int i=0; i < 5; i++){
				// A predefined string may still be null, as it is after the no-argument constructor.
				String other = userStakes.getPredefinedStakesAsStrings()[i];
				if(mStringsPredefinedStakes[i] == null ? other != null : !mStringsPredefinedStakes[i].equals(other)){
					return false;
				}
			}
			return (mStringDefaultStake.equals(userStakes.getDefaultStakeAsString()));
		}
		else{
			return false;
		}
	}

	public double getDefaultStake() {
		return mDefaultStake;
	}

	public String getDefaultStakeAsString(){
		return mStringDefaultStake;
	}

	/**
	 * pos must be 0 to 4, or the array access throws.
	 */
	public double getPredefinedStake(int pos) {
		return mPredefinedStakes[pos];
	}

	public String getPredefinedStakeAsString(int pos){
		return mStringsPredefinedStakes[pos];
	}

	public String[] getPredefinedStakesAsStrings(){
		// Returns the live array, so writing into it changes this object's strings but not
		// mPredefinedStakes.
		return mStringsPredefinedStakes;
	}

	/**
	 * Joins the five strings with "|", giving e.g. "1|2|5|10|20". A null slot is appended as
	 * "null".
	 */
	public String getPredefinedStakesPosValue(){
		StringBuilder result = new StringBuilder();
		for(int i = 0; i < 5; i++){
			result.append(mStringsPredefinedStakes[i]);
			if( i < 4 ){
				result.append("|");
			}
		}
		return result.toString();
	}

	/**
	 * Stores the text exactly as given and its converted double side by side, so both getters
	 * reflect the same input.
	 */
	public void setDefaultStake(String stake) {
		mStringDefaultStake = stake;
		mDefaultStake = StringHelper.safeConvertToDouble(stake);
	}

	public void setPredefinedStake(int pos, String stake) {
		mStringsPredefinedStakes[pos] = stake;
		mPredefinedStakes[pos] = StringHelper.safeConvertToDouble(stake);
	}

	/**
	 * Replaces the string array and updates mPredefinedStakes to match. An array shorter
	 * than five makes the fixed-size loops throw.
	 */
	public void setPredefinedStakesAsStrings(String... stakes){
		mStringsPredefinedStakes = stakes;
		for(int i = 0; i < stakes.length && i < mPredefinedStakes.length; i++){
			mPredefinedStakes[i] = StringHelper.safeConvertToDouble(stakes[i]);
		}
	}

}
