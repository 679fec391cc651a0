// Stand-in for Google's consent SDK ConsentForm.OnConsentFormDismissedListener.
package consent;

public interface DismissListener {
    /**
     * Takes no argument, unlike Google's User Messaging Platform dismissal listener, whose
     * onConsentFormDismissed receives a nullable FormError.
     */
    void onDismissed();
}
