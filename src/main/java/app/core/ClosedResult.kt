package app.core

/**
 * What [MessageChannel.trySend] answers once the channel is closed: [cause] is what closed it, or
 * null for a normal close (kotlinx's ChannelResult.Closed).
 */
class ClosedResult(@JvmField val cause: Throwable?) : FailedResult()
