// Stand-in for kotlin.reflect's typeToString (TypesJVM) under the name LineUtils, and for Compose text's
// line-for-offset helper (LineUtils.lineForOffset).
package unnamed

import java.lang.reflect.Type

object LineUtils {
    /** A class's name (arrays as the element class's name and one [] per dimension); any other type's toString. */
    @JvmStatic
    @JvmName("K")
    fun typeName(type: Type): String {
        if (type !is Class<*>) return type.toString()
        if (!type.isArray) return type.name
        var element: Class<*> = type
        var dimensions = 0
        while (element.isArray) {
            element = element.componentType
            dimensions++
        }
        return element.name + "[]".repeat(dimensions)
    }

    /** Compose text's line of [offset] in [layout]; [upstream] puts an offset at a line's start on the line before. */
    @JvmStatic
    fun lineForOffset(layout: android.text.Layout, offset: Int, upstream: Boolean): Int {
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
    }
}
