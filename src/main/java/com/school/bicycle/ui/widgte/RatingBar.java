/*
 * Measures itself as five 30dp stars with half-star gaps, draws each star as a ten-point path
 * sized to the laid-out width and height, and turns the touch x-coordinate into a count of
 * selected stars.
 */
package com.school.bicycle.ui.widgte;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; a touch on the n-th star selects n of them and tells the listener.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_SELECTED = 0xFFFF8A00;
    private static final int COLOR_NORMAL = 0xFFD0D0D1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private int selectedNumber;
    private OnStarChangeListener onStarChangeListener;

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onClickConfirm(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }

    public void setSelectedNumber(int selectedNumber) {
        // Clamps to 0..5 and redraws without telling the listener.
        this.selectedNumber = Math.max(0, Math.min(STAR_COUNT, selectedNumber));
        invalidate();
    }

    private float starSize() {
        // Five stars and four half-star gaps make seven star widths; e.g. a width of 700 gives
        // 100, capped by the height.
        float byWidth = getWidth() / (STAR_COUNT + (STAR_COUNT - 1) * 0.5f);
        return Math.min(byWidth, getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a star is 60px, so the wanted size is 300 + 30*4 = 420 by 60, which
        // resolveSize may shrink to the parent's limit.
        int star = (int) (30 * getResources().getDisplayMetrics().density);
        int width = resolveSize(star * STAR_COUNT + star / 2 * (STAR_COUNT - 1), widthMeasureSpec);
        int height = resolveSize(star, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < selectedNumber ? COLOR_SELECTED : COLOR_NORMAL);
            // Star i is centred at i*1.5*size + size/2, each step being one star plus one
            // half-star gap.
            drawStar(canvas, i * size * 1.5f + size / 2, getHeight() / 2f, size / 2);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float radius) {
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart starting at the top, alternating between the outer
            // radius and 0.4 of it for the inner corners.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        canvas.drawPath(starPath, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float size = starSize();
        // Before layout the size is 0, and the touch is not taken.
        if (size <= 0) {
            return false;
        }
        // The gap to the right of a star counts for that star. With size 60, x = 100 gives 100/90
        // = 1, so two stars; a touch left of the view gives 0.
        int number = event.getX() < 0 ? 0 : Math.min(STAR_COUNT, (int) (event.getX() / (size * 1.5f)) + 1);
        if (number != selectedNumber) {
            selectedNumber = number;
            invalidate();
            if (onStarChangeListener != null) {
                // Fires only on a change, including while dragging; the second value is the
                // zero-based index, -1 when no star is selected.
                onStarChangeListener.OnStarChanged(number, number - 1);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Consuming every event keeps the later MOVE and UP events of the gesture coming to this
        // view.
        return true;
    }

    public interface OnStarChangeListener {
        void OnStarChanged(float mark, int positon);
    }
}
