package app.core

/** What [MessageChannel.trySend] answers when the message was not sent (kotlinx's ChannelResult.Failed). */
open class FailedResult : SendFailure
