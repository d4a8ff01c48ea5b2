/*
 * Draws an animated stroke: the base class receives cap, join, miter limit, opacity, width and
 * dash settings from the model, and this class adds the stroke color animation and an optional
 * color filter. The color animation is registered with the layer and listened to, so its updates
 * reach this content. drawLayer copies the current color and filter values into the paint and then
 * lets the base class do the drawing.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import app.animation.LottieDrawable;
import app.animation.LottieProperty;
import app.keyframe.BaseKeyframeAnimation;
import app.keyframe.ColorKeyframeAnimation;
import app.keyframe.ValueCallbackKeyframeAnimation;
import app.layer.BaseLayer;
import app.model.StrokeModel;
import app.value.LottieValueCallback;

public class StrokeContent extends BaseStrokeContent {

    public final String name;

    public final BaseKeyframeAnimation colorAnimation;

    public final BaseLayer layer;

    public final boolean hidden;

    /**
     * Null until a color filter value callback is given; passing a null callback sets it back to
     * null.
     */
    public BaseKeyframeAnimation colorFilterAnimation;


    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, StrokeModel strokeData) {
        super(lottieDrawable, baseLayer, strokeData.getCapType().toPaintCap(), strokeData.getJoinType().toPaintJoin(), strokeData.getMiterLimit(), strokeData.getOpacity(), strokeData.getWidth(), strokeData.getLineDashPattern(), strokeData.getDashOffset());

        layer = baseLayer;
        name = strokeData.getName();
        hidden = strokeData.isHidden();

        /**评注-创建颜色动画对象*/
        colorAnimation = strokeData.getColor().createAnimation();

        /**评注-订阅颜色动画值*/
        colorAnimation.addUpdateListener(this);

        baseLayer.addAnimation(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // The base class sees every property first, so properties shared by all strokes are
        // handled there before the two cases below.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.STROKE_COLOR) {

            /**评注-设置回调自定义外部的动画对象*/
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // Any earlier filter animation is taken off the layer before it is replaced or
            // cleared, so at most one is kept here.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation(callback);
                colorFilterAnimation.addUpdateListener(this);

                /**评注-添加颜色动画*/
                layer.addAnimation(colorAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }


        // The cast relies on the color model creating a ColorKeyframeAnimation; getIntValue gives
        // the current color as an int for the paint.
        this.paint.setColor(((ColorKeyframeAnimation) colorAnimation).getIntValue());

        // The filter is applied only while a filter callback exists.
        if (colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        /**评注-绘制计算*/
        super.drawLayer(canvas, parentMatrix, parentAlpha);
    }
}
