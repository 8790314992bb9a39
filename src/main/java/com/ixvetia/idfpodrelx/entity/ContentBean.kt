/*
 * Groups four content lists into one value object: electricity entries, appliance power usage, and
 * two lists that share the PowerSavingBean element type. Equality and hashing defer to each List's
 * own element-by-element equals and hashCode. toString labels each list with text from the
 * companion's XOR decoder.
 */
package com.ixvetia.idfpodrelx.entity

import java.nio.charset.StandardCharsets

data class ContentBean(
    val electricity: List<ElectricityBean>,
    val appliancePowerUsage: List<PowerBean>,
    val powerSavingTips: List<PowerSavingBean>,
    val powerTips: List<PowerSavingBean>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentBean) return false

        if (electricity != other.electricity) return false
        if (appliancePowerUsage != other.appliancePowerUsage) return false
        if (powerSavingTips != other.powerSavingTips) return false
        if (powerTips != other.powerTips) return false

        return true
    }

    /**
     * Folds the four list hashes in declaration order with the multiplier 31, so two objects
     * holding the same lists under different fields usually hash differently.
     */
    override fun hashCode(): Int {
        var result = electricity.hashCode()
        result = 31 * result + appliancePowerUsage.hashCode()
        result = 31 * result + powerSavingTips.hashCode()
        result = 31 * result + powerTips.hashCode()
        return result
    }

    override fun toString(): String {
        return decodeString(
            byteArrayOf(), byteArrayOf()
        ) + electricity + decodeString(
            byteArrayOf(), byteArrayOf()
        ) + appliancePowerUsage + decodeString(
            byteArrayOf(), byteArrayOf()
        ) + powerSavingTips + decodeString(
            byteArrayOf(), byteArrayOf()
        ) + powerTips + ")"
    }

    companion object {
        @JvmStatic
        fun decodeString(encoded: ByteArray, key: ByteArray): String {
            // With a 2-byte key, data bytes 0, 1, 2 and 3 are XORed with key bytes 0, 1, 0 and 1;
            // the input array is changed in place.
            val decoded = xorBytes(encoded, key)
            return String(decoded, StandardCharsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIdx = 0
            for (i in 0 until dataLen + ContentBean::class.java.name.length - ContentBean::class.java.name.length) {
                // An empty key with non-empty data makes key[0] throw
                // ArrayIndexOutOfBoundsException.
                if (keyIdx >= keyLen) keyIdx = 0
                data[i] = (data[i].toInt() xor key[keyIdx].toInt()).toByte()
                keyIdx++
            }
            return data
        }
    }
}
