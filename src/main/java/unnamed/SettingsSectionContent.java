/*
 * Composable column body that lays out a fixed sequence of settings cards, separated by 16-unit
 * spacers. Each card's content lambda is built from this object's fields and wrapped by
 * ComposeRuntime.L under its own integer constant before going to SettingsCard.render. model goes
 * into every built lambda, with holder, with index and scope, with phase, or with stateHolder and
 * scope. Two cards use the prebuilt gl.g and gl.h instead. All fields must be set before invoke
 * runs. When the composer check fails, nothing is laid out and R is called.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsSectionContent implements ComposeFunction3 {

    public t73 style;

    public NavControllerContract model;

    public MutableStateHolder holder;

    public int index;

    public CoroutineScope scope;

    public LanguageOptionBase phase;

    public MutableStateHolder stateHolder;

    @Override
    public final Object invoke(Object arg, Object arg2, Object arg3) {
        la2 column = (la2) arg;
        Composer composer = (Composer) arg2;
        int changed = (Integer) arg3;
        // getClass() acts as a null check, so a null column throws before composing.
        column.getClass();
        // Bits 0 and 4 of changed decide: a masked value of 16 makes shouldCompose false. So
        // changed=16 gives false, while changed=17 or 0 gives true.
        boolean shouldCompose = (changed & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(changed & 1, shouldCompose)) {
            SpacerComposable.i(composerImpl, 0);
            Object noArgFactory = composerImpl.L();
            // ModuleProviderAction captures nothing, so it is built only when L() yields the empty marker and is
            // then handed to h0.
            if (noArgFactory == EmptyComposable.a) {
                noArgFactory = new ModuleProviderAction(18);
                composerImpl.h0(noArgFactory);
            }
            SemanticsSetter.b(null, (NoArgProducer) noArgFactory, composerImpl, 48);
            SpacerComposable.j(16.0F, composerImpl, 6);
            // Unlike the remembered action above, the card content lambdas below are created anew
            // on every composing pass.
            SettingsNavigationRows headerContent = new SettingsNavigationRows(20);
            headerContent.f = this.model;
            // Each fence orders the field writes on the new lambda before it is passed to
            // ComposeRuntime.L.
            VarHandle.storeStoreFence();
            // Each card passes its own distinct integer constant to ComposeRuntime.L.
            SettingsCard.render(ComposeRuntime.L(-1893130032, headerContent, composerImpl), composerImpl, 6);
            SpacerComposable.j(16.0F, composerImpl, 6);
            ContentLambda5 holderContent = new ContentLambda5(1);
            holderContent.state = this.model;
            holderContent.data = this.holder;
            VarHandle.storeStoreFence();
            SettingsCard.render(ComposeRuntime.L(696299975, holderContent, composerImpl), composerImpl, 6);
            SpacerComposable.j(16.0F, composerImpl, 6);
            MirrorSectionContent indexContent = new MirrorSectionContent(9);
            indexContent.i = this.model;
            // index is an int copied by value, so later changes to this.index do not reach an
            // existing lambda.
            indexContent.f = this.index;
            indexContent.z = this.scope;
            VarHandle.storeStoreFence();
            SettingsCard.render(ComposeRuntime.L(-1459827448, indexContent, composerImpl), composerImpl, 6);
            SpacerComposable.j(16.0F, composerImpl, 6);
            ContentLambda5 phaseContent = new ContentLambda5(2);
            phaseContent.state = this.model;
            phaseContent.data = this.phase;
            VarHandle.storeStoreFence();
            SettingsCard.render(ComposeRuntime.L(679012425, phaseContent, composerImpl), composerImpl, 6);
            SpacerComposable.j(16.0F, composerImpl, 6);
            // A spacer-helper call with no card sits between the phase card and the gl.g card.
            SpacerComposable.k(composerImpl, 0);
            SpacerComposable.j(16.0F, composerImpl, 6);
            SettingsCard.render(gl.g, composerImpl, 6);
            SpacerComposable.j(16.0F, composerImpl, 6);
            LogSizeLambda stateContent = new LogSizeLambda(1);
            stateContent.owner = this.model;
            stateContent.state = this.stateHolder;
            stateContent.scope = this.scope;
            VarHandle.storeStoreFence();
            SettingsCard.render(ComposeRuntime.L(661724875, stateContent, composerImpl), composerImpl, 6);
            SpacerComposable.j(16.0F, composerImpl, 6);
            SettingsCard.render(gl.h, composerImpl, 6);
            SpacerComposable.j(16.0F, composerImpl, 6);
            SettingsNavigationRows footerContent = new SettingsNavigationRows(21);
            footerContent.f = this.model;
            VarHandle.storeStoreFence();
            SettingsCard.render(ComposeRuntime.L(644437325, footerContent, composerImpl), composerImpl, 6);
            SpacerComposable.j(16.0F, composerImpl, 6);
            // X is called with a fixed key and followed at once by p(false), with nothing composed
            // between them.
            composerImpl.X(977192775);
            composerImpl.p(false);
            // style is used only here, after all cards, passed to SpacerComposable.a.
            SpacerComposable.a(this.style, composerImpl, 0, 0);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

}
