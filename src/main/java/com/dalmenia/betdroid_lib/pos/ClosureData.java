package com.dalmenia.betdroid_lib.pos;

import android.text.format.Time;

/**
 * Account closure (self-exclusion) state per product, with the allowed closure ranges.
 */
public class ClosureData {
    private ClosureDetails[] closureDetails;
    private int fixedMinClosureHours;
    private int minClosureDays;
    private int maxClosureDays;

    public static final String PRODUCT_ID_CASINO = "CASINO";

    /**
     * Closure state of one product.
     */
    public static class ClosureDetails {
        private final String productId;
        private final boolean blocked;
        private final boolean blockedIndefinitely;
        private final Time blockedOn;
        private final Time blockedTill;

        public ClosureDetails(String productId, boolean blocked, boolean blockedIndefinitely, Time blockedOn, Time blockedTill) {
            this.productId = productId;
            this.blocked = blocked;
            this.blockedIndefinitely = blockedIndefinitely;
            this.blockedOn = blockedOn;
            this.blockedTill = blockedTill;
        }

        public String getProductId() {
            return productId;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public boolean isBlockedIndefinitely() {
            return blockedIndefinitely;
        }

        public Time getBlockedOn() {
            return blockedOn;
        }

        public Time getBlockedTill() {
            return blockedTill;
        }
    }

    public ClosureData(ClosureDetails[] closureDetails, int fixedMinClosureHours, int minClosureDays, int maxClosureDays) {
        this.closureDetails = closureDetails;
        this.fixedMinClosureHours = fixedMinClosureHours;
        this.minClosureDays = minClosureDays;
        this.maxClosureDays = maxClosureDays;
    }

    /**
     * The closure state of the product, or null when the reply has none for it.
     */
    public ClosureDetails getDetailsForProduct(String productId) {
        if (closureDetails != null) {
            for (ClosureDetails details : closureDetails) {
                if (details != null && productId.equalsIgnoreCase(details.getProductId())) {
                    return details;
                }
            }
        }
        return null;
    }
}
