/*
 * A one-argument function that ignores its argument and returns SequenceSource.invoke().
 */
package app.sequence

import app.source.SequenceSource
import kotlin.jvm.internal.Lambda

internal class GeneratorLambda(arity: Int) : Lambda<Any?>(arity), (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        return SequenceSource.invoke()
    }
}
