/*
 * Handles the two navigation buttons on the sign-up method screen. Mode 0 returns to the login
 * landing screen and finishes the current activity; any other mode opens the Sign_Up activity and
 * keeps this screen underneath. Both use the right-to-left slide transition.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.LoginScreen;
import com.syrotec.calitracker.View.SelectSignUpMethodActivity;
import com.syrotec.calitracker.View.Sign_Up;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpClickListener2 implements View.OnClickListener {
    public final int mode;
    public final SelectSignUpMethodActivity activity;

    public SignUpClickListener2(SelectSignUpMethodActivity selectSignUpMethodActivity, int mode) {
        this.mode = mode;
        this.activity = selectSignUpMethodActivity;
    }

    public final void onClick(View view) {
        int currentMode = mode;
        SelectSignUpMethodActivity signUpActivity = activity;

        switch (currentMode)
        {
        case 0:
            Intrinsics.checkNotNullParameter(signUpActivity, "this$0");

            Intent intent = new Intent(signUpActivity, LoginScreen.class);

            signUpActivity.startActivity(intent);
            signUpActivity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            // Finishing here removes the sign-up method screen from the back stack, so Back from
            // the login landing screen does not reopen it. The default branch omits this step.
            signUpActivity.finish();
          break;

        default:

            Intrinsics.checkNotNullParameter(signUpActivity, "this$0");

            Intent intent1 = new Intent(signUpActivity, Sign_Up.class);

            signUpActivity.startActivity(intent1);
            signUpActivity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            break;
        }
    }
}
