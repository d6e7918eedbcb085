// Stand-in for Compose UI's semantics pieces a toggleable node reports: property keys (SemanticsKeyHolder, the
// invented SemanticsKeys / SemanticsProperties holders), ToggleableState (ToggleValue), the toggle content type
// (SemanticsRoles), the autofill value wrapper, an action and its label (SemanticsAction, ActionHolder); and the
// parent-data node of a row / column child (ParentDataNode) with its RowColumnParentData (ElevationParams).
package unnamed

import android.view.autofill.AutofillValue

/** A semantics property key. */
class SemanticsKeyHolder(@JvmField val name: String) {
    override fun toString(): String = name
}

object SemanticsProperties {
    @JvmField val OnClick = SemanticsKeyHolder("OnClick")
}

enum class ToggleValue { On, Off, Indeterminate }

/** A toggle's content type, as autofill reads it. */
object SemanticsRoles {
    override fun toString(): String = "Toggle"
}

/** The value autofill fills a toggle with. */
class AutofillValueWrapper(@JvmField val value: AutofillValue)

/** What holds a toggle's state. */
interface ToggleStateHolder

/** An action with its label. */
class SemanticsAction(@JvmField val label: String?, @JvmField val action: Any?)

/** A node's semantics action (kind 1 for a toggle); this host performs no semantics actions, so it reports false. */
class ActionHolder(@JvmField val kind: Int) : () -> Any? {
    @JvmField var sink: Sink? = null

    override fun invoke(): Any? = false
}

/** ParentDataModifierNode: v is modifyParentData. */
interface ParentDataNode {
    fun v(scope: Context0, parentData: Any?): Any?
}

/** RowColumnParentData: the weight (a) and whether the child fills it (b). */
class ElevationParams {
    @JvmField var a: Float = 0f
    @JvmField var b: Boolean = true
}
