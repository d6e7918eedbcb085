// Stand-in for typesafe config's ConfigOrigin, AbstractConfigValue and ConfigString (package-private in com.typesafe.config)
// under the names TextContext (over a real ConfigOrigin), TextResult and TextNodeBase.
package unnamed

import com.typesafe.config.ConfigOrigin

class TextContext(@JvmField val origin: ConfigOrigin)

abstract class TextResult(@JvmField val origin: TextContext) {
    abstract fun resolve(textContext: TextContext): TextResult

    abstract fun value(): Any?
}

abstract class TextNodeBase(origin: TextContext, @JvmField val text: String) : TextResult(origin)
