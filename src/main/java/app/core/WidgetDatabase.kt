package app.core

import androidx.room.withTransaction
import dralalio.launcher.savesystem.Database
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The launcher database as the widget restore sees it: [widgetList] is its Widget table. */
typealias WidgetDatabase = Database

/** The DAO of the Widget table. */
fun Database.widgetList(): CatalogDao = catalogDao()

/**
 * Runs [block] (a suspend function with no argument) in a transaction of the database and gives
 * what it gives; [flags] is the caller's default-arguments mask, the transaction takes no options.
 * A suspend function for frames: returns the result or COROUTINE_SUSPENDED, and resumes
 * [completion] with it later.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Database.transaction(flags: Int, block: (Continuation<Any?>) -> Any?, completion: Continuation<*>): Any? =
    (suspend {
        withTransaction { suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block(continuation) } }
    }).startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
