package com.dalmenia.betdroid_lib.listitem.eventpager;

import com.dalmenia.betdroid_lib.listitem.ListItemState;

import java.util.HashMap;
import java.util.Map;

/**
 * Selected tab and per-tab market template of an event pager row, kept across rebinds.
 */
public class EventPagerItemState implements ListItemState {

    private Long selectedTabId;
    private final Map<Integer, Integer> selectedMarketTemplates = new HashMap<>();

    public Long getSelectedTabId() {
        return selectedTabId;
    }

    public void setSelectedTabId(Long selectedTabId) {
        this.selectedTabId = selectedTabId;
    }

    /** Market template chosen on the tab, null when none was chosen. */
    public Integer getSelectedMarketTemplate(int tabId) {
        return selectedMarketTemplates.get(tabId);
    }

    public void setSelectedMarketTemplate(int tabId, int marketTemplateId) {
        selectedMarketTemplates.put(tabId, marketTemplateId);
    }
}
