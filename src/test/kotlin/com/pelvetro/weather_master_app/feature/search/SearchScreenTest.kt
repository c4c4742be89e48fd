package com.pelvetro.weather_master_app.feature.search

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.isDisplayed
import androidx.lifecycle.ViewModelProvider
import com.pelvetro.weather_master_app.MainActivity
import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.core.network.StubServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = rule.activity.getString(id)

    private fun dump() = rule.onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach {
        println(rule.onAllNodes(isRoot())[it].printToString(Int.MAX_VALUE))
    }

    /** Clicks through the semantics action: sheet buttons may sit below a small test screen. */
    private fun clickLast(label: String) {
        val nodes = rule.onAllNodes(hasText(label) and hasClickAction())
        nodes[nodes.fetchSemanticsNodes().size - 1].performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun clickDisplayed(label: String) {
        val nodes = rule.onAllNodes(hasText(label) and hasClickAction())
        val count = nodes.fetchSemanticsNodes().size
        (0 until count).map { nodes[it] }.first { it.isDisplayed() }.performClick()
    }

    @Test
    fun searchAndAddPlace() {
        clickDisplayed(text(R.string.search))
        rule.onNode(hasSetTextAction()).performTextInput("Oslo")
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Oslo, Norway")).fetchSemanticsNodes().isNotEmpty() }
        clickDisplayed("Oslo")
        rule.waitForIdle()
        clickLast("MET Norway")
        clickLast(text(R.string.action_save))
        rule.waitUntil(15_000) { rule.onAllNodes(hasText(rule.activity.getString(R.string.source_credits_label, "MET Norway"))).fetchSemanticsNodes().isNotEmpty() }
        dump()
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }
}
