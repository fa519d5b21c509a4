// Stand-in for the Google Mobile Ads AdRequest.Builder under its obfuscated name (see builders.ParamsBuilder).
package w1

typealias b_2 = builders.ParamsBuilder
