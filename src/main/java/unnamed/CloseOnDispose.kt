/*
 * Runs one teardown, chosen by kind, against target when dispose is called. target must be
 * assigned first and must be the type that kind casts it to, or the cast throws. Kinds 0 to 13
 * each pick their own cleanup, and every other kind detaches an AnnotatedDescriptor with a null
 * argument.
 */
package unnamed

import com.fentedor.plaincast.R

class CloseOnDispose(val kind: Int) : DisposeCallback {

    lateinit var target: Any

    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = target as LauncherHolder
                val launcher = holder.launcher
                if (launcher != null) {
                    launcher.registry.unregister(launcher.key)
                } else {
                    // With no launcher there is nothing to unregister, so Errors.fail is called
                    // instead.
                    Errors.fail("Launcher has not been initialized")
                }
            }
            1 -> {
                val dialog = target as DialogWrapper
                dialog.dismiss()
                dialog.dialogLayout.disposeComposition()
            }
            2 -> {
                val dialog = target as PopupLayout
                dialog.disposeComposition()
                // The lifecycle-owner tag is cleared after the composition is disposed and before
                // removeViewImmediate detaches the view from its window manager.
                dialog.setTag(R.id.view_tree_lifecycle_owner, null)
                dialog.windowManager.removeViewImmediate(dialog)
            }
            3 -> {
                val holder = target as ActionModeHost
                // The pending task is cancelled before the selection is reset. actionMode is
                // nulled after finish, so a later dispose finds nothing to finish.
                holder.selectionState.pendingTask?.cancel()
                holder.selectionState.reset()
                holder.actionMode?.finish()
                holder.actionMode = null
            }
            4 -> ((target as ResourceHolder).resource.value as ClosableResource?)?.close()
            5 -> (target as ContinuationWaiter).continuation?.cancel()
            6 -> (target as ChannelHolder).channel.close()
            7 -> (target as TextHolder).release()
            8 -> (target as CallbackHolder).callback = null
            9 -> {
                val node = target as FlagOwner
                node.flag?.active = false
                node.flag = null
            }
            10 -> {
                val out = target as TrackedEntry
                // The entry is marked disposed and its count zeroed before it leaves the owner's
                // entries. Its chained next entry is then released and unlinked.
                out.disposed = true
                out.count = 0
                out.owner.entries.remove(out)
                out.next?.release()
                out.next = null
            }
            11 -> {
                val dialog = target as PopupDialogWrapper
                dialog.dismiss()
                dialog.contentView.disposeComposition()
            }
            12 -> (target as Registration).remove()
            13 -> {
                val capture = target as CaptureController
                capture.stop()
                capture.active.value = false
            }
            else -> (target as AnnotatedDescriptor).detach(null)
        }
    }
}
