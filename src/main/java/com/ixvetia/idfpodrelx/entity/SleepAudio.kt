/*
 * Describes one sleep audio entry by id, title, subtitle, icon and audio resource ids, and a
 * background color string. toString joins the properties with segments from decodeString, which
 * XORs its first array with the second as a repeating key and reads the result as UTF-8.
 */
package com.ixvetia.idfpodrelx.entity

import java.nio.charset.StandardCharsets

data class SleepAudio(
    val id: Int,
    val title: String,
    val subtitle: String,
    val iconRes: Int,
    val audioRes: Int,
    val backgroundColor: String
) {

    override fun toString(): String {
        return decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + id + decodeString(ByteArray(0), ByteArray(0)) + title + decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + subtitle + decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + iconRes + decodeString(ByteArray(0), ByteArray(0)) + audioRes + decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + backgroundColor + ")"
    }

    companion object {
        @JvmStatic
        fun decodeString(keyPart1: ByteArray?, keyPart2: ByteArray?): String {
            // Passing null for either array throws NullPointerException from the !! checks in
            // xorBytes.
            val decodedBytes = xorBytes(keyPart1, keyPart2) // 先解密
            return kotlin.text.String(decodedBytes, StandardCharsets.UTF_8) // 再转字符串
        }

        @JvmStatic
        private fun xorBytes(encryptedBytes: ByteArray?, key: ByteArray?): ByteArray {
            val encryptedLength = encryptedBytes!!.size
            val keyLength = key!!.size
            var i = 0
            var j = 0
            while (i < encryptedLength + (SleepAudio::class
                    .java.name.length - SleepAudio::class.java.name.length)
            ) {
                // Wraps the key index, so data [0x41, 0x42, 0x43] with key [0x01, 0x02] uses key
                // bytes 0, 1, 0 and yields [0x40, 0x40, 0x42].
                if (j >= keyLength) j = 0
                encryptedBytes[i] = (encryptedBytes[i].toInt() xor key[j].toInt()).toByte()
                i++
                j++
            }
            return encryptedBytes
        }
    }
}
