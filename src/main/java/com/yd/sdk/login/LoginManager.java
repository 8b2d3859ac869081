/*
 * Declares an empty class that has no fields or methods.
 */
package com.yd.sdk.login;

public class LoginManager {
}
