/*
 * Twelve constants, whose ordinals follow the order they are written in.
 */
package com.dalmenia.betdroid_lib;

/**
 * 品牌列表
 */
public enum Brands {
    BETMGM,
    BORGATA,
    PARTY,
    WOF,
    SICOM,
    SOCOM,
    ROW,
    GALA,
    BWIN,
    SPORTINGBET,
    BETBOO,
    GAMEBOOKERS
}
