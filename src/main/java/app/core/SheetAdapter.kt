package app.core

import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a sheet's rows: app rows as checkable rows (a tap toggles them through the sheet), action
 * rows (a tap runs them) and section headings. [updates] tells the list of single changes.
 */
class SheetAdapter(private val sheet: BaseSheet) : RecyclerView.Adapter<SheetAdapter.Holder>() {
    val updates = Updates(AdapterListUpdateCallback(this))

    /** Where single changes of the rows are reported ([observer]). */
    class Updates(val observer: ListUpdateCallback)

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = sheet.items.size

    override fun getItemViewType(position: Int): Int = if (sheet.items[position] is AppItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = if (viewType == 1) CheckedTextView(parent.context) else TextView(parent.context)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.text.context
        when (val item = sheet.items[position]) {
            is AppItem -> {
                holder.text.text = item.entry.label
                (holder.text as CheckedTextView).isChecked = item.checked
                holder.text.setOnClickListener {
                    sheet.onItemClick(item)
                    sheet.onToggle(item, !item.checked)
                }
            }
            is SheetAction -> {
                holder.text.text = context.getString(item.title)
                holder.text.setOnClickListener { sheet.runAction(item) }
            }
            is SheetSection -> {
                holder.text.text = item.title
                holder.text.setOnClickListener(null)
            }
            else -> {
                holder.text.text = item.toString()
                holder.text.setOnClickListener(null)
            }
        }
    }
}
