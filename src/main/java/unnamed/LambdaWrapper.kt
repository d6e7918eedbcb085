/*
 * A four-argument callable whose behaviour is fixed by kind: 0 returns Unit, 1 emits one page of
 * content through the composer, and any other value builds a fresh SessionState. Arguments are
 * cast per branch, so a caller must pass the types that branch expects or the cast throws.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.sync.Mutex

class LambdaWrapper(@JvmField val kind: Int) : Callable4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (kind) {
            0 -> unit
            1 -> {
                val page = p2 as Int
                val composer = p3 as ComposerHandle
                var flags = p4 as Int
                // With neither 0x30 bit set, the composer decides: 32 when it reports the page
                // changed, else 16. Example: flags 0 and an unchanged page give 16; 16 and 0x91 is
                // 16, not 144, so mustRun is true.
                if ((flags and 0x30) == 0) {
                    flags = flags or if ((composer as ComposerCore).changed(page)) 32 else 16
                }
                val mustRun = (flags and 0x91) != 144
                val core = composer as ComposerCore
                if (core.shouldExecute(flags and 1, mustRun)) {
                    // each page index renders its own content inside a replace group
                    when (page) {
                        0 -> {
                            core.startReplaceGroup(-1910190744)
                            CommonUtils.showPageOne(core, 0)
                            core.endReplaceGroup(false)
                        }
                        1 -> {
                            core.startReplaceGroup(-1910189590)
                            CommonUtils.showPageTwo(core, 0)
                            core.endReplaceGroup(false)
                        }
                        2 -> {
                            core.startReplaceGroup(-1910188375)
                            CommonUtils.showPageThree(core, 0)
                            core.endReplaceGroup(false)
                        }
                        3 -> {
                            core.startReplaceGroup(-1910187192)
                            CommonUtils.showPageFour(core, 0)
                            core.endReplaceGroup(false)
                        }
                        else -> {
                            core.startReplaceGroup(-1910185941)
                            CommonUtils.showPlaceholderPage(core, 0)
                            core.endReplaceGroup(false)
                        }
                    }
                } else {
                    // When the composer declines to run, the group is skipped and no page is
                    // emitted.
                    core.skipToGroupEnd()
                }
                unit
            }
            else -> {
                val appScope = p1 as AppScope
                val context = p2 as Context
                val config = p3 as ConfigSource
                val owner = p4 as StateOwner
                // Each call builds a new session with its own Mutex, lock object and a state
                // created from null.
                val session = SessionState()
                session.scope = appScope
                session.context = context
                session.config = config
                session.owner = owner
                session.mutex = Mutex()
                session.state = StateUtils.createState(null)
                session.lock = Any()
                session
            }
        }
    }
}
