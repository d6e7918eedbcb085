/*
 * Groups several one-argument callbacks selected by id. Each one reads its inputs from number,
 * first and second, which the creator sets before invoke. Id 0 configures a Netty engine with an
 * SSL connector when a key store is given, and a plain one otherwise. Id 1 prunes stale entries
 * from a recompose tracker, and id 2 places content offset by a scroll value. Id 3 adds a list
 * item, and any other id places content scrolled vertically according to cursor bounds. Every
 * branch returns Unit.
 */
package unnamed;

import io.ktor.server.engine.EngineConnectorBuilder;
import io.ktor.server.engine.EngineConnectorConfig;
import io.ktor.server.engine.EngineSSLConnectorBuilder;
import io.ktor.server.netty.NettyApplicationEngine;

import java.lang.invoke.VarHandle;
import java.security.KeyStore;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class ServerConfig implements Lambda1 {
    public int number;
    public Object first;
    public Object second;
    public final int id;

    public ServerConfig(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        int id = this.id;
        LayoutResult noLayout = null;
        Object unit = UnitValue.INSTANCE;
        switch (id) {
            case 0: {
                KeyStore certificate = (KeyStore) this.first;
                char[] passphrase = (char[]) this.second;
                int port = this.number;
                NettyApplicationEngine.Configuration engine = (NettyApplicationEngine.Configuration) p1;
                // runningLimit 32 caps concurrently running requests in Netty's pipeline, and TCP
                // keep-alive is switched on.
                engine.setRunningLimit(32);
                engine.setTcpKeepAlive(true);
                // A non-null key store selects an SSL connector on the given port; null falls back
                // to a plain connector on that same port.
                if (certificate != null) {
                    // Two separate password providers wrap the same passphrase array. The SSL
                    // builder takes one for the key store and one for the private key, with the
                    // fixed key alias passed alongside.
                    OutputReader passwordFunction1 = new OutputReader(29);
                    passwordFunction1.value = passphrase;
                    VarHandle.storeStoreFence();
                    OutputReader passwordFunction2 = new OutputReader(29);
                    passwordFunction2.value = passphrase;
                    VarHandle.storeStoreFence();
                    List<EngineConnectorConfig> connectors = engine.getConnectors();
                    EngineSSLConnectorBuilder builder = new EngineSSLConnectorBuilder(certificate, "plaincast", passwordFunction1, passwordFunction2);
                    builder.setPort(port);
                    connectors.add(builder);
                } else {
                    List<EngineConnectorConfig> connectors = engine.getConnectors();
                    EngineConnectorBuilder builder = new EngineConnectorBuilder();
                    builder.setPort(port);
                    connectors.add(builder);
                }
                return unit;
            }
            case 1: {
                RecomposeTracker tracker = (RecomposeTracker) this.first;
                int token = this.number;
                InstanceTokenMap instances = (InstanceTokenMap) this.second;
                CompositionHandle composition = (CompositionHandle) p1;
                // Drops every tracked instance recorded under a different token
                if (tracker.currentToken == token && Equality.areEqual(instances, tracker.trackedInstances) && composition instanceof CompositionState) {
                    // Each long of metadata packs 8 one-byte slot tags. A slot is visited only
                    // when its tag is below 128, meaning its high bit is clear.
                    long[] metadata = instances.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // The group is skipped when every byte of slots has its high bit set
                            // and its low bit clear, because such a group has no slot to visit.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // slotCount is 8 for every group before lastGroup. For lastGroup,
                                // group - lastGroup is 0 and ~0 >>> 31 is 1, so only 7 slots are
                                // scanned there.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((0xffL & slots) < 128L) {
                                        // Each group covers 8 entries, so slot s of group g is
                                        // entry g * 8 + s.
                                        int index = (group << 3) + slot;
                                        Object instance = instances.keys[index];
                                        int remove;
                                        // An entry is removed when its recorded token differs from
                                        // the current one. For example, an instance last read
                                        // under token 4 is removed while the tracker is at 5.
                                        if (instances.values[index] != token) {
                                            remove = 1;
                                        } else {
                                            remove = 0;
                                        }
                                        if (remove != 0) {
                                            CompositionState state = (CompositionState) composition;
                                            ScopeStore observations = state.observations;
                                            // The tracker's scope is removed from the instance's
                                            // observations. A derived value is dropped from
                                            // derivedStates only when no observation of it
                                            // remains, and it is removed from the tracker's
                                            // dependencies in either case.
                                            ScopeMaps.removeScope(observations, instance, tracker);
                                            if (instance instanceof DerivedValue) {
                                                DerivedValue derived = (DerivedValue) instance;
                                                if (!observations.contains(derived)) {
                                                    ScopeMaps.removeDerivedScope(state.derivedStates, derived);
                                                }
                                                ScopeStore dependencies = tracker.trackedDependencies;
                                                if (dependencies != null) {
                                                    dependencies.remove(instance);
                                                }
                                            }
                                        }
                                        if (remove != 0) {
                                            // The scan keeps shifting its local copy of slots, so
                                            // removing the entry here does not change which slots
                                            // this group visits.
                                            instances.removeValueAt(index);
                                        }
                                    }
                                    slots >>= 8;
                                }
                                // Only the last group has fewer than 8 slots, so the scan ends
                                // after it.
                                if (slotCount != 8) {
                                    return unit;
                                }
                            }
                            if (group == lastGroup) {
                                return unit;
                            }
                            group++;
                        }
                    }
                }
                return unit;
            }
            case 2: {
                ScrollLayoutNode node = (ScrollLayoutNode) this.first;
                int height = this.number;
                PlacedContent placeable = (PlacedContent) this.second;
                PlacementScope scope = (PlacementScope) p1;
                // The scroll value is clamped to the range 0 to height and negated. For example,
                // value 500 with height 300 gives -300, and value -10 gives 0.
                int maxHeightPx = node.scrollState.valueState.getIntValue();
                if (maxHeightPx < 0) {
                    maxHeightPx = 0;
                }
                int boundedHeight = -(maxHeightPx <= height ? maxHeightPx : height);
                // The negative offset moves content along x for horizontal layouts and along y for
                // vertical ones.
                boolean isVertical = node.isVertical;
                int translateX = isVertical ? 0 : boundedHeight;
                int translateY = !isVertical ? 0 : boundedHeight;
                // The flag is set only around this one placement and cleared straight after, so
                // later placements in the scope run without it.
                scope.motionFrameOfReference = true;
                PlacementScope.placeRelativeWithLayer(scope, placeable, translateX, translateY);
                scope.motionFrameOfReference = false;
                return unit;
            }
            case 3: {
                ListState instance = (ListState) this.first;
                CoroutineScope parameter1 = (CoroutineScope) this.second;
                int parameter2 = this.number;
                ListContentScope collector = (ListContentScope) p1;
                collector.getClass();
                // The item content captures the list state, the coroutine scope and the index. The
                // fence orders those writes before the content object is handed on.
                ContentLambda2 jt = new ContentLambda2();
                jt.content = instance;
                jt.scope = parameter1;
                jt.index = parameter2;
                VarHandle.storeStoreFence();
                ListContentScope.addItem(collector, new ComposableBlock(-282569309, jt, true));
                return unit;
            }
            default: {
                Measurer measurer = (Measurer) this.first;
                PlacedContent placeable = (PlacedContent) this.second;
                int containerSize = this.number;
                PlacementScope scope = (PlacementScope) p1;
                int cursorOffset = measurer.cursorOffset;
                ScrollPosition position = measurer.scrollPosition;
                TransformedContent transformed = measurer.transformed;
                // The layout result may not exist yet, and null is passed to the cursor-bounds
                // calculation in that case.
                LayoutResultProxy proxy = (LayoutResultProxy) measurer.layoutResultProvider.invoke();
                Bounds cursor = FileLoader.cursorBounds(scope, cursorOffset, transformed, proxy != null ? proxy.value : noLayout, false, placeable.width);
                // The position is updated along the vertical axis from the cursor bounds, the
                // container size and the content height. The content is then shifted up by the
                // rounded offset; for example, offset 12.6 places it at y = -13.
                position.update(ScrollAxis.Vertical, cursor, containerSize, placeable.height);
                PlacementScope.placeRelative(scope, placeable, 0, Math.round(-position.offset.getFloatValue()));
                return unit;
            }
        }
    }
}
