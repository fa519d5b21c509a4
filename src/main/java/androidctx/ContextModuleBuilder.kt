package androidctx

/** The name under which CaseDispatcher builds the Koin module that holds the application context. */
typealias ContextModuleBuilder = app.di.AppModuleDefinition
