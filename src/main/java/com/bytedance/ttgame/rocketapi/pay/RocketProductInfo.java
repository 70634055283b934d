package com.bytedance.ttgame.rocketapi.pay;

/**
 * The store's details of one product.
 */
public class RocketProductInfo {
    public String productId;
    public String title;
    public String price;
    public String currency;
    public long priceAmountMicros;
}
