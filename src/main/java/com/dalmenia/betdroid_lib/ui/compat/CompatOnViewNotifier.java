/*
 * Fans layout and size-change callbacks out to registered listeners, keeping a separate list for
 * each kind of callback.
 */
package com.dalmenia.betdroid_lib.ui.compat;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes a compat view's layout and size changes on to the listeners added to it, in the order they
 * were added.
 */
public class CompatOnViewNotifier implements Compat.OnLayoutListener, Compat.OnSizeChangedListener {

  private final List<Compat.OnLayoutListener> mLayoutListeners = new ArrayList<>();
  private final List<Compat.OnSizeChangedListener> mSizeChangedListeners = new ArrayList<>();

  public void addOnLayoutListener(Compat.OnLayoutListener listener) {
    // A listener already in the list, by equals, is not added again, so it is called once per
    // event.
    if (!mLayoutListeners.contains(listener)) {
      mLayoutListeners.add(listener);
    }
  }

  public void addOnSizeChangedListener(Compat.OnSizeChangedListener listener) {
    if (!mSizeChangedListeners.contains(listener)) {
      mSizeChangedListeners.add(listener);
    }
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // Dispatch walks a copy of the list, so a listener added during the call does not break the
    // loop; it is first called on the next event.
    for (Compat.OnLayoutListener listener : new ArrayList<>(mLayoutListeners)) {
      listener.onLayout(changed, l, t, r, b);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Dispatch walks a copy here too, for the same reason as in onLayout.
    for (Compat.OnSizeChangedListener listener : new ArrayList<>(mSizeChangedListeners)) {
      listener.onSizeChanged(w, h, oldw, oldh);
    }
  }
}
