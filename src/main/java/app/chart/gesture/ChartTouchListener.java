package app.chart.gesture;

import android.view.GestureDetector;
import android.view.View;

import app.chart.view.ChartView;

/**
 * Listener for touch-input on the chart.
 */
public abstract class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener
{

    /**
     * the current touch mode - is used to determine what type of touch event is currently happening
     * (0 when idle, 6 while rotating)
     */
    public int touchMode;

    /**
     * the chart the listener represents
     */
    public ChartView chart;

    /**
     * the detector used to handle all touch events
     */
    public GestureDetector gestureDetector;

}
