// Stand-in for Google's consent SDK ConsentRequestParameters, under the name the app code uses.
package app.consentparams;

import app.consent.ConsentParamsBuilder;

public class ConsentParams {
    public final boolean tagForUnderAge;

    public ConsentParams(ConsentParamsBuilder builder) {
        this.tagForUnderAge = builder.tagForUnderAge;
    }
}
