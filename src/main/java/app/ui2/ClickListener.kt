package app.ui2

import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import com.syrotec.calitracker.View.HomeActivity
import com.syrotec.calitracker.View.exercises
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.textfield.TextInputEditText
import forms.EntryDialogFragment
import fragments.ActionClickListener
import fragments.BackToHomeFragment
import fragments.DialogButtonListener
import fragments.DialogCancelListener
import pages.ExitFragment
import screens.ReturnFragment

/**
 * adapter must be the class the selected branch casts to, or onClick throws ClassCastException.
 */
class ClickListener(val adapter: Any?, val type: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (type) {
                0 -> {
                    // Asks the update service to complete the pending update
                    val updater = adapter as AppUpdater
                    val updateManager = updater.updateManager
                    val packageName = updateManager.c.packageName
                    val service = updateManager.a
                    val connection = service.a_2
                    // With no connection only E2.k_2.d() runs and no request is posted.
                    if (connection == null) {
                        E2.k_2.d()
                    } else {
                        E2.k_2.e.d("completeUpdate(%s)", packageName)
                        // One TaskCompletionSource serves both argument slots. Its task is read
                        // but not returned, so the click never waits for completion.
                        val source = TaskCompletionSource<Void>()
                        val request = E2.g_2(source, source, service, packageName)
                        // The request is posted through connection.a() instead of running inside
                        // onClick.
                        connection.a().post(F2.p_2(connection, source, source, request))
                        source.task
                    }
                }
                1 -> {
                    val fragment = adapter as BackToHomeFragment
                    val intent = Intent(fragment.context, HomeActivity::class.java)
                    // The !! operators throw when the fragment is detached from its context or
                    // activity.
                    fragment.context!!.startActivity(intent)
                    fragment.activity!!.overridePendingTransition(2130771996, 2130771997)
                }
                2 -> {
                    val activity = adapter as exercises
                    // finish comes first, so the pending transition applies to leaving this
                    // activity.
                    activity.finish()
                    activity.overridePendingTransition(2130771996, 2130771997)
                }
                3 -> {
                    val fragment = adapter as ReturnFragment
                    // Casting fragment.context to Activity throws if the context is not an
                    // Activity.
                    fragment.startActivity(Intent(fragment.context, HomeActivity::class.java))
                    (fragment.context as Activity).overridePendingTransition(2130771996, 2130771997)
                }
                4 -> {
                    // Shows a dialog with two input fields
                    val fragment = adapter as EntryDialogFragment
                    // A null root means the layout's root parameters are not applied.
                    val dialogView = LayoutInflater.from(fragment.requireContext()).inflate(2131558441, null)
                    val firstInput = dialogView.findViewById<TextInputEditText>(2131361804)
                    val secondInput = dialogView.findViewById<TextInputEditText>(2131361802)
                    secondInput.setOnClickListener(ActionClickListener(2, fragment, secondInput))
                    val builder = l2.b_2(fragment.requireContext())
                    builder.l(dialogView)
                    builder.j(fragment.getString(2131951651))
                    // The listener receives both inputs and the fragment, so it can read the
                    // fields when pressed.
                    builder.g(2131951650, DialogButtonListener(firstInput, secondInput, fragment, 1))
                    builder.e(DialogCancelListener(3))
                    builder.a().show()
                }
                5 -> {
                    val fragment = adapter as ExitFragment
                    fragment.startActivity(Intent(fragment.context, HomeActivity::class.java))
                    (fragment.context as Activity).overridePendingTransition(2130771996, 2130771997)
                }
                6 -> {
                    val picker = adapter as com.google.android.material.datepicker.l_2
                    picker.h()
                    throw NullPointerException()
                }
                7 -> {
                    // Clears the text
                    val delegate = adapter as B2.d_2
                    val editText = delegate.i
                    // Without an edit text nothing happens. With one, q() runs even when its text
                    // is null.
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
                        // The cursor is captured before swapping the transformation method, which
                        // moves it. It is restored only when non-negative, since -1 means no
                        // selection.
                        val selectionEnd = field.selectionEnd
                        val current = delegate.f
                        // Any non-password transformation, including null, counts as visible, so
                        // the else branch masks the text.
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
