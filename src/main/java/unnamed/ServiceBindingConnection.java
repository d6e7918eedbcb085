package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceBindingConnection implements ServiceConnection {
    public HashMap connections;
    public int connectionState;
    public boolean bound;
    public IBinder binder;
    public ServiceBindingKey token;
    public ComponentName componentName;
    public GmsClientSupervisor manager;

    public final ConnectionResult bind(String tag, Executor executor) {
        Intent intent;
        try {
            // ServiceIntentLookup.a may throw qe5 without declaring it
            if (false) {
                throw (qe5) null;
            }
            intent = ServiceIntentLookup.a(manager.b, token);
        } catch (qe5 e) {
            return e.e;
        }

        connectionState = 3;
        StrictMode.VmPolicy previousPolicy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(StrictModeHelper.a(new StrictMode.VmPolicy.Builder(previousPolicy)).build());

        ConnectionResult result;
        try {
            GmsClientSupervisor manager = this.manager;
            boolean isBound = manager.d.H(manager.b, tag, intent, this, executor);
            bound = isBound;
            if (isBound) {
                Message message = manager.c.obtainMessage(1, token);
                manager.c.sendMessageDelayed(message, manager.f);
                result = ConnectionResult.Y;
            } else {
                connectionState = 2;

                try {
                    manager.d.F(manager.b, this);
                } catch (IllegalArgumentException ignored) {
                }

                result = new ConnectionResult(16, null, null);
            }
        } finally {
            StrictMode.setVmPolicy(previousPolicy);
        }

        return result;
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        this.onServiceDisconnected(name);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        GmsClientSupervisor manager = this.manager;
        synchronized (manager.a) {
            manager.c.removeMessages(1, token);
            binder = service;
            componentName = name;
            for (ServiceConnection connection : (Collection<ServiceConnection>) connections.values()) {
                connection.onServiceConnected(name, service);
            }

            connectionState = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        GmsClientSupervisor manager = this.manager;
        synchronized (manager.a) {
            manager.c.removeMessages(1, token);
            binder = null;
            componentName = name;
            for (ServiceConnection connection : (Collection<ServiceConnection>) connections.values()) {
                connection.onServiceDisconnected(name);
            }

            connectionState = 2;
        }
    }
}
