/*
 * Forwards Java calls to Kotlin's Intrinsics runtime checks and keeps no state, so each method is
 * one delegating call whose exception and message come from Intrinsics. The two parameter checks
 * share one target, as do the two expression checks, so either name of a pair behaves the same.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks that Kotlin puts into compiled code, under the names the app calls
 * them by. Each fails the same way as the Kotlin check it forwards to.
 */
public final class Checks {
    /**
     * Private so the class is used only through its static methods.
     */
    private Checks() {
    }

    /**
     * Null-safe: true when both are null, otherwise first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A non-null parameter received null: throws NullPointerException naming the parameter. */
    public static void checkParameter(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static void checkParameterNotNull(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    /** A platform call returned null where a value is required: throws NullPointerException. */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A lateinit property was read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
