/*
 * Implements Kotlin's no-argument Function0 so Kotlin code can call it like a lambda. invoke only
 * schedules work. The cast of target to a fragment type happens later, when the posted reload
 * runs.
 */
package actions;

import app.calories.CaloriesFragment;
import app.stretching.metric.WeightFragment;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action a list adapter runs when the user confirms a delete: the screen reloads its entries,
 * so the chart and texts follow the list. The adapter runs it before it removes the entry, so the
 * reload is posted to run once the delete is done. Kind 1 serves CaloriesFragment; any other kind
 * serves WeightFragment (kind 3).
 */
public final class IndexedAction implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public IndexedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // A Handler on the main looper puts the reload on the UI thread, whatever thread invokes
        // this. Unit.INSTANCE is the value Function0<Unit> requires as a result.
        new Handler(Looper.getMainLooper()).post(this::reload);
        return Unit.INSTANCE;
    }

    private void reload() {
        switch (kind) {
            case 1:
                CaloriesFragment caloriesFragment = (CaloriesFragment) target;
                // The posted reload may run after the fragment has left its activity; isAdded
                // skips the reload then.
                if (caloriesFragment.isAdded()) {
                    caloriesFragment.loadCalories();
                }
                break;
            default:
                ((WeightFragment) target).loadWeights();
                break;
        }
    }
}
