package app.core

/**
 * A pending bring-into-view call: where its child lies now ([rectProvider]) and the caller waiting
 * for it to be in view ([continuation]) (Compose foundation's ContentInViewNode.Request).
 */
class ViewRequest(
    @JvmField val rectProvider: RectProvider,
    @JvmField val continuation: CancellableWaiter,
)
