/*
 * Picks a brightness level from a disc with a sweep gradient that runs from black at 3 o'clock
 * clockwise through gray to white, ringed by an outline in the current color, with a dot marking
 * the pick. onSizeChanged sizes everything from the view width and rebuilds the paints, and onDraw
 * renders them. onTouchEvent moves the dot, clamping it to the disc edge through isInside and
 * calculateNearestCoordinate, turns the touch angle into a level from 0 to 255, asks UserDataUnit
 * for its color and reports it through OnColorChangedListener. setSelectColor runs the angle
 * mapping backwards to place the dot from a level.
 */
package com.zendetra.fancyland.colorPicer.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;

public class DimerPickerView extends View implements IPaintView{
    private OnColorChangedListener onColorChangedListener;
    private Paint ringPaint;
    private Paint paintSelecter;
    private Paint mCirclePaint;
    private RectF mRectFArc;
    private RectF ringRectF;
    private float colorArcWhith;
    private float ringRadius;//色环半径
    /**
     * Outer edge of the gradient disc and the marker's limit: ringRadius plus half of ringWidth,
     * which is about 2 * ringRadius.
     */
    private float ringOutRadius;
    private float circleX;
    private float circleY;
    private float markPointX;
    private float markPointY;
    private float ponitWidth;//选择标记的半径
    private int ringWidth;//色环的宽度
    private int ringColor = Color.WHITE;//色环的颜色
    private int viewWidth; //宽
    private int viewHeight; //高
    private float angle = 0;//当前的角度
    /**
     * Spread evenly clockwise from 3 o'clock: black at 0 degrees, gray at 180, white back at 360.
     */
    private int[] ringColors = new int[]{Color.BLACK ,0xff939393,Color.WHITE};

    @Override
    public void initAttrs(AttributeSet attributeSet) {
    }

    /**
     * The constructor runs this while all widths are still 0; onSizeChanged runs it again after
     * setting them.
     */
    @Override
    public void initPaint() {
        // Centered at the origin, so onDraw must move the canvas origin to the view center first.
        SweepGradient sweepGradient = new SweepGradient(0, 0, ringColors, null);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setShader(sweepGradient);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        paintSelecter = new Paint();
        paintSelecter.setAntiAlias(true);
        paintSelecter.setStrokeWidth(ponitWidth);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStrokeWidth(colorArcWhith);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public DimerPickerView(Context context) {
        this(context,null);
    }

    public DimerPickerView(Context context , AttributeSet attributeSet) {
        this(context , attributeSet , 0);

    }

    public DimerPickerView(Context context, AttributeSet attributeSet, int themeStyle) {
        super(context, attributeSet, themeStyle);
        initPaint();
    }

    public DimerPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        mCirclePaint.setColor(ringColor);
        // Outline: a full circle in the current color, stroked 40 px wide.
        canvas.drawArc(mRectFArc, 0, 360, false, mCirclePaint);
        mCirclePaint.setColor(ringColor);
        canvas.translate(viewWidth / 2, viewHeight / 2);
        // The stroke is as wide as the oval's diameter, so it reaches from the center out to
        // ringOutRadius and fills a disc.
        canvas.drawOval(ringRectF, ringPaint);
        canvas.restore();
        // The marker is drawn after restore, in view coordinates: a btn_color circle 5 px larger,
        // then the current color on top, leaving a 5 px rim.
        float width = ponitWidth;
        this.paintSelecter.setColor(this.getContext().getColor(R.color.btn_color));
        canvas.drawCircle(this.markPointX, this.markPointY, width+5, this.paintSelecter);
        this.paintSelecter.setColor(this.ringColor);
        this.paintSelecter.setStrokeWidth(ponitWidth);
        canvas.drawCircle(this.markPointX, this.markPointY, width, this.paintSelecter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        circleX = w / 2;
        circleY = h / 2;

        markPointX = circleX;
        markPointY = circleY;

        // For a 450 px wide view: ringRadius 100, ringWidth 200, ringOutRadius 200, and mRectFArc
        // spans 25..425, so in a square view the outline's radius 200 matches the marker limit.
        ringRadius = (float) (w - 50) / 4;

        ringWidth = (int)(ringRadius * 2);
        ponitWidth = 20;
        colorArcWhith = 40;

        // Comes after the widths above, since each paint takes its stroke width when built.
        initPaint();

        ringOutRadius = (float) (ringRadius + ringWidth * 0.5);

        ringRectF = new RectF(-ringRadius, -ringRadius, ringRadius, ringRadius);
        mRectFArc =new RectF(25, 25, w-25, h-25);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX() - viewWidth / 2.0f;
        float touchY = event.getY() - viewHeight / 2.0f;
        float x = event.getX();
        float y = event.getY();

        if (isInside(x, y)) {
            markPointX = x;
            markPointY = y;
        } else {
            calculateNearestCoordinate(x, y);
        }

        // angle01 is the counterclockwise angle in (0, 360]: negated atan2 above the center, 360
        // minus it below, and 360 exactly at 3 o'clock.
        float radian = (float) Math.atan2(touchY, touchX);
        angle = (float) Math.toDegrees(radian);
        float angle01;
        if(angle < 0)
            angle01 = 0 - angle;
        else
            angle01 = 360 - angle;
        // Straight up: angle01 90, level 255 - 63 = 192; straight down: 255 - 191 = 64; just above
        // 3 o'clock 255, at 3 o'clock 0, so the level grows clockwise like the gradient.
        int dimerLeverl = 255 - (int)(angle01 / 360 * 255);
        ringColor = UserDataUnit.getDimerColor(dimerLeverl);
        //通知重绘
        invalidate();
        // ACTION_DOWN has no break, so a press fires colorChangeBegin then colorChanging; UP and
        // every other action, such as ACTION_CANCEL, fire colorChangeEnd.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (onColorChangedListener != null) {
                    onColorChangedListener.colorChangeBegin(ringColor,dimerLeverl);
                }
            case MotionEvent.ACTION_MOVE:
                if (onColorChangedListener != null) {
                    onColorChangedListener.colorChanging(ringColor,dimerLeverl);
                }
                break;
            case MotionEvent.ACTION_UP:
            default:
                if (onColorChangedListener != null) {
                    // 触摸抬起，通知 onColorChangedListener 颜色调整结束。
                    onColorChangedListener.colorChangeEnd(ringColor,dimerLeverl);
                }
                break;
        }
        return true;
    }

    /**
     * Scales the offset from the center to length ringOutRadius. With center (225,225) and radius
     * 200, touch (525,625) has offsets 300 and 400 and hypotenuse 500, so sx is 120, sy is 160 and
     * the marker lands at (345,385).
     */
    public void  calculateNearestCoordinate(float x, float y) {

        float differenceX = Math.abs(x - circleX), differenceY = Math.abs(y - circleY);
        //斜边长度
        float hypotenuse = (float) Math.sqrt(differenceX * differenceX + differenceY * differenceY);

        float sx = ringOutRadius / hypotenuse * differenceX, sy = (ringOutRadius / hypotenuse) * differenceY;

        if (x == circleX) {
            if (y > circleY + ringOutRadius) {
                markPointX = circleX;
                markPointY = circleY + ringOutRadius;
            } else {
                markPointX = circleX;
                markPointY = circleY - ringOutRadius;
            }
        } else if (y == circleY) {
            if (x > circleX + ringOutRadius) {
                markPointY = circleY;
                markPointX = circleX + ringOutRadius;
            } else {
                markPointY = circleY;
                markPointX = circleX - ringOutRadius;
            }
        } else if (x < circleX && y < circleY) {
            markPointX = circleX - sx;
            markPointY = circleY - sy;
        } else if (x < circleX && y > circleY) {
            markPointX = circleX - sx;
            markPointY = circleY + sy;
        } else if (x > circleX && y > circleY) {
            markPointX = circleX + sx;
            markPointY = circleY + sy;
        } else if (x > circleX && y < circleY) {
            markPointX = circleX + sx;
            markPointY = circleY - sy;
        }
    }


    /**
     * True only when the distance to the center is below ringOutRadius; the axis branches give the
     * same distance as the sqrt.
     */
    private boolean isInside(float x, float y) {

        float hypotenuse = 0.0f;

        if (x == circleX && y == circleY) {
            hypotenuse = 0.0f;
        } else if (x == circleX || y == circleY) {
            if (x == circleX) {
                hypotenuse = Math.abs(y - circleY);
            } else {
                hypotenuse = Math.abs(x - circleX);
            }

        } else {
            float differenceX = Math.abs(x - circleX);
            float differenceY = Math.abs(y - circleY);
            //斜边
            hypotenuse = (float) Math.sqrt(differenceX * differenceX + differenceY * differenceY);

        }

        return hypotenuse < ringOutRadius;

    }

    /**
     * Interpolates linearly between colors evenly spaced over 0..1, clamped at the ends. With
     * ringColors at 0.75: p is 1.5, segment 1, fraction 0.5, and red is 147 + round(0.5 * 108) =
     * 201.
     */
    private int getRingColor(int[] colors, float position){
        // 取两边的颜色
        if (position <= 0) {
            return colors[0];
        } else if (position >= 1.0f) {
            return colors[colors.length - 1];
        }
        // 计算梯度取的是哪两边的颜色
        float p = position * (colors.length - 1);
        // 获取梯度区间的下标
        int i = (int)p;
        p -= i;
        // 获取颜色
        int c0 = colors[i];
        int c1 = colors[i+1];
        int a = ave(Color.alpha(c0), Color.alpha(c1), p);
        int r = ave(Color.red(c0), Color.red(c1), p);
        int g = ave(Color.green(c0), Color.green(c1), p);
        int b = ave(Color.blue(c0), Color.blue(c1), p);
        return Color.argb(a, r, g, b);
    }
    private int ave(int s, int e, float p) {
        return s + Math.round(p * (e - s));
    }

    public interface OnMultiChangeListener{
        void colorChanged(int color);
        void onAngle(float angle);
    }

    public interface OnColorChangedListener {
        void colorChangeBegin(int color, int dimerLeverl);
        void colorChanging(int color, int dimerLeverl);
        void colorChangeEnd(int color, int dimerLeverl);
    }
    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
    }

    /**
     * Runs the touch mapping backwards: level 192 gives angle01 88.94, stored as -88.94, so the
     * marker sits almost straight above the center. circleX, circleY and ringOutRadius stay 0
     * until onSizeChanged runs.
     */
    public void setSelectColor(int color, int dimerLeverl) {
        angle = (float) ((255 -dimerLeverl) / 255.0 * 360);
        if (angle <= 180) angle = - angle;
        else angle = 360 - angle;
        Log.i("AAAA", String.valueOf(angle));
        this.ringColor = color;
        // With a = angle - 90, cos a = sin(angle) and -sin a = cos(angle), so setInitMarkToXY puts
        // the marker at the center plus ringOutRadius times (cos, sin) of angle, as atan2 measured
        // it.
        setInitMarkToXY(angle-90);
        invalidate();
    }
    private void setInitMarkToXY(float angle) {
        // 根据 角度 的 极坐标转化为 xy 坐标
        markPointY = (float) (circleY + ringOutRadius * Math.cos(angle * Math.PI / 180));
        markPointX = (float) (circleX - ringOutRadius * Math.sin(angle * Math.PI / 180));
        invalidate();
    }

    public float getAngle() {
        return angle;
    }


}
