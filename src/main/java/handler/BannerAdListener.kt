package handler

import com.google.android.gms.ads.AdListener

/** The banner's listener: a banner that loads nothing just stays empty. */
class BannerAdListener : AdListener()
