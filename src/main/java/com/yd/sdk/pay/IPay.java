package com.yd.sdk.pay;

/**
 * The purchase calls that Unity makes through PayManager.
 */
public interface IPay {
    void Initialized(String ConsumeSku, String NonConsumeSku, String SubsSku);

    void PurchaseProduct(String productInfo);

    int GetConnectionState();

    void QueryPurchaseHistory();
}
