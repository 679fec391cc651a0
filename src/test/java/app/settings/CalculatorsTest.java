/*
 * Tests the calculators tab end to end: open writes the user's unit and gender to Firestore,
 * clears the cached UserProfile.gender, builds a HomeActivity, switches to Calculators, selects a
 * tab and returns that page's view. calculate types into the page's fields and taps a button,
 * returning the toast so a test can tell a refused input (a toast) from a computed result (null).
 * The unit decides which BMI and BMR pages the tabs hold, while BMR reads the gender from
 * UserProfile.gender at each tap.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;
import app.profile.UserProfile;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.syrotec.calitracker.AppTest;
import com.syrotec.calitracker.View.HomeActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The calculators tab of the home screen, for a signed-in user whose users/{uid} document holds
 *  the unit and the gender. */
public class CalculatorsTest extends AppTest {
    /**
     * Set by each open call; a test that opens twice works on the latest screen.
     */
    private HomeActivity home;

    /** Opens Calculators in a fresh home screen and selects the tab; returns the page shown. */
    private View open(String metric, String gender, int tab) {
        // Signs in only once per test, so a second open keeps the same uid and overwrites that
        // user's document.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) signIn("ann@example.com", "secret1");
        Map<String, Object> doc = new HashMap<>();
        doc.put("Metric", metric);
        doc.put("Gender", gender);
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).set(doc);
        UserProfile.gender = null; // as when the app starts
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_calculators);
        idle();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(tab).select();
        idle();
        // ViewPager2's FragmentStateAdapter tags its fragments "f" followed by the item id, which
        // here matches the tab position.
        return home.calculatorsFragment.getChildFragmentManager().findFragmentByTag("f" + tab).requireView();
    }

    /** Types the values into the fields and taps the button; returns the toast it shows, if any. */
    private static String calculate(View page, int button, int[] fields, String... values) {
        // Cleared first so that null means this tap showed no toast, not that an earlier one is
        // still the latest.
        ShadowToast.reset();
        // Only as many fields as values are typed, so a call with no values leaves the previous
        // inputs in place.
        for (int i = 0; i < values.length; i++) ((TextView) page.findViewById(fields[i])).setText(values[i]);
        page.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Feet, inches and pounds in that order, whatever the ids are named: "5", "10", "150" is read
     * as 5 ft 10 in and 150 lb.
     */
    private static final int[] IMPERIAL_BMI = {R.id.height_input, R.id.age_input, R.id.weight_input};
    private static final int[] METRIC_BMI = {R.id.first_number_input, R.id.second_number_input};

    @Test
    public void tabsFollowTheUserUnit() {
        String[][] pages = {{"Lb", "BmiFragment", "HarrisBmrFragment"}, {"Kg", "RatioFragment", "MifflinBmrFragment"}};
        for (String[] unit : pages) {
            // Tab 1 is selected so both the f0 and f1 pages exist before their classes are
            // checked.
            open(unit[0], "Male", 1);
            TabLayout tabs = home.findViewById(R.id.tabs);
            assertEquals("BMI", tabs.getTabAt(0).getText());
            assertEquals("BMR", tabs.getTabAt(1).getText());
            for (int i = 0; i < 2; i++) {
                assertEquals(unit[i + 1], home.calculatorsFragment.getChildFragmentManager().findFragmentByTag("f" + i).getClass().getSimpleName());
            }
        }
    }

    @Test
    public void bmiInFeetInchesAndPounds() {
        View page = open("Lb", "Male", 0);
        assertEquals("Please fill in all the fields", calculate(page, R.id.bmi_calculate_button, IMPERIAL_BMI, "5", "10", ""));
        // A lone "." does not parse as a number, so it is refused like an empty field.
        assertEquals("Please fill in all the fields", calculate(page, R.id.bmi_calculate_button, IMPERIAL_BMI, "5", ".", "150"));
        assertNull(calculate(page, R.id.bmi_calculate_button, IMPERIAL_BMI, "5", "10", "150"));
        // 5 ft 10 in is 70 in, and 150 × 703 / 70² = 21.52, inside the healthy band.
        assertEquals("21.52", text(page, R.id.bmi_result_text_view));
        assertEquals("Healthy Weight Range", text(page, R.id.body_category_text_view));
    }

    @Test
    public void bmiInCentimetresAndKilograms() {
        View page = open("Kg", "Male", 0);
        assertEquals("Please fill in all the fields", calculate(page, R.id.ratio_calculate_button, METRIC_BMI, "180", ""));
        assertEquals("Please fill in all the fields", calculate(page, R.id.ratio_calculate_button, METRIC_BMI, ".", "80"));
        assertNull(calculate(page, R.id.ratio_calculate_button, METRIC_BMI, "180", "80"));
        assertEquals("24.69", text(page, R.id.first_result_text_view));
        assertEquals("Healthy Weight Range", text(page, R.id.second_result_text_view));
    }

    /** Each band includes its lower bound. 703 inches make the imperial BMI pounds / 703, and
     *  100 cm make the metric BMI the kilograms. */
    @Test
    public void bmiBandsAtTheirBounds() {
        // Each pair is a BMI and the band it must land in; 18.49 sits just below the lowest bound,
        // and the others sit exactly on a bound.
        String[][] bands = {{"18.49", "Underweight"}, {"18.5", "Healthy Weight Range"}, {"25", "Overweight"}, {"30", "Obese"}};
        View imperial = open("Lb", "Male", 0);
        for (String[] band : bands) {
            // With 0 ft 703 in, 18.5 becomes 18.5 × 703 = 13005.5 lb, which gives back a BMI of
            // 18.5.
            String pounds = String.valueOf(Double.parseDouble(band[0]) * 703);
            calculate(imperial, R.id.bmi_calculate_button, IMPERIAL_BMI, "0", "703", pounds);
            assertEquals(band[1], text(imperial, R.id.body_category_text_view));
        }
        View metric = open("Kg", "Male", 0);
        for (String[] band : bands) {
            calculate(metric, R.id.ratio_calculate_button, METRIC_BMI, "100", band[0]);
            assertEquals(band[1], text(metric, R.id.second_result_text_view));
        }
    }

    /** Feet, inches, pounds and age; the gender comes from the user's document. */
    @Test
    public void harrisBenedictBmr() {
        View page = open("Lb", "Male", 1);
        // Feet, inches, pounds, then the age in width_input.
        int[] fields = {R.id.height_input, R.id.age_input, R.id.weight_input, R.id.width_input};
        // A blank age, or pounds that do not parse, gets the BMR page's own message.
        assertEquals("Please fill in all the fields before calculating", calculate(page, R.id.bmi_calculate_button, fields, "5", "10", "150", ""));
        assertEquals("Please fill in all the fields before calculating", calculate(page, R.id.bmi_calculate_button, fields, "5", "10", ".", "30"));
        assertNull(calculate(page, R.id.bmi_calculate_button, fields, "5", "10", "150", "30"));
        // The document says Male, and this first result uses that gender.
        assertEquals("BMR = 1688.82", text(page, R.id.bmi_result_text_view));
        // Changing only the cached gender changes the next result, so the gender is read at each
        // tap, not when the page opens.
        UserProfile.gender = "Female";
        page.findViewById(R.id.bmi_calculate_button).performClick();
        assertEquals("BMR = 1495.60", text(page, R.id.bmi_result_text_view));
        UserProfile.gender = null; // the document not read yet
        // No values are typed, so the fields still hold the last valid inputs and only the missing
        // gender is refused.
        assertEquals("Select your gender in Settings to calculate your BMR", calculate(page, R.id.bmi_calculate_button, fields));
    }

    /** Centimetres, kilograms and age; the gender comes from the user's document. */
    @Test
    public void mifflinStJeorBmr() {
        View page = open("Kg", "Female", 1);
        int[] fields = {R.id.first_number_input, R.id.second_number_input, R.id.mifflin_age_input};
        assertEquals("Please fill in all the fields before calculating", calculate(page, R.id.mifflin_bmr_calculate_button, fields, "", "80", "30"));
        assertEquals("Please fill in all the fields before calculating", calculate(page, R.id.mifflin_bmr_calculate_button, fields, "180", ".", "30"));
        assertNull(calculate(page, R.id.mifflin_bmr_calculate_button, fields, "180", "80", "30"));
        // Mifflin–St Jeor: 10 × 80 + 6.25 × 180 − 5 × 30 = 1775, and Female subtracts 161 to give
        // 1614.00.
        assertEquals("BMR = 1614.00", text(page, R.id.first_result_text_view));
        UserProfile.gender = "Male";
        page.findViewById(R.id.mifflin_bmr_calculate_button).performClick();
        // Male adds 5 instead: 1775 + 5 = 1780.00.
        assertEquals("BMR = 1780.00", text(page, R.id.first_result_text_view));
        UserProfile.gender = null; // the document not read yet
        // The metric page words the missing-gender refusal differently from the imperial one.
        assertEquals("Your gender is not known yet: set it in Settings to calculate your BMR", calculate(page, R.id.mifflin_bmr_calculate_button, fields));
    }
}
