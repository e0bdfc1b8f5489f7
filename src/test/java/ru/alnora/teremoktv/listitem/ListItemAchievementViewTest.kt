/*
 * Under Robolectric, checks two things about the achievement tile. On a landscape display at
 * rotation 0, its layout width must be a third of the screen width. After binding an award whose
 * picture URL is empty, its image view must still hold a drawable.
 */
package ru.alnora.teremoktv.listitem

import android.view.Surface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplay
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.themedContext

@RunWith(RobolectricTestRunner::class)
class ListItemAchievementViewTest {
    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    fun onAScreenThatIsLandscapeUnturnedATileIsAThirdOfItsWidth() {
        // a TV: landscape at rotation 0
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_0)
        val tile = ListItemAchievementView(themedContext())
        // Integer division rounds down, so a 640-pixel-wide screen expects a width of 213.
        assertEquals(tile.resources.displayMetrics.widthPixels / 3, tile.layoutParams.width)
    }

    @Test
    fun anAwardWithAnEmptyPictureUrlShowsThePlaceholder() {
        val tile = ListItemAchievementView(themedContext())
        tile.bind(ListItemData.Builder().setTitle("Первый мультик").setSignalId("Achievements").setPictureUrl("").setType(ListItemData.ACHIEVEMENT_ITEM).build(), 0)
        // Only the presence of a drawable is checked, not which one, so any picture set for the
        // empty URL passes.
        assertNotNull(tile.itemImage.drawable)
    }
}
