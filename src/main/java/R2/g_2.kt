package R2

/** The request a remote call writes into its parcel. */
typealias g_2 = android.os.Parcelable
