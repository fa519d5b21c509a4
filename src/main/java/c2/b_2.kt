package c2

/** datatransport's event priority (the library is not in the build). */
enum class b_2 { DEFAULT, VERY_LOW, HIGHEST }
