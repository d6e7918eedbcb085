// Stand-in for Compose foundation's ColumnScope (R8 la2) and PaddingValues (R8 t73): what a Column hands its
// content, and the padding a Scaffold hands its content (only the bottom is read back).
package unnamed

class la2 private constructor() {
    companion object {
        @JvmField val INSTANCE = la2()
    }
}

class t73 @JvmOverloads constructor(@JvmField val bottom: Float = 0f) : FooterProvider {
    override fun bottomInset(): Float = bottom
}
