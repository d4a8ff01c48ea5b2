/*
 * Holds one group of quick links, its own list plus a fallback list, and builds the list to
 * display from them. The group's Type fixes a target size, four for TOP and two for BOTTOM, and
 * getMergedQuickLinks tops up or pads the main links from the fallback toward that size.
 */
package com.dalmenia.betdroid_lib.pos;

import java.util.ArrayList;
import java.util.List;

public class QuickLinkGroup {

    private String title;
    private Fallback fallback;
    private Type type;
    private List<QuickLink> quickLinks;
    private boolean visible;

    public QuickLinkGroup(Type type) {
        this.type = type;
        // Starts with an empty, invisible fallback, so the fallback counts as invalid until it is
        // filled.
        this.fallback = new Fallback();
    }

    private boolean isFallbackValid() {
        return Fallback.isVisible(fallback) && Fallback.getQuickLinks(fallback) != null && Fallback.getQuickLinks(fallback).size() > 0;
    }

    private boolean isMainValid() {
        return visible && quickLinks != null && quickLinks.size() > 0;
    }

    public Fallback getFallback() {
        return fallback;
    }

    /**
     * Returns null when neither list is valid, meaning visible and non-empty. Valid main links
     * below the size get fallback links appended in order up to the size: TOP with 2 main and 3
     * fallback gives 4. Above the size with an odd count, the first fallback link is added once,
     * so 5 becomes 6. Main links at the size, or above it with an even count, are returned
     * unchanged. With only a valid fallback, its first size links are used.
     */
    public List<QuickLink> getMergedQuickLinks() {
        List<QuickLink> mergedList = null;
        if (isMainValid()) {
            mergedList = new ArrayList<>(quickLinks);
            if (isFallbackValid() && quickLinks.size() < getType().size) {
                for (int i = 0; i < Fallback.getQuickLinks(fallback).size() && mergedList.size() < getType().size; i++) {
                    mergedList.add(Fallback.getQuickLinks(fallback).get(i));
                }
            } else if (isFallbackValid() && quickLinks.size() > getType().size && quickLinks.size() % 2 != 0) {
                mergedList.add(Fallback.getQuickLinks(fallback).get(0));
            }
        } else if (isFallbackValid()) {
            mergedList = new ArrayList<>();
            for (int i = 0; i < Fallback.getQuickLinks(fallback).size() && i < getType().size; i++) {
                mergedList.add(Fallback.getQuickLinks(fallback).get(i));
            }
        }
        return mergedList;
    }

    public List<QuickLink> getQuickLinks() {
        return quickLinks;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setFallback(Fallback fallback) {
        this.fallback = fallback;
    }

    public void setQuickLinks(List<QuickLink> quickLinks) {
        this.quickLinks = quickLinks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public static class Fallback {

        private String title;
        private List<QuickLink> quickLinks;
        private boolean visible;

        public static List<QuickLink> getQuickLinks(Fallback fallback) {
            return fallback.quickLinks;
        }

        public static boolean isVisible(Fallback fallback) {
            return fallback.visible;
        }

        public void setQuickLinks(List<QuickLink> quickLinks) {
            this.quickLinks = quickLinks;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    public enum Type {
        TOP(4), BOTTOM(2);

        int size;

        Type(int size) {
            this.size = size;
        }
    }
}
