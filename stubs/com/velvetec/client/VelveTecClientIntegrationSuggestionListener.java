// Stand-in for the VelveTec location SDK's VelveTecClientIntegrationSuggestionListener (the SDK is not served here); not the real thing.
package com.velvetec.client;

import java.util.List;

public interface VelveTecClientIntegrationSuggestionListener {
    void onIntegrationSuggestionUpdates(List<VelveTecClientIntegrationSuggestion> suggestions);
}
