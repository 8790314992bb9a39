/*
 * Holds one dance resource read by Gson, with each field bound to its JSON key, and reduces it to
 * a DanceBean built from its name, poster and video address. The companion turns bytes into UTF-8
 * text through a repeating-key XOR, which xorBytes performs in place.
 */
package com.ixvetia.idfpodrelx.entity

import com.google.gson.annotations.SerializedName

/**
 * 单条跳舞项数据
 */
data class DanceItem(

    // ID
    @SerializedName("id")
    val id: Long,

    // 资源名称
    @SerializedName("resName")
    val resName: String,

    // 海报图
    @SerializedName("poster")
    val poster: String,

    // 视频地址
    @SerializedName("videoUrl")
    val videoUrl: String,

    // 描述（可为null）
    @SerializedName("resDesc")
    val resDesc: String?,

    // 类型
    @SerializedName("type")
    val type: String,

    // 海报图ID
    @SerializedName("resPosterId")
    val resPosterId: Long,

    // 创建时间
    @SerializedName("createAt")
    val createAt: Long,

    // 更新时间
    @SerializedName("updateAt")
    val updateAt: Long

) {
    /**
     * 转换为 DanceBean（名称、海报、视频地址）
     */
    fun toDanceBean() = DanceBean(resName, poster, videoUrl)

    companion object {
        // 文本解码：用 key 循环异或 data 后按 UTF-8 转为字符串
        @JvmStatic
        fun decodeText(data: ByteArray, key: ByteArray): String {
            // The caller's data array is left altered, so a second call on that same array with
            // the same key restores the original bytes.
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

            val safeBytes = DanceItem::class.java.name.length

            // The bound equals dataLen, so every byte is XORed; with 5 bytes and a 2-byte key, the
            // key indices run 0, 1, 0, 1, 0.
            for (idx in 0 until
                    safeBytes + dataLen - safeBytes) {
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
