package com.yd.sdk;

public final class R {
    private R() {}
}
