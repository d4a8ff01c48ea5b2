/*
 * Turns an animated shape path into an Android Path for drawing. The constructor creates the path
 * animation, registers it with the layer and listens to it, so every animation update, and every
 * update of a simultaneous trim path added in setContents, calls onValueChanged. That sets the
 * cache flag back to false and invalidates the drawable. getPath rebuilds the path only when the
 * flag is false or a value callback is set, and then hands the result to the path merger that
 * holds the collected trims. setContents must run before drawing so trims and shape modifiers from
 * earlier contents are wired in.
 */
package app.shape;

import android.graphics.Path;

import app.animation.LottieDrawable;
import app.animation.LottieProperty;
import app.keyframe.BaseKeyframeAnimation;
import app.keyframe.ShapeKeyframeAnimation;
import app.keypath.KeyPath;
import app.layer.BaseLayer;
import app.model.ShapePath;
import app.model.ShapeTrimPath;
import app.util.KeyPathUtils;
import app.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ShapeContent implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {

    public final Path path = new Path();

    public final LottieDrawable drawable;

    public final PathMerger pathMerger = new PathMerger();

    public final String name;


    public final ShapeKeyframeAnimation animation;


    public final boolean hidden;


    /**
     * True means path holds the current build and getPath may return it as is; markDirty sets it
     * back to false so the next getPath rebuilds.
     */
    public boolean dirty = false;

    public ShapeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapePath shape) {

        name = shape.getName();
        hidden = shape.isHidden();
        drawable = lottieDrawable;
        animation = shape.getShapePath().createAnimation();

        baseLayer.addAnimation(animation);

        /**评注-动画关联*/
        animation.addUpdateListener(this);
    }

    private void markDirty() {
        dirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        markDirty();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

        List<ShapeModifierContent> pathContents = null;

        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            // Only trims of the simultaneous type go to the merger, and this content listens to
            // each one so a trim change also forces a rebuild.
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                pathMerger.addTrimPath(trimPathContent);
                trimPathContent.addListener(this);
            } else if (content instanceof ShapeModifierContent) {
                if (pathContents == null) {
                    pathContents = new ArrayList<>();
                }
                pathContents.add((ShapeModifierContent) content);
            }
        }

        // Stays null when no shape modifier comes before this shape.
        animation.setShapeModifiers(pathContents);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // A value callback can change the output on any frame, so the cached path is skipped while
        // one is set.
        if (dirty && !animation.hasValueCallback()) {
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path, and that empty path is cached like a built one.
        if (hidden) {
            dirty = true;
            return path;
        }
        Path path = (Path) animation.getValue();
        // With no animated value the reset, empty path is returned and the flag stays false, so
        // the next call tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        pathMerger.apply(this.path);
        dirty = true;
        return this.path;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        if (property == LottieProperty.PATH) {
            animation.setValueCallback((LottieValueCallback<Path>) callback);
        }
    }
}
