/*
 * Fixed page layout of eight groups and eleven items. Field initializers run in declaration order
 * after the super constructor has stored the value class and the inherited lists exist. Each new
 * group object first runs its own itm calls, and then grp registers it, so items get indices 0 to
 * 10, from Header.name through Cashier.quickDepositBaseUrl. Reordering fields changes these
 * indices and the order of XML output.
 */
package com.dalmenia.betdroid_lib.environments.config_holder;

import androidx.annotation.NonNull;

public class ConfigPageHolder<T extends ItemValue> extends AbstractConfigHolder<T> {

    /**
     * Passing this as parent puts groups and full names such as "POS.partnerId" in the same holder
     * that owns the items.
     */
    public final ConfigPageHolder<T>.Header Header = grp(this, "Header", new Header());
    public final ConfigPageHolder<T>.POS POS = grp(this, "POS", new POS());
    public final ConfigPageHolder<T>.GeoIpOverride GeoIpOverride = grp(this, "GeoIpOverride", new GeoIpOverride());
    public final ConfigPageHolder<T>.WebPortal WebPortal = grp(this, "WebPortal", new WebPortal());
    public final ConfigPageHolder<T>.GCM GCM = grp(this, "GCM", new GCM());
    public final ConfigPageHolder<T>.GTM GTM = grp(this, "GTM", new GTM());
    public final ConfigPageHolder<T>.Feedback Feedback = grp(this, "Feedback", new Feedback());
    public final ConfigPageHolder<T>.Cashier Cashier = grp(this, "Cashier", new Cashier());

    public ConfigPageHolder(@NonNull Class<T> clazz) {
        super(clazz);
    }

    /**
     * Factory for string-valued pages, the type that HoldersXml parses into.
     */
    public static ConfigPageHolder<ItemStringValue> create() {
        return new ConfigPageHolder<ItemStringValue>(ItemStringValue.class);
    }

    /**
     * The group classes are inner, not static, so their initializers can call the enclosing
     * holder's itm.
     */
    public final class Header extends GroupHolder<T> {
        public final ItemHolder<T> name = itm(this, "name");
    }

    public final class POS extends GroupHolder<T> {
        /**
         * Declared first, so partnerId gets index 1 and is written before baseUrlAccount.
         */
        public final ItemHolder<T> partnerId = itm(this, "partnerId");
        public final ItemHolder<T> baseUrlAccount = itm(this, "baseUrlAccount");
        public POS() {
        }

    }

    public final class GeoIpOverride extends GroupHolder<T> {
        public final ItemHolder<T> countryId = itm(this, "countryId");
        public final ItemHolder<T> ipAddress = itm(this, "ipAddress");
        public GeoIpOverride() {
        }

    }

    public final class WebPortal extends GroupHolder<T> {
        public final ItemHolder<T> baseUrl = itm(this, "baseUrl");
        public WebPortal() {
        }

    }

    public final class GCM extends GroupHolder<T> {
        public final ItemHolder<T> senderId = itm(this, "senderId");
        public GCM() {
        }

    }

    public final class GTM extends GroupHolder<T> {
        public final ItemHolder<T> containerId = itm(this, "containerId");
        public GTM() {
        }

    }

    public final class Feedback extends GroupHolder<T> {
        public final ItemHolder<T> emailAddress = itm(this, "emailAddress");
        public Feedback() {
        }

    }

    public final class Cashier extends GroupHolder<T> {
        public final ItemHolder<T> host = itm(this, "host");
        public final ItemHolder<T> quickDepositBaseUrl = itm(this, "quickDepositBaseUrl");
        public Cashier() {
        }

    }
}
