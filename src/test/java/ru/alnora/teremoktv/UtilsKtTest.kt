/*
 * Checks the text that formatEta and formatSpeed produce, using the application context that both
 * take.
 */
package ru.alnora.teremoktv

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsKtTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun etaTakesTheLargestUnit() {
        // 3,725,000 ms is 3,725 s, which is 1 h, 2 min and 5 s; once hours show, zero minutes and
        // seconds still show, as the next line confirms.
        assertEquals("1 ч 2 мин 5 сек", UtilsKt.formatEta(3_725_000L, context))
        assertEquals("1 ч 0 мин 0 сек", UtilsKt.formatEta(3_600_000L, context))
        assertEquals("2 мин 5 сек", UtilsKt.formatEta(125_000L, context))
        // 5,999 ms gives 5 s, so the fraction is dropped rather than rounded.
        assertEquals("5 сек", UtilsKt.formatEta(5_999L, context))
        assertEquals("", UtilsKt.formatEta(-1L, context))
    }

    @Test
    fun speedScalesInThousands() {
        // 1,234,567 / 1000² = 1.234567, shown as 1.23; 2,500 gives 2.5 with no trailing zero.
        assertEquals("1.23 МБ/с", UtilsKt.formatSpeed(1_234_567L, context))
        assertEquals("2.5 КБ/с", UtilsKt.formatSpeed(2_500L, context))
        assertEquals("999 Б/с", UtilsKt.formatSpeed(999L, context))
        assertEquals("", UtilsKt.formatSpeed(-1L, context))
    }
}
