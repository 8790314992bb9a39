/*
 * Text view whose glyphs show a gray-white-gray gradient that sweeps across them in steps. On the
 * first size change with a nonzero measured width, it puts the gradient on the text paint and
 * creates the matrix. Each onDraw then shifts the gradient and schedules the next redraw 200 ms
 * later, so the sweep keeps running while the view is drawn.
 */
package com.ixvetia.idfpodrelx.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShiningFontView extends AppCompatTextView {

    /**
     * Stays null until onSizeChanged has a usable width; onDraw uses it to tell whether animation
     * is set up.
     */
    private Matrix shaderMatrix;
    private int shineOffset;
    private LinearGradient gradient;
    private int viewWidth;
    private Paint textPaint;

    public ShiningFontView(Context context) {
        super(context);
    }

    public ShiningFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiningFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shaderMatrix != null) {
            // Steps a fifth of the width per frame; with width 500 the offset goes 100, 200, up to
            // 1100, then jumps back to -500.
            shineOffset += viewWidth / 5;
            if (shineOffset > viewWidth * 2) {
                shineOffset = -viewWidth;
            }
            shaderMatrix.setTranslate(shineOffset, 0);
            gradient.setLocalMatrix(shaderMatrix);
            // Redrawing from inside onDraw keeps the loop going, about five frames a second.
            postInvalidateDelayed(200L);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first nonzero width is used; later size changes keep the original gradient
        // span.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            if (viewWidth > 0) {
                textPaint = getPaint();
                // The gradient spans exactly one view width, and CLAMP extends its end colour
                // (gray) beyond that span.
                gradient = new LinearGradient(0, 0, viewWidth, 0, new int[]{Color.GRAY, Color.WHITE, Color.GRAY}, null, Shader.TileMode.CLAMP);
                textPaint.setShader(gradient);
                shaderMatrix = new Matrix();
            }
        }
    }
}
