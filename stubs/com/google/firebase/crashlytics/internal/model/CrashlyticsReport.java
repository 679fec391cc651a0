// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
}
