package app.core

import android.content.Context
import dralalio.launcher.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext

/**
 * The drawer's work section ([AllAppsPresenter], while SHOW_WORK_SECTION is on): the apps the
 * graph's profile filter ([PrivateSpaceFilter]: the launcher's own user and the private space
 * pass) keeps out of the personal apps are listed under a header of their own.
 */
internal object WorkSection {
    /** The apps of [apps] the profile filter rejects (a work profile's), in order. */
    suspend fun appsOf(context: Context, apps: List<ShortcutInfo3>): List<ShortcutInfo3> {
        val filter = GlobalContext.get().getOrNull<PrivateSpaceFilter>() ?: return emptyList()
        val profiles = ProfileHost(context)
        return apps.filter { filter.resolve(FontResolverContext(it, ProfileStateSource(MutableStateFlow(profiles.getUserType(it.itemUser))))) == Reject }
    }

    /** Lists [apps] in the work section, each under its own row as the drawer makes it. */
    fun add(context: Context, builder: ItemsBuilder, rowFactory: DrawerRowFactory, apps: List<ShortcutInfo3>) {
        if (apps.isEmpty()) return
        val section = SectionItem(R.drawable.ic_ip_act_briefcase, context.getString(R.string.drawer_section_work), "work", 0L, 0, 0x38)
        apps.forEach { builder.add(rowFactory.create(ItemSlot(id = it, container = section))) }
    }
}
