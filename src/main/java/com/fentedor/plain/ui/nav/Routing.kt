package com.fentedor.plain.ui.nav

import kotlinx.serialization.Serializable

/** The app's screens. The navigation graph binds each one to its screen, and the back stack holds these values. */
@Serializable
sealed interface Routing {
    @Serializable
    data object Onboarding : Routing

    @Serializable
    data object Main : Routing

    @Serializable
    data object Settings : Routing

    @Serializable
    data object ParallelWizardMethodChooser : Routing

    @Serializable
    data object ParallelWizardChecklist : Routing

    @Serializable
    data object ParallelWizardShizuku : Routing

    @Serializable
    data object ParallelWizardDevOptionsGuide : Routing

    @Serializable
    data object ParallelWizardTutorial : Routing

    @Serializable
    data object Theme : Routing

    @Serializable
    data object Logs : Routing

    @Serializable
    data object Language : Routing

    @Serializable
    data object Paywall : Routing

    @Serializable
    data object Faq : Routing
}
