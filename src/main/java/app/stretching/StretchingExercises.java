package app.stretching;

/**
 * The stretching list (StretchAdapter kind 1): initState is its start position, read by
 * MultiClickListener mode 3 (a row click of that list).
 */
public final class StretchingExercises {
    public static final int initState = StretchingFragment.INITIAL_POSITION;

    private StretchingExercises() {
    }
}
