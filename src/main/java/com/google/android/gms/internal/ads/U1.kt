package com.google.android.gms.internal.ads

import java.net.URL

/** A backend's HTTP response as TaskDispatcher's send branch gives it: status, redirect URL, wait before the next request. */
class U1(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
