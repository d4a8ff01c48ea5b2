// Stand-in for the VelveTec location SDK's DependenciesNotFoundException (the SDK is not served here); not the real thing.
package com.velvetec.client;

public class DependenciesNotFoundException extends VelveTecClientException {
    public DependenciesNotFoundException(String message) {
        super(message);
    }
}
