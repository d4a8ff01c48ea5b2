// Stand-in for the VelveTec location SDK's VelveTecClientIntegrationSuggestion (the SDK is not served here); not the real thing.
package com.velvetec.client;

/** An SDK hint about the app's integration: its code, level and message. */
public final class VelveTecClientIntegrationSuggestion {
    public enum Level {
        REQUIRED
    }

    private final int code;
    private final Level level;
    private final String suggestionMessage;

    VelveTecClientIntegrationSuggestion(int code, Level level, String suggestionMessage) {
        this.code = code;
        this.level = level;
        this.suggestionMessage = suggestionMessage;
    }

    public int getCode() {
        return code;
    }

    public Level getLevel() {
        return level;
    }

    public String getSuggestionMessage() {
        return suggestionMessage;
    }
}
