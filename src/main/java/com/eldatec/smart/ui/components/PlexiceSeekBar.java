/*
 * Draws a horizontal slider with one thumb, or two thumbs in range mode, and serves it as a form
 * question that can be persisted, scored and mapped from a PlexiceObject. Setup order matters:
 * mapUsingPlexiceObject and setInputType must run before initView, because initView reads
 * plexiceObject, type and the context field, and builds the thumbs before setRules touches them.
 * Layout places the track and thumbs, onDraw paints labels, track, selected span and thumbs, and
 * touch events move the inner SeekBar's currPercent. Values are kept as fractions 0..1 of an
 * internal range shifted to start at zero; getCurrentRange converts them back to public values for
 * listeners, persistence and scoring.
 */
package com.eldatec.smart.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.components.PlexiceScoreTextLabel;
import com.eldatec.smart.databoundcontrols.helpers.DataListComponentHelper;
import com.eldatec.smart.databoundcontrols.interfaces.DataListComponent;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.flow.interfaces.CommonSaveDataComponent;
import com.eldatec.smart.grid.interfaces.GridComponent;
import com.eldatec.smart.persistence.interfaces.PersistentComponent;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.question.interfaces.QuestionComponent;
import com.eldatec.smart.scorecard.helpers.ScoreCardHelper;
import com.eldatec.smart.scorecard.interfaces.ScoredComponent;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.HashMap;

public class PlexiceSeekBar extends View implements QuestionComponent, PersistentComponent, CommonSaveDataComponent,
        GridComponent, ScoredComponent, DataListComponent {

    /**
     * Assigned only in setInputType, not by the constructors; initView and dp2px calls inside it
     * dereference this field.
     */
    private Context context;
    private int cellsCount = 1;
    /**
     * reserveValue is the smallest allowed gap between the thumbs in value units; reservePercent
     * is that gap as a fraction of the range, and cellsPercent is the width of one cell as a
     * fraction.
     */
    private float reserveValue, reservePercent, cellsPercent;
    /**
     * Internal range after shifting by offsetValue, so minValue is never negative; mMin and mMax
     * keep the public, unshifted bounds.
     */
    private float minValue, maxValue;
    /**
     * Amount added to public values to reach the internal range: the negated minimum when it is
     * below zero, else zero.
     */
    private float offsetValue/*偏移值*/;
    /**
     * Smallest gap between thumbs counted in whole cells, rounded up.
     */
    private int reserveCount;

    private Paint mMainPaint = new Paint();
    private Paint mCursorPaint = new Paint();
    private Paint mProgressPaint;
    private RectF line = new RectF();

    private int lineLeft, lineTop, lineRight, lineBottom, lineWidth, lineCorners;
    private int DEFAULT_PADDING_LEFT_AND_RIGHT;
    private int defaultPaddingTop;
    private int heightNeeded;

    private int mThumbSize; //滑块尺寸

    private int colorLineSelected;
    private int colorLineEdge;
    private int colorPrimary;
    private int colorSecondary;
    private boolean isEnable = true;
    private int mThumbResId;

    private int textPadding;
    private int mTextSize;

    private float mHintBGWith;//指示bar宽度
    private float mHintBGHeight;//指示bar高度

    private int mSeekBarHeight;
    private int mHintBGPadding; //指示bar padding, 默认为0
    private int mProgressHintBGId;
    private Bitmap mProgressHintBG;

    /**
     * When CELL_MODE_ON, labels are spaced evenly across the track instead of at their value
     * positions.
     */
    private int mCellMode = 0; //是否是离散模式
    public static final int CELL_MODE_OFF = 0;
    public static final int CELL_MODE_ON = 1;

    /**
     * Pixel distance between evenly spaced labels in cell mode.
     */
    private int mPartLength; //均分长度
    private int mCursorTextHeight;

    private CharSequence[] mTextArray;
    private boolean mHideProgressHint;
    private float mMax;
    private float mMin;

    public int pageNumber;
    public String containerName;
    public String containerValue;
    public String required;
    public int objectID;
    public String objType;
    public String sortDataBy;
    public String type;
    public String decimalPlaces;
    public boolean done;

    private boolean persistData;

    private String questionId;
    private String questionPk;

    private String parentQuestionId;

    // Control
    public boolean showing;

    private String originalRequiredValue;
    // Persistence
    private String storeCode;
    private String scheduleID;
    public String dataListID;
    public String dataListIDOutput;
    public String dataListInputField;
    // Direct mapping from plexiceobject
    private PlexiceObject plexiceObject;
    // DataList unique fields
    private HashMap<String, String> mDataListUniqueFields;
    // Scored question support
    private boolean mIsScoreable;
    private double mScoreTarget;
    private String mScoreTargetField;
    private HashMap<String, Double> mScoreTargets;
    // Score display field to show real time score
    private PlexiceScoreTextLabel mDisplayScoreTextField;
    /**
     * initView installs a no-op listener, so callbacks fire without a null listener until
     * setOnRangeChangedListener replaces it.
     */
    private OnRangeChangedListener callback;

    public String inputType;
    public ArrayList<String> extraTagParam;
    /**
     * SEEKBAR_MODE_RANGE creates both leftSB and rightSB; SEEKBAR_MODE_SINGLE leaves rightSB null,
     * which several methods test for.
     */
    private int mSeekBarMode;
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;
    private SeekBar leftSB;
    private SeekBar rightSB;
    /**
     * Thumb picked on ACTION_DOWN; later move and up events act on it.
     */
    private SeekBar currTouch;
    /**
     * Thumb radius as a fraction of the thumb width, so the default thumb circle fills its square
     * box.
     */
    private static final float DEFAULT_RADIUS = 0.5f;

    /**
     * Stores the context that initView later uses; call this before initView.
     */
    public void setInputType(String inputType, Context context) {
        this.inputType = inputType;
        this.context = context;
        Integer.valueOf(this.inputType);
    }

    /**
     * Only this constructor creates the tag list, unique-field map and score-target map and marks
     * the question as showing; the two-argument constructor leaves them as Java defaults.
     */
    public PlexiceSeekBar(Context context) {
        this(context, null);
        extraTagParam = new ArrayList<>();
        mDataListUniqueFields = new HashMap<>();
        mScoreTargets = new HashMap<>();
        this.showing = true;
    }

    /**
     * Keeps the object for initView, which reads its type and limits, and copies the fields that
     * onDraw and persistence read as strings.
     */
    public void mapUsingPlexiceObject(PlexiceObject plexiceObject) {
        this.plexiceObject = plexiceObject;
        mapCommonItems(plexiceObject);
        this.sortDataBy = this.plexiceObject.sortDataBy;
        this.type = this.plexiceObject.type;
        this.decimalPlaces = String.valueOf(this.plexiceObject.getDecimalPlaces());
    }

    /**
     * Copies the shared question fields, then hands this component and the object to the
     * dependency, scoring and data list helpers.
     */
    private void mapCommonItems(PlexiceObject po) {
        this.required = po.response;
        this.containerName = po.containerName;
        // Builds a new list from po.extraParam, so later changes to this list do not touch the
        // object's list.
        this.extraTagParam = new ArrayList<String>(po.extraParam);
        this.objectID = po.objectId;
        this.required = po.response;
        this.objType = po.objectType;
        this.persistData = po.persistData;
        // Dependency
        DependantQuestionHelper.mapQuestionFromPlexiceObject(this, po);
        // Scored question support
        ScoreCardHelper.mapScoreableDetails(this, po);
        // DataList fill question data
        DataListComponentHelper.mapUsingPlexiceObject(this, po);
    }

    /**
     * Leaves setup to the caller: no collections are created and initView is not called here.
     */
    public PlexiceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads styled attributes with defaults, chooses single or range mode, builds the thumbs,
     * applies the limits from plexiceObject through setRules and computes the vertical track
     * position. It must run after mapUsingPlexiceObject and setInputType.
     */
    public void initView() {
        // No attribute set is passed, so values come from the theme for this styleable or from the
        // defaults given in each call below.
        TypedArray t = context.obtainStyledAttributes(null, R.styleable.PlexiceSeekBar);
        cellsCount = t.getInt(R.styleable.PlexiceSeekBar_sb_cells, 1);
        reserveValue = t.getFloat(R.styleable.PlexiceSeekBar_sb_reserve,0);
        mMin = t.getFloat(R.styleable.PlexiceSeekBar_sb_minValue, 0);
        mMax = t.getFloat(R.styleable.PlexiceSeekBar_sb_maxValue, 100);
        mThumbResId = t.getResourceId(R.styleable.PlexiceSeekBar_sb_ThumbSrc, R.drawable.seekbar_thumb);
        mProgressHintBGId = t.getResourceId(R.styleable.PlexiceSeekBar_sb_progress_hint_bgId, 0);
        colorLineSelected = t.getColor(R.styleable.PlexiceSeekBar_sb_lineSelectedColor, 0xFF4BD962);
        // Default edge colour is parsed from the style named PrimaryColor; Color.parseColor throws
        // if that entry is not a valid colour string.
        colorLineEdge = t.getColor(R.styleable.PlexiceSeekBar_sb_lineEdgeColor, Color.parseColor(StyleInitializer.getInstance(context.getApplicationContext()).getStyles().get("PrimaryColor")));
        // Custom bar colors
        colorPrimary = t.getColor(R.styleable.PlexiceSeekBar_primary_bar_color, Color.TRANSPARENT);
        colorSecondary = t.getColor(R.styleable.PlexiceSeekBar_secondary_bar_color, Color.TRANSPARENT);

        mHideProgressHint = t.getBoolean(R.styleable.PlexiceSeekBar_sb_hide_progress_hint, false);
        textPadding = (int) t.getDimension(R.styleable.PlexiceSeekBar_sb_textPadding, dp2px(context, 7));
        mTextSize = (int) t.getDimension(R.styleable.PlexiceSeekBar_sb_textSize, dp2px(context, 12));

        mHintBGHeight = t.getDimension(R.styleable.PlexiceSeekBar_sb_progress_hint_bg_height, 0);
        mHintBGWith = t.getDimension(R.styleable.PlexiceSeekBar_sb_progress_hint_bg_width , 0);
        mSeekBarHeight = (int) t.getDimension(R.styleable.PlexiceSeekBar_sb_lineHeight, dp2px(context, 3));
        mHintBGPadding = (int) t.getDimension(R.styleable.PlexiceSeekBar_sb_progress_hint_bg_padding , 0);
        mThumbSize = (int) t.getDimension(R.styleable.PlexiceSeekBar_sb_thumbSize, dp2px(context, 26));
        mCellMode = t.getInt(R.styleable.PlexiceSeekBar_sb_cell_mode, CELL_MODE_OFF);
        // Without an explicit mode attribute, type codes 9 and 10 give range mode and every other
        // type gives single mode.
        mSeekBarMode = t.getInt(R.styleable.PlexiceSeekBar_sb_mode,
                plexiceObject.type.equalsIgnoreCase("9") || plexiceObject.type.equalsIgnoreCase("10") ? SEEKBAR_MODE_RANGE : SEEKBAR_MODE_SINGLE);
        // Thumbs must exist before setRules runs, since setRules reads and adjusts their
        // currPercent.
        if(mSeekBarMode == SEEKBAR_MODE_RANGE) {
            leftSB = new SeekBar(SeekBar.THUMB_DIRECTION_LEFT);
            rightSB = new SeekBar(SeekBar.THUMB_DIRECTION_RIGHT);

        } else {
            leftSB = new SeekBar(SeekBar.THUMB_DIRECTION_LEFT);
        }

        // Side padding leaves room for half the hint bubble plus 5dp, never less than 25dp; with
        // density 2 and an 80px hint, max(40 + 10, 50) gives 50px.
        if(mHintBGWith == 0) {
            DEFAULT_PADDING_LEFT_AND_RIGHT = dp2px(context,25);
        }else {
            DEFAULT_PADDING_LEFT_AND_RIGHT = Math.max((int)(mHintBGWith / 2.0f + dp2px(context, 5)), dp2px(context, 25)) ;
        }
        // The limits from plexiceObject replace the minValue and maxValue attributes read above.
        this.mMax = (float) plexiceObject.getMaxLimit();
        this.mMin = (float) plexiceObject.getMinLimit();

        // Throws IllegalArgumentException if the object's max is not above its min.
        setRules(mMin, mMax, reserveValue, cellsCount);

        initPaint();
        initBitmap();
        t.recycle();

        // Top offset of the hint bubble in the default thumb drawing.
        defaultPaddingTop = mSeekBarHeight / 2;
        // Hint height falls back to the width of a single sample character when hints are hidden,
        // or three times that when no height was configured.
        if(mHideProgressHint) {
            mHintBGHeight = mCursorPaint.measureText("国");
        }else if(mHintBGHeight == 0) {
            mHintBGHeight = mCursorPaint.measureText("国")*3;
        }
        int hintTextPadding = (int)mHintBGHeight + mThumbSize / 2;
        lineTop = hintTextPadding - mSeekBarHeight / 2;
        lineBottom = lineTop + mSeekBarHeight;
        lineCorners = (int) ((lineBottom - lineTop) * 0.45f);

        // Empty listener so setValue and touch handling can always call back.
        callback = new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(PlexiceSeekBar plexiceSeekBar, float leftValue, float rightValue, boolean isFromUser) {

            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Desired height is the track top plus six track heights.
        heightNeeded = lineTop + mSeekBarHeight * 6;
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                heightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.AT_MOST:
                // The AT_MOST limit is replaced by heightNeeded here rather than by the smaller of
                // the two.
                heightSpec = MeasureSpec.makeMeasureSpec(heightNeeded, MeasureSpec.AT_MOST);
                break;
            // With no constraint, the view takes exactly heightNeeded.
            case MeasureSpec.UNSPECIFIED:
            default:
                heightSpec = MeasureSpec.makeMeasureSpec(heightNeeded, MeasureSpec.EXACTLY);
                break;
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Track inset is the view padding plus the default side padding, so the right inset
        // mirrors the left: with width 1000, no padding and 50px default, the track spans 50..950
        // and lineWidth is 900.
        lineLeft = getPaddingLeft() + DEFAULT_PADDING_LEFT_AND_RIGHT;
        lineRight = w - lineLeft - getPaddingRight();
        lineWidth = lineRight - lineLeft;
        line.set(lineLeft, lineTop, lineRight, lineBottom);

        // Each size change recentres the thumbs on lineLeft and decodes their bitmap again;
        // currPercent is kept.
        leftSB.onSizeChanged(lineLeft, lineBottom, mThumbSize, lineWidth, cellsCount > 1, mThumbResId, getContext());
        if(mSeekBarMode == SEEKBAR_MODE_RANGE) {
            rightSB.onSizeChanged(lineLeft, lineBottom, mThumbSize, lineWidth, cellsCount > 1, mThumbResId, getContext());
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer types 7 and 9 get whole-number labels; the middle label is (int) mMax / 2, so
        // mMax 15 gives 0, 7, 15.
        if(type.equalsIgnoreCase("7") || type.equalsIgnoreCase("9")) {
            mTextArray = new CharSequence[]{String.valueOf((int) mMin),
                    String.valueOf((int) mMax / 2), String.valueOf((int) mMax)};
        } else if (type.equalsIgnoreCase("8") || type.equalsIgnoreCase("10")) {
            // Decimal types 8 and 10 print floats, where mMax 15 gives a middle label of 7.5.
            mTextArray = new CharSequence[]{String.valueOf(mMin),
                    String.valueOf(mMax / 2), String.valueOf(mMax)};
        }
        if(mTextArray != null) {
            // Guards the division when the label array has a single entry.
            mPartLength = lineWidth / (mTextArray.length - 1 == 0 ? 1 : mTextArray.length - 1);
            for(int i = 0; i < mTextArray.length; i++) {
                CharSequence text = mTextArray[i];
                float textPos;

                // Cell mode centres each label on its even division of the track, always in the
                // edge colour.
                if(mCellMode == CELL_MODE_ON) {
                    textPos = lineLeft + mPartLength * i - mCursorPaint.measureText(String.valueOf(text)) / 2;
                    mCursorPaint.setColor(colorLineEdge);
                }else {
                    //匹配左右颜色
                    float textNum = Float.parseFloat(String.valueOf(text));
                    // Label colour follows the selection: in range mode a label inside [low, high]
                    // is selected; in single mode a label at or below the thumb value is selected
                    // and any above it uses the edge colour.
                    float[] minMax = getCurrentRange();
                    // compareFloat treats values equal to three decimals, so a label on a thumb
                    // counts as inside.
                    if(compareFloat(textNum, minMax[0]) != -1 && compareFloat(textNum, minMax[1]) != 1
                            && mSeekBarMode == SEEKBAR_MODE_RANGE) {
                        mCursorPaint.setColor(colorLineSelected);
                    }else if((compareFloat(textNum, minMax[0]) == 1 && compareFloat(textNum, minMax[1]) == -1)
                            || mSeekBarMode != SEEKBAR_MODE_RANGE) {
                        // Single mode: a label not above the thumb value is inside the filled part
                        // of the track.
                        if(compareFloat(textNum, minMax[0]) != 1 && mSeekBarMode == SEEKBAR_MODE_SINGLE) {
                            Log.d("PlexiceSeekBar", " OnDraw 2"+textNum+" | "+minMax[0]);
                            mCursorPaint.setColor(colorLineSelected);
                        }else if(compareFloat(textNum, minMax[0]) == 1 && mSeekBarMode == SEEKBAR_MODE_SINGLE) {
                            Log.d("PlexiceSeekBar", " OnDraw 3"+textNum+" | "+minMax[0]);
                            mCursorPaint.setColor(colorLineEdge);
                        }else {
                            mCursorPaint.setColor(colorLineSelected);
                        }
                    }else {
                        Log.d("PlexiceSeekBar", " OnDraw 4"+textNum+" | "+minMax[0]);
                        mCursorPaint.setColor(colorLineEdge);
                    }

                    // Maps the label value linearly onto the track; with min 0, max 100, lineLeft
                    // 50 and width 900, label 50 starts at x 500, its left edge rather than its
                    // centre.
                    textPos = lineLeft + lineWidth * (textNum - mMin) / (mMax - mMin);
                }
                // Labels sit textPadding pixels above the track.
                float textY = lineTop - textPadding;
                mCursorPaint.setTypeface(Typeface.DEFAULT_BOLD);
                canvas.drawText(String.valueOf(text), textPos, textY, mCursorPaint);
            }
        }
        //底部背景line
        mMainPaint.setColor(colorLineEdge);
        // Full track in the edge colour, drawn first so the selected span covers it.
        canvas.drawRoundRect(line, lineCorners, lineCorners, mMainPaint);

        // Selected span runs between the two thumb centres in range mode; a thumb centre is left
        // plus half its width, which equals lineLeft, plus lineWidth times currPercent.
        mMainPaint.setColor(colorLineSelected);
        if(mSeekBarMode == SEEKBAR_MODE_RANGE) {
            canvas.drawRect(leftSB.left + leftSB.widthSize / 2 + leftSB.lineWidth * leftSB.currPercent, lineTop,
                    rightSB.left + rightSB.widthSize / 2 + rightSB.lineWidth * rightSB.currPercent,
                    lineBottom, mMainPaint);
        }else {
            // Single mode fills from the start of the track to the thumb centre.
            canvas.drawRect(leftSB.left + leftSB.widthSize / 2, lineTop,
                    leftSB.left + leftSB.widthSize / 2 + leftSB.lineWidth * leftSB.currPercent,
                    lineBottom, mMainPaint);
        }

        // Thumbs are drawn last so they sit above the track.
        leftSB.draw(canvas);
        if(mSeekBarMode == SEEKBAR_MODE_RANGE) {
            rightSB.draw(canvas);
        }
    }


    private void initPaint() {


        mMainPaint.setStyle(Paint.Style.FILL);
        mMainPaint.setColor(colorLineEdge);

        mCursorPaint.setStyle(Paint.Style.FILL);
        mCursorPaint.setColor(colorLineEdge);
        mCursorPaint.setTextSize(mTextSize);

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置Typeface对象，即字体风格，包括粗体，斜体以及衬线体，非衬线体等
        mProgressPaint.setTypeface(Typeface.DEFAULT);
        Paint.FontMetrics fm = mCursorPaint.getFontMetrics();
        // Text height is the ceiling of descent minus ascent plus 2 pixels, used to place hint
        // text in the default thumb.
        mCursorTextHeight = (int) (Math.ceil(fm.descent - fm.ascent) + 2);
    }

    /**
     * Uses the configured hint background, else the bundled one; drawNinePath later reads its
     * nine-patch chunk.
     */
    private void initBitmap() {
        if(mProgressHintBGId != 0) {
            mProgressHintBG  = BitmapFactory.decodeResource(getResources(), mProgressHintBGId);
        }else {
            mProgressHintBG  = BitmapFactory.decodeResource(getResources(), R.drawable.progress_hint_bg);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener l) {
        callback = l;
    }

    /**
     * Throws if either shifted value falls outside the internal range; the listener here receives
     * the fractions, and in single mode both arguments are the left fraction.
     */
    public void setValue(float min, float max) {

        // Inputs are public values. Adding offsetValue converts them to the internal range before
        // the checks. Example: range -10..10 and setValue(-5, 5) become 5 and 15, giving percents
        // 0.25 and 0.75.
        min += offsetValue;
        max += offsetValue;

        if(min < minValue) {
            throw new IllegalArgumentException("setValue() min < (preset min - offsetValue) . #min:"+min+" #preset min:"+minValue+" #offsetValue:"+offsetValue);
        }
        if(max > maxValue) {
            throw new IllegalArgumentException("setValue() max > (preset max - offsetValue) . #max:"+max+" #preset max:"+maxValue+" #offsetValue:"+offsetValue);
        }

        // Converts to a fraction of the internal range; with range 0..100 and min 30, the left
        // thumb goes to 0.3.
        leftSB.currPercent = (min - minValue) / (maxValue - minValue);
        if(mSeekBarMode == SEEKBAR_MODE_RANGE) {
            rightSB.currPercent = (max - minValue) / (maxValue - minValue);
        }
        if(callback != null) {
            if(mSeekBarMode == SEEKBAR_MODE_RANGE) {
                callback.onRangeChanged(this, leftSB.currPercent, rightSB.currPercent, false);
            }else {
                callback.onRangeChanged(this, leftSB.currPercent, leftSB.currPercent, false);
            }
        }
        invalidate();
    }

    /**
     * Sets the current progress to the specified value.
     * @param progress the new lower value; the upper value is set to the max value.
     */
    public void setValue(float progress) {

        // Upper value mMax shifts to maxValue, so it always passes the max check.
        setValue(progress, mMax);
    }
    /**
     * Sets the min and max values of this user selectable range.
     * Max must be greater than Min.
     */
    public void setRange(float min, float max) {

        // Keeps the current reserve and cell count and only changes the bounds.
        setRules(min, max, reserveValue, cellsCount);
    }

    /**
     * Sets the min, max, reserve values of this user selectable range.
     * Max must be greater than Min.
     * Cells count must be at least 1.
     */
    public void setRules(float min, float max, float reserve, int cellsCount){

        // Checked before any state changes, so a bad call leaves the old bounds.
        if(max <= min) {
            throw new IllegalArgumentException("setRules() max must be greater than min ! #max:"+max+" #min:"+min);
        }
        mMax = max;
        mMin = min;
        // Shifts a negative range to start at zero; min -10 and max 10 give offset 10 and internal
        // range 0..20.
        if(min < 0) {
            offsetValue = (0 - min);
            min += offsetValue;
            max += offsetValue;
        } else {
            offsetValue = 0;
        }
        minValue = min;
        maxValue = max;

        // These checks run after the bounds fields were already updated, so a throw here leaves
        // the new bounds with the old reserve.
        if(reserve < 0) {
            throw new IllegalArgumentException("setRules() reserve must be greater than zero ! #reserve:"+reserve);
        }
        // The gap must be smaller than the whole range, or no thumb position could satisfy it.
        if(reserve >= (max - min)) {
            throw new IllegalArgumentException("setRules() reserve must be less than (max - min) ! #reserve:"+reserve+" #max - min:"+(max - min));
        }
        if(cellsCount < 1) {
            throw new IllegalArgumentException("setRules() cells must be greater than 1 ! #cells:"+cellsCount);
        }

        this.cellsCount = cellsCount;
        // One cell as a fraction: four cells give 0.25.
        this.cellsPercent = 1 / (float)cellsCount;

        this.reserveValue = reserve;
        this.reservePercent = reserveValue / (maxValue - minValue);
        // Rounds the gap up to whole cells; reserve 15 on range 100 is 0.15, and with cells of
        // 0.25 that is 0.6, truncated to 0 plus 1 for the remainder, giving 1.
        this.reserveCount = (int) (reservePercent / cellsPercent + (reservePercent % cellsPercent != 0 ? 1 : 0));

        // After new rules, thumbs that now sit too close are pushed apart: first by moving the
        // right thumb up if that fits, else by moving the left thumb down.
        if(cellsCount > 1) {
            if(mSeekBarMode == SEEKBAR_MODE_RANGE) {
                if((leftSB.currPercent + cellsPercent * reserveCount) <= 1 && (leftSB.currPercent + cellsPercent * reserveCount) > rightSB.currPercent) {
                    rightSB.currPercent = leftSB.currPercent + cellsPercent * reserveCount;
                }else if((rightSB.currPercent - cellsPercent * reserveCount) >= 0 && (rightSB.currPercent - cellsPercent * reserveCount) < leftSB.currPercent) {
                    leftSB.currPercent = rightSB.currPercent - cellsPercent * reserveCount;
                }
            }else {
                // Single mode caps the thumb so the gap fits before the end of the track.
                if((1 - cellsPercent * reserveCount) >= 0 && (1 - cellsPercent * reserveCount) < leftSB.currPercent) {
                    leftSB.currPercent = 1 - cellsPercent * reserveCount;
                }
            }
        } else {
            if(mSeekBarMode == SEEKBAR_MODE_RANGE) {
                if(leftSB.currPercent + reservePercent <= 1 && (leftSB.currPercent + reservePercent) > rightSB.currPercent) {
                    rightSB.currPercent = leftSB.currPercent + reservePercent;
                }else if((rightSB.currPercent - reservePercent) >= 0 && (rightSB.currPercent - reservePercent) < leftSB.currPercent) {
                    leftSB.currPercent = rightSB.currPercent - reservePercent;
                }
            }else {
                if((1 - reservePercent) >= 0 && (1 - reservePercent) < leftSB.currPercent) {
                    leftSB.currPercent = 1 - reservePercent;
                }
            }
        }
        invalidate();
    }

    /**
     * Returns the upper value of this user selectable range.
     * @return  Max value.
     */
    public float getMax() {
        return mMax;
    }

    /**
     * Returns the lower value of this user selectable range.
     * @return Min value.
     */
    public float getMin() {
        return mMin;
    }

    /**
     * Returns {low, high} in public units; single mode reports the public maximum as high. With
     * range -10..10 and a fraction of 0.25, low is -10 + 0 + 20 × 0.25 = -5.
     */
    public float[] getCurrentRange() {

        float rightPercent;
        if(mSeekBarMode == SEEKBAR_MODE_RANGE) {
            rightPercent = rightSB.currPercent;
        } else {
            rightPercent = 1f;
        }
        float r = maxValue - minValue;
        return new float[] {-offsetValue + minValue + r * leftSB.currPercent, -offsetValue + minValue + r * rightPercent};
    }

    /**
     * isEnable is what onTouchEvent checks; a disabled bar still consumes touches without moving.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        isEnable = enabled;
    }

    /**
     * Set progress hint for both side.
     * @param progressHint progress hint description
     */
    public void setProgressDescription(String progressHint){
        if(leftSB != null) {
            leftSB.setProgressHint(progressHint);
        }
        if(rightSB != null) {
            rightSB.setProgressHint(progressHint);
        }
    }

    /**
     * Set progress hint for left side.
     * @param progressHint progress hint description
     */
    public void setLeftProgressDescription(String progressHint) {
        if(leftSB != null) {
            leftSB.setProgressHint(progressHint);
        }
    }

    /**
     * Set progress hint for right side.
     * @param progressHint progress hint description
     */
    public void setRightProgressDescription(String progressHint){
        if(rightSB != null) {
            rightSB.setProgressHint(progressHint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returns true while disabled so the gesture is consumed and the parent does not receive
        // it.
        if(!isEnable) return true;

        boolean handled = false;
        switch (event.getAction()) {
            // Chooses which thumb the gesture moves; if none is hit, returning false stops the
            // rest of the gesture reaching this view.
            case MotionEvent.ACTION_DOWN: {

                // When the right thumb sits at the end, the thumbs can overlap there, so the left
                // thumb wins the hit test; otherwise the right thumb is tried first.
                if(rightSB != null && rightSB.currPercent >= 1 && leftSB.collide(event)) {
                    currTouch = leftSB;
                    handled = true;
                } else if(rightSB != null && rightSB.collide(event)) {
                    currTouch = rightSB;
                    handled = true;
                } else if(leftSB.collide(event)) {
                    currTouch = leftSB;
                    handled = true;
                }
                // Keeps scrolling parents from taking the drag.
                if(getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return handled;
            }
            case MotionEvent.ACTION_MOVE: {

                float percent;
                float downX = event.getX();

                // Each move step raises the press effect by 0.1 toward 1, which grows the default
                // thumb's shadow and darkens its fill.
                currTouch.material = currTouch.material >= 1 ? 1 : currTouch.material + 0.1f;
                if(currTouch == leftSB) {

                    // In cell mode the left thumb snaps to the nearest cell and then steps down
                    // until it is at least reserveCount cells below the limit.
                    if(cellsCount > 1) {
                        percent = (downX < lineLeft ? 0 : (downX - lineLeft) * 1.0f / lineWidth);
                        // Nearest cell by rounding; with 10 cells, a touch at 0.58 gives cell 6.
                        int currentCell = Math.round(percent / cellsPercent);
                        // Upper limit cell: the right thumb's cell in range mode, or the last cell
                        // in single mode.
                        int maxCell = (mSeekBarMode == SEEKBAR_MODE_RANGE ? Math.round(rightSB.currPercent / cellsPercent) : Math.round(1 / cellsPercent));
                        percent = currentCell * cellsPercent;
                        // With 10 cells, reserveCount 2 and the right thumb at 0.6, a touch at
                        // cell 6 steps to 5 then 4, ending at 0.4.
                        for(int i = currentCell; i > maxCell - reserveCount; i--) {
                            if(i - 1 < 0) break;
                            percent = (i - 1) * cellsPercent;
                        }
                    }else {
                        // Touches left of the track give 0; values past the end are left for slide
                        // to clamp.
                        percent = (downX < lineLeft ? 0 : (downX - lineLeft) * 1.0f / lineWidth);
                        if(mSeekBarMode == SEEKBAR_MODE_RANGE) {
                            // Keeps the left thumb at least reservePercent below the right thumb.
                            if(percent > rightSB.currPercent - reservePercent) {
                                percent = rightSB.currPercent - reservePercent;
                            }
                        }else {
                            if(percent > 1 - reservePercent) {
                                percent = 1 - reservePercent;
                            }
                        }
                    }
                    // slide clamps to 0..1 and shows this thumb's hint while dragging.
                    leftSB.slide(percent);
                    leftSB.isShowingHint = true;
                    if(getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);

                } else if(currTouch == rightSB) {
                    // In cell mode the right thumb snaps to a cell and steps up until it is at
                    // least reserveCount cells above the left thumb, never past the last cell.
                    if(cellsCount > 1) {
                        // Touches past the track end give 1, so the right thumb can reach the
                        // maximum exactly.
                        float realPercent = (downX > lineRight ? 1 : (downX - lineLeft) * 1.0f / lineWidth);
                        int currCell = Math.round(realPercent / cellsPercent);
                        int currentCell = Math.round(leftSB.currPercent / cellsPercent);
                        percent = currCell * cellsPercent;
                        // With 10 cells, reserveCount 2 and the left thumb at 0.3, a touch at cell
                        // 3 steps to 4 then 5, ending at 0.5.
                        for(int i = currCell; i < currentCell + reserveCount; i++) {
                            if(i + 1 > cellsCount) break;
                            percent = (i + 1) * cellsPercent;
                        }
                    }else {
                        // Continuous mode keeps the right thumb at least reservePercent above the
                        // left thumb.
                        percent = (downX > lineRight ? 1 : (downX - lineLeft) * 1.0f / lineWidth);
                        percent = percent < (leftSB.currPercent + reservePercent) ? (leftSB.currPercent + reservePercent) : percent;
                    }
                    rightSB.slide(percent);
                    rightSB.isShowingHint = true;
                }
                // Unlike setValue, this passes public values from getCurrentRange and marks the
                // change as coming from the user.
                if(callback != null) {
                    float[] result = getCurrentRange();
                    callback.onRangeChanged(this, result[0], result[1], true);
                }
                invalidate();
                if(getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            // Releasing or cancelling animates the press effect back to zero.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if(currTouch != null) currTouch.materialRestore();
                break;
            }
        }
        // The View default handling still runs after every case, and its result is returned.
        return super.onTouchEvent(event);
    }

    /**
     * Stores public bounds, subtracting the offset, and the selected values, so a restore can
     * rebuild the internal shift.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.minValue = minValue - offsetValue;
        ss.maxValue = maxValue - offsetValue;
        ss.reserveValue = reserveValue;
        ss.cellsCount = cellsCount;

        // In single mode the saved upper value is the public maximum.
        float[] result = getCurrentRange();
        ss.currSelectedMin = result[0];
        ss.currSelectedMax = result[1];

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        // setRules must run first, since setValue converts using the offset and bounds it sets.
        setRules(ss.minValue, ss.maxValue, ss.reserveValue, ss.cellsCount);
        setValue(ss.currSelectedMin, ss.currSelectedMax);
    }

    /**
     * min and max are public values from touch, but fractions from setValue.
     */
    public interface OnRangeChangedListener{
        void onRangeChanged(PlexiceSeekBar view, float min, float max, boolean isFromUser);
    }


    /**
     * Persists the bounds, gap, cell count and the selected range across configuration changes.
     */
    private static class SavedState extends BaseSavedState {
        private float minValue, maxValue, reserveValue;
        private int cellsCount;
        private float currSelectedMin, currSelectedMax;

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read in the same order writeToParcel writes them; changing one order without
         * the other corrupts the state.
         */
        private SavedState(Parcel in) {
            super(in);
            minValue = in.readFloat();
            maxValue = in.readFloat();
            reserveValue = in.readFloat();
            cellsCount = in.readInt();
            currSelectedMin = in.readFloat();
            currSelectedMax = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(minValue);
            out.writeFloat(maxValue);
            out.writeFloat(reserveValue);
            out.writeInt(cellsCount);
            out.writeFloat(currSelectedMin);
            out.writeFloat(currSelectedMax);
        }
    }

    /**
     *  dp 2 px
     */
    private int dp2px(Context context, float dpVal) {
        // Rounds to the nearest pixel; density 2 and 7dp give 14.5, truncated to 14.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * Compares two floats at a precision of three decimal places.
     * @return 0相等  1 data1大  -1 data2大
     */
    private int compareFloat(float data1, float data2) {
        // Scales by 1000 and rounds, so 2.0004 and 2.0 both become 2000 and compare as 0.
        int data11 = Math.round(data1 * 1000);
        int data22 = Math.round(data2 * 1000);
        if(data11 > data22) {
            return 1;
        }else if(data11 < data22) {
            return -1;
        }else {

            return 0;
        }
    }

    @Override
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public void setQuestionPk(String questionPk) {
        this.questionPk = questionPk;
    }

    @Override
    public String getQuestionPk() {
        return questionPk;
    }

    @Override
    public String getRequired() {
        return this.required;
    }

    @Override
    public void setRequired(String required) {
        this.required = required;
    }

    @Override
    public String getOriginalRequiredValue() {
        return originalRequiredValue;
    }

    @Override
    public void setOriginalRequiredValue(String originalRequiredValue) {
        this.originalRequiredValue = originalRequiredValue;
    }

    @Override
    public boolean getShowing() {
        return this.showing;
    }

    @Override
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    @Override
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    @Override
    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }

    @Override
    public String getScheduleID() {
        return scheduleID;
    }

    /**
     * The same object stored by mapUsingPlexiceObject, or null if it was never called.
     */
    @Override
    public PlexiceObject getPlexiceObjectForMasterQuestion() {
        return this.plexiceObject;
    }

    @Override
    public ArrayList<String> getExtraTagParam() {
        return this.extraTagParam;
    }

    /**
     * One thumb: its box is laid out at the track start and moved on draw by lineWidth ×
     * currPercent. It draws either a scaled bitmap or a default circle with shadow, plus an
     * optional hint bubble.
     */
    private class SeekBar {

        private static final int THUMB_DIRECTION_LEFT = -1;
        private static final int THUMB_DIRECTION_RIGHT = 1;

        /**
         * Scaled thumb bitmap; when null, draw uses the default circle drawn by drawDefault.
         */
        private Bitmap bmp;
        private int left,right,top,bottom;
        private int heightSize;
        private int widthSize; //滑块宽度
        private int lineWidth;

        private RadialGradient shadowGradient;//阴影
        private Paint defaultPaint;
        private ValueAnimator anim;
        /**
         * Press effect from 0 to about 1, raised while dragging and animated back to 0 on release.
         */
        private float material = 0;  //动画过渡参数
        /**
         * Position as a fraction of the track from 0 to 1; slide clamps it.
         */
        private float currPercent;//进度
        /**
         * Chooses the primary or secondary fill; set in draw when the thumb sits at its own end of
         * the range.
         */
        private Boolean isPrimary = true;
        private boolean isLeft;
        public boolean isShowingHint;
        private String mHintText2Draw;

        /**
         * Interpolates each ARGB channel linearly; halfway between 255 and 231 gives 243.
         */
        final TypeEvaluator<Integer> colorEvaluator  = new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                //不同值进行过渡
                int startInt = startValue;
                int endInt = endValue;
                return Color.argb(
                        (int) (Color.alpha(startInt) + (Color.alpha(endInt) - Color.alpha(startInt)) * fraction),
                        (int) (Color.red(startInt) + (Color.red(endInt) - Color.red(startInt)) * fraction),
                        (int) (Color.green(startInt) + (Color.green(endInt) - Color.green(startInt)) * fraction),
                        (int) (Color.blue(startInt) + fraction * (Color.blue(endInt) - Color.blue(startInt))));
            }
        };

        /**
         * Negative direction marks the left thumb, which shows the lower value in its hint.
         */
        public SeekBar(int thumbDirection) {
            isLeft = thumbDirection < 0;
            isShowingHint = !mHideProgressHint;
        }

        //设置SeekBar大小
        protected void onSizeChanged(int lineLeft, int lineBottom,
                                     int rectSize,
                                     int lineWidth,
                                     boolean showIndicator,
                                     int resouceId, Context context) {

            this.heightSize = rectSize;
            this.widthSize = rectSize;
            // Box is centred horizontally on the track start and vertically on lineBottom.
            this.left = lineLeft - rectSize / 2;
            this.right = lineLeft + rectSize / 2;
            this.top = lineBottom - rectSize / 2; //跟线垂直居中
            this.bottom = lineBottom + rectSize / 2;
            if(showIndicator) {
                this.lineWidth = lineWidth;
            }else {
                this.lineWidth = lineWidth;
            }
            /** 创建Bitmap **/
            //自定义指示器
            if (resouceId > 0) {
                Resources resources = context.getResources();
                // Scales the decoded image so its height equals mThumbSize, keeping the aspect
                // ratio.
                Bitmap bitmapTmp = BitmapFactory.decodeResource(resources, resouceId);
                if (bitmapTmp != null) {
                    Matrix matrix = new Matrix();
                    final float scale = mThumbSize * 1.0f / bitmapTmp.getHeight();
                    matrix.postScale(scale, scale); // 长和宽放大缩小的比例
                    bmp = Bitmap.createBitmap(bitmapTmp, 0, 0, bitmapTmp.getWidth(), bitmapTmp.getHeight()
                            , matrix, true);
                }
            }else{ //默认样式

                // Created only when no resource id is given; drawDefault uses it.
                defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


                // Centre of the thumb box and a radius of half its width.
                int cx = widthSize / 2, cy = heightSize / 2, radius = (int)(widthSize * DEFAULT_RADIUS);

                int alpha = (int) (0.95f * radius);


                // Shadow fades from opaque black at the centre to transparent at 95% of the
                // radius.
                shadowGradient = new RadialGradient(cx, cy, alpha,
                        0xFF000000, 0x00000000, Shader.TileMode.CLAMP);
            }
        }


        /**
         * Draws in a frame shifted by this thumb's offset along the track, so left, right and the
         * hint rectangle stay in layout coordinates.
         */
        protected void draw(Canvas canvas) {

            // Pixel offset of the thumb along the track; with width 900 and 0.5 that is 450.
            int currText_h = (int)(lineWidth * currPercent);
            canvas.save();
            canvas.translate(currText_h, 0);
            // Both public values; the left thumb uses index 0 and the right thumb index 1.
            float[] result = getCurrentRange();

            //draw indicator
            String progressHint = "";
            int progressBgHeight = 0, progressBgWidth = 0;
            // Hidden hints override any hint shown during a drag.
            if(mHideProgressHint) {
                isShowingHint = false;
            } else {

                // Custom hint text wins; otherwise whole numbers for types 7 and 9, decimalPlaces
                // digits for 8 and 10, and whole numbers for any other type.
                if(isLeft) {
                    progressHint = mHintText2Draw == null ?
                            (type.equalsIgnoreCase("7") || type.equalsIgnoreCase("9") ? String.valueOf((int)result[0])
                                    : (type.equalsIgnoreCase("8") || type.equalsIgnoreCase("10") ? String.format("%."+decimalPlaces+"f", result[0]) : String.valueOf((int)result[0])))
                            : mHintText2Draw;
                    // The left thumb uses the primary colour only when resting at the public
                    // minimum.
                    isPrimary = compareFloat(result[0], mMin) == 0 ? true: false;
                }else {
                    progressHint = mHintText2Draw == null ?
                            (type.equalsIgnoreCase("7") || type.equalsIgnoreCase("9") ? String.valueOf((int)result[1])
                                    : (type.equalsIgnoreCase("8") || type.equalsIgnoreCase("10") ? String.format("%."+decimalPlaces+"f", result[1]) : String.valueOf((int)result[1])))
                            : mHintText2Draw;
                    // The right thumb uses the primary colour only when resting at the public
                    // maximum.
                    isPrimary = compareFloat(result[1], mMax) == 0 ? true: false;
                }

                progressBgHeight = (int)mHintBGHeight;
                // Bubble width is the configured width or the text width plus side padding.
                progressBgWidth = (int)(mHintBGWith == 0 ? mCursorPaint.measureText(progressHint) + DEFAULT_PADDING_LEFT_AND_RIGHT : mHintBGWith);
                // Never narrower than 1.5 times its height: height 40 gives at least 60.
                progressBgWidth = progressBgWidth < (progressBgHeight * 1.5f) ? (int)(progressBgHeight * 1.5f) : progressBgWidth;
            }

            if(bmp != null) {
                // The bitmap is centred on lineTop, not on the thumb box.
                canvas.drawBitmap(bmp, left, lineTop - bmp.getHeight() / 2, null);
                if(isShowingHint) {
                    Rect rect = new Rect();
                    // Centres the bubble over the bitmap and places it above the bitmap.
                    rect.left = left - (progressBgWidth / 2 - bmp.getWidth() / 2);
                    rect.top = bottom - progressBgHeight - bmp.getHeight();
                    rect.right = rect.left + progressBgWidth;
                    rect.bottom = rect.top + progressBgHeight;
                    drawNinePath(canvas, mProgressHintBG, rect);
                    mCursorPaint.setColor(Color.WHITE);
                    canvas.drawText(progressHint, (int)(left + bmp.getWidth() / 2 - mCursorPaint.measureText(progressHint) / 2),
                            bottom - progressBgHeight - bmp.getHeight() + progressBgHeight / 2 , mCursorPaint);
                }
            }else {
                // Moves to the thumb box's left edge so the circle and bubble can use box-relative
                // coordinates.
                canvas.translate(left, 0);
                //绘制指示器
                if(isShowingHint) {
                    Rect rect = new Rect();
                    // Bubble is centred over the thumb circle at the top padding.
                    rect.left = widthSize / 2 - progressBgWidth / 2;

                    rect.top = defaultPaddingTop;
                    rect.right = rect.left + progressBgWidth;
                    rect.bottom = rect.top + progressBgHeight;
                    drawNinePath(canvas, mProgressHintBG, rect);
                    mCursorPaint.setColor(Color.WHITE);
                    canvas.drawText(progressHint, (int)(widthSize / 2 - mCursorPaint.measureText(progressHint) / 2),
                            defaultPaddingTop+ progressBgHeight / 3 + mCursorTextHeight / 2, mCursorPaint);
                }
                // The circle is drawn after the bubble, so it covers any overlap.
                drawDefault(canvas);
            }
            // Undoes both translations before the next thumb or frame draws.
            canvas.restore();
        }

        /**
         * Needs a nine-patch bitmap, since its chunk is passed to NinePatch.
         */
        public void drawNinePath(Canvas  canvas,Bitmap mColorBg,Rect rect) {
            byte[] chunk = mColorBg.getNinePatchChunk();
            NinePatch patch = new NinePatch(mColorBg, chunk, null);
            patch.draw(canvas, rect);
        }

        private void drawDefault(Canvas canvas) {

            // Circle centre is the track's vertical centre, half a track height above lineBottom.
            int cx = widthSize / 2, cy = lineBottom - mSeekBarHeight / 2, radius = (int)(widthSize * DEFAULT_RADIUS);
            defaultPaint.setStyle(Paint.Style.FILL);

            //设置阴影
            canvas.save();
            // Shadow is drawn a quarter radius lower and grows by up to 10% with the press effect;
            // save and restore keep this out of the fill.
            canvas.translate(0, radius * 0.25f);
            canvas.scale(1 + 0.1f * material, 1 + 0.1f * material, cx, cy);

            // Shader is cleared after the shadow so the fill uses a flat colour.
            defaultPaint.setShader(shadowGradient);
            canvas.drawCircle(cx, cy, radius, defaultPaint);
            defaultPaint.setShader(null);
            canvas.restore();

            //设置实心
            defaultPaint.setStyle(Paint.Style.FILL);

            // A transparent configured colour means no custom colour, so the fill blends from
            // white toward light grey as the press effect rises.
            if(isPrimary) {
                if(colorPrimary == Color.TRANSPARENT) {
                    defaultPaint.setColor(colorEvaluator.evaluate(material,
                            Color.WHITE, 0xFFE7E7E7));
                }else {
                    defaultPaint.setColor(colorPrimary);
                }
            }else {
                if(colorSecondary == Color.TRANSPARENT) {
                    defaultPaint.setColor(colorEvaluator.evaluate(material,
                            Color.WHITE, 0xFFE7E7E7));
                }else {
                    defaultPaint.setColor(colorSecondary);
                }
            }
            canvas.drawCircle(cx, cy, radius , defaultPaint);

            //设置空心
            defaultPaint.setStyle(Paint.Style.STROKE);
            // Grey outline drawn over the fill with the same radius.
            defaultPaint.setColor(0xFFD7D7D7);
            canvas.drawCircle(cx, cy, radius , defaultPaint);
        }

        /**
         * Hit test against the thumb box shifted by its current offset; edges are exclusive, so a
         * touch exactly on the border misses.
         */
        protected boolean collide(MotionEvent event) {
            float EventX = event.getX(), EventY = event.getY();
            int currText_h = (int)(lineWidth * currPercent);
            // With left 37, right 63 and offset 450, x must be strictly between 487 and 513.
            float leftX = left + currText_h, rightX = right + currText_h, topY = top, bottomY = bottom;
            if (EventX > leftX && EventX < rightX) {
                if (EventY > topY && EventY < bottomY)
                    return true;
            }
            return false;
        }

        /**
         * Clamps to 0..1; any out-of-range touch result is corrected here.
         */
        private void slide(float percent) {
            if(percent < 0)
                percent = 0;
            else if(percent > 1)
                percent = 1;
            currPercent = percent;
        }

        /**
         * Animates the press effect from its current value back to 0, redrawing each frame.
         */
        private void materialRestore(){

            // Cancels a running animation so two do not write material at the same time.
            if(anim != null) anim.cancel();
            anim = ValueAnimator.ofFloat(material, 0);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    material = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Ends exactly at zero so the shadow and fill return to rest.
                    material = 0;
                    invalidate();
                }
            });
            anim.start();
        }

        /**
         * A non-null text replaces the formatted value in this thumb's hint until set again.
         */
        public void setProgressHint(String progressHint) {
            this.mHintText2Draw = progressHint;
        }
    }


    @Override
    public void setDisplayScoreTextView(PlexiceScoreTextLabel scoreLabel) {
        this.mDisplayScoreTextField = scoreLabel;
    }

    @Override
    public PlexiceScoreTextLabel getDisplayScoreTextView() {
        return mDisplayScoreTextField;
    }

    @Override
    public double getCurrentScore() {
        // Non-scoreable questions and empty values score 0.
        if(!mIsScoreable) {
            return 0;
        }
        if (StringUtil.isNullorEmpty(getValueForPersistence())) {
            return 0.0;
        }
        // Replaces a comma decimal separator with a dot before parsing the persisted value.
        return Double.valueOf(getValueForPersistence().replace(",", "."));
    }

    @Override
    public double getScoreTarget() {
        return mScoreTarget;
    }

    @Override
    public boolean isScoreable() {
        return mIsScoreable;
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void setScoreTarget(double target) {
        this.mScoreTarget = target;
    }

    @Override
    public void setScorable(boolean scorable) {
        this.mIsScoreable = scorable;
    }

    @Override
    public void setScoreTargetDataListField(String fieldName) {
        this.mScoreTargetField = fieldName;
    }

    @Override
    public void setScoreTargetsFromDataList(HashMap<String, Double> targets) {
        this.mScoreTargets = targets;
    }

    @Override
    public HashMap<String, Double> getScoreTargetsFromDataList() {
        return mScoreTargets;
    }

    @Override
    public String getContainerKey() {
        // Without a container name there is no key.
        if (StringUtil.isNullorEmpty(containerName))
            return null;

        // Joins the name, the tag list's string form and the question key, for example Box|[a,
        // b]|42.
        return String.format("%s|%s|%s", containerName, extraTagParam, this.questionPk);
    }

    @Override
    public String getScoreTargetDataListField() {
        return mScoreTargetField;
    }

    /**
     * Return the value to be persisted.
     */
    @Override
    public String getValueForPersistence() {
        // Types 7 and 9 cast to int, which truncates toward zero, so 2.7 is saved as 2 and -2.7 as
        // -2.
        if(type.equalsIgnoreCase("7")) {
            return String.valueOf((int) getCurrentRange()[0]);
        }else if(type.equalsIgnoreCase("8")) {
            return String.valueOf(getCurrentRange()[0]);
        }else if(type.equalsIgnoreCase("9")) {
            // Range types save low and high separated by a pipe, for example 2|8.
            return String.valueOf((int)getCurrentRange()[0]) + "|" + String.valueOf((int)getCurrentRange()[1]);
        }else if(type.equalsIgnoreCase("10")) {
            return String.valueOf(getCurrentRange()[0]) + "|" + String.valueOf(getCurrentRange()[1]);
        }else {
            return String.valueOf((int) getCurrentRange()[0]);
        }
    }

    @Override
    public void setValueForPersistence(String persistenceValue) {

        // Null leaves the current value in place.
        if(persistenceValue != null) {
            if(type.equalsIgnoreCase("9") || type.equalsIgnoreCase("10")){
                // split takes a regular expression, so the pipe is escaped.
                String []array = persistenceValue.split("\\|");
                setValue(Float.parseFloat(array[0]), Float.parseFloat(array[1]));
            }else {
                // Single types go through setValue(float), which sets the upper value to the
                // maximum; out-of-range or unparsable text throws.
                setValue(Float.valueOf(persistenceValue));
            }
        }
    }

    @Override
    public boolean getPersistData() {
        return persistData;
    }

    @Override
    public String getParentQuestionId() {
        return this.parentQuestionId;
    }

    @Override
    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    /**
     * Returns the stored map itself; null unless set or created by the one-argument constructor.
     */
    @Override
    public HashMap<String, String> getDataListUniqueFields() {
        return this.mDataListUniqueFields;
    }

    @Override
    public void setDataListUniqueFields(HashMap<String, String> fields) {
        this.mDataListUniqueFields = fields;
    }
}
