package app.core

/** kotlinx.coroutines' launch and withContext for frames: [CoroutineLauncher] under the name the frames use. */
typealias CoroutineCalls = CoroutineLauncher
