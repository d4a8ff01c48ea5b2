package com.dalmenia.betdroid_lib.ui.view.cspinner;

/**
 * The base spinner element.
 */
public abstract class BaseItem {

    protected String itemText;
    
    /**
     * Index in the adapter's list, set on each BaseAdapter.getItem call.
     */
    protected int realIndex;
    
    
    public String getItemText() {
        return itemText;
    }
    
    public void setItemText(String itemText) {
        this.itemText = itemText;
    }
    
    /**
     *  Override if needed.
     *  @return short text of the item, the item text by default.
     */
    public String getShortItemText() {
        return itemText;
    }
    
    public int getRealIndex() {
        return realIndex;
    }
    
    public void setRealIndex(int realIndex) {
        this.realIndex = realIndex;
    }
}
