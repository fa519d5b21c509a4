package app.backup

/** Hands on the value of [provider] (the owner's Koin lookup); kind 2 is the settings view model. */
class FactoryLambda(val owner: Any, val kind: Int, val provider: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = provider()
}
