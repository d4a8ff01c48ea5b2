/*
 * Mutable holder for a template's id, name and option list, plus a static lookup that picks one
 * template out of a list by its id.
 */
package com.dalmenia.betdroid_lib.pos;

import java.util.List;

/**
 * A market template: id, name and its option templates.
 */
public class MarketTemplate {
    private int id;
    private String name;
    /**
     * Stored and returned as the same list reference the setter received; null until set.
     */
    private List<OptionTemplate> optionTemplates;

    /**
     * The template with the given id, or null.
     */
    public static MarketTemplate find(List<MarketTemplate> templates, int id) {
        // A null list acts like an empty one and yields null. The scan is linear and returns on
        // the first match, so with duplicate ids the earlier entry wins.
        if (templates != null) {
            for (MarketTemplate template : templates) {
                if (template.getId() == id) {
                    return template;
                }
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OptionTemplate> getOptionTemplates() {
        return optionTemplates;
    }

    public void setOptionTemplates(List<OptionTemplate> optionTemplates) {
        this.optionTemplates = optionTemplates;
    }
}
