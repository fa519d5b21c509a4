package futures

/** A result that arrives later (java.util.concurrent.Future). */
typealias Return = java.util.concurrent.Future<*>
