// Compile-only stand-in for a library internal that no job of the app reaches.
package app.uri;

public class RequestClient {
    public androidx.privacysandbox.ads.adservices.measurement.MeasurementManager manager;
}
