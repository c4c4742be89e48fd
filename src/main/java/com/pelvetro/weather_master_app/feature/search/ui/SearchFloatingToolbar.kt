/*
 * Draws a search bar that floats at the bottom of the screen: a text field for the query and a
 * search button. The query is read from SearchUiState and each edit or search goes back through
 * SearchScreenViewModel, so the shown text changes only when the view model updates the state.
 * SearchFloatingToolbar places the toolbar and its button and passes its focus manager and focus
 * requester to SearchFloatingBarContent, which holds the field, the keyboard search action and the
 * clear button.
 */
package com.pelvetro.weather_master_app.feature.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingToolbarDefaults
import androidx.compose.material3.FloatingToolbarScrollBehavior
import androidx.compose.material3.HorizontalFloatingToolbar
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelvetro.weather_master_app.feature.search.SearchScreenViewModel
import com.pelvetro.weather_master_app.feature.search.SearchUiState

/**
 * Positions the toolbar above the system bars and the keyboard; the button searches with the
 * query's trailing whitespace removed and then clears focus so the keyboard closes.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun SearchFloatingToolbar(
    scrollBehaviorToolbar: FloatingToolbarScrollBehavior,
    uiState: SearchUiState,
    viewModel: SearchScreenViewModel
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition, because the text field's
    // focusRequester modifier is bound to it.
    val focusRequester = remember { FocusRequester() }
    // Only the bottom inset is used, so the toolbar sits above the navigation bar; with a 48dp
    // inset the bottom padding is 48dp plus ScreenOffset.
    val systemBars = WindowInsets.systemBars.asPaddingValues()

    // Only the button's search uses this trimmed copy, so "Paris  " is searched as "Paris"; the
    // keyboard search sends the untrimmed text.
    val query = uiState.query.trimEnd()

    // imePadding raises the Box's bottom edge while the keyboard is open, which keeps the
    // bottom-aligned toolbar above it.
    Box(
        Modifier
            .fillMaxWidth()
            .imePadding(), contentAlignment = Alignment.TopStart
    ) {
        // The toolbar's own align(BottomCenter) overrides the Box's TopStart alignment, and
        // zIndex(1f) draws it over sibling content in the same Box.
        HorizontalFloatingToolbar(
            expanded = true, modifier = Modifier
                .padding(
                    top = FloatingToolbarDefaults.ScreenOffset,
                    bottom = systemBars.calculateBottomPadding() + FloatingToolbarDefaults.ScreenOffset
                )
                .height(64.dp)
                .align(Alignment.BottomCenter)
                .zIndex(1f),
            colors = FloatingToolbarDefaults.vibrantFloatingToolbarColors(),
            contentPadding = PaddingValues(start = 10.dp, top = 0.dp, bottom = 0.dp),

            scrollBehavior = scrollBehaviorToolbar, floatingActionButton = {
                FloatingToolbarDefaults.VibrantFloatingActionButton(
                    onClick = {
                        viewModel.search(query.toString())
                        focusManager.clearFocus()
                    },
                    content = SearchFloatingToolbarContent.searchIcon
                )
            }
        ) {
            SearchFloatingBarContent(
                viewModel = viewModel,
                uiState = uiState,
                focusRequester = focusRequester, focusManager
            )
        }
    }


}


/**
 * The field is controlled: its value comes from uiState.query and every keystroke goes to
 * updateQuery, so typing shows nothing until the state is updated.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SearchFloatingBarContent(
    viewModel: SearchScreenViewModel,
    uiState: SearchUiState,
    focusRequester: FocusRequester,
    focusManager: FocusManager
) {
    val query = uiState.query

    // The keyboard's Search key runs the same search then clearFocus sequence as the toolbar
    // button, but sends the query as typed.
    TextField(
        value = query,
        onValueChange = { viewModel.updateQuery(it) },
        modifier = Modifier
            .width(220.dp)
            .focusRequester(focusRequester),
        textStyle = TextStyle(
            color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp
        ),
        placeholder = SearchFloatingToolbarContent.searchPlaceholder,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search
        ), keyboardActions = KeyboardActions(onSearch = {
            viewModel.search(query.toString())
            focusManager.clearFocus()
        }),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = MaterialTheme.colorScheme.onPrimaryContainer,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),

        singleLine = true,
        trailingIcon = {
            if (query.isNotEmpty()) {
                // The clear button appears only when the query is not empty, and it sets the query
                // to an empty string, which hides the button again.
                Box(Modifier.padding(end = 6.dp), contentAlignment = Alignment.TopStart) {
                    IconButton(
                        onClick = { viewModel.updateQuery("") }, content = SearchFloatingToolbarContent.closeIcon)
                }

            }
        }

    )

}
