package unnamed

/** The activity-side helper that ScreenCaptureController keeps; it calls nothing on it. */
class BinderWatcher
