// Stand-in for the Google Mobile Ads AdRequest.Builder (built with the SDK's internal kind 24).
package builders

class ParamsBuilder(val kind: Int)
