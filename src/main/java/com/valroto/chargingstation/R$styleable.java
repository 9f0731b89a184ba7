/*
 * Describes custom view attributes in two linked forms. Each int[] lists the attribute resource
 * ids a view reads, and each int field gives the position of one attribute inside its view's
 * array. A view constructor passes an array such as CircleProgressView to
 * Context.obtainStyledAttributes, then reads values from the returned TypedArray at the matching
 * index field, such as CircleProgressView_cpvMax. An index is meaningful only against the array
 * whose name prefixes it, so the two must stay in step.
 */
package com.valroto.chargingstation;

/**
 * Index constants of different views overlap freely: CircleImageView_border_color,
 * CircleProgressView_cpvBlockAngle, ShapeRoundLinealayout_ll_bottomLeftRadius,
 * ShapeRoundTextView_bottomLeftRadius and SvgInfo_svg_raw are all 0.
 */
public final class R$styleable {
    /**
     * Indices 0 to 5 cover the six entries of the CircleImageView array. border_color and
     * civ_border_color are separate attributes at positions 0 and 2, so reading one does not
     * return the other.
     */
    public static int CircleImageView_border_color = 0x00000000;
    public static int CircleImageView_border_width = 0x00000001;
    public static int CircleImageView_civ_border_color = 0x00000002;
    public static int CircleImageView_civ_border_overlay = 0x00000003;
    public static int CircleImageView_civ_border_width = 0x00000004;
    public static int CircleImageView_civ_circle_background_color = 0x00000005;
    public static int CircleProgressView_cpvBlockAngle = 0x00000000;
    public static int CircleProgressView_cpvCirclePadding = 0x00000001;
    public static int CircleProgressView_cpvDuration = 0x00000002;
    public static int CircleProgressView_cpvLabelText = 0x00000003;
    public static int CircleProgressView_cpvLabelTextColor = 0x00000004;
    public static int CircleProgressView_cpvLabelTextSize = 0x00000005;
    public static int CircleProgressView_cpvMax = 0x00000006;
    public static int CircleProgressView_cpvNormalColor = 0x00000007;
    public static int CircleProgressView_cpvProgress = 0x00000008;
    public static int CircleProgressView_cpvProgressColor = 0x00000009;
    public static int CircleProgressView_cpvShowLabel = 0x0000000a;
    public static int CircleProgressView_cpvShowTick = 0x0000000b;
    public static int CircleProgressView_cpvStartAngle = 0x0000000c;
    public static int CircleProgressView_cpvStrokeWidth = 0x0000000d;
    public static int CircleProgressView_cpvSweepAngle = 0x0000000e;
    public static int CircleProgressView_cpvTickSplitAngle = 0x0000000f;
    public static int CircleProgressView_cpvTurn = 0x00000010;
    /**
     * The cpv-prefixed block ends at index 16 and the unprefixed attributes begin here: max, at
     * index 17, reads 0x7f0402e5.
     */
    public static int CircleProgressView_max = 0x00000011;
    public static int CircleProgressView_progress = 0x00000012;
    public static int CircleProgressView_progressBackgroundColor = 0x00000013;
    /**
     * Worked example: progressColor is 0x14, which is 20, so TypedArray index 20 reads the 21st
     * array entry, 0x7f040398.
     */
    public static int CircleProgressView_progressColor = 0x00000014;
    public static int CircleProgressView_progressRadius = 0x00000015;
    public static int CircleProgressView_progressStartAngle = 0x00000016;
    public static int CircleProgressView_progressStrokeWidth = 0x00000017;
    public static int CircleProgressView_progressTextColor = 0x00000018;
    public static int CircleProgressView_progressTextSize = 0x00000019;
    public static int CircleProgressView_progressTextVisibility = 0x0000001a;
    /**
     * strokeCapRound is the last index, 0x1b (27), which matches the 28-entry CircleProgressView
     * array.
     */
    public static int CircleProgressView_strokeCapRound = 0x0000001b;
    /**
     * ShapeRoundLinealayout uses the ll_ prefix: indices 0 to 14 cover its 15 attribute ids,
     * 0x7f0402ac to 0x7f0402ba.
     */
    public static int ShapeRoundLinealayout_ll_bottomLeftRadius = 0x00000000;
    public static int ShapeRoundLinealayout_ll_bottomRightRadius = 0x00000001;
    public static int ShapeRoundLinealayout_ll_centerColor = 0x00000002;
    public static int ShapeRoundLinealayout_ll_cornersRadius = 0x00000003;
    public static int ShapeRoundLinealayout_ll_dashGap = 0x00000004;
    public static int ShapeRoundLinealayout_ll_dashWidth = 0x00000005;
    public static int ShapeRoundLinealayout_ll_endColor = 0x00000006;
    public static int ShapeRoundLinealayout_ll_gradientType = 0x00000007;
    public static int ShapeRoundLinealayout_ll_shape = 0x00000008;
    public static int ShapeRoundLinealayout_ll_solidColor = 0x00000009;
    public static int ShapeRoundLinealayout_ll_startColor = 0x0000000a;
    public static int ShapeRoundLinealayout_ll_storkColor = 0x0000000b;
    public static int ShapeRoundLinealayout_ll_storkWidth = 0x0000000c;
    public static int ShapeRoundLinealayout_ll_topLeftRadius = 0x0000000d;
    public static int ShapeRoundLinealayout_ll_topRightRadius = 0x0000000e;
    /**
     * ShapeRoundTextView attributes have no prefix and use indices 0 to 17 against an 18-entry
     * array. For example, textSize at 0xf reads 0x7f0404a7.
     */
    public static int ShapeRoundTextView_bottomLeftRadius = 0x00000000;
    public static int ShapeRoundTextView_bottomRightRadius = 0x00000001;
    public static int ShapeRoundTextView_centerColor = 0x00000002;
    public static int ShapeRoundTextView_cornersRadius = 0x00000003;
    public static int ShapeRoundTextView_dashGap = 0x00000004;
    public static int ShapeRoundTextView_dashWidth = 0x00000005;
    public static int ShapeRoundTextView_endColor = 0x00000006;
    public static int ShapeRoundTextView_gradientType = 0x00000007;
    public static int ShapeRoundTextView_shape = 0x00000008;
    public static int ShapeRoundTextView_solidColor = 0x00000009;
    public static int ShapeRoundTextView_startColor = 0x0000000a;
    public static int ShapeRoundTextView_storkColor = 0x0000000b;
    public static int ShapeRoundTextView_storkWidth = 0x0000000c;
    public static int ShapeRoundTextView_text = 0x0000000d;
    public static int ShapeRoundTextView_textColor = 0x0000000e;
    public static int ShapeRoundTextView_textSize = 0x0000000f;
    public static int ShapeRoundTextView_topLeftRadius = 0x00000010;
    public static int ShapeRoundTextView_topRightRadius = 0x00000011;
    /**
     * SvgInfo has a single attribute, so svg_raw is 0 and reads 0x7f04044b.
     */
    public static int SvgInfo_svg_raw = 0x00000000;
    /**
     * The arrays list attribute ids in ascending order, as obtainStyledAttributes expects. An
     * entry added out of order, or without shifting the later index fields, would make reads
     * return another attribute's value.
     */
    public static int[] CircleImageView = {
        0x7f040066,
        0x7f040067,
        0x7f0400bc,
        0x7f0400bd,
        0x7f0400be,
        0x7f0400bf
    };
    /**
     * The entries are not contiguous: after 0x7f04013f the ids jump to 0x7f0402e5 and then
     * 0x7f040394, so the array cannot be rebuilt from a start id and a count.
     */
    public static int[] CircleProgressView = {
        0x7f04012f,
        0x7f040130,
        0x7f040131,
        0x7f040132,
        0x7f040133,
        0x7f040134,
        0x7f040135,
        0x7f040136,
        0x7f040137,
        0x7f040138,
        0x7f040139,
        0x7f04013a,
        0x7f04013b,
        0x7f04013c,
        0x7f04013d,
        0x7f04013e,
        0x7f04013f,
        0x7f0402e5,
        0x7f040394,
        0x7f040395,
        0x7f040398,
        0x7f040399,
        0x7f04039a,
        0x7f04039b,
        0x7f04039c,
        0x7f04039d,
        0x7f04039e,
        0x7f040439
    };
    public static int[] ShapeRoundLinealayout = {
        0x7f0402ac,
        0x7f0402ad,
        0x7f0402ae,
        0x7f0402af,
        0x7f0402b0,
        0x7f0402b1,
        0x7f0402b2,
        0x7f0402b3,
        0x7f0402b4,
        0x7f0402b5,
        0x7f0402b6,
        0x7f0402b7,
        0x7f0402b8,
        0x7f0402b9,
        0x7f0402ba
    };
    /**
     * The entries are widely spread, from 0x7f04006b to 0x7f0404d5, and must match the 18
     * ShapeRoundTextView_ index fields one for one.
     */
    public static int[] ShapeRoundTextView = {
        0x7f04006b,
        0x7f04006d,
        0x7f040099,
        0x7f040128,
        0x7f04014d,
        0x7f04014e,
        0x7f040188,
        0x7f0401ed,
        0x7f0403c8,
        0x7f0403e0,
        0x7f040427,
        0x7f040437,
        0x7f040438,
        0x7f040472,
        0x7f04049a,
        0x7f0404a7,
        0x7f0404d4,
        0x7f0404d5
    };
    public static int[] SvgInfo = {
        0x7f04044b
    };

    /**
     * The private constructor means the class is used only through its static members.
     */
    private R$styleable() {
    }
}
