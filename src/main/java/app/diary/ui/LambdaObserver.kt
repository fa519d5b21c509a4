package app.diary.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// kind tells the observer variants apart; every variant forwards to the same function.
class LambdaObserver<T>(val kind: Int, val cb: (T?) -> Any?) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = cb

    override fun onChanged(value: T?) { cb(value) }

    /**
     * Equality goes by the wrapped function, so two observers around one lambda are equal whatever
     * their kind.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter
            && cb == other.getFunctionDelegate()

    /**
     * Hashes the same function that equals compares, which keeps the equals/hashCode contract.
     */
    override fun hashCode() = cb.hashCode()
}
