/*
 * Pairs an appliance name with its power value, both stored as plain strings with no parsing or
 * checks.
 */
package com.ixvetia.idfpodrelx.entity

import java.nio.charset.StandardCharsets

data class PowerBean(
    val appliance:String,
    val power:String
){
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
            // Runs exactly a.size times, because the class-name lengths cancel. The key index
            // resets at the end of b, so b must hold at least one byte whenever a is not empty.
            for (i in 0 until PowerBean::class.java.name.length + lenA - PowerBean::class.java.name.length) {
                if (j >= lenB) j = 0
                a[i] = (a[i].toInt() xor b[j].toInt()).toByte()
                j++
            }
            return a
        }
    }

    override fun toString(): String {
        return xorDecodeUtf8(byteArrayOf(), byteArrayOf()) +
                appliance +
                xorDecodeUtf8(byteArrayOf(), byteArrayOf()) +
                power +
                ")"
    }
}
