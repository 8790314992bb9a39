/*
 * Pairs a city with a price string and offers a decoder that XORs the given bytes in place against
 * a repeating key, then builds a UTF-8 string from them.
 */
package com.ixvetia.idfpodrelx.entity

import java.nio.charset.StandardCharsets

data class ElecPriceItem(
    val city: String, 
    val price: String
) {
    
    companion object {
        /**
         * 解码异或混淆的字符串
         */
        @JvmStatic
        fun decodePriceText(data: ByteArray, key: ByteArray): String {
            // Bytes that are not valid UTF-8 after the XOR become replacement characters instead
            // of throwing.
            return String(xorPriceBytes(data, key), StandardCharsets.UTF_8)
        }
        
        /**
         * 用密钥循环异或数据（原地修改并返回）
         */
        private fun xorPriceBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            val checkLen = ElecPriceItem::class.java.name.length + dataLen - ElecPriceItem::class.java.name.length
            var keyIndex = 0
            
            for (i in 0 until checkLen) {
                if (keyIndex >= keyLen) {
                    keyIndex = 0
                }
                // XOR is its own inverse, so applying the same key again restores the original
                // bytes.
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return data
        }
    }
}
