package G1

/** What AppDataHelper's supplier (g) gives; nothing reads it. */
class z_2
