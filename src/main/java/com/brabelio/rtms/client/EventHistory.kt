package com.brabelio.rtms.client

/**
 * Remembers the last count eventIds in insertion order to drop duplicates.
 */
internal class EventHistory(count: Int) {
    var items = LinkedHashSet<String>(count)
    var count = count

    // Push a new eventId onto the history. Return true if item added, false if not
    fun push(eventId: String): Boolean {
        if (items.contains(eventId)) {
            return false
        }

        // Once full, the oldest id is evicted; with count 50 the 51st new id removes the first.
        if (items.size == count) {
            items.remove(items.elementAt(0))
        }
        items.add(eventId)

        return true
    }
}
