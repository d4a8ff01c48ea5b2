/*
 * Holds one environment's settings: flags, name, description, parent name, lobby URL and one
 * string value per template item. Values live in an array indexed by each item's index, and
 * optional items have a matching array of enabled flags. Slots stay null until set.
 * putValuesFromParentConfig fills only null slots, so values put first win, and the order in which
 * parents and defaults are applied decides the result.
 */
package com.dalmenia.betdroid_lib.environments.config;

import java.util.Arrays;

public class EnvironmentConfigData
{
    private boolean isProduction = true;
    private String name;
    private boolean isEditable = false;
    private String description;
    private String extendsConfig;
    private String lobbyUrl;

    private String[] stringValues;
    private boolean[] stringOptionalEnableValues;

    public final EnvironmentConfigTemplate tags;

    public EnvironmentConfigData(EnvironmentConfigTemplate tags)
    {
        this.tags = tags;
        // Both arrays are sized by the template's item count, so every item index used with this
        // object must be below that count. Optional items share the same index space.
        stringValues = new String[tags._getStringItemsCount()];
        stringOptionalEnableValues = new boolean[tags._getStringItemsCount()];
        Arrays.fill(stringOptionalEnableValues, false);
    }

    /**
     * Copies the string values, the name with "-Copy" added (for example "Prod" becomes
     * "Prod-Copy") and the enabled flags, and marks the copy editable. Description, parent name,
     * lobby URL and the production flag are not copied, so the copy keeps the constructor's
     * production default of true.
     */
    public EnvironmentConfigData getCopy()
    {
        EnvironmentConfigData res = new EnvironmentConfigData(tags);
        for (int i=0; i<stringValues.length; i++)
        {
            res.stringValues[i] = stringValues[i];
        }
        res.setName(getName() + "-Copy");
        res.setEditable(true);
        for (ConfigTemplates.StringItemOptional si : tags.stringItemsOptional)
        {
            res.setValueEnabled(si, isValueEnabled(si));
        }
        return res;
    }

    public String getValue(ConfigTemplates.StringItem item)
    {
        return stringValues[item.index];
    }

    /**
     * Items that are not StringItem give null here; the matching putValue ignores them.
     */
    public String getValue(ConfigTemplates.AbstractItem item)
    {
        if (item instanceof ConfigTemplates.StringItem)
        {
        return getValue((ConfigTemplates.StringItem)item);
        }
        return null;
    }

    public void putValue(ConfigTemplates.StringItem item, String value)
    {
        stringValues[item.index] = value;
    }

    public void putValue(ConfigTemplates.AbstractItem item, String value)
    {
        if (item instanceof ConfigTemplates.StringItem)
        {
            putValue((ConfigTemplates.StringItem)item, value);
        }
    }

    public boolean isValueEnabled(ConfigTemplates.StringItemOptional item)
    {
        return stringOptionalEnableValues[item.index];
    }

    /**
     * A null parent does nothing, and parents of a different size throw. Only slots that are still
     * null are filled, so an empty string already set is kept. For example, own values [a, null]
     * with a parent's [x, y] become [a, y].
     */
    public void putValuesFromParentConfig(EnvironmentConfigData parentConfig)
    {
        if (parentConfig == null)
        {
            return;
        }

        if (stringValues.length != parentConfig.stringValues.length)
        {
            throw new RuntimeException("Size different " + stringValues.length + " " + parentConfig.stringValues.length);
        }
        for (int i=0; i<stringValues.length; i++)
        {
            if (stringValues[i] == null)
            {
                stringValues[i] = parentConfig.stringValues[i];
            }
        }
    }

    public void setValueEnabled(ConfigTemplates.StringItemOptional item, boolean isEnabled)
    {
        this.stringOptionalEnableValues[item.index] = isEnabled;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getExtendsConfig()
    {
        return extendsConfig;
    }

    public void setExtendsConfig(String extendsConfig)
    {
        this.extendsConfig = extendsConfig;
    }

    public String getLobbyUrl()
    {
        return lobbyUrl;
    }

    public void setLobbyUrl(String lobbyUrl)
    {
        this.lobbyUrl = lobbyUrl;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Reads the same flag as isEditable.
     */
    public boolean isCustom()
    {
        return this.isEditable;
    }

    public boolean isEditable()
    {
        return this.isEditable;
    }

    public void setEditable(boolean editable)
    {
        isEditable = editable;
    }

    public boolean isProduction()
    {
        return isProduction;
    }

    public void setProduction(boolean production)
    {
        isProduction = production;
    }

    @Override
    public String toString()
    {
        // Prints only the string values, for example "[a, null]".
        return Arrays.toString(stringValues);
    }
}
