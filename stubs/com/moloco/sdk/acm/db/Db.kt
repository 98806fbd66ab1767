// Stand-ins for the Moloco SDK's metrics event store (obfuscated names kept): f is the events DAO
// over a database (unnamed.qx), a is one row, b its event type, d and e the transactions that end
// a read (d) and delete the rows taken (e).
package com.moloco.sdk.acm.db

class f(@JvmField val a: unnamed.qx)

data class a(val a: Long, val name: String?, val timestamp: Long, val type: b, val data: Long?, val tags: List<String>)

enum class b { COUNT, TIMER }

class d(private val dao: f) : Runnable {
    override fun run() {}
}

class e(private val dao: f, private val ids: List<Long>) : Runnable {
    override fun run() {
        val marks = ids.joinToString(",") { "?" }
        dao.a.sqlite.execSQL("DELETE FROM events WHERE id IN ($marks)", ids.toTypedArray())
    }
}
