package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * {@link ServiceConnection} to the Advertising service.
 */
final class AdvertisingServiceConnection implements ServiceConnection {
	/**
	 * Have we been used ?
	 */
	private boolean connected = false;

	/**
	 * Holds the binder once the service is connected.
	 */
	private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onServiceConnected(final ComponentName name, final IBinder service) {
		try {
			// The queue holds one binder, so a second put blocks until getBinder takes the first.
			binderQueue.put(service);
		}
		catch (InterruptedException e) {
			ErrorReporter.logException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onServiceDisconnected(final ComponentName name) {
	}

	/**
	 * Single use: a second call throws IllegalStateException. It blocks until onServiceConnected
	 * delivers the binder, so calling it on the main thread would wait forever.
	 */
	public final IBinder getBinder() throws InterruptedException {
		if (connected) {
			throw new IllegalStateException();
		}
		connected = true;
		return binderQueue.take();
	}
}
