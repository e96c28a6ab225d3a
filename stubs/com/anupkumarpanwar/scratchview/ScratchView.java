/*
 * Stand-in for the scratch card view of the scratchview library (com.anupkumarpanwar.scratchview), which no
 * registry serves: it lays an overlay (overlay_image, else plain grey) over what is under it, erases the overlay
 * under the finger, and after each stroke has scratchcard.ScratchAsyncTask (the library's reveal task) measure
 * the share that is cleared and tell the reveal listener.
 */
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.R;

import scratchcard.ScratchAsyncTask;

public class ScratchView extends View {

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    /** The overlay; erased pixels are fully transparent (all bytes zero). */
    public Bitmap mScratchBitmap;
    /** Reveal tasks still running. */
    public int mThreadCount;
    /** The share of the overlay cleared, as last measured. */
    public float mRevealPercent;
    public IRevealListener mRevealListener;

    private final Drawable overlay;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Canvas scratchCanvas;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScratchView);
        overlay = a.getDrawable(R.styleable.ScratchView_overlay_image);
        a.recycle();
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
    }

    public void setRevealListener(IRevealListener listener) {
        mRevealListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        mScratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        scratchCanvas = new Canvas(mScratchBitmap);
        scratchCanvas.drawColor(Color.rgb(0xB0, 0xB0, 0xB0));
        if (overlay != null) {
            overlay.setBounds(0, 0, w, h);
            overlay.draw(scratchCanvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mScratchBitmap != null) canvas.drawBitmap(mScratchBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scratchCanvas == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                scratchCanvas.drawPath(path, erasePaint);
                path.reset();
                invalidate();
                mThreadCount++;
                new ScratchAsyncTask(this).execute(new Integer[]{0, 0, mScratchBitmap.getWidth(), mScratchBitmap.getHeight()});
                return true;
            default:
                return false;
        }
        scratchCanvas.drawPath(path, erasePaint);
        invalidate();
        return true;
    }
}
