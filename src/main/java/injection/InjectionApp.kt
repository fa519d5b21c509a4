package injection

typealias InjectionApp = org.koin.core.KoinApplication
