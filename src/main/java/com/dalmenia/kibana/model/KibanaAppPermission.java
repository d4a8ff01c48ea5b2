/*
 * An immutable record of five permission statuses, held as strings: camera, storage, location, gps
 * and push notification. PermissionBuilder collects them, and build() passes the builder to the
 * private constructor. That constructor copies each value out through the builder's public static
 * getters. The class has no getters of its own.
 */
package com.dalmenia.kibana.model;

public class KibanaAppPermission {

    private String camera;
    private String storage;
    private String location;
    private String gps;
    private String pushNotification;

    /**
     * Takes a snapshot, so later changes to the builder do not reach an object already built.
     */
    private KibanaAppPermission(PermissionBuilder builder) {
            this.camera = PermissionBuilder.getCamera(builder);
            this.storage = PermissionBuilder.getStorage(builder);
            this.location= PermissionBuilder.getLocation(builder);
            this.gps= PermissionBuilder.getGps(builder);
            this.pushNotification= PermissionBuilder.getPushNotification(builder);
    }

    public static class PermissionBuilder {

        private String camera;
        private String storage;
        private String location;
        private String gps;
        private String pushNotification;

        /**
         * Every field starts null and stays null unless its setter is called; each setter returns
         * the builder for chaining.
         */
        public PermissionBuilder(){}

        public PermissionBuilder camera(String camera) {
            this.camera=camera;
            return this;
        }

        public PermissionBuilder storage(String storage) {
            this.storage=storage;
            return this;
        }

        public PermissionBuilder location(String location) {
            this.location=location;
            return this;
        }

        public PermissionBuilder gps(String gps) {
            this.gps=gps;
            return this;
        }

        public PermissionBuilder pushNotification(String pushNotification) {
            this.pushNotification=pushNotification;
            return this;
        }

        /**
         * The constructor is private, so this is the only way to create an instance; each call
         * returns a new object.
         */
        public KibanaAppPermission build(){
            return new KibanaAppPermission(this);
        }

        public static String getCamera(PermissionBuilder permissionBuilder) {
            return permissionBuilder.camera;
        }
        public static String getStorage(PermissionBuilder permissionBuilder){
            return permissionBuilder.storage;
        }
        public static String getLocation(PermissionBuilder permissionBuilder){
            return permissionBuilder.location;
        }
        public static String getGps(PermissionBuilder permissionBuilder){
            return permissionBuilder.gps;
        }
        public static String getPushNotification(PermissionBuilder permissionBuilder){
            return permissionBuilder.pushNotification;
        }
    }

 }
