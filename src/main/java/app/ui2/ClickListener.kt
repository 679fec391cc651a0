/*
 * Handles clicks for several screens through one listener: type picks the action, and adapter
 * holds the object that action works on, cast to the matching class. The actions are completing a
 * pending app update, closing the exercises activity, returning to HomeActivity from three
 * fragments with a fade, and opening an add-calories dialog. Types 6 to 8 call methods on the
 * picker or delegate held in adapter. Any higher type toggles password masking. If adapter does
 * not match the class expected for its type, the cast throws a ClassCastException.
 */
package app.ui2

import com.syrotec.calitracker.R
import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import com.syrotec.calitracker.View.HomeActivity
import com.syrotec.calitracker.View.exercises
import app.calories.CaloriesFragment
import app.exercise.AdvancedExercisesFragment
import app.stretching.StretchingFragment
import app.ui.DialogConfirmListener
import app.ui.DialogDismissListener
import app.ui.MenuFragment
import app.ui.MultiClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

class ClickListener(val adapter: Any?, val type: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (type) {
                0 -> {
                    // Asks the update service to complete the pending update. The returned task
                    // is not awaited, so the click never waits for completion.
                    val updater = adapter as AppUpdateHelper
                    updater.updateManager.completeUpdate()
                }
                1 -> {
                    // context and activity are force-unwrapped, so a click after the fragment is
                    // detached throws.
                    val fragment = adapter as MenuFragment
                    val intent = Intent(fragment.context, HomeActivity::class.java)
                    fragment.context!!.startActivity(intent)
                    fragment.activity!!.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
                2 -> {
                    val activity = adapter as exercises
                    // finish runs first so that the fade transition applies to the activity being
                    // closed.
                    activity.finish()
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
                3 -> {
                    val fragment = adapter as StretchingFragment
                    // Casting context to Activity fails if the fragment is detached or its context
                    // is not an activity.
                    fragment.startActivity(Intent(fragment.context, HomeActivity::class.java))
                    (fragment.context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
                4 -> {
                    // Shows a dialog with two input fields
                    val fragment = adapter as CaloriesFragment
                    // Inflated with a null parent because the dialog builder supplies the
                    // container through setView.
                    val dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_add_calories, null)
                    val valueInput = dialogView.findViewById<TextInputEditText>(R.id.calories_value_input)
                    // Only dateInput is force-unwrapped, and it gets its own click listener;
                    // valueInput may be null and is passed as is to the confirm listener.
                    val dateInput = dialogView.findViewById<TextInputEditText>(R.id.calories_date_input)!!
                    dateInput.setOnClickListener(MultiClickListener(2, fragment, dateInput))
                    val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                    builder.setView(dialogView)
                    builder.setTitle(fragment.getString(R.string.add_calories))
                    // The confirm listener receives both inputs and the fragment, so it reads the
                    // entered values only when the positive button is pressed.
                    builder.setPositiveButton(R.string.add, DialogConfirmListener(valueInput, dateInput, fragment, 1))
                    builder.setOnDismissListener(DialogDismissListener(3))
                    builder.create().show()
                }
                5 -> {
                    val fragment = adapter as AdvancedExercisesFragment
                    // Same navigation as type 3, with the same requirement that context is an
                    // Activity.
                    fragment.startActivity(Intent(fragment.context, HomeActivity::class.java))
                    (fragment.context as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
                6 -> {
                    val picker = adapter as com.google.android.material.datepicker.l_2
                    picker.h()
                }
                7 -> {
                    // Clears the text
                    val delegate = adapter as B2.d_2
                    // Nothing happens when there is no edit text; otherwise the text is cleared if
                    // present, and q is called even when the text is null.
                    val editText = delegate.i
                    if (editText != null) {
                        val text = editText.text
                        if (text != null) {
                            text.clear()
                        }
                        delegate.q()
                    }
                }
                8 -> (adapter as B2.k_2).u()
                else -> {
                    // Toggles password visibility, keeping the cursor position
                    val delegate = adapter as B2.y_2
                    val field = delegate.f
                    if (field != null) {
                        // The cursor position is read before the transformation changes so it can
                        // be restored afterwards; a negative value means no selection and is not
                        // restored.
                        val selectionEnd = field.selectionEnd
                        val current = delegate.f
                        // A field with no transformation or a non-password one becomes masked, and
                        // a masked field becomes plain text.
                        if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                            delegate.f.transformationMethod = null
                        } else {
                            delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        if (selectionEnd >= 0) {
                            delegate.f.setSelection(selectionEnd)
                        }
                        delegate.q()
                    }
                }
            }
        }
    }
