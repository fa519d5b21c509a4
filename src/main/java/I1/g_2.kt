package I1

import java.security.MessageDigest

/** Holds a SHA-256 digest. */
class g_2(@JvmField val digest: MessageDigest)
