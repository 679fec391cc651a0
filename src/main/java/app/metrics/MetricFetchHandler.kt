/*
 * Implements a one-argument callback whose behaviour is chosen by type, with primary and secondary
 * holding whatever that behaviour needs. Type 0 passes a deferred's outcome (cancellation, failure
 * or value) into the k_2 held in primary. Type 1 reads the Metric string from a Firestore document
 * and hands it to primary, or an exception to secondary. Other types release the Mutex in primary.
 * invoke is the entry point, and onCompletion repeats the same type split for the types it is
 * routed to.
 */
package app.metrics

import androidx.concurrent.futures.k_2
import com.google.firebase.firestore.DocumentSnapshot
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Lambda
import app.tasks.c_2
import kotlinx.coroutines.sync.Mutex

// Callback shared by several call sites; [type] selects which behaviour runs.
class MetricFetchHandler(
    val type: Int,
    val primary: Any?,
    val secondary: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Receives a throwable or null; for any type other than 0 the argument is ignored and only the
     * mutex is unlocked.
     */
    fun onCompletion(error: Throwable?) {
        when (type) {
            0 -> {
                // Forwards the outcome of the deferred value to the future completer
                if (error != null) {
                    // A CancellationException cancels the future, with interruption allowed,
                    // instead of completing it exceptionally.
                    if (error is CancellationException) {
                        val completer = primary as k_2
                        completer.d = true
                        val future = completer.b
                        // d is set to true either way, but a, b and c are cleared only when the
                        // future accepts the outcome, that is when cancel, setException or set
                        // returns true.
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        val completer = primary as k_2
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.setException(error)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    val completer = primary as k_2
                    // getCompleted throws unless the deferred has already finished; this branch
                    // runs only when error is null, so the deferred completed with a value.
                    val value = (secondary as Deferred<*>).getCompleted()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.set(value)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
            }
            // Unlocks with the owner read from c_2.b; Mutex.unlock throws if the lock is not held
            // by that owner.
            2 -> (primary as Mutex).unlock((secondary as c_2).b)
            else -> (primary as Mutex).unlock(secondary)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(any: Any?) {
        // Types 0, 2 and above cast the argument to Throwable? before delegating, so any other
        // argument type fails the cast; type 1 expects a DocumentSnapshot.
        when (type) {
            0 -> onCompletion(any as Throwable?)
            1 -> {
                val documentSnapshot = any as DocumentSnapshot
                // A missing document and a document without a Metric string both go to secondary,
                // each with its own message; primary only ever receives a non-null string.
                if (documentSnapshot.exists()) {
                    val metric = documentSnapshot.getString("Metric")
                    if (metric != null) {
                        (primary as (Any?) -> Any?).invoke(metric)
                    } else {
                        (secondary as (Any?) -> Any?).invoke(Exception("Metric field is null or not found"))
                    }
                } else {
                    (secondary as (Any?) -> Any?).invoke(Exception("Document with the specified userId does not exist"))
                }
            }
            2 -> onCompletion(any as Throwable?)
            else -> onCompletion(any as Throwable?)
        }
    }
}
