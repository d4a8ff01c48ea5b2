// Stand-in for the VelveTec location SDK's VelveTecClientDeviceConfigListener (the SDK is not served here); not the real thing.
package com.velvetec.client;

import java.util.Set;

public interface VelveTecClientDeviceConfigListener {
    boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> services);
}
