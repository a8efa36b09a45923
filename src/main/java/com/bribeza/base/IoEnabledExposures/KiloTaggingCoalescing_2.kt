/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, using a key that is
 * rebuilt from a raw resource on every call. The resource bytes are read whole, and their lowest
 * bits are packed four at a time into hex digits. That hex string goes through
 * IoEnabledExposures_2.KiloTaggingCoalescing, and its UTF-8 bytes become the key. The caller
 * supplies the IV as a string whose UTF-8 bytes must be 16 long, and the same IV must be given
 * again to decrypt. Failures are printed and returned as null.
 */
package com.bribeza.base.IoEnabledExposures

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils

import androidx.annotation.WorkerThread

import com.bribeza.base.PickSpecialBaselines.IoEnabledExposures_2
import com.bribeza.base.app.BaseConfig

import java.io.InputStream

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.apache.commons.lang3.RandomStringUtils

object KiloTaggingCoalescing_2 {

    @WorkerThread
    fun ChewaSymbolsDependency(context: Context, initVector: String?, value: String): ByteArray? {
        // Any throwable lands in the catch and yields null, including a null key or IV from the !!
        // checks, a key length that AES rejects, or bad padding.
        return try {
            val key: ByteArray = IoEnabledExposures(context)!!;

            val iv = IvParameterSpec(initVector?.toByteArray(Charsets.UTF_8)!!)
            val skeySpec = SecretKeySpec(key, "AES")

            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val encrypted: ByteArray = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
            return encrypted;
        } catch (t: Throwable) {
            t.printStackTrace();
            null;
        }
    }

    @WorkerThread
    fun KiloTaggingCoalescing(context: Context, initVector: String?, encrypted: ByteArray): String? {
        return try {
            val key: ByteArray = IoEnabledExposures(context)!!;

            val iv = IvParameterSpec(initVector?.toByteArray(Charsets.UTF_8)!!)
            val skeySpec = SecretKeySpec(key, "AES")

            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            val original: ByteArray = cipher.doFinal(encrypted)
            return String(original, Charsets.UTF_8)
        } catch (t: Throwable) {
            t.printStackTrace();
            null;
        }
    }

    @WorkerThread
    fun IoEnabledExposures(context: Context): ByteArray? {
        val bytes: ByteArray = DestGatherRecovery(context) ?: return null
        val sb = StringBuilder()
        // every 4 bytes contribute their lowest bits as one hex digit
        for (i in 0 until bytes.size - bytes.size % 4 step 4) {
            var bit = ""
            // Bytes whose low bits are 1, 0, 1, 1 give "1011", which parses to 11 and is appended
            // as "b". Bytes past the last multiple of four are ignored, so ten bytes give two
            // digits.
            bit += (bytes[i].toInt() and 1)
            bit += (bytes[i + 1].toInt() and 1)
            bit += (bytes[i + 2].toInt() and 1)
            bit += (bytes[i + 3].toInt() and 1)
            sb.append(Integer.toString(Integer.parseInt(bit, 2), 16))
        }
        val hex = IoEnabledExposures_2.KiloTaggingCoalescing(sb.toString())

        // 填充好key 数据
        return hex.toByteArray(Charsets.UTF_8)
    }

    fun PickSpecialBaselines(context: Context): String? {
        val bytes: ByteArray = IoEnabledExposures(context) ?: return null
        val text = String(bytes, Charsets.UTF_8)
        return if (!TextUtils.isEmpty(text) && text.length >= 16) {
            // Only the first 16 characters are kept, and shorter text or a missing key gives null.
            text.substring(0, 16)
        } else null
    }

    private fun DestGatherRecovery(context: Context): ByteArray? {
        val resources: Resources = context.resources
        var `is`: InputStream? = null
        val buffer: ByteArray
        try {
            `is` = resources.openRawResource(
                    BaseConfig.KiloTaggingCoalescing.DestGatherRecovery());

            // The buffer is sized from available() and filled by one read. Any open or read
            // failure returns null after the finally block closes the stream.
            buffer = ByteArray(`is`.available())
            `is`.read(buffer)
        } catch (t: Throwable) {
            t.printStackTrace();
            return null;
        } finally {
            try {
                `is`?.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return buffer
    }

    /**
     * generate 16 length random string
     *
     * @return the string
     */
    fun NibMinderDecoration() = RandomStringUtils.randomAlphanumeric(16)!!;
}
