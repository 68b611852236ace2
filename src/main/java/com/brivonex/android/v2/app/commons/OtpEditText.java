/*
 * An edit text for one-time codes. It hides its background and draws one underline per slot, four
 * by default, with each typed character centred above its line. Dp sizes are converted to pixels
 * once in init, and onDraw divides the padded width among the slots. A click moves the cursor to
 * the end before any listener given to setOnClickListener runs, and setting a custom selection
 * action mode throws.
 */
package com.brivonex.android.v2.app.commons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.brivonex.android.app.R;

public class OtpEditText extends AppCompatEditText {
    private Paint mLinesPaint;
    private float mSpace = 24; //24 dp by default, space between the lines
    private float mNumChars = 4;
    private float mLineSpacing = 8; //8dp by default, height of the text from our lines
    /**
     * This only sets how many slots are drawn; characters beyond it are not painted.
     */
    private int mMaxLength = 4;
    private float mLineStroke = 2; //2dp by default
    private OnClickListener mClickListener;

    public OtpEditText(Context context) {
        super(context);
        init(context, null);
    }

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OtpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        final float multi = context.getResources().getDisplayMetrics().density;
        // For example, at density 3 the default stroke becomes 6px.
        mLineStroke = multi * mLineStroke;

        // Copying the text paint keeps the same base settings, so the stroke and colour changes do
        // not affect the text.
        mLinesPaint = new Paint(getPaint());
        mLinesPaint.setStrokeWidth(mLineStroke);
        mLinesPaint.setColor(getResources().getColor(R.color.colorPrimaryDark));

        // Removing the background drops the default underline, so only the drawn slot lines show.
        setBackgroundResource(0);

        mSpace = multi * mSpace; //convert to pixels for our density
        mLineSpacing = multi * mLineSpacing; //convert to pixels for our density

        mNumChars = (float) mMaxLength;

        //Keep the cursor at the end of the text on every click
        super.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The cursor is forced to the end on each click.
                setSelection(getText().length());

                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
            }
        });

    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored instead of replacing the internal one, so the cursor-to-end step
        // still runs first.
        mClickListener = l;
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Any call throws, so callers must not set a selection action mode on this view.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        float lineLength;
        if (mSpace < 0) {
            // A negative space makes each gap as wide as a line: for 4 slots the width is split
            // into 7 equal parts.
            lineLength = availableWidth / (mNumChars * 2 - 1);
        } else {
            // For example, a width of 300px, a 72px space (24dp at density 3) and 4 slots give
            // (300 - 216) / 4 = 21px per line.
            lineLength = (availableWidth - mSpace * (mNumChars - 1)) / mNumChars;
        }

        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();


        Editable text = getText();
        int textLength = text.length();


        float[] textWidth = new float[textLength];
        // One advance width per character is taken so each glyph can be centred on its line.
        getPaint().getTextWidths(getText(), 0, textLength, textWidth);

        for (int i = 0; i < (int) mNumChars; i++) {

            canvas.drawLine(startX, bottom, startX + lineLength, bottom, mLinesPaint);

            // Only slots that already hold a character get text, so empty slots show just the
            // line.
            if (getText().length() > i) {
                float middle = startX + lineLength / 2;
                // The baseline sits mLineSpacing pixels above the line.
                canvas.drawText(text, i, i + 1, middle - textWidth[i] / 2, bottom - mLineSpacing, getPaint());
            }
            // The next slot starts one line plus one gap further right, or two line lengths on
            // when the space is negative.
            startX += mSpace < 0 ? lineLength * 2 : mSpace + lineLength;

        }
    }
}
