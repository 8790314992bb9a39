/*
 * Pairs a device with its consumption, both as strings, and carries the same repeating-key XOR
 * text decoder as the other entities, which overwrites the given array with the decoded bytes
 * before reading it as UTF-8.
 */
package com.ixvetia.idfpodrelx.entity

data class ElecExpendItem(
    val device:String,

    val consumption: String
){
    companion object {
        // 文本解码：用 key 循环异或 data 后按 UTF-8 转为字符串
        @JvmStatic
        fun decodeText(data: ByteArray, key: ByteArray): String {
            return String(xorBytes(
                data = data,
                key = key
            ),Charsets.UTF_8)
        }

        // 原地异或 data（key 循环使用），返回同一数组
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIdx = 0

            val safeBytes = ElecExpendItem::class.java.name.length

            for (idx in 0 until
                    safeBytes + dataLen - safeBytes) {
                if (keyIdx >= keyLen) {
                    keyIdx = 0
                }
                // toInt widens both bytes before the XOR and toByte keeps the low eight bits, so
                // each result fits back into the array.
                data[idx] = (data[idx].toInt() xor key[keyIdx].toInt()).toByte()
                keyIdx ++
            }

            return data
        }
    }
}
