package app.core

/** Where item holders keep their icons by key: the launcher's [IconCache]. */
typealias IconCacheStore = IconCache
