/*
 * Pairs an app icon resource id and name with a jump URL. toString puts each property after a
 * segment from decodeString and ends with a closing parenthesis, and decodeString reads the XOR of
 * its two arrays as UTF-8.
 */
package com.ixvetia.idfpodrelx.entity

import java.nio.charset.StandardCharsets

data class VestJumpApp(
    val icon: Int,          // 应用图标的资源 ID
    val name: String,       // 应用名称
    val url: String         // 跳转地址
) {
    override fun toString(): String {
        return decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + icon + decodeString(ByteArray(0), ByteArray(0)) + name + decodeString(
            ByteArray(0),
            ByteArray(0)
        ) + url + ")"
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
            while (i < encryptedLength + (VestJumpApp::class
                    .java.name.length - VestJumpApp::class.java.name.length)
            ) {
                // A non-empty data array needs a non-empty key, or key[0] is out of bounds.
                if (j >= keyLength) j = 0
                encryptedBytes[i] = (encryptedBytes[i].toInt() xor key[j].toInt()).toByte()
                i++
                j++
            }
            // Returns the same array it modified in place rather than a new one.
            return encryptedBytes
        }
    }
}
