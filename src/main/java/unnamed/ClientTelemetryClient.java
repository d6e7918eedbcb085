/*
 * Supplies fixed connection values for the client telemetry binder service (interface descriptor,
 * start action, feature list and a constant number) and turns a returned IBinder into a
 * TelemetryServiceStub. a returns an in-process TelemetryServiceStub found through
 * queryLocalInterface when there is one, and otherwise builds a new stub holding the remote binder
 * and the descriptor.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.invoke.VarHandle;

public final class ClientTelemetryClient extends com.google.android.gms.common.internal.a {
  public ClientContext clientContext;

  public ClientTelemetryClient() {
  }

  @Override
  public Feature[] c() {
    return Features.FEATURES;
  }

  @Override
  public Bundle d() {
    // Throws NullPointerException if clientContext was never set.
    clientContext.getClass();
    return new Bundle();
  }

  @Override
  public int e() {
    return 203400000;
  }

  @Override
  public String g() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public String h() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public boolean i() {
    return true;
  }

  @Override
  public IInterface a(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }

    var local = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    if (local instanceof TelemetryServiceStub val) {
      return val;
    }

    var s = new TelemetryServiceStub();
    s.remote = iBinder;
    s.descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    // Orders the stub's field stores before the stub is returned.
    VarHandle.storeStoreFence();
    return s;
  }
}
