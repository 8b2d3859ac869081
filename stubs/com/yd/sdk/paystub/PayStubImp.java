// Stand-in for a store's billing (not rebuilt here): the activity's scan finds it as the pay module.
// It answers unpaid; only a test's own call to setPaid makes a purchase go through. Each answer
// reaches Unity through PayAbstractClass's callbacks.
package com.yd.sdk.paystub;

import android.app.Activity;
import android.os.Bundle;

import com.yd.sdk.pay.PayAbstractClass;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PayStubImp extends PayAbstractClass {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;

    private static boolean paid;

    private final Set<String> skus = new HashSet<>();
    private final List<String> purchased = new ArrayList<>();
    private int connectionState = DISCONNECTED;

    public static void setPaid(boolean paid) {
        PayStubImp.paid = paid;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void Initialized(String ConsumeSku, String NonConsumeSku, String SubsSku) {
        for (String list : new String[] {ConsumeSku, NonConsumeSku, SubsSku}) {
            if (list == null) continue;
            for (String sku : list.split(",")) {
                if (!sku.trim().isEmpty()) skus.add(sku.trim());
            }
        }
        connectionState = CONNECTED;
        OnIAPSetUpSuccess();
    }

    @Override
    public void PurchaseProduct(String productInfo) {
        if (connectionState != CONNECTED) {
            OnIAPPurchaseFailed("-1", "service disconnected");
        } else if (!skus.contains(productInfo)) {
            OnIAPPurchaseFailed("4", "item unavailable");
        } else if (!paid) {
            OnIAPPurchaseFailed("1", "user canceled");
        } else {
            purchased.add(productInfo);
            OnIAPPurchaseSuccess("{\"productId\":" + JSONObject.quote(productInfo) + "}");
        }
    }

    @Override
    public int GetConnectionState() {
        return connectionState;
    }

    @Override
    public void QueryPurchaseHistory() {
        if (connectionState != CONNECTED) {
            OnQueryPurchaseHistoryFailed("service disconnected");
        } else {
            OnQueryPurchaseHistorySucess(String.join(",", purchased));
        }
    }
}
