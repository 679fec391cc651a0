// Stand-in for Google's consent SDK ConsentInformation.OnConsentInfoUpdateSuccessListener.
package consent;

public interface ConsentReadyListener {
    void onConsentInfoUpdateSuccess();
}
