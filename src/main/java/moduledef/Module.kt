package moduledef

typealias Module = org.koin.core.module.Module
