package hashing

import com.appmattus.crypto.Algorithm

/** CityHash128 seeded with the two halves; the library takes them as ULong, which Java can't. */
fun cityHash128Seed(low: Long, high: Long): Algorithm = Algorithm.CityHash128.Seed(low.toULong(), high.toULong())
