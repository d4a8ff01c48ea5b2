/*
 * Holds the list of game groups it is given at construction and exposes no accessors or other
 * logic.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import java.util.List;

public class CreateSportsBetViewModel {
    List<GameGroupItem> gameGroupItems;

    public CreateSportsBetViewModel(List<GameGroupItem> gameGroupItems) {
        this.gameGroupItems = gameGroupItems;
    }
}
