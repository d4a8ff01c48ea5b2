/*
 * List of favourite cells in which empty cells (isExist false) can sit among filled ones. Its
 * helpers count and index only filled cells, find a free cell, and look up matches through
 * Favourite.equals. Two lists are equal when their favourite strings match position by position.
 */
package com.dalmenia.betdroid_lib.favourites;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class UFArrayList extends ArrayList<UFSportsListMember> {

    public UFArrayList() {
        // MAX_FAVOURITES only sets the initial capacity; add does not enforce it.
        super(UserFavourites.MAX_FAVOURITES);
    }

    @Override
    public boolean equals(Object o) {
        boolean ret;
        if (o instanceof UFArrayList) {
            UFArrayList check = (UFArrayList) o;
            if (size() != check.size()) {
                ret = false;
            } else {
                ret = true;
                for (int i = 0; i < size(); i++) {
                    // Empty cells yield "", so two cells match only when both are empty or both
                    // encode the same favourite.
                    String checkStr = (check.get(i)).getFavouriteString();
                    String thisStr = get(i).getFavouriteString();
                    if (!thisStr.equals(checkStr)) {
                        ret = false;
                        break;
                    }
                }
            }
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Every member must be a Favourite, since each is cast for the copy constructor; the copies
     * are new objects, so changing them leaves this list untouched.
     */
    public List<UFSportsListMember> getCopy() {
        List<UFSportsListMember> ret = new UFArrayList();
        for (UFSportsListMember member : this) {
            Favourite fav = new Favourite((Favourite) member);
            ret.add(fav);
        }
        return ret;
    }


    @Nullable
    public UFSportsListMember getFreeCell() {
        // Returns the first empty cell while fewer than MAX_FAVOURITES cells are filled. It throws
        // if there is no empty cell and the list is no longer than the number of filled cells.
        int indFreeCell = getValidNumItems();
        if (indFreeCell < UserFavourites.MAX_FAVOURITES) {
            for (UFSportsListMember member : this) {
                if (!member.isExist()) {
                    return member;
                }
            }
            return get(indFreeCell);
        } else {
            return null;
        }
    }

    /**
     * Unlike hasEquals, empty cells are compared here too, so an empty cell can match a favourite
     * whose type is also null.
     */
    public UFSportsListMember getItemEquals(Favourite favourite) {
        for (UFSportsListMember member : this) {
            if (member.equals(favourite)) {
                return member;
            }
        }
        return null;
    }

    /**
     * Position counts filled cells only: in [A, empty, B], position 1 returns B and position 2
     * returns null.
     */
    public UFSportsListMember getValidItem(int position) {
        int j = 0;
        for (int i = 0; i < size(); i++) {
            UFSportsListMember member = get(i);
            if (!member.isExist()) {
                continue;
            }

            if (j == position) {
                return member;
            }

            j++;
        }
        return null;
    }

    public int getValidNumItems() {
        int ret = 0;
        for (int i = 0; i < size(); i++) {
            if (get(i).isExist()) {
                ret++;
            }
        }
        return ret;
    }

    public boolean hasEquals(Favourite favourite) {
        for (UFSportsListMember member : this) {
            if (member.isExist() && member.equals(favourite)) {
                return true;
            }
        }
        return false;
    }
}
