// Stand-in for Facebook's SDK (see FacebookSdk): each event is one log line under the tag "Facebook".
package com.facebook.appevents;

public class AppEventsLogger {
}
