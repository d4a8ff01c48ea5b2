/*
 * Holds strings describing AppsFlyer outcomes (organic, non-organic payload, and login, deposit,
 * bet placement and registration events) and can only be created through the nested
 * AppsFlyerBuilder. A caller chains the builder's setters, each of which stores one value and
 * returns the same builder. It then calls build(), which hands the builder to the private
 * constructor so all six values are copied. The class has no getters, so the values leave it only
 * as part of the object itself, for example when it is wrapped in KibanaEventDetails under the
 * appsflyer key.
 */
package com.dalmenia.kibana.model;

public class KibanaAppsFlyer {

    private String organic;

    private String nonOrganicPayLoad;

    //Event for Appsflyer in case of handle Login
    private String handleUserLogin;

    //Event for Appsflyer in case of handle Successful Deposit
    private String handleSuccessfullDeposit;

    //Event for Appsflyer in case of handle Successful Bet Placement
    private String handleSuccessfullBetplacement;

    //Event for Appsflyer in case of handle Successful Registration
    private String handleSuccessfullRegistration;



    /**
     * Copies the builder's values at call time, so setters called on the builder afterwards don't
     * change this instance; any value never set stays null.
     */
    private KibanaAppsFlyer(final AppsFlyerBuilder builder) {
        organic = builder.organic;
        handleSuccessfullRegistration = builder.handleSuccessfullRegistration;
        handleSuccessfullBetplacement = builder.handleSuccessfullBetplacement;
        handleUserLogin = builder.handleUserLogin;
        handleSuccessfullDeposit = builder.handleSuccessfullDeposit;
        nonOrganicPayLoad = builder.nonOrganicPayLoad;

    }

    public static class AppsFlyerBuilder{

        private String organic;
        private String handleSuccessfullRegistration;
        private String handleSuccessfullBetplacement;
        private String handleUserLogin;
        private String handleSuccessfullDeposit;
        private String nonOrganicPayLoad;

        public AppsFlyerBuilder organic(final String organic)
        {
            this.organic = organic;
            return this;
        }
        public AppsFlyerBuilder handleSuccessfullRegistration(final String handleSuccessfullRegistration)
        {
            this.handleSuccessfullRegistration = handleSuccessfullRegistration;
            return this;
        }
        public AppsFlyerBuilder handleSuccessfullBetplacement(final String handleSuccessfullBetplacement)
        {
            this.handleSuccessfullBetplacement = handleSuccessfullBetplacement;
            return this;
        }
        public AppsFlyerBuilder handleUserLogin(final String handleUserLogin)
        {
            this.handleUserLogin = handleUserLogin;
            return this;
        }
        public AppsFlyerBuilder handleSuccessfullDeposit(final String handleSuccessfullDeposit)
        {
            this.handleSuccessfullDeposit = handleSuccessfullDeposit;
            return this;
        }
        public AppsFlyerBuilder nonOrganicPayLoad(final String nonOrganicPayLoad)
        {
            this.nonOrganicPayLoad = nonOrganicPayLoad;
            return this;
        }

        /**
         * Each call returns a new object, and values set earlier carry over to later builds from
         * the same builder.
         */
        public KibanaAppsFlyer build(){
            return new KibanaAppsFlyer(this);
        }
    }

}
