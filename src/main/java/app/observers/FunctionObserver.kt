package app.observers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    /** An observer that hands each value to [function]; [kind] names the caller's case and is not read. */
    constructor(kind: Int, function: (T) -> Any?) : this({ value: T -> function(value); Unit })

    override fun onChanged(output: T) {
        function.invoke(output)
    }
    override fun getFunctionDelegate() = function
    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * compare equal and hash alike.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun hashCode() = function.hashCode()
}
