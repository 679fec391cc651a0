/*
 * Handles clicks in the settings dialogs, choosing the work by kind. A single-choice row click
 * only records the pick: a language goes into shared preferences, and a gender or unit goes into a
 * SettingsFragment field. A paired confirming click then acts on that pick. It either applies the
 * app locale or writes Gender or Metric to the signed-in user's document under users/uid in
 * Firestore, and then updates a label. The pick must be recorded before the confirming click reads
 * it; MetricPickerListener builds such a pair with kinds 4 and 5.
 */
package app.ui;

import android.app.LocaleManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.widget.TextView;

import androidx.core.os.LocaleListCompat;

import com.syrotec.calitracker.R;
import com.google.firebase.auth.FirebaseUser;

import app.resourceids.MapFactory;
import app.support.LocaleStore;
import app.common.FragmentHolder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Each case in onClick casts owner and payload to the types that case expects, so a kind given
     * the wrong arguments throws ClassCastException. For example, kind 0 needs SharedPreferences
     * and a String array.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogChoiceListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Builds the kind 1 listener. The preferences go into owner and the fragment into payload, the
     * order in which case 1 casts them.
     */
    public DialogChoiceListener(SettingsFragment fragment, SharedPreferences sharedPref) {
        kind = 1;
        payload = fragment;
        owner = sharedPref;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Locale locale;
        switch (kind) {
            // The clicked row i indexes the languages array, and that entry is saved. apply writes
            // asynchronously, and nothing else changes until a kind 1 click reads the saved value.
            case 0: {
                SharedPreferences sharedPref = (SharedPreferences) owner;
                String[] languages = (String[]) payload;
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("selected_language", languages[i]);
                editor.apply();
                break;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) payload;
                SharedPreferences sharedPref = (SharedPreferences) owner;
                // When nothing is saved yet, the localized English label is the fallback, which
                // then selects Locale.ENGLISH.
                String selectedLanguage = sharedPref.getString("selected_language", fragment.requireContext().getString(R.string.english_lang));
                Configuration configuration = fragment.getResources().getConfiguration();
                String english = fragment.getString(R.string.english_lang);
                String french = fragment.getString(R.string.french);
                String spanish = fragment.getString(R.string.spanish);
                fragment.getString(R.string.russian);
                fragment.getString(R.string.german);
                fragment.getString(R.string.hindi);
                String portuguese = fragment.getString(R.string.portuguese);
                fragment.getString(R.string.swedish);
                fragment.getString(R.string.danish);
                String polish = fragment.getString(R.string.polish);

                // The saved value is compared with labels resolved in the current locale. For
                // example, a saved value equal to R.string.spanish gives locale es with tag es,
                // and the label shows the Spanish text.
                if (selectedLanguage.equals(english)) {
                    locale = Locale.ENGLISH;
                    fragment.languageView.setText(fragment.requireContext().getString(R.string.english_lang));
                } else {
                    if (selectedLanguage.equals(spanish)) {
                        locale = new Locale("es");
                        fragment.languageView.setText(fragment.requireContext().getString(R.string.spanish));
                    } else {
                        if (selectedLanguage.equals(polish)) {
                            locale = new Locale("pl");
                            fragment.languageView.setText(fragment.requireContext().getString(R.string.polish));
                        } else {
                            if (selectedLanguage.equals(french)) {
                                locale = new Locale("fr");
                                fragment.languageView.setText(fragment.requireContext().getString(R.string.french));
                            } else {
                                if (selectedLanguage.equals(portuguese)) {
                                    locale = new Locale("pt");
                                    fragment.languageView.setText(fragment.requireContext().getString(R.string.portuguese));
                                } else {
                                    // When no name matches (one stored under another
                                    // language), nothing is applied.
                                    return;
                                }
                            }
                        }
                    }
                }

                // updateConfiguration changes this fragment's Resources at once, before the
                // per-app locale list below is set.
                configuration.setLocale(locale);
                fragment.getResources().updateConfiguration(configuration, fragment.getResources().getDisplayMetrics());
                // The list holds only the one chosen locale, for example the tag pl for Polish.
                LocaleListCompat localeSet = LocaleListCompat.forLanguageTags(Objects.requireNonNull(locale).toLanguageTag());
                Objects.requireNonNull(localeSet);
                // API 33+ hands the locales to the system; older versions store and apply them in-app.
                if (Build.VERSION.SDK_INT >= 33) {
                    // If getSystemService returns null, the locale is set only through the
                    // configuration above.
                    LocaleManager localeManager = fragment.requireContext().getSystemService(LocaleManager.class);
                    if (localeManager != null) {
                        localeManager.setApplicationLocales(LocaleList.forLanguageTags(localeSet.toLanguageTags()));
                    }
                } else if (!localeSet.equals(LocaleStore.storedLocales)) {
                    // Skipped when the stored list already equals the new one. Otherwise the store
                    // and the apply both run while LocaleStore.lock is held.
                    synchronized (LocaleStore.lock) {
                        LocaleStore.storedLocales = localeSet;
                        LocaleStore.applyLocalesToActivities();
                    }
                }
                break;
            }
            // Only records genders[i] in the fragment; the Firestore write waits for the kind 3
            // click.
            case 2: {
                FragmentHolder holder = (FragmentHolder) owner;
                String[] genders = (String[]) payload;
                ((SettingsFragment) holder.owner).gender = genders[i];
                break;
            }
            case 3: {
                FragmentHolder holder = (FragmentHolder) owner;
                TextView textView = (TextView) payload;
                SettingsFragment fragment = (SettingsFragment) holder.owner;
                // The recorded gender is compared with localized labels but written as a fixed
                // English value. For example, the localized male label is stored as Male, and any
                // label other than male or prefer-not-to-say is stored as Female. The text view
                // keeps the localized label.
                if (fragment.gender.equals(fragment.requireContext().getString(R.string.male))) {
                    Map<String, Object> map = MapFactory.mapOf("Gender", "Male");
                    FirebaseUser currentUser = fragment.auth.getCurrentUser();
                    // requireNonNull throws when no user is signed in, before any write is sent.
                    fragment.db.collection("users").document(Objects.requireNonNull(currentUser).getUid()).
                            update(map);
                    textView.setText(fragment.gender);
                } else if (fragment.gender.equals(fragment.requireContext().getString(R.string.prefer_not_to_say))) {
                    Map<String, Object> map = MapFactory.mapOf("Gender", "Prefer not to say");
                    FirebaseUser currentUser = fragment.auth.getCurrentUser();
                    fragment.db.collection("users").document(Objects.requireNonNull(currentUser).getUid()).
                            update(map);
                    textView.setText(fragment.gender);
                } else {
                    Map<String, Object> map = MapFactory.mapOf("Gender", "Female");
                    FirebaseUser currentUser = fragment.auth.getCurrentUser();
                    fragment.db.collection("users").document(Objects.requireNonNull(currentUser).getUid()).
                            update(map);
                    textView.setText(fragment.gender);
                }
                break;
            }
            // With units KG and LB, clicking row 1 sets the fragment's unit to LB.
            case 4: {
                MetricPickerListener listener = (MetricPickerListener) owner;
                String[] units = (String[]) payload;
                listener.owner.unit = units[i];
                break;
            }
            // Kind 5 and any higher kind land here. A recorded unit of KG is written as Metric Kg
            // and anything else as Lb, so LB gives Lb. If no row was clicked, whatever unit the
            // fragment already holds is used.
            default: {
                MetricPickerListener listener = (MetricPickerListener) owner;
                TextView textView = (TextView) payload;
                Map<String, Object> map = new HashMap<>();
                SettingsFragment fragment = listener.owner;
                if (fragment.unit.equals("KG")) {
                    map.put("Metric", "Kg");
                    FirebaseUser currentUser = fragment.auth.getCurrentUser();
                    fragment.db.collection("users").document(currentUser.getUid()).
                            update(map);

                } else {
                    map.put("Metric", "Lb");
                    FirebaseUser currentUser = fragment.auth.getCurrentUser();
                    fragment.db.collection("users").document(Objects.requireNonNull(currentUser).getUid()).
                            update(map);
                }
                textView.setText(fragment.unit);
            }
        }
    }
}
