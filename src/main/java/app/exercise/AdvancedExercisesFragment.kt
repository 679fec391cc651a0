/*
 * Shows a fixed list of eight exercise entries and logs an analytics event each time its view is
 * created. onCreateView inflates the binding and fills the shared list from string resources.
 * onViewCreated then logs the event, builds the adapter, wires the exit button and hands the
 * already-filled list to the adapter, so it depends on onCreateView having run first.
 * onDestroyView drops the binding and empties the list, which keeps the next view creation from
 * stacking a second set of entries.
 */
package app.exercise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrotec.calitracker.R
import com.syrotec.calitracker.View.HomeActivity
import com.syrotec.calitracker.databinding.FragmentStretchingBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.model.AdvancedItem as ExerciseItem

class AdvancedExercisesFragment : Fragment() {
    /**
     * Filled in onCreateView and cleared in onDestroyView, so each view lifetime holds exactly the
     * eight entries added there.
     */
    private val items = ArrayList<ExerciseItem>()
    private lateinit var adapter: StretchAdapter
    /**
     * Nullable so the view hierarchy is released in onDestroyView; every binding!! below is only
     * valid between onCreateView and onDestroyView.
     */
    private var binding: FragmentStretchingBinding? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentStretchingBinding.inflate(inflater, container, false)
        // Each entry pairs a localized title and subtitle with a fixed identifier string passed as
        // the third argument; the list order here is the display order.
        items.add(ExerciseItem(resources.getString(R.string.pushUp), resources.getString(R.string.pushUpSubTitle),"GfZdgYoJBxs"))
        items.add(ExerciseItem(resources.getString(R.string.plankTitle), resources.getString(R.string.plankSubtitle),"913o9RKJKd8"))
        items.add(ExerciseItem(resources.getString(R.string.highKneeTitle), resources.getString(R.string.highKneeSubTitle),"IUZJoSP66HI"))
        items.add(ExerciseItem(resources.getString(R.string.legRaiseTitle), resources.getString(R.string.legRaiseSubTitle),"pvz7k5gO-DE"))
        items.add(ExerciseItem(resources.getString(R.string.armCircleTitle), resources.getString(R.string.armCircleSubtitle),"SECHUBj7pl0"))
        items.add(ExerciseItem(resources.getString(R.string.stepJackTitle), resources.getString(R.string.stepJackSubTitle),"_iYvlSMgUGE"))
        items.add(ExerciseItem(resources.getString(R.string.legSwingTitle), resources.getString(R.string.legSwingSubTitle),"i1sNKkc9TEY"))
        items.add(ExerciseItem(resources.getString(R.string.digTitle), resources.getString(R.string.digSubTitle),"9ZCoAbI7uX0"))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        items.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment logs the event again with the
        // same ITEM_ID "2" and name.
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(FirebaseAnalytics.Param.ITEM_ID, "2")
            param(FirebaseAnalytics.Param.ITEM_NAME, "ADVANCED_EXERCISES_CLICK")
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "FEATURE")
        }
        adapter = StretchAdapter(context, 0)
        binding!!.exit.setOnClickListener {
            openHomeActivity()
        }
        binding!!.stretchingRecycler.layoutManager = LinearLayoutManager(context)
        binding!!.stretchingRecycler.adapter = adapter
        // The list is attached last, after the layout manager and adapter are set on the recycler.
        adapter.items = items
    }

    fun openHomeActivity() {
        val i = Intent(context, HomeActivity::class.java)
        // Overrides the pending transition of the host activity for the start issued just above,
        // casting the context to Activity to reach it.
        startActivity(i)
        (context as Activity).overridePendingTransition(R.anim.left_in, R.anim.left_out)
    }

    companion object {
        const val startIndex = 0
    }
}
