/*
 * A toggle button that keeps one fixed label and paints a filled circle holding a short count
 * string just to the right of that label. The circle is black while checked and uses the inactive
 * colour otherwise. The count comes from setCount and is painted on each draw.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

public class BslipTypeCToggleButton extends ToggleButton {
    
    private final int TEXT_SIZE = 13;
    private final int CIRCLE_SIZE = 18;
    private final int PADDING = 5;
    private final int PADDING_BOTTOM = 2;
    /**
     * Both colours are read per instance from the application's resources, so the application
     * instance must exist before any of these buttons is built.
     */
    private final int COUNT_COLOR = BetdroidApplication.instance().getResources().getColor(R.color.betslip_type_tab_count_color);
    private final int CIRCLE_COLOR_INACTIVE = BetdroidApplication.instance().getResources().getColor(R.color.betslip_type_tab_circle_inactive);
    
    private String mTextCount = ""; 
    private final Paint paint;
    
    public BslipTypeCToggleButton(Context context) {
        super(context);
        paint = new Paint();
    }
    
    public BslipTypeCToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }
    
    public BslipTypeCToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
    }
    
    /**
     * Giving the on and off texts the same value stops ToggleButton from swapping the label when
     * the checked state changes.
     */
    public void setText(String text) {
        super.setText(text);
        super.setTextOff(text);
        super.setTextOn(text);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
            
        int textWidth = (int) getPaint().measureText(getText().toString());
        int padding = (int) (PADDING * getResources().getDisplayMetrics().density);
        int circle_size = (int) (CIRCLE_SIZE * getResources().getDisplayMetrics().density);
        
        // The circle's left edge sits one padding right of the centred label. At density 2 the
        // padding is 10 and the circle 36, so r is 18 and the centre lies 18 px past that edge.
        int x1 = getWidth() / 2 + textWidth / 2 + padding;
        int y = (int)(getHeight() / 2 + getTextSize() / 2f) + (int)(PADDING_BOTTOM * getResources().getDisplayMetrics().density);
        int r = circle_size / 2;
        int cx = x1 + r;
        int cy = y - r;
        int radius = circle_size / 2;
        
        int textX;
        // Two or more characters start about r/4.3 into the circle and one character about r/1.5;
        // with r 18 that is 4 px versus 12 px.
        if(mTextCount.length() > 1){
            textX = (int) (x1 + r / 4.3);
        } else {
            textX = (int) (x1 + r / 1.5);
        }
        
        int textSize = (int) (TEXT_SIZE * getResources().getDisplayMetrics().density);
        
        paint.setColor( isChecked() ? Color.BLACK : CIRCLE_COLOR_INACTIVE);
        paint.setTextSize(getTextSize());
        paint.setAntiAlias(true);
        canvas.drawCircle(cx, cy, radius, paint);        
        
        paint.setColor(COUNT_COLOR);            
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The count's baseline is half a radius above the circle's bottom, 9 px with r 18.
        // setCount only stores the string, so a new count shows on the next redraw.
        canvas.drawText(mTextCount, textX, y - r/2, paint);
    }
    
    public void setCount(String textCount) {
        this.mTextCount = textCount;
    }
    
    public String getCount() {
        return this.mTextCount;
    }
}
