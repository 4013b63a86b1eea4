package app.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of the Anycons voting screen, with what it takes to draw an app's Anycons icon as
 * the launcher would (CoroutineBody 5): the icon pack in use, the icon size, whether icons are
 * shaped, and the icon provider that gives them their shape.
 */
class VotingViewModel(
    val iconPackRepository: IconPackSource,
    val iconSettings: PersistenceStore,
    val shapedIcons: StateFlow<Boolean>,
    val styleSettings: IconProvider,
) : ViewModel()
