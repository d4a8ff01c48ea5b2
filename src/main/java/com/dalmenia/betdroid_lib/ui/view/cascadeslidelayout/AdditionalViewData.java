/*
 * Bundles the per-child state of the cascade layout. Five values are fixed at construction from
 * the child's attributes, and the rest are distances and offsets updated while sliding. It only
 * stores values: no setter checks ranges or relates one field to another.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

/**
 * What CascadeSlideLayout keeps per child: the flags and orders read from its attributes, how far
 * the child is expanded and stretched, its extra height and its current translation.
 */
class AdditionalViewData {

    /**
     * These five are fixed at construction and readable only through their getters.
     */
    private final boolean collapsible;
    private final boolean stretchable;
    private final boolean draggable;
    private final int expandOrder;
    private final int collapseOrder;
    /**
     * The only flag that can change after construction, through setIsExpanded.
     */
    private boolean isExpanded;
    private int expandDistance;
    private int stretchDistance;
    private int heightAddition;
    /**
     * Kept here as an int, separate from the view's own float translation property.
     */
    private int translationY;

    AdditionalViewData(boolean collapsible, boolean stretchable, boolean draggable, int expandOrder,
                       int collapseOrder, boolean isExpanded) {
        this.collapsible = collapsible;
        this.stretchable = stretchable;
        this.draggable = draggable;
        this.expandOrder = expandOrder;
        this.collapseOrder = collapseOrder;
        this.isExpanded = isExpanded;
    }

    public boolean isCollapsible() {
        return collapsible;
    }

    public boolean isStretchable() {
        return stretchable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public int getExpandOrder() {
        return expandOrder;
    }

    public int getCollapseOrder() {
        return collapseOrder;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public int getExpandDistance() {
        return expandDistance;
    }

    public void setExpandDistance(int expandDistance) {
        this.expandDistance = expandDistance;
    }

    public void incExpandDistance(int delta) {
        // Adds delta, which may be negative, with no bound applied; setExpandDistance overwrites
        // the value instead.
        expandDistance += delta;
    }

    public int getStretchDistance() {
        return stretchDistance;
    }

    public void setStretchDistance(int stretchDistance) {
        this.stretchDistance = stretchDistance;
    }

    public int getHeightAddition() {
        return heightAddition;
    }

    public void setHeightAddition(int heightAddition) {
        this.heightAddition = heightAddition;
    }

    public int getTranslationY() {
        return translationY;
    }

    public void setTranslationY(int translationY) {
        this.translationY = translationY;
    }
}
