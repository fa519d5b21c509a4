package loglevel

typealias LogLevel = org.koin.core.logger.Level
