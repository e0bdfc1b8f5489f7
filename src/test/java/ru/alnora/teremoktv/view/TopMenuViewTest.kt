/*
 * Taps the top menu's items and records each page number its PageListener receives. A fresh menu
 * and page list are made for each test. The tests check selection and badges, the child slots, and
 * the offline mode.
 */
package ru.alnora.teremoktv.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.adapter.PageListener
import ru.alnora.teremoktv.data.user.profile.ChildItemDataModel
import ru.alnora.teremoktv.tap
import ru.alnora.teremoktv.themedContext

@RunWith(RobolectricTestRunner::class)
class TopMenuViewTest {
    private val menu = TopMenuView(themedContext())
    private val pages = mutableListOf<Int>()

    init {
        menu.setMenuItemListener(PageListener { pages += it })
    }

    @Test
    fun aTappedItemIsSelectedAndLosesItsBadge() {
        menu.setLikeBadgeVisible(true)
        assertEquals(View.VISIBLE, menu.itemLike.badge.visibility)
        menu.itemBox.tap()
        menu.itemLike.tap()
        // Box gives page 0 and like gives page 1, in tap order.
        assertEquals(listOf(0, 1), pages)
        assertTrue(menu.itemLike.state)
        assertFalse(menu.itemBox.state)
        // The tapped item's badge is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, menu.itemLike.badge.visibility)
        menu.disableClicks()
        menu.itemSearch.tap()
        // After disableClicks the search tap adds no page, so the list still holds only the first
        // two.
        assertEquals(listOf(0, 1), pages)
    }

    @Test
    fun childSlotsOpenTheChildOrTheNewChildPage() {
        menu.setChildren(listOf(ChildItemDataModel("1", "Маша", "", "05.03.2019", null, false, true)))
        menu.itemChildrenActive.tap()
        menu.itemChildrenSecond.tap()
        // With one child, the active slot opens page 6 and the second slot opens page 5. The third
        // slot stays GONE.
        assertEquals(listOf(6, 5), pages)
        assertEquals(View.GONE, menu.itemChildrenLast.visibility)
    }

    @Test
    fun offlineHidesTheItemsUntilBackOnline() {
        menu.setChildren(listOf(ChildItemDataModel("1", "Маша", "", "05.03.2019", null, false, true)))
        menu.setOffline(true)
        // Offline hides the four main items as INVISIBLE but the active child slot as GONE, so the
        // slot gives up its space.
        for (item in listOf(menu.itemBox, menu.itemLike, menu.itemSearch, menu.itemAchive)) assertEquals(View.INVISIBLE, item.visibility)
        assertEquals(View.GONE, menu.itemChildrenActive.visibility)
        menu.setOffline(false)
        for (item in listOf(menu.itemBox, menu.itemLike, menu.itemSearch, menu.itemAchive, menu.itemChildrenActive, menu.itemChildrenSecond)) {
            assertEquals(View.VISIBLE, item.visibility)
        }
        // Back online, the active and second slots return, while the third stays GONE with only
        // one child.
        assertEquals(View.GONE, menu.itemChildrenLast.visibility)
    }
}
