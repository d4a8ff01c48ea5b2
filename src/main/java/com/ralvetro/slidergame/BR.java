/*
 * Integer ids for the bindable properties, numbered 0 to 5; _all and gameFragmentViewModel get
 * their values in the static block rather than inline.
 */
package com.ralvetro.slidergame;

public class BR {
    public static final int _all;
    public static final int depositInfo = 1;
    public static final int gameFragmentViewModel;
    public static final int isEpcotEnabled = 3;
    public static final int isVisible = 4;
    public static final int stringResources = 5;

    static {
        _all = 0;
        gameFragmentViewModel = 2;
    }
}
