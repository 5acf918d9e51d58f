/*
 * Detects shakes from accelerometer readings and runs the supplied action after enough strong
 * movements. Each reading is compared with the previous one, and a large change counts as one
 * movement. Once the count passes the minimum the action runs, and counting pauses for ten
 * seconds. activateSensor and deActivateSensor register and unregister this listener on the
 * default accelerometer.
 */
package app.zenvivel;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ViaSensor implements SensorEventListener {

    /**
     * Previous reading; all three at zero means no reading has been seen yet.
     */
    private float lastX, lastY, lastZ;
    private long lastShakedTime;
    private ISenserAction action;
    private int shakeCount, minShakeCount;

    public ViaSensor(ISenserAction action, int shakeCount) {
        this.action = action;
        this.minShakeCount = shakeCount;

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        float newX = event.values[0];
        float newY = event.values[1];
        float newZ = event.values[2];
        // The first reading only seeds the previous values and clears the count.
        if (lastX == 0 && lastY == 0 && lastZ == 0) {
            // Starting,do nothing
            shakeCount = 0;
            lastX = newX;
            lastY = newY;
            lastZ = newZ;
            return;


        }


        float deltaX = lastX - newX;
        float deltaY = lastY - newY;
        float deltaZ = lastZ - newZ;

        // Squared distance without a square root, so the threshold 15 applies to squared units: a
        // change of 3 on two axes gives 9 + 9 = 18, which counts.
        float currentForce = (deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

        lastX = newX;
        lastY = newY;
        lastZ = newZ;
        // lastShakedTime starts at 0, so the ten-second pause holds only after a trigger; inside
        // it no branch runs and the count stays as it is.
        if (currentForce > 15 && System.currentTimeMillis() - lastShakedTime > 10000) {

            int count = shakeCount;
            // The action fires on the strong reading after minShakeCount have been counted: with a
            // minimum of 2, the third consecutive strong reading fires it.
            if (count >= minShakeCount) {
                lastShakedTime = System.currentTimeMillis();
                shakeCount = 0;
                action.executeSensorAction();
            } else
                shakeCount++;
        } else if (System.currentTimeMillis() - lastShakedTime > 10000)
            shakeCount = 0;


    }

    public void deActivateSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));

    }

    public void activateSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

}
