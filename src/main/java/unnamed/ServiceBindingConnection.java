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
    public qk5 token;
    public ComponentName componentName;
    public xk5 manager;

    public final ui0 bind(String tag, Executor executor) {
        Intent intent;
        try {
            // we5.a may throw qe5 without declaring it
            if (false) {
                throw (qe5) null;
            }
            intent = we5.a(manager.b, token);
        } catch (qe5 e) {
            return e.e;
        }

        connectionState = 3;
        StrictMode.VmPolicy previousPolicy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(vf5.a(new StrictMode.VmPolicy.Builder(previousPolicy)).build());

        ui0 result;
        try {
            xk5 manager = this.manager;
            boolean isBound = manager.d.H(manager.b, tag, intent, this, executor);
            bound = isBound;
            if (isBound) {
                Message message = manager.c.obtainMessage(1, token);
                manager.c.sendMessageDelayed(message, manager.f);
                result = ui0.Y;
            } else {
                connectionState = 2;

                try {
                    manager.d.F(manager.b, this);
                } catch (IllegalArgumentException ignored) {
                }

                result = new ui0(16, null, null);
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
        xk5 manager = this.manager;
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
        xk5 manager = this.manager;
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
