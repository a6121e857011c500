// Replacement for androidx.constraintlayout.widget.ConstraintLayout: small working version, called members only.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places each child by its side constraints (layout_constraint{Left,Right,Top,Bottom,Start,End}_to...Of,
 * to "parent" or a sibling id) plus margins: a child held on both sides of an axis sits between the
 * anchors at its bias (0.5 by default), or fills the space when its size there is 0dp; a child held on
 * one side sits against it; an unconstrained child sits at the start. Start/End count as Left/Right.
 * Chains, ratios, guidelines and barriers are not solved: a constraint that loops back is dropped.
 */
public class ConstraintLayout extends ViewGroup {
    private static final int NONE = Integer.MIN_VALUE;

    // Per axis (0 horizontal, 1 vertical) and child: start position, size and solving state.
    private int[][] start = new int[2][0];
    private int[][] size = new int[2][0];
    private int[][] solved = new int[2][0];

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int axis = 0; axis < 2; axis++) {
            start[axis] = new int[count];
            size[axis] = new int[count];
            solved[axis] = new int[count];
        }
        int width = solveAxis(0, widthMeasureSpec);
        int height = solveAxis(1, heightMeasureSpec);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(size[0][i], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(size[1][i], MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    /** Solves one axis and returns this layout's size on it; a wrapping size is solved twice. */
    private int solveAxis(int axis, int spec) {
        int mode = MeasureSpec.getMode(spec);
        int parentSize = mode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(spec) : -1;
        solveAll(axis, parentSize);
        if (parentSize < 0) {
            int extent = 0;
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                extent = Math.max(extent, start[axis][i] + size[axis][i] + (axis == 0 ? lp.rightMargin : lp.bottomMargin));
            }
            extent = Math.max(extent + (axis == 0 ? getPaddingRight() : getPaddingBottom()),
                    axis == 0 ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
            parentSize = mode == MeasureSpec.AT_MOST ? Math.min(extent, MeasureSpec.getSize(spec)) : extent;
            solveAll(axis, parentSize);
        }
        return parentSize;
    }

    private void solveAll(int axis, int parentSize) {
        java.util.Arrays.fill(solved[axis], 0);
        for (int i = 0; i < getChildCount(); i++) {
            solve(i, axis, parentSize);
        }
    }

    private void solve(int i, int axis, int parentSize) {
        if (solved[axis][i] != 0) {
            return;
        }
        solved[axis][i] = 1;
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int marginStart = axis == 0 ? lp.leftMargin : lp.topMargin;
        int marginEnd = axis == 0 ? lp.rightMargin : lp.bottomMargin;
        int padStart = axis == 0 ? getPaddingLeft() : getPaddingTop();
        int padEnd = axis == 0 ? getPaddingRight() : getPaddingBottom();
        int anchorStart = anchor(lp, axis, 0, parentSize);
        int anchorEnd = anchor(lp, axis, 1, parentSize);
        int dimension = axis == 0 ? lp.width : lp.height;
        int s;
        // A gone child gets size 0 but still a position, so siblings tied to it anchor there. The
        // layout_goneMargin attributes, which ConstraintLayout applies in that case, are not read.
        if (child.getVisibility() == GONE) {
            s = 0;
        } else if (dimension == 0 && anchorStart != NONE && anchorEnd != NONE) {
            s = Math.max(0, anchorEnd - anchorStart - marginStart - marginEnd);
        } else if (dimension == LayoutParams.MATCH_PARENT && parentSize >= 0) {
            s = Math.max(0, parentSize - padStart - padEnd - marginStart - marginEnd);
        } else if (dimension > 0) {
            s = dimension;
        } else {
            int available = parentSize >= 0 ? Math.max(0, parentSize - padStart - padEnd - marginStart - marginEnd) : -1;
            s = measureWrap(child, lp, axis, available, i);
        }
        int position;
        float bias = axis == 0 ? lp.horizontalBias : lp.verticalBias;
        if (anchorStart != NONE && anchorEnd != NONE) {
            position = anchorStart + marginStart
                    + Math.round((anchorEnd - marginEnd - anchorStart - marginStart - s) * bias);
        } else if (anchorStart != NONE) {
            position = anchorStart + marginStart;
        } else if (anchorEnd != NONE) {
            position = anchorEnd - marginEnd - s;
        } else {
            position = padStart + marginStart;
        }
        start[axis][i] = position;
        size[axis][i] = s;
        solved[axis][i] = 2;
    }

    /** Position of the constraint's target edge, or NONE when unset, unknown or looping back. */
    private int anchor(LayoutParams lp, int axis, int side, int parentSize) {
        int target = lp.target[axis][side];
        if (target == LayoutParams.UNSET) {
            return NONE;
        }
        int targetSide = lp.targetSide[axis][side];
        if (target == LayoutParams.PARENT_ID) {
            if (targetSide == 0) {
                return axis == 0 ? getPaddingLeft() : getPaddingTop();
            }
            return parentSize < 0 ? NONE : parentSize - (axis == 0 ? getPaddingRight() : getPaddingBottom());
        }
        for (int j = 0; j < getChildCount(); j++) {
            if (getChildAt(j).getId() == target) {
                solve(j, axis, parentSize);
                if (solved[axis][j] != 2) {
                    return NONE;
                }
                return start[axis][j] + (targetSide == 0 ? 0 : size[axis][j]);
            }
        }
        return NONE;
    }

    /** Wrapped size of the child on the axis, the width already solved when measuring heights. */
    private int measureWrap(View child, LayoutParams lp, int axis, int available, int i) {
        int widthSpec;
        int heightSpec;
        int bounded = available >= 0 ? MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (axis == 0) {
            widthSpec = bounded;
            heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            widthSpec = MeasureSpec.makeMeasureSpec(size[0][i], MeasureSpec.EXACTLY);
            heightSpec = bounded;
        }
        child.measure(widthSpec, heightSpec);
        return axis == 0 ? child.getMeasuredWidth() : child.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < start[0].length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(start[0][i], start[1][i], start[0][i] + size[0][i], start[1][i] + size[1][i]);
            }
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;

        // Per axis (0 horizontal, 1 vertical) and own side (0 start, 1 end): target id and its side.
        final int[][] target = {{UNSET, UNSET}, {UNSET, UNSET}};
        final int[][] targetSide = new int[2][2];
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** Reads the constraint attributes by name, e.g. layout_constraintTop_toBottomOf="@id/title". */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name.equals("layout_constraintHorizontal_bias")) {
                    horizontalBias = attrs.getAttributeFloatValue(i, 0.5f);
                } else if (name.equals("layout_constraintVertical_bias")) {
                    verticalBias = attrs.getAttributeFloatValue(i, 0.5f);
                } else if (name.startsWith("layout_constraint") && name.endsWith("Of") && name.contains("_to")) {
                    int own = side(name.substring("layout_constraint".length(), name.indexOf("_to")));
                    int other = side(name.substring(name.indexOf("_to") + 3, name.length() - 2));
                    // Baseline constraints reach here with side -1 and are skipped, unlike
                    // ConstraintLayout, which lines up text baselines. A pair from two axes, such
                    // as Left_toTopOf, is skipped too.
                    if (own < 0 || other < 0 || own / 2 != other / 2) {
                        continue;
                    }
                    int id = attrs.getAttributeResourceValue(i, UNSET);
                    if (id == UNSET && ("parent".equals(attrs.getAttributeValue(i))
                            || attrs.getAttributeIntValue(i, UNSET) == PARENT_ID)) {
                        id = PARENT_ID;
                    }
                    target[own / 2][own % 2] = id;
                    targetSide[own / 2][own % 2] = other % 2;
                }
            }
        }

        /** Side as axis * 2 + (0 start, 1 end); -1 for others (Baseline). */
        private static int side(String name) {
            switch (name) {
                case "Left":
                // Start and End become Left and Right in any layout direction, unlike
                // ConstraintLayout, which mirrors them in right-to-left layouts.
                case "Start":
                    return 0;
                case "Right":
                case "End":
                    return 1;
                case "Top":
                    return 2;
                case "Bottom":
                    return 3;
                default:
                    return -1;
            }
        }
    }
}
