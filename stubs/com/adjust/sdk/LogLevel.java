// Stand-in for Adjust's SDK (see Adjust).
package com.adjust.sdk;

public enum LogLevel {
    DEBUG
}
