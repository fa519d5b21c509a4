package request

/** A request sent to a Play-services service. */
typealias RequestData = android.os.Parcelable
