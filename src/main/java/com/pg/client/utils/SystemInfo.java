package com.pg.client.utils;

import com.pg.client.connection.PGConnector;

/**
 * SystemInfo hold all system computers info.
 *
 */
public class SystemInfo {
    private String version;
    private String vendor;
    private String osName;
    private String osVersion;

    private String getJavaProperty(String name) {
        String prop;
        try {
            // System.getProperty may be denied by a security manager. In that case a readable
            // marker is stored instead of failing.
            prop = System.getProperty(name);
        } catch (SecurityException e) {

            PGConnector.appendToDelegateLog("Exception in SystemInfo ", e);

            // Callers cannot tell this marker from a real property value.
            prop = "<Could not read: SECURITY CONSTRAINT>";
        }
        return prop;
    }

    /**
     * Returns OS Name.
      */
    public String getOsName() {
        return osName;
    }

    /**
     * Returns OS Version.
      */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Returns VM vendor.
      */
    public String getVendor() {
        return vendor;
    }

    /**
     * Returns VM version.
          */
    public String getVersion() {
        return version;
    }

    /**
    * Sets VM vendor and version And also sets OS Version and OS Name.
    */
    public void initialize() {
        // None of the getters return anything but null until initialize is called or a setter is
        // used.
        vendor = getJavaProperty("java.vendor");
        version = getJavaProperty("java.version");
        osName = getJavaProperty("os.name");
        osVersion = getJavaProperty("os.version");
    }

    /**
     * Set OS Name.
     * @param name the os name
     */
    public void setOsName(String name) {
        osName = name;
    }

    /**
     * Set OS Version.
     * @param version the os version
     */
    public void setOsVersion(String version) {
        osVersion = version;
    }

    /**
     * Set VM vendor.
     * @param vnd the vendor
     */
    public void setVendor(String vnd) {
        vendor = vnd;
    }

    /**
     * Set VM version.
     * @param ver the java version
     */
    public void setVersion(String ver) {
        version = ver;
    }
}
