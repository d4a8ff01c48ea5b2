// Stand-in for the VelveTec location SDK's interpreter state getResultData (the SDK is not served here); not the
// real thing. The SDK's instruction set is not here, so the state holds its registers but every instruction
// (values(int)) refuses with UnsupportedOperationException.
package com.velvetec.internal;

import org.w3c.dom.Element;

final class getResultData {
    Object put;
    Object getMessage;
    int values;
    int CancelReason;
    long valueOf;
    float BuildConfig;
    float ClientDeviceConfigListenerNotFoundException;

    getResultData(Element element, com.velvetec.client.valueOf input) {
    }

    getResultData(Element element) {
    }

    getResultData(String text, com.velvetec.client.valueOf input) {
    }

    getResultData(String text) {
    }

    int values(int instruction) {
        throw new UnsupportedOperationException("VelveTec interpreter not available (instruction " + instruction + ")");
    }
}
