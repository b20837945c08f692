/*
 * Turns accelerometer readings into shake events: start registers for the default accelerometer at
 * game rate, stop unregisters, and each reading at least UPDATE_INTERVAL ms after the last one
 * used is compared with that one.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the device's accelerometer while started. A change of acceleration faster than the
 * threshold counts as a shake and is passed to the holder.
 */
public final class ShakeHelper implements SensorEventListener {
	// 加速度变化速度的阈值
	private static final int SPEED_THRESHOLD = 2000;
	// 两次检测的最小间隔（毫秒）
	private static final int UPDATE_INTERVAL = 70;

	private SensorManager sensorManager;
	private ShakeViewHolder holder;
	/**
	 * Starts at 0, so the first reading's interval is the whole clock value and its speed is close
	 * to zero.
	 */
	private long lastUpdateTime = 0;
	private float lastX = 0;
	private float lastY = 0;
	private float lastZ = 0;

	public ShakeHelper(Context context, ShakeViewHolder holder) {
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.holder = holder;
	}

	public final void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Without an accelerometer nothing is registered and no shake is ever reported.
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public final void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		long now = System.currentTimeMillis();
		long interval = now - lastUpdateTime;
		if (interval < UPDATE_INTERVAL) {
			return;
		}
		lastUpdateTime = now;

		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;
		lastX = x;
		lastY = y;
		lastZ = z;

		// Speed is the change's length per millisecond times 10000; for example a change of 15
		// over 70 ms gives 15 / 70 * 10000 ≈ 2143, which reaches 2000 and counts as a shake.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval * 10000;
		if (speed >= SPEED_THRESHOLD) {
			holder.shake();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
