/*
 * Forwards each call to a new CaseDispatcher whose target is the fragment's view binding.
 */
package app.actions

import app.ui.base.BaseBindingFragment

/**
 * CaseDispatcher for a fragment's view binding: caseId runs with the fragment's current binding as
 * its target (for example 8, the empty-list swap, with ReaderFragment's AnimatedScrollBinding).
 */
class BindingCaseDispatcher(val target: BaseBindingFragment<*>, val caseId: Int) : (Any?) -> Any? {
    /**
     * The binding is read again on every call.
     */
    override fun invoke(p1: Any?): Any? = CaseDispatcher(target.binding, caseId).invoke(p1)
}
