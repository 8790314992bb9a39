/*
 * Describes one dance video by its name, image and URL, and is Serializable so instances can go
 * through Java serialization. The thumb, title and videoUrl properties are read-only aliases
 * recomputed from img, name and url on each access. They hold no state of their own and are left
 * out of equals, hashCode and toString.
 */
package com.ixvetia.idfpodrelx.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

data class DanceBean(
    val name: String,
    val img: String,
    val url: String
) : Serializable {
    val thumb: String get() = img
    val title: String get() = name
    val videoUrl: String get() = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanceBean) return false

        if (name != other.name) return false
        if (img != other.img) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Combines name, img and url with the multiplier 31, matching the fields equals compares, so
     * equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return decodeString(
            byteArrayOf(), byteArrayOf()
        ) + name + decodeString(
            byteArrayOf(), byteArrayOf()
        ) + img + decodeString(
            byteArrayOf(), byteArrayOf()
        ) + url + ")"
    }

    companion object {
        @JvmStatic
        fun decodeString(encoded: ByteArray, key: ByteArray): String {
            val decoded = xorBytes(encoded, key)
            return String(decoded, StandardCharsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIdx = 0
            for (i in 0 until dataLen + DanceBean::class.java.name.length - DanceBean::class.java.name.length) {
                if (keyIdx >= keyLen) keyIdx = 0
                // XOR is its own inverse, so running the same key over the bytes a second time
                // restores the original bytes.
                data[i] = (data[i].toInt() xor key[keyIdx].toInt()).toByte()
                keyIdx++
            }
            return data
        }
    }
}
