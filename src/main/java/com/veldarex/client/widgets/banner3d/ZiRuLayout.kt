/*
 * Scrolls a FrameLayout's content a little as the device tilts, which gives a parallax effect.
 * Sensor events arrive in onSensorChanged, which turns the change since a stored baseline into a
 * clamped, scaled pixel offset and passes it to smoothScrollBy. That call queues a Scroller
 * animation, and computeScroll plays it back frame by frame through scrollTo. The listener is
 * registered in initSensors and again on each resume, and unregistered on pause. When the context
 * is a FragmentActivity, resume and pause come from the activity's lifecycle; otherwise they come
 * from window attach and detach.
 */
package com.veldarex.client.widgets.banner3d

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

class ZiRuLayout : FrameLayout, SensorEventListener,
    ZiRuLifecycleObserver {

    private val useGyroscope = true
    private lateinit var mScroller: Scroller
    private var sensorManager: SensorManager? = null

    private var gyroscope: Sensor? = null
    private var accelerometer: Sensor? = null

    /**
     * Only checked for zero, to tell the first gyroscope event from later ones; lastTimestampNs
     * holds the exact value used for the time step.
     */
    private var lastTimestamp = 0f
    private var lastTimestampNs = 0L
    /**
     * Baseline rotations in degrees (or raw accelerometer readings); zero means not yet seeded, so
     * the first events only store a value.
     */
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Multiplies every scroll step, so setDirection(-1f) makes the content move the other way.
     */
    private var direction = 1f;

    /**
     * Angles in radians around the device X and Y axes, summed from gyroscope rates; index 2 is
     * not used.
     */
    private val rotation = FloatArray(3)

    constructor(context: Context) : super(context) {
        initSensors(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSensors(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initSensors(context)

    }

    /**
     * Called from each constructor, so the Scroller exists before computeScroll can run.
     */
    fun initSensors(context: Context) {
        mScroller = Scroller(context)
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        if (useGyroscope) {
            sensorManager?.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME)
        } else {
            sensorManager?.registerListener(
                this,
                accelerometer,
                SensorManager.SENSOR_DELAY_GAME
            )
        }
        // With a FragmentActivity, resume and pause come from its lifecycle; otherwise
        // onAttachedToWindow and onDetachedFromWindow stand in for them.
        if (context is FragmentActivity) {
            registerLifecycle(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context !is FragmentActivity) {
            onResume(null)
        }
    }

    override fun onDetachedFromWindow() {
        if (context !is FragmentActivity) {
            onPause(null)
        }
        super.onDetachedFromWindow()
    }

    private val maxScrollAngle = 40
    // The bounds of a step on each axis; the banners set them (setDegreeXMax(60) ...).
    var degreeXMax = maxScrollAngle.toFloat()
    var degreeXMin = -maxScrollAngle.toFloat()
    var degreeYMax = 20f
    var degreeYMin = -20f
    /**
     * Keeps a step within degreeXMin..degreeXMax (±40 unless set), e.g. 55 becomes 40 and -55 becomes -40.
     */
    fun clampLarge(value: Float): Float {
        // 限制最大/最小滚动角度
        return if (value > 0) min(value, degreeXMax) else max(
            value,
            degreeXMin
        )
    }

    /**
     * Same as clampLarge but for the vertical step, bounded by degreeYMin..degreeYMax, e.g. 25
     * becomes 20 and -25 becomes -20.
     */
    fun clampSmall(value: Float): Float {
        // 限制最大/最小滚动角度
        return if (value > 0) min(value, degreeYMax) else max(value, degreeYMin)
    }

    override fun computeScroll() {
        // computeScrollOffset is true while the 200 ms animation from smoothScrollBy runs; each
        // frame scrolls to its current point and asks for another draw until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, mScroller.currY)
            postInvalidate() // 确保重绘
        }
        super.computeScroll()
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 不需要处理
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            Sensor.TYPE_GYROSCOPE -> {
                // The first event only records its timestamp, since there is no earlier one to
                // measure a time step from.
                if (lastTimestamp != 0f) {
                    val dT = (event.timestamp - lastTimestampNs) * NS2S
                    lastTimestampNs = event.timestamp

                    // A rate in rad/s times seconds gives the angle turned, e.g. 0.5 rad/s over
                    // 0.02 s adds 0.01 rad.
                    rotation[0] += event.values[0] * dT
                    rotation[1] += event.values[1] * dT

                    val rotationXDeg = Math.toDegrees(rotation[0].toDouble()).toFloat() // 绕X轴
                    val rotationYDeg = Math.toDegrees(rotation[1].toDouble()).toFloat() // 绕Y轴

                    if (lastX == 0f) {
                        lastX = rotationXDeg
                        return
                    }
                    if (lastY == 0f) {
                        lastY = rotationYDeg
                        return
                    }
                    // Turning around the Y axis scrolls horizontally and turning around the X axis
                    // scrolls vertically. E.g. with a baseline of 10° and a current value of 7°,
                    // deltaX = 3; clampLarge keeps 3, times 1.5 gives 4.5, which scrolls 4 px.
                    var deltaX = lastY - rotationYDeg
                    var deltaY = lastX - rotationXDeg
                    var canScrollX = 0f
                    var canScrollY = 0f
                    if (deltaX.absoluteValue >= 0.1) {
                        canScrollX = clampLarge(deltaX) * direction * 1.5f
                    }

                    if (deltaY.absoluteValue >= 0.1) {
                        canScrollY = clampSmall(deltaY) * direction * 1f
                    }
                    // A baseline moves only when its axis scrolled, so turns under 0.1° add up
                    // until they pass the threshold.
                    if (canScrollX != 0f) {
                        lastY = rotationYDeg
                    }
                    if (canScrollY != 0f) {
                        lastX = rotationXDeg
                    }
                    if (canScrollX != 0f || canScrollY != 0f) {
                        smoothScrollBy(canScrollX.toInt(), canScrollY.toInt())
                    }
                }
                lastTimestamp = event.timestamp.toFloat()
                lastTimestampNs = event.timestamp
            }
            Sensor.TYPE_ACCELEROMETER -> {
                // These are raw readings, not angles. Only a change between 0.2 and 2 (both
                // excluded) scrolls; it is scaled by 5 horizontally and 2 vertically, then
                // negated, e.g. moveX = 1 gives a scroll of -5 px.
                val deltaX = event.values[1] // 假设 y 轴是前后方向
                val deltaY = event.values[0]

                if (lastX == 0f) {
                    lastX = deltaX
                    return
                }
                if (lastY == 0f) {
                    lastY = deltaY
                    return
                }
                var moveX = lastY - deltaY
                var moveY = lastX - deltaX

                var canScrollX = 0f
                var canScrollY = 0f
                if (moveX.absoluteValue > 0.2 && moveX.absoluteValue < 2f) {
                    canScrollX = clampLarge(moveX) * direction * 5
                }
                if (moveY.absoluteValue > 0.2 && moveY.absoluteValue < 2f) {
                    canScrollY = clampSmall(moveY) * direction * 2f
                }

                if (canScrollX != 0f) {
                    lastY = deltaY
                }
                if (canScrollY != 0f) {
                    lastX = deltaX
                }

                if (canScrollX != 0f || canScrollY != 0f) {
                    smoothScrollBy(-canScrollX.toInt(), -canScrollY.toInt())
                }
            }
        }
    }

    fun setDirection(direction: Float) {
        this.direction = direction
    }

    override fun onResume(owner: LifecycleOwner?) {
        if (useGyroscope) {
            sensorManager?.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME)
        } else {
            sensorManager?.registerListener(
                this,
                accelerometer,
                SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    override fun onPause(owner: LifecycleOwner?) {
        // Removes this listener from every sensor it was registered for.
        sensorManager?.unregisterListener(this)
    }

    override fun onDestroy(owner: LifecycleOwner?) {

    }

    fun smoothScrollBy(dx: Int, dy: Int) {
        // Starting from the final position rather than the current one makes a new step add to any
        // unfinished one instead of dropping its remainder; invalidate makes computeScroll run.
        mScroller.startScroll(mScroller.finalX, mScroller.finalY, dx, dy, 200)
        invalidate()
    }

    fun registerLifecycle(owner: LifecycleOwner?) {
        owner?.lifecycle?.addObserver(ZiRuLifecycleObserverAdapter(owner, this))
    }

    companion object {
        // Nanoseconds to seconds
        private const val NS2S = 1.0f / 1000000000.0f
    }
}
