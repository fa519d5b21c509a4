package callback

import parameters.DefinitionParameters

/** The parameters a view model is created with, given when asked (Koin's ParametersDefinition, over the copied holder). */
typealias ParentComponent = () -> DefinitionParameters?
