package unnamed

import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import java.util.concurrent.ConcurrentHashMap

/** The shell core's virtual displays, by display id. */
class DisplayKeeper {
    val displays = ConcurrentHashMap<Int, VirtualDisplay>()

    /** A new display of the size given in pixels and dots per inch; its id. */
    fun create(name: String, width: Int, height: Int, dpi: Int): Int {
        val manager = AppContext.context.getSystemService(DisplayManager::class.java)!!
        val display = manager.createVirtualDisplay(name, width, height, dpi, null, FLAGS)
        val id = display.display.displayId
        displays[id] = display
        return id
    }

    companion object {
        // PUBLIC | OWN_CONTENT_ONLY: apps can be started on it and it never mirrors another display.
        const val FLAGS = DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC or DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
    }
}
