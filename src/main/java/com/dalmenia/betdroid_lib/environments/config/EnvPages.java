/*
 * Builds and keeps one editable page per environment config, behind a single lazily created
 * instance. init first reads per-environment header holders from XML and keys them by header name.
 * It then builds a defaults holder in which each item's value is its own tag. Next it maps each
 * config's values into a string-valued holder and starts a page from these three parts.
 * Optional-item enabled flags are copied from each config onto its page. The values of editable
 * pages can later be gathered as holders or as one XML string, so init must run before those calls
 * return anything.
 */
package com.dalmenia.betdroid_lib.environments.config;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.environments.BcaTransport;
import com.dalmenia.betdroid_lib.environments.config_holder.AbstractConfigHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ConfigPageHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.HoldersXml;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemHolder;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemStringValue;
import com.dalmenia.betdroid_lib.environments.config_holder.ItemValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnvPages
{
    private static EnvPages instance;
    @MainThread
    public static EnvPages getInstance()
    {
        if (instance == null)
        {
            instance = new EnvPages();
        }
        return instance;
    }

    private ArrayList<EnvPageData> pages = new ArrayList<>();

    @MainThread
    public void init(@NonNull List<EnvironmentConfigData> configList, @NonNull String currentName, String headersXml)
    {
        // Clearing first makes a repeated init replace the pages rather than add a second set.
        pages.clear();

        HashMap<String, ConfigPageHolder> headers = new HashMap<>();
        {
            List<ConfigPageHolder<ItemStringValue>> holders = HoldersXml.parseQuiet(headersXml);
            for (ConfigPageHolder h : holders)
            {
                // Holders are keyed by their header name; if two share a name, the later one
                // replaces the earlier in the map.
                headers.put(h.Header.name.getValue(), h);
            }
        }

        final ConfigPageHolder<ItemStringValue> defaults = ConfigPageHolder.create();
        // Each default item's value becomes its own tag, so the defaults holder shows the tag
        // names as placeholder values.
        for (ItemHolder<ItemStringValue> item : defaults.getItems())
        {
            item.get().setValue(item.getTag());
        }

        for (EnvironmentConfigData config : configList)
        {
            EnvPageData page = new EnvPageData(config.getName());
            ConfigPageHolder page_data = new ConfigPageHolder<>(ItemStringValue.class);
            // currentName must be non-null, since equals is called on it. Only the page whose name
            // matches gets the app-config mapping, and that mapping runs before the config's own
            // values are mapped.
            if (currentName.equals(config.getName()))
            {
                EnvMappingReadState.mapToAppConfig(page_data);
            }
            EnvMappingReadState.mapToOldEnvironmentConfig(page_data, config);
            // headers.get returns null when no header holder was parsed under this config's name.
            page.init(page_data, headers.get(config.getName()), defaults);

            fillDefaultOptionalValueEnabledState(page, config);

            pages.add(page);
        }
    }

    /**
     * Default optional items state, as it is in EnvironmentConfigData.
     * Here we just copy it.
     */
    private void fillDefaultOptionalValueEnabledState(EnvPageData page, EnvironmentConfigData config)
    {
        // Each optional item is looked up by full name in the shared tags holder to get its index.
        // The config's enabled flag is then set on the page at that index.
        for (ConfigTemplates.StringItemOptional si : config.tags.stringItemsOptional)
        {
            boolean isEnabled = config.isValueEnabled(si);
            page.setValueEnabled(tags.getItemHolder(si.getFullName()).getIndex(), isEnabled);
        }
    }

    /**
     * Returns the internal list itself, so changes made by a caller affect this instance.
     */
    public ArrayList<EnvPageData> getPages()
    {
        return pages;
    }

    @MainThread
    public List<AbstractConfigHolder<? extends ItemValue>> selectAllEditedValues()
    {
        List<AbstractConfigHolder<? extends ItemValue>> res = new ArrayList<>();
        for (EnvPageData page : pages)
        {
            // Only editable pages contribute, so the result may be empty even after init.
            if (page.isEditable())
            {
                res.add(page.getCurrentValues());
            }
        }
        return res;
    }

    @MainThread
    public String buildAllEditedValuesXml()
    {
        List<AbstractConfigHolder<? extends ItemValue>> configs = selectAllEditedValues();
        return HoldersXml.toXmlStr(configs);
    }

    /**
     * Created once when the class loads and used here only to turn an item's full name into its
     * index.
     */
    private static ConfigPageHolder tags = ConfigPageHolder.create();

    private String getBcaTransportNames()
    {
        StringBuilder res = new StringBuilder();
        // Builds a quoted, comma-separated list of internal names; for two transports named x and
        // y the result is 'x', 'y'.
        for (int i=0; i<BcaTransport.values().length; i++)
        {
            BcaTransport t = BcaTransport.values()[i];
            res.append("'");
            res.append(t.getInternalName());
            res.append("'");
            if (i < BcaTransport.values().length - 1)
            {
                res.append(", ");
            }
        }
        return res.toString();
    }
}
