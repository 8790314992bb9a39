/*
 * Holds one note, identified only by its id (a random UUID by default), with a creation time in
 * milliseconds, a type code and content that can be edited. toString joins the field values with
 * strings from the companion's XOR-then-UTF-8 decoder.
 */
package com.ixvetia.idfpodrelx.entity

import java.nio.charset.StandardCharsets
import java.util.UUID

/**
 * 笔记节点
 */
data class NoteItem(
    val id: String = UUID.randomUUID().toString(),
    val time: Long = System.currentTimeMillis(),
    val type: Int,
    var content: String
) {
    /**
     * Compares ids only, so two notes that differ in time, type or content still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is NoteItem && this.id == other.id
    }

    // Must agree with equals, which compares only the id
    override fun hashCode(): Int {
        return id.hashCode()
    }
    companion object {


        @JvmStatic
        fun xorDecodeUtf8(a: ByteArray, b: ByteArray): String {
            val decoded = xorBytes(a, b)
            return String(decoded, StandardCharsets.UTF_8)
        }

        private fun xorBytes(a: ByteArray, b: ByteArray): ByteArray {
            val lenA = a.size
            val lenB = b.size
            var j = 0
            // The class-name lengths cancel, so the loop visits each byte of a and overwrites it
            // in place. j wraps at the end of b, so a 3-byte a and a 2-byte b use key bytes 0, 1,
            // 0.
            for (i in 0 until NoteItem::class.java.name.length + lenA - NoteItem::class.java.name.length) {
                if (j >= lenB) j = 0
                a[i] = (a[i].toInt() xor b[j].toInt()).toByte()
                j++
            }
            return a
        }
    }

    override fun toString(): String {
        return xorDecodeUtf8(byteArrayOf(), byteArrayOf()) +
                id +
                xorDecodeUtf8(byteArrayOf(), byteArrayOf()) +
                time +
                xorDecodeUtf8(byteArrayOf(), byteArrayOf()) +
                type +
                xorDecodeUtf8(byteArrayOf(), byteArrayOf()) +
                content +
                ")"
    }
}
