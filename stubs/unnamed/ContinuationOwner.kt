// Stand-in for three library classes merged under one invented name and switched by kind: kotlin-reflect's
// TypeAliasExpansion (24: parent expansion in source, the alias in owner, its arguments in cache, parameter to
// argument map in extra), Compose's VectorizedFloatDecaySpec (26: the float decay spec in source, a reusable vector
// in cache) and CameraX's CameraUseCaseAdapterProvider (any other kind: the camera repository in source).
package unnamed

class ContinuationOwner(@JvmField val kind: Int) {
    @JvmField var source: Any? = null
    @JvmField var owner: Any? = null
    @JvmField var cache: Any? = null
    @JvmField var extra: Any? = null

    private fun floatSpec(): FloatDecaySpec = source as FloatDecaySpec

    private fun each(initialValue: AnimVector, velocity: AnimVector, f: (Float, Float) -> Float): AnimVector {
        val out = initialValue.newVector()
        for (i in 0 until out.getSize()) out[i] = f(initialValue[i], velocity[i])
        return out
    }

    /** 26: where the decay comes to rest. */
    fun getTargetValue(initialValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        each(initialValue, initialVelocity) { v, dv -> floatSpec().getTargetValue(v, dv) }

    /** 26: the value at [playTimeNanos]. */
    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        each(initialValue, initialVelocity) { v, dv -> floatSpec().getValueFromNanos(playTimeNanos, v, dv) }

    /** 26: the velocity at [playTimeNanos]. */
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        each(initialValue, initialVelocity) { v, dv -> floatSpec().getVelocityFromNanos(playTimeNanos, v, dv) }

    /** The provider's adapter for [camera] (and a secondary camera for dual-camera use). */
    fun createAdapter(
        camera: CameraHandle,
        secondaryCamera: CameraHandle?,
        cameraInfo: CameraInfoWrapper,
        secondaryCameraInfo: CameraInfoWrapper?,
        compositionSettings: LayerSettings,
        secondaryCompositionSettings: LayerSettings,
    ): UseCaseAdapter = UseCaseAdapter(
        camera, secondaryCamera, cameraInfo, secondaryCameraInfo, compositionSettings, secondaryCompositionSettings,
    )
}
