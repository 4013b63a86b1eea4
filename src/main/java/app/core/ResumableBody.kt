/*
 * Collects values from a flow and routes each one through a branch chosen by the fixed label,
 * treating captured as the object that branch updates, such as a style controller, a list model,
 * an adapter, a channel producer or a state store. Label and captured are both set at
 * construction, so an instance runs the same branch for every value it receives. Each branch casts
 * the value and captured to the types it expects, so a mismatched pairing throws
 * ClassCastException on emission. Label 13 hands off to applyLocked, which reduces a change into a
 * store under the store's mutex.
 */
package app.core

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.ataglance.BasicStyle.Serialized

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import app.core.InsetsState as ViewState
import app.core.NavScreen as Screen
import app.core.AnalyticsEventDispatcher as EventDispatcher

// Flow collector whose body is selected by [label]; [captured] is the object the body works on.
class ResumableBody(val label: Int, val captured: Any?) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Labels 0 to 14 each have their own branch, and any other label falls to the insets
        // branch at the end.
        when (label) {
            0 -> {
                // The value is only cast, never read, so the emission just triggers the style
                // check below.
                value as ViewState?
                val controller = captured as GlanceStyleController
                val existing = controller.currentStyle()
                // Falls back to the default style when no style is current, or when the current
                // one is a Serialized style whose config is null. selectedStyle is cleared before
                // the default is applied.
                if (existing == null || (existing is Serialized && existing.config == null)) {
                    controller.selectedStyle = null
                    controller.applyStyle(controller.defaultStyle())
                }
            }
            1 -> {
                val deviceWidgetIds = value as WidgetIds
                val model = captured as WidgetListModel
                model.widgetIds = deviceWidgetIds
                // Assigning widgetIds refreshes nothing on its own, so notifyChanged is what lets
                // the observer see the new ids.
                model.observer.notifyChanged()
            }
            2 -> {
                val event = value as InteractionEvent?
                val interactions = captured as InteractionList
                // Each start event is added, and its end event removes the start it carries
                // (enter, focus or press). PressRelease and PressCancel both remove the same
                // press, so PressStart followed by PressCancel leaves nothing behind. A null or
                // unrecognized event falls to the empty else and changes nothing.
                when (event) {
                    is HoverEnter -> {
                        interactions.add(event)
                    }
                    is HoverExit -> {
                        interactions.remove(event.enter)
                    }
                    is FocusGained -> {
                        interactions.add(event)
                    }
                    is FocusLost -> {
                        interactions.remove(event.focus)
                    }
                    is PressStart -> {
                        interactions.add(event)
                    }
                    is PressRelease -> {
                        interactions.remove(event.press)
                    }
                    is PressCancel -> {
                        interactions.remove(event.press)
                    }
                    else -> {
                    }
                }
            }
            3 -> {
                value as Unit?
                val controller = captured as PageController
                // A reload is requested only when the page is not already loading, so signals that
                // arrive during a load do not start another one.
                if (controller.state.current() !is LoadingState) {
                    controller.reload(true)
                }
            }
            4 -> {
                val event = value as NamedEvent
                val dispatcher = (captured as EventForwarder).target as EventDispatcher
                val name = event.name
                val bundle: Bundle = event.extras
                // The command is posted only when the settings' disabled flag is false. Otherwise
                // the event is dropped.
                if (!((dispatcher.component as ComponentHolder).settings as ServiceSettings).disabled) {
                    val service = dispatcher.session.host.service
                    service.post(
                        ServiceCommand(
                            service,
                            null,
                            name,
                            bundle,
                            false
                        )
                    )
                }
            }
            5 -> {
                (captured as MutableCollection<Any?>).add(value)
            }
            6 -> {
                val producer = captured as ChannelProducer
                // A null value is swapped for NullSurrogate.VALUE before sending.
                producer.channel.send(value ?: NullSurrogate.VALUE)
            }
            7 -> {
                val update = value as StatusUpdate
                val indicator = captured as ErrorIndicator
                // hasError is true when at least one entry is an ErrorEntry. Nothing further runs
                // unless this differs from the indicator's stored flag.
                val hasError = update.entries.any { it is ErrorEntry }
                if (indicator.hasError != hasError) {
                    indicator.hasError = hasError
                    val listeners = indicator.registry.listeners
                    if (!listeners.isEmpty()) {
                        val lastIndex = listeners.size - 1
                        if (lastIndex >= 0) {
                            ListenerSupport.verify(listeners[lastIndex])
                            throw NullPointerException()
                        }
                    }
                }
            }
            8 -> {
                // Any Number is accepted and converted, so an Int 1 becomes 1.0f.
                val fraction = (value as Number).toFloat()
                (captured as ProgressBinding).indicator.setFraction(fraction)
            }
            9 -> {
                value as Boolean
                val host = captured as PageHost
                // Dismisses only when the top of the back stack is a ModalScreen whose mode is 1.
                // The emitted Boolean is not consulted.
                val top = StackUtils.peek((host.owner as NavigationOwner).navigator.backStack) as Screen?
                if (top is ModalScreen && top.mode == 1) {
                    host.dismiss()
                }
            }
            10 -> {
                val state = value as DragState
                val recyclerView: RecyclerView = (captured as RecyclerHost).recyclerView
                // Ordinal 0 stops the parent from intercepting touches and ordinal 1 allows it
                // again. Any other ordinal leaves the earlier request in place.
                when (state.ordinal) {
                    0 -> recyclerView.requestDisallowInterceptTouchEvent(true)
                    1 -> recyclerView.requestDisallowInterceptTouchEvent(false)
                }
            }
            11 -> {
                val infos = value as List<PageInfo>
                val adapter = captured as ItemListAdapter
                // The whole list is replaced, and a single change notice follows.
                adapter.items = infos
                adapter.notifyItemsChanged()
            }
            12 -> {
                val info = value as PageInfo
                val loader = captured as PageLoader
                loader.info = info
                // The pending flag is cleared before reset runs, so one request triggers one
                // reset. The page's target key is then loaded in the GENERAL category whether or
                // not a reset happened.
                if (loader.pendingReset) {
                    loader.pendingReset = false
                    loader.reset()
                }
                loader.load(info.target.key, Category.GENERAL)
            }
            13 -> {
                applyLocked(value as Change)
            }
            14 -> {
                // Only a LoadSuccess marks the state ready. Null or any other result leaves it
                // untouched.
                if ((value as LoadResult?) is LoadSuccess) {
                    val ready = captured as ReadyState
                    StateFlags.mask
                    ready.setValue(true)
                }
            }
            else -> {
                val state = value as ViewState
                val controller = (captured as InsetsHost).controller
                // Nothing happens while the host has no controller. The listener, if set, receives
                // the resolved snapshot together with the source's current value. The primary
                // target gets the raw current value, and every bound target's view gets the same
                // snapshot in list order.
                if (controller != null) {
                    val snapshot = ViewState.resolve(state, 1)
                    val listener = controller.listener
                    if (listener != null) {
                        listener.onUpdate(snapshot, controller.source.current())
                    }
                    val dispatcher = controller.dispatcher
                    val current = state.current
                    (dispatcher.primary as PrimaryTarget).apply(current)
                    val targets = dispatcher.targets as ArrayList<*>
                    // The size is read once before the loop, so the loop expects the list to stay
                    // the same length while it runs.
                    val size = targets.size
                    var index = 0
                    while (index < size) {
                        val target = targets[index]
                        index++
                        ViewUpdates.apply((target as BoundTarget).view, snapshot)
                    }
                }
            }
        }
    }

    suspend fun applyLocked(change: Change) {
        val store = captured as StateStore
        // Holding the store's mutex across reduce and update means two changes never reduce and
        // update at the same time. A caller suspends while another change holds the lock.
        store.mutex.withLock {
            store.sink.update(store.reduce(change))
        }
    }
}
