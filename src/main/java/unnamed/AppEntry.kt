package unnamed

/** An app tile of the mock phone screens: its label, its colour (a packed Compose colour) and its icon. */
class AppEntry(@JvmField val label: String, @JvmField val color: Long, @JvmField val kind: AppIcon) {
    /** The colour under the name the icon painter reads. */
    @JvmField val secondaryColor: Long = color
}

/** The twelve icons the app tiles draw. */
enum class AppIcon { Video, Mail, Maps, Chat, Music, Camera, Calendar, Clock, Browser, Photos, Files, Store }
