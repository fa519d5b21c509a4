/*
 * Each iterator() call returns a new GeneratorIterator over this sequence and its getNextValue
 * function.
 */
package app.sequence

/** kotlin.sequences.GeneratorSequence is private to the library: the iterator copy beside it reads this one. */
internal class GeneratorSequence<T : Any>(val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
