// Stand-in for Google's consent SDK ConsentInformation.OnConsentInfoUpdateFailureListener.
package consent;

public interface ConsentErrorListener {
    void onConsentInfoUpdateFailure(ConsentError error);
}
