/*
 * Implements several callback and factory interfaces behind one class, with an integer kind chosen
 * at construction steering the two members that branch. Many interface methods are empty or return
 * a fixed value. The working parts are the preference summary, a byte-range copy, a new cache
 * entry from create, and a Firestore completion handler that copies a user's Gender field into
 * UserProfile. The companion object adds two static helpers: one rebuilds a SavedStateHandle from
 * a bundle, the other deletes marked emoji spans around a collapsed cursor in an editor.
 */
package app.settings

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputConnection
import androidx.datastore.preferences.protobuf.j_2
import androidx.lifecycle.SavedStateHandle
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import cache.FileCache
import com.syrotec.calitracker.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.protobuf.V_2
import core.Callback
import emoji.EmojiHandler
import emoji.EmojiMarkSpan
import factory.Factory
import keys.CacheKey
import mapping.Mapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import app.profile.UserProfile
import storage.CacheEntry
import storage.CacheWriter
import java.io.File

class PreferenceHelper:Callback,V_2,OnCompleteListener<DocumentSnapshot>,MenuPresenter.Callback,j_2,EmojiHandler,Factory,Mapper,FileCache {
    /**
     * Defaults to 8; only 14 changes getSummaryText and only 0 picks the first onComplete branch,
     * so the default takes the ListPreference path.
     */
    private var kind=8
    constructor()
    constructor(kind:Int){
        this.kind=kind
    }
    override fun apply(t: Any?): Any? {
        return null
    }

    override fun create(): Any {
        return CacheEntry()
    }

    override fun onCloseMenu(request: MenuBuilder, enabled: Boolean) {

    }

    fun setLoading(loading: Boolean) {

    }

    override fun onOpenSubMenu(request: MenuBuilder): Boolean {
        return false
    }

    fun setTrackingEnabled(enabled: Boolean) {

    }

    fun start() {

    }

    fun stop() {

    }

    override fun get(key: CacheKey?): File? {
        return null
    }

    /**
     * Returns a new array of length elements starting at offset; for example offset 2 and length 3
     * copy indices 2 through 4. A null array throws at the !!, and a range past the end throws
     * IndexOutOfBoundsException.
     */
    override fun b(offset: Int, bytes: ByteArray?, length: Int): ByteArray {
        return bytes!!.copyOfRange(offset, length + offset)
    }

    override fun put(key: CacheKey?, writer: CacheWriter?) {

    }

    fun isSpanAllowed(spannable: Spannable): Boolean {
        return false
    }
    fun getSummaryText(pref: Preference):CharSequence?{
        // Kind 14 reads the preference as an EditTextPreference; every other kind falls through to
        // the ListPreference cast, which throws ClassCastException for any other preference type.
        when(this.kind){
            14 ->{
                val binding = pref as EditTextPreference
                // TextUtils.isEmpty is true for both null and "", so either case shows the
                // hint_Empty string instead.
                return if (TextUtils.isEmpty(binding.text)) binding.context.getString(R.string.hint_Empty) else binding.text

            }
        }
        val binding = pref as ListPreference
        return if (TextUtils.isEmpty(binding.entry)) binding.context.getString(R.string.hint_Empty) else binding.entry
    }

    override fun onComplete(task: Task<DocumentSnapshot>) {
        // Both branches copy Gender into UserProfile.gender when the document exists and only log
        // otherwise; the !! on the field throws if the document has no Gender value.
        when(kind){
            0->if (task.isSuccessful) {
                val document = task.result!!
                if (document.exists()) {
                    UserProfile.gender = document["Gender"]!!.toString()
                } else {
                    Log.d("data", "No such document")
                }
            } else {
                Log.d("data", "get failed with ")
            }
            else -> if (task.isSuccessful) {
                val document = task.result
                if (document!!.exists()) {
                    UserProfile.gender = document["Gender"]!!.toString()
                } else {
                    Log.d("data", "No such document")
                }
            } else {
                Log.d("data", "get failed with")
            }
        }
    }

    companion object{
        /**
         * Builds a handle from a restored bundle, or from the default arguments when nothing was restored.
         */
        fun createSavedState(previousState: Bundle?, state: Bundle?): SavedStateHandle {
            // With nothing restored, each key of the default-argument bundle is copied into a
            // fresh handle; if both bundles are null the handle starts empty.
            if (previousState == null) {
                return if (state == null) SavedStateHandle() else SavedStateHandle(hashMapOf(*state.keySet()
                    .associate { it to state[it] }.toList().toTypedArray()))
            }
            // The class loader is set before reading the parcelable lists so their stored values
            // can be unmarshalled.
            previousState.classLoader = SavedStateHandle::class.java.classLoader!!
            val keys = previousState.getParcelableArrayList<Parcelable>("keys")
            val values = previousState.getParcelableArrayList<Parcelable>("values")
            // Keys and values are parallel lists where index i of each forms one entry, so a
            // missing list or a size mismatch rejects the whole bundle.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // LinkedHashMap keeps the stored key order; a repeated key keeps the value from its
            // last position.
            val map = LinkedHashMap<String, Any?>()
            val size = keys.size
            for (i in 0 until size) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }
        /**
         * Deletes every marked span touched by a surrounding-text deletion around a collapsed selection.
         */
        fun deleteSpanAround(
            ic: InputConnection?,
            content: Editable?,
            max: Int,
            min: Int,
            isWord: Boolean
        ): Boolean {
            // A missing editor or connection, or a negative count, returns false and leaves the
            // text untouched.
            return if (content == null || ic == null || max < 0 || min < 0) {
                false
            } else {
                val startPos = Selection.getSelectionStart(content)
                val endPos = Selection.getSelectionEnd(content)
                // Only a collapsed cursor with both ends set is handled; an active selection
                // returns false.
                if (startPos != -1 && endPos != -1 && startPos == endPos) {
                    var s: Int
                    var e: Int
                    if (isWord) {
                        // In word mode the bounds come from UserProfile.offsetBefore with max and
                        // offsetAfter with min, and -1 from either aborts without deleting.
                        s = UserProfile.offsetBefore(content, startPos, Math.max(max, 0))
                        e = UserProfile.offsetAfter(content, endPos, Math.max(min, 0))
                        if (s == -1 || e == -1) {
                            return false
                        }
                    } else {
                        // Character mode clamps to the text; with the cursor at 10, max 3, min 2
                        // and length 11, this gives s = 7 and e = min(12, 11) = 11.
                        s = Math.max(startPos - max, 0)
                        e = Math.min(endPos + min, content.length)
                    }
                    val spans = content.getSpans(s, e, EmojiMarkSpan::class.java)
                    if (spans == null || spans.isEmpty()) {
                        return false
                    } else {
                        val spanArray = spans
                        val spanCount = spans.size
                        // The range is widened to cover each overlapping span in full, so a partly
                        // touched span is removed whole; for example s = 7 with a span over 5..9
                        // becomes s = 5.
                        for (index in 0 until spanCount) {
                            val span = spanArray[index]
                            val start = content.getSpanStart(span)
                            val end = content.getSpanEnd(span)
                            s = Math.min(start, s)
                            e = Math.max(end, e)
                        }
                        s = Math.max(s, 0)
                        e = Math.min(e, content.length)
                        // The deletion is wrapped in a batch edit so the input connection sees it
                        // as one change.
                        ic.beginBatchEdit()
                        content.delete(s, e)
                        ic.endBatchEdit()
                        return true
                    }
                } else {
                    return false
                }
            }
        }
        var instance:PreferenceHelper?=null
        var altInstance:PreferenceHelper?=null

    }
}
