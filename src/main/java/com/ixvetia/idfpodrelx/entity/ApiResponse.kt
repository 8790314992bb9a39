/*
 * Wraps a JSON reply as a numeric code, a message and an optional typed payload, with Gson mapping
 * each field by the name in its SerializedName annotation. Equality and hashing use all three
 * fields, and toString joins them with labels built by the companion's XOR decoder.
 */
package com.ixvetia.idfpodrelx.entity

import com.google.gson.annotations.SerializedName
import java.nio.charset.StandardCharsets

data class ApiResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: T?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResponse<*>) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Folds code, then message, then data with the multiplier 31, and uses 0 for a null payload so
     * a reply without data still hashes.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return decodeString(
            byteArrayOf(), byteArrayOf()
        ) + code + decodeString(
            byteArrayOf(), byteArrayOf()
        ) + message + decodeString(
            byteArrayOf(), byteArrayOf()
        ) + data + ")"
    }

    companion object {
        @JvmStatic
        fun decodeString(encoded: ByteArray, key: ByteArray): String {
            // xorBytes overwrites the array it is given, so the caller's encoded bytes hold the
            // decoded bytes afterwards; the result is then read as UTF-8.
            val decoded = xorBytes(encoded, key)
            return String(decoded, StandardCharsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIdx = 0
            // The two class-name lengths cancel, so the loop runs exactly once per data byte.
            for (i in 0 until dataLen + ApiResponse::class.java.name.length - ApiResponse::class.java.name.length) {
                // Wraps the key index back to the start; with an empty key and non-empty data,
                // key[0] throws ArrayIndexOutOfBoundsException.
                if (keyIdx >= keyLen) keyIdx = 0
                data[i] = (data[i].toInt() xor key[keyIdx].toInt()).toByte()
                keyIdx++
            }
            return data
        }
    }
}
