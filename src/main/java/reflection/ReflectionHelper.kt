/*
 * describe joins the declaring class's full name, its simple name and the parameter simple names:
 * a String and int constructor of a.B gives "a.B#B(String, int)".
 */
package reflection

import java.lang.reflect.Constructor

object ReflectionHelper {
    /** "Class#Class(params)" for error messages. */
    fun describe(constructor: Constructor<*>): String =
        constructor.declaringClass.name + "#" + constructor.declaringClass.simpleName + constructor.parameterTypes.joinToString(", ", "(", ")") { it.simpleName }
}
