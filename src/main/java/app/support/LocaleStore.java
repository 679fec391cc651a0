/*
 * Holds the chosen locale list in a static field guarded by lock and, on request, makes its first
 * entry the process default.
 */
package app.support;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/**
 * The app's chosen languages below API 33, where no platform LocaleManager keeps them (from API 33
 * the settings screen reads and writes android.app.LocaleManager instead). Like AppCompat's
 * per-app locales without storage, the choice lasts for the process.
 */
public final class LocaleStore {
    /** The requested list; null until a language is chosen. Written under lock. */
    public static LocaleListCompat storedLocales;
    public static final Object lock = new Object();

    private LocaleStore() {
    }

    /**
     * Makes the first stored locale the process default, which dates and numbers formatted from
     * here on follow; the settings screen has already put it into its resources' configuration.
     */
    public static void applyLocalesToActivities() {
        // Reading the field once into a local keeps the null check and get(0) on the same list
        // even if another thread swaps it. A null or empty list leaves the default unchanged.
        LocaleListCompat locales = storedLocales;
        if (locales != null && !locales.isEmpty()) {
            Locale.setDefault(locales.get(0));
        }
    }
}
