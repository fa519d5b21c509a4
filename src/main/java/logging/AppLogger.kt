package logging

typealias AppLogger = org.koin.core.logger.Logger
