// Stand-in for the StickerView library (com.xiaopo.flying.sticker): a layer that draws, moves and edits stickers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /**
     * Only the double-tap callback exists here. The library's listener also reports stickers that
     * are added, clicked, deleted, dragged, zoomed and flipped, and this stub sends none of those.
     */
    public interface OnStickerOperationListener {
        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    /** Stickers added before the view had a size; placed at the next layout. */
    private final List<Sticker> unplaced = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final Matrix downMatrix = new Matrix();
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private boolean constrained;
    private float downX;
    private float downY;
    private boolean moved;
    private float[] downCenter;
    private Sticker lastTapped;
    private long lastTapTime;
    OnStickerOperationListener listener;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        iconPaint.setColor(0x88000000);
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        handlingSticker = sticker;
        invalidate();
    }

    /** Centres the sticker, shrunk to at most half the view's shorter side. */
    private void place(Sticker sticker) {
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(Math.max(sticker.getWidth(), sticker.getHeight()), 1));
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0) {
            for (Sticker sticker : unplaced) {
                place(sticker);
            }
            unplaced.clear();
        }
    }

    /** Puts the sticker in the current one's place, keeping its position, scale and turn. */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(handlingSticker);
        if (index < 0) {
            return false;
        }
        sticker.matrix.set(handlingSticker.matrix);
        sticker.flippedHorizontally = handlingSticker.flippedHorizontally;
        stickers.set(index, sticker);
        if (unplaced.remove(handlingSticker)) {
            unplaced.add(sticker);
        }
        handlingSticker = sticker;
        invalidate();
        return true;
    }

    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) {
            return false;
        }
        unplaced.remove(sticker);
        if (handlingSticker == sticker) {
            handlingSticker = null;
        }
        invalidate();
        return true;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /** A locked view ignores touches and draws no border or icons. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    /** A constrained sticker's centre stays inside the view while it is dragged. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        float cx = downCenter[0];
        float cy = downCenter[1];
        double oldDistance = Math.hypot(downX - cx, downY - cy);
        double newDistance = Math.hypot(event.getX() - cx, event.getY() - cy);
        if (oldDistance < 1) {
            return;
        }
        double angle = Math.toDegrees(Math.atan2(event.getY() - cy, event.getX() - cx) - Math.atan2(downY - cy, downX - cx));
        handlingSticker.matrix.set(downMatrix);
        float scale = (float) (newDistance / oldDistance);
        handlingSticker.matrix.postScale(scale, scale, cx, cy);
        handlingSticker.matrix.postRotate((float) angle, cx, cy);
        invalidate();
    }

    void flipCurrentSticker() {
        if (handlingSticker == null) {
            return;
        }
        handlingSticker.flippedHorizontally = !handlingSticker.flippedHorizontally;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || handlingSticker == null) {
            return;
        }
        float[] c = handlingSticker.getCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.x = c[icon.gravity * 2];
            icon.y = c[icon.gravity * 2 + 1];
            icon.draw(canvas, iconPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(event);
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                return true;
            case MotionEvent.ACTION_UP:
                onUp(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentIcon = null;
                return true;
            // Second-finger events land here and are ignored, so a sticker can only be scaled and
            // turned through a zoom icon; the library also pinches and rotates the current sticker
            // with two fingers.
            default:
                return true;
        }
    }

    private boolean onDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        currentIcon = null;
        if (handlingSticker != null) {
            float[] c = handlingSticker.getCorners();
            for (BitmapStickerIcon icon : icons) {
                icon.x = c[icon.gravity * 2];
                icon.y = c[icon.gravity * 2 + 1];
                if (icon.contains(downX, downY)) {
                    currentIcon = icon;
                    break;
                }
            }
        }
        if (currentIcon == null) {
            handlingSticker = null;
            for (int i = stickers.size() - 1; i >= 0; i--) {
                if (stickers.get(i).contains(downX, downY)) {
                    handlingSticker = stickers.get(i);
                    break;
                }
            }
        }
        invalidate();
        if (handlingSticker == null) {
            return false;
        }
        downMatrix.set(handlingSticker.matrix);
        downCenter = handlingSticker.getCenter();
        if (currentIcon != null && currentIcon.iconEvent != null) {
            currentIcon.iconEvent.onActionDown(this, event);
        }
        return true;
    }

    private void onMove(MotionEvent event) {
        if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
            moved = true;
        }
        if (currentIcon != null) {
            if (currentIcon.iconEvent != null) {
                currentIcon.iconEvent.onActionMove(this, event);
            }
        } else if (handlingSticker != null && moved) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (constrained) {
                dx = Math.max(-downCenter[0], Math.min(getWidth() - downCenter[0], dx));
                dy = Math.max(-downCenter[1], Math.min(getHeight() - downCenter[1], dy));
            }
            handlingSticker.matrix.set(downMatrix);
            handlingSticker.matrix.postTranslate(dx, dy);
            invalidate();
        }
    }

    private void onUp(MotionEvent event) {
        if (currentIcon != null) {
            if (currentIcon.iconEvent != null) {
                currentIcon.iconEvent.onActionUp(this, event);
            }
            currentIcon = null;
            return;
        }
        if (handlingSticker == null || listener == null) {
            return;
        }
        if (moved) {
            lastTapped = null;
            return;
        }
        if (lastTapped == handlingSticker && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
            lastTapped = null;
            listener.onStickerDoubleTapped(handlingSticker);
        } else {
            lastTapped = handlingSticker;
            lastTapTime = event.getEventTime();
        }
    }
}
