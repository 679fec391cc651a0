// Stand-in for Google's consent SDK ConsentRequestParameters.Builder, under the name the app code uses.
package app.consent;

public class ConsentParamsBuilder {
    public boolean tagForUnderAge;

    public ConsentParamsBuilder(int unused) {
    }
}
