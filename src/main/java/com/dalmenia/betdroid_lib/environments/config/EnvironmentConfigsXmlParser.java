/*
 * Turns an XML document rooted at EnvConfigs into a list of EnvironmentConfigData, one per
 * EnvConfig child, using a pull parser. readEnvConfigs walks the root's children. readEnvConfig
 * fills one config from its name, LobbyUrl, extends and description children, and passes any child
 * whose tag is a key of EnvironmentConfigTemplate.TAGS.taggedGroups to readConfigGroup, which
 * stores each recognised item's text with putValue. Every unrecognised element is consumed whole
 * by skip, so each loop stays aligned and ends on its own closing tag. The static initializer runs
 * when the class loads, before either parse method can run, and passes each template group and
 * item its tag string.
 */
package com.dalmenia.betdroid_lib.environments.config;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EnvironmentConfigsXmlParser
{

    /**
     * A null namespace makes require() accept the element whatever its namespace, which fits the
     * disabled namespace processing.
     */
    private static final String ns = null;
    private static final String TAG_ENV_CONFIGS = "EnvConfigs";
    private static final String TAG_ENV_CONFIG = "EnvConfig";
    private static final String TAG_NAME = "name";
    private static final String TAG_LOBBY_URL = "LobbyUrl";
    private static final String TAG_EXTENDS = "extends";
    private static final String TAG_DESCRIPTION = "description";

    static
    {
        // collecting tags
        EnvironmentConfigTemplate.TAGS.POS.prepare("POS");
        EnvironmentConfigTemplate.TAGS.POS.baseUrlAccount.prepare("baseUrlAccount");
        EnvironmentConfigTemplate.TAGS.POS.partnerId.prepare("partnerId");
        EnvironmentConfigTemplate.TAGS.GeoIpOverride.prepare("GeoIpOverride");
        EnvironmentConfigTemplate.TAGS.GeoIpOverride.countryId.prepare("countryId");
        EnvironmentConfigTemplate.TAGS.GeoIpOverride.ipAddress.prepare("ipAddress");
        EnvironmentConfigTemplate.TAGS.GCM.prepare("GCM");
        EnvironmentConfigTemplate.TAGS.GCM.senderId.prepare("senderId");
        EnvironmentConfigTemplate.TAGS.GTM.prepare("GTM");
        EnvironmentConfigTemplate.TAGS.GTM.containerId.prepare("containerId");
    }

    /**
     * readEnvConfigs throws unless the two next() calls leave the resource parser on the
     * EnvConfigs start tag.
     */
    public List<EnvironmentConfigData> parse(Context context, int res_id) throws XmlPullParserException, IOException
    {
        XmlResourceParser parser = context.getResources().getXml(res_id);
        parser.next();
        parser.next();

        return readEnvConfigs(parser);
    }

    /**
     * The caller's stream is closed in the finally block whether parsing succeeds or throws;
     * nextTag skips the prolog and whitespace to reach the root start tag.
     */
    public List<EnvironmentConfigData> parse(InputStream is) throws XmlPullParserException, IOException
    {
        try
        {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(is, null);
            parser.nextTag();
            return readEnvConfigs(parser);
        }
        finally
        {
            is.close();
        }
    }

    /**
     * The caller must already have checked that name is a key of taggedGroups, so that group is
     * found; each child whose tag is one of the group's items is stored, and other children are
     * skipped.
     */
    private void readConfigGroup(XmlPullParser parser, String name, EnvironmentConfigData envConfigData) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, name);

        ConfigTemplates.ItemsGroup group = EnvironmentConfigTemplate.TAGS.taggedGroups.get(name);

        String itemName;
        while (parser.next() != XmlPullParser.END_TAG)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG)
            {
                continue;
            }
            itemName = parser.getName();

            if (group.taggedItems.containsKey(itemName))
            {
                // readString consumes the item through its end tag, so the next loop step sees the
                // following sibling; a repeated item tag calls putValue again with the later text.
                envConfigData.putValue(group.taggedItems.get(itemName), readString(parser, itemName));
            }
            else
            {
                skip(parser);
            }
        }
    }

    /**
     * Collects EnvConfig children in document order and skips every other root child, so a root
     * with no EnvConfig children yields an empty list.
     */
    private List<EnvironmentConfigData> readEnvConfigs(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        List<EnvironmentConfigData> result = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, ns, TAG_ENV_CONFIGS);
        String name;

        while (parser.next() != XmlPullParser.END_TAG)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG)
            {
                continue;
            }
            name = parser.getName();

            if (name.equals(TAG_ENV_CONFIG))
            {
                result.add(readEnvConfig(parser, name));
            }
            else
            {
                skip(parser);
            }
        }
        return result;
    }

    /**
     * The four fixed tags are tested before the group lookup, so a group registered under one of
     * those names would never reach readConfigGroup.
     */
    private EnvironmentConfigData readEnvConfig(XmlPullParser parser, String tag) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, tag);
        String name;

        EnvironmentConfigData result = new EnvironmentConfigData(EnvironmentConfigTemplate.TAGS);

        while (parser.next() != XmlPullParser.END_TAG)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG)
            {
                continue;
            }

            name = parser.getName();

            if (name.equals(TAG_NAME))
            {
                result.setName(readString(parser, name));
            }
            else if (name.equals(TAG_LOBBY_URL))
            {
                result.setLobbyUrl(readString(parser, name));
            }
            else if (name.equals(TAG_EXTENDS))
            {
                result.setExtendsConfig(readString(parser, name));
            }
            else if (name.equals(TAG_DESCRIPTION))
            {
                result.setDescription(readString(parser, name));
            }
            else if (EnvironmentConfigTemplate.TAGS.taggedGroups.containsKey(name))
            {
                readConfigGroup(parser, name, result);
            }
            else
            {
                skip(parser);
            }
        }
        return result;
    }

    /**
     * Consumes the current element and all its descendants by counting depth, leaving the parser
     * on that element's end tag; for a, b, /b, /a the depth goes 1, 2, 1, 0 and stops. Throws
     * IllegalStateException if not called on a start tag.
     */
    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        if (parser.getEventType() != XmlPullParser.START_TAG)
        {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0)
        {
            switch (parser.next())
            {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * The second require throws if the element holds child elements rather than plain text,
     * because readText then stops on a start tag.
     */
    private String readString(XmlPullParser parser, String tag) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, tag);
        String result = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, tag);
        return result;
    }

    // Extracts the text value of the current tag, or "" if it has none.
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        String result = "";
        // For an empty element next() lands directly on the end tag; otherwise nextTag moves from
        // the text to the end tag that readString requires.
        if (parser.next() == XmlPullParser.TEXT)
        {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }
}
