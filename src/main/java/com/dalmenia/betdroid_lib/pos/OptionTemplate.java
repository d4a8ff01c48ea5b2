/*
 * Mutable id-and-name pair; the no-argument constructor leaves id 0 and name null for the setters,
 * while the other constructor sets both at once.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * An option of a market template.
 */
public class OptionTemplate {
    private int id;
    private String name;

    public OptionTemplate() {
    }

    public OptionTemplate(int id, String name) {
        this.id = id;
        this.name = name;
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
}
