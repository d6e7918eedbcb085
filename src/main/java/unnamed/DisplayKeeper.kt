package unnamed

import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/** The shell core's virtual displays, by display id. */
class DisplayKeeper {
    val displays = ConcurrentHashMap<Int, VirtualDisplay>()

    /** The displays kept powered on: [worker] (TaskRunnable 14) asks for their power every two seconds. */
    val activeIds: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** DisplayManagerGlobal.requestDisplayPower and the DisplayManagerGlobal it is called on; null where missing. */
    val method = lazy { ValueSupplier(3).invoke() as Method? }
    val service = lazy { ValueSupplier(4).invoke() }

    @Volatile
    var worker: Thread? = null

    /** A new display of the size given in pixels and dots per inch; its id. */
    fun create(name: String, width: Int, height: Int, dpi: Int): Int {
        val manager = AppContext.context.getSystemService(DisplayManager::class.java)!!
        val display = manager.createVirtualDisplay(name, width, height, dpi, null, FLAGS)
        val id = display.display.displayId
        displays[id] = display
        synchronized(this) {
            activeIds.add(id)
            if (worker == null) {
                worker = Thread(TaskRunnable(14).also { it.target = this }, "display-power").apply { isDaemon = true; start() }
            }
        }
        return id
    }

    /** Releases the display and stops keeping it powered. */
    fun release(id: Int) {
        synchronized(this) { activeIds.remove(id) }
        displays.remove(id)?.release()
    }

    companion object {
        // PUBLIC | OWN_CONTENT_ONLY: apps can be started on it and it never mirrors another display.
        const val FLAGS = DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC or DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
    }
}
