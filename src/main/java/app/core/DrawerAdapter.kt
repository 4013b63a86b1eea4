package app.core

import android.content.Context
import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The app drawer's list as a page built it ([AllAppsResult.items]): a section's header takes a
 * whole row, an app (or one of the drawer's own entries) takes one column and shows its icon and
 * label. Tapping an app starts it in its user profile, a shortcut shown in the app list starts it;
 * the drawer's own entries do what their kind says ([DrawerEntryFactory]).
 */
class DrawerAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any> = emptyList()
        private set

    /** Loads and sizes the apps' icons (the launcher's icon pipeline); null: the system's icons as they are. */
    var icons: ItemIcons? = null

    /** How many columns the list's grid has; headers and span-0 slots take all of them. */
    var columnCount = 1

    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = items[position]
            return if (item is ItemSlot && item.span != 0) item.span else columnCount
        }
    }

    fun submit(result: AllAppsResult, columns: Int) {
        items = result.items
        columnCount = columns
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is HeaderEntry) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.drawer_section_header else R.layout.drawer_app_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is HeaderEntry) {
            (holder.itemView as TextView).text = item.section.styledText
            return
        }
        val slot = item as ItemSlot
        val label = slot.label ?: slot.id.label ?: ""
        holder.itemView.requireViewById<TextView>(R.id.item_label).text = label
        val icon = holder.itemView.requireViewById<ImageView>(R.id.item_icon)
        icons?.bind(icon, slot.id) ?: icon.setImageDrawable(slot.id.loadIcon(context, null) as Drawable?)
        holder.itemView.contentDescription = label
        holder.itemView.setOnClickListener { open(slot.id, it) }
    }

    private fun open(item: ShortcutInfo3, view: View) {
        if (item is DrawerEntry && PrivateSpaceEntries.open(context, item)) return
        if (item is AppEntry) {
            context.getSystemService(LauncherApps::class.java)!!.startMainActivity(item.iconKey, item.itemUser, null, null)
        } else if (item is ShortcutItem) {
            BoundItem(0, item, 0, null, 0).onItemClick(null, null, view)
        } else if ((item as DrawerEntry).kind == 25 && context is HomeActivity) {
            // Set as default (while the launcher is tried): the set-as-default sheet, as from Settings' Switch launcher.
            LifecycleScopes.scopeOf(context).launch { DefaultLauncherPrompt.show(context, context.resultStarter, GlobalContext.get().get()) }
        } else if (item.kind == 21) {
            // Help: the help dialog through the first commit's help action over the graph's help links.
            TaggedDelegate(0, ActionSource(GlobalContext.get().get<HelpLinks>())).onActionSelected(null, null)
        } else {
            // The settings entry (ClickDispatcher 4): the settings open, growing out of the entry.
            val settings = (GlobalContext.get().getOrNull<SettingsSource>() ?: SettingsSource()).settings()
            ClickDispatcher(4, settings, context).onClick(view)
        }
    }
}
