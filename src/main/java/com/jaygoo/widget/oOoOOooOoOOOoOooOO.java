package com.jaygoo.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import unnamed.DrawUtils;

public class oOoOOooOoOOOoOooOO extends mmMnnmMmmMmmmmMm {

    // indicator mode read from attributes, 1 by default
    public int nnNnmnNmnNmnnnm;

    public mmMmMnnmmMmMmmMmmM oOOOoOooOOOoOOo;

    public oOoOOooOoOOOoOooOO(RangeSeekBar seekBar, AttributeSet attrs, boolean isMin){
        super(seekBar, attrs, isMin);
        oOOOoOOoOooOOooO_3(attrs);
        oOOOoOooOOOoOOo = (mmMmMnnmmMmMmmMmmM) seekBar;
    }


    private void oOOOoOOoOooOOooO_3(AttributeSet attrs){
        try {
            TypedArray t = oOOooOoOOoOooOooOO().obtainStyledAttributes(attrs, R.styleable.VerticalRangeSeekBar);
            nnNnmnNmnNmnnnm = t.getInt(R.styleable.VerticalRangeSeekBar_rsb_indicator_text_orientation, 1);
            t.recycle();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void mmMmmnmMnnnmnm(Canvas canvas, Paint paint, String text) {
        if(text == null){
            return;
        }
        if(nnNnmnNmnNmnnnm == 1){
            mmMmnnmmMmMnmMmn(canvas, paint, text);
        } else {
            super.mmMmmnmMnnnmnm(canvas, paint, text);
        }
    }

    public void mmMmnnmmMmMnmMmn(Canvas canvas, Paint paint, String text) {
        paint.setTextSize(l1lllL1llL1lLlLlLlL());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(llLlLllLlL1llL1lL1());
        paint.getTextBounds(text, 0, text.length(), mmMmmnmMnnnmnm);
        int bgWidth = Math.max(i1iIiIiiIiI1iiIiI1()
                , mmMmmnmMnnnmnm.height() + mnnnmnmMnmM() + nnNnNnnnnmnnNmnN());
        int bgHeight = Math.max(iiI1i1iIiiiI11iI(), mmMmmnmMnnnmnm.width() + nmnNmnNnnnmmn() + l1111lL11llLl());

        l1lL1llL11lL1lLl.left = l111lL11lLlL1lL / 2 - bgWidth / 2;
        l1lL1llL11lL1lLl.top = mnmnnmmMmMmnmn - bgHeight - oOOoOOoooooOoOOOoO() - oOOOooOooOoOoOOOOO;
        l1lL1llL11lL1lLl.right = l1lL1llL11lL1lLl.left + bgWidth;
        l1lL1llL11lL1lLl.bottom = l1lL1llL11lL1lLl.top + bgHeight;

        if(llLl1llL1lLl11 == null){
            //virtual triangle
            int midHigh = l1lL1llL11lL1lLl.bottom;
            int midLow = l1lL1llL11lL1lLl.bottom - i1iI1iIiIii1i1i();
            int midCenter = l111lL11lLlL1lL / 2;
            int midLeft = midCenter - i1iI1iIiIii1i1i();
            int midRight = midCenter + i1iI1iIiIii1i1i();
            iiIiIiI11iIiIi11iI.reset();
            iiIiIiI11iIiIi11iI.moveTo(midCenter, midHigh);
            iiIiIiI11iIiIi11iI.lineTo(midLeft, midLow);
            iiIiIiI11iIiIi11iI.lineTo(midRight, midLow);
            iiIiIiI11iIiIi11iI.close();
            canvas.drawPath(iiIiIiI11iIiIi11iI, paint);
            l1lL1llL11lL1lLl.bottom -= i1iI1iIiIii1i1i();
            l1lL1llL11lL1lLl.top -= i1iI1iIiIii1i1i();
        }
        // left
        int minOffset = (l1lL1llL11lL1lLl.width() / 2) - (int)(nnNnNnNmnmnNnNmnNnN.getProgressWidth() * oOOOOOoOoOOooOoOOO) - nnNnNnNmnmnNnNmnNnN.getProgressLeft() + DrawUtils.dpToPx(oOOooOoOOoOooOooOO(), 1);
        // right
        int maxOffset = (l1lL1llL11lL1lLl.width() / 2) - (int)(nnNnNnNmnmnNnNmnNnN.getProgressWidth() * (1 - oOOOOOoOoOOooOoOOO)) - nnNnNnNmnmnNnNmnNnN.getProgressPaddingRight() + DrawUtils.dpToPx(oOOooOoOOoOooOooOO(), 1);
        if(minOffset > 0){
            l1lL1llL11lL1lLl.left += minOffset;
            l1lL1llL11lL1lLl.right += minOffset;
        } else if(maxOffset > 0){
            l1lL1llL11lL1lLl.left -= maxOffset;
            l1lL1llL11lL1lLl.right -= maxOffset;
        }

        //draw bubble
        if(llLl1llL1lLl11 != null){
            DrawUtils.drawBitmap(canvas, paint, llLl1llL1lLl11, l1lL1llL11lL1lLl);
        } else if(oOOOOoOOooOoOoooO() > 0){
            canvas.drawRoundRect(new RectF(l1lL1llL11lL1lLl), oOOOOoOOooOoOoooO(), oOOOOoOOooOoOoooO(), paint);
        } else {
            canvas.drawRect(l1lL1llL11lL1lLl, paint);
        }

        //bubble text
        int baseLineY = l1lL1llL11lL1lLl.bottom - (l1lL1llL11lL1lLl.height() - mmMmmnmMnnnmnm.height()) / 2
                - l1111lL11llLl() + nmnNmnNnnnmmn();
        int textOffsetX = l1lL1llL11lL1lLl.left + (l1lL1llL11lL1lLl.width() - mmMmmnmMnnnmnm.width()) / 2
                + mnnnmnmMnmM() - nnNnNnnnnmnnNmnN();
        paint.setColor(i1iiiiiIi1i1iiI());

        float textOriginX = textOffsetX + mmMmmnmMnnnmnm.width() / 2F;
        float textOriginY = baseLineY - mmMmmnmMnnnmnm.height() / 2F;
        int rotate = 0;
        if (nnNnmnNmnNmnnnm == 1) {
            if (oOOOoOooOOOoOOo.getOrientation() == 1) {
                rotate = 90;
            } else if (oOOOoOooOOOoOOo.getOrientation() == 2) {
                rotate = -90;
            }
        }
        if (rotate != 0) {
            canvas.rotate(rotate, textOriginX, textOriginY);
        }
        canvas.drawText(text, textOffsetX, baseLineY, paint);

        if (rotate != 0) {
            canvas.rotate(-rotate, textOriginX, textOriginY);
        }
    }

    public void oOOoOooOOOOoOOooO(int indicatorMode) {
        this.nnNnmnNmnNmnnnm = indicatorMode;
    }

    public int oOooooOooOoOoOOoOoo() {
        return nnNnmnNmnNmnnnm;
    }
}
