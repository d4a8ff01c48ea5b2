/*
 * Builds a feedback event that inherits the click action and screen fields and adds a rating.
 */
package com.dalmenia.kibana.model;

/**
 * The rate-the-app feedback event: an analytics event (click action and screen) that also carries
 * the star rating given.
 */
public class KibanaNewRTAFeedBackEvent extends KibanaAppAnalyticsEvent {

    /**
     * Has no setter; only the nested Builder writes it.
     */
    private String rating;

    public static class Builder {
        private KibanaClickActionEvent clickActions;
        private String screenViews;
        private String rating;

        public Builder setClickActions(KibanaClickActionEvent clickActions) {
            this.clickActions = clickActions;
            return this;
        }

        public Builder setScreenViews(String screenViews) {
            this.screenViews = screenViews;
            return this;
        }

        public Builder setRating(String rating) {
            this.rating = rating;
            return this;
        }

        /**
         * Goes through the inherited setters for the shared fields and assigns rating directly,
         * which the enclosing class allows; any value left unset stays null.
         */
        public KibanaNewRTAFeedBackEvent build() {
            KibanaNewRTAFeedBackEvent event = new KibanaNewRTAFeedBackEvent();
            event.setClickActions(clickActions);
            event.setScreenViews(screenViews);
            event.rating = rating;
            return event;
        }
    }
}
