package app.stretching.metric

import com.syrotec.calitracker.R
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 shows the difference between the first and last metric entry,
 * any other mode clears the text after a failure.
 */
class MetricTextCallback(
    private val fragment: WeightFragment,
    private val mode: Int
) : Lambda<Unit>(1), (Any) -> Unit {
    /**
     * In mode 0, result must be a String and weights non-empty, since weights[0] throws on an
     * empty list. In other modes, result must be an Exception, or the cast throws. An answer that
     * comes after the view is gone changes nothing.
     */
    override fun invoke(result: Any) {
        when (mode) {
            0 -> {
                result as String
                with(fragment.binding ?: return){
                    val oldestMetricValue = fragment.weights[0].value.toFloat()
                    val lastMetricValue = fragment.weights.last().value.toFloat()
                    if (lastMetricValue > oldestMetricValue) {
                        // For example, a first value of 80.0 and a last of 82.5 give "2.50"
                        // followed by the lowercased result.
                        val text = fragment.getString(R.string.fragment_weight_loss) + " " + "%.2f".format(lastMetricValue - oldestMetricValue) + " " + result.lowercase()
                        weightSubtractionText.text = text
                    } else if (lastMetricValue == oldestMetricValue) {
                        weightSubtractionText.text = fragment.getString(R.string.fragment_weight_same)
                    } else if (lastMetricValue < oldestMetricValue) {
                        val text = fragment.getString(R.string.fragment_weight_gain) + " " + "%.2f".format(oldestMetricValue - lastMetricValue) + " " + result.lowercase()
                        weightSubtractionText.text = text
                    } else {
                        // Reached only when either value is NaN, since every comparison with NaN
                        // is false.
                        weightSubtractionText.text = fragment.getString(R.string.fragment_weight_no_data)
                    }
                }
            }
            else -> {
                result as Exception
                fragment.binding?.weightSubtractionText?.text = ""
            }
        }
    }
}
