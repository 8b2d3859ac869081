/*
 * Wraps one payment provider and posts initialisation, purchase and history queries to the thread
 * that built it, where each is passed on, or logged when no provider is set; the connection state
 * is read directly.
 */
package com.yd.sdk.pay;

import android.os.Handler;
import android.util.Log;

public class PayManager {
    private PayAbstractClass _pay;

    private Handler _handler;

    public PayManager(PayAbstractClass pay) {
        _pay = pay;
        // Binds to the constructing thread's Looper, so create this on a thread that has one.
        _handler = new Handler();
    }

    public void Initialized(final String ConsumeSku, final String NonConsumeSku, final String SubsSku){
        _handler.post(new Runnable() {
            @Override
            public void run() {
                if(_pay != null) _pay.Initialized(ConsumeSku, NonConsumeSku, SubsSku);
                else Log.e("SDK_MAIN", "_pay为null");
            }
        });
    }

    public void PurchaseProduct(final String productInfo){
        _handler.post(new Runnable() {
            @Override
            public void run() {
                if(_pay != null) _pay.PurchaseProduct(productInfo);
                else Log.e("SDK_MAIN", "_pay为null");
            }
        });
    }

    public int GetConnectionState(){
        // Read synchronously to return a value, without the null check the posted calls make.
        return _pay.GetConnectionState();
    }

    public void QueryPurchaseHistory(){
        _handler.post(new Runnable() {
            @Override
            public void run() {
                if(_pay != null) _pay.QueryPurchaseHistory();
                else Log.e("SDK_MAIN", "_pay为null");
            }
        });
    }
}
