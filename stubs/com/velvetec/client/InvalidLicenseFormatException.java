// Stand-in for the VelveTec location SDK's InvalidLicenseFormatException (the SDK is not served here); not the real thing.
package com.velvetec.client;

public class InvalidLicenseFormatException extends VelveTecClientException {
    public InvalidLicenseFormatException(String message) {
        super(message);
    }
}
