/*
 * Static helpers of two kinds: lookups that turn a small positive code into a constant name or a
 * long, and compare-and-set loops over AtomicReferenceFieldUpdater fields or AtomicReferenceArray
 * slots. The name lookups return the four-character string "null" for an unlisted code, while
 * mapIndexToLong throws instead. Each CAS helper retries compareAndSet only while the field still
 * holds the expected reference. It therefore either installs the update or stops as soon as
 * another thread has stored something else, and the boolean variants report which of the two
 * happened. The helpers share no state, and each call touches only the field or slot it is handed.
 */
package app.support;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import k4.c0_2;
import k4.p0_2;

/**
 * Declared abstract only as a holder of static methods; every member here is static, so no
 * instance is ever needed.
 */
public abstract class ConcurrencyUtils {

    /**
     * Maps 1, 2 and 3 to the three overflow names. Any other code, including 0 or a negative one,
     * yields the string "null" rather than a null reference.
     */
    public static String bufferOverflowName(int i) {
        if (i == 1) {
            return "SUSPEND";
        }
        if (i == 2) {
            return "DROP_OLDEST";
        }
        return i != 3 ? "null" : "DROP_LATEST";
    }

    /**
     * Codes 1 through 8 map to anchor names in order; for example, 4 gives "LEFT". Out-of-range
     * codes return the string "null", so a caller comparing against a real name never sees a
     * match.
     */
    public static String constraintAnchorName(int i) {
        switch (i) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    /**
     * Shifts the codes 1..5 down by one, so 3 yields 2L and 5 yields 4L.
     */
    public static long mapIndexToLong(int i) {
        switch (i) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                // throw null raises a NullPointerException, so any code outside 1..5 fails here
                // instead of returning a default.
                throw null;
        }
    }

    /**
     * Returns a fresh one-element iterator on each call. If building the element throws anything,
     * the error is rewrapped as a ServiceConfigurationError with the same message, which is the
     * failure type callers of service loading expect.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new k4.C_2[]{new l4.b_2()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Accepts only null; any real handler makes it throw ClassCastException.
     */
    public static void requireNullHandler(S3.h_2 handler) {
        if (handler != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Same check for an untyped value: non-null input throws ClassCastException, while null
     * returns normally.
     */
    public static void requireNullValue(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Tries to swap expected for update. When compareAndSet fails, the loop re-reads the field and
     * retries only while it still holds expected, compared by identity. Once another thread has
     * stored a different value, it returns silently without reporting that the swap did not
     * happen.
     */
    public static void casReplace(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, Object expected, c0_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
    }

    /**
     * Sets the field to update only if it is currently null. The loop ends when the swap succeeds
     * or when the field is found non-null, so an already installed value stays in place and the
     * caller is not told which case occurred.
     */
    public static void casInitialize(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, k4.V_2 update) {
        while (!atomicReferenceFieldUpdater.compareAndSet(obj, null, update) && atomicReferenceFieldUpdater.get(obj) == null) {
        }
    }

    /**
     * Same null-only install as casInitialize, for a different update type.
     */
    public static void casInitializeWith(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, p4.q_2 update) {
        while (!atomicReferenceFieldUpdater.compareAndSet(obj, null, update) && atomicReferenceFieldUpdater.get(obj) == null) {
        }
    }

    /**
     * Void form of the expected-to-update swap; like casReplace, it gives no result.
     */
    public static void casReplaceWith(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, p4.q_2 expected, p4.q_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
    }

    /**
     * Clears array slot i to null if it still holds expected. Returns true on success and false
     * once the slot holds another reference; an index out of range throws from the array itself.
     */
    public static boolean casClearSlot(AtomicReferenceArray atomicReferenceArray, int i, q4.h_2 expected) {
        do {
            if (atomicReferenceArray.compareAndSet(i, expected, null)) {
                return true;
            }
        } while (atomicReferenceArray.get(i) == expected);
        return false;
    }

    /**
     * Returns true when expected was replaced by update and false when the field changed to
     * something else first. If expected and update are the same reference, a success leaves the
     * field unchanged but still returns true.
     */
    public static boolean casReplaceNode(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, F2.l_2 expected, F2.l_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
        return false;
    }

    /**
     * Same loop as casReplaceNode, but the new value may be any object rather than only a node.
     */
    public static boolean casReplaceValue(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, F2.l_2 expected, Object update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
        return false;
    }

    /**
     * Installs update only into an empty field. Returns false if a value is already there, and
     * that value is left untouched.
     */
    public static boolean casInstallIfNull(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, g3.d_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, null, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == null);
        return false;
    }

    /**
     * Nulls the field if it holds expected. If expected is null and the field is already null, it
     * returns true at once.
     */
    public static boolean casClearIfEquals(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, Object expected) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, null)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
        return false;
    }

    /**
     * Replaces any expected object with a node, with the same true/false contract as the other
     * boolean helpers.
     */
    public static boolean casReplaceState(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, Object expected, F2.l_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
        return false;
    }

    /**
     * Identity-compared swap to an action object; the result is true only when this call performed
     * the swap.
     */
    public static boolean casReplaceAction(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, Object expected, k4.m_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
        return false;
    }

    public static boolean casReplaceTerminal(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, Object expected, k4.t_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
        return false;
    }

    /**
     * Swaps between two distinct element types. The updater checks the field's declared type on
     * each store, so that type must admit both the old and the new values.
     */
    public static boolean casReplaceHandler(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, c0_2 expected, p0_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
        return false;
    }

    /**
     * Null-only install for p4.x_2 nodes; false means the field already held another value.
     */
    public static boolean casInstallIfNullNode(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, p4.x_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, null, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == null);
        return false;
    }

    public static boolean casReplaceSignal(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, p4.x_2 expected, m4.k_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
        return false;
    }

    /**
     * Swaps one p4.x_2 reference for another of the same type, retrying while the old one is still
     * in place.
     */
    public static boolean casReplaceNext(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object obj, p4.x_2 expected, p4.x_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(obj, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(obj) == expected);
        return false;
    }

    /**
     * Typed to a p4.e_2 owner; installs update only while the owner's field is still null.
     */
    public static boolean casInstallIfNullLink(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, p4.e_2 owner, F2.l_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(owner, null, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(owner) == null);
        return false;
    }

    public static boolean casReplaceLink(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, p4.e_2 owner, Object expected, p4.e_2 update) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(owner, expected, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(owner) == expected);
        return false;
    }

    /**
     * Stores a Throwable in place of the expected node, so the field's declared type must accept
     * both.
     */
    public static boolean casReplaceFailure(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, p4.i_2 owner, F2.l_2 expected, Throwable th) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(owner, expected, th)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(owner) == expected);
        return false;
    }

    /**
     * Clears the owner's field if it still holds expected, and reports whether this call did so.
     */
    public static boolean casClearValue(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, p4.i_2 owner, Object expected) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(owner, expected, null)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(owner) == expected);
        return false;
    }

    public static boolean casClearNode(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, q4.l_2 owner, q4.h_2 expected) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(owner, expected, null)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(owner) == expected);
        return false;
    }

    /**
     * Codes 1 through 10 name the header-reading stages in order, from HEADER to TRAILER; for
     * example, 7 gives "INITIALIZE_INFLATER". Any other code yields the string "null".
     */
    public static String headerStateName(int i) {
        switch (i) {
            case 1:
                return "HEADER";
            case 2:
                return "HEADER_EXTRA_LEN";
            case 3:
                return "HEADER_EXTRA";
            case 4:
                return "HEADER_NAME";
            case 5:
                return "HEADER_COMMENT";
            case 6:
                return "HEADER_CRC";
            case 7:
                return "INITIALIZE_INFLATER";
            case 8:
                return "INFLATING";
            case 9:
                return "INFLATER_NEEDS_INPUT";
            case 10:
                return "TRAILER";
            default:
                return "null";
        }
    }
}
