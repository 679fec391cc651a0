/*
 * Ignores its argument; sets d_2.h on a to b.b, then calls a.f(b.b).
 */
package r4

import kotlin.jvm.internal.Lambda

class b_2(
    val a: d_2,
    val b: c_2
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(item: Any?) {
        d_2.h.set(a, b.b)
        a.f(b.b)
    }
}
