/*
 * Loads a user's Metric setting from a Firestore document and builds the tab pager from it. invoke
 * lets the loader run as a suspend block and simply calls load. load awaits the read and falls
 * back to "" when the document or field is missing. It then installs MetricPagerAdapter and
 * attaches the tab mediator. Any exception is only printed.
 */
package app.ui

import app.ui2.MetricPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.firestore.DocumentReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class MetricPagerLoader(
    private val docRef: DocumentReference,
    private val owner: TabsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val document = docRef.get().await()
            val metric = if (document.exists()) {
                document.getString("Metric") ?: ""
            } else ""

            val adapter = MetricPagerAdapter(owner, metric)
            owner.viewPager.adapter = adapter
            owner.viewPager.isSaveEnabled = false

            TabLayoutMediator(owner.tabLayout, owner.viewPager, TaggedCallback(0)).attach()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
