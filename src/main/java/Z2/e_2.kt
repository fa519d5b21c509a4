package Z2

/** A Play-services client (GmsClient). */
typealias e_2 = gmsclient.ServiceClient
