// Stand-in for androidx.activity.result.ActivityResultCallback<ActivityResult> under the name Callback (onResult is its onActivityResult, given an ActivityResultLike).
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public interface Callback extends ActivityResultCallback<ActivityResult> {
    void onResult(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        onResult(new ActivityResultLike(result.getResultCode(), result.getData()));
    }
}
