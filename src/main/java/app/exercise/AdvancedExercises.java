package app.exercise;

/**
 * The advanced exercises list (StretchAdapter kind 0): initState is its start position, read by
 * MultiClickListener mode 1 (a row click of that list).
 */
public final class AdvancedExercises {
    public static final int initState = AdvancedExercisesFragment.startIndex;

    private AdvancedExercises() {
    }
}
