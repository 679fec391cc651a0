// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public class DataTransportCrashlyticsReportSender {
    public static byte[] a(CrashlyticsReport report) {
        throw new UnsupportedOperationException();
    }
}
