/*
 * Handles clicks on favourite icons. When the clicked view is a FavouriteIconView whose tag is a
 * Favourite, it passes three things to UserFavourites.manageFavourite: the child at index 1 of the
 * icon's parent, the icon and the tag. It then calls the onActionClick hook.
 */
package com.dalmenia.betdroid_lib.favourites;

import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.ui.view.FavouriteIconView;

public class OnFavouritesClickListener implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    Object tag = v.getTag();
    if ((tag instanceof Favourite) && (v instanceof FavouriteIconView)) {
      ViewGroup controllGroup = (ViewGroup) v.getParent();
      // Assumes the parent layout keeps the spinner as its second child.
      View spinner = controllGroup.getChildAt(1);
      UserFavourites.manageFavourite(spinner, v, (Favourite) tag);
      onActionClick();
    }
  }

  protected void onActionClick() {
  }
}
