/*
 * A static holder with no instances: its fields are shared process-wide, and the two offset
 * methods walk a CharSequence one code point at a time.
 */
package app.profile;

/**
 * What the app keeps about the signed-in user while it runs: the Firestore Gender read by the BMR
 * screens, the settings' date of birth, the credentials kept for re-authentication and the Google
 * id token. Also holds the code-point offset lookups used when deleting text around the cursor.
 */
public final class UserProfile {
    /**
     * All fields start null and keep the last value written until the process ends.
     */
    public static String gender;
    public static String dateOfBirth;
    public static String email;
    public static String password;
    public static String customToken;
    public static String idToken;

    private UserProfile() {
    }

    /**
     * The index count code points before from, a surrogate pair counting as one; 0 when the text
     * starts first, -1 for a bad start index or an unpaired surrogate on the way.
     */
    public static int offsetBefore(CharSequence text, int from, int count) {
        if (from < 0 || from > text.length() || count < 0) {
            return -1;
        }
        int index = from;
        // Example: for the text a, high, low, b (length 4), offsetBefore(text, 3, 1) meets the low
        // half at 2, checks the high half at 1 and returns 1. With count 0 it returns from
        // unchanged.
        while (count > 0 && index > 0) {
            char c = text.charAt(--index);
            if (Character.isHighSurrogate(c)) {
                return -1;
            }
            if (Character.isLowSurrogate(c)) {
                if (index == 0 || !Character.isHighSurrogate(text.charAt(index - 1))) {
                    return -1;
                }
                index--;
            }
            count--;
        }
        return index;
    }

    /**
     * The index count code points after from, a surrogate pair counting as one; the text length
     * when the text ends first, -1 for a bad start index or an unpaired surrogate on the way.
     */
    public static int offsetAfter(CharSequence text, int from, int count) {
        int length = text.length();
        if (from < 0 || from > length || count < 0) {
            return -1;
        }
        int index = from;
        while (count > 0 && index < length) {
            // Example: offsetAfter on the same text from 1 with count 1 takes the high half,
            // checks the low half at 2 and returns 3. A start between the two halves gives -1.
            char c = text.charAt(index++);
            if (Character.isLowSurrogate(c)) {
                return -1;
            }
            if (Character.isHighSurrogate(c)) {
                if (index == length || !Character.isLowSurrogate(text.charAt(index))) {
                    return -1;
                }
                index++;
            }
            count--;
        }
        return index;
    }
}
