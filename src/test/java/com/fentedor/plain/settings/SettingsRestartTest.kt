package com.fentedor.plain.settings

import android.content.Context
import com.fentedor.plain.App
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plain.enums.MirrorMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.fentedor.plain.enums.ScreenMirrorMode
import unnamed.BasePreference
import unnamed.MirrorAddressPreference
import unnamed.MirrorSettingPreference
import unnamed.PairingKey
import unnamed.ScreenMirrorModeSetting
import unnamed.SslEnabledPreference
import unnamed.MirrorFeaturePreference
import unnamed.MirrorFeatureSetting
import unnamed.MirrorModeSetting
import unnamed.OnboardedSetting
import unnamed.SettingsStore

@RunWith(RobolectricTestRunner::class)
class SettingsRestartTest {
    /** The app started again over the same data: a new App, and the settings store opened afresh. */
    private fun restartApp(): App {
        val first = RuntimeEnvironment.getApplication() as App
        val again = App()
        ReflectionHelpers.callInstanceMethod<Any>(again, "attach", ClassParameter.from(Context::class.java, first.baseContext))
        again.onCreate()
        return again
    }

    @Test
    fun settingsKeepTheirValuesAcrossARestart() = runBlocking {
        assertEquals(MirrorMode.STANDARD, MirrorModeSetting.readMirrorMode())
        BasePreference.write(MirrorModeSetting, MirrorMode.TESLA.name)
        BasePreference.write(MirrorFeatureSetting, MirrorFeature.PARALLEL.name)
        BasePreference.write(OnboardedSetting, true)
        BasePreference.write(ScreenMirrorModeSetting, ScreenMirrorMode.LOW.name)
        BasePreference.write(SslEnabledPreference, true)
        BasePreference.write(MirrorAddressPreference, "phone-7")
        val before = SettingsStore.store

        restartApp()

        assert(SettingsStore.store !== before)
        assertEquals(MirrorMode.TESLA, MirrorModeSetting.readMirrorMode())
        assertEquals(MirrorFeature.PARALLEL, MirrorFeaturePreference.readFeature())
        assertEquals(true, OnboardedSetting.read())
        val mirror = MirrorSettingPreference.read()
        assertEquals(ScreenMirrorMode.LOW, mirror.screenMirrorMode)
        assertEquals(true, mirror.sslEnabled)
        assertEquals(PairingKey("phone", "7"), mirror.address)
        assertEquals(false, mirror.wifiOnly)
    }
}
