// Stand-in for androidx.activity.result.ActivityResultLauncher under the short name t4; e0 is its launch(input, options).
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

typealias t4 = ActivityResultLauncher<Any?>

fun t4.e0(input: Any?, options: ActivityOptionsCompat?) = launch(input, options)
