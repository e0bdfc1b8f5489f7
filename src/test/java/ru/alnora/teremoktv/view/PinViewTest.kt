/*
 * Reads the PIN that the view shows as number words and turns each word into its index in
 * R.array.numbers to get the digits. Then checks that a wrong entry reaches onPinIncorrect and
 * that the shown digits reach onPinCorrect, in that order.
 */
package ru.alnora.teremoktv.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.tap
import ru.alnora.teremoktv.themedContext

@RunWith(RobolectricTestRunner::class)
class PinViewTest {
    @Test
    fun opensOnTheShownDigitsAndRefusesOthers() {
        val context = themedContext()
        val pin = PinView(context)
        val answers = mutableListOf<String>()
        pin.listener = object : PinView.PinListener {
            override fun onPinCorrect() { answers += "correct" }
            override fun onPinIncorrect() { answers += "incorrect" }
        }
        val words = context.resources.getStringArray(R.array.numbers).toList()
        // Takes the text after ": " and splits it on ", ", so the shown line must list exactly
        // four words in that form.
        val shown = pin.findViewById<TextView>(R.id.pinText).text.toString().substringAfter(": ").split(", ")
        assertEquals(4, shown.size)
        // A word's place in the array is its digit, e.g. the word at index 3 stands for 3. A word
        // missing from the array would give -1.
        val digits = shown.joinToString("") { words.indexOf(it).toString() }

        val input = pin.findViewById<EditText>(R.id.pinCodeInput)
        input.setText("9999") // the PIN never holds a 9
        pin.findViewById<View>(R.id.checkButton).tap()
        input.setText(digits)
        pin.findViewById<View>(R.id.checkButton).tap()
        assertEquals(listOf("incorrect", "correct"), answers)
    }
}
