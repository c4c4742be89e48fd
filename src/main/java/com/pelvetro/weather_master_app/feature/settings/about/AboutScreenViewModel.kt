// SCAFFOLD: placeholder until the real class lands
package com.pelvetro.weather_master_app.feature.settings.about

import androidx.lifecycle.ViewModel
import com.pelvetro.weather_master_app.core.network.github.GithubRepository

class AboutScreenViewModel(
    githubRepository: GithubRepository
) : ViewModel()
