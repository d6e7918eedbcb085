package unnamed;

import android.util.Size;

public abstract class PreviewDefaults {
    public static final Size defaultSize = new Size(320, 240);
    public static final CameraSettingsFlag defaultSettings = new CameraSettingsFlag(false);
}
