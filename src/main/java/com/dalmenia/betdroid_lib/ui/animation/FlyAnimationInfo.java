/*
 * FlyAnimationInfo holds a click position and from/to counts in public fields, which the
 * Parcelable wrapper reads and writes directly. That wrapper's read uses the no-argument
 * @ParcelConstructor and then fills the fields.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class FlyAnimationInfo
{
    public int mFromCount;
    public int mClickPointX;
    public int mToCount;
    public int mClickPointY;

    public FlyAnimationInfo(int clickPointX, int clickPointY, int fromCount, int toCount)
    {
        mClickPointX = clickPointX;
        mClickPointY = clickPointY;
        mFromCount = fromCount;
        mToCount = toCount;
    }

    public FlyAnimationInfo(int clickPointX, int clickPointY)
    {
        this(clickPointX, clickPointY, 0, 0);
    }

    @ParcelConstructor
    public FlyAnimationInfo()
    {
    }
}
