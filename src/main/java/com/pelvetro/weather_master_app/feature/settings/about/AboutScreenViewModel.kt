/*
 * Backs the about screen with two read-only state flows fed from GithubRepository. The changelog
 * loads on creation and again on each loadChangelog call, and the update check runs only when
 * asked. Both launch in viewModelScope, so their work stops when the ViewModel is cleared.
 */
package com.pelvetro.weather_master_app.feature.settings.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvetro.weather_master_app.core.network.github.GithubReleaseJson
import com.pelvetro.weather_master_app.core.network.github.GithubRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The changelog (the latest GitHub releases) and the update check of the about screen. */
sealed interface ChangelogState {
    /**
     * Loading is the first state and is set again at the start of every reload, so a retry shows
     * loading instead of the old list or error.
     */
    data object Loading : ChangelogState
    data class Loaded(val releases: List<GithubReleaseJson>) : ChangelogState
    data class Failed(val error: Throwable) : ChangelogState
}

/** Result of "check for updates": the newer tag, or null when the installed version is the latest. */
data class UpdateCheck(val newerTag: String?)

@HiltViewModel
class AboutScreenViewModel @Inject constructor(
    private val githubRepository: GithubRepository
) : ViewModel() {

    private val _changelog = MutableStateFlow<ChangelogState>(ChangelogState.Loading)
    val changelog: StateFlow<ChangelogState> = _changelog.asStateFlow()

    /**
     * Null means no check has run yet, which keeps it apart from UpdateCheck(null), a check that
     * found no newer tag.
     */
    private val _updateCheck = MutableStateFlow<UpdateCheck?>(null)
    val updateCheck: StateFlow<UpdateCheck?> = _updateCheck.asStateFlow()

    init {
        loadChangelog()
    }

    fun loadChangelog() {
        _changelog.value = ChangelogState.Loading
        viewModelScope.launch {
            // fold turns the repository Result into exactly one of Loaded or Failed. If two loads
            // overlap, whichever finishes last decides the state.
            _changelog.value = githubRepository.getReleases().fold(
                onSuccess = { ChangelogState.Loaded(it) },
                onFailure = { ChangelogState.Failed(it) }
            )
        }
    }

    fun checkForUpdates(currentVersion: String) {
        viewModelScope.launch {
            _updateCheck.value = UpdateCheck(githubRepository.getNewerVersion(currentVersion))
        }
    }
}
