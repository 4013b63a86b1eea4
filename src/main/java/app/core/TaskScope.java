package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope that tasks of one owner run in.
 */
public interface TaskScope extends CoroutineScope {
}
