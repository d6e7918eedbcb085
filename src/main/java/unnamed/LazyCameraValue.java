/*
 * Supplies one of five values on request, chosen by variant, each read from the untyped source
 * field cast to the type that variant expects. The variants fire a refresh trigger, fetch or
 * create the navigation store view model, invalidate a target, take the next queued frame payload,
 * or read the camera's stream configuration map.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;

import java.util.LinkedHashMap;
import kotlin.Unit;

public final class LazyCameraValue implements NoArgProducer {
    public Object source;
    public final int variant;

    public LazyCameraValue(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        Object source = this.source;
        switch (variant) {
            case 0:
                {
                    RefreshTrigger refreshTrigger = (RefreshTrigger) source;
                    Unit unit = Unit.INSTANCE;
                    // Writing Unit into the trigger state is the whole signal, and the same Unit
                    // is returned.
                    refreshTrigger.trigger.setValue(unit);
                    return unit;
                }
            case 1:
                {
                    // The view model is looked up under a fixed key and created only on the first
                    // request, so later calls return the same instance from the map.
                    LinkedHashMap entries = (LinkedHashMap) ((ClosureSet) ((StoreOwner) source).store).entries;
                    Object viewModel = entries.get("androidx.navigation.NavControllerViewModel");
                    if (viewModel == null) {
                        viewModel = new NavStoreViewModel();
                        entries.put("androidx.navigation.NavControllerViewModel", viewModel);
                    }
                    return (NavStoreViewModel) (StoreViewModel) viewModel;
                }
            case 2:
                ((Invalidatable) source).invalidate();
                return Unit.INSTANCE;
            case 3:
                {
                    FrameQueues listener = ((QueuedFrameSource) source).buffer;
                    // All queue reads and counter updates happen under the buffer's lock, so
                    // removing a frame and counting it form one step.
                    synchronized (listener) {
                        // Raw data bytes take priority: the frame queue is consulted only when the
                        // data queue is empty.
                        byte[] bArr = (byte[]) ((ItemDeque) listener.dataQueue).removeFirstOrNull();
                        if (bArr == null) {
                            QueuedFrame frame = (QueuedFrame) ((ItemDeque) listener.frameQueue).removeFirstOrNull();
                            if (frame != null) {
                                // Each removed frame lowers the counter that matches its type,
                                // control or data.
                                if (frame.type == FrameType.CONTROL) {
                                    listener.controlCount--;
                                } else {
                                    listener.dataCount--;
                                }
                                result = frame.payload;
                            }
                        } else {
                            result = bArr;
                        }
                    }
                    // Null when both queues are empty.
                    return result;
                }
            default:
                {
                    CameraProperties properties = ((CameraInfoHolder) source).properties;
                    CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                    key.getClass();
                    // Looked up through the camera properties; a missing map is reported through
                    // Errors.illegalState and is never cast.
                    Object obj = ((CameraPropertiesImpl) properties).get(key);
                    if (obj != null) {
                        result = (StreamConfigurationMap) obj;
                    } else {
                        Errors.illegalState("Required value was null.");
                    }
                    return result;
                }
        }
    }
}
