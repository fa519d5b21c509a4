/*
 * Lazily yields a chain of values, and a null result ends the iteration. The first value comes
 * from SequenceSource.invoke(), and each later one from the sequence's GeneratorLambda applied to
 * the previous value. hasNext and next share nextState, so repeated hasNext calls compute one
 * value only.
 */
package app.sequence

import app.source.SequenceSource
import kotlin.NoSuchElementException

internal class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null
    private var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

    private fun computeNext() {
        // nextValue!! holds because state -1 is set only after next returned a non-null value.
        nextValue = if (nextState == -2) SequenceSource.invoke() as T? else (sequence.getNextValue as GeneratorLambda).invoke(nextValue!!) as T?
        nextState = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) {
            computeNext()
        }
        return nextState == 1
    }

    override fun next(): T {
        if (nextState < 0) {
            computeNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue as T
        nextState = -1
        return result
    }
}
