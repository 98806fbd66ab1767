/*
 * Walks a character sequence from index 0 up to end through the CharacterIterator protocol, using
 * one cursor that first, last, next, previous and setIndex all move. Reading any position outside
 * 0 until end gives DONE.
 */
package unnamed

import java.text.CharacterIterator

/** A [CharacterIterator] over the characters of [text] from 0 up to [end]. */
class CharSequenceIterator(private val text: CharSequence, private val end: Int) : CharacterIterator {
    private var index = 0

    override fun first(): Char {
        index = 0
        return current()
    }

    override fun last(): Char {
        // With an empty range the cursor stays at 0, where current reports DONE.
        index = if (end == 0) 0 else end - 1
        return current()
    }

    override fun current(): Char = if (index in 0 until end) text[index] else CharacterIterator.DONE

    override fun next(): Char {
        index++
        if (index >= end) {
            // Stepping past the last char pins the cursor at end, so a later previous returns the
            // last char again.
            index = end
            return CharacterIterator.DONE
        }
        return text[index]
    }

    override fun previous(): Char {
        if (index <= 0) return CharacterIterator.DONE
        index--
        return text[index]
    }

    override fun setIndex(position: Int): Char {
        // end itself is allowed as the past-the-end position, so setIndex(end) returns DONE.
        require(position in 0..end) { "invalid position" }
        index = position
        return current()
    }

    override fun getBeginIndex(): Int = 0

    override fun getEndIndex(): Int = end

    override fun getIndex(): Int = index

    /**
     * The copy shares the text but gets its own cursor.
     */
    override fun clone(): Any = CharSequenceIterator(text, end).also { it.index = index }
}
