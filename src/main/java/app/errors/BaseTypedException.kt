package app.errors

/**
 * Base exception constructed with an error type and a message.
 */
abstract class BaseTypedException
/**
 * Subclasses pass the message through to Exception; a null message stays null.
 */
constructor(type: String, message: String?) : Exception(
    message
)
