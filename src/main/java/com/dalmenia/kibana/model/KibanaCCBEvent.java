/*
 * Wraps a single event name, set through CCBBuilder's chained eventName call and copied into a new
 * instance by build(); a name that is never set stays null.
 */
package com.dalmenia.kibana.model;

public class KibanaCCBEvent {

    private String eventName;

    private KibanaCCBEvent(final CCBBuilder builder) {
        eventName = builder.eventName;
    }

    public static class CCBBuilder{

        private String eventName;

        public KibanaCCBEvent.CCBBuilder eventName(final String eventName)
        {
            this.eventName = eventName;
            return this;
        }

        public KibanaCCBEvent build(){
            return new KibanaCCBEvent(this);
        }
    }
}
