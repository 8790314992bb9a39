/*
 * Models one page of the dance list read from JSON: the items, each a DanceItem, plus a total
 * count, bound to the keys "list" and "total". Its companion carries the same in-place
 * repeating-key XOR decoder as DanceItem.
 */
package com.ixvetia.idfpodrelx.entity

import com.google.gson.annotations.SerializedName

/**
 * 跳舞视频列表响应数据模型
 */
data class DanceListResponse(

    // 跳舞视频列表
    @SerializedName("list")
    val list: List<DanceItem>,

    // 总条数
    @SerializedName("total")
    val total: Int

) {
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

            val safeBytes = DanceListResponse::class.java.name.length

            for (idx in 0 until
                    safeBytes + dataLen - safeBytes) {
                // With an empty key the index resets to 0 and key[0] throws for any non-empty
                // data; empty data skips the loop and yields an empty string.
                if (keyIdx >= keyLen) {
                    keyIdx = 0
                }
                data[idx] = (data[idx].toInt() xor key[keyIdx].toInt()).toByte()
                keyIdx ++
            }

            return data
        }
    }
}
