// Stand-in for Google's consent SDK UserMessagingPlatform.OnConsentFormLoadSuccessListener.
package consent;

public interface ConsentSuccessListener {
    void onConsentFormLoadSuccess(ConsentDialog consentDialog);
}
