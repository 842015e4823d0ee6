// Stand-in: the app's secret decoding is not rebuilt here; this returns its input unchanged.
package io.zaltalia.rdr2map.utils

object SecretCipher {
    fun decrypt(input: String, key: Int) = input
}
