/*
 * A filter entry whose title is the tournament name fixed at construction. It shares its icon with
 * the tournaments filter.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.carousel.CarouselType;

/**
 * One named tournament.
 */
public class TournamentContent implements AbstractContent {

    private final String name;

    public TournamentContent(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getFontIcon() {
        return CarouselType.TOURNAMENT.getIconCode();
    }
}
