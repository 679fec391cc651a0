// Compile-only stand-in for a library internal that no job of the app reaches.
package app.sync;

public class SyncClient {
    public androidx.privacysandbox.ads.adservices.topics.TopicsManager manager;
}
