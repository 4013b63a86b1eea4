package app.core

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import dralalio.launcher.R

/**
 * The popup of a conversation notification over home ([PopupDialogViews]): the conversation's
 * title, its row expanded, and the reply field. Sending the typed text replies to the conversation
 * ([MessagingStyleInfo.reply], through the notification's RemoteInput) and closes the popup;
 * dragging the popup away closes it too.
 */
class NotificationPopup(context: Context, private val entry: NotificationEntry, services: NotificationServices) {
    val dialog = Dialog(context)
    val views: PopupDialogViews

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.popup_dialog, FrameLayout(context), false)
        views = PopupDialogViews(root, services.fonts)
        val model = entry.viewModel()
        (views.headerView as TextView).text = model.title
        views.recyclerView.layoutManager = LinearLayoutManager(context)
        views.recyclerView.adapter = HomeItemsAdapter(ItemBinder()).also { it.submit(listOf(NotificationTile(entry, services, true))) }
        views.replyEditText.imeOptions = EditorInfo.IME_ACTION_SEND
        views.replyEditText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEND).also { if (it) send() }
        }
        views.dragLayout.dismissListener = Runnable { dialog.dismiss() }
        dialog.setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun show() = dialog.show()

    /** Replies with the typed text; an empty field sends nothing. */
    fun send() {
        val text = views.replyEditText.text.toString().trim()
        if (text.isEmpty()) return
        val conversation = entry.viewModel().messagingStyle
        if (conversation != null && conversation.reply(dialog.context, text)) {
            dialog.dismiss()
        } else {
            Toast.makeText(dialog.context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show()
        }
    }
}
