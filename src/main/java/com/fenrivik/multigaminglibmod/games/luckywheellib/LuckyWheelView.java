package com.fenrivik.multigaminglibmod.games.luckywheellib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import wheel.WheelItem;

/**
 * The lucky wheel: draws its slices (colour and text) clockwise from the top, where the pointer is, and
 * turns a number of whole rounds before it stops with the chosen slice under the pointer; then it tells its
 * listener the index of that slice.
 */
public class LuckyWheelView extends View {

    /** Told the index of the slice the wheel stopped on. */
    public interface LuckyRoundItemSelectedListener {
        void onLuckyRoundItemSelected(int index);
    }

    private static final long SPIN_MILLIS = 4000L;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private List<WheelItem> items = new ArrayList<>();
    private int rounds = 5;
    private boolean touchEnabled = true;
    private float angle;
    private boolean spinning;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<WheelItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int rounds) {
        this.rounds = rounds;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Spins whole rounds and stops with slice index under the pointer; ignored while a spin runs. */
    public void rotateTo(final int index) {
        if (spinning || items.isEmpty()) return;
        spinning = true;
        float sweep = 360f / items.size();
        float start = angle % 360f;
        float end = 360f * rounds - (index + 0.5f) * sweep;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(SPIN_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(update -> {
            angle = (float) update.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = false;
                if (listener != null) listener.onLuckyRoundItemSelected(index);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / items.size();
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            WheelItem item = items.get(i);
            float startAngle = -90f + i * sweep;
            slicePaint.setColor(item.color);
            canvas.drawArc(bounds, startAngle, sweep, true, slicePaint);
            Path path = new Path();
            RectF textBounds = new RectF(cx - radius * 0.75f, cy - radius * 0.75f, cx + radius * 0.75f, cy + radius * 0.75f);
            path.addArc(textBounds, startAngle, sweep);
            canvas.drawTextOnPath(item.text, path, 0, textPaint.getTextSize() / 3, textPaint);
        }
        canvas.restore();
        // The pointer: a small triangle at the top.
        slicePaint.setColor(Color.BLACK);
        Path pointer = new Path();
        pointer.moveTo(cx - radius * 0.08f, cy - radius - 2);
        pointer.lineTo(cx + radius * 0.08f, cy - radius - 2);
        pointer.lineTo(cx, cy - radius + radius * 0.12f);
        pointer.close();
        canvas.drawPath(pointer, slicePaint);
    }
}
