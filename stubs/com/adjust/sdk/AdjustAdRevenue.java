// Stand-in for Adjust SDK 4.x's AdjustAdRevenue (the SDK and its server are not served here): ad
// revenue from one source.
package com.adjust.sdk;

public final class AdjustAdRevenue {
    final String source;
    Double revenue;
    String currency;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "AdjustAdRevenue{source=" + source + ", revenue=" + revenue + " " + currency + "}";
    }
}
