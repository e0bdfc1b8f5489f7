/*
 * Checks that ListItemData equality ignores the animation URL.
 */
package ru.alnora.teremoktv.data

import org.junit.Assert.assertEquals
import org.junit.Test

class ListItemDataTest {
    @Test
    fun equalItemsHashAlike() {
        fun section(animation: String) = ListItemData.Builder().setTitle("Мультсериалы").setSignalId("Series").setPictureUrl("http://host/p.png")
                .setAnimationUrl(animation).build()
        assertEquals(section("http://host/a.json"), section("http://host/b.json"))
        // Equal objects must have equal hash codes, or they would misbehave as keys in hashed
        // collections.
        assertEquals(section("http://host/a.json").hashCode(), section("http://host/b.json").hashCode())
    }
}
