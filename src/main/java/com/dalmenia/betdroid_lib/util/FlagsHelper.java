/*
 * Finds flag drawables by building their resource name from a region id at runtime and decodes
 * them into bitmaps. getCountdownBackground places two flags side by side in a new bitmap. All
 * lookups use the application instance's resources, so no context is passed in.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/**
 * Flag images of regions (drawables named "flag_" + region id).
 */
public final class FlagsHelper {

    private FlagsHelper() {
    }

    /**
     * Background of a countdown teaser: the home region's flag on the left half, the away
     * region's on the right half. Null when neither region has a flag.
     */
    public static Bitmap getCountdownBackground(int homeRegionId, int awayRegionId) {
        Context context = BetdroidApplication.instance();
        Bitmap home = loadFlag(context, homeRegionId);
        Bitmap away = loadFlag(context, awayRegionId);
        if (home == null && away == null) {
            return null;
        }
        Bitmap sample = home != null ? home : away;
        // The canvas takes the size of whichever flag exists, home first, with the width doubled.
        // For example, a 60x40 home flag gives a 120x40 result, and the away flag is scaled into
        // its half.
        int width = sample.getWidth() * 2;
        int height = sample.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (home != null) {
            canvas.drawBitmap(home, null, new Rect(0, 0, width / 2, height), null);
        }
        // A missing flag leaves its half transparent, since a new ARGB_8888 bitmap starts cleared.
        if (away != null) {
            canvas.drawBitmap(away, null, new Rect(width / 2, 0, width, height), null);
        }
        return result;
    }

    /** Drawable id of the region's flag; 0 when there is none. */
    public static int getFlagResourceId(int regionId) {
        Context context = BetdroidApplication.instance();
        // getIdentifier returns 0 for a name with no resource, for example region 999 without a
        // flag_999 drawable.
        return context.getResources().getIdentifier("flag_" + regionId, "drawable", context.getPackageName());
    }

    private static Bitmap loadFlag(Context context, int regionId) {
        int id = getFlagResourceId(regionId);
        return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
    }
}
