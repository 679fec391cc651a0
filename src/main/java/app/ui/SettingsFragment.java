/*
 * Settings screen fragment that does its work on view creation. It shows the app's current
 * language, posts an interstitial ad load, attaches a listener to every button and switch, and
 * starts two Firestore reads of the signed-in user's document in the users collection. The reads
 * are asynchronous: one fills the gender and age views, the other the unit, language and
 * birth-date views and both switches, in whatever order they complete. Each control's listener
 * receives this fragment and an option code, so one listener class serves several controls.
 */
package app.ui;

import android.app.LocaleManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;

import app.support.DeleteAccountHost;
import app.support.LocaleStore;
import app.tasks.UserDataListener;
import com.syrotec.calitracker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Locale;
import java.util.Objects;
import app.common.FragmentHolder;

public class SettingsFragment extends Fragment {

    /**
     * Always 0; it is passed as the option code wherever a listener gets option 0.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Initial values held on the fragment; nothing in this class changes them after construction.
     */
    public String gender = "Male";
    public String unit = "KG";
    public FirebaseAuth auth;
    /**
     * Fetched when the fragment object is built, before any view exists.
     */
    public final FirebaseFirestore db = FirebaseFirestore.getInstance();
    public TextView languageView;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button unitButton = view.findViewById(R.id.unit_button);
        Button languageButton = view.findViewById(R.id.language_button);
        Button genderButton = view.findViewById(R.id.gender_button);
        Button birthdayButton = view.findViewById(R.id.date_button);
        Button logOutButton = view.findViewById(R.id.logout_button);
        Button deleteAccountButton = view.findViewById(R.id.delete_button);
        Button supportButton = view.findViewById(R.id.support_button);
        Switch alarmsSwitch = view.findViewById(R.id.alarms_switch);
        Switch lockScreenSwitch = view.findViewById(R.id.screen_switch);
        TextView genderTextView = view.findViewById(R.id.gender_text_view);
        TextView ageTextView = view.findViewById(R.id.age_text_view);
        TextView unitTextView = view.findViewById(R.id.unit_text_view);
        TextView languageTextView = view.findViewById(R.id.language_text_view);
        // The date of birth (TaskCompleteHandler's dobView) shows in birth_date, where the birth
        // date picker also writes it.
        TextView lockScreenTextView = view.findViewById(R.id.birth_date);
        // languageView is kept as a field, unlike the other views, which stay local to this
        // method.
        languageView = view.findViewById(R.id.language_view);
        auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();

        // Read the app's selected locales, falling back to an empty list
        LocaleListCompat locales;

        // From API 33 (TIRAMISU) the per-app locales come from the platform locale manager. Older
        // versions use the list kept in LocaleStore. A missing manager or list becomes
        // the empty list, so locales is never null below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LocaleManager localeManager = requireContext().getSystemService(LocaleManager.class);
            if (localeManager != null) {
                LocaleList localeList = localeManager.getApplicationLocales();
                locales = LocaleListCompat.wrap(localeList);
            } else {
                locales = LocaleListCompat.getEmptyLocaleList();
            }
        } else {
            locales = LocaleStore.storedLocales;
            if (locales == null) {
                locales = LocaleListCompat.getEmptyLocaleList();
            }
        }
        // get(0) returns null for an empty list, which sends all the empty-list cases above to the
        // Locale.getDefault() branch.
        Locale currentLocale = locales.get(0);
        if(currentLocale!=null){

            // A locale with no language, such as one holding only a region, yields an empty
            // display name, so the device default locale is used instead.
            if(!currentLocale.getDisplayLanguage().isEmpty()){
                String localeLanguage = currentLocale.getDisplayLanguage();
                // The name is given in the default locale's language and may start lowercase. Only
                // its first character is uppercased, so "español" becomes "Español", and the
                // single value "Angielski" is then shown as "English".
                String localeLanguageCapitalized = localeLanguage.substring(0, 1).toUpperCase() + localeLanguage.substring(1);
                if (localeLanguageCapitalized.equals("Angielski")) {
                    languageView.setText("English");
                } else {
                    languageView.setText(localeLanguageCapitalized);
                }
            }else {
                // This fallback uses the same capitalize-and-map step as the branch above.
                String localeLanguage = Locale.getDefault().getDisplayLanguage();
                String localeLanguageCapitalized = localeLanguage.substring(0, 1).toUpperCase() + localeLanguage.substring(1);
                if (localeLanguageCapitalized.equals("Angielski")) {
                    languageView.setText("English");
                } else {
                    languageView.setText(localeLanguageCapitalized);
                }
            }

        }else{
            String localeLanguage = Locale.getDefault().getDisplayLanguage();
            String localeLanguageCapitalized = localeLanguage.substring(0, 1).toUpperCase() + localeLanguage.substring(1);
            if (localeLanguageCapitalized.equals("Angielski")) {
                languageView.setText("English");
            } else {
                languageView.setText(localeLanguageCapitalized);
            }
        }

        // The interstitial is requested only while the fragment is added and visible, once the
        // view is on screen (it is not yet attached here).
        view.post(() -> { if (isAdded() && isVisible()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd interstitialAd = new InterstitialAd(requireActivity());
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            // The listener is attached before loadAd so the load result reaches AdLoadCallback,
            // which also receives this ad.
            interstitialAd.setAdListener(new AdLoadCallback(this, interstitialAd));
            interstitialAd.loadAd(adRequest);
        }});


        // The support, log-out, gender and birthday buttons share SettingsClickListener and are
        // told apart by option codes 0 to 3.
        supportButton.setOnClickListener(new SettingsClickListener(this, DEFAULT_VALUE));

        deleteAccountButton.setOnClickListener(new DeleteAccountHost(this, 4));

        logOutButton.setOnClickListener(new SettingsClickListener(this, 1));

        unitButton.setOnClickListener(new FragmentHolder(3, this, unitTextView));
        languageButton.setOnClickListener(new MetricPickerListener(this, languageTextView));

        genderButton.setOnClickListener(new SettingsClickListener(this, 2));

        // The two switches share ToggleListener: the lock-screen switch gets option 0 and the
        // alarms switch option 1.
        lockScreenSwitch.setOnCheckedChangeListener(new ToggleListener(this, DEFAULT_VALUE));

        alarmsSwitch.setOnCheckedChangeListener(new ToggleListener(this, 1));

        birthdayButton.setOnClickListener(new SettingsClickListener(this, 3));


        // Throws NullPointerException when no user is signed in. This happens before any Firestore
        // read is issued and after every listener has been attached.
        Objects.requireNonNull(user);
        // The same document is fetched twice; each get() is a separate task with its own
        // completion listener, so the two groups of views fill independently.
        db.collection("users").document(user.getUid()).get().addOnCompleteListener(new UserDataListener(1, genderTextView, ageTextView));
        db.collection("users").document(user.getUid()).get().addOnCompleteListener(new TaskCompleteHandler(this, unitTextView, languageTextView, lockScreenTextView, alarmsSwitch, lockScreenSwitch, DEFAULT_VALUE));

    }
}
