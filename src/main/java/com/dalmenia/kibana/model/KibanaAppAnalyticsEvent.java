/*
 * Describes one app analytics event: a click action, a screen-view string, an app status and a
 * launch time. The nested Builder collects the four values, and build() copies them through
 * setters into a new instance. setAppStatus and setLaunchTime are private, so only the Builder can
 * fill those two. clickActions and screenViews can also be set later.
 */
package com.dalmenia.kibana.model;

public class KibanaAppAnalyticsEvent {

    /**
     * These fields have no Gson annotations, unlike the fields of KibanaApp.
     */
    private KibanaClickActionEvent clickActions;

    private String screenViews;

    private String appStatus;

    /**
     * A boxed Long, so it is null when the builder's setLaunchTime is never called.
     */
    private Long launchTime;

    public KibanaAppAnalyticsEvent() {
    }

    public KibanaClickActionEvent getClickActions() {
        return clickActions;
    }

    public String getScreenViews() {
        return screenViews;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public Long getLaunchTime() {
        return launchTime;
    }

    public static class Builder {

        private KibanaClickActionEvent eventClickActions;

        private String eventScreenViews;

        private String eventAppStatus;

        private Long eventLaunchTime;

        /**
         * Each call makes a new event from the builder's current values, so one builder can
         * produce several events.
         */
        public KibanaAppAnalyticsEvent build() {
            KibanaAppAnalyticsEvent kibanaAppAnalyticsEvent = new KibanaAppAnalyticsEvent();
            kibanaAppAnalyticsEvent.setClickActions(eventClickActions);
            kibanaAppAnalyticsEvent.setScreenViews(eventScreenViews);
            kibanaAppAnalyticsEvent.setAppStatus(eventAppStatus);
            kibanaAppAnalyticsEvent.setLaunchTime(eventLaunchTime);
            return kibanaAppAnalyticsEvent;
        }

        public Builder setClickActions(KibanaClickActionEvent kibanaClickActionEvent) {
            this.eventClickActions = kibanaClickActionEvent;
            return this;
        }

        public Builder setScreenViews(String screenViews) {
            this.eventScreenViews = screenViews;
            return this;
        }

        public Builder setAppStatus(String appStatus) {
            this.eventAppStatus = appStatus;
            return this;
        }

        public Builder setLaunchTime(Long launchTime) {
            this.eventLaunchTime = launchTime;
            return this;
        }

    }

    public void setClickActions(KibanaClickActionEvent clickActions) {
        this.clickActions = clickActions;
    }

    public void setScreenViews(String screenViews) {
        this.screenViews = screenViews;
    }

    private void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    private void setLaunchTime(Long launchTime) {
        this.launchTime = launchTime;
    }

}
