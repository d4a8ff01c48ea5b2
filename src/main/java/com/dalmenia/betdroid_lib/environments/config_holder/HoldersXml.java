/*
 * Converts lists of ConfigPageHolder<ItemStringValue> to and from XML nested as root, holder,
 * group tag, item tag, value. Parsing builds a fresh holder for each holder element, matches group
 * and item tags through groupsMap and each group's itemsMap, and sets each matched item from its
 * value child, skipping anything unrecognised. Writing concatenates the same nesting in
 * registration order with HTML-escaped values, so the output parses back. Items missing from the
 * XML keep their "" default.
 */
package com.dalmenia.betdroid_lib.environments.config_holder;

import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HoldersXml {


    private static final String ns = null;
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final String TAG_ROOT = "root";
    private static final String TAG_HOLDER = "holder";
    private static final String TAG_VALUE = "value";



    /**
     * Prints and swallows parse and I/O errors and returns an empty list, so a failure looks the
     * same as a root without holders, and holders read before the error are dropped.
     */
    @NonNull
    public static List<ConfigPageHolder<ItemStringValue>> parseQuiet(@Nullable String xmlStr) {
            try {
                return parse(xmlStr);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return Collections.emptyList();
    }
    @NonNull
    public static List<ConfigPageHolder<ItemStringValue>> parse(@Nullable String xmlStr) throws XmlPullParserException, IOException {
        // A null string gives an empty list without creating a parser.
        if (xmlStr == null) {
            return Collections.emptyList();
        } else {
            return parse(new ByteArrayInputStream(xmlStr.getBytes(UTF_8)));
        }
    }

    @NonNull
    public static List<ConfigPageHolder<ItemStringValue>> parse(@NonNull InputStream is) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(is, null);
            parser.nextTag();

            return readHolders(parser);
        } finally {
            is.close();
        }
    }

    private static List<ConfigPageHolder<ItemStringValue>> readHolders(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<ConfigPageHolder<ItemStringValue>> result = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, ns, TAG_ROOT);
        String name;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            name = parser.getName();

            if (name.equals(TAG_HOLDER)) {
                result.add(readHolder(parser, name));
            } else {
                skip(parser);
            }
        }
        return result;
    }

    /**
     * Each holder element starts from a new page whose items all hold "", so values never carry
     * over between holders.
     */
    private static ConfigPageHolder<ItemStringValue> readHolder(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, tag);
        ConfigPageHolder<ItemStringValue> result = ConfigPageHolder.create();

        String name;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            name = parser.getName();
            if (result.groupsMap.containsKey(name)) {
                readGroup(parser, name, result.groupsMap.get(name));
            } else {
                skip(parser);
            }
        }
        return result;
    }

    private static void readGroup(XmlPullParser parser, String tag, GroupHolder<ItemStringValue> group) throws  XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, tag);
        String name;
        ItemParameters parameters;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            name = parser.getName();
            // Item tags are looked up only within this group, so partnerId is read under POS but
            // skipped under any other group.
            if (group.itemsMap.containsKey(name)) {
                parameters = readParameters(parser, name);

                ItemHolder<ItemStringValue> itemHolder = group.itemsMap.get(name);

                // parameters.value defaults to "", so an item element with no value child resets
                // the item to an empty string.
                itemHolder.get().setValue(parameters.value);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Consumes one item element; if it has several value children, the last one wins.
     */
    private static ItemParameters readParameters(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        ItemParameters result = new ItemParameters();

        parser.require(XmlPullParser.START_TAG, ns, tag);
        String name;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            name = parser.getName();
            if (TAG_VALUE.equals(name)) {
                result.value = readString(parser, name);
            } else {
                skip(parser);
            }
        }
        return result;
    }

    /**
     * Leaves the parser on the skipped element's end tag by counting nested start and end tags,
     * and throws if not called on a start tag.
     */
    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    @NonNull
    private static String readString(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, tag);
        String result = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, tag);
        return result;
    }

    // Extracts the text value of the current tag, or "" if it has none.
    @NonNull
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = null;
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            // Moves from the text to the end tag that readString then requires.
            parser.nextTag();
        }
        return result == null ? "" : result;
    }

// Static nested class to encapsulate XML items.
    public static class ItemParameters {
        String value = "";

        private ItemParameters(){}
    }



    /**********************************************************************************************/
    /*                                           TO XML                                           */
    /**********************************************************************************************/

    public static String toXmlStr(AbstractConfigHolder<? extends ItemValue> holder) {
        return toXmlStr(holder, false);
    }

    public static String toXmlStr(List<AbstractConfigHolder<? extends ItemValue>> holders) {
        return toXmlStr(holders, false);
    }

    public static String toXmlStr(AbstractConfigHolder<? extends ItemValue> holder, boolean makeXmlPretty) {
        List<AbstractConfigHolder<? extends ItemValue>> holders = new ArrayList<>();
        holders.add(holder);
        return toXmlStr(holders, makeXmlPretty);
    }

    /**
     * Builds the document by string concatenation. With makeXmlPretty, holders, groups and items
     * are indented by one, two and three tabs and each is followed by a newline; without it no
     * whitespace is added. An empty list gives root open and close tags only, with a newline
     * between them when pretty.
     */
    public static String toXmlStr(List<AbstractConfigHolder<? extends ItemValue>> holders, boolean makeXmlPretty) {

        String newLine = "";
        String indicator = "";

        if (makeXmlPretty) {
            indicator = "\t";
            newLine = "\n";
        }

        String strHolders = "";

        for(AbstractConfigHolder<? extends ItemValue> entityHolder : holders) {
            String strGroups = "";
            for(GroupHolder<? extends ItemValue> groupHolder : entityHolder.getGroups()) {
                String strItems = "";
                for(ItemHolder<? extends ItemValue> itemHolder : groupHolder.getItems()) {

                    // strValue is still empty here, and passing it as toXml's newLine argument
                    // keeps the value element on one line with no indent before its closing tag.
                    String strValue = "";
                    // values are escaped so that they survive a round trip through parse()
                    strValue = toXml("", TAG_VALUE, strValue, TextUtils.htmlEncode(itemHolder.getValue()));

                    // Items also pass an empty newLine, so each item and its value sit on a single
                    // line.
                    strItems += toXml(indicator + indicator + indicator,
                            itemHolder.getTag(),
                            "",
                            strValue) + newLine;
                }
                strGroups += toXml(indicator + indicator,
                        groupHolder.getTag(),
                        newLine,
                        strItems) + newLine;
            }
            strHolders += toXml(indicator,
                    TAG_HOLDER,
                    newLine,
                    strGroups) + newLine;
        }
        return toXml("",
                TAG_ROOT,
                newLine,
                strHolders);
    }

    /**
     * The closing tag is indented only when newLine is non-empty, because then the content ends on
     * a fresh line; a tab indicator, tag holder, newline and content X plus newline give tab, open
     * tag, newline, X, newline, tab, close tag.
     */
    private static String toXml(String indicator, String tag, String newLine, String content) {
        String result = indicator + "<" + tag + ">";
        result += newLine;
        result += content;
        if (!newLine.isEmpty()) {
            result += indicator;
        }
        result +=  "</" + tag + ">";
        return result;
    }

}
