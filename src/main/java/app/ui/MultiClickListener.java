/*
 * Serves as the click handler for several unrelated views, with mode deciding how target and
 * payload are cast and what a tap does. Mode 0 starts Google sign-in and hides the sign-up
 * choices. Modes 1 and 3 open a video full screen from the stretching adapter, and modes 2 and 4
 * open a date picker whose result DatePickerListener handles with the given text field. Any other
 * mode forwards the click and then calls into a y2 object. The caller fixes which target and
 * payload types go with each mode, and a mismatch fails with ClassCastException on the tap.
 */
package app.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.calories.CaloriesFragment;
import app.calories.DatePickerListener;
import app.exercise.StretchAdapter;
import app.model.AdvancedItem;
import app.model.VideoItem;
import app.stretching.metric.WeightFragment;
import kotlin.jvm.internal.Intrinsics;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.FullscreenYouTubeActivity;
import com.syrotec.calitracker.View.SelectSignUpMethodActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

public final class MultiClickListener implements View.OnClickListener {
    public final int mode;

    /**
     * Paired with payload according to mode. For example, mode 0 needs a GoogleSignInClient here
     * and a SelectSignUpMethodActivity as payload, while mode 2 needs a CaloriesFragment and a
     * TextInputEditText.
     */
    public final Object target;
    public final Object payload;

    public MultiClickListener(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0: {
                GoogleSignInClient client = (GoogleSignInClient) target;
                SelectSignUpMethodActivity activity = (SelectSignUpMethodActivity) payload;
                // Fails fast on a null client or activity before any intent is built.
                Intrinsics.checkNotNullParameter(client, "$googleSignInClient");
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Intent signInIntent = client.getSignInIntent();
                Intrinsics.checkNotNullExpressionValue(signInIntent, "getSignInIntent(...)");

                // The result returns to the activity under requestCode. The views below are
                // hidden only after the sign-in intent is launched.
                activity.startActivityForResult(signInIntent, activity.requestCode);
                View progressBar = activity.progressBar;
                // Each view is null-checked separately, so an activity whose layout lacks one of
                // them still hides the rest.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                View googleButton = activity.googleSignInButton;
                if (googleButton != null) {
                    googleButton.setVisibility(View.INVISIBLE);
                }
                View emailButton = activity.emailSignUpButton;
                if (emailButton != null) {
                    emailButton.setVisibility(View.INVISIBLE);
                }
                View backButton = activity.backButton;
                if (backButton != null) {
                    backButton.setVisibility(View.INVISIBLE);
                }
                View titleView = activity.titleText;
                if (titleView != null) {
                    titleView.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 1: {
                StretchAdapter adapter = (StretchAdapter) target;
                AdvancedItem advancedList1 = (AdvancedItem) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(advancedList1, "$advancedList");
                Context context = adapter.context;
                Intent intent4 = new Intent(context, FullscreenYouTubeActivity.class);
                // Passes the item's video URL to the full-screen activity under the videoUrl key.
                intent4.putExtra("videoUrl", advancedList1.videoUrl);
                Intrinsics.checkNotNull(context);
                // The context must be an Activity, because it is cast for the transition right
                // after starting; any other Context would fail that cast.
                context.startActivity(intent4);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            }
            case 2: {
                CaloriesFragment fragment = (CaloriesFragment) target;
                TextInputEditText dob = (TextInputEditText) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(dob);
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Opens on today's date, and DatePickerListener receives the dob field with mode
                // 0.
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(fragment.requireContext(),
                                R.style.DatePickerDialogTheme, new DatePickerListener(dob, 0), year, month, day);
                // Caps selection at the present moment, so today and earlier dates can be chosen
                // but no future date.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            }
            case 3: {
                StretchAdapter adapter = (StretchAdapter) target;
                VideoItem stretchingList1 = (VideoItem) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(stretchingList1, "$stretchingList");
                Context context = adapter.context;
                Intent intent1 = new Intent(context, FullscreenYouTubeActivity.class);
                // Same route as mode 1, but the URL comes from a VideoItem instead of an
                // AdvancedItem.
                intent1.putExtra("videoUrl", stretchingList1.videoUrl);
                Intrinsics.checkNotNull(context);
                context.startActivity(intent1);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            }
            case 4: {
                WeightFragment fragment = (WeightFragment) target;
                TextInputEditText data = (TextInputEditText) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(data);
                Calendar calendar1 = Calendar.getInstance();
                int year = calendar1.get(Calendar.YEAR);
                int month1 = calendar1.get(Calendar.MONTH);
                int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog =
                        new DatePickerDialog(fragment.requireContext(),
                                R.style.DatePickerDialogTheme, new DatePickerListener(data, 1), year, month1, day1);
                // Same limit as mode 2: only today and earlier dates, with DatePickerListener in
                // mode 1 receiving this field.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                break;
            }
            default: {
                y2.l_2 bar = (y2.n_2) target;
                View.OnClickListener click = (View.OnClickListener) payload;
                int[] attrs = y2.n_2.C;
                bar.getClass();
                // The payload listener runs first with the same view, and only afterwards is a(1)
                // called on the bar.
                click.onClick(view);
                bar.a(1);
            } break;
        }
    }
}
