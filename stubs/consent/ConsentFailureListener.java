// Stand-in for Google's consent SDK UserMessagingPlatform.OnConsentFormLoadFailureListener.
package consent;

public interface ConsentFailureListener {
    void onConsentFormLoadFailure(ConsentError error);
}
