// Stand-in for the Google Mobile Ads AdRequest: carries nothing, since no request leaves the device.
package adrequest

/**
 * Holds only its builder, unlike AdRequest, which carries keywords and extras.
 */
class AdRequestParams(val builder: builders.ParamsBuilder)
