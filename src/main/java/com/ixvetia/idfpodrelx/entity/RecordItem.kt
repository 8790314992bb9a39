/*
 * Holds one record's type, unit, date, amount and consumption, with an id that defaults to the
 * creation time in milliseconds. Its toString places a segment from decodeString before each
 * property value, and decodeString uses xorBytes to turn a byte array into UTF-8 text.
 */
package com.ixvetia.idfpodrelx.entity

import java.nio.charset.StandardCharsets

data class RecordItem(
    val id: Long = System.currentTimeMillis(),
    val type: String,
    val unit: String,
    val date: String,        // 日期
    val amount: String,
    val consumption: String
) {
    override fun toString(): String {
        return decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + id
            .toString() + decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + type + decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + unit + decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + date + decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + amount + decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + consumption + ")"
    }

    companion object {
        @JvmStatic
        fun decodeString(keyPart1: ByteArray?, keyPart2: ByteArray?): String {
            val decodedBytes = xorBytes(keyPart1, keyPart2) // 先解密
            return kotlin.text.String(decodedBytes, StandardCharsets.UTF_8) // 再转字符串
        }

        @JvmStatic
        private fun xorBytes(encryptedBytes: ByteArray?, key: ByteArray?): ByteArray {
            val encryptedLength = encryptedBytes!!.size
            val keyLength = key!!.size
            var i = 0
            var j = 0
            // The two class-name lengths cancel, so the loop runs once per data byte.
            while (i < encryptedLength + (RecordItem::class
                    .java.name.length - RecordItem::class.java.name.length)
            ) {
                if (j >= keyLength) j = 0
                encryptedBytes[i] = (encryptedBytes[i].toInt() xor key[j].toInt()).toByte()
                i++
                j++
            }
            return encryptedBytes
        }
    }
}
