package app.core

/**
 * A shortcut on the launcher (pinned or an app's own): an item holder whose items are stored,
 * restorable and shown with a badge.
 */
abstract class AppShortcut(
    itemUser: UserRef,
    key: IconResourceKey,
    identifier: String,
    itemSource: ItemSource,
    descriptor: ItemDescriptor,
    rank: Int?,
    components: LoaderComponents,
) : AbstractIconHolder(itemUser, key, identifier, itemSource, descriptor, rank, components)
