package com.obratix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A two-state switch drawn as an arrow: HIDE points down (grey), SHOW points up (blue). A click
 * flips the state and tells the listener; setStatus sets the state without telling it.
 */
public class SwitchImg extends View {
    public static final int HIDE = 0;
    public static final int SHOW = 1;

    /** Size when the layout leaves it open, in dp. */
    private static final int DEFAULT_SIZE_DP = 32;
    private static final int HIDE_COLOR = Color.GRAY;
    private static final int SHOW_COLOR = Color.rgb(0x21, 0x96, 0xF3);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private int status = HIDE;
    private OnStatusChangeListener listener;

    /** Told when a click opens (SHOW) or closes (HIDE) the switch. */
    public interface OnStatusChangeListener {
        void onOpenAuto();

        void onCloseAuto();
    }

    public SwitchImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setStatus(status == SHOW ? HIDE : SHOW);
        if (listener != null) {
            if (status == SHOW) {
                listener.onOpenAuto();
            } else {
                listener.onCloseAuto();
            }
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float half = Math.min(w, h) / 4f;
        float cx = w / 2f;
        float cy = h / 2f;
        arrow.reset();
        if (status == SHOW) {
            arrow.moveTo(cx - half, cy + half / 2f);
            arrow.lineTo(cx + half, cy + half / 2f);
            arrow.lineTo(cx, cy - half / 2f);
        } else {
            arrow.moveTo(cx - half, cy - half / 2f);
            arrow.lineTo(cx + half, cy - half / 2f);
            arrow.lineTo(cx, cy + half / 2f);
        }
        arrow.close();
        paint.setColor(status == SHOW ? SHOW_COLOR : HIDE_COLOR);
        canvas.drawPath(arrow, paint);
    }
}
