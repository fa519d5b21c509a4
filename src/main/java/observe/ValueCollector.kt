package observe

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
