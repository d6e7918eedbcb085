/*
 * Resolves a session's pending capture futures as camera frames finish. On each result it reads
 * the capture tag number and, while holding the session lock, removes every queued capture whose
 * frame number is at or below that tag. Each removed capture decrements the pending count.
 * Completed frames finish their futures normally, and failed frames finish them exceptionally with
 * a cause that names the failure reason.
 */
package unnamed;

import kotlin.Unit;

public final class FrameCaptureCallback implements CaptureRequestListener {
	public CaptureSession2 session;

	@Override
	public final void onComplete(FrameMetadata frameMetadata, long timestamp, FrameInfo frameInfo) {
		// The count is checked before taking the lock, as a quick exit when nothing is pending.
		if (this.session.pendingRequests.count != 0) {
			Number frameNumber = (Integer) frameMetadata.get(MetadataKeys.captureTag);
			// Results that carry no capture tag are ignored.
			if (frameNumber != null) {
				CaptureSession2 captureSession2 = this.session;
				int frameNumberValue = frameNumber.intValue();
				synchronized (captureSession2.lock) {
					CaptureQueue pendingCaptures = captureSession2.pendingCaptures;
					// The loop stops at the first entry whose frame number exceeds the tag, so it
					// depends on the queue being ordered by frame number. For example, with
					// pending frames 5, 6 and 9 and a tag of 6, frames 5 and 6 complete and frame
					// 9 stays queued.
					while (!pendingCaptures.isEmpty() && ((PendingCapture) pendingCaptures.first()).frameNumber <= frameNumberValue) {
						((PendingCapture) pendingCaptures.first()).deferred.complete(Unit.INSTANCE);
						CollectionUtils.removeFirst(pendingCaptures);
						this.session.pendingRequests.decrement();
					}
				}
			}
		}
	}

	@Override
	public final void onFailed(FrameMetadata frameMetadata, long timestamp, RequestFailure failure) {
		if (this.session.pendingRequests.count != 0) {
			Number frameNumber = (Integer) frameMetadata.get(MetadataKeys.captureTag);
			if (frameNumber != null) {
				CaptureSession2 session = this.session;
				int frameNumberValue = frameNumber.intValue();
				synchronized (session.lock) {
					CaptureQueue pendingCaptures = session.pendingCaptures;
					String reason = failure.reason();
					// One Throwable is created per failed result and shared by every capture it
					// fails.
					Throwable cause = new Throwable("Failed in framework level with CaptureFailure.reason = " + reason);
					while (!pendingCaptures.isEmpty() && ((PendingCapture) pendingCaptures.first()).frameNumber <= frameNumberValue) {
						((PendingCapture) pendingCaptures.first()).deferred.completeExceptionally(cause);
						CollectionUtils.removeFirst(pendingCaptures);
						this.session.pendingRequests.decrement();
					}
				}
			}
		}
	}
}
