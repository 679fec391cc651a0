/*
 * Turns a metric height and weight into a body mass index and names its band; both methods are
 * pure, and callers pass calculate's result to describe.
 */
package util;

/**
 * Body mass index in metric units, with the same categories as the imperial BMI screen.
 */
public final class RatioUtils {
    private RatioUtils() {
    }

    /**
     * BMI from height in centimetres and weight in kilograms: 80 kg at 180 cm gives
     * 80 / 1.8² ≈ 24.69.
     */
    public static double calculate(double heightCm, double weightKg) {
        // A zero height makes the divisor zero, so the result is Infinity, or NaN for zero weight,
        // with no exception.
        double heightM = heightCm / 100.0;
        return weightKg / (heightM * heightM);
    }

    /**
     * Each band includes its lower bound, so exactly 25.0 reads as Overweight.
     */
    public static String describe(double bmi) {
        if (bmi < 18.5) {
            return "Underweight";
        } else if (bmi < 25.0) {
            return "Healthy Weight Range";
        } else if (bmi < 30.0) {
            return "Overweight";
        }
        return "Obese";
    }
}
