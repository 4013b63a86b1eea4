package app.core

import dralalio.launcher.ui.HomeUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * What the home screen shows ([HomeHost]): hidden behind the first-start screen until the terms
 * are accepted and home has been revealed; no panel pinned.
 */
class HomeScreenState(initStatus: InitStatus) : HomeHost {
    val state = MutableStateFlow(HomeUiState(initStatus.isBlocked, false))

    override suspend fun transform(update: HomeUiState.() -> HomeUiState) {
        state.update { it.update() }
    }
}
