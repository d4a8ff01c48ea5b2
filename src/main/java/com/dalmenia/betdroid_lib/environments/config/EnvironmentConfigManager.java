/*
 * Loads environment configs from bundled XML resources and from a private custom file, resolves
 * parent links by name and fills unset values from shared defaults. The current config and the
 * prod config are cached in static fields after their first load. Value precedence is the config's
 * own values, then its named parent, then common and default configs. Editable configs can be
 * written back as XML, both to the private file and to a timestamped copy in app-specific external
 * storage.
 */
package com.dalmenia.betdroid_lib.environments.config;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.EnvDetails;
import com.dalmenia.betdroid_lib.environments.EnvPrefs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import app.logging.AppLogger;

public class EnvironmentConfigManager
{
    /**
     * After the first successful call the cached object is returned as is, without reading
     * preferences again.
     */
    public static EnvironmentConfigData getCurrentEnvironmentConfig(Context context)
    {
        if (mConfigData != null)
        {
            return mConfigData;
        }

        AppLogger.d("way01", "EnvironmentConfigManager.getConfigs mConfigData=" + mConfigData);

        try
        {
            boolean mockEnvSettingsIcon = EnvPrefs.getMockEnvSettingsIcon(context);
            // When this preference is off, the first prod config is used. Otherwise the config is
            // chosen by the saved environment name.
            if (!mockEnvSettingsIcon)
            {
                List<EnvironmentConfigData> configs = loadProdConfigs(context);
                mConfigData = configs.get(0);
            }
            else
            {
                mConfigData = getEnvironmentConfig(context);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            List<EnvironmentConfigData> configs = loadProdConfigs(context);
            mConfigData = configs.get(0);
        }

        String envName = mConfigData.getName();
        AppLogger.d("way01", "EnvironmentConfigManager.getConfigs res " + envName);

        if (envName != null)
        {
            EnvDetails.setEnvName(context, envName);
        }

        // Stored preferences override each optional item's enabled flag, using the config's own
        // flag as the default. This runs only on the first, uncached load.
        for (ConfigTemplates.StringItemOptional si : mConfigData.tags.stringItemsOptional)
        {
            boolean defaultApply = mConfigData.isValueEnabled(si);
            mConfigData.setValueEnabled(
                    si,
                    EnvPrefs.isConfigItemEnabled(context, si, defaultApply)
            );
        }

        return mConfigData;
    }

    private static EnvironmentConfigData getEnvironmentConfig(Context context)
    {
        String currentEnvName = EnvPrefs.getCurrentEnvName(context);

        // With no saved name, the first prod config is used. Otherwise prod and QA configs are
        // searched by name, falling back to index 0, which is the first prod config. Custom
        // configs are not searched.
        if (currentEnvName == null)
        {
            List<EnvironmentConfigData> configs = loadProdConfigs(context);
            return configs.get(0);
        }
        else
        {
            List<EnvironmentConfigData> configs = loadAllConfigs(context);
            EnvironmentConfigData res = configs.get(0);
            for (EnvironmentConfigData env : configs)
            {
                AppLogger.d("way01", "EnvironmentConfigManager.getConfigs " + env.getName());
                if (currentEnvName.equals(env.getName()))
                {
                    return env;
                }
            }
            return res;
        }
    }

    public static EnvironmentConfigData getProdEnvironmentConfig(Context context)
    {
        if (mProdConfigData != null)
        {
            return mProdConfigData;
        }
        List<EnvironmentConfigData> configs = loadProdConfigs(context);
        mProdConfigData = configs.get(0);
        return mProdConfigData;
    }

    public static List<EnvironmentConfigData> loadAllConfigs(Context context)
    {
        List<EnvironmentConfigData> configs = new ArrayList<>();
        // Prod configs come before QA configs, so index 0 is always the first prod config.
        configs.addAll(loadProdConfigs(context));
        configs.addAll(loadQaConfigs(context));
        return configs;
    }

    public static List<EnvironmentConfigData> loadCustomConfigs(Context context)
    {
        EnvironmentConfigsXmlParser parser = new EnvironmentConfigsXmlParser();
        try
        {
            // Parse and IO errors, including a missing file, are printed and give an empty list.
            // Each loaded config is marked editable, not production, and has its country override
            // enabled.
            FileInputStream in = context.openFileInput(CUSTOM);
            List<EnvironmentConfigData> configsCustom = parser.parse(in);
            for (EnvironmentConfigData config : configsCustom)
            {
                config.setEditable(true);
                config.setProduction(false);
                onLoadQaConfigs(config);
                AppLogger.d("way01", "EnvironmentConfigManager.loadCustomConfigs " + config.getName() + " " + config);
            }
            return configsCustom;
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static List<EnvironmentConfigData> loadProdConfigs(Context context)
    {
        EnvironmentConfigsXmlParser parser = new EnvironmentConfigsXmlParser();
        try
        {
            List<EnvironmentConfigData> list = parser.parse(context, R.xml.envs_prod);
            // Parent links are resolved within the list first; then any slots still null are
            // filled from the prod defaults. A parse or IO failure prints the error and throws a
            // RuntimeException.
            putValuesFromParentConfig(list);
            for (EnvironmentConfigData config : list)
            {
                config.setEditable(false);
                config.setProduction(true);
                config.putValuesFromParentConfig(EnvironmentConfigDefaultsProd.configData);
            }
            return list;
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        throw new RuntimeException("Error");
    }

    public static List<EnvironmentConfigData> loadQaConfigs(Context context)
    {
        EnvironmentConfigsXmlParser parser = new EnvironmentConfigsXmlParser();
        try
        {
            List<EnvironmentConfigData> list = new ArrayList<>();

            {   // Fake parents
                EnvironmentConfigData parentConfigStaging = new EnvironmentConfigData(EnvironmentConfigTemplate.TAGS);
                parentConfigStaging.setName("Staging");
                parentConfigStaging.setExtendsConfig("Prod");

                EnvironmentConfigData parentConfigBeta = new EnvironmentConfigData(EnvironmentConfigTemplate.TAGS);
                parentConfigBeta.setName("beta2");
                parentConfigBeta.setExtendsConfig("Prod");

                // These entries are added first so that QA configs extending these names find them
                // in configsMap. Their own "Prod" parent resolves only if a config named Prod was
                // registered earlier, for example by a previous loadProdConfigs call, because the
                // map is static.
                list.add(parentConfigStaging);
                list.add(parentConfigBeta);
            }

            list.addAll(parser.parse(context, R.xml.envs_qa));
            putValuesFromParentConfig(list);

            // Common values come from the first entry of this resource and are applied before the
            // QA defaults. So a slot left null after the parent step takes the common value first
            // and the QA default only if the common value is also null.
            EnvironmentConfigData common = parser.parse(context, R.xml.envs_qa_common_values).get(0);
            EnvironmentConfigData qaDefaults = EnvironmentConfigDefaultsTest.configData;
            for (EnvironmentConfigData config : list)
            {
                config.setEditable(false);
                config.setProduction(false);
                config.putValuesFromParentConfig(common);
                config.putValuesFromParentConfig(qaDefaults);
                onLoadQaConfigs(config);
            }
            return list;
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    private static void onLoadQaConfigs(EnvironmentConfigData config)
    {
        // Every QA and custom config gets the GeoIpOverride country item enabled by default.
        config.setValueEnabled(config.tags.GeoIpOverride.countryId, true);
    }

    private static void putValuesFromParentConfig(List<EnvironmentConfigData> configs)
    {
        // Registers all names first, so a config can extend one listed after it. Parents are then
        // applied in list order in a single pass. In a chain, a parent listed later has not yet
        // taken values from its own parent when its child copies from it. An unknown parent name
        // gives null, which is a no-op.
        for (EnvironmentConfigData config : configs)
        {
            configsMap.put(config.getName(), config);
        }
        for (EnvironmentConfigData config : configs)
        {
            String extendsFrom = config.getExtendsConfig();
            if (extendsFrom != null)
            {
                EnvironmentConfigData parent = configsMap.get(extendsFrom);
                config.putValuesFromParentConfig(parent);
            }
        }
    }

    private static final String CUSTOM = "environment_custom.xml";
    private static EnvironmentConfigData mConfigData;
    private static EnvironmentConfigData mProdConfigData;
    /**
     * Shared by all loads and never cleared. A config loaded later under the same name replaces
     * the earlier entry.
     */
    private static HashMap<String, EnvironmentConfigData> configsMap = new HashMap<>();

    public static String saveCustomConfig(Context context, List<EnvironmentConfigData> configList)
    {
        String xmlStr = "<EnvConfigs>" + "\n";
        for (EnvironmentConfigData config : configList)
        {
            // Only editable configs are written. Each is written with its name and, per group, the
            // item values that are not null.
            if (!config.isEditable())
            {
                continue;
            }
            String xml = "";
            xml += "\t";
            xml += "<EnvConfig>";
            xml += "\n";

            xml += "\t\t";
            xml += "<name>";
            // The name is escaped the same way as the values so it parses back unchanged.
            xml += TextUtils.htmlEncode(config.getName());
            xml += "</name>";
            xml += "\n";

            {
                for (ConfigTemplates.ItemsGroup group : config.tags.getGroups())
                {
                    String groupXml = "";

                    for (ConfigTemplates.AbstractItem item : group.getItems())
                    {
                        String value = config.getValue(item);
                        if (value != null)
                        {
                            groupXml += "\t\t\t";
                            groupXml += "<" + item.getTagName() + ">";
                            // Values are XML-escaped, so characters such as < or & read back as
                            // written.
                            groupXml += TextUtils.htmlEncode(value);
                            groupXml += "</" + item.getTagName() + ">";
                            groupXml += "\n";
                        }
                    }

                    if (groupXml != null)
                    {
                        xml += "\t\t";
                        xml += "<" + group.getTagName() + ">";
                        xml += "\n";

                        xml += groupXml;

                        xml += "\t\t";
                        xml += "</" + group.getTagName() + ">";
                        xml += "\n";
                    }
                }
            }

            xml += "\t";
            xml += "</EnvConfig>";
            xml += "\n";

            xmlStr += xml;
        }
        xmlStr += "</EnvConfigs>";

        writeToContext(context, CUSTOM, xmlStr);
        // The private file is written first; the external copy is separate, and a failure in
        // either is only logged.
        storeDyanconConfigData(context, CUSTOM, xmlStr);
        return xmlStr;
    }

    public static void storeDyanconConfigData(Context context, String envFilename, String xmlStr)
    {
        String storageDir = Environment.DIRECTORY_DOWNLOADS;

        // The target folder is <external Downloads files
        // dir>/environment_custom.xml/check_env_custom, with the file name used as a folder name.
        // mkdir creates only the last level, so if the parent folder is missing, creation fails
        // and the IOException below is logged.
        File f = new File(context.getExternalFilesDir(storageDir), envFilename);
        String path = f.getAbsolutePath() + File.separator + "check_env_custom";
        File dest = new File(path);
        if (!dest.isDirectory())
        {
            dest.mkdir();
        }

        try
        {
            if (!dest.isDirectory())
            {
                throw new IOException("Unable to create directory " + dest + ". Maybe the SD card is mounted?");
            }

            // A name such as environment_custom.xml-<package>-<current millis>.txt keeps every
            // save as a separate file.
            File saveFile = new File(dest, envFilename + "-" + context.getPackageName() + "-" + System.currentTimeMillis() + ".txt");

            // getBytes uses the platform default charset, which is UTF-8 on Android.
            InputStream in = new ByteArrayInputStream(xmlStr.getBytes());
            FileOutputStream out = new FileOutputStream(saveFile);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
            out.flush();
            out.close();
            in.close();
        }
        catch (IOException e)
        {
            AppLogger.p("way01", e.getMessage(), e);
        }
    }

    public static void writeToContext(Context context, String envFilename, String xmlStr)
    {
        try
        {
            InputStream in = new ByteArrayInputStream(xmlStr.getBytes());
            // MODE_PRIVATE replaces any earlier content of the file instead of appending to it.
            FileOutputStream out = context.openFileOutput(envFilename, Context.MODE_PRIVATE);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
            out.flush();
            out.close();
            in.close();
        }
        catch (IOException e)
        {
            AppLogger.p("way01", e.getMessage(), e);
        }
    }

}
