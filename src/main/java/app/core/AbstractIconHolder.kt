/*
 * Represents one launcher item whose identity is its IconResourceKey, and loads and memoizes its
 * normal and fallback icons. Subclasses supply the raw drawable through loadIconData.
 * loadIconAsync and loadFallbackIcon return a stored icon when one exists, and otherwise load it
 * once and store it. The store is either a per-instance field or the shared cacheStore maps keyed
 * by key, depending on isCacheEnabled. The constructor classifies the item's user profile once,
 * and checkPersistable validates the key before the item is persisted.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.view.View
import dralalio.launcher.savesystem.Database
import java.util.concurrent.atomic.AtomicInteger

abstract class AbstractIconHolder(
    val itemUser: UserRef,
    val key: IconResourceKey,
    val identifier: String,
    val itemSource: ItemSource,
    val descriptor: ItemDescriptor,
    val rank: Int?,
    components: LoaderComponents
) {
    companion object {
        val drawableCache = CacheFactory.createCache()

        val kindSeventeen = ItemKind(17)
        val kindEighteen = ItemKind(18)
        val kindNineteen = ItemKind(19)
        val instanceCounter = AtomicInteger()
    }

    /** The item's package and user profile ([itemUser]). */
    @JvmField
    val component: UserRef = itemUser
    val context: Context = components.context
    val cacheStore: IconCacheStore = components.cacheStore
    val database: Database = components.database
    val prefs: SettingsStore = components.prefs
    val persistence: PersistenceStore = components.persistence
    val loader: IconLoader = components.loader
    val userManager: ProfileSource = components.userManager
    /**
     * Each construction takes the next value of the shared atomic counter, so ids are distinct
     * across threads and start at 0.
     */
    val instanceId: Int = instanceCounter.getAndIncrement()
    val isPrimaryUser: Boolean
    val isPrivateSpace: Boolean
    val usageStatsIntent = LazyIntent(::makeUsageStatsIntent)
    /**
     * A missing rank is treated as 0.
     */
    val resolvedRank = rank ?: 0
    var fallbackIcon: Drawable? = null
    var iconCache: Drawable? = null

    /**
     * The profile type is queried only when the item has a user handle. With a null handle both
     * flags stay false.
     */
    init {
        val handle = itemUser.userHandle
        val userType = if (handle != null) (userManager as ProfileHost).getUserType(handle) else null
        isPrimaryUser = userType == UserType.PRIMARY
        isPrivateSpace = userType == UserType.PRIVATE_SPACE
    }

    open val revision: Long? get() = null

    open val isInstallable: Boolean get() = false

    /**
     * Reads the stored fallback icon without loading anything, so null means it has not been
     * loaded yet.
     */
    val fallbackIconAsync: Drawable?
        get() {
            if (!isCacheEnabled) return fallbackIcon
            require(isCacheEnabled)
            return cacheStore.fallbackMap[key]
        }

    val hasRevision: Boolean get() = revision != null

    open val isRestorable: Boolean get() = this is AppShortcut

    open val isBadge: Boolean get() = this is AppShortcut

    open val isPersistable: Boolean get() = this is AppShortcut

    open val isVisible: Boolean get() = true

    open val isPinned: Boolean get() = false

    /**
     * True only for a private-space item whose subclass reports it as not visible.
     */
    val isHiddenPrivateSpace: Boolean
        get() = isPrivateSpace && !isVisible

    open val isEnabled: Boolean get() = true

    open val isDisabled: Boolean get() = false

    val iconAsync: Drawable?
        get() {
            if (!isCacheEnabled) return iconCache
            require(isCacheEnabled)
            return cacheStore.iconMap[key]
        }

    open val isCacheable: Boolean get() = true

    // Whether load() is expected to return a non-null item
    open val isConsistent: Boolean get() = true
    open val isCacheEnabled: Boolean get() = false

    /**
     * Enforces that load's result matches isConsistent. For example, a non-null item while
     * isConsistent is false throws IllegalStateException.
     */
    final suspend fun resumeLoad(scope: LoadScope): LoadedItem? {
        val item = load(scope)
        check(item != null && isConsistent || item == null && !isConsistent)
        return item
    }

    open suspend fun load(scope: LoadScope): LoadedItem? = scope.loadInstance(this)

    final suspend fun loadIconAsync(context: Context): Drawable {
        this.iconAsync?.let { return it }
        // A null result becomes a transparent ColorDrawable, so a later call finds a stored value
        // and does not load again.
        val icon = loadIconData(context, false) ?: ColorDrawable(0)

        // With caching enabled, the icon goes into the shared map, so every holder with an equal
        // key sees it. Otherwise it stays on this instance only.
        if (isCacheEnabled) {
            require(isCacheEnabled)
            cacheStore.iconMap[key] = icon
            return icon
        } else {
            iconCache = icon
            return icon
        }
    }

    /**
     * Same flow as loadIconAsync, but passes isFallback as true and uses the separate fallback
     * slots.
     */
    final suspend fun loadFallbackIcon(context: Context): Drawable {
        this.fallbackIconAsync?.let { return it }

        val icon = loadIconData(context, true) ?: ColorDrawable(0)

        if (isCacheEnabled) {
            require(isCacheEnabled)
            cacheStore.fallbackMap[key] = icon
            return icon
        } else {
            fallbackIcon = icon
            return icon
        }
    }

    abstract suspend fun loadIconData(context: Context, isFallback: Boolean): Drawable?

    abstract fun bindView(
        binder: ItemBinder,
        textView: View,
        options: BindingOptions? = null,
        bundle: Bundle = createBundle(textView, context)
    )

    /**
     * Equality depends only on key, so holders with different users or identifiers but equal keys
     * compare equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractIconHolder) return false

        val otherKey = other.key
        return key == otherKey
    }

    final override fun hashCode(): Int {
        return key.hash()
    }

    /**
     * Prints the key and masks the remaining state.
     */
    override fun toString(): String = "Ii(l=***, i=$key)"

    // Sub id must fit in 24 bits and type in 8 bits
    fun checkPersistable() {
        // A subId of 0x1000000 fails the range check because shifting it right by 24 leaves 1,
        // while 0xFFFFFF passes. A type of 255 passes and 256 fails.
        check(key.subId != 0) { "SubId of $key is 0" }
        check(key.subId ushr 24 == 0) { "SubId of $key exceeds bit range" }
        check(key.type ushr 8 == 0) { "Type of $key type exceeds bit range" }
        check(isPersistable) { "$this is not persistable because isPersistable is false." }
    }

    open fun applyBounds(target: RestoreTarget, rect: Rect, bundle: Bundle) {
        // By default isRestorable is true only for AppShortcut instances, so other subclasses must
        // override it before calling this.
        require(isRestorable)
        target.restore(itemUser, null, rect, bundle)
    }

    private fun makeUsageStatsIntent(): Intent {
        return Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
    }
}
