/*
 * Declares the fixed set of environment config items, arranged as groups of string items. Each
 * group and each item is created with a reference back to the owning template. Java runs all
 * instance field initializers before the constructor body, so every group and item already exists
 * when _finishCreate runs. TAGS is a shared instance that configs built in code use as their
 * template.
 */
package com.dalmenia.betdroid_lib.environments.config;

public class EnvironmentConfigTemplate extends ConfigTemplates.AbstractConfigTemplate
{
    public final POS POS = new POS();
    public final GeoIpOverride GeoIpOverride = new GeoIpOverride();
    public final GCM GCM = new GCM();
    public final GTM GTM = new GTM();
    public final SliderGame SliderGame = new SliderGame();

    public static final EnvironmentConfigTemplate TAGS = new EnvironmentConfigTemplate();

    public EnvironmentConfigTemplate()
    {
        _finishCreate();
    }

    public final class POS extends ConfigTemplates.ItemsGroup
    {
        public final ConfigTemplates.StringItem partnerId = new ConfigTemplates.StringItem(this, EnvironmentConfigTemplate.this);
        /**
         * Declared as a plain StringItem but created as StringItemFromDynacon, so code that checks
         * the runtime type sees the subclass.
         */
        public final ConfigTemplates.StringItem baseUrlAccount = new ConfigTemplates.StringItemFromDynacon(this, EnvironmentConfigTemplate.this);
    }

    public final class GeoIpOverride extends ConfigTemplates.ItemsGroup
    {
        /**
         * Both items here are optional, so each config also stores an enabled flag for them at the
         * item's index.
         */
        public final ConfigTemplates.StringItemOptional countryId = new ConfigTemplates.StringItemOptional(this, EnvironmentConfigTemplate.this);
        public final ConfigTemplates.StringItemOptional ipAddress = new ConfigTemplates.StringItemOptional(this, EnvironmentConfigTemplate.this);
    }

    public final class GCM extends ConfigTemplates.ItemsGroup
    {
        public final ConfigTemplates.StringItem senderId = new ConfigTemplates.StringItem(this, EnvironmentConfigTemplate.this);
    }

    public final class GTM extends ConfigTemplates.ItemsGroup
    {
        public final ConfigTemplates.StringItem containerId = new ConfigTemplates.StringItem(this, EnvironmentConfigTemplate.this);
    }

    public final class SliderGame extends ConfigTemplates.ItemsGroup
    {
        public final ConfigTemplates.StringItem baseUrl = new ConfigTemplates.StringItem(this, EnvironmentConfigTemplate.this);
    }

}
