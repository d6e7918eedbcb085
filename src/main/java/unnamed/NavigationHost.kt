package unnamed

/** The app's screens host: the navigation controller the screens navigate with. */
class NavigationHost(@JvmField val controller: NavController)
