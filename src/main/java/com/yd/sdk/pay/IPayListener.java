package com.yd.sdk.pay;

/**
 * The store's answers, which PayAbstractClass sends on to Unity.
 */
public interface IPayListener {
    void OnIAPServerDisconnected();

    void OnIAPSetUpSuccess();

    void OnIAPSetUpFailed(String msg);

    void OnIAPPurchaseSuccess(String strReceipt);

    void OnIAPPurchaseFailed(String code, String msg);

    void OnQueryPurchaseHistorySucess(String purchaseList);

    void OnQueryPurchaseHistoryFailed(String msg);
}
