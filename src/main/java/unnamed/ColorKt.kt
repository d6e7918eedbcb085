@file:JvmName("ColorKt")

package unnamed

/** Sends on the app's event bus (AppEvents). */
fun sendEvent(event: Any?) = AppEvents.send(event)
