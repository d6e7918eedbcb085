// Stand-in for androidx.activity.result.ActivityResult under the name ActivityResultLike, with its result code and data as fields.
package unnamed;

import android.content.Intent;

public final class ActivityResultLike {
    public final int resultCode;
    public final Intent data;

    public ActivityResultLike(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
