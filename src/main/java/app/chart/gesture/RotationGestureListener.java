/*
 * Turns touches on a rotatable chart into rotation. The gesture detector sees each event first and
 * may consume taps; otherwise, when rotation is enabled, a press records the grab angle relative
 * to the current rotation, moves switch touchMode from 0 to 6 once the finger has travelled more
 * than 8 dp and then turn the chart so the grabbed point follows the finger, and release resets
 * the mode. With drag deceleration enabled, every event also feeds addSample's one-second window,
 * from which release derives a signed angularVelocity and decelerationStartMillis and posts a
 * redraw. anchor, velocitySamples and gestureDetector are used without null checks, so they must
 * be set before the first touch.
 */
package app.chart.gesture;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import app.chart.util.ChartPoint;
import app.chart.util.ChartUtils;
import app.chart.view.ChartView;
import app.chart.view.RotatableChartView;

import java.util.ArrayList;

/**
 * Touch listener for a rotatable chart to handle rotation and spinning.
 */
public final class RotationGestureListener extends ChartTouchListener
{

    /**
     * starting point of the dragging
     */
    public ChartPoint anchor;

    /**
     * the angle where the dragging started
     */
    public float startAngle = 0f;

    /**
     * recent angle samples used for calculating the spin velocity
     */
    public ArrayList velocitySamples;

    /**
     * the angular velocity in deg/s computed on release, 0 if the chart should not keep spinning
     */
    public float angularVelocity = 0;

    /**
     * time at which the deceleration started
     */
    public long decelerationStartMillis = 0;

    /**
     * Returns true for every event that reaches it; events the gesture detector reports as handled
     * return early and skip the rotation handling.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {

        if (gestureDetector.onTouchEvent(event))
        {
            return true;
        }

        final ChartView chart = this.chart;

        // The cast assumes chart is a RotatableChartView; any other ChartView throws
        // ClassCastException here.
        RotatableChartView myChart = (RotatableChartView) chart;

        if (myChart.rotationEnabled)
        {

            final float x = event.getX();
            final float y = event.getY();

            switch (event.getAction())
            {

                case MotionEvent.ACTION_DOWN:
                {

                    chart.getOnChartGestureListener();

                    // Clearing the samples and velocity on each press keeps the previous gesture's
                    // motion out of this one's velocity.
                    velocitySamples.clear();
                    angularVelocity = 0;

                    if (myChart.dragDecelerationEnabled)
                    {
                        addSample(x, y);
                    }

                    // Storing the grab angle minus the current rotation keeps the chart from
                    // jumping: touching at 100° while rotated 30° gives startAngle 70, and a later
                    // move to 110° sets rotation 110 - 70 = 40, a 10° turn.
                    startAngle = myChart.getAngleForPoint(x, y) - myChart.getRawRotationAngle();
                    anchor.x = x;
                    anchor.y = y;

                    break;
                }

                case MotionEvent.ACTION_MOVE:
                {
                    if (myChart.dragDecelerationEnabled)
                    {
                        addSample(x, y);
                    }

                    // Rotation starts only after the finger has moved more than 8 dp
                    // (straight-line distance) from the anchor, so jitter during a tap does not
                    // turn the chart; the move that crosses the threshold only switches the mode
                    // and does not rotate yet.
                    if (touchMode == 0
                            && (float) Math.sqrt((y - anchor.y) * (y - anchor.y) + (x - anchor.x) * (x - anchor.x))
                            > ChartUtils.dpToPixels(8f))
                    {

                        touchMode = 6;


                        // ...interrupting chart scrolling.
                        ViewParent parent = myChart.getParent();
                        if (parent != null)
                        {
                            // Stops a scrolling parent from taking over the gesture while
                            // rotating; this is released again on ACTION_UP.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    else if (touchMode == 6)
                    {

                        final float currentAngle = myChart.getAngleForPoint(x, y);

                        myChart.setRotationAngle(currentAngle - startAngle);

                        myChart.invalidate();
                    }

                    chart.getOnChartGestureListener();
                    break;
                }

                case MotionEvent.ACTION_UP:
                {

                    if (myChart.dragDecelerationEnabled)
                    {

                        angularVelocity = 0;

                        // The release point is sampled too, so the window always ends at the
                        // finger's final position.
                        addSample(x, y);

                        float velocity;

                        if (!velocitySamples.isEmpty())
                        {
                            AngleSample firstSample = (AngleSample) velocitySamples.get(0);
                            AngleSample lastSample = (AngleSample) velocitySamples.get(velocitySamples.size() - 1);

                            // Look for the latest sample with a different angle than the last one,
                            // so we can deduce the direction of the touch motion.
                            AngleSample firstSampleInRange = firstSample;
                            for (int i = velocitySamples.size() - 1; i >= 0; i--)
                            {
                                firstSampleInRange = (AngleSample) velocitySamples.get(i);

                                if (firstSampleInRange.angle != lastSample.angle)
                                {
                                    break;
                                }
                            }

                            // The span runs from the oldest to the newest sample in the window; a
                            // zero span, with all samples in the same millisecond, becomes 0.1 s
                            // so the division below stays finite.
                            float timeDelta = (lastSample.timeMillis - firstSample.timeMillis) / 1000f;

                            if (timeDelta == 0)
                            {
                                timeDelta = 0.1f;
                            }

                            boolean clockwise = lastSample.angle >= firstSampleInRange.angle;

                            // a jump of more than 270 degrees means the angle wrapped around
                            if (Math.abs(lastSample.angle - firstSampleInRange.angle) > 270.0)
                            {
                                clockwise = !clockwise;
                            }

                            // Unwraps across the 0/360 seam before measuring: first 350° and last
                            // 10° give 350 - 10 = 340 > 180, so last becomes 370 and the span is
                            // 20° instead of 340°.
                            if (lastSample.angle - firstSample.angle > 180)
                            {
                                firstSample.angle
                                        = (float) (firstSample.angle + 360.0);
                            }
                            else if (firstSample.angle - lastSample.angle > 180)
                            {
                                lastSample.angle
                                        = (float) (lastSample.angle + 360.0);
                            }

                            // Speed is the absolute angle change over the window, e.g. 20° over
                            // 0.25 s gives 80 deg/s, made negative for counter-clockwise motion.
                            velocity
                                    = Math.abs((lastSample.angle - firstSample.angle) / timeDelta); // deg/s
                            if (!clockwise)
                            {
                                velocity = -velocity;
                            }
                        }
                        else
                        {
                            velocity = 0f;
                        }

                        angularVelocity = velocity;

                        if (angularVelocity != 0)
                        {
                            // A nonzero velocity records when deceleration begins on the animation
                            // clock and schedules a redraw on the next animation frame.
                            decelerationStartMillis = AnimationUtils.currentAnimationTimeMillis();
                            DisplayMetrics metrics = ChartUtils.displayMetrics;
                            chart.postInvalidateOnAnimation();
                        }
                    }

                    // The parent may intercept touches again whether or not deceleration is
                    // enabled.
                    ViewParent parent = myChart.getParent();
                    if (parent != null)
                    {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }

                    // Back to idle, so the next press must cross the 8 dp threshold again before
                    // rotating.
                    touchMode = 0;

                    chart.getOnChartGestureListener();
                    break;
                }
            }
        }

        return true;
    }

    /**
     * Adds the angle at the given touch position to the samples and removes entries older than 1000 ms,
     * keeping at least two.
     */
    public final void addSample(final float x, final float y)
    {

        // One timestamp from the animation clock serves both the new sample and the age check, the
        // same clock that decelerationStartMillis uses.
        final long currentTime = AnimationUtils.currentAnimationTimeMillis();

        // take an angle sample
        ArrayList samples = velocitySamples;

        float angle;

        {
            RotatableChartView mfChart = (RotatableChartView) this.chart;
            angle = mfChart.getAngleForPoint(x, y);
        }

        AngleSample sample = new AngleSample();
        sample.timeMillis = currentTime;
        sample.angle = angle;
        samples.add(sample);

        // remove samples older than 1000 ms
        int size = samples.size();
        // Trims from the oldest end while more than two samples remain and the oldest is over 1000
        // ms old: with samples at 0, 500, 1400 and 1500 ms, the one at 0 goes (1500 > 1000) and
        // trimming stops at 500, since 1000 is not > 1000.
        while (size - 2 > 0
                && currentTime - ((AngleSample) samples.get(0)).timeMillis
                > 1000)
        {
            samples.remove(0);
            size--;
        }
    }

    @Override
    public final void onLongPress(MotionEvent me)
    {
        ((RotatableChartView) this.chart).getOnChartGestureListener();
    }

    /**
     * With tap highlighting enabled it clears the last highlight and returns true, which makes
     * onTouch return early for that event; otherwise it returns false so the event continues into
     * the rotation handling.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent e)
    {

        final ChartView chart = this.chart;

        ChartView tappedChart = (RotatableChartView) chart;

        tappedChart.getOnChartGestureListener();

        if (tappedChart.highlightPerTapEnabled)
        {
            e.getX();
            e.getY();

            // there is no data to select from, so the highlight is cleared
            Log.e("MPAndroidChart", "Can't select by touch. No data set.");
            chart.setLastHighlighted(null);

            chart.invalidate();
        } else
        {
            return false;
        }

        return true;
    }

    /**
     * Confirmed single taps are reported as handled without further action.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e)
    {
        return true;
    }

}
