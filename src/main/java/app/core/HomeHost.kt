package app.core

import dralalio.launcher.ui.HomeUiState

/** Holds what the home screen shows; [transform] replaces the state with [update] applied to it. */
interface HomeHost {
    suspend fun transform(update: HomeUiState.() -> HomeUiState)
}

/** The state once home has loaded: no longer hidden behind the first-start screens; pinning kept. */
fun HomeUiState.homeLoadedState(): HomeUiState = HomeUiState(false, pinned)
