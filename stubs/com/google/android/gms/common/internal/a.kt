// Stand-in for Play services' BaseGmsClient under its R8 name a: the members a service client overrides.
package com.google.android.gms.common.internal

import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import unnamed.Feature

abstract class a {
    abstract fun c(): Array<Feature>

    abstract fun d(): Bundle

    abstract fun e(): Int

    abstract fun g(): String

    abstract fun h(): String

    abstract fun i(): Boolean

    abstract fun a(iBinder: IBinder?): IInterface?
}
