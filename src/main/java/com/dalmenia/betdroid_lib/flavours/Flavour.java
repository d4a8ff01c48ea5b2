/*
 * Five constants whose names are compared as written, so renaming one breaks the match.
 */
package com.dalmenia.betdroid_lib.flavours;

/**
 * The build flavours; callers compare a constant's name with the flavour this build was made as.
 */
public enum Flavour {
    beta, prod, prodTest, prodMarket, prodMarketTest
}
