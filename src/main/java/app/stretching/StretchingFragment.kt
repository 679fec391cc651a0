/*
 * Builds a fixed list of seven stretch entries from string resources each time the view is
 * inflated, then in onViewCreated logs an analytics event, attaches a StretchAdapter to a vertical
 * RecyclerView and hands it that list. The binding and the list live only as long as the view:
 * onDestroyView drops the binding and empties the list. onCreateView must run before
 * onViewCreated, because the latter dereferences the binding with !!. An exit button opens
 * HomeActivity with a fade transition.
 */
package app.stretching

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrotec.calitracker.databinding.FragmentStretchingBinding
import app.exercise.StretchAdapter
import app.model.VideoItem
import com.syrotec.calitracker.R
import com.syrotec.calitracker.View.HomeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class StretchingFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every !! access assumes the view is
     * alive.
     */
    private var binding: FragmentStretchingBinding? = null
    private val stretches: ArrayList<VideoItem> = ArrayList()
    private lateinit var adapter: StretchAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStretchingBinding.inflate(inflater, container, false)
        // Do stretches
        stretches.add(
            VideoItem(
                requireContext().resources.getString(R.string.stretch_title_short_title),
                requireContext().resources.getString(R.string.stretch_explanation_short_text),
                "3STTSi_jdHk"
            )
        )
        stretches.add(
            VideoItem(
                requireContext().resources.getString(R.string.stretch_title_forward_title),
                requireContext().resources.getString(R.string.stretch_explanation_forward_text),
                "D17eUtUt0zQ"
            )
        )
        stretches.add(
            VideoItem(
                requireContext().resources.getString(R.string.stretch_title_bridges_title),
                requireContext().resources.getString(R.string.stretch_explanation_bridges_text),
                "L8fvypPrzzs"
            )
        )
        stretches.add(
            VideoItem(
                requireContext().resources.getString(R.string.stretch_title_bent_title),
                requireContext().resources.getString(R.string.stretch_explanation_bent_text),
                "VGb_fJ81yWc"
            )
        )
        stretches.add(
            VideoItem(
                requireContext().resources.getString(R.string.stretch_title_cobra_title),
                requireContext().resources.getString(R.string.stretch_explanation_cobra_text),
                "dtvAxibgYQ"
            )
        )
        stretches.add(
            VideoItem(
                requireContext().resources.getString(R.string.stretch_title_pigeon_title),
                requireContext().resources.getString(R.string.stretch_explanation_pigeon_text),
                "altA7815AGs"
            )
        )
        stretches.add(
            VideoItem(
                requireContext().resources.getString(R.string.stretch_title_feet_title),
                requireContext().resources.getString(R.string.stretch_explanation_feet_text),
                "VFIoWrzfO3g"
            )
        )
        return binding!!.root
    }

    /**
     * Runs when the view is torn down, while the fragment instance may survive on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // If the list were not emptied, a fragment returning from the back stack would run
        // onCreateView again and append a second set of seven entries, giving fourteen rows.
        stretches.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once per view creation, so returning from the back stack logs the event again.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(FirebaseAnalytics.Param.ITEM_ID, "1")
            param(FirebaseAnalytics.Param.ITEM_NAME, "STRETCHING_CLICK")
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "FEATURE")
        }
        // The lateinit field is first assigned here, so touching the adapter before onViewCreated
        // throws.
        adapter = StretchAdapter(context, 1)
        binding!!.exit.setOnClickListener {
            navigateToHome()
        }
        binding!!.stretchingRecycler.layoutManager = LinearLayoutManager(context)
        binding!!.stretchingRecycler.adapter = adapter
        // The data is assigned after the adapter is attached to the RecyclerView, and uses the
        // list filled in onCreateView.
        adapter.data = stretches
    }

    /**
     * The Activity cast and startActivity both need the fragment attached to a host activity.
     */
    fun navigateToHome() {
        startActivity(Intent(context, HomeActivity::class.java))
        (context as Activity).overridePendingTransition(
            R.anim.fade_in,
            R.anim.fade_out
        )
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
