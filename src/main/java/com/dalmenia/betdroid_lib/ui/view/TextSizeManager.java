/*
 * Holds the registry shared by size-linking policies: each view is mapped to the listener that
 * resizes it, in registration order. Subclasses decide in notifyObservers what size each view
 * gets.
 */
package com.dalmenia.betdroid_lib.ui.view;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Links the text size of several FontFitTextViews: each view registers with a listener that
 * applies a size to it, and tells the manager when its own size changed.
 */
public abstract class TextSizeManager {

    /** Applies a text size (in pixels) chosen by the manager to one view. */
    public interface onTextSizeChangeListener {
        void onTextSizeChange(float textSizePx);
    }

    protected final Map<FontFitTextView, onTextSizeChangeListener> observers = new LinkedHashMap<>();

    public void addObserver(FontFitTextView view, onTextSizeChangeListener listener) {
        // Registering a view again replaces its listener rather than adding a second one.
        observers.put(view, listener);
    }

    public void removeObserver(FontFitTextView view) {
        observers.remove(view);
    }

    /** Called by a view after it fitted its own text size. */
    public abstract void notifyObservers(FontFitTextView source);
}
